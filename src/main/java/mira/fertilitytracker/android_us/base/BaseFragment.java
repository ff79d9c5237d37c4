/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife and then calls
 * initData, initView and initModel in that order. It implements the same view callbacks as
 * BaseActivity, but each one that touches the host returns early when the fragment has no
 * activity. On destroy it unregisters from EventBus and drops any loading dialog. Account data is
 * read from the same "USER_INFO" preference that BaseActivity writes.
 */
package mira.fertilitytracker.android_us.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Arrays;
import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.LoginActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.dialog.ProgressDialog;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment implements BaseView {
    private ProgressDialog mProgressDialog;
    private Dialog mPromptDialog;

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initModel();

    protected abstract int getLayoutId();

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected String getReString(int string) {
        return getResources().getString(string);
    }

    @Override
    public void showLoading(String msg) {
        if (getActivity() == null) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }

        // Unlike BaseActivity, msg is set even when empty, and the work runs on the caller's
        // thread.
        mProgressDialog.setMsg(msg);
        mProgressDialog.setCancelable(true);
        if (!mProgressDialog.isShowing() && !getActivity().isFinishing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() == null) return;
        // A dialog that exists but is not showing is kept and reused by the next showLoading.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void netRequestFailure() {
    }


    @Override
    public void startLoginActivity() {
        // The host must be a BaseActivity; any other host throws ClassCastException at the cast.
        if (getActivity() == null) return;
        ((BaseActivity) getActivity()).startActivity(LoginActivity.class);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegistEventBus();
        // Dismisses a loading dialog that is still up so it does not outlive the fragment.
        LoadingDialogdismiss();
    }

    public void LoadingDialogdismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected void registEventBus() {
        EventBus.getDefault().register(this);
    }

    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initModel();
        return view;
    }

    protected LoginInfoBean getAccount() {
        LoginInfoBean loginInfoBean = new LoginInfoBean();
        String modelState = SpfsUtils.readString(App.getInstance(), "USER_INFO");
        if (modelState != null && !"".equals(modelState)) {
            Gson gson = new Gson();
            List<LoginInfoBean> modelStateList = Arrays.asList(gson.fromJson(modelState, LoginInfoBean[].class));
            if (modelStateList != null && modelStateList.size() != 0) {
                loginInfoBean = modelStateList.get(0);
            }
        }
        return loginInfoBean;
    }

    protected String getLocalUrl() {
        // Reads through getActivity, so call it only while attached.
        String purchaseMiraUrlUS = SpfsUtils.readString(getActivity(), "purchaseMiraUrlUS");
        if (!TextUtils.isEmpty(purchaseMiraUrlUS)) {
            return purchaseMiraUrlUS;
        }
        return "https://www.shop.example/fertility-starter-kit/";
    }
}

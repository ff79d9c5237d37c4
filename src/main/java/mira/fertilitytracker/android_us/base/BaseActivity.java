/*
 * Base activity that puts every screen's layout inside a shared title-bar frame, then runs
 * subclass setup through initModel, initData and initView in that order. It implements the view
 * callbacks that models use: a reusable progress dialog, a network-error prompt built at most once
 * at a time, toasts and a jump to the login screen. Each instance joins ActivityStackManager on
 * create and leaves it on destroy. The logged-in account is kept in preferences under "USER_INFO"
 * as a one-element JSON array, which getAccount reads and setAccount writes.
 */
package mira.fertilitytracker.android_us.base;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.LoginActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.dialog.ProgressDialog;
import mira.fertilitytracker.android_us.model.BaseActivityModel;
import mira.fertilitytracker.android_us.utils.CommonUtils;
import mira.fertilitytracker.android_us.utils.MultiLanguage;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.UtilHelpers;
import mira.fertilitytracker.android_us.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    @Override
    protected void attachBaseContext(Context newBase) {

        Context context = MultiLanguage.setLocal(newBase);
        super.attachBaseContext(context);
    }

    private FrameLayout flGroup;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView mImBack;
    /**
     * Cache of views found by getView, keyed by view id; created in onCreate and cleared in
     * onDestroy.
     */
    private SparseArray<View> mChildViews;
    /**
     * Reused across showLoading calls; hideLoading drops it, so the next show builds a new dialog.
     */
    private ProgressDialog mProgressDialog;
    private RelativeLayout rlTitle;
    /**
     * Non-null while a network-error prompt exists; the prompt's own button clears it.
     */
    private Dialog mPromptDialog;

    protected abstract void initModel();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected RelativeLayout getrlTitle() {
        return rlTitle;
    }

    /**
     * Works only after onCreate has bound mImBack, for example from initView.
     */
    protected void hiddenReturn() {
        mImBack.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared frame (title bar plus fl_group) is inflated without a parent, and the layout
        // from getLayoutId is then added into fl_group, so subclass views sit below the title bar.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        flGroup = (FrameLayout) view.findViewById(R.id.fl_group);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        mImBack = (ImageView) view.findViewById(R.id.im_back);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);
        mImBack.setOnClickListener(v -> finish());

        View childView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        flGroup.addView(childView);
        setContentView(view);
        // Binding runs after setContentView so ButterKnife can find the subclass's views in the
        // activity's content.
        ButterKnife.bind(this);
        ActivityStackManager.INSTANCE.addActivity(this);
        // getView depends on this cache, so it exists before the three init callbacks run.
        mChildViews = new SparseArray<>();
        // Model first, then data, then views; BaseFragment calls the same hooks in a different
        // order.
        initModel();
        initData();
        initView();
        StatusBarUtil.setStatusTextColor(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * An empty title changes nothing, not even the bar's visibility; a non-empty one shows the bar
     * before setting the text.
     */
    protected void setTitle(String title) {
        if (!Utils.isEmpty(title)) {
            rlTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    /**
     * Same rule as setTitle: empty text leaves the button, its visibility and its listener
     * untouched.
     */
    protected void setTitleRight(String text, View.OnClickListener listener) {
        if (!Utils.isEmpty(text)) {
            tvRight.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
            tvRight.setText(text);
            tvRight.setOnClickListener(listener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger-down the event and the focused view go to UtilHelpers.hideKeyboard first;
        // the event is then always passed on to normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            UtilHelpers.hideKeyboard(event, v, this);
        }
        return super.dispatchTouchEvent(event);
    }

    protected void registEventBus() {
        EventBus.getDefault().register(this);
    }

    protected void unRegistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // When the last tracked activity is destroyed, the whole process is ended, unless it is
        // only being recreated for a configuration change.
        super.onDestroy();
        // Dropping the cached views releases this activity's references to its layout.
        if (mChildViews != null) {
            mChildViews.clear();
        }
        ActivityStackManager.INSTANCE.removeActivity(this);
        // Called every time, so subclasses that used registEventBus need not unregister
        // themselves.
        unRegistEventBus();

        if (ActivityStackManager.INSTANCE.getActivityStackSize() == 0 && !isChangingConfigurations()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    @Override
    public void showLoading(String msg) {
        // Posted to the UI thread so models may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(BaseActivity.this);
                }

                // An empty msg keeps whatever text the dialog already has.
                if (!TextUtils.isEmpty(msg)) {
                    mProgressDialog.setMsg(msg);
                }

                mProgressDialog.setCancelable(true);

                // Skipped while already visible or once the activity is finishing, so no second
                // show and no window on a closing activity.
                if (!mProgressDialog.isShowing() && !isFinishing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    // Nulled after dismiss so a later showLoading creates a fresh dialog.
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        });

    }

    @Override
    public void netRequestFailure() {

        // While a prompt exists, further failures build no second one; the dismiss button clears
        // the field so the next failure can prompt again.
        if (mPromptDialog == null) {
            mPromptDialog = DialogUtils.promptDialog(this, getReString(R.string.Mira), getReString(R.string.Internet), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPromptDialog.dismiss();
                    mPromptDialog = null;
                }
            });
        }

    }

    public void getUserInfor() {
        BaseActivityModel baseActivityModel = new BaseActivityModel(BaseActivity.this);
        baseActivityModel.loginInfo();
    }

    public void setLoginInfoBean(LoginInfoBean loginInfoBean) {
        // The account is stored before the "SUCCESSFUL" string event is posted, so subscribers
        // that call getAccount see the new value.
        setAccount(loginInfoBean);
        EventBus.getDefault().post("SUCCESSFUL");
    }

    @Override
    public void showToast(String object) {
        Toast.makeText(this, object, Toast.LENGTH_SHORT).show();
    }


    public final Bundle getBundle() {
        // Never returns null: an intent without extras yields an empty Bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return new Bundle();
        }
        return bundle;
    }

    public final void startActivity(Class<?> cls) {
        // The application context only names the target component; the launch itself goes through
        // this activity.
        super.startActivity(new Intent(App.getInstance(), cls));
    }

    public final void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(App.getInstance(), cls);
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    public final void startActivity(Class<?> cls, Bundle bundle, int falg) {
        Intent intent = new Intent(App.getInstance(), cls);
        intent.putExtras(bundle);
        // setFlags replaces any flags already on the intent with falg.
        intent.setFlags(falg);
        super.startActivity(intent);
    }

    public final ComponentName startService(Class<?> cls) {
        return super.startService(new Intent(this, cls));
    }

    public final ComponentName startService(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        return super.startService(intent);
    }

    /**
     * Looks up each id with findViewById once and caches it. The result is cast unchecked to the
     * caller's type, so a wrong type fails with ClassCastException where it is used. Callable only
     * after onCreate has created the cache.
     */
    public final <E extends View> E getView(int viewId) {
        View childView = mChildViews.get(viewId);
        if (childView == null) {
            childView = findViewById(viewId);
            mChildViews.put(viewId, childView);
        }
        return (E) childView;
    }

    public final void exit() {
        ActivityStackManager.INSTANCE.exit();
    }

    public String getReString(int string) {
        return getResources().getString(string);
    }

    public final String appendStrs(Object... objects) {
        return Utils.appendStrs(objects);
    }

    public final SpannableString changeStr(String text, int start, int end,
                                           int startSpan, int endSpan) {
        return Utils.changeStr(text, start, end, startSpan, endSpan);
    }

    public final SpannableString changeStr(SpannableString spt, int start, int end,
                                           int startSpan, int endSpan) {
        return Utils.changeStr(spt, start, end, startSpan, endSpan);
    }

    @Override
    public void startLoginActivity() {
        startActivity(LoginActivity.class);
    }

    /**
     * Callable from page JavaScript when this activity is added as a WebView interface; returns
     * the installed version name.
     */
    @JavascriptInterface
    public String getAppVersion() {
        return CommonUtils.getLocalVersionName(this);
    }

    /**
     * Returns the first entry of the stored JSON array, or a new empty LoginInfoBean when nothing
     * is stored or the array is empty.
     */
    protected LoginInfoBean getAccount() {
        LoginInfoBean loginInfoBean = new LoginInfoBean();
        String modelState = SpfsUtils.readString(App.getInstance(), "USER_INFO");
        if (!TextUtils.isEmpty(modelState)) {
            Gson gson = new Gson();
            List<LoginInfoBean> modelStateList = Arrays.asList(gson.fromJson(modelState, LoginInfoBean[].class));
            if (modelStateList != null && modelStateList.size() != 0) {
                loginInfoBean = modelStateList.get(0);
            }
        }
        return loginInfoBean;
    }

    protected void setAccount(LoginInfoBean loginInfoBean) {
        List<LoginInfoBean> modelStateList = new ArrayList<>();
        // Wrapped in a one-element list so the stored form matches the array that getAccount
        // parses.
        modelStateList.add(loginInfoBean);
        SpfsUtils.write(this, "USER_INFO", modelStateList);
    }

    protected String getCurrentLanguageFlag(Context mContext) {
        int language = SpfsUtils.readInt(mContext, "language_select");
        String currentLanguage;
        // Maps the stored choice: 1 gives "zh-cn", 2 gives "en-us", and any other value, including
        // whatever readInt returns for a missing key, gives "de".
        if (1 == language) {
            currentLanguage = "zh-cn";
        } else if (2 == language) {
            currentLanguage = "en-us";
        } else {
            currentLanguage = "de";
        }
        return currentLanguage;
    }

    protected String getLocalUrl() {
        String purchaseMiraUrlUS = SpfsUtils.readString(this, "purchaseMiraUrlUS");
        // A saved purchase link wins; the built-in address is used only when none is stored.
        if (!TextUtils.isEmpty(purchaseMiraUrlUS)) {
            return purchaseMiraUrlUS;
        }
        return "https://www.shop.example/fertility-starter-kit/";
    }
}

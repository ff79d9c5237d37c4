/*
 * Shows the signed-in account's profile screen: onResume refreshes the avatar, name and goal from
 * the stored account, and onViewClicked sends each tapped row to another activity, a help-centre
 * or request-list screen, or the host's picture picker. A chosen avatar comes back through
 * setImHead(List), which turns the compressed image into a multipart part and passes it, with a
 * "type" field, to MyFragmentModel for upload. setImHead(String) shows an avatar URL. Every click
 * path passes a fast-click filter and a null-activity check before it acts.
 */
package mira.fertilitytracker.android_us.fargment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.AboutActivity;
import mira.fertilitytracker.android_us.activity.AccountActivity;
import mira.fertilitytracker.android_us.activity.ErrorTypeActivity;
import mira.fertilitytracker.android_us.activity.HealthRecordActivity;
import mira.fertilitytracker.android_us.activity.MainActivity;
import mira.fertilitytracker.android_us.activity.MessagesActivity;
import mira.fertilitytracker.android_us.activity.MiraActivity;
import mira.fertilitytracker.android_us.activity.MyDeviceActivity;
import mira.fertilitytracker.android_us.base.BaseFragment;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.model.MyFragmentModel;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.requestlist.RequestListActivity;

/**
 * 我的界面
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.im_head)
    CircleImageView imHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.miraShop)
    TextView miraShop;
    @BindView(R.id.tv_healthProfile)
    TextView tvHealthProfile;//健康档案
    @BindView(R.id.tv_myAnalyzer)
    TextView tvMyAnalyzer;
    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.tv_CustomerSupport)
    TextView tvCustomerSupport;
    @BindView(R.id.tv_About)
    TextView tvAbout;
    @BindView(R.id.tv_Settings)
    TextView tvSettings;
    @BindView(R.id.im_message)
    ImageView imMessage;
    /**
     * Bound to the tv_test id; tapping it opens ErrorTypeActivity.
     */
    @BindView(R.id.tv_test)
    TextView ivtest;
    /**
     * Refreshed on every resume; when it is null the header keeps what it last showed.
     */
    private LoginInfoBean mLoginInfoBean;
    /**
     * Grows by one file for each avatar picked during this fragment's life; each upload rebuilds
     * parts for all of them but sends only the newest.
     */
    private List<File> files = new ArrayList<>();
    private Dialog mPromptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initModel() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, so account changes made in other screens show when the user
        // comes back.
        mLoginInfoBean = getAccount();
        if (mLoginInfoBean != null) {
            // Glide falls back to the bundled avatar image when the URL is missing or fails to
            // load.
            Glide.with(getContext()).load(mLoginInfoBean.getAvatar()).error(R.mipmap.avatar).into(imHead);
            tvName.setText(mLoginInfoBean.getFirstName() + " " + mLoginInfoBean.getLastName());
            tvCycle.setText(mLoginInfoBean.getGoal());
        }
    }

    /**
     * Expects at least one item and reads only the first; it returns without uploading when that
     * item's compressed path is empty.
     */
    public void setImHead(List<LocalMedia> list) {
        if (Utils.isEmpty(list.get(0).getCompressPath())) {
            return;
        }
        File file = new File(list.get(0).getCompressPath());
        files.add(file);
        // If files holds three picks, parts has three entries, and index files.size() - 1 = 2
        // selects the one just added.
        List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);
        MyFragmentModel myFragmentModel = new MyFragmentModel(this);
        HashMap<String, RequestBody> map = new HashMap<>();
        // The "type" form field is a plain-text body with no media type that carries the value
        // avatar.
        RequestBody type = RequestBody.create(null, "avatar");
        map.put("type", type);
        myFragmentModel.dataUpload(map, parts.get(files.size() - 1));
    }

    /**
     * Shows an avatar URL without the error fallback that onResume uses; null or empty input
     * leaves the current image.
     */
    public void setImHead(String avatar) {
        if (TextUtils.isEmpty(avatar)) {
            return;
        }
        Glide.with(getContext()).load(avatar).into(imHead);
    }

    /**
     * Wraps each file as a form part named "file" that keeps the file's own name and declares
     * image/png whatever the real format is; parts follow the input order, and an empty list gives
     * an empty result.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * The li_ ids are the clickable rows whose captions are the tv_ fields and have no fields of
     * their own. Every case returns early when the fast-click filter rejects the tap or the
     * fragment is detached.
     */
    @OnClick({R.id.im_head, R.id.miraShop, R.id.tv_healthProfile, R.id.im_message, R.id.tv_test,
            R.id.li_myAnalyzer, R.id.li_faq, R.id.liCustomerSupport, R.id.li_About, R.id.li_Settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miraShop:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MiraActivity.class);
                // The shop page takes its address from getLocalUrl under the noBaseUrl key and its
                // title from the Buy string.
                intent.putExtra("noBaseUrl", getLocalUrl());
                intent.putExtra("title", getReString(R.string.Buy));//标题的
                startActivity(intent);
                break;
            case R.id.im_head://头像
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((MainActivity) getActivity()).uploadPicture();
                break;
            case R.id.tv_healthProfile://健康档案
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                startActivity(new Intent(getContext(), HealthRecordActivity.class));
                break;
            case R.id.im_message://消息
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((MainActivity) getActivity()).startActivity(MessagesActivity.class);
                break;
            case R.id.tv_test:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((MainActivity) getActivity()).startActivity(ErrorTypeActivity.class);
                break;
            case R.id.li_myAnalyzer:
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                ((MainActivity) getActivity()).startActivity(MyDeviceActivity.class);
                break;
            case R.id.li_faq://faq
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                openAskDoctorPage();
                break;
            case R.id.liCustomerSupport://客服帮助
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                openZendesk();
                break;
            case R.id.li_About://关于
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.li_Settings://设置
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                startActivity(new Intent(getContext(), AccountActivity.class));
                break;
        }
    }


    /**
     * 访问客服帮助
     */
    private void openZendesk() {
        RequestListActivity.builder()
                .show(getActivity());
    }

    /**
     * Ask a Doctor Faq
     */
    private void openAskDoctorPage() {
        HelpCenterActivity.builder()
                .show(getActivity());
    }


}

/*
 * Shows one of two error screens, for the test wand or for the device, and closes the hosting
 * error activity when confirm is tapped. The variant flag comes from the one-argument constructor
 * and is also stored in the arguments bundle, which onCreate reads back so a re-created fragment
 * keeps it. initData picks a device picture from the saved language choice and then fills the
 * title, body and image according to the flag. A view model is obtained in onActivityCreated, but
 * no method here reads it.
 */
package mira.fertilitytracker.android_us.fargment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.ErrorTypeActivity;
import mira.fertilitytracker.android_us.base.BaseFragment;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

public class DeveiceAndTestWandFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.im_error_single)
    ImageView iv_error;
    @BindView(R.id.tv_confirm)
    TextView btnConfirm;

    /**
     * Obtained with this fragment as owner, so the same instance survives configuration changes.
     */
    private DeveiceAndTestWandViewModel mViewModel;
    /**
     * True for the test-wand variant, false for the device variant; it stays false when no
     * arguments were set.
     */
    private boolean isWand = false;
    private int mPicId;

    public DeveiceAndTestWandFragment() {
    }

    public DeveiceAndTestWandFragment(boolean iswand) {
        this.isWand = iswand;
        // Kept in the arguments too, so a fragment the system makes anew shows the same variant.
        Bundle args = new Bundle();
        args.putBoolean("iswand", iswand);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deveice_and_testwand_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // 1 chinese ,2 english ,其他 deutsch  根据选择的语言 ，加载不同的背景图
        int languageType = SpfsUtils.readInt(getActivity(), "language_select");
        // Example: a saved value of 2 picks the English picture, while 0, 3 or any other value
        // falls through to the German one.
        if (1 == languageType) {
            mPicId = R.drawable.error_device_cn;
        } else if (2 == languageType) {
            mPicId = R.drawable.error_device_en;
        } else {
            mPicId = R.drawable.error_device_de;
        }

        if (isWand) {
            tvTitle.setText(getReString(R.string.testwanderrortips));
            tvContent.setText(getReString(R.string.testwandcontent));
            // The wand variant has no picture; INVISIBLE still keeps the image's space in the
            // layout, unlike GONE.
            iv_error.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(getReString(R.string.deveiceerrortips));
            tvContent.setText(getReString(R.string.deveiceerrorcontent));
            iv_error.setImageResource(mPicId);
            iv_error.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initModel() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument constructor sets no arguments, so in that case the flag keeps its false
        // default.
        if (getArguments() != null) {
            isWand = getArguments().getBoolean("iswand");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //在此处完成对viewmodel的初始化
        mViewModel = new ViewModelProvider(this).get(DeveiceAndTestWandViewModel.class);
    }


    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Returns early whenever the shared click filter reports false, so the activity is not
            // finished on that tap.
            if (!FastClickUtils.isClickFilter()) return;
            // getActivity is null once the fragment is detached; the cast assumes the host is
            // ErrorTypeActivity.
            if (getActivity() != null) {
                ((ErrorTypeActivity) getActivity()).finish();
            }
        }
    }
}

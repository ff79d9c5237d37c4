/*
 * Shows a full-screen error page whose body is a fragment chosen by the "count" extra. "single"
 * gives a DeveiceAndTestWandFragment built with the "iswand" flag, and "multi" gives a
 * SampleErrorFragment. initData adds that fragment to the error container. The cancel icon closes
 * the page once the tap passes the click filter.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.fargment.DeveiceAndTestWandFragment;
import mira.fertilitytracker.android_us.fargment.SampleErrorFragment;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

public class ErrorTypeActivity extends BaseActivity {
    @BindView(R.id.error_container)
    LinearLayout llContent;
    @BindView(R.id.im_error_cancel)
    ImageView mImCancel;
    private Fragment mShowFragment;
    /**
     * The "count" extra is expected to be "single" or "multi", because the transaction below adds
     * mShowFragment whatever value arrived.
     */
    private String  mShowMode;
    private boolean isWand;

    @Override
    protected int getLayoutId() {
        // Window features only apply when requested before the content view is set, so this relies
        // on getLayoutId being called ahead of that.
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_error_type;
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        mShowMode = mIntent.getStringExtra("count");
        isWand = mIntent.getBooleanExtra("iswand", false);
        if ("single".equals(mShowMode)) {
            mShowFragment = new DeveiceAndTestWandFragment(isWand);
        }
        if ("multi".equals(mShowMode)) {
            mShowFragment = new SampleErrorFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss does not throw if state was already saved, at the cost that the
        // add may not survive a restore.
        fragmentManager.beginTransaction().add(R.id.error_container, mShowFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_error_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_error_cancel:
                // A tap rejected by the filter is ignored and the page stays open.
                if (!FastClickUtils.isClickFilter()) {
                    return;
                }
                finish();
                break;
        }
    }
}

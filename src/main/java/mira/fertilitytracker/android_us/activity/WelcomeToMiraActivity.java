/*
 * Hides the return control, fits the title bar, and opens MainActivity in a fresh task when
 * tv_start is tapped.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.Intent;

import com.syteto.commonlib.util.FastClickUtils;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

/**
 * Shown once the analyzer is paired; "start" opens the main screen afresh.
 */
public class WelcomeToMiraActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_welcome_to_mira;
    }

    @Override
    protected void initModel() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        hiddenReturn();
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        findViewById(R.id.tv_start).setOnClickListener(v -> {
            if (FastClickUtils.isClickFilter()) {
                // NEW_TASK with CLEAR_TASK removes every screen under this one from the task, so
                // back from the main screen does not lead here or to screens opened earlier.
                startActivity(new Intent(this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }
}

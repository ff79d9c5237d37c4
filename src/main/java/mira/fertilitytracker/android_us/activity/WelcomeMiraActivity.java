package mira.fertilitytracker.android_us.activity;

import android.content.Intent;

import com.syteto.commonlib.util.FastClickUtils;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

/**
 * Leads to pairing the analyzer. Opened at the end of the profile set-up, or from the device
 * screen with the extra "MyDevice" "1"; "later" goes back there, or on to the main screen.
 */
public class WelcomeMiraActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_welcome_mira;
    }

    @Override
    protected void initModel() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        findViewById(R.id.tv_connect).setOnClickListener(v -> {
            if (FastClickUtils.isClickFilter()) {
                startActivity(BluetoothConnectActivity.class);
            }
        });
        findViewById(R.id.tv_later).setOnClickListener(v -> {
            if (!FastClickUtils.isClickFilter()) {
                return;
            }
            if (!"1".equals(getIntent().getStringExtra("MyDevice"))) {
                startActivity(new Intent(this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            finish();
        });
    }
}

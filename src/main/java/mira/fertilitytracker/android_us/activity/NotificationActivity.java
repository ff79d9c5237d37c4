package mira.fertilitytracker.android_us.activity;

import android.content.Intent;
import android.os.Bundle;

import mira.fertilitytracker.android_us.base.BaseActivity;

public class NotificationActivity extends BaseActivity {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
            Intent intent = new Intent(NotificationActivity.this, FirmwareUpgradeIngActivity.class);
            if (isTaskRoot()) {//只有作为任务栈根时才重新启动，否则直接finish
                // NEW_TASK is added because this activity is the root and is finished right after
                // the launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initModel() {

    }
}

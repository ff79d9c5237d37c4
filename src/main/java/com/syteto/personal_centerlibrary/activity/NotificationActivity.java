/*
 * Acts as a brief, invisible entry point: it makes its window fully transparent, and when it is
 * the first activity in its task it launches FirmwareUpgradeIngActivity in a new task carrying
 * this intent's extras. In every case it finishes itself at once, so it never stays on screen.
 */
package com.syteto.personal_centerlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.syteto.commonlib.mvp.EmptyControl;
import com.syteto.commonlib.mvp.MvpActivity;
import com.syteto.personal_centerlibrary.databinding.ActivityNotificationBinding;

public class NotificationActivity extends MvpActivity<ActivityNotificationBinding, EmptyControl.View, EmptyControl.EmptyPresenter> {
    @Override
    protected ActivityNotificationBinding createViewBinding(){
        return ActivityNotificationBinding.inflate(getLayoutInflater());
    }
    @Override
    public EmptyControl.EmptyPresenter createPresenter() {
        return new EmptyControl.EmptyEmptyPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Alpha is set before super.onCreate so the window is transparent before the base setup
        // runs; any exception here is ignored so creation still goes ahead.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = 0;  // 完全透明
            window.setAttributes(attributes);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        // The upgrade screen is started only when no other activity lies beneath this one;
        // otherwise the activity just closes.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(this, FirmwareUpgradeIngActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.putExtras(getIntent().getExtras());
            startActivity(mainIntent);
        }
        finish();
    }
}

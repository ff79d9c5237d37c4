package mira.fertilitytracker.android_us.service;

import android.app.Activity;

import mira.fertilitytracker.android_us.activity.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service that sends the analyzer's firmware package for the old upgrade screen;
 * tapping its progress notification goes through NotificationActivity back to that screen.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}

package com.syteto.personal_centerlibrary.service;

import android.app.Activity;

import com.syteto.personal_centerlibrary.activity.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Nordic DFU service that sends the analyzer's firmware package; tapping its progress
 * notification goes through NotificationActivity back to the firmware upgrade screen.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}

/*
 * Runs queued work through enqueueWork. When the current account has a non-empty bound device, it
 * calls send91Cmd every six seconds on the work thread until the system stops the work or the
 * service is destroyed. Both stop paths clear the shared volatile flag, which the loop checks
 * after each sleep.
 */
package mira.fertilitytracker.android_us.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import mira.fertilitytracker.android_us.utils.BluetoothCommandUtil;
import mira.fertilitytracker.android_us.utils.Utils;

/**
 * 基于JobIntentService，在已绑定设备时循环发送91指令
 */
public class PBServicePlus extends JobIntentService {

    private volatile boolean isTime = true;


    /**
     * 通过enqueueWork来开启service
     */
    public static final int JOB_ID = 1;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, PBServicePlus.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // With no account, or a null or empty bound device, the work ends at once and nothing is
        // sent.
        if (Utils.getAccount() != null) {
            if (Utils.getAccount().getBindDevice() != null && Utils.getAccount().getBindDevice().length() > 0) {
                send91CmdTask();
            }
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        // Clearing the flag lets the loop exit after its current sleep; the base class result is
        // returned unchanged.
        isTime = false;
        return super.onStopCurrentWork();
    }

    @Override
    public void onDestroy() {
        isTime = false;
        super.onDestroy();
    }

    private void send91CmdTask() {
        int i = 0;
        while (isTime) {
            Log.i("appdebug", "send91CmdTask: i = " + i);
            BluetoothCommandUtil.send91Cmd();
            try {
                Thread.sleep(6000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }
    }
}

/*
 * Runs as a started service that calls BluetoothCommandUtil.send91Cmd on a background thread about
 * every six seconds until the service is destroyed. On Android 8.0 and later it makes itself a
 * foreground service in onCreate, before any start request is handled. onStartCommand launches the
 * worker thread only when none is alive. onDestroy stops the worker by clearing the shared
 * volatile flag and interrupting its sleep.
 */
package mira.fertilitytracker.android_us.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.utils.BluetoothCommandUtil;

/**
 * 这是一个本地服务
 */
public class PBService extends Service {

    //您必须为通知设置一个渠道 ID。否则，通知将不会显示。
    private final static String CHANNEL_ID = "notification_id";
    //定义消息的Id
    private final static int NOTIFICATION_ID = 1000;

    /**
     * Loop flag read by the worker thread and cleared on the main thread in onDestroy; volatile so
     * the worker sees the change.
     */
    private volatile boolean isTime = true;

    private Thread sendThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // NotificationChannel exists only from API 26, so older versions skip the foreground
        // setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundService();
        }
    }

    /**
     * 设置前台服务
     */
    public void setForegroundService() {
        //设置通知渠道
        // 您必须为通知设置一个渠道 ID。否则，通知将不会显示。
        // IMPORTANCE_NONE 可以防止通知出现在屏幕上
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notification Service",
                NotificationManager.IMPORTANCE_NONE);
        channel.setDescription("");
        //创建通知对象并设置渠道id
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("")
                .setContentText("")
                .setAutoCancel(true)
                .setOngoing(false);
        //获取系统通知管理器
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //创建通知渠道
        notificationManager.createNotificationChannel(channel);
        //启动前台服务
        startForeground(NOTIFICATION_ID, builder.build());
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests reuse a live thread, so only one sending loop runs per service
        // instance.
        if (sendThread == null || !sendThread.isAlive()) {
            sendThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    send91CmdTask();
                }
            });
            sendThread.start();
        }
        // The base implementation calls onStart and returns the default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        isTime = false;
        if (sendThread != null) {
            // Interrupting wakes the thread from sleep; the loop catches the exception, sees that
            // isTime is false and ends.
            sendThread.interrupt();
            sendThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    private void send91CmdTask() {
        while (isTime) {
            BluetoothCommandUtil.send91Cmd();
            try {
                // 6000 ms gives one command about every six seconds, plus whatever time send91Cmd
                // itself takes.
                Thread.sleep(6000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}

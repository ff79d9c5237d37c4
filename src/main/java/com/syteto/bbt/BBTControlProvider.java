/*
 * Process-wide singleton that starts and binds BBTService, forwards Bluetooth LE calls to it, and
 * turns the service's callbacks into EventBus events. initialization(Context) must run first: it
 * stores the context, starts the service and binds to it. Once the binding delivers the service,
 * the listener is attached and an event with code 1 is posted. Until then, and after a disconnect,
 * every forwarding method does nothing or returns a neutral default such as false, 0 or an empty
 * string.
 */
package com.syteto.bbt;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.syteto.bbt.bean.BBTEventBean;
import com.syteto.commonlib.eventbus.EventBus;
import com.syteto.commonlib.util.MiraLog;

public class BBTControlProvider {

    private static final String TAG = "BBTControlProvider";
    /**
     * Marked volatile so that the double-checked locking in get() never hands out a partly
     * constructed instance.
     */
    private static volatile BBTControlProvider instance;

    /**
     * Set only in onServiceConnected and cleared on disconnect, so every forwarding method
     * null-checks it first.
     */
    private BBTService mBBTService;

    private Context mContext;
    private BluetoothDevice mBluetoothDevice;
    private String mBlueAddress;
    public String getBlueAddress() {
        return mBlueAddress;
    }

    public void setBlueAddress(String blueAddress) {
        mBlueAddress = blueAddress;
    }
    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    /**
     * The device must not be null, because its address is read at once to fill mBlueAddress.
     */
    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
        setBlueAddress(mBluetoothDevice.getAddress());
    }

    private BleConnection mBleConnection;
    /**
     * True only after bindService reported success, which keeps stopService from unbinding a
     * connection that was never bound.
     */
    private boolean mBindService;

    private BBTControlProvider() {
        mBleConnection = new BleConnection();
        mBindService = false;
    }

    /**
     * The unlocked first check avoids synchronizing on every call, and the second check inside the
     * lock stops two threads from each creating an instance.
     */
    public static BBTControlProvider get() {
        if (instance == null) {
            synchronized (BBTControlProvider.class) {
                if (instance == null) {
                    instance = new BBTControlProvider();
                }
            }
        }
        return instance;
    }

    public void initialization(Context context) {
        // Assigned first because startService and the Intent below both need the context.
        mContext = context;
        startService();
        Intent intent = new Intent(mContext, BBTService.class);
        boolean ble = mContext.bindService(intent, mBleConnection, Context.BIND_AUTO_CREATE);

        if (!ble) {
            MiraLog.e(TAG, "BLE Model Bind Failed");
        } else {
            mBindService = true;
        }
    }

    private class BleConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                MiraLog.i(TAG, "BBTBleService is onServiceConnected");
                // The cast assumes the binder is a BBTService.BleBinder. Any exception here is
                // swallowed, so if the cast or the listener setup fails, no listener is set and
                // the ready event is not posted.
                mBBTService = ((BBTService.BleBinder) service).getBluetoothBBTService();
                mBBTService.setOnBBTBleListener(mOnBBTBleListener);
                initCompletedService();
            } catch (Exception ignore) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After this, forwarded calls fall back to their defaults until the service binds
            // again.
            mBBTService = null;
        }
    }

    public boolean isSupportBle4() {
        if (mBBTService != null) {
            return mBBTService.isSupportBle4();
        }
        return false;
    }

    public void startService() {
        try {
            Intent intent = new Intent(mContext, BBTService.class);
            mContext.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopService() {
        if (mBleConnection != null && mBindService) {
            // The flag is cleared before unbinding, so a failed unbind is not tried again on a
            // later call.
            mBindService = false;
            try {
                mContext.unbindService(mBleConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public boolean isBleEnabled() {
        if (mBBTService == null) {
            return false;
        }
        return mBBTService.isBleEnabled();
    }

    public void openBleToggle() {
        if (mBBTService != null) {
            mBBTService.openBleToggle();
        }
    }

    public boolean enable() {
        if (mBBTService == null) {
            return false;
        }
        return mBBTService.enable();
    }

    public boolean disable() {
        if (mBBTService == null) {
            return false;
        }
        return mBBTService.disable();
    }

    public void scanLeDevice(boolean enable) {
        if (mBBTService != null) {
            mBBTService.scanLeDevice(enable);
        }
    }

    public boolean connect(String address) {
        // A null or empty address returns false without reaching the service.
        if (!TextUtils.isEmpty(address) && mBBTService != null) {
            return mBBTService.connect(address);
        }
        return false;
    }

    public void disconnect() {
        if (mBBTService != null) {
            mBBTService.disconnect();
        }
    }


    public boolean isScaning() {
        if (mBBTService != null) {
            return mBBTService.isScaning();
        }
        return false;
    }

    public int getConnectionState() {
        if (mBBTService != null) {
            return mBBTService.getConnectionState();
        }
        // An unbound provider reports 0, which isDisconnected counts as disconnected.
        return 0;
    }

    public String getConnctAddress() {
        if (mBBTService == null) {
            return "";
        }
        return mBBTService.getConnctAddress();
    }

    private void initCompletedService() {
        // Code 1 tells subscribers that the service is bound and its listener is set, so forwarded
        // calls now reach it.
        EventBus.post(new BBTEventBean(1), 0L);
    }

    public boolean isConnected() {
        // State 3 counts as connected; with no service the state is 0, so this returns false.
        return getConnectionState() == 3;
    }

    public boolean isDisconnected() {
        return getConnectionState() == 0;
    }

    public void initBleManager() {
        if (mBBTService != null) {
            mBBTService.initBBTBleManager();
        }
    }

    public BBTService getBBTBleService() {
        return mBBTService;
    }

    public boolean isInitBBTService() {
        if (mBBTService != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps each service callback to an event code: scan start 100, scan stop 101, characteristic
     * connected 102 or not 103, disconnected 104, connected 105.
     */
    public OnBBTBleListener mOnBBTBleListener = new OnBBTBleListener() {
        @Override
        public void start() {
            MiraLog.d(TAG, "scan start");
            EventBus.post(new BBTEventBean(100), 0L);
        }
        @Override
        public void stop() {
            MiraLog.d(TAG, "scan stop");
            EventBus.post(new BBTEventBean(101), 0L);
        }
        @Override
        public void connecetCharacteristic(boolean isConnect) {
            MiraLog.d(TAG, "蓝牙特征码连接:" + isConnect);
            if (isConnect) {
                EventBus.post(new BBTEventBean(102), 0L);
            } else {
                EventBus.post(new BBTEventBean(103), 0L);
            }
        }
        @Override
        public void handleData(final byte[] bytes) {
            if (bytes != null && bytes.length > 0) {
                // Only one-byte payloads are logged as text; empty, null and longer payloads get
                // no further handling here.
                if (bytes.length == 1) {
                    MiraLog.e(TAG, "string" + new String(bytes));
                    return;
                }
            }
        }
        @Override
        public void bleDisconnected(String bluetoothDeviceAddress) {
            EventBus.post(new BBTEventBean(104), 0L);
        }

        @Override
        public void bleConnected() {
            EventBus.post(new BBTEventBean(105), 0L);
        }
    };

}

/*
 * Drives one Bluetooth LE link to a thermometer: it scans with the legacy LE scan API, connects by
 * address, finds the read and write characteristics, turns on notifications and forwards received
 * bytes. initialization must run first so the manager, adapter and context are set. scanLeDevice
 * then connects to any advertiser whose name matches, and from there the GATT callback drives
 * service discovery and notification setup. Notification payloads are hex-encoded and posted on
 * the event bus as CODE_DATA events, while the listener hears about scan start and stop,
 * connection, channel setup and disconnect. mConnectionState, mBluetoothGatt and both
 * characteristics are shared between caller threads and callback threads, and close resets them
 * together.
 */
package com.syteto.bbt;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syteto.bbt.bean.BBTEventBean;
import com.syteto.ble2.utils.ByteUtil;
import com.syteto.commonlib.eventbus.EventBus;
import com.syteto.commonlib.helper.MPermissionHelper;
import com.syteto.commonlib.util.MiraLog;
import com.syteto.uilib.util.PackageUtils;

import java.lang.reflect.Method;

/**
 * 蓝牙体温器
 *
 */

public class BBTBleManager {

    private static final String TAG = "BBTBleManager";
    /**
     * Null until initialize succeeds; most public methods check it and then return false or do
     * nothing.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;// 蓝牙管理

    /**
     * Set only by initialization from initialize's result; when it is false, scanLeDevice returns
     * without scanning.
     */
    private boolean mIsSupportBle4;
    /**
     * Set by connect and nulled by close, so a non-null value means a GATT object exists, not that
     * the link is up.
     */
    public BluetoothGatt mBluetoothGatt;//连接之后的gatt

    /**
     * Holds one of the four STATE_ values below: CONNECTING during connect, CONNECTED on link-up,
     * CONNECTED_NOTIFICATION once a descriptor write is queued, and DISCONNECTED after any failure
     * or close.
     */
    private int mConnectionState = STATE_DISCONNECTED;//当前连接状态

    public final static int STATE_DISCONNECTED = 0;// 未连接
    public final static int STATE_CONNECTING = 1;// 连接中
    public final static int STATE_CONNECTED = 2;// 已连接
    /**
     * Reached only after discoverCharacteristicsFromService has queued at least one descriptor
     * write on the read characteristic.
     */
    public final static int STATE_CONNECTED_NOTIFICATION = 3;// 已连接，监听通道
    private OnBBTBleListener mOnBBTBleListener;

    /**
     * Takes startLeScan's result; stopBleScan clears it even on the paths where it skips
     * stopLeScan.
     */
    private boolean mScanning;//是否扫描中
    /**
     * Set only after connect creates a new GATT and never cleared, so close can report it and a
     * later connect can compare against it.
     */
    private String mBluetoothDeviceAddress;
    /**
     * Both characteristics are found by UUID during service discovery; they are null before that
     * and after close, and send needs the write one.
     */
    private BluetoothGattCharacteristic mReadCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    Context mContext;


    public void setOnBBTBleListener(OnBBTBleListener listener) {
        mOnBBTBleListener = listener;
    }

    /**
     * Stores the context that system-service lookups, permission checks and the enable intent all
     * use, so it has to run before any other method.
     */
    public void initialization(Context context) {
        mContext = context;
        mIsSupportBle4 = initialize();
    }

    /**
     * The manager is looked up once and then reused, but the adapter is fetched again on every
     * call; false means the device has no usable Bluetooth.
     */
    public boolean initialize() {
        //蓝牙管理类
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                MiraLog.d(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            MiraLog.d(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * 回调接口
     */

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // These callbacks run on a platform Binder thread, not on the thread that called connect.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            MiraLog.d(TAG, "onConnectionStateChange ======= status:" + status);
            // A connected newState counts as success whatever the status value is, which is only
            // logged; service discovery starts at once and its result arrives later in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectionState = STATE_CONNECTED;
                MiraLog.d(TAG, "Connected to GATT server.");
                MiraLog.d(TAG,
                        "Attempting to start service discovery:"
                                + mBluetoothGatt.discoverServices());
                if (mOnBBTBleListener != null) {
                    mOnBBTBleListener.bleConnected();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A disconnect, whether remote or local, releases the GATT through close, and
                // close also tells the listener.
                mConnectionState = STATE_DISCONNECTED;
                MiraLog.d(TAG, "Disconnected from GATT server.");
                close();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only a successful discovery goes on to the characteristic lookup; any other status
            // is logged and the link stays up with no channels.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                MiraLog.d(TAG, "onServicesDiscovered received: GATT_SUCCESS");
                discoverCharacteristicsFromService();
            } else {
                MiraLog.d(TAG, "onServicesDiscovered received: " + status);
            }
        }

        // Read, write, descriptor-write and RSSI results all arrive here with empty handlers; data
        // leaves the manager only through onCharacteristicChanged.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            final BluetoothGattCharacteristic characteristic) {
            // Notifications on the read characteristic arrive here once its descriptor write has
            // turned them on.
            handleReceiveData(characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        }
    };

    /**
     * Synchronized because both caller code and the GATT callback thread call it. It clears the
     * cached service table, disconnects and closes the GATT, resets state and characteristics,
     * then reports the stored address. With no GATT it still resets and notifies.
     */
    public synchronized void close() {
        if (mBluetoothGatt != null) {
            refreshDeviceCache(mBluetoothGatt);
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mConnectionState = STATE_DISCONNECTED;
        mReadCharacteristic = null;
        mWriteCharacteristic = null;
        // With the reference gone, the next connect builds a fresh GATT instead of reusing this
        // one.
        mBluetoothGatt = null;
        if (mOnBBTBleListener != null) {
            mOnBBTBleListener.bleDisconnected(mBluetoothDeviceAddress);
        }
    }

    /**
     * The gatt.refresh(); method is a hidden method to clear the cache. To
     * enable this hidden method the code below has been used.
     *
     * @param gatt
     */
    private void refreshDeviceCache(BluetoothGatt gatt) {
        // Any reflection failure is swallowed, so close still goes on to disconnect and close; the
        // boolean result is only logged.
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                localMethod.setAccessible(true);
                boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                MiraLog.d(TAG, "回收蓝牙" + bool);
            }
        } catch (Exception localException) {
        }
    }

    /**
     * response data Callback
     *
     * @param characteristic
     */
    private void handleReceiveData(final BluetoothGattCharacteristic characteristic) {
        try {
            // The whole payload is forwarded as one hex string with CODE_DATA, and no field is
            // parsed here; an exception is printed and the notification dropped.
            String serverResponseBLE = ByteUtil.toRAWHexString(characteristic.getValue());
            EventBus.post(new BBTEventBean(BBTConstants.CODE_DATA, serverResponseBLE), 0L);
            MiraLog.d(TAG, "onCharacteristicChanged handleReceiveData:" + serverResponseBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     * @return Return true if the connection is initiated successfully. The
     * connection result is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public boolean connect(final String address) {
        // The state becomes CONNECTING before any check, so each failing branch below has to reset
        // it to DISCONNECTED.
        mConnectionState = STATE_CONNECTING;
        if (mBluetoothAdapter == null || address == null) {
            MiraLog.d(TAG, "BluetoothAdapter not initialized or unspecified mBleAddress.");
            mConnectionState = STATE_DISCONNECTED;
            return false;
        }
        // Previously connected device. Try to reconnect.
        if (mBluetoothDeviceAddress != null
                && address.equals(mBluetoothDeviceAddress)
                && mBluetoothGatt != null) {
            // Reuse only happens for the same address before any close, because close nulls
            // mBluetoothGatt; a false result from connect() ends the attempt without building a
            // new GATT.
            MiraLog.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt.connect()) {
                return true;
            } else {
                mConnectionState = STATE_DISCONNECTED;
                return false;
            }
        }
        // Reached for a new address, or for the same address after close dropped the old GATT.
        final BluetoothDevice mBleDevice = mBluetoothAdapter
                .getRemoteDevice(address);
        if (mBleDevice == null) {
            MiraLog.d(TAG, "Device not found.  Unable to connect.");
            mConnectionState = STATE_DISCONNECTED;
            return false;
        }
        // connectGatt uses autoConnect false and the LE transport, and its outcome is reported
        // later to mGattCallback; when it throws, both the stored address and the GATT field keep
        // their old values.
        try {
            //当设置等于2时，连接低功耗蓝牙
            mBluetoothGatt = mBleDevice.connectGatt(null, false, mGattCallback,
                    BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
            MiraLog.d(TAG, "connectGatt failed: " + e);
            mConnectionState = STATE_DISCONNECTED;
            return false;
        }
        // We want to directly connect to the device, so we are setting the
        // autoConnect parameter to false.
        MiraLog.d(TAG, "Trying to create a new connection.");
        // The address is stored only after a GATT was created, so the reuse check above always
        // compares against a device that was actually connected.
        mBluetoothDeviceAddress = address;
        return true;
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    /**
     * Stopping the scan first means no later scan result can call connect again after close.
     */
    public void disconnect() {
        stopBleScan();
        close();
    }

    /**
     * 蓝牙是否打开
     */
    public boolean isBleEnabled() {
        if (mBluetoothAdapter == null) {
            MiraLog.d(TAG, "BluetoothAdapter not initialized");
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 启用蓝牙
     */
    public boolean enable() {
        if (mBluetoothAdapter == null) {
            MiraLog.d(TAG, "BluetoothAdapter not initialized");
            return false;
        }
        // On Android 12 and above the adapter is left untouched without BLUETOOTH_CONNECT, and false
        // is returned just as for a missing adapter.
        if (PackageUtils.isAndroid12()) {
            if (!MPermissionHelper.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                return false;
            }
        }
        // True means the adapter accepted the request to turn on; the state change itself
        // completes later.
        return mBluetoothAdapter.enable();
    }

    /**
     * 关闭蓝牙
     */
    public boolean disable() {
        if (mBluetoothAdapter == null) {
            MiraLog.d(TAG, "BluetoothAdapter not initialized");
            return false;
        }
        // Uses the same BLUETOOTH_CONNECT gate as enable, so on Android 12 and above a missing
        // permission gives false.
        if (PackageUtils.isAndroid12()) {
            if (!MPermissionHelper.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                return false;
            }
        }
        return mBluetoothAdapter.disable();
    }

    public boolean isSupportBle4() {
        return mIsSupportBle4;
    }

    /**
     * 开启手机蓝牙按钮
     */
    public void openBleToggle() {
        // Without BLUETOOTH_CONNECT on Android 12 and above it returns silently; otherwise it
        // opens the system prompt that asks the user to turn Bluetooth on.
        if (PackageUtils.isAndroid12()) {
            if (!MPermissionHelper.hasPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT)) {
                return;
            }
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The context may not be an Activity, and starting an activity from any other context
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 当前正在连接的蓝牙地址
     *
     * @return 地址，可能为空
     */
    public String getConnctAddress() {
        return mBluetoothDeviceAddress;
    }

    /**
     * Request a read on a given
     * {@code BluetoothGattCharacteristic}. The read result is reported
     * asynchronously through the
     * {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param device
     * @param characteristic The characteristic to read from.
     */
    public void read(BluetoothDevice device,
                     BluetoothGattCharacteristic characteristic) {
        // The result reaches onCharacteristicRead, whose handler is empty.
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * 发送数据，通过写通道
     */
    public boolean send(byte[] orderBytes) {
        // Returns false until service discovery has found the write characteristic on a live GATT.
        if (mBluetoothGatt == null) {
            return false;
        }
        if (mWriteCharacteristic == null) {
            return false;
        }
        // The bytes are stored on the shared characteristic object and then queued; true means the
        // write was queued, not that the device received it.
        mWriteCharacteristic.setValue(orderBytes);
        boolean sendState = mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
        MiraLog.d(TAG, "sendState:" + sendState);
        return sendState;
    }


    /**
     * 开始搜索
     */
    public synchronized void scanLeDevice(final boolean enable) {
        // Synchronized so two concurrent start requests cannot both see mScanning as false; it
        // returns early when initialize failed.
        if (!this.mIsSupportBle4) {
            return;
        }
        if (mBluetoothAdapter == null) {
            MiraLog.d(TAG, "BluetoothAdapter not initialized");
            return;
        }
        try {
            if (this.isBleEnabled()) {
                if (enable) {
                    if (!mScanning) {
                        if (mOnBBTBleListener != null) {
                            // start is signalled before the permission checks, so the listener
                            // hears it even when the method then returns without scanning.
                            mOnBBTBleListener.start();
                        }
                        // Android 12 and above need BLUETOOTH_SCAN; older versions need the
                        // location permissions and location services turned on. Any missing one
                        // returns with mScanning still false.
                        if (PackageUtils.isAndroid12()) {
                            if (!MPermissionHelper.hasPermission(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
                                return;
                            }
                        } else {
                            if (!MPermissionHelper.hasPermissions(mContext, MPermissionHelper.getPermissionLocation())) {
                                return;
                            }
                            if (!MPermissionHelper.isLocServiceEnable(mContext)) {
                                return;
                            }
                        }
                        MiraLog.d(TAG, "开始扫描蓝牙 startLeScan >>> ");
                        // A failed start leaves mScanning false, so a later call can try again.
                        mScanning = mBluetoothAdapter.startLeScan(mLeScanCallback);
                    }
                } else {
                    stopBleScan();
                }
            } else {
                //未打开
                stopBleScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopBleScan() {
        try {
            // Does nothing unless a scan is marked as running; the listener's stop comes before
            // the permission checks.
            if (mScanning) {
                if (this.mOnBBTBleListener != null) {
                    this.mOnBBTBleListener.stop();
                }
                // When a permission or location service is gone, stopLeScan is skipped but the
                // flag is still cleared, so the manager treats the scan as ended.
                if (PackageUtils.isAndroid12()) {
                    if (!MPermissionHelper.hasPermission(mContext, Manifest.permission.BLUETOOTH_SCAN)) {
                        mScanning = false;
                        return;
                    }
                } else {
                    if (!MPermissionHelper.hasPermissions(mContext, MPermissionHelper.getPermissionLocation())) {
                        mScanning = false;
                        return;
                    }
                    if (!MPermissionHelper.isLocServiceEnable(mContext)) {
                        mScanning = false;
                        return;
                    }
                }
                MiraLog.d(TAG, "停止扫描蓝牙 stopLeScan <<<");
                mBluetoothAdapter.stopLeScan(this.mLeScanCallback);
                mScanning = false;
            }
        } catch (Exception e) {
            // Even when stopping throws, the flag is cleared so that a later scanLeDevice can
            // start again.
            mScanning = false;
        }
    }

    public boolean isScaning() {
        return mScanning;
    }

    //扫描结果回调
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Unnamed devices are skipped. For example, an advertised name of "Bluetooth BP"
            // lowercases to "bluetooth bp" and matches NAME. Each matching result calls connect,
            // and a repeat for the same address reuses the open GATT.
            if (device == null) {
                return;
            }
            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            name = name.toLowerCase();
            if (BBTAttributes.NAME.equals(name)) {
                MiraLog.d(TAG, "扫描蓝牙结果,匹配: name = " + name);
                connect(device.getAddress());
            }
        }
    };

    /**
     * 发现特征值
     */
    private void discoverCharacteristicsFromService() {
        // Runs only after successful discovery; it walks every characteristic of every service,
        // and when a UUID appears more than once the last match is kept.
        if (mBluetoothGatt == null) {
            MiraLog.d(TAG, "discoverCharacteristicsFromService  mBluetoothGatt is null ");
            return;
        }
        for (BluetoothGattService gattService : mBluetoothGatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                if (BBTAttributes.READ.equals(characteristic.getUuid().toString())) {
                    mReadCharacteristic = characteristic;
                    MiraLog.d(TAG, "建立读通道  ");
                }
                if (BBTAttributes.WRITE.equals(characteristic.getUuid().toString())) {
                    mWriteCharacteristic = characteristic;
                    MiraLog.d(TAG, "建立写通道  ");
                }
            }
        }
        //建立监听
        boolean sNResult = mBluetoothGatt.setCharacteristicNotification(mReadCharacteristic, true);
        MiraLog.d(TAG, "读通道 ：setCharacteristicNotification 结果：" + sNResult);
        // Notifications need both the local setCharacteristicNotification call and a write of
        // ENABLE_NOTIFICATION_VALUE to the read characteristic's descriptors on the device.
        if (sNResult) {
            boolean isSendStateTag = false;
            // 建立通道
            for (BluetoothGattDescriptor descriptor : mReadCharacteristic.getDescriptors()) {
                // The enable value goes to every descriptor of the read characteristic, and a
                // single successfully queued write is enough to set CONNECTED_NOTIFICATION.
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean isSendState = mBluetoothGatt.writeDescriptor(descriptor);
                    MiraLog.d(TAG, "读通道监听，writeDescriptor:" + isSendState);
                    if (isSendState) {
                        mConnectionState = STATE_CONNECTED_NOTIFICATION;
                        isSendStateTag = true;
                    }
                }
            }
            // Scanning stops only once a channel is set up, so the scan keeps running and can
            // trigger another connect after a failed setup.
            if (isSendStateTag) {
                stopBleScan();
            }
            // The listener gets true when at least one descriptor write was queued and false
            // otherwise, which includes a failed setCharacteristicNotification.
            if (mOnBBTBleListener != null) {
                mOnBBTBleListener.connecetCharacteristic(isSendStateTag);
            }
        } else {
            if (mOnBBTBleListener != null) {
                mOnBBTBleListener.connecetCharacteristic(false);
            }
        }
    }
}

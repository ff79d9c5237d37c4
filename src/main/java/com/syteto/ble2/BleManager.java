/*
 * Scans for, connects to and exchanges commands with BLE devices whose names pass
 * AnalyzerUtil.isMiraDevice, keeping one state map per device address in bluetoothDeviceMap.
 * beginScanMira first reconnects the address saved in MMKV under userId, then starts a legacy LE
 * scan; every accepted device gets a map entry and a GATT connection through connect.
 * mGattCallback then discovers services, stores the notify and write characteristics, enables
 * notifications and, once the descriptor write completes, sends the first command chosen by
 * targetCmd. Incoming notifications are joined into whole packets by handleBLEData and dispatched
 * by command code: an A4 or 90 reply selects that device and closes the others, and several
 * replies save the address or notify bluetoothUtilInterface. init must run with a non-null context
 * first, because isSupportBle and isLocServiceEnable dereference context.
 */
package com.syteto.ble2;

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
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.syteto.ble2.bean.UploadDataRequestBean;
import com.syteto.ble2.callback.BluetoothUtilInterface;
import com.syteto.ble2.utils.AnalyzerUtil;
import com.syteto.ble2.utils.BleCommandUtil;
import com.syteto.ble2.utils.ByteUtil;
import com.syteto.commonlib.util.MiraLog;
import com.syteto.uilib.util.PackageUtils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BleManager {
    private static final String TAG = "MiraBleManager";

    /**
     * Application context, set only once by init; permission and system-service lookups below
     * depend on it.
     */
    private Context context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Checked before scanning only when PackageUtils.isAndroid12 returns false; the scan requires
     * both entries to be granted.
     */
    private static String[] locationPermision = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Keyed by device address. Each value holds "device", "spScaningState", "targetCmd" and later
     * "gatt", "nofityCharacteristic", "writeCharacteristic" and "nofityEnabled". The synchronized
     * wrapper makes single calls atomic, but iterating needs a lock on the map, which both release
     * methods take.
     */
    private Map<String, Map<String, Object>> bluetoothDeviceMap = Collections.synchronizedMap(new HashMap<String, Map<String, Object>>());
    /**
     * Non-null only while a scan started by beginScanMira is running; stopScan uses it to stop
     * that scan and then clears it.
     */
    private BluetoothAdapter.LeScanCallback callback; // 扫描设备的回调对象
    private volatile boolean isStopScanning = false;
    /**
     * Address of the device that answered A4 or 90; an empty string means no device is selected,
     * and getCurrentGatt then finds no entry.
     */
    private volatile String currentMiraAddressKey = "";
    /**
     * Addresses that were sent an A3 command in sendFirstCmd; stopScan empties the set.
     */
    private volatile Set<String> currentMiraAddressKeyForA3 = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Reassembly buffer that handleBLEData works on; onCharacteristicChanged loads each device's
     * buffer into it and saves it back while holding the bleDataByAddress lock, so fragments from
     * two devices never mix.
     */
    private StringBuilder bleData;
    private final Map<String, StringBuilder> bleDataByAddress = new HashMap<>();
    /**
     * Copied into each device entry when that entry is created, so later changes affect only
     * devices found afterwards; sendFirstCmd acts on "A3", "90" or "91".
     */
    private String targetCmd;
    /**
     * Set by beginScanMira for the Android-version branch it took; checkLocationPermissionIsNeed
     * reports true while it is set.
     */
    private boolean isNeedLoactionPermission = false;

    /**
     * MMKV key under which the bonded device address is saved; while it holds its initial value,
     * beginScanMira returns before connecting or scanning.
     */
    private String userId = "bindAddress";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Only the first call with a non-null argument has any effect. The adapter comes from
     * BluetoothManager, which is fetched only when the LE feature is present, and falls back to
     * getDefaultAdapter when that yields none.
     */
    public void init(Context application) {
        if (context == null && application != null) {
            context = application.getApplicationContext();
            // context has to be assigned before this call, because isSupportBle reads it.
            if (isSupportBle()) {
                bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            }

            if (bluetoothManager != null) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                MiraLog.e(TAG, "Unable to initialize BluetoothManager.");
            }
            if (mBluetoothAdapter == null) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
        }

    }

    public Context getContext() {
        return context;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /**
     * Reads context, so it throws NullPointerException if init has not yet stored one.
     */
    public boolean isSupportBle() {
        return context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Returns false without any attempt when init found no adapter.
     */
    public boolean enableBluetooth() {
        if (mBluetoothAdapter != null) {
            return mBluetoothAdapter.enable();
        } else {
            MiraLog.e(TAG, "BluetoothAdapter not initialized");
            return false;
        }
    }

    /**
     * Returns false both when there is no adapter and when it is already off, so false does not
     * mean the request failed.
     */
    public boolean disableBluetooth() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            return mBluetoothAdapter.disable();
        } else {
            MiraLog.e(TAG, "BluetoothAdapter not initialized or the local adapter is not turned on");
            return false;
        }
    }

    public boolean isBlueEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * A null device is reported as disconnected; otherwise the system's GATT profile state is
     * queried.
     */
    public int getConnectState(BluetoothDevice bleDevice) {
        if (bleDevice != null) {
            return bluetoothManager.getConnectionState(bleDevice, BluetoothProfile.GATT);
        }
        return BluetoothProfile.STATE_DISCONNECTED;
    }


    /**
     * True when the last beginScanMira took the pre-Android-12 branch, or when no valid address is
     * saved under userId. For example, a saved empty string returns true, while a well-formed
     * saved address with the flag clear returns false.
     */
    public boolean checkLocationPermissionIsNeed() {
        if (isNeedLoactionPermission) {
            return true;
        }
        String oldAddress = MMKV.defaultMMKV().decodeString(userId, "");
        if (TextUtils.isEmpty(oldAddress)) {
            return true;
        } else {
            if (!BluetoothAdapter.checkBluetoothAddress(oldAddress))
                return true;
        }
        return false;
    }

    public boolean isConnected(BluetoothDevice bleDevice) {
        return getConnectState(bleDevice) == BluetoothProfile.STATE_CONNECTED;
    }

    public void setTargetCmd(String cmd) {
        this.targetCmd = cmd;
    }

    public String getTargetCmd() {
        return this.targetCmd;
    }

    /**
     * Returns null when no device is selected or its entry has no "gatt" yet; the entry of a
     * selected device that has disconnected is kept, so this can still return its closed gatt.
     */
    public synchronized BluetoothGatt getCurrentGatt() {
        BluetoothGatt gatt = null;
        if (currentMiraAddressKey != null && bluetoothDeviceMap.get(currentMiraAddressKey) != null) {
            gatt = (BluetoothGatt) bluetoothDeviceMap.get(currentMiraAddressKey).get("gatt");
        }
        return gatt;
    }

    /**
     * Same lookup as getCurrentGatt but for the write characteristic, which onServicesDiscovered
     * stores; null until discovery has found it.
     */
    public BluetoothGattCharacteristic getCurrentWriteChracteristic() {
        if (bluetoothDeviceMap.get(currentMiraAddressKey) == null)
            return null;
        if (bluetoothDeviceMap.get(currentMiraAddressKey).get("writeCharacteristic") == null)
            return null;
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) bluetoothDeviceMap.get(currentMiraAddressKey).get("writeCharacteristic");
        return characteristic;
    }

    public Set<String> getCurrentMiraAddressKeyForA3() {
        return currentMiraAddressKeyForA3;
    }

    /**
     * Per-address variant for the A3 flow, where several devices in currentMiraAddressKeyForA3 can
     * be addressed at once.
     */
    public synchronized BluetoothGatt getCurrentGattForA3(String currentMiraAddressKeyStr) {
        BluetoothGatt gatt = null;
        if (currentMiraAddressKeyStr == null || bluetoothDeviceMap.get(currentMiraAddressKeyStr) == null)
            return gatt;
        gatt = (BluetoothGatt) bluetoothDeviceMap.get(currentMiraAddressKeyStr).get("gatt");
        return gatt;
    }

    public BluetoothGattCharacteristic getCurrentWriteChracteristicForA3(String currentMiraAddressKeyStr) {
        if (currentMiraAddressKeyStr == null || bluetoothDeviceMap.get(currentMiraAddressKeyStr) == null) {
            return null;
        }

        if (bluetoothDeviceMap.get(currentMiraAddressKeyStr).get("writeCharacteristic") == null)
            return null;
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) bluetoothDeviceMap.get(currentMiraAddressKeyStr).get("writeCharacteristic");
        return characteristic;
    }


    /**
     * Clears the A3 address set even when no scan is running.
     */
    public void stopScan() {
        currentMiraAddressKeyForA3.clear();
        if (callback != null && mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(callback);
            callback = null;
        }
    }

    /**
     * Reports only the GPS provider; a missing service or any exception gives false.
     */
    public boolean isLocServiceEnable() {
        boolean gps = false;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            //返回值:是否已启用指定的提供程序。
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gps;
    }


    public void beginScanMira() {
        try {
            // Stops any earlier scan and closes every tracked GATT, so each run starts with an
            // empty device map.
            stopScan();
            stopScanAndReleaseAllGattExcept1("dropAll");
            isStopScanning = false;
            if (!isBlueEnabled()) {
                return;
            }
            if (TextUtils.isEmpty(userId) || userId == "bindAddress")
                return;

            // Reconnect path: a valid saved address whose device name passes the check is
            // connected directly, before the scan starts.
            String oldAddress = MMKV.defaultMMKV().decodeString(userId, "");
            if (!TextUtils.isEmpty(oldAddress)) {
                if (BluetoothAdapter.checkBluetoothAddress(oldAddress)) {
                    BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(oldAddress);
                    if (bluetoothDevice != null && bluetoothDevice.getName() != null) {
                        String deviceName = bluetoothDevice.getName();
                        if (deviceName != null && AnalyzerUtil.isMiraDevice(deviceName)) {
                            if (bluetoothDeviceMap.get(bluetoothDevice.getAddress()) == null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("device", bluetoothDevice);
                                map.put("spScaningState", "Scaning");
                                map.put("targetCmd", targetCmd);
                                bluetoothDeviceMap.put(bluetoothDevice.getAddress(), map);
                                // A failed direct connect ends the method without scanning; on
                                // success the scan below still runs but only accepts this same
                                // address.
                                if (!connect(bluetoothDevice)) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // From Android 12 only BLUETOOTH_SCAN is needed; older versions need both location
            // permissions and GPS on. A missing requirement silently skips the scan.
            if (PackageUtils.isAndroid12()) {
                isNeedLoactionPermission = false;
                if (!hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                    return;
                }
            } else {
                isNeedLoactionPermission = true;
                if (!hasPermission(locationPermision[0]) ||
                        !hasPermission(locationPermision[1])) {
                    return;
                }
                if (!isLocServiceEnable()) {
                    return;
                }
            }

            callback = (device, rssi, scanRecord) -> {
                if (device == null || device.getName() == null) {
                    return;
                }
                String deviceName = device.getName();
                if (deviceName == null)
                    return;
                if (deviceName != null && AnalyzerUtil.isMiraDevice(deviceName)) {
                    // With a saved address only that device is accepted; without one every
                    // matching device is connected, and whichever first answers A4 or 90 is kept.
                    if (!TextUtils.isEmpty(oldAddress)) {
                        if (!oldAddress.equals(device.getAddress()))
                            return;
                    }

                    // The scan reports the same device repeatedly, so an existing entry stops a
                    // second connect for it.
                    if (bluetoothDeviceMap.get(device.getAddress()) == null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("device", device);
                        map.put("spScaningState", "Scaning");
                        map.put("targetCmd", targetCmd);
                        bluetoothDeviceMap.put(device.getAddress(), map);
                        connect(device);
                    }
                }
            };
            mBluetoothAdapter.startLeScan(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up and invokes a no-argument method named refresh on BluetoothGatt by reflection; the
     * returned flag is discarded and any failure is only printed.
     */
    private synchronized void refreshDeviceCache(BluetoothGatt bluetoothGatt) {
        try {
            Method localMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (localMethod != null && bluetoothGatt != null) {
                boolean bool = ((Boolean) localMethod.invoke(bluetoothGatt, new Object[0])).booleanValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a GATT with autoConnect false over LE transport, with mGattCallback as the callback.
     * Returns true only when connect() succeeds and an entry exists, in which case the gatt is
     * stored under "gatt". An exception from connectGatt returns false but leaves the entry, so
     * the scan will not retry that address until the entries are released.
     */
    public synchronized boolean connect(BluetoothDevice bleDevice) {
        BluetoothGatt gatt = null;
        try {
            gatt = bleDevice.connectGatt(null, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (Exception e) {
        }
        if (gatt != null) {
            try {
                if (gatt.connect()) {
                    if (bluetoothDeviceMap.get(bleDevice.getAddress()) != null) {
                        try {
                            bluetoothDeviceMap.get(bleDevice.getAddress()).put("gatt", gatt);
                            return true;
                        } catch (Exception e1) {
                            gatt.close();
                            bluetoothDeviceMap.remove(bleDevice.getAddress());
                            return false;
                        }
                    } else {
                        gatt.close();
                        return false;
                    }
                }
                // connect() was refused: close the link and drop the entry so a later scan result
                // can try again.
                gatt.disconnect();
                gatt.close();
                bluetoothDeviceMap.remove(bleDevice.getAddress());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Receives events on the thread that delivers BluetoothGattCallback calls; the listener calls
     * made from here run on that thread too.
     */
    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // discoverServices is retried every 500 ms while the device stays connected, so this
            // callback does not return until a discovery request is accepted or the link drops.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                boolean isSuccuss = gatt.discoverServices();
                while (!isSuccuss && isConnected(gatt.getDevice())) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isSuccuss = gatt.discoverServices();
                }
            } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                // If the dropped device is the selected one, its entry is kept and the listener is
                // told. Any other device loses its entry, and the listener hears only when no
                // entries remain. For example, with two scanned devices and none selected, one
                // dropping leaves one entry and no callback.
                gatt.close();
                //当前处于连接状态的BLE设备断开连接
                if (getCurrentGatt() != null) {
                    if (gatt.getDevice().getAddress().equals(getCurrentGatt().getDevice().getAddress())) {
                        if (bluetoothUtilInterface != null) {
                            bluetoothUtilInterface.deviceDisconnected();
                        }
                    } else {
                        bluetoothDeviceMap.remove(gatt.getDevice().getAddress());
                        if (bluetoothDeviceMap.size() <= 0 && bluetoothUtilInterface != null) {
                            bluetoothUtilInterface.deviceDisconnected();
                        }
                    }
                } else {
                    bluetoothDeviceMap.remove(gatt.getDevice().getAddress());
                    if (bluetoothDeviceMap.size() <= 0 && bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.deviceDisconnected();
                    }
                }
            } else {
                // Any other new state is handled exactly like a disconnect.
                gatt.close();
                //当前处于连接状态的BLE设备断开连接
                if (getCurrentGatt() != null) {
                    if (gatt.getDevice().getAddress().equals(getCurrentGatt().getDevice().getAddress())) {
                        if (bluetoothUtilInterface != null) {
                            bluetoothUtilInterface.deviceDisconnected();
                        }
                    } else {
                        bluetoothDeviceMap.remove(gatt.getDevice().getAddress());
                        if (bluetoothDeviceMap.size() <= 0 && bluetoothUtilInterface != null) {
                            bluetoothUtilInterface.deviceDisconnected();
                        }
                    }
                } else {
                    bluetoothDeviceMap.remove(gatt.getDevice().getAddress());
                    if (bluetoothDeviceMap.size() <= 0 && bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.deviceDisconnected();
                    }
                }
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Walks every characteristic of every service. A read UUID stores the gatt and notify
            // characteristic and enables notifications, and a write UUID stores the write
            // characteristic. A missing entry throws inside the try blocks and is ignored.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        String UUidStr = characteristic.getUuid().toString();
                        if (AnalyzerUtil.checkReadUUID(UUidStr)) {
                            try {
                                bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("gatt", gatt);
                                bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("nofityCharacteristic", characteristic);
                            } catch (Exception e1) {

                            }
                            enableNotification(gatt);
                        } else if (AnalyzerUtil.checkWriteUUID(UUidStr)) {
                            try {
                                bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("writeCharacteristic", characteristic);
                            } catch (Exception e1) {

                            }
                        }
                    }
                }

            } else {
                // A failed discovery drops the entry, so the device is no longer tracked.
                bluetoothDeviceMap.remove(gatt.getDevice().getAddress());
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //此处处理蓝牙返回数据

            Map rawData;
            // Loads this device's partial packet into the shared buffer, parses, then stores the
            // buffer back; the lock keeps that swap atomic across devices.
            synchronized (bleDataByAddress) {
                bleData = bleDataByAddress.get(gatt.getDevice().getAddress());
                rawData = handleBLEData(characteristic.getValue());
                bleDataByAddress.put(gatt.getDevice().getAddress(), bleData);
            }
            if (rawData != null) {
                String cmd = rawData.get("cmd") == null ? "" : (String) rawData.get("cmd");
                if (cmd.equals("A3")) {
                    if (bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.cmdA3Recived();
                    }
                }

                // A4 is answered with an A4 command unless this entry's targetCmd is "90"; the
                // address is saved under userId only when a listener is set.
                if (cmd.equals("A4") && bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("targetCmd") != "90") {
                    BleCommandUtil.sendA4Cmd(gatt, (BluetoothGattCharacteristic) bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("writeCharacteristic"));
                    if (bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.cmdA4Recived();
                        MMKV.defaultMMKV().encode(userId, gatt.getDevice().getAddress());
                    }

                }

                // Either reply selects this device: the scan stops, it becomes
                // currentMiraAddressKey and every other connection is closed and removed.
                if (cmd.equals("A4") || cmd.equals("90")) {
                    stopScan();
                    currentMiraAddressKey = gatt.getDevice().getAddress();
                    stopScanAndReleaseAllGattExcept(gatt.getDevice().getAddress());
                    // Entries created with targetCmd "A3" already reported deviceDiscovered in
                    // sendFirstCmd.
                    if (bluetoothUtilInterface != null && bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("targetCmd") != "A3") {
                        bluetoothUtilInterface.deviceDiscovered();
                    }

                }

                if (cmd.equals("90")) {
                    if (bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.cmd90Recived();
                        MMKV.defaultMMKV().encode(userId, gatt.getDevice().getAddress());
                    }

                }
                // The parsed 92 payload is passed on as the UploadDataRequestBean stored under
                // "92Data".
                if (cmd.equals("92")) {
                    if (bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.cmd92Recived((UploadDataRequestBean) rawData.get("92Data"));
                    }
                }
            }


        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            byte[] value = characteristic.getValue();
            // Branches on the two hex characters at index 10 of the written value's hex string. A4
            // is followed by 90, 93 by a delayed 92, and A8 or 96 drop every connection and clear
            // the saved address. 92 reports success, while 90 and 91 do nothing further.
            if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("A4", 10)) {
                BleCommandUtil.send90Cmd(gatt, characteristic);
            } else if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("93", 10)) {
                BleCommandUtil.send92CmdRandomDelay(gatt, characteristic);
            } else if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("A8", 10)) {
                stopScanAndReleaseAllGattExcept1("dropAll");
                MMKV.defaultMMKV().encode(userId, "");
            } else if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("90", 10)) {

            } else if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("92", 10)) {
                if (bluetoothUtilInterface != null) {
                    bluetoothUtilInterface.cmd92SendSuccess();
                }
            } else if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("91", 10)) {

            } else if (ByteUtil.toRAWHexString(characteristic.getValue()).startsWith("96", 10)) {
                stopScanAndReleaseAllGattExcept1("dropAll");
                MMKV.defaultMMKV().encode(userId, "");
            }


        }

        /**
         * 开启通知
         */
        public boolean enableNotification(BluetoothGatt gatt) {
            // Runs once per entry, guarded by the "nofityEnabled" flag. It enables notification
            // locally and writes ENABLE_NOTIFICATION_VALUE to each descriptor of the notify
            // characteristic, returning true if any write was accepted.
            if (bluetoothDeviceMap.get(gatt.getDevice().getAddress()) == null) {
                return false;
            }
            boolean success = false;
            if (bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("nofityEnabled") == null) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) (bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("nofityCharacteristic"));
                gatt.setCharacteristicNotification(characteristic, true);
                for (BluetoothGattDescriptor dp : characteristic.getDescriptors()) {
                    dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (gatt.writeDescriptor(dp)) {
                        success = true;
                        bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("nofityEnabled", true);
                    }
                }
            }
            return success;
        }

        /**
         * 发送第一条指令
         */
        private void sendFirstCmd(BluetoothGatt bluetoothGatt) {
            // Called from onDescriptorWrite, so it needs both the write characteristic and
            // targetCmd in the entry. A3 also records the address and reports deviceDiscovered at
            // once; any other value sends nothing.
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) bluetoothDeviceMap.get(bluetoothGatt.getDevice().getAddress()).get("writeCharacteristic");
            String targetCmdStr = (String) (bluetoothDeviceMap.get(bluetoothGatt.getDevice().getAddress()).get("targetCmd"));
            if (targetCmdStr.equals("A3")) {
                BleCommandUtil.sendA3Cmd(bluetoothGatt, characteristic);
                currentMiraAddressKeyForA3.add(bluetoothGatt.getDevice().getAddress());
                if (bluetoothUtilInterface != null) {
                    bluetoothUtilInterface.deviceDiscovered();
                }
            } else if (targetCmdStr.equals("90")) {
                BleCommandUtil.send90Cmd(bluetoothGatt, characteristic);
            } else if (targetCmdStr.equals("91")) {
                BleCommandUtil.send91Cmd(bluetoothGatt, characteristic);
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Runs whatever the status is, and once for each descriptor write that completes.
            super.onDescriptorWrite(gatt, descriptor, status);
            sendFirstCmd(gatt);
        }
    };

    /**
     * 处理蓝牙返回的数据
     */
    private Map handleBLEData(byte[] bytes) {
        // Returns null while a packet is still incomplete, when a fragment arrives with no packet
        // started, or on any exception. Example: a packet split over two notifications first
        // creates a buffer and returns null, then the second fragment completes it; it is
        // converted, and the buffer is reset to null.
        try {
            String str = ByteUtil.toRAWHexString(bytes);
            if (ByteUtil.checkIsStartPack(str)) {//新包开始时重置缓存
                bleData = new StringBuilder();
            }
            if (!TextUtils.isEmpty(str)) {
                if (bleData == null) {
                    return null;
                }
                bleData.append(str);
            }
            if (bleData == null) {
                return null;
            }
            if (ByteUtil.checkIsPackageComplete(bleData.toString())) {
                String data = bleData.toString();
                bleData = null;
                Map rawData = ByteUtil.convertData(data);
                return rawData;
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Clears the selection, then refreshes the cache of every tracked gatt, closes it and removes
     * its entry whatever address is passed. It does not stop the LE scan; stopScan does that.
     */
    public synchronized void stopScanAndReleaseAllGattExcept1(String address) {
        isStopScanning = true;
        currentMiraAddressKey = "";
        // Locking the synchronized map is needed for a safe iteration with iterator.remove.
        synchronized (bluetoothDeviceMap) {
            String key = "";
            BluetoothGatt gatt = null;
            for (Iterator<String> iterator = bluetoothDeviceMap.keySet().iterator(); iterator.hasNext(); ) {
                key = iterator.next();
                gatt = (BluetoothGatt) bluetoothDeviceMap.get(key).get("gatt");
                if (gatt != null) {
                    refreshDeviceCache(gatt);
                    try {
                        gatt.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                iterator.remove();
            }
        }
    }

    /**
     * Closes and removes every entry except address, unless address is "dropAll". For example,
     * entries {X, Y} with address X leave only X. The selection and the scan callback are left as
     * they are.
     */
    public synchronized void stopScanAndReleaseAllGattExcept(String address) {
        isStopScanning = true;
        synchronized (bluetoothDeviceMap) {
            String key = "";
            BluetoothGatt gatt = null;
            for (Iterator<String> iterator = bluetoothDeviceMap.keySet().iterator(); iterator.hasNext(); ) {
                key = iterator.next();
                if (key.equals(address) && !address.equals("dropAll")) {
                    continue;
                }
                gatt = (BluetoothGatt) bluetoothDeviceMap.get(key).get("gatt");
                if (gatt != null) {
                    try {
                        gatt.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                iterator.remove();
            }
        }

    }


    /**
     * True once a device is selected and its entry holds a gatt; this is not live link state,
     * because a disconnected selected device keeps its entry.
     */
    public synchronized boolean isBTConnected() {
        return getCurrentGatt() != null;
    }


    private boolean hasPermission(String permission) {

        // Without a context from init, every permission counts as not granted.
        if (context == null) {
            return false;
        }
        return ActivityCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Optional listener; every use above checks it for null first.
     */
    public BluetoothUtilInterface bluetoothUtilInterface;
}

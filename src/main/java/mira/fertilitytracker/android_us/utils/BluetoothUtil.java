/*
 * Finds Bluetooth LE devices whose name contains either of two fixed strings, connects to each
 * one, and runs a command exchange over two fixed GATT characteristics. State for each device is
 * kept in bluetoothDeviceMap, keyed by address. The scan callback creates an entry and calls
 * connect. The shared mGattCallback then discovers services, records the characteristics and
 * enables notifications. The resulting descriptor write sends the first command, chosen by
 * targetCmd. Notification chunks are joined into packets by handleBLEData, and each packet's
 * command code picks a reply or a listener call; stopScanAndReleaseAllGattExcept ends a round,
 * keeping one address as current or dropping all.
 */
package mira.fertilitytracker.android_us.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.youth.banner.util.LogUtils;
import com.syteto.commonlib.util.ExcutorPoolThreadUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.UploadDataRequestBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.message.MessageEvent2;
import mira.fertilitytracker.android_us.message.MessageEvent3;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙相关的全局工具类
 */
public final class BluetoothUtil {
    /**
     * Request code passed to requestPermissions below; Android hands it back in the activity's
     * permission result.
     */
    public static final int REQUEST_COARSE_LOCATION = 0;
    /**
     * Request code for the enable-Bluetooth intent started by the dialog's confirm button; the
     * result returns to the activity with this code.
     */
    public static final int REQUEST_ENABLE_BT = 1001;
    /**
     * Values stored in MiraCache.miraConnectState; this class itself assigns only the unconnected
     * value, when every connection is dropped.
     */
    public static int MIRA_CONNECT_STATE_CONNECTED = 1;
    public static int MIRA_CONNECT_STATE_UNCONNECTED = 2;
    public static final String MIRA_CONNECT_STATE_KEY = "miraConnectState";
    /**
     * Compared case-insensitively with each discovered characteristic's UUID string; the first
     * carries incoming data through notifications, the second is where commands are written.
     */
    private static final String NOTIFY_CHARACTERISTIC_UUID = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String WRITE_CHARACTERISTIC_UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * Receives command, discovery and disconnect events; every call site checks it for null first.
     */
    public static BluetoothUtilInterface bluetoothUtilInterface;
    /**
     * One entry per device address, holding "device", "spScaningState", "targetCmd", "gatt",
     * "nofityCharacteristic", "writeCharacteristic" and "nofityEnabled". Only the scan callback
     * adds entries, and only stopScanAndReleaseAllGattExcept removes them.
     */
    private static Map<String, Map<String, Object>> bluetoothDeviceMap = Collections.synchronizedMap(new HashMap<>());
    private static Dialog mBTDialog;
    /**
     * Set by stopScanAndReleaseAllGattExcept to the address kept, or to "dropAll"; null before the
     * first stop, so getCurrentGatt returns null until then.
     */
    private static String currentMiraAddressKey;
    /**
     * Buffer handleBLEData is filling; null means no start packet has been seen.
     * onCharacteristicChanged swaps each device's own buffer in and out of this field.
     */
    private static StringBuilder bleData;
    /**
     * Keeps each address's partial packet between notifications, so chunks from two devices never
     * land in one buffer.
     */
    private static final Map<String, StringBuilder> bleDataByAddress = new HashMap<>();
    /**
     * Single packet-assembly timeout shared by all devices; a new start packet cancels and
     * replaces it.
     */
    private static Timer timer;
    private static BluetoothAdapter mBluetoothAdapter;
    // 搜索设备回调接口
    private static BluetoothAdapter.LeScanCallback callback;
    private static String targetCmd; //这个属性作为指令集标识，代表这一轮搜索的时候需要用哪个指令集
    /**
     * beginScanMira clears this flag and stopScanAndReleaseAllGattExcept sets it; connect reads it
     * right after a link succeeds.
     */
    private static boolean isStopScanning = false; //标识当前是否是取消搜索状态，如果出现这种状态，需要主动断开蓝牙链接以确保省电，减少消耗

    /**
     * Looks up the gatt stored for the kept address. It returns null before any stop call, after
     * "dropAll" (that key has no entry), or when the kept entry never received a gatt.
     */
    public static BluetoothGatt getCurrentGatt() {
        if (currentMiraAddressKey != null && bluetoothDeviceMap.get(currentMiraAddressKey) != null) {
            return (BluetoothGatt) bluetoothDeviceMap.get(currentMiraAddressKey).get("gatt");
        } else {
            LogUtils.d("bluetoothDeviceMap.get(currentMiraAddressKey) :" + currentMiraAddressKey + " is null");
            return null;
        }
    }

    /**
     * The scan callback copies this value into each device entry when the device is first seen, so
     * later calls affect only devices found afterwards.
     */
    public static void setTargetCmd(String targetCmd) {
        BluetoothUtil.targetCmd = targetCmd;
    }


    /**
     * Same lookup as getCurrentGatt, but for the write characteristic; this is null until
     * onServicesDiscovered has found it on the kept device.
     */
    public static BluetoothGattCharacteristic getCurrentWriteChracteristic() {
        if(bluetoothDeviceMap.get(currentMiraAddressKey)==null){
            return null;
        }
        if (bluetoothDeviceMap.get(currentMiraAddressKey).get("writeCharacteristic") == null) {
            return null;
        } else {
            return (BluetoothGattCharacteristic) bluetoothDeviceMap.get(currentMiraAddressKey).get("writeCharacteristic");
        }
    }

    /**
     * 检测是否获取了定位权限(蓝牙也需定位权限)，没有这个权限不能使用蓝牙(调用蓝牙设备扫描回调接口需要定位权限)
     */
    public static void checkBluetoothRelatedPermissionAndBeginScanWithCommand(Activity activity, String targetCmd) {
        // The command is stored first, so it is set even when this call ends at the permission
        // request instead of scanning.
        BluetoothUtil.targetCmd = targetCmd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // 检查是否已经授权，若未，则弹出授权窗口
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Its return value is not used; the request below is made in either case.
                ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
                // Coarse and fine location are requested together. No scan starts on this path;
                // the answer arrives in the activity's permission result with
                // REQUEST_COARSE_LOCATION.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_COARSE_LOCATION);

            } else {
                // Android版本大于等于6.0 且 已授权， 可以开始扫描
                beginScanMira(activity);
            }
        } else {
            // Android版本小于6.0， 可以开始扫描
            beginScanMira(activity);
        }
    }


    /**
     * 开始扫描Mira设备，蓝牙未打开时提示用户打开
     */
    public static void beginScanMira(Activity activity) {
        LogToFileUtils.write("---------- beginScanMira in BluetoothUtil");
        Log.i("rowan", "beginScanMira: 111");
        // Cleared so that connect keeps the links made during this new scan.
        isStopScanning = false;
        // 获取蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is null on hardware without Bluetooth; that case is treated like Bluetooth
        // being off.
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // 检查设备是否支持蓝牙且已打开
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.i("rowan", "beginScanMira: mBluetoothAdapter not enabled");
            // 若未打开，则请求打开蓝牙
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is kept in mBTDialog so either button can dismiss it; both
                    // buttons then clear the field.
                    mBTDialog = DialogUtils.promptChooseDialog(activity, "",
                            activity.getResources().getString(R.string.blueTurnoff), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.tv_cancel:
                                            if (mBTDialog != null) {
                                                mBTDialog.dismiss();
                                                mBTDialog = null;
                                            }
                                            break;
                                        case R.id.tv_confirm:
                                            if (mBTDialog != null) {
                                                mBTDialog.dismiss();
                                                mBTDialog = null;
                                            }
                                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            // Scanning does not start here; the enable result goes
                                            // to the activity under REQUEST_ENABLE_BT.
                                            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                                            break;
                                    }
                                }
                            }, false);
                }
            });
        } else {
            // The callback is stored in a field because stopScanAndReleaseAllGattExcept stops the
            // scan through this same reference.
            callback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    // Only devices whose advertised name contains one of the two strings are
                    // considered; unnamed devices are skipped.
                    if (device != null && device.getName() != null && (device.getName().contains("EVA3000") || device.getName().contains("Mira-Analyzer")) ) {
                        // Repeated advertisements from a known address are ignored, so each device
                        // gets one connect per round. The entry lasts until
                        // stopScanAndReleaseAllGattExcept removes it.
                        if (bluetoothDeviceMap.get(device.getAddress()) == null) {
                            Map deviceMap = new HashMap();
                            deviceMap.put("device", device);
                            deviceMap.put("spScaningState", "Scaning");
                            // The command is captured here; sendFirstCmd and the A4 check in
                            // onCharacteristicChanged read it back for this device.
                            deviceMap.put("targetCmd", targetCmd);
                            bluetoothDeviceMap.put(device.getAddress(), deviceMap);
                            // The entry exists before connect runs, because connect closes the
                            // gatt and returns false when no entry is found.
                            connect(device);
                        }
                    }
                }
            };
            mBluetoothAdapter.startLeScan(callback);
        }
    }

	/**
	 * One callback instance serves every connection; each method finds its device's state through
	 * gatt.getDevice().getAddress().
	 */
	public static final BluetoothGattCallback mGattCallback;
    static {
	    mGattCallback = new BluetoothGattCallback() {
            // 写特征后的检查次数，所有写回调共用
            int writeCount = 0;
            // Number of timer ticks after which a write's status is checked.
            final int MAX_TIME = 5;

            // 回调函数，当连接状态发生变化(如成功连接到蓝牙)时调用
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The discovery result arrives later in onServicesDiscovered.
                    gatt.discoverServices();
                    // A plain string event that the UI listens for to refresh its connection
                    // state.
                    EventBus.getDefault().post("STATE_CHANGES");
                    Log.i("rowan", "onConnectionStateChange: .newState == BluetoothGatt.STATE_CONNECTED");
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Only the loss of the kept device is reported to the listener; other dropped
                    // links are just closed.
                    if (gatt == getCurrentGatt() && bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.deviceDisconnected();
                    }
                    // The map entry and its gatt reference stay in place until
                    // stopScanAndReleaseAllGattExcept removes them.
                    gatt.disconnect();
                    gatt.close();
                    Log.i("rowan", "onConnectionStateChange: .newState == BluetoothGatt.STATE_DISCONNECTED");
                    EventBus.getDefault().post("STATE_CHANGES");
                }
            }

            // 回调函数，发现服务端的服务时调用，即成功连接到蓝牙，已获取对方的服务
            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
                Log.i("rowan", "onServicesDiscovered: 1 ");
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    LogToFileUtils.write("onServicesDiscovered: " + gatt.getDevice().getAddress());
                    Log.i("rowan", "onServicesDiscovered: 2 ");
                    // 获取所有的服务
                    List<BluetoothGattService> gattServices = gatt.getServices();
                    // Every service is searched, because the two characteristics are matched by
                    // UUID alone, whatever service holds them.
                    for (BluetoothGattService gattService : gattServices) {
                        // 获得当前服务所有特征
                        final List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                            String uuid = gattCharacteristic.getUuid().toString();
                            LogToFileUtils.write("Characteristic for device: " + gatt.getDevice().getAddress() + " ," + uuid + "， " + Integer.toHexString(gattCharacteristic.getProperties()));
                            //1,通知特征
                            if (uuid.equalsIgnoreCase(NOTIFY_CHARACTERISTIC_UUID)) {   //使能通知特征回调能力
                                // The property check is only logged; notifications are enabled
                                // whatever the result.
                                int result = gattCharacteristic
                                        .getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY;
                                if (result <= 0)
                                    LogToFileUtils.write("error: NOTIFY_CHARACTERISTIC_UUID result unexpected!");

                                LogToFileUtils.write("Notify characteristic found: " + gatt.getDevice().getAddress() + " ," + uuid + "， " + Integer.toHexString(gattCharacteristic.getProperties()));
                                bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("gatt", gatt);
                                bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("nofityCharacteristic", gattCharacteristic);

                                // Enabling starts a descriptor write, and onDescriptorWrite then
                                // sends the first command for this device.
                                enableNotification(gatt);
                            } else if (uuid.equalsIgnoreCase(WRITE_CHARACTERISTIC_UUID)) {
                                LogToFileUtils.write("Write characteristic found: " + gatt.getDevice().getAddress() + " ," + uuid);
                                bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("writeCharacteristic", gattCharacteristic);
                                String  targetCmd = (String) bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("targetCmd");
                            }
                        }
                    }

                } else {
                    LogToFileUtils.write("onServicesDiscovered Exception: " + gatt.getDevice().getAddress() + "---->" + status);
                    Log.i("rowan", "onServicesDiscovered: 3 ");
                }
            }


            // Returns the first characteristic with the given UUID that supports notify. If none
            // does, it returns the first with that UUID that supports indicate, and null when
            // neither exists. For example, a matching characteristic that only indicates is still
            // returned, through the second loop.
            private BluetoothGattCharacteristic findNotifyCharacteristic(BluetoothGattService gattService,UUID characteristicUuid)
        {
            final List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            BluetoothGattCharacteristic response = null;
            // Loops through available GATT Characteristics, finds notify chars.
            for(BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics)
            {
                // Gets the characteristic UUID
                if((gattCharacteristic.getProperties() &
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        && characteristicUuid.equals(gattCharacteristic.getUuid()))
                {
                    response = gattCharacteristic;
                    break;
                }
            }
            if(response == null) {
                for(BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    // Gets the characteristic UUID
                    if((gattCharacteristic.getProperties() &
                            BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                            && characteristicUuid.equals(gattCharacteristic.getUuid())) {
                        response = gattCharacteristic;
                        break;
                    }
                }
            }
            return response;
        }
            // 回调函数，读取特征(characteristic)时调用
            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                LogToFileUtils.write("onCharacteristicRead: " + gatt.getDevice().getAddress());
            }

            // 回调函数， 当特征(characteristic)的数据发生变化时，会调用回调函数，即需要接收到蓝牙数据时调用的函数。
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                Log.i("rowan", "onCharacteristicChanged: ");
                LogToFileUtils.write("onCharacteristicChanged: " + gatt.getDevice().getAddress());
                final Map map;
                // Under one lock, the shared bleData is loaded with this address's buffer,
                // handleBLEData works on it, and the updated buffer is stored back. Notifications
                // from two devices therefore cannot interleave their chunks.
                synchronized (bleDataByAddress) {
                    bleData = bleDataByAddress.get(gatt.getDevice().getAddress());
                    // A map is returned only when a packet is complete; handleBLEData then sets
                    // bleData to null, so this address's stored buffer becomes empty.
                    map = handleBLEData(characteristic.getValue());
                    bleDataByAddress.put(gatt.getDevice().getAddress(), bleData);
                }
                Log.i("rowan", "onCharacteristicChanged: 1"+map);
                if (map != null) {
                    Log.i("rowan", "onCharacteristicChanged: 2" + map.get("cmd"));
                    LogToFileUtils.write("map not null, recied cmd: " + map.get("cmd"));
                    // An A4 packet is answered at once with A4 unless this device's round targets
                    // 90.
                    if (map.get("cmd").equals("A4") && !"90".equals(bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("targetCmd"))) { //收到A4指令，立即回传A4指令
                        LogToFileUtils.write("before send A4 command to device");
                        Log.i("rowan", "onCharacteristicChanged: 3"+map.get("cmd"));
                        BluetoothCommandUtil.sendA4Cmd(gatt,(BluetoothGattCharacteristic) bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("writeCharacteristic"));
                        if (bluetoothUtilInterface != null) {
                            bluetoothUtilInterface.cmdA4Recived();
                        }
                    }

                    // Any A4, in any round, makes this device the kept one and disconnects every
                    // other device.
                    if(map.get("cmd").equals("A4")){
                        Log.i("rowan", "onCharacteristicChanged: 4"+map.get("cmd"));
                        stopScanAndReleaseAllGattExcept(gatt.getDevice().getAddress());
                    }
                    // A 90 packet also keeps only this device before the listener is told.
                    if (map.get("cmd").equals("90")) {
                        Log.i("rowan", "onCharacteristicChanged: 5"+map.get("cmd"));

                        stopScanAndReleaseAllGattExcept(gatt.getDevice().getAddress());
                        if (bluetoothUtilInterface != null) {
                            bluetoothUtilInterface.cmd90Recived();
                        }
                    }else if(map.get("cmd").equals("92")){
                        Log.i("rowan", "onCharacteristicChanged: 6"+map.get("cmd"));

                        if(bluetoothUtilInterface!=null){
                            // The parsed upload data comes from the "92Data" key of the converted
                            // packet.
                            bluetoothUtilInterface.cmd92Recived((UploadDataRequestBean) map.get("92Data"));
                        }
                    }
                }
            }

            // 回调函数，当向Characteristic写数据时调用,即发送数据到蓝牙设备
            @Override
            public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                characteristic.getValue();
                Log.i("rowan", "onCharacteristicWrite: status = "+status);
                // A new single-thread pool is created for every write. It ticks at 1 s and then
                // every 2 s. On each fifth tick, counted across all tasks through the shared
                // writeCount, this write's status is checked. The task then stops, after posting
                // the error event if the status failed. For a single task, the fifth tick comes at 9
                // s.
                final ScheduledThreadPoolExecutor btWriteTask = ExcutorPoolThreadUtils.newScheduledThreadPool(1);
                btWriteTask.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (BluetoothUtil.class) {
                            writeCount++;
                            if (writeCount == MAX_TIME) {
                                writeCount = 0;
                                if (status != BluetoothGatt.GATT_SUCCESS) {
                                    EventBus.getDefault().post(new MessageEvent3("Bluetooth write exception, you should try to reopen your app"));
                                }
                                btWriteTask.shutdown();
                            }
                        }
                    }
                }, 1, 2, TimeUnit.SECONDS);
                //先确保通知已使能
                enableNotification(gatt);

                // Characters 10 and 11 of the written value's hex string pick the next step. After
                // A4 the 90 command is sent, after 93 the 92 command is sent, and after A8 every
                // connection is dropped. Any other code has no follow-up.
                if (ByteUtil.toRAWHexString(characteristic.getValue()).substring(10,12).equals("A4")) {
                    Log.i("rowan", "onCharacteristicWrite: 1A4");
                    BluetoothCommandUtil.send90Cmd(gatt,characteristic);
                } else if(ByteUtil.toRAWHexString(characteristic.getValue()).substring(10,12).equals("93")) {
                    Log.i("rowan", "onCharacteristicWrite: 293");

                    BluetoothCommandUtil.send92Cmd();
                } else if(ByteUtil.toRAWHexString(characteristic.getValue()).substring(10,12).equals("A8")) {
                    Log.i("rowan", "onCharacteristicWrite: 3A8");
                    BluetoothUtil.stopScanAndReleaseAllGattExcept("dropAll");
                }

            }

            // Does work only on the first successful call per address. Once any descriptor write
            // is accepted, "nofityEnabled" is set, and later calls, such as the one after every
            // write, return false without writing. If every write is refused, the flag stays unset
            // and the next call tries again.
            public boolean enableNotification(BluetoothGatt gatt) {
                Log.i("rowan", "enableNotification: 1");
                boolean enabled = false;
                if (bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("nofityEnabled") == null) {
                    Log.i("rowan", "enableNotification: 2");
                    BluetoothGattCharacteristic nofityCharacteristic = (BluetoothGattCharacteristic) bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("nofityCharacteristic");
                    // 首先，调用setCharacteristicNotification方法在本地启用通知:
                    gatt.setCharacteristicNotification(nofityCharacteristic, true);
                    // 然后，将每个BluetoothGattDescriptor的值设置为ENABLE_NOTIFICATION_VALUE
                    for (final BluetoothGattDescriptor dp : nofityCharacteristic.getDescriptors()) {
                        // The notification value is written to every descriptor of the
                        // characteristic, not to one chosen descriptor.
                        boolean setResult = dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        Log.i("rowan", "enableNotification: 3 setResult = "+setResult);

                        // 最后，用setValue（）方法设置的值，调用writeDescriptor方法，将其写入远程设备:
                        boolean result2 =  gatt.writeDescriptor(dp);
                        LogToFileUtils.write("onCharacteristicWrite: BluetoothGattDescriptor : " + dp.getUuid() + ", set result: " + setResult + ", writeDescriptor:" + result2);
                        if (result2) {
                            Log.i("rowan", "enableNotification: 4 result2 = "+result2);
                            bluetoothDeviceMap.get(gatt.getDevice().getAddress()).put("nofityEnabled", true);
                            enabled = true;
                        }
                    }

                }
                return enabled;
            }


            // Called from each onDescriptorWrite. It picks the opening command from the device's
            // stored target. A3 sends A3 and reports discovery, 90 sends 90, and 91 sends 91. Any
            // other target sends nothing.
            private void sendFirstCmd(BluetoothGatt gatt) {
                Log.i("rowan", "sendFirstCmd: "+gatt);
                BluetoothGattCharacteristic dataCharacteristic = (BluetoothGattCharacteristic) bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("writeCharacteristic");
                String target = (String) bluetoothDeviceMap.get(gatt.getDevice().getAddress()).get("targetCmd");
                Log.i("rowan", "sendFirstCmd: target = "+target);

                if (target.equals("A3")) {
                    Log.i("rowan", "sendFirstCmd1  A3: target = "+target);
                    BluetoothCommandUtil.sendA3Cmd(gatt,dataCharacteristic);
                    if (bluetoothUtilInterface != null) {
                        bluetoothUtilInterface.deviceDiscovered();
                    }
                }else  if (target.equals("90")) {
                    Log.i("rowan", "sendFirstCmd 90: target = "+target);
                    BluetoothCommandUtil.send90Cmd(gatt,dataCharacteristic);
                }else if (target.equals("91")) {
                    Log.i("rowan", "sendFirstCmd 91: target = "+target);
                    BluetoothCommandUtil.send91Cmd();
                }
            }

            // 回调函数，当读取设备Descriptor时调用
            @Override
            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
                LogToFileUtils.write("onDescriptorRead status: " + status);
            }


            // 回调函数，当向Descriptor中写数据时触发
            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                          int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                LogToFileUtils.write("onDescriptorWrite status: " + status);
                Log.i("rowan", "onDescriptorWrite: " + gatt);
                //写入通知描述符后发送第一个命令给Mira
                sendFirstCmd(gatt);
            }
        };

    }
    /**
     * 连接蓝牙设备，并记录其Gatt
     */
    public static synchronized boolean connect(final BluetoothDevice device) {
        BluetoothGatt mBluetoothGatt = null;
        // From Android M on, the LE transport is requested explicitly; older versions use
        // connectGatt's default transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = device.connectGatt(null, false, mGattCallback,
                    BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = device.connectGatt(null, false, mGattCallback);
        }

        if (mBluetoothGatt != null) {
            // If connect() returns false, the new gatt is closed and the method reports failure.
            if (mBluetoothGatt.connect()) {
                if (isStopScanning) {// 如果在连接的同时接收到了取消请求，则主动断开蓝牙链接，进一步确保省电
                    mBluetoothGatt.disconnect();
                    mBluetoothGatt.close();
                }
                // The entry can be removed by a stop call between the scan callback and this
                // point; the fresh gatt is then closed and false is returned.
                if (bluetoothDeviceMap.get(device.getAddress()) != null) {
                    bluetoothDeviceMap.get(device.getAddress()).put("gatt", mBluetoothGatt);
                } else {
                    mBluetoothGatt.close();
                    return false;
                }
            } else {
                mBluetoothGatt.close();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * 接受到蓝牙数据后进行数据包简单校验，且避免处理不完整数据包，处理有效数据包
     */
    private static Map handleBLEData(byte[] data) {
        String hexString = ByteUtil.toRAWHexString(data);
        Log.i("rowan", "handleBLEData: hexString = " + hexString);
        LogToFileUtils.write("handleBLEData: " + hexString);
        Log.i("rowan", "handleBLEData: ByteUtil.checkIsStartPack(hexString) = " + ByteUtil.checkIsStartPack(hexString));
        // A start packet, as judged by ByteUtil.checkIsStartPack, drops any partial buffer and
        // restarts the timeout.
        if (ByteUtil.checkIsStartPack(hexString)) {
            LogToFileUtils.write("start package find: " + hexString);
            bleData = new StringBuilder();
            if (timer != null) {
                timer.cancel();
            }
            // If bleData is still non-null when the 5000 ms delay ends, an error event is posted.
            // The task reads the shared field as it stands at that moment.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (bleData != null) {
                        EventBus.getDefault().post(new MessageEvent2("Bluetooth transfer exception, you should try to reopen your app"));
                    }
                }
            }, 5 * 1000);
        }
        // A chunk that arrives before any start packet is dropped, and null is returned.
        if (bleData == null) {
            return null;
        }
        if (!Utils.isEmpty(hexString)) {
            bleData.append(hexString);
        }

        // The whole string gathered so far is checked. For example, with a start chunk followed by
        // two more chunks, the first two calls return null and the third returns the converted map
        // once the packet tests complete.
        if (ByteUtil.checkIsPackageComplete(bleData.toString())) {
            LogToFileUtils.write("complete data transfered: " + bleData.toString());
            // Another device's finished packet may already have cancelled and cleared the timer.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            String bleDataCopy = bleData.toString();
            // Clearing the buffer marks the packet as done, so the next chunk must be a new start
            // packet; onCharacteristicChanged then stores null for this address.
            bleData = null;  //请不要删除
            return ByteUtil.convertData(bleDataCopy);
        }
        return null;
    }
    /**
     * 停止搜索时释放所有Gatt联接，包括已断开的联接
     */
    public synchronized static void stopScanAndReleaseAllGattExcept(final String keepKey) {
        // From here on the kept address is the current device for getCurrentGatt and
        // getCurrentWriteChracteristic; "dropAll" matches no entry.
        currentMiraAddressKey = keepKey;
        // With this set, connect closes any gatt that finishes connecting after the stop.
        isStopScanning = true;
        if(keepKey.equals("dropAll")) { //断开所有连接时，更新mira连接状态并通知界面刷新
			Log.i("rowan", "stopScanAndReleaseAllGattExcept: keepKey = "+keepKey);
			MiraCache.miraConnectState = MIRA_CONNECT_STATE_UNCONNECTED;
            EventBus.getDefault().post("STATE_CHANGES");//通知界面刷新
        }
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(callback);
        }
        // Iterating over a synchronized map's key set requires holding the map's own lock, as
        // Collections.synchronizedMap specifies.
        synchronized (bluetoothDeviceMap) {
            Iterator<String> it = bluetoothDeviceMap.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Log.i("rowan", "stopScanAndReleaseAllGattExcept: key = "+key);
                Log.i("rowan", "stopScanAndReleaseAllGattExcept: keepKey = "+keepKey);
                // Example: entries A, B and C with keepKey B; A and C are disconnected, closed and
                // removed, while B stays and becomes current. With "dropAll", all three are
                // removed.
                if (keepKey.equals("dropAll") || !key.equals(keepKey)) {
                    BluetoothGatt gatt = (BluetoothGatt) bluetoothDeviceMap.get(key).get("gatt");
                    if (gatt != null) {
                        gatt.disconnect();
                        gatt.close();
                    }
                    // Removing through the iterator deletes the entry from bluetoothDeviceMap
                    // itself, with no error from the ongoing iteration.
                    it.remove();
                    Log.i("rowan", "stopScanAndReleaseAllGattExcept: stop and release :" + key);

                }
            }
        }
    }

    /**
     * Checks only that the kept entry holds a gatt reference; it does not query the live link
     * state.
     */
    public static boolean isBTConnected() {
        return getCurrentGatt() != null;
    }
}

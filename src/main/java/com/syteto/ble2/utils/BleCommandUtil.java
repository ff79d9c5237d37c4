/*
 * Builds command frames and writes them to a device's write characteristic over GATT. Each frame
 * is A5 00 00 D0 E0, a command byte, a two-byte payload length, the payload, two check bytes and a
 * final 5A. Most commands compute a CRC-16 into the check bytes, while 91 sends fixed ones. The
 * BleManager overloads fetch the current gatt and characteristic and either delegate or build the
 * frame inline. Every send path sleeps before it sets the value and starts the write. User id and
 * bound device come from user info stored in MMKV under "userInfor", and exceptions are caught and
 * printed.
 */
package com.syteto.ble2.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.syteto.ble2.BleManager;
import com.syteto.uilib.bean.GLoginInforBeen;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

public class BleCommandUtil {
    //向设备发送A3指令 查询mac地址；
    public static void sendA3Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        // Iterates over a copy of the manager's address keys, so changes to that collection during
        // the sleeps don't disturb the loop. Each address with a gatt and characteristic gets its
        // own 200 ms sleep and write, so n devices take at least n × 200 ms.
        for (String tempAddrss : new ArrayList<>(bleManager.getCurrentMiraAddressKeyForA3())) {
            BluetoothGatt bluetoothGatt = bleManager.getCurrentGattForA3(tempAddrss);
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristicForA3(tempAddrss);

            //发送指令
            sendA3Cmd(bluetoothGatt, bluetoothGattCharacteristic);
        }

    }

    /**
     * Sends A3 to one device. The 14-byte payload (length 000E) is 8 user-id bytes, 4 time bytes
     * and 2 time-zone bytes: 8 + 4 + 2 = 14.
     */
    public static void sendA3Cmd(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        try {
            // Blocks the calling thread for 200 ms. An interrupt ends the wait early and is
            // swallowed, and catching InterruptedException also clears the thread's interrupt
            // status.
            Thread.sleep(200);
        } catch (Exception e) {

        }
        try {
            //app->设备A3指令 查询设备mac地址；
            long time = new Date().getTime() / 1000;//秒
            // Whole hours of the offset at that time, daylight saving included. Integer division
            // drops the fraction toward zero: +5:30 gives 5 and -3:30 gives -3.
            int time_Zone = TimeZone.getDefault().getOffset(time * 1000) / 3600 / 1000;
            byte[] time_Zone_byte = ByteUtil.intToByteArray2(time_Zone);

            byte[] time_bytes = ByteUtil.longToBytes(time);
            // Null makes getUserIDForDevice read the stored user info. If none is stored, the
            // resulting exception is caught below and nothing is written.
            String tempUserIDForDevice = getUserIDForDevice(null);
            // getBytes uses the platform default charset; only the first 8 bytes go into the
            // frame, so a longer id is cut off.
            byte[] userInfor = tempUserIDForDevice.getBytes();
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0xA3, 0x00, 0x0E, //A5 0000 D0E0 A3 000E
                    userInfor[0], userInfor[1], userInfor[2], userInfor[3], userInfor[4], userInfor[5], userInfor[6], userInfor[7], //用户id+固定格式 8个字节
                    time_bytes[0], time_bytes[1], time_bytes[2], time_bytes[3], time_Zone_byte[0], time_Zone_byte[1], //时间戳4个字节+时区2个字节
                    (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            // The CRC-16 covers every byte before the last three, header included, and its two
            // bytes then replace the pair just before the trailing 5A.
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];
            bluetoothGattCharacteristic.setValue(byte1);
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //向设备发送A4指令 开启执行之后数据上传；
    public static void sendA4Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        // Unlike A3, which loops over every address registered for A3, A4 goes only to the
        // manager's current gatt.
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();

        //发送指令
        sendA4Cmd(bluetoothGatt, bluetoothGattCharacteristic);
    }

    /**
     * Builds the same frame as A3 under command A4, with one more payload byte 01, so the length
     * is 000F = 15.
     */
    public static void sendA4Cmd(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        //延迟距离
        try {
            Thread.sleep(200);
        } catch (Exception e) {

        }
        try {
            long time = new Date().getTime() / 1000;//秒
            int time_Zone = TimeZone.getDefault().getOffset(time * 1000) / 3600 / 1000;
            byte[] time_Zone_byte = ByteUtil.intToByteArray2(time_Zone);

            byte[] time_bytes = ByteUtil.longToBytes(time);
            String tempUserIDForDevice = getUserIDForDevice(null);
            byte[] userInfor = tempUserIDForDevice.getBytes();
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0xA4, 0x00, 0x0F, //A5 0000 D0E0 A4 000F
                    userInfor[0], userInfor[1], userInfor[2], userInfor[3], userInfor[4], userInfor[5], userInfor[6], userInfor[7], //用户id+固定格式 8个字节
                    time_bytes[0], time_bytes[1], time_bytes[2], time_bytes[3], time_Zone_byte[0], time_Zone_byte[1], //时间戳4个字节+时区2个字节
                    (byte) 0x01, (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * gLoginInforBeen is the user info as stored when the unbind began: the unbinding screen clears the stored
     * bound device right after asking for A8, before this runs on the command thread.
     */
    public static void sendA8Cmd(BleManager bleManager, GLoginInforBeen gLoginInforBeen) {
        if (bleManager == null) {
            return;
        }
        // A8 is sent only when the user info has a bound device.
        if (gLoginInforBeen == null || TextUtils.isEmpty(gLoginInforBeen.getBindDevice())) {
            return;
        }
        //延迟距离
        try {
            Thread.sleep(200);
        } catch (Exception e) {

        }
        try {
            // The gatt and characteristic are read after the sleep, so they reflect the manager's
            // state at send time, not at call time.
            BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();
            long time = new Date().getTime() / 1000;//秒
            int time_Zone = TimeZone.getDefault().getRawOffset() / 3600 / 1000;
            byte[] time_Zone_byte = ByteUtil.intToByteArray2(time_Zone);

            byte[] time_bytes = ByteUtil.longToBytes(time);
            String tempUserIDForDevice = getUserIDForDevice(gLoginInforBeen);
            byte[] userInfor = tempUserIDForDevice.getBytes();
            // The payload is the single byte 01 (length 0001), which makes a 12-byte frame.
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0xA8, 0x00, 0x01, //A5 0000 D0E0 A8 0001
                    0x01,//A5 0000 D0E0 A8 0001 01
                    (byte) 0x95, (byte) 0xBE, 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                // A started write is released by BleManager once it completes (onCharacteristicWrite);
                // a write that did not start is released here, as by the catch below. A null gatt
                // skips both the write and the release.
                if (!bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic)) {
                    bleManager.stopScanAndReleaseAllGattExcept1("dropAll");
                }
            }
        } catch (Exception exception) {
            bleManager.stopScanAndReleaseAllGattExcept1("dropAll");
            exception.printStackTrace();
        }
    }

    public static void send90Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();
        //发送指令
        send90Cmd(bluetoothGatt, bluetoothGattCharacteristic);
    }

    /**
     * Payload of 27 bytes (001B): 8 user-id bytes, the bytes 01 02 03 04, a 00 byte, 4 time bytes,
     * 2 time-zone bytes and 8 bytes decoded from the bound device string; 8 + 4 + 1 + 4 + 2 + 8 =
     * 27.
     */
    public static void send90Cmd(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        // Stored user info is read fresh on each call, so the bound device at send time decides
        // whether 90 goes out; the 200 ms wait happens only after this check passes.
        GLoginInforBeen gLoginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
        if (gLoginInforBeen == null || TextUtils.isEmpty(gLoginInforBeen.getBindDevice())) {
            return;
        }
        try {
            Thread.sleep(200);
        } catch (Exception e) {

        }
        try {
            long time = new Date().getTime() / 1000;//秒
            int time_Zone = TimeZone.getDefault().getOffset(time * 1000) / 3600 / 1000;
            byte[] time_Zone_byte = ByteUtil.intToByteArray2(time_Zone);

            byte[] time_bytes = ByteUtil.longToBytes(time);
            String tempUserIDForDevice = getUserIDForDevice(gLoginInforBeen);
            byte[] userInfor = tempUserIDForDevice.getBytes();
            // The bound device string must decode to at least 8 bytes. A shorter result throws
            // while the frame is built; the catch prints it and nothing is written.
            byte[] macAddress = ByteUtil.hexStringToByteArray(gLoginInforBeen.getBindDevice());
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x90, 0x00, 0x1B, //A5 0000 D0E0 90 001B
                    userInfor[0], userInfor[1], userInfor[2], userInfor[3], userInfor[4], userInfor[5], userInfor[6], userInfor[7], //用户id+固定格式 8个字节
                    (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04,
                    0x00, time_bytes[0], time_bytes[1], time_bytes[2], time_bytes[3], time_Zone_byte[0], time_Zone_byte[1],
                    macAddress[0], macAddress[1], macAddress[2], macAddress[3], macAddress[4], macAddress[5], macAddress[6], macAddress[7],
                    (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];
            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void send91Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();

        //发送指令
        send91Cmd(bluetoothGatt, bluetoothGattCharacteristic);
    }

    /**
     * Sends 91 under the same bound-device check as 90. The frame has no payload (length 0000),
     * and its two check bytes are sent as written rather than computed.
     */
    public static void send91Cmd(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        GLoginInforBeen gLoginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
        if (gLoginInforBeen == null || TextUtils.isEmpty(gLoginInforBeen.getBindDevice())) {
            return;
        }
        try {
            Thread.sleep(200);
        } catch (Exception e) {

        }
        try {
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x91, 0x00, 0x00,//无内容
                    (byte) 0xB3, (byte) 0x2D, (byte) 0x5A};

            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Takes the fixed 300 ms variant, not the random-delay one.
     */
    public static void send92Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();
        //发送指令
        send92Cmd(bluetoothGatt, bluetoothGattCharacteristic);
    }

    public static void send92CmdRandomDelay(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        try {
            //随机延迟0-950ms，另外固定基础延迟1s
            int nextInt = new Random().nextInt(20);
            // nextInt(20) × 1000 / 20 is a step of 50 ms, so the total is 1000 to 1950 ms; nextInt
            // 7 gives 7 × 1000 / 20 + 1000 = 1350 ms.
            Thread.sleep(nextInt * 1000L / 20 + 1000);
        } catch (Exception e) {

        }
        //发送指令
        action92Cmd(bluetoothGatt, bluetoothGattCharacteristic);
    }


    public static void send92Cmd(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        try {
            //固定延迟300ms
            Thread.sleep(300);
        } catch (Exception e) {

        }
        action92Cmd(bluetoothGatt, bluetoothGattCharacteristic);
    }

    /**
     * Shared by both 92 senders. It builds a 4-byte payload (0004) from the cached upload time in
     * seconds, or four zero bytes when no time is cached.
     */
    private static void action92Cmd(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        //发送时间戳
        try {
            byte[] time_bytes;
            if (MiraTimeCache.getUpLoadTime() == null || StringUtils.null2Length0(MiraTimeCache.getUpLoadTime()).length() == 0) {
                time_bytes = new byte[]{0, 0, 0, 0};
            } else {
                // The cached value is parsed as milliseconds and divided by 1000, so
                // "1234567890123" becomes 1234567890. A non-numeric value throws
                // NumberFormatException, which is caught below, and nothing is sent.
                time_bytes = ByteUtil.longToBytes(Long.parseLong(MiraTimeCache.getUpLoadTime()) / 1000);
            }
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x92, 0x00, 0x04,
                    time_bytes[0], time_bytes[1], time_bytes[2], time_bytes[3],//Unix时间戳
                    (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];

            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Unlike the delegating senders, 93, 94 and 96 read the manager's gatt and characteristic and
     * build the frame inline. 93 waits 260 ms and then sends the one-byte payload 00.
     */
    public static void send93Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();

        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        //延迟距离
        try {
            Thread.sleep(260);
        } catch (Exception e) {

        }
        try {

            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x93, 0x00, 0x01,
                    0x00,
                    (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];

            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void send94Cmd(boolean selected, BleManager bleManager) {
        //true发送1，false发送0
        if (selected) {
            send94Cmd(1, bleManager);
        } else {
            send94Cmd(0, bleManager);
        }
    }

    private static void send94Cmd(int i, BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();

        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        try {
            Thread.sleep(200);
        } catch (Exception e) {

        }
        // i is forced to 0 unless it is 1, so the payload byte is only ever 00 or 01.
        if (i != 1) {
            i = 0;
        }
        //发送采样率
        try {
            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x94, 0x00, 0x01,
                    (byte) i,//采样间隔: 0 或 1
                    (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];

            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends 96 with the one-byte payload 01 after a 200 ms wait; unlike 90 and 91, it needs no
     * stored user info.
     */
    public static void send96Cmd(BleManager bleManager) {
        if (bleManager == null) {
            return;
        }
        BluetoothGatt bluetoothGatt = bleManager.getCurrentGatt();
        BluetoothGattCharacteristic bluetoothGattCharacteristic = bleManager.getCurrentWriteChracteristic();

        if (bluetoothGatt == null || bluetoothGattCharacteristic == null) {
            return;
        }
        try {
            Thread.sleep(200);
        } catch (Exception e) {

        }
        try {

            byte[] byte1 = {(byte) 0xA5, 0x00, 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x96, 0x00, 0x01,
                    0x01,//flag=1
                    (byte) 0x95, (byte) 0xBE, (byte) 0x5A};
            int crc = ByteUtil.gen_crc16(byte1, byte1.length - 3);
            byte[] crc_byte = ByteUtil.intToByteArray2(crc);
            byte1[byte1.length - 3] = crc_byte[0];
            byte1[byte1.length - 2] = crc_byte[1];

            if (bluetoothGattCharacteristic != null) {
                bluetoothGattCharacteristic.setValue(byte1);
            }
            if (bluetoothGatt != null) {
                bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Pads the id to at least 8 characters, so 12345 becomes "12345---". A null id becomes
     * "null----" through string concatenation, and a longer id is returned whole; callers cut it
     * to 8 bytes.
     */
    private static String getUserIDForDevice(GLoginInforBeen gLoginInforBeen) {
        if (gLoginInforBeen == null) {
            // A null argument falls back to the stored user info. If that is also null, getUserId
            // throws NullPointerException to the caller.
            gLoginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
        }
        //不足8位时用"-"补齐
        StringBuilder sb = new StringBuilder("" + gLoginInforBeen.getUserId());
        while (sb.length() < 8) {
            sb.append("-");
        }
        return sb.toString();
    }
}

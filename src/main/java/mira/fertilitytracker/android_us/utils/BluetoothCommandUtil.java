/*
 * Builds framed command packets and writes them to a connected BLE device through a GATT write
 * characteristic. Each frame is the header a5 00 00 d0 e0, a command byte, a two-byte payload
 * length, the payload, a two-byte CRC16 over everything before it, and a final 5a. Each sender
 * blocks for 200 ms, builds its frame, sets it on the characteristic and calls
 * writeCharacteristic. The a3, a4 and 90 senders take the gatt and characteristic as arguments,
 * and the rest fetch the current ones from BluetoothUtil. Exceptions are caught and printed, so a
 * failed send is invisible to the caller.
 */
package mira.fertilitytracker.android_us.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.youth.banner.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import mira.fertilitytracker.android_us.base.MiraCache;

public class BluetoothCommandUtil {
    /**
     * bom 2 dev 0xa3 同步时间
     */
    public static void sendA3Cmd(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        try {
            // Sleeps the calling thread for 200 ms before every send, so these methods block. An
            // interrupt is swallowed.
            Thread.sleep(200);
        } catch (Exception e) {
        }

        try {
            byte[] requestByteArray1;

            // The current time in epoch seconds; only the first four bytes returned by
            // ByteUtil.longToBytes go into the frame.
            byte[] tempByteArray = ByteUtil.longToBytes(new Date().getTime() / 1000);
            // The offset now, daylight saving included; integer division keeps whole hours
            // only. +5:30 (19,800,000 ms) sends 5, and -3:30 sends -3.
            byte[] timeZoneByteArray = ByteUtil.intToByteArray2(TimeZone.getDefault().getOffset(new Date().getTime()) / (60 * 60 * 1000));
            // Only the first eight bytes of the padded user id are placed in the frame.
            byte[] userIdByteArray = getUserIDForDevice().getBytes();


            // Payload length 0x000e is 14: eight user-id bytes, four time bytes and two time-zone
            // bytes. The bytes 95 be are placeholders that the CRC overwrites, and 5a ends the
            // frame.
            requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0xa3, (byte) 0x00, (byte) 0x0e,
                    userIdByteArray[0], userIdByteArray[1], userIdByteArray[2], userIdByteArray[3], userIdByteArray[4], userIdByteArray[5], userIdByteArray[6], userIdByteArray[7],
                    tempByteArray[0], tempByteArray[1], tempByteArray[2], tempByteArray[3], timeZoneByteArray[0], timeZoneByteArray[1],
                    (byte) 0x95, (byte) 0xbe, 0x5a};

            // The CRC covers every byte except the last three, i.e. the header, command, length
            // and payload. Two bytes of the result then replace the 95 be placeholders.
            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            characteristic.setValue(requestByteArray1);
            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                // Sends whatever value the characteristic currently holds, which is the frame set
                // just above.
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * dev 2 bom 0xa4 同步时间
     */
    public static void sendA4Cmd(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }

        try {
            byte[] requestByteArray1;

            byte[] tempByteArray = ByteUtil.longToBytes(new Date().getTime() / 1000);
            // Same whole-hour time-zone offset as the a3 frame, including daylight saving.
            byte[] timeZoneByteArray = ByteUtil.intToByteArray2(TimeZone.getDefault().getOffset(new Date().getTime()) / (60 * 60 * 1000));
            byte[] userIdByteArray = getUserIDForDevice().getBytes();

            // This extra payload byte makes the a4 length 0x0f, one more than a3.
            byte datatype = 0x01;

            requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0xa4, (byte) 0x00, (byte) 0x0f,
                    userIdByteArray[0], userIdByteArray[1], userIdByteArray[2], userIdByteArray[3], userIdByteArray[4], userIdByteArray[5], userIdByteArray[6], userIdByteArray[7],
                    tempByteArray[0], tempByteArray[1], tempByteArray[2], tempByteArray[3], timeZoneByteArray[0], timeZoneByteArray[1],
                    datatype, (byte) 0x95, (byte) 0xbe, 0x5a};

            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * send a8 cmd
     */
    public static void sendA8Cmd() {
        // Nothing is sent unless an account exists and its bound-device string is non-empty.
        if (Utils.getAccount() == null || Utils.getAccount().getBindDevice() == null || Utils.getAccount().getBindDevice().length() <= 0) {
            return;
        }

        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }

        try {
            // Uses the connection BluetoothUtil currently holds instead of parameters. A null gatt
            // skips the write.
            BluetoothGatt gatt = BluetoothUtil.getCurrentGatt();
            BluetoothGattCharacteristic characteristic = BluetoothUtil.getCurrentWriteChracteristic();
            byte[] requestByteArray1;

            byte[] tempByteArray = ByteUtil.longToBytes(new Date().getTime() / 1000);
            // getRawOffset excludes daylight saving, unlike the getOffset used by the other
            // senders.
            byte[] timeZoneByteArray = ByteUtil.intToByteArray2(TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000));
            byte[] userIdByteArray = getUserIDForDevice().getBytes();

            // The payload is the single byte 01, matching length 0x0001.
            requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0xa8, (byte) 0x00, (byte) 0x01,
                    0x01, (byte) 0x95, (byte) 0xbe, 0x5a};

            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dev 2 bom 0x90 同步时间
     */
    public static void send90Cmd(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        Log.i("btcmd", "send90Cmd: 1");
        // Returns early under the same bound-device guard as sendA8Cmd, because the bound-device
        // string is parsed into the frame below.
        if (Utils.getAccount() == null || Utils.getAccount().getBindDevice() == null || Utils.getAccount().getBindDevice().length() <= 0) {
            Log.i("btcmd", "send90Cmd: 2");
            return;
        }

        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }

        try {


            byte[] requestByteArray1;

            byte[] tempByteArray = ByteUtil.longToBytes(new Date().getTime() / 1000);
            byte[] timeZoneByteArray = ByteUtil.intToByteArray2(TimeZone.getDefault().getOffset(new Date().getTime()) / (60 * 60 * 1000));
            byte[] userIdByteArray = getUserIDForDevice().getBytes();
            // The bound-device string is parsed as hex and its first eight bytes are sent. A
            // result shorter than eight bytes throws inside this try, is caught, and nothing is
            // written.
            byte[] bdAddressHex = ByteUtil.hexStringToByteArray(Utils.getAccount().getBindDevice());

            // The 27-byte payload (0x1b) is the eight user-id bytes, the fixed 01 02 03 04, a
            // platform byte 00, four time bytes, two time-zone bytes and eight bound-device bytes.
            requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x90,
                    (byte) 0x00, (byte) 0x1b, userIdByteArray[0], userIdByteArray[1], userIdByteArray[2],
                    userIdByteArray[3], userIdByteArray[4], userIdByteArray[5], userIdByteArray[6], userIdByteArray[7],
                    (byte) 0x01, (byte) 0x02, (byte) 0x03, (byte) 0x04,
                    (byte) 0x00, // platform,
                    tempByteArray[0], tempByteArray[1], tempByteArray[2], tempByteArray[3],
                    timeZoneByteArray[0], timeZoneByteArray[1],
                    //get bd_address from Utils.getAccount().getBindDevice()
                    bdAddressHex[0], bdAddressHex[1], bdAddressHex[2], bdAddressHex[3], bdAddressHex[4], bdAddressHex[5],
                    bdAddressHex[6], bdAddressHex[7],
                    (byte) 0x95, (byte) 0xbe, (byte) 0x5a};

            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                Log.i("btcmd", "send90Cmd: 3");
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                Log.i("btcmd", "send90Cmd: 4");
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * dev 2 bom 0x91 发送获取起始数据下标
     */
    public static void send91Cmd() {
        if (Utils.getAccount() == null || Utils.getAccount().getBindDevice() == null
                || Utils.getAccount().getBindDevice().length() <= 0) {
            return;
        }

        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }
        // The gatt and characteristic are fetched outside the try and logged before the frame is
        // built.
        BluetoothGatt gatt = BluetoothUtil.getCurrentGatt();
        BluetoothGattCharacteristic characteristic = BluetoothUtil.getCurrentWriteChracteristic();
        Log.i("btcmd", "send91Cmd: gatt = " + gatt + "characteristic = " + characteristic);
        try {

            // The payload is empty (length 0000), and the CRC bytes b3 2d are written literally
            // rather than computed. Any change to these header bytes needs a matching new CRC.
            byte[] requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x91,
                    (byte) 0x00, (byte) 0x00, (byte) 0xb3, (byte) 0x2d, (byte) 0x5a};

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dev 2 bom 0x92 发送起始数据下标时间戳
     */
    public static void send92Cmd() {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }
        BluetoothGatt gatt = BluetoothUtil.getCurrentGatt();
        BluetoothGattCharacteristic characteristic = BluetoothUtil.getCurrentWriteChracteristic();
        try {

            byte[] tempByteArray;

            // With no stored complete record, or an empty data string, the timestamp is sent as
            // four zero bytes. Otherwise MiraCache parses the stored string into a Calendar, and
            // its epoch seconds are sent.
            if (MiraCache.maxCompleteResponseBean == null || StringUtils.null2Length0(MiraCache.maxCompleteResponseBean.getData()).length() == 0) {
                LogUtils.d("get mira data on : 00000000");
                tempByteArray = new byte[]{0, 0, 0, 0};
            } else {
                Calendar startDataCalendar = MiraCache.setCalendarByFormatStringToSencond(Calendar.getInstance(), MiraCache.maxCompleteResponseBean.getData());
                tempByteArray = ByteUtil.longToBytes(startDataCalendar.getTime().getTime() / 1000);
                LogUtils.d("get mira data on : " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(startDataCalendar.getTime()));
            }

            // The payload is only the four timestamp bytes, giving length 0x0004.
            byte[] requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x92,
                    (byte) 0x00, (byte) 0x04, tempByteArray[0], tempByteArray[1], tempByteArray[2], tempByteArray[3],
                    (byte) 0x95, (byte) 0xbe, (byte) 0x5a};

            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * dev 2 bom 0x93 发送获取结束数据下标
     */
    public static void send93Cmd() {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }
        BluetoothGatt gatt = BluetoothUtil.getCurrentGatt();
        BluetoothGattCharacteristic characteristic = BluetoothUtil.getCurrentWriteChracteristic();
        try {

            byte[] tempByteArray;

            if (MiraCache.maxCompleteResponseBean == null || StringUtils.null2Length0(MiraCache.maxCompleteResponseBean.getData()).length() == 0) {
                tempByteArray = new byte[]{0, 0, 0, 0};
            } else {
                Calendar startDataCalendar = MiraCache.setCalendarByFormatStringToSencond(Calendar.getInstance(), MiraCache.maxCompleteResponseBean.getData());
                tempByteArray = ByteUtil.longToBytes(startDataCalendar.getTime().getTime() / 1000);
            }

            // The payload is the single byte 00 with length 0x0001, and the CRC is filled in below
            // as for the other computed frames.
            byte[] requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x93,
                    (byte) 0x00, (byte) 0x01, (byte) 0x00, (byte) 0x95, (byte) 0xbe, (byte) 0x5a};

            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dev 2 bom 0x94 发送结束数据下标时间戳
     */
    public static void send94Cmd(byte setStatus) {
        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }
        BluetoothGatt gatt = BluetoothUtil.getCurrentGatt();
        BluetoothGattCharacteristic characteristic = BluetoothUtil.getCurrentWriteChracteristic();
        try {

            byte[] tempByteArray;

            if (MiraCache.maxCompleteResponseBean == null || StringUtils.null2Length0(MiraCache.maxCompleteResponseBean.getData()).length() == 0) {
                tempByteArray = new byte[]{0, 0, 0, 0};
            } else {
                Calendar startDataCalendar = MiraCache.setCalendarByFormatStringToSencond(Calendar.getInstance(), MiraCache.maxCompleteResponseBean.getData());
                tempByteArray = ByteUtil.longToBytes(startDataCalendar.getTime().getTime() / 1000);
            }

            // The caller's setStatus is the only payload byte, so the frame is always 12 bytes
            // long.
            byte[] requestByteArray1 = new byte[]{(byte) 0xa5, (byte) 0x00, (byte) 0x00, (byte) 0xd0, (byte) 0xe0, (byte) 0x94,
                    (byte) 0x00, (byte) 0x01, setStatus, (byte) 0x95, (byte) 0xbe, (byte) 0x5a};

            byte[] crcByteArray = ByteUtil.intToByteArray2(ByteUtil.gen_crc16(requestByteArray1, requestByteArray1.length - 3));

            requestByteArray1[requestByteArray1.length - 3] = crcByteArray[0];
            requestByteArray1[requestByteArray1.length - 2] = crcByteArray[1];

            LogUtils.d(ByteUtil.toHexString(requestByteArray1));

            if (characteristic != null) {
                characteristic.setValue(requestByteArray1);
            }

            if (gatt != null) {
                gatt.writeCharacteristic(characteristic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * User id padded with '-' to at least 8 characters.
     */
    public static String getUserIDForDevice() {
        // The account is not null-checked here; in the senders a null account throws inside their
        // try and aborts the send.
        int userid = Utils.getAccount().getUserId();
        StringBuilder sb = new StringBuilder();
        sb.append(userid + "");
        // Pads with '-' up to eight characters, so user 42 gives "42------". Longer ids are left
        // whole, and the senders use only their first eight characters.
        while (sb.length() < 8)
            sb.append("-");
        return sb.toString();
    }
}

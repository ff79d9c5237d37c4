/*
 * Static checks on device names, characteristic UUIDs and received packets given as hex text. The
 * packet checks read uppercase hex, two characters per byte: A5 at characters 0–1, D0E0 at 6–9, a
 * four-digit payload length at 12–15 and 5A as the last two characters. checkIsStartPack tests
 * only the header, while checkIsPackageComplete also checks the length and the tail.
 */
package com.syteto.ble2.utils;

import android.text.TextUtils;

public class AnalyzerUtil {
    //1.根据设备名中的EVA3000或Mira-Analyzer标识判断是否为Mira设备
    //2.根据A5包头包尾和长度判定是一个包是一个完整的数据包还是一个残包
    public static boolean isMiraDevice(String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        if (deviceName.contains("EVA3000") || (deviceName.contains("Mira-Analyzer"))) {
            return true;
        }
        return false;
    }

    /**
     * Compares case-insensitively with the notify UUID; a null uuid returns false because
     * equalsIgnoreCase(null) is false. checkWriteUUID below follows the same rule for the write
     * UUID.
     */
    public static boolean checkReadUUID(String uuid) {
        if (BleConstants.NOTIFY_CHARACTERISTIC_UUID.equalsIgnoreCase(uuid)) {
            return true;
        }
        return false;
    }

    public static boolean checkWriteUUID(String uuid) {
        if (BleConstants.WRITE_CHARACTERISTIC_UUID.equalsIgnoreCase(uuid)) {
            return true;
        }
        return false;
    }

    //判读收到的数据是否为正确的开头
    public static boolean checkIsStartPack(String value) {
        // value must be non-null; startsWith with offset 6 returns false rather than throwing when
        // the text is shorter than 10 characters.
        if (value.startsWith("A5") && value.startsWith("D0E0", 6)) {
            return true;
        }
        return false;
    }

    public static boolean checkIsPackageComplete(String value) {
        //如果开头是 A5，且从第6位起为 D0E0 则为合法包头；
        if (value.startsWith("A5") && value.startsWith("D0E0", 6)) {
            //再去判读数据长度与包头协议描述的长度是否符合，是否包尾合法；
            String length = value.substring(12, 16);
            // Each hex digit becomes its 0–15 value through its position in HEX_STRING; a
            // lowercase or non-hex digit gives -1, so the input must be uppercase.
            int finalLength = ByteUtil.hexByteArrayToInt(new byte[]{(byte) BleConstants.HEX_STRING.indexOf(length.charAt(0)), (byte) BleConstants.HEX_STRING.indexOf(length.charAt(1)),
                    (byte) BleConstants.HEX_STRING.indexOf(length.charAt(2)), (byte) BleConstants.HEX_STRING.indexOf(length.charAt(3))});
            // 22 characters are the 11 framing bytes: 8 for header, command and length, 2 check
            // bytes and the 5A tail. The 12-byte A8 frame built in BleCommandUtil, 24 characters,
            // gives (24 - 22) / 2 = 1, which matches its length field 0001.
            int resultLength = (value.length() - 22) / 2;//计算除去包头 包尾 以及校验位外的数据长度
            String end = value.substring(value.length() - 2, value.length());
            if (finalLength == resultLength && end.equals("5A")) {
                return true;
            }
        }
        return false;
    }

}

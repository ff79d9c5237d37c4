package mira.fertilitytracker.android_us.utils;

/**
 * The analyzer's byte helpers of com.syteto.ble2.utils.ByteUtil, plus a readable dump for logs.
 */
public class ByteUtil extends com.syteto.ble2.utils.ByteUtil {

    /**
     * The bytes as upper-case hex pairs separated by blanks, e.g. "5A 01 FF".
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}

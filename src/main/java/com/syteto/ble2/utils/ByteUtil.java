/*
 * Converts between hex strings, byte arrays and integers, computes a 16-bit CRC, and decodes
 * hex-encoded device frames. convertData reads a frame's command byte and then either updates the
 * login record stored in MMKV under "userInfor", posts a status bean on the EventBus, or builds an
 * upload bean that it returns and logs. The 92 branch uses hexStringToByteArray and byteArrayToInt
 * to turn the frame's completion seconds into milliseconds.
 */
package com.syteto.ble2.utils;

import com.google.gson.Gson;
import com.syteto.ble2.bean.DeviceInformationDetailsBean;
import com.syteto.ble2.bean.UploadDataRequestBean;
import com.syteto.commonlib.eventbus.EventBus;
import com.syteto.commonlib.util.LogEvent;
import com.syteto.uilib.bean.GLoginInforBeen;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ByteUtil {
    private static final String TAG = "ByteUtil";

    /**
     * Reads two hex characters per byte, high nibble first, after upper-casing, so "1aFF" becomes
     * {0x1A, 0xFF}. An odd-length string throws StringIndexOutOfBoundsException on its last pair.
     */
    public static byte[] hexStringToByteArray(String s) {
        String str = s.toUpperCase();
        byte[] b = new byte[str.length() / 2];
        int j = 0;
        for (int i = 0; i < str.length(); i += 2) {
            char c0 = str.charAt(i);
            char c1 = str.charAt(i + 1);
            b[j++] = (byte) ((byte) "0123456789ABCDEF".indexOf(c0) << 4 | (byte) "0123456789ABCDEF".indexOf(c1) & 0xff);
        }
        return b;
    }

    /**
     * Keeps only the low four bits of each of the first four bytes, b[0] highest, so ASCII digits
     * '1','2','3','4' give 0x1234 (4660).
     */
    public static int hexByteArrayToInt(byte[] b) {
        return ((b[3] & 0x0F) | ((b[2] & 0x0F) << 4) | ((b[1] & 0x0F) << 8) | ((b[0] & 0x0F) << 12));
    }

    /**
     * Reads the first four bytes as a big-endian int: {0x00,0x00,0x01,0x00} gives 256, and a first
     * byte of 0x80 or more gives a negative result.
     */
    public static int byteArrayToInt(byte[] b) {
        return (b[3] & 0xff) | ((b[2] & 0xff) << 8) | ((b[1] & 0xff) << 16) | ((b[0] & 0xff) << 24);
    }

    /**
     * Keeps only the low 16 bits, high byte first, so 0x1234 and 0x11234 both give {0x12, 0x34}.
     */
    public static byte[] intToByteArray2(int id) {
        byte[] bs = new byte[] {
                (byte) ((id >> 8) & 0xff),
                (byte) (id & 0xff)};
        return bs;
    }

    /**
     * Only the low 32 bits of the long are written, big-endian.
     */
    public static byte[] longToBytes(long value) {
        byte[] result = new byte[4];
        result[0] = (byte) ((value >> 24) & 0xFF);
        result[1] = (byte) ((value >> 16) & 0xFF);
        result[2] = (byte) ((value >> 8) & 0xFF);
        result[3] = (byte) (value & 0xFF);
        return result;
    }


    /**
     * Reflected CRC-16 with start value 0xFFFF and polynomial 0xA001, taking each byte's bits
     * least significant first. Only the first size bytes are read, and size 0 returns 0xFFFF.
     */
    public static int gen_crc16(byte[] data, int size) {
        int crc, tmp;
        crc = 0xFFFF;
        for (int i = 0; i < size; i++) {
            crc = crc & 0xffff;
            int u8 = data[i] & 0xFF;
            crc = crc ^ u8;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else
                    crc = crc >> 1;
            }
        }
        return (crc & 0xffff);
    }



    public static String toRAWHexString(byte[] data) {
        if (data == null || data.length <= 0) {
            return "";
        }
        final StringBuilder stringBuilder = new StringBuilder(data.length);
        try {
            for (byte byteChar : data) {
                // For a Byte argument, %02X prints the unsigned value, so -1 becomes "FF"; there
                // are no separators.
                stringBuilder.append(String.format("%02X", byteChar));
            }
            return stringBuilder.toString();
        } catch (Exception e) {

        }
        return "";
    }

    public static boolean checkIsStartPack(String s) {
        return AnalyzerUtil.checkIsStartPack(s);
    }
    public static boolean checkIsPackageComplete(String s) {
        return AnalyzerUtil.checkIsPackageComplete(s);
    }

    /**
     * sData is hex with two characters per byte, so every offset here is a character position.
     * Characters 10-11 pick the branch and are always stored under "cmd"; any other command
     * returns a map holding only "cmd".
     */
    public static Map convertData(String sData) {
        Map<String, Object> map = new HashMap<>();
        String str = sData.substring(10, 12);
        map.put("cmd", str);
        if (str.equalsIgnoreCase("A4")) {
            // Takes 16 characters as the bound device. The serial number is "E3" plus its last 8
            // characters, and the bind time is the local current time.
            String sBindDevice = sData.substring(32, 48);

            GLoginInforBeen gLoginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
            gLoginInforBeen.setBindDevice(sBindDevice);
            gLoginInforBeen.setSn("E3" + sBindDevice.substring(8));

            gLoginInforBeen.setBindTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            MMKV.defaultMMKV().encode("userInfor", gLoginInforBeen);

        } else if (str.equalsIgnoreCase("90")) {
            String sBindVersion = sData.substring(44, 52);

            GLoginInforBeen gLoginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
            gLoginInforBeen.setBindVersion(sBindVersion);

            MMKV.defaultMMKV().encode("userInfor", gLoginInforBeen);
        } else if (str.equalsIgnoreCase("91")) {
            // Eight bytes split into one-byte fields, except battery voltage and remaining time,
            // which take two bytes each. The bean is posted, not returned.
            String sData1 = sData.substring(16, 32);

            DeviceInformationDetailsBean informationBena = new DeviceInformationDetailsBean();
            informationBena.setData(sData1);
            informationBena.setResultData(sData1.substring(0, 2));
            informationBena.setBatteryVoltage(sData1.substring(2, 6));
            informationBena.setDeviceStatus(sData1.substring(6, 8));
            informationBena.setIncubationStatus(sData1.substring(8, 10));
            informationBena.setTestWandType(sData1.substring(10, 12));
            informationBena.setIncubatingTimeRemaining(sData1.substring(12,16));
            EventBus.post(informationBena, 0L);

        } else if (str.equalsIgnoreCase("92")) {
            //上传数据
            UploadDataRequestBean uploadDataRequestBean = new UploadDataRequestBean();
            // A user field of all F bytes becomes user id -1; any other value takes the id from
            // the saved login record, not from the frame.
            if (sData.substring(16,32).equalsIgnoreCase("FFFFFFFFFFFFFFFF")){
                uploadDataRequestBean.setUserId(-1);
            }else {
                GLoginInforBeen gLoginInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
                uploadDataRequestBean.setUserId(gLoginInforBeen.getUserId());
            }
            // The frame must be at least 412 characters or substring throws. T1 to T5 take 20
            // bytes each, C1 to C3 take 16.
            uploadDataRequestBean.setSn(sData.substring(32, 48));
            uploadDataRequestBean.setFirmwareVersion(sData.substring(48, 56));
            uploadDataRequestBean.setUpdateServerFlag(sData.substring(56, 58));
            uploadDataRequestBean.setAnalyzerNumber(sData.substring(58, 62));
            uploadDataRequestBean.setResultVersion(sData.substring(62, 64));
            uploadDataRequestBean.setFirstTimeStamp(sData.substring(64, 72));
            uploadDataRequestBean.setCompleteTime(sData.substring(72, 80));
            uploadDataRequestBean.setReagentType(sData.substring(80, 82));
            uploadDataRequestBean.setReagentBatch(sData.substring(82, 90));
            uploadDataRequestBean.setReagentNumber(sData.substring(90, 98));
            uploadDataRequestBean.setT1(sData.substring(98, 138));

            uploadDataRequestBean.setT2(sData.substring(138, 178));
            uploadDataRequestBean.setT3(sData.substring(178, 218));
            uploadDataRequestBean.setT4(sData.substring(218, 258));
            uploadDataRequestBean.setT5(sData.substring(258, 298));
            uploadDataRequestBean.setC1(sData.substring(298, 330));
            uploadDataRequestBean.setC2(sData.substring(330, 362));
            uploadDataRequestBean.setC3(sData.substring(362, 394));
            uploadDataRequestBean.setBackGroudBeforC(sData.substring(394, 398));
            uploadDataRequestBean.setBackGroudEndT(sData.substring(398, 402));
            uploadDataRequestBean.setTemperature(sData.substring(402, 404));

            uploadDataRequestBean.setBatteryVoltage(sData.substring(404, 408));

            uploadDataRequestBean.setError(sData.substring(408, 410));
            uploadDataRequestBean.setWarning(sData.substring(410, 412));

            uploadDataRequestBean.setOriginalData(sData);

            // The 8 raw hex characters are big-endian seconds: "00000064" gives 100 s, so 100000
            // ms. The 1000L keeps the product in long.
            long currTimeMillisecond = 1000L * byteArrayToInt(hexStringToByteArray(uploadDataRequestBean.getCompleteTime()));
            uploadDataRequestBean.setOriginalTime("" + currTimeMillisecond);

            uploadDataRequestBean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currTimeMillisecond)));
            // This replaces the raw hex value with the formatted time, so it must stay after the
            // conversion above.
            uploadDataRequestBean.setCompleteTime(uploadDataRequestBean.getCreateTime());
            map.put("92Data", uploadDataRequestBean);

            uploadLogEvent(uploadDataRequestBean);

        }

        return map;
    }

    /**
     * Serializes the bean with Gson and reparses it, dropping the raw frame and the T and C
     * fields. On failure the stack trace is printed and the event is still logged, with params
     * possibly null.
     */
    private static void uploadLogEvent(UploadDataRequestBean uploadDataRequestBean){
        // 上报数据
        JSONObject params = null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(uploadDataRequestBean);
            params = new JSONObject(json);
            params.remove("originalData");
            params.remove("c1");
            params.remove("c2");
            params.remove("c3");
            params.remove("t1");
            params.remove("t2");
            params.remove("t3");
            params.remove("t4");
            params.remove("t5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogEvent.INSTANCE.logEvent2("APP_UploadData_92", params);
    }

    /**
     * Clamps to 0 at 3412 or below and to 1 above 4126. In between, the quadratic runs from about
     * 0.0024 at 3413 to about 0.9989 at 4126; 4000 gives about 0.853.
     */
    public static double convertVoltage(int voltageValue){
        if(voltageValue <= 3412){
            return 0.00;
        }
        if(voltageValue > 4126) {
            return 1.00;
        } else {
            double a = -0.00000041211;
            double b = 0.0045045;
            double c = -10.571;
            return a * voltageValue * voltageValue + b * voltageValue + c;
        }
    }
}

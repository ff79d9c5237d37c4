/*
 * Shared string constants: the notify and write characteristic UUIDs matched by AnalyzerUtil, the
 * hex digit table, status strings, and command codes such as A3 and 92 that match command bytes
 * written by BleCommandUtil.
 */
package com.syteto.ble2.utils;

public interface BleConstants {
    String NOTIFY_CHARACTERISTIC_UUID = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    String WRITE_CHARACTERISTIC_UUID = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * A digit's index is its value, so indexOf maps '0'–'9' and 'A'–'F' to 0–15; lowercase letters
     * are absent and give -1.
     */
    String HEX_STRING = "0123456789ABCDEF";
    String BLUETOOTH_OFF = "Bluetooth_OFF";
    String START_MIRA = "start_mira";
    String DEVICE_DISCOVERED = "device_Discovered";
    String DEVICE_DISCONNECTED = "device_Disconnected";
    String DEVICE_BIND_FAILED = "device_bind_failed";
    String DEVICE_UPLOADDATA = "device_uploadData";
    String DEVICE_UPLOADDATA_END = "device_uploadData_end";
    String DEVICE_BLACK = "black_device";

    String CMD_KEY = "cmd";
    String CMD_VALUE_A8 = "A8";
    String CMD_VALUE_A4 = "A4";
    String CMD_VALUE_A3 = "A3";
    String CMD_VALUE_91 = "91";
    String CMD_VALUE_90 = "90";
    String CMD_VALUE_92 = "92";
    String CMD_VALUE_92_SEND = "92_send_success";
    String CMD_VALUE_93 = "93";
    String CMD_VALUE_94 = "94";
    String CMD_VALUE_95 = "95";
    String CMD_VALUE_96 = "96";
    String CMD_VALUE_A1 = "A1";
    String CMD_VALUE_A2 = "A2";
}

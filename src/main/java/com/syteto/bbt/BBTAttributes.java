/*
 * Name and UUID strings that BBTBleManager matches; scan names are lowercased before comparison
 * with NAME, and UUIDs are compared as lowercase text.
 */
package com.syteto.bbt;

/**
 * 蓝牙体温枪
 */
public class BBTAttributes {

    //蓝牙体温枪,读写通道
    public static final String NAME = "bluetooth bp";
    public static final String READ = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";

    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
}

/*
 * Integer codes that label thermometer event-bus messages and listener events; BBTBleManager posts
 * CODE_DATA with hex payloads, while codes from 100 up name scan and connection events.
 */
package com.syteto.bbt;

/**
 * 蓝牙体温常量
 *
 */

public interface BBTConstants {

    int CODE_INIT_SERVICE = 1;
    /**
     * 返回数据
     */
    int CODE_DATA = 2;
    /**
     * 点击开始
     */
    int CODE_CLICK_START = 3;
    /**
     * 开始搜索
     */
    int CODE_START = 100;
    /**
     * 停止搜索
     */
    int CODE_STOP = 101;
    /**
     * 通道建立成功
     */
    int CODE_CONNECET_CHARACTERISTIC_SUCCESS = 102;
    /**
     * 通道建立失败
     */
    int CODE_CONNECET_CHARACTERISTIC_FAIL = 103;
    /**
     * 设备断开连接
     */
    int CODE_BLE_DISCONNECTED = 104;
    /**
     * 设备已连接
     */
    int CODE_BLE_CONNECTED = 105;
}

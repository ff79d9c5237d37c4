/*
 * Holds a snapshot of a testing device's state as strings: battery voltage, device and incubation
 * status, wand type, time left, and raw and display data. Implementing Serializable lets the whole
 * object go through Java serialization, for example as an Intent extra. The setters store values
 * as given with no parsing, so format and null checks fall to callers.
 */
package mira.fertilitytracker.android_us.bean;

import java.io.Serializable;

public class DeviceInformationDetailsBean implements Serializable {

    /**
     * 电池电压
     */
    private String batteryVoltage;

    /**
     * 设备状态
     */
    private String deviceStatus;

    /**
     * 孵育状态
     */
    private String incubationStatus;

    /**
     * 测试试纸类型
     */
    private String testWandType;

    /**
     * 孵育剩余时间
     */
    private String IncubatingTimeRemaining;

    /**
     * 用于测量的原始数据
     */
    private String resultData;

    /**
     * 显示数据
     */
    private String data;


    /**
     * Raw result string, kept apart from data so that the display text can change without touching
     * the raw value.
     */
    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }


    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String state) {
        this.deviceStatus = state;
    }

    public String getIncubationStatus() {
        return incubationStatus;
    }

    public void setIncubationStatus(String state) {
        this.incubationStatus = state;
    }

    public String getTestWandType() {
        return testWandType;
    }

    public void setTestWandType(String type) {
        this.testWandType = type;
    }

    public String getIncubatingTimeRemaining() {
        return IncubatingTimeRemaining;
    }

    /**
     * The field name starts with a capital letter, but the accessors still use the usual
     * getIncubatingTimeRemaining and setIncubatingTimeRemaining form.
     */
    public void setIncubatingTimeRemaining(String value) {
        this.IncubatingTimeRemaining = value;
    }

    /**
     * Display-ready text, as distinct from resultData.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}

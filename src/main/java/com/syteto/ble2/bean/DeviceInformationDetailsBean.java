/*
 * Holds one reading of device details as plain strings. Values go in through setters and come back
 * through getters with no conversion, validation or defaults, so every field stays null until it
 * is set. The class implements Serializable, so instances can pass through Java object
 * serialization with their field values intact.
 */
package com.syteto.ble2.bean;

import java.io.Serializable;

/**
 * <p>
 * Title: DeviceInformationDetailsBean.java
 * </p>
 * <p>
 * Package com.syteto.ble2.bean
 * </p>
 *
 */
public class DeviceInformationDetailsBean implements Serializable {
    private String resultData;
    private String batteryVoltage;
    private String deviceStatus;
    private String incubationStatus;
    private String testWandType;
    /**
     * Unlike the other fields, this one starts with a capital letter. Default Java serialization
     * records a field under its exact name, so renaming it changes the serialized form.
     */
    private String IncubatingTimeRemaining;
    private String data;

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

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getIncubationStatus() {
        return incubationStatus;
    }

    public void setIncubationStatus(String incubationStatus) {
        this.incubationStatus = incubationStatus;
    }


    public String getTestWandType() {
        return testWandType;
    }

    public void setTestWandType(String testWandType) {
        this.testWandType = testWandType;
    }

    public String getIncubatingTimeRemaining() {
        return IncubatingTimeRemaining;
    }

    public void setIncubatingTimeRemaining(String incubatingTimeRemaining) {
        // No this qualifier is needed here because the parameter's lowercase first letter keeps it
        // distinct from the field.
        IncubatingTimeRemaining = incubatingTimeRemaining;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

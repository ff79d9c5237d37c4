/*
 * Mutable holder that pairs a target command string and a connection-type string with an optional
 * upload request bean. The two-argument constructor leaves data null, and setters can replace any
 * field after construction.
 */
package com.syteto.ble2.event;

import com.syteto.ble2.bean.UploadDataRequestBean;

import java.io.Serializable;

/**
 * Java serialization also writes data, so serializing succeeds only when that bean is null or
 * itself serializable.
 */
public class DeviceConnectEvent implements Serializable {

    private String targetCmd;
    private String connectType;
    private UploadDataRequestBean data;

    public DeviceConnectEvent() {
    }

    public DeviceConnectEvent(String targetCmd, String connectType) {
        this.targetCmd = targetCmd;
        this.connectType = connectType;
    }

    public DeviceConnectEvent(String targetCmd, String connectType, UploadDataRequestBean data) {
        this.targetCmd = targetCmd;
        this.connectType = connectType;
        this.data = data;
    }

    public String getTargetCmd() {
        return targetCmd;
    }

    public void setTargetCmd(String targetCmd) {
        this.targetCmd = targetCmd;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public UploadDataRequestBean getData() {
        return data;
    }

    public void setData(UploadDataRequestBean data) {
        this.data = data;
    }
}

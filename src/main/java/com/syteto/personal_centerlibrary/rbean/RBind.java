/*
 * Carries a binding record made of three strings for device, time and version plus an int type,
 * each read and written through a getter and setter without parsing or validation.
 */
package com.syteto.personal_centerlibrary.rbean;

public class RBind {

    private String bindDevice;
    /**
     * Kept as a String, so this class enforces no date format and callers must agree on its
     * layout.
     */
    private String bindTime;
    private String bindVersion;
    private int type;

    public String getBindDevice() {
        return bindDevice;
    }

    public void setBindDevice(String bindDevice) {
        this.bindDevice = bindDevice;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getBindVersion() {
        return bindVersion;
    }

    public void setBindVersion(String bindVersion) {
        this.bindVersion = bindVersion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

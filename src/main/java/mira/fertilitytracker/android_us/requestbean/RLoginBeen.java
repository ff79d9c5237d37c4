/*
 * Carries the fields of a login request as nullable strings, each read and written through its own
 * getter and setter with no checks or defaults. Because it is Serializable, an instance filled on
 * one screen can travel in an Intent extra and be completed on another, for example by setting
 * verifyCode. All fields travel together, so anything set before the hand-off arrives unchanged.
 */
package mira.fertilitytracker.android_us.requestbean;

import java.io.Serializable;

/**
 * Login request body: account, password, app and device details, and the emailed code for a
 * verified login. Serializable so the login screen can hand it to the verify screen.
 */
public class RLoginBeen implements Serializable {
    /**
     * Every field starts null until its setter is called. An unset field reaches the request as
     * null, or is left out, depending on the serializer.
     */
    private String email;
    private String password;
    private String version;
    private String os;
    private String device;
    private String deviceId;
    private String appVersion;
    private String verifyCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

/*
 * Carries one app upgrade check result as three plain fields, set and read only through their
 * accessors; nothing here checks or derives a value, so callers branch on upgrade themselves.
 */
package com.syteto.personal_centerlibrary.gbean;

/**
 * App upgrade check result; upgrade 0 means none, 1 optional, 2 forced.
 */
public class AppUpgradeBean {

    /**
     * Both strings stay null until set.
     */
    private String appVersion;
    private String content;
    private int upgrade;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }
}

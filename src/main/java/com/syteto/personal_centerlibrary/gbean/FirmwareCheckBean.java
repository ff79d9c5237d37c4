package com.syteto.personal_centerlibrary.gbean;

/**
 * Firmware check result: the latest firmware version, its release notes and download url; upgradeFlag 0 means no upgrade, 2 a prompted upgrade.
 */
public class FirmwareCheckBean {

    private String version;
    private String firmwareContent;
    private String url;
    private int upgradeFlag;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFirmwareContent() {
        return firmwareContent;
    }

    public void setFirmwareContent(String firmwareContent) {
        this.firmwareContent = firmwareContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }
}

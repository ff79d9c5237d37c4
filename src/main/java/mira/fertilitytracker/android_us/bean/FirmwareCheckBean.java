package mira.fertilitytracker.android_us.bean;

/**
 * Newest analyzer firmware the server offers: version, what changed, and where to download it.
 */
public class FirmwareCheckBean {

    private String version;
    private String firmwareContent;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

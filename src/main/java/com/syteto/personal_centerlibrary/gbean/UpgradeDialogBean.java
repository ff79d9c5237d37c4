package com.syteto.personal_centerlibrary.gbean;

import java.io.Serializable;

/**
 * What the app/firmware upgrade dialog shows: the version, its release notes and, for firmware, the download url.
 */
public class UpgradeDialogBean implements Serializable {

    private String version;
    private String content;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

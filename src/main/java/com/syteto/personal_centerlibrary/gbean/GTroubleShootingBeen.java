package com.syteto.personal_centerlibrary.gbean;

/**
 * A troubleshooting tutorial entry: its title and the page path it opens.
 */
public class GTroubleShootingBeen {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

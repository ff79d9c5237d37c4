/*
 * Holds the home page tip exactly as the reply gives it: a title, body text, an icon reference and
 * a time string, with no checks or derived values.
 */
package mira.fertilitytracker.android_us.bean;

/**
 * The tip of the day shown on the home page.
 */
public class UserTipBean {

    private String title;
    private String content;
    private String icon;
    /**
     * A display string made by the server; nothing here parses it.
     */
    private String createTimeStr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}

package mira.fertilitytracker.android_us.reciverbean;

/**
 * User agreement or privacy text of one type, as HTML.
 */
public class GUserAgreement {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

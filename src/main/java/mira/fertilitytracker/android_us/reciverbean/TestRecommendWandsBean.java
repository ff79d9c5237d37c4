/*
 * A plain mutable holder for one day's recommendation; setters store values without checks, and
 * unset fields read null or 0.
 */
package mira.fertilitytracker.android_us.reciverbean;

/**
 * The test suggested for one day: title, text, picture and the button shown under them (buttonType
 * 1 shows the history link).
 */
public class TestRecommendWandsBean {
    private String title;
    private String content;
    /**
     * The picture reference is held as a string exactly as it was set.
     */
    private String image;
    private String buttonText;
    /**
     * Defaults to 0, so a bean whose buttonType is never set does not have the value 1 that shows
     * the history link.
     */
    private int buttonType;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }
}

package mira.fertilitytracker.android_us.event;

/**
 * Tells the main screen to show or hide its masking layer behind a dialog. Both getVisible() and
 * isVisible() read the same flag.
 */
public class MaskingBackgroundEvent {
    private boolean visible;

    public boolean getVisible() {
        return visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

package mira.fertilitytracker.android_us.event;

/**
 * Tells the main screen which background the current tab wants: 0 for the grey one, any other
 * value for white.
 */
public class BackgroundEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

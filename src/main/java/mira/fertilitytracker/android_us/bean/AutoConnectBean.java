package mira.fertilitytracker.android_us.bean;

/**
 * Asks the analyzer connection to be tried again after the given delay.
 */
public class AutoConnectBean {

    private long milliseconds;

    public long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }
}

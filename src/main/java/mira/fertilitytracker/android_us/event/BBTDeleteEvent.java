package mira.fertilitytracker.android_us.event;

/**
 * Result of deleting one BBT reading: the reading's test time and whether the delete succeeded.
 */
public class BBTDeleteEvent {
    private String time;
    private boolean success;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

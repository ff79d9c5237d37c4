package mira.fertilitytracker.android_us.message;

/**
 * EventBus event carrying one message text.
 */
public class MessageEvent4 {

    private final String message;

    public MessageEvent4(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

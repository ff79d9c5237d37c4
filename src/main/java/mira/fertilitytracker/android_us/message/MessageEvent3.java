package mira.fertilitytracker.android_us.message;

/**
 * EventBus event carrying one message text.
 */
public class MessageEvent3 {

    private final String message;

    public MessageEvent3(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

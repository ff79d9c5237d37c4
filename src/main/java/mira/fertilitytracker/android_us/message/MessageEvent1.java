package mira.fertilitytracker.android_us.message;

/**
 * EventBus event carrying one message text.
 */
public class MessageEvent1 {

    private final String message;

    public MessageEvent1(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

package mira.fertilitytracker.android_us.message;

/**
 * EventBus event carrying one message text.
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

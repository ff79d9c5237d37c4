package mira.fertilitytracker.android_us.message;

/**
 * EventBus event carrying a named value: "flag" with 0 while the home page locks scrolling for a
 * full-screen modal and 1 once it is released.
 */
public class MessageEvent6 {

    private final String key;
    private final int value;

    public MessageEvent6(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}

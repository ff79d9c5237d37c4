package mira.fertilitytracker.android_us.event;

/**
 * Asks the main screen to open the chart at one test: the test's real time and its wand type.
 */
public class HomeTestEvent {
    private String time;
    private String type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

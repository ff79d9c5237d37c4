package mira.fertilitytracker.android_us.event;

/**
 * The copy of a HomeTestEvent that the main screen forwards to the chart page once the chart tab
 * is shown.
 */
public class HomeTestEventF {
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

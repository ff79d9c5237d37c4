package mira.fertilitytracker.android_us.event;

/**
 * Carries a javascript method name from one web page bridge to the other open web views.
 */
public class WebBirdgeEvent {
    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}

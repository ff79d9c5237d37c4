package com.syteto.personal_centerlibrary.event;

/**
 * Sticky event that drives the floating bluetooth/test window: whether it is shown, which state
 * it shows (type), and the count-down text and progress (0..1) of a running test. fromTime marks
 * an event that only restarts the count-down display.
 */
public class FloatingBluetoothEvent {

    private boolean visible;
    // the incubation count-down's events (HomeFragment, PlanningTestActivity) set no type: they are type 3, the
    // running test that the floating view and the test-info screen show; every other sender sets its own type
    private int type = 3;
    private String time;
    private float progress;
    private boolean fromTime;

    public boolean isVisible() {
        return visible;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isFromTime() {
        return fromTime;
    }

    public boolean getFromTime() {
        return fromTime;
    }

    public void setFromTime(boolean fromTime) {
        this.fromTime = fromTime;
    }
}

package mira.fertilitytracker.android_us.event;

/**
 * Sent true when a notification dialog opens and false when it closes.
 */
public class NotificationDialogShowEvent {
    private final boolean isShowing;

    public NotificationDialogShowEvent(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public boolean isShowing() {
        return isShowing;
    }
}

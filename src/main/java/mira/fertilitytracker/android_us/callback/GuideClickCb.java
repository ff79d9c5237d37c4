package mira.fertilitytracker.android_us.callback;

/**
 * Buttons of the step-by-step guide dialogs.
 */
public interface GuideClickCb {

    /** Go on to the next step. */
    void next();

    /** Leave the guide. */
    void skip();
}

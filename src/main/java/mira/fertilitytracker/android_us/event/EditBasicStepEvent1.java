package mira.fertilitytracker.android_us.event;

import mira.fertilitytracker.android_us.reciverbean.GEditBasicInformation;

/**
 * Wraps one GEditBasicInformation, which stays null until the setter is called.
 */
public class EditBasicStepEvent1 {
    private GEditBasicInformation gEditBasicInformation;

    public GEditBasicInformation getgEditBasicInformation() {
        return gEditBasicInformation;
    }

    /**
     * Same value as getgEditBasicInformation(), under the getter name Kotlin reads as the
     * gEditBasicInformation property.
     */
    public GEditBasicInformation getGEditBasicInformation() {
        return gEditBasicInformation;
    }

    public void setgEditBasicInformation(GEditBasicInformation gEditBasicInformation) {
        this.gEditBasicInformation = gEditBasicInformation;
    }




}

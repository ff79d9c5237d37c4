/*
 * Holds four boolean flags, named for the parent, main, calendar and curve guides, as one
 * serializable object. All flags start false unless set through the four-argument constructor or
 * the setters. With no explicit serialVersionUID, changing the fields changes the default one, so
 * copies stored with Java serialization would no longer read back.
 */
package mira.fertilitytracker.android_us.model;

import java.io.Serializable;

public  class GuideCacheModel implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the accessors.
     */
    boolean isShowParent = false, isMainShow = false,isCalendarShow = false,isCurveShow = false;

    public GuideCacheModel(){

    }

    public GuideCacheModel(boolean isShowParent, boolean isMainShow, boolean isCalendarShow, boolean isCurveShow) {
        this.isShowParent = isShowParent;
        this.isMainShow = isMainShow;
        this.isCalendarShow = isCalendarShow;
        this.isCurveShow = isCurveShow;
    }

    public boolean isShowParent() {
        return isShowParent;
    }

    public void setShowParent(boolean showParent) {
        isShowParent = showParent;
    }

    public boolean isMainShow() {
        return isMainShow;
    }

    public void setMainShow(boolean mainShow) {
        isMainShow = mainShow;
    }

    public boolean isCalendarShow() {
        return isCalendarShow;
    }

    public void setCalendarShow(boolean calendarShow) {
        isCalendarShow = calendarShow;
    }

    public boolean isCurveShow() {
        return isCurveShow;
    }

    public void setCurveShow(boolean curveShow) {
        isCurveShow = curveShow;
    }

    @Override
    public String toString() {
        // Prints all four flags in field order, e.g. GuideCacheModel{isShowParent=false, ...}, for
        // log output.
        return "GuideCacheModel{" +
                "isShowParent=" + isShowParent +
                ", isMainShow=" + isMainShow +
                ", isCalendarShow=" + isCalendarShow +
                ", isCurveShow=" + isCurveShow +
                '}';
    }
}

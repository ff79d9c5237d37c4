/*
 * Stores pregnancy settings as a Serializable: conception, due and last period dates as strings,
 * last period and conception dates again as long values, and a child count. The class only stores
 * and returns these values and does nothing to keep the string and long form of a date in step.
 */
package mira.fertilitytracker.android_us.reciverbean;

import java.io.Serializable;

public class PregnancySettingsBean implements Serializable {
    private String conceptionDate, dueDate, lastPeriodDate;
    private int numberOfChildren;
    /**
     * Each long is set separately from its string date. A long that was never set reads as 0,
     * which looks the same as an explicit 0.
     */
    private long lastPeriodDateLong,conceptionDateLong;

    public String getConceptionDate() {
        return conceptionDate;
    }

    public void setConceptionDate(String conceptionDate) {
        this.conceptionDate = conceptionDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getLastPeriodDate() {
        return lastPeriodDate;
    }

    public void setLastPeriodDate(String lastPeriodDate) {
        this.lastPeriodDate = lastPeriodDate;
    }

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public long getLastPeriodDateLong() {
        return lastPeriodDateLong;
    }

    public void setLastPeriodDateLong(long lastPeriodDateLong) {
        this.lastPeriodDateLong = lastPeriodDateLong;
    }

    public long getConceptionDateLong() {
        return conceptionDateLong;
    }

    public void setConceptionDateLong(long conceptionDateLong) {
        this.conceptionDateLong = conceptionDateLong;
    }
}

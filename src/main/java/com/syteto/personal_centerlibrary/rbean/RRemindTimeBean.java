/*
 * Holds only a reminder flag and a long reminder time, the same two fields that open
 * RRemindInfoBean, without its nested testing-day data.
 */
package com.syteto.personal_centerlibrary.rbean;

public class RRemindTimeBean {

    private int remindFlag;
    private long remindTime;

    public int getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(int remindFlag) {
        this.remindFlag = remindFlag;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }
}

/*
 * Holds a period flag and an average period length as plain ints with getters and setters; both
 * are 0 until set.
 */
package com.syteto.personal_centerlibrary.rbean;

public class RPeriodBean {

    private int periodFlag;
    private int avgLenPeriod;

    public int getPeriodFlag() {
        return periodFlag;
    }

    public void setPeriodFlag(int periodFlag) {
        this.periodFlag = periodFlag;
    }

    public int getAvgLenPeriod() {
        return avgLenPeriod;
    }

    public void setAvgLenPeriod(int avgLenPeriod) {
        this.avgLenPeriod = avgLenPeriod;
    }
}

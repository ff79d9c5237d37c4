/*
 * Plain holder of a period flag and an average period length as ints, with getters and setters and
 * no checks on either value.
 */
package mira.fertilitytracker.android_us.requestbean;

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

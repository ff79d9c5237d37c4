/*
 * Plain holder of an average cycle length and a cycle flag as ints, with getters and setters and
 * no checks on either value.
 */
package mira.fertilitytracker.android_us.requestbean;

public class RAverPeriodBean {
    private int avgLenCycle;
    private int cycleFlag;

    public int getAvgLenCycle() {
        return avgLenCycle;
    }

    public void setAvgLenCycle(int avgLenCycle) {
        this.avgLenCycle = avgLenCycle;
    }

    public int getCycleFlag() {
        return cycleFlag;
    }

    public void setCycleFlag(int cycleFlag) {
        this.cycleFlag = cycleFlag;
    }
}

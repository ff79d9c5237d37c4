/*
 * Holds two integers, a cycle flag and an average cycle length, through plain getters and setters,
 * with no logic or checks of its own.
 */
package com.syteto.personal_centerlibrary.rbean;

public class RAverPeriodBean {

    private int cycleFlag;
    private int avgLenCycle;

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

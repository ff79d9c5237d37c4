/*
 * Pairs an int goal status with a string form of it; the two are set separately, so nothing here
 * keeps them in agreement.
 */
package com.syteto.personal_centerlibrary.rbean;

public class RGoalBean {

    private int goalStatus;
    private String goalStatusStr;

    public int getGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(int goalStatus) {
        this.goalStatus = goalStatus;
    }

    public String getGoalStatusStr() {
        return goalStatusStr;
    }

    public void setGoalStatusStr(String goalStatusStr) {
        this.goalStatusStr = goalStatusStr;
    }
}

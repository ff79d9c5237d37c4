/*
 * Carries reminder settings as int flags and a long time, plus a nested TestingDay that groups
 * four WandOption entries, each with its own flag and show value. The outer class and both nested
 * classes implement Serializable, so the whole object graph can go through Java serialization.
 * None of them declares a serialVersionUID, so the default computed one applies.
 */
package com.syteto.personal_centerlibrary.rbean;

import java.io.Serializable;

public class RRemindInfoBean implements Serializable {

    private int remindFlag;
    /**
     * Stored as a long, unlike the int flags; this class sets no unit or epoch for it.
     */
    private long remindTime;
    private int cyclePhaseFlag;
    private int hideContentFlag;
    private int purchaseFlag;
    /**
     * Null until setTestingDay is called, so callers reading its wands must check for null first.
     */
    private TestingDay testingDay;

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

    public int getCyclePhaseFlag() {
        return cyclePhaseFlag;
    }

    public void setCyclePhaseFlag(int cyclePhaseFlag) {
        this.cyclePhaseFlag = cyclePhaseFlag;
    }

    public int getHideContentFlag() {
        return hideContentFlag;
    }

    public void setHideContentFlag(int hideContentFlag) {
        this.hideContentFlag = hideContentFlag;
    }

    public int getPurchaseFlag() {
        return purchaseFlag;
    }

    public void setPurchaseFlag(int purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public TestingDay getTestingDay() {
        return testingDay;
    }

    public void setTestingDay(TestingDay testingDay) {
        this.testingDay = testingDay;
    }


    /**
     * Groups four WandOption slots, one per wand kind; each is a separate object, and any of them
     * may be null.
     */
    public static class TestingDay implements Serializable {

        private WandOption ovumWands;
        private WandOption fertilityPlusWands;
        private WandOption fertilityConfirmWands;
        private WandOption maxWands;

        public WandOption getOvumWands() {
            return ovumWands;
        }

        public void setOvumWands(WandOption ovumWands) {
            this.ovumWands = ovumWands;
        }

        public WandOption getFertilityPlusWands() {
            return fertilityPlusWands;
        }

        public void setFertilityPlusWands(WandOption fertilityPlusWands) {
            this.fertilityPlusWands = fertilityPlusWands;
        }

        public WandOption getFertilityConfirmWands() {
            return fertilityConfirmWands;
        }

        public void setFertilityConfirmWands(WandOption fertilityConfirmWands) {
            this.fertilityConfirmWands = fertilityConfirmWands;
        }

        public WandOption getMaxWands() {
            return maxWands;
        }

        public void setMaxWands(WandOption maxWands) {
            this.maxWands = maxWands;
        }

    }


    /**
     * Two ints per option, flag and show, both 0 by default; nothing here links their values.
     */
    public static class WandOption implements Serializable {
        private int flag;
        private int show;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }
}

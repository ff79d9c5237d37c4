/*
 * Holds three ints, two average lengths and a birth year, each with a getter and a setter. All
 * three default to 0 until set, so a receiver cannot tell an unset field from a real zero. The
 * third field is declared after the first two accessor pairs but is stored and read the same way.
 */
package mira.fertilitytracker.android_us.reciverbean;

public class GEditBasicInformation {
    private int avgSysLenCycle;
    private int avgSysLenPeriod;

    public int getAvgSysLenCycle() {
        return avgSysLenCycle;
    }

    public void setAvgSysLenCycle(int avgSysLenCycle) {
        this.avgSysLenCycle = avgSysLenCycle;
    }

    public int getAvgSysLenPeriod() {
        return avgSysLenPeriod;
    }

    public void setAvgSysLenPeriod(int avgSysLenPeriod) {
        this.avgSysLenPeriod = avgSysLenPeriod;
    }

    private int avgSysBirthYear;

    public int getAvgSysBirthYear() {
        return avgSysBirthYear;
    }

    public void setAvgSysBirthYear(int avgSysBirthYear) {
        this.avgSysBirthYear = avgSysBirthYear;
    }
}

/*
 * Carries the fields of a user profile update request: the user id, the last menstrual start and
 * end as strings, average cycle and period lengths in days, binding details, the period situation,
 * a goal and a birthday. Each field has a plain getter and setter with no validation, so numeric
 * fields read 0 and strings read null until they are set.
 */
package mira.fertilitytracker.android_us.bean;

public class UpdateResquestBean {
    /**
     * userId is an int, so an unset value reads as 0 rather than null.
     */
    private int userId;
    // 经期，最后一次经期的开始时间
    private String lastStartMenstrual;
    // 经期，最后一次经期的结束时间
    private String lastEndMenstrual;
    // 平均的月经周期天数
    private int menstrualCycle;
    // 平均的月经持续天数
    private int menstrualLength;
    /**
     * The three bind fields are free-form strings, and this class does not parse bindTime or check
     * it against any date format.
     */
    private String bindVersion;
    private String bindTime;
    private String bindDevice;
    // 生理期情况
    private String periods;
    /**
     * goal and birthday are plain strings, and this class enforces no format for the birthday
     * date.
     */
    private String goal;
    private String birthday;

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getLastEndMenstrual() {
        return lastEndMenstrual;
    }

    public void setLastEndMenstrual(String lastEndMenstrual) {
        this.lastEndMenstrual = lastEndMenstrual;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMenstrualCycle() {
        return menstrualCycle;
    }

    public void setMenstrualCycle(int menstrualCycle) {
        this.menstrualCycle = menstrualCycle;
    }

    public String getLastStartMenstrual() {
        return lastStartMenstrual;
    }

    public void setLastStartMenstrual(String lastStartMenstrual) {
        this.lastStartMenstrual = lastStartMenstrual;
    }

    public int getMenstrualLength() {
        return menstrualLength;
    }

    public void setMenstrualLength(int menstrualLength) {
        this.menstrualLength = menstrualLength;
    }

    public String getBindVersion() {
        return bindVersion;
    }

    public void setBindVersion(String bindVersion) {
        this.bindVersion = bindVersion;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getBindDevice() {
        return bindDevice;
    }

    public void setBindDevice(String bindDevice) {
        this.bindDevice = bindDevice;
    }
}

/*
 * Holds the signed-in user's profile as read from the server's reply, with a getter and a setter
 * for each field and a nested bean for the latest period. Nothing here checks or derives a value.
 * An int field absent from the reply stays 0, and a String or nested bean stays null.
 */
package mira.fertilitytracker.android_us.bean;

/**
 * The signed-in user's profile as the old server sends it; fresh is 1 once the profile has been set up.
 */
public class LoginInfoBean {

    private int userId;
    private String email;
    private String firstName;
    private String lastName;
    private String avatar;
    /**
     * Kept as the server's text; no date format is checked here.
     */
    private String birthday;
    private String goal;
    private int avgLenPeriod;
    private int avgLenCycle;
    /**
     * The binding fields are independent strings, and nothing here keeps them consistent with one
     * another.
     */
    private String bindDevice;
    private String bindTime;
    private String bindVersion;
    /**
     * A reply without this field leaves it at 0, the same value as a profile not yet set up.
     */
    private int fresh;
    /**
     * Null when the reply carries no latest period, so check it before reading its dates.
     */
    private RecentPeriodBean recentPeriod;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public int getAvgLenPeriod() {
        return avgLenPeriod;
    }

    public void setAvgLenPeriod(int avgLenPeriod) {
        this.avgLenPeriod = avgLenPeriod;
    }

    public int getAvgLenCycle() {
        return avgLenCycle;
    }

    public void setAvgLenCycle(int avgLenCycle) {
        this.avgLenCycle = avgLenCycle;
    }

    public String getBindDevice() {
        return bindDevice;
    }

    public void setBindDevice(String bindDevice) {
        this.bindDevice = bindDevice;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getBindVersion() {
        return bindVersion;
    }

    public void setBindVersion(String bindVersion) {
        this.bindVersion = bindVersion;
    }

    public int getFresh() {
        return fresh;
    }

    public void setFresh(int fresh) {
        this.fresh = fresh;
    }

    public RecentPeriodBean getRecentPeriod() {
        return recentPeriod;
    }

    public void setRecentPeriod(RecentPeriodBean recentPeriod) {
        this.recentPeriod = recentPeriod;
    }

    /**
     * Latest period, as Unix seconds; an end of 0 means it has not ended.
     */
    public static class RecentPeriodBean {

        /**
         * Unix seconds, not milliseconds: multiply by 1000 before passing it to java.util.Date or
         * Calendar.
         */
        private long date_period_start;
        /**
         * 0 both while the period is still going and when the field is missing from the reply.
         */
        private long date_period_end;

        public long getDate_period_start() {
            return date_period_start;
        }

        public void setDate_period_start(long date_period_start) {
            this.date_period_start = date_period_start;
        }

        public long getDate_period_end() {
            return date_period_end;
        }

        public void setDate_period_end(long date_period_end) {
            this.date_period_end = date_period_end;
        }
    }
}

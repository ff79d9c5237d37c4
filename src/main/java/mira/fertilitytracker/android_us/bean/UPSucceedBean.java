/*
 * Holds a completion timestamp string and a boolean status flag, set and read through plain
 * accessors with no checks or derived values.
 */
package mira.fertilitytracker.android_us.bean;

public class UPSucceedBean {

    private String completeTimeStamp;
    private boolean status;

    public String getCompleteTimeStamp() {
        return completeTimeStamp;
    }

    public void setCompleteTimeStamp(String completeTimeStamp) {
        this.completeTimeStamp = completeTimeStamp;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}

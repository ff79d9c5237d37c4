package mira.fertilitytracker.android_us.bean;

/**
 * Payload of the password-change reply.
 */
public class ResetPwdBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

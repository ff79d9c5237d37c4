package mira.fertilitytracker.android_us.bean;

/**
 * Reply to asking for a password reset; emailFlag tells whether the mail was sent.
 */
public class ForgotPasswordBean {

    private int code;
    private String msg;
    private Boolean emailFlag;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean isEmailFlag() {
        return emailFlag;
    }

    public void setEmailFlag(Boolean emailFlag) {
        this.emailFlag = emailFlag;
    }
}

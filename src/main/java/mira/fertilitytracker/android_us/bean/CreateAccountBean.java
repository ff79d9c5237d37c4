package mira.fertilitytracker.android_us.bean;

/**
 * Reply to creating an account: code 0 on success, else msg says why.
 */
public class CreateAccountBean {

    private int code;
    private String msg;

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
}

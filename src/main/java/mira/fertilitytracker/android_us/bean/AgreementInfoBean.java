package mira.fertilitytracker.android_us.bean;

/**
 * Reply carrying the terms of use or the privacy text (data) with code and msg.
 */
public class AgreementInfoBean {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

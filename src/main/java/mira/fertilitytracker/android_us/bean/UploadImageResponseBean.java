package mira.fertilitytracker.android_us.bean;

/**
 * Reply to uploading a picture: on code 0 url is where it is kept.
 */
public class UploadImageResponseBean {

    private int code;
    private String msg;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

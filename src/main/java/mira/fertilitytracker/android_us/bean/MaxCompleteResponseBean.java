package mira.fertilitytracker.android_us.bean;

/**
 * Time ("yyyy-MM-dd HH:mm:ss") of the newest test the server holds for the user.
 */
public class MaxCompleteResponseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

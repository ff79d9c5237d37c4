package mira.fertilitytracker.android_us.http;

/**
 * Envelope of the old server's replies: status 0 is success, 1 means not signed in, 500 a
 * server error; data carries the payload and returnMassage an optional message to act on.
 */
public class BaseResponse<T> {

    private int status;
    private String msg;
    private T data;
    private String returnMassage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getReturnMassage() {
        return returnMassage;
    }

    public void setReturnMassage(String returnMassage) {
        this.returnMassage = returnMassage;
    }

    @Override
    public String toString() {
        return "BaseResponse{status=" + status + ", msg='" + msg + "', data=" + data
                + ", returnMassage='" + returnMassage + "'}";
    }
}

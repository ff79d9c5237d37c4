/*
 * Callback contract delivering either a result code with string data, or a code with an exception.
 */
package mira.fertilitytracker.android_us.base.baselib;

public interface OkHttpAsyncCallback {
    public void onData(int code, String strData);
    public void onFailed(int code, Exception e);
}

/*
 * Receives a tagged HTTP result as success flag, status and body string, or a failure with
 * StatusCode and HttpException.
 */
package mira.fertilitytracker.android_us.base.baselib.interf;

import mira.fertilitytracker.android_us.base.baselib.HttpException;

public interface HttpCallback {

    void onData(int tag, boolean isSucess, int status, String data);

    void onFail(int tag, StatusCode code, HttpException e);
}

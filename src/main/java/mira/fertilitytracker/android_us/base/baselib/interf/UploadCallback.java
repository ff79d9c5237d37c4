/*
 * Reports a tagged upload's progress as current and sum counts, then either its response data or
 * an HttpException.
 */
package mira.fertilitytracker.android_us.base.baselib.interf;

import mira.fertilitytracker.android_us.base.baselib.HttpException;

public interface UploadCallback {
    void onData(int tag, boolean isSucess, int status, String data);

    void onFail(int tag, HttpException data);

    void onProgress(int tag, long current, long sum);
}

/*
 * Reports a tagged download's progress counts, the resulting File on success, or an HttpException
 * on failure.
 */
package mira.fertilitytracker.android_us.base.baselib.interf;

import java.io.File;

import mira.fertilitytracker.android_us.base.baselib.HttpException;

public interface DownloadCallback {
    void onSucess(int tag, File data);

    void onFail(int tag, HttpException data);

    void onProgress(int tag, long progress, long max);
}

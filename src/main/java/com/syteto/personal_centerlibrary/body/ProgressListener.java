/*
 * Callback reporting written length, total length, and whether writing has finished.
 */
package com.syteto.personal_centerlibrary.body;

public interface ProgressListener {
    void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish);
}

/*
 * Fetches one URL on a new thread, writing it to a file and reporting progress, then returns to
 * the main thread to show an error toast or pass the saved path on.
 */
package com.syteto.personal_centerlibrary.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeIngActivity
import com.syteto.personal_centerlibrary.body.ProgressListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads one file (the firmware package) into the app's files dir under [fileName], starting
 * at byte [startPos] (0 for a full download), and hands the saved path to the firmware upgrade
 * screen that started it.
 */
class DownLoadUtils(
    private val context: Context,
    private val fileName: String,
    private val listener: ProgressListener?,
    private val startPos: Long
) {
    /**
     * Main-thread handler, so the toast and the activity callback never run on the download
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(url: String?) {
        Thread {
            val path = try {
                // A null url throws here and ends in the same error toast as a failed download.
                download(url!!)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            mainHandler.post {
                if (path == null) {
                    ToastUtils.show(context.getString(R.string.my_download_error))
                } else if (context is FirmwareUpgradeIngActivity) {
                    context.downloadFirmwareFinished(path)
                }
            }
        }.start()
    }

    private fun download(url: String): String {
        // When external storage is unavailable getExternalFilesDir returns null and the internal
        // files dir is used instead.
        val file = File(context.getExternalFilesDir(null) ?: context.filesDir, fileName)
        val builder = Request.Builder().url(url)
        if (startPos > 0) builder.header("Range", "bytes=$startPos-")
        OkHttpClient().newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            val body = response.body!!
            // Only a 206 reply resumes: with startPos 1000 and 4000 body bytes, total is 5000 and
            // bytes are appended; a plain 200 restarts from 0 and truncates the file.
            val resumed = startPos > 0 && response.code == 206
            val base = if (resumed) startPos else 0L
            // contentLength is -1 when the server gives no length, which makes total one less than
            // base.
            val total = base + body.contentLength()
            var written = base
            body.byteStream().use { input ->
                FileOutputStream(file, resumed).use { output ->
                    val buf = ByteArray(8192)
                    var len: Int
                    while (input.read(buf).also { len = it } != -1) {
                        output.write(buf, 0, len)
                        written += len
                        listener?.onProgress(written, total, false)
                    }
                }
            }
            // Final report with the done flag set, sent once the streams are closed.
            listener?.onProgress(written, total, true)
        }
        return file.absolutePath
    }
}

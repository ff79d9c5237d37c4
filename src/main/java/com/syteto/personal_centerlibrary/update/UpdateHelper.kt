/*
 * Runs the in-app update flow: a confirm dialog, an APK download into the activity's cache
 * directory shown in one progress dialog, and a hand-off to the package installer. The progress
 * dialog is kept in the companion and replaced on each attempt. Each attempt has its own cancel
 * flag, shared by the dialog listener and the download callback. For a forced update, declining or
 * cancelling closes every activity, and a finished download always closes them all.
 */
package com.syteto.personal_centerlibrary.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import androidx.core.content.FileProvider
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.body.DownLoadUtil
import com.syteto.uilib.util.NetCheckUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UpdateHelper {

    companion object {

        private var mUpdateProgressDialog: UpdateProgressDialog? = null

        fun showConfirmDialog(activity: Activity?,
                              apkUrl: String,
                              isForceUpdate: Boolean,
                              versionCode: String //升级到指定版本
        ) {
            activity ?: return
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The confirm action downloads only if NetCheckUtils.checkNet passes. The decline
            // action closes every activity, but only for a forced update.
            ConfirmUpdateDialog.showConfirmUpdateDialog(activity, versionCode, isForceUpdate,
                { view ->
                    if (NetCheckUtils.checkNet(activity)) {
                        downloadApk(activity, apkUrl, isForceUpdate, versionCode)
                    }
                }, { view ->
                    if (isForceUpdate) {
                        ActivityStackManager.finishAllActivity()
                    }
                })
        }
        private fun downloadApk(
            activity: Activity?,
            apkUrl: String,
            isForceUpdate: Boolean,
            versionCode: String?
        ) {
            activity ?: return

            // Dismiss the previous attempt's dialog before the field is overwritten, or nothing
            // could close it later.
            mUpdateProgressDialog?.dismissProgressDialog()
            // An AtomicBoolean, because onCancel writes it from the dialog while the download
            // callback reads it.
            val cancelled = AtomicBoolean(false)
            mUpdateProgressDialog = UpdateProgressDialog(activity, isForceUpdate,
                object : UpdateProgressDialog.UpdateListener {
                    override fun onCancel() {
                        cancelled.set(true)
                        if (isForceUpdate) {
                            ActivityStackManager.finishAllActivity()
                        }
                    }

                    // Starts a fresh attempt, with a new dialog and a new cancel flag.
                    override fun onRedownload() {
                        downloadApk(activity, apkUrl, isForceUpdate, versionCode)
                    }
                })
            // Without network the dialog is built but never shown, and nothing is requested.
            if (NetCheckUtils.checkNet(activity)) {
                mUpdateProgressDialog?.showUpdatingDialog()
                DownLoadUtil.downloadFile(apkUrl, { progress, total, done ->
                    mUpdateProgressDialog?.updateProgress(progress, total)
                }, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        if (!cancelled.get()) {
                            showDownloadError(activity)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val baseDir = activity.cacheDir?.path
                            // lastIndexOf keeps the leading slash, so for a URL ending in /app.apk
                            // the path is cacheDir + "/app.apk". A URL with no slash gives
                            // substring(-1), which throws and is reported as a download error.
                            val fileName = apkUrl.substring(apkUrl.lastIndexOf("/"))
                            val file = File("$baseDir$fileName")
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()
                            response.use {
                                // A non-2xx status is thrown into the catch and reported like a
                                // network failure.
                                if (!response.isSuccessful) {
                                    throw IOException("HTTP " + response.code)
                                }
                                val body = response.body
                                val ins = body!!.byteStream()
                                FileOutputStream("$baseDir$fileName").use { fos ->
                                    val buf = ByteArray(2048)
                                    var len = 0
                                    // The flag is checked before every read of up to 2048 bytes,
                                    // so cancelling stops the copy within one chunk.
                                    while (!cancelled.get() && ins.read(buf).also { len = it } != -1) {
                                        fos.write(buf, 0, len)
                                    }
                                    fos.flush()
                                }
                            }
                            // A cancelled download leaves a partial file and never installs.
                            if (cancelled.get()) {
                                return
                            }
                            activity.runOnUiThread {
                                mUpdateProgressDialog?.dismissProgressDialog()
                            }
                            installApk(activity, "$baseDir$fileName")
                        } catch (e: Exception) {
                            // Errors that come after a cancel are not shown.
                            if (!cancelled.get()) {
                                showDownloadError(activity)
                            }
                        }
                    }
                })
            }
        }

        private fun showDownloadError(activity: Activity) {
            activity.runOnUiThread {
                ToastUtils.show(activity.getString(R.string.download_error))
                mUpdateProgressDialog?.showErrorDialog()
            }
        }

        /**
         * 安装新版本
         */
        private fun installApk(activity: Activity?, apkFilePath: String) {
            // The intent is started even when the file is missing; it then carries only the MIME
            // type.
            activity ?: return
            val intent = Intent()
            val file = File(apkFilePath)
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.type = "application/vnd.android.package-archive"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (file.exists() && file.isFile) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val contentUri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileProvider",
                        file
                    )
                    intent.setDataAndType(
                        contentUri,
                        "application/vnd.android.package-archive"
                    )
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                }
            }
            activity.startActivity(intent)
            ActivityStackManager.finishAllActivity()
        }
    }
}

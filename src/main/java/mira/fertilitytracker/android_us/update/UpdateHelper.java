/*
 * Checks a cached update description against the installed app version and, when the remote one is
 * newer, guides the user through confirming, downloading and installing the new APK. checkUpdate
 * parses the cache, compares versions with compareVersion and opens ConfirmUpdateDialog. Its
 * update button leads to downloadApk, which writes the file to a .tmp path while an
 * UpdateProgressDialog shows progress, then renames it and passes it to installApk. The download
 * callbacks and the dialog's cancel and retry actions share mRequestHelper, mIsUpdating,
 * mCurrentProgress and mUpdateProgressDialog. Paths that end without installing report to the
 * optional OnUpdateListener.
 */
package mira.fertilitytracker.android_us.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.ActivityStackManager;
import com.syteto.personal_centerlibrary.util.ApkVersionUtil;
import mira.fertilitytracker.android_us.base.baselib.FileAction;
import mira.fertilitytracker.android_us.base.baselib.HttpException;
import mira.fertilitytracker.android_us.base.baselib.JsonUtil;
import mira.fertilitytracker.android_us.base.baselib.OkRequestHelper;
import mira.fertilitytracker.android_us.base.baselib.RamDataGrobal;
import mira.fertilitytracker.android_us.base.baselib.RequestBuilder;
import mira.fertilitytracker.android_us.base.baselib.interf.DownloadCallback;
import com.syteto.uilib.util.NetCheckUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateHelper {
    /**
     * True only while a download started by downloadApk is live; progress callbacks are ignored
     * once a cancel clears it.
     */
    private boolean mIsUpdating = false;
    private OkRequestHelper mRequestHelper;
    private UpdateProgressDialog mUpdateProgressDialog;

    /*下载进度百分比*/
    private int mCurrentProgress;


    /**
     * Returns true only when the confirm dialog was shown. The cached value must be JSON whose
     * "data" field is itself a JSON string holding "type", "url", "upgrade" and "appVersion". A
     * missing cache, unreadable inner JSON, no newer version or an empty URL each call onCancel
     * with true. Malformed outer JSON clears the cache and returns false with no callback.
     */
    public boolean checkUpdate(Activity activity) {
        String updateServiceInfo = SpfsUtils.readString(activity, "update_json_obj", null);
        Log.i("appdebug", "checkUpdate: updateJsonObj = " + updateServiceInfo);
        if (updateServiceInfo == null) {
            if (mUpdateListener != null) {
                mUpdateListener.onCancel(true, activity.getString(R.string.updateCheckNo));
            }
            return false;
        }
        String verinfo;
        try {
            JSONObject jsonObject = new JSONObject(updateServiceInfo);
            verinfo = JsonUtil.getStr(jsonObject, "data");
        } catch (JSONException e) {
            SpfsUtils.write(activity, "update_json_obj", null);
            return false;
        }
        JSONObject updateInfo = JsonUtil.convertJsonObj(verinfo);
        Log.i("appdebug", "checkUpdate: updateInfo =" + updateInfo);
        if (updateInfo == null) {
            if (mUpdateListener != null) {
                mUpdateListener.onCancel(true, activity.getString(R.string.updateCheckNo));
            }
            return false;
        }

        String mApkFileFolderName = JsonUtil.getStr(updateInfo, "type");
        final String apkUrl = JsonUtil.getStr(updateInfo, "url");
        Log.i("appdebug", "checkUpdate: apkUrl = " + apkUrl);
        String mIsForeUpdate = JsonUtil.getStr(updateInfo, "upgrade");
        // Forced mode is fixed off here, so every cancel path below takes the non-forced branch
        // and reports to the listener.
        final boolean isForceUpdate = false;

        final String versionCode = JsonUtil.getStr(updateInfo, "appVersion");
        boolean needUpdate;
        try {
            String currentVersionCode = ApkVersionUtil.INSTANCE.getApkVerion(activity);
            Log.i("appdebug", "checkUpdate: currentVersionCode =" + currentVersionCode);
            Log.i("appdebug", "checkUpdate: remoteVersionCode =" + versionCode);
            // A negative result means the remote version is newer; for example, "1.2" against
            // "1.10" compares 2 with 10 and gives -1.
            needUpdate = compareVersion(currentVersionCode, versionCode) < 0;
        } catch (Exception e) {
            return false;
        }

        if (needUpdate == false) {
            if (mUpdateListener != null) {
                mUpdateListener.onCancel(true, activity.getString(R.string.updateCheckNo));
            }
            return false;
        }
        if (TextUtils.isEmpty(apkUrl) == false) {
            showConfirmDialog(activity, apkUrl, isForceUpdate, versionCode);
            return true;
        } else {
            if (mUpdateListener != null) {
                mUpdateListener.onCancel(true, "error apkUrl:" + apkUrl);
            }
            return false;
        }
    }


    private void showConfirmDialog(final Activity activity, final String apkUrl, final boolean isForceUpdate,
                                   final String versionCode) {
        if (activity == null) {
            return;
        }
        // Keeps the screen awake while the update prompt and the download are on screen.
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This value is 1/255, so the product below is 1.0, which sets full window brightness.
        Float can = new Float(0.003921569f);// ((float)255)/65025;
        lp.screenBrightness = can * 255;//调整亮度
        activity.getWindow().setAttributes(lp);

        ConfirmUpdateDialog.showConfirmUpdateDialog(activity, versionCode,
                isForceUpdate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The network is checked when the button is pressed, not when the dialog
                        // first opened.
                        if (NetCheckUtils.checkNet(activity) == false) {
                            if (mUpdateListener != null) {
                                mUpdateListener.onCancel(false, activity.getString(R.string.network_activity_no_connectivity));
                            }
                            return;
                        }
                        downloadApk(activity, apkUrl, isForceUpdate, versionCode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing every activity in forced mode leaves no way to keep using the
                        // app without updating.
                        if (isForceUpdate) {
                            ActivityStackManager.INSTANCE.finishAllActivity();
                        } else {
                            if (mUpdateListener != null) {
                                mUpdateListener.onCancel(false, activity.getString(R.string.updateCheckUserCancel));
                            }
                        }
                    }
                });
    }


    /**
     * Optional; every place that calls it checks for null first.
     */
    private OnUpdateListener mUpdateListener;

    public void setOnUpdateListener(OnUpdateListener listener) {
        mUpdateListener = listener;
    }

    public interface OnUpdateListener {
        /**
         * setThisTimeIgnoreUpdate is true when the check found nothing to install, and false when
         * the user cancelled or the network was unavailable.
         */
        void onCancel(boolean setThisTimeIgnoreUpdate, String info);
    }

    /**
     * 下载并安装apk
     */
    private void downloadApk(final Activity activity, final String apkUrl, final boolean isForceUpdate, final String versionCode) {
        // Each call, including one from onRedownload, builds a new progress dialog and request,
        // replacing the objects that earlier calls stored in the fields.
        if (activity == null) {
            return;
        }
        mUpdateProgressDialog = new UpdateProgressDialog(activity,
                isForceUpdate, new UpdateProgressDialog.UpdateListener() {
            @Override
            public void onCancel() {
                // Clearing the flag before cancelling makes any late progress callback return
                // early.
                mIsUpdating = false;
                if (mRequestHelper != null) {
                    mRequestHelper.cancel();
                }

                if (isForceUpdate) {
                    ActivityStackManager.INSTANCE.finishAllActivity();
                } else {
                    if (mUpdateListener != null) {
                        mUpdateListener.onCancel(false, activity.getString(R.string.updateCheckUserCancel));
                    }
                }
            }

            @Override
            public void onRedownload() {
                if (mRequestHelper != null) {
                    mRequestHelper.cancel();
                }
                // Restarts through the same path, so a finished APK is installed directly and an
                // existing partial .tmp file is kept.
                downloadApk(activity, apkUrl, isForceUpdate, versionCode);
            }
        });
        // Created on the calling thread, which is the UI thread when reached from the button, so
        // the callbacks below post all dialog work back to it.
        final Handler handler = new Handler();
        if (NetCheckUtils.checkNet(activity) == false) {
            if (mUpdateListener != null) {
                mUpdateListener.onCancel(false, "网络异常");
            }
            return;
        } else {
            // For example, version "3.0" gives the temp dir, then "3.0_", then the app name and
            // ".apk"; a finished download is recognized only by this exact name.
            final String apkLocalPath = RamDataGrobal.getTempDownloadDir() + versionCode + "_" + activity.getString(R.string.app_name) + ".apk";
            if (!FileAction.exists(apkLocalPath)) {
                // Without a partial download the whole temp folder is emptied, which removes files
                // left by other versions; an existing .tmp file is kept for the ranged download.
                if (!FileAction.exists(apkLocalPath + ".tmp")) {
                    FileAction.deleteDir(RamDataGrobal.getTempDownloadDir(), false);
                }
                Log.i(UpdateHelper.class.getSimpleName(), "apkPath" + apkLocalPath);
                mCurrentProgress = 0;
                mRequestHelper = RequestBuilder.newBuilder().tag(0)
                        .url(apkUrl).desc("下载apk").fileDestPath(false, apkLocalPath + ".tmp").downloadProgressCallback(new DownloadCallback() {
                            @Override
                            public void onProgress(int tag, final long currentBytes, final long contentLength) {
                                if (!mIsUpdating) {
                                    return;
                                }
                                // For example, 512000 of 1024000 bytes gives 50.
                                int nowProcess = (int) (((double) currentBytes) / contentLength * 100);
                                // Passes only when the whole percentage changes, so the dialog is
                                // updated about 100 times at most; a value of 100 always passes.
                                if (nowProcess == mCurrentProgress && mCurrentProgress < 100) {
                                    return;
                                } else {
                                    mCurrentProgress = nowProcess;
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mUpdateProgressDialog.updateProgress(currentBytes, contentLength);
                                    }
                                });
                            }

                            @Override
                            public void onSucess(int tag, File file) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mUpdateProgressDialog.dismissProgressDialog();
                                        // Renaming only after success means the final .apk name
                                        // only ever belongs to a complete file.
                                        FileAction.renameFile(apkLocalPath + ".tmp", apkLocalPath);
                                        installApk(activity, apkLocalPath);
                                    }
                                });
                            }

                            @Override
                            public void onFail(int tag, HttpException ex) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mUpdateProgressDialog.showErrorDialog();
                                    }
                                });
                            }
                        }).build();
                // The flag is set and the dialog shown before the request starts, so the first
                // progress callback is not dropped and updateProgress finds the dialog showing.
                mIsUpdating = true;
                mUpdateProgressDialog.showUpdatingDialog();
                mRequestHelper.downloadFileRange();
            } else {
                // A complete file from an earlier run is installed without downloading or showing
                // progress.
                installApk(activity, apkLocalPath);
            }
        }
    }


    private void installApk(Activity activity, String apkPath) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent();
        File apkfile = new File(apkPath);
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        i.setType("application/vnd.android.package-archive");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the file is missing, the intent carries only the APK type and no data.
        if (apkfile.exists() && apkfile.isFile()) {
            if (Build.VERSION.SDK_INT >= 24) {
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkfile);
                i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            }
        }
        ActivityStackManager.INSTANCE.finishAllActivity();
        activity.startActivity(i);
    }

    /**
     * Compares dot-separated versions segment by segment and returns a negative, zero or positive
     * value when a is older than, equal to or newer than b. The shorter version is padded with
     * "0", so "1.2" equals "1.2.0". Segments that are not whole numbers fall back to string order,
     * so "2a" against "10" is positive because '2' sorts after '1'.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int k = 0; k < Math.max(pa.length, pb.length); k++) {
            String x = k < pa.length ? pa[k] : "0";
            String y = k < pb.length ? pb[k] : "0";
            int c;
            try {
                // trim accepts spaces around a segment, so "1. 2" compares like "1.2".
                c = Long.compare(Long.parseLong(x.trim()), Long.parseLong(y.trim()));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}

/*
 * Shows a download dialog built from one layout with three panels: progress, a download error with
 * retry, and a confirm-cancel panel. Visibility decides which panel is on screen.
 * showUpdatingDialog builds and shows the dialog, and updateProgress, showErrorDialog and
 * dismissProgressDialog act only while it is showing. The retry and cancel buttons close it and
 * report to the UpdateListener given at construction, which controls the actual download.
 */
package mira.fertilitytracker.android_us.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import mira.fertilitytracker.android_us.R;

public class UpdateProgressDialog {
    private TextView mTVMessage;
    private TextView mTVPercent;
    private ProgressBar mProgressBar;
    private Dialog mDialog = null;
    private Activity mActivity;
    private TextView mTVReload;
    private LinearLayout mLayDownload, mLayDownloadError, mLayDefineCancel;
    private TextView mTVCancel, mTVCancelReload, mTVDownload;
    /**
     * Only chooses the cancel labels, an exit label in forced mode and a cancel-update label
     * otherwise; the listener decides what cancelling does.
     */
    private boolean mIsForceUpdate;
    private UpdateListener mUpdateListener;

    public UpdateProgressDialog(Activity activity, final boolean isForceUpdate, final UpdateListener updateListener) {
        this.mActivity = activity;
        this.mIsForceUpdate = isForceUpdate;
        mUpdateListener = updateListener;
    }

    public void showUpdatingDialog() {
        // A second call while the dialog is showing keeps the existing dialog and its progress.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        mDialog = new Dialog(mActivity, R.style.pauseDialog);
        mDialog.setCanceledOnTouchOutside(false);
        // Cancelable so that the back key reaches the cancel listener below; outside touches still
        // do nothing.
        mDialog.setCancelable(true);
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.update_dialog, null);
        mDialog.setContentView(view);
        mTVPercent = view.findViewById(R.id.tv_percent);
        mProgressBar = view.findViewById(R.id.progress_bar_update);
        mTVMessage = view.findViewById(R.id.tv_message);
        mTVReload = view.findViewById(R.id.tv_reload);
        mTVCancelReload = view.findViewById(R.id.tv_cancel_reload);
        mLayDownload = view.findViewById(R.id.lay_download);
        mLayDownloadError = view.findViewById(R.id.lay_download_error);
        mLayDefineCancel = view.findViewById(R.id.lay_define_cancel);
        mTVCancel = view.findViewById(R.id.tv_cancel);
        mTVDownload = view.findViewById(R.id.tv_downld);
        mTVMessage.setText("更新中，请稍等...");
        if (mIsForceUpdate) {
            mTVCancel.setText("退出");
            mTVCancelReload.setText("退出");
        } else {
            mTVCancel.setText("取消更新");
            mTVCancelReload.setText("取消更新");
        }

        mTVReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    // The dialog is dismissed before the listener is notified, so the old dialog
                    // is gone before a new download begins.
                    mDialog = null;
                }
                if (mUpdateListener != null) {
                    mUpdateListener.onRedownload();
                }
            }
        });
        mTVCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                mDialog = null;
                if (mUpdateListener != null) {
                    mUpdateListener.onCancel();
                }
            }
        });
        mTVCancelReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                mDialog = null;
                if (mUpdateListener != null) {
                    mUpdateListener.onCancel();
                }
            }
        });
        mTVDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuing from the confirm-cancel panel goes back to the progress panel; a back
                // press alone never stops the download.
                mLayDownload.setVisibility(View.VISIBLE);
                mLayDownloadError.setVisibility(View.GONE);
                mLayDefineCancel.setVisibility(View.GONE);
            }
        });
        // A back press cancels and dismisses the dialog, so it is shown again and switched to the
        // confirm-cancel panel; while the error panel is visible, that panel stays in place.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                if (mLayDownloadError.getVisibility() == View.VISIBLE) {
                    return;
                }
                mLayDefineCancel.setVisibility(View.VISIBLE);
                mLayDownloadError.setVisibility(View.GONE);
                mLayDownload.setVisibility(View.GONE);
            }
        });
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // On a display 1080 px wide this gives a dialog 972 px wide.
        p.width = (int) (d.getWidth() * 0.9); // 宽度为屏幕的90%

        dialogWindow.setAttributes(p);
        mDialog.show();
    }

    /**
     * The bar uses byte counts directly, with max cast to int; the label is the percentage rounded
     * down, so 512000 of 1024000 shows 50%.
     */
    public void updateProgress(long now, long max) {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        this.mProgressBar.setMax((int) max);
        this.mTVPercent.setText((int) (((double) now / max) * 100) + "%");
        this.mProgressBar.setProgress((int) now);
    }

    /**
     * Shows the error panel with retry and cancel; the dialog stays open until one of them is
     * pressed.
     */
    public void showErrorDialog() {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        mLayDownloadError.setVisibility(View.VISIBLE);
        mLayDownload.setVisibility(View.GONE);
        mLayDefineCancel.setVisibility(View.GONE);
    }

    /**
     * Also clears mDialog, so later progress or error calls on this object do nothing.
     */
    public void dismissProgressDialog() {
        if (mDialog == null || mDialog.isShowing() == false) {
            return;
        }
        mDialog.dismiss();
        mDialog = null;
    }

    /**
     * onCancel follows either cancel button, and onRedownload follows retry, each after the dialog
     * has been dismissed.
     */
    public interface UpdateListener {
        void onCancel();

        void onRedownload();
    }
}

/*
 * Manages one download-progress dialog for an update and switches among three panels in the same
 * view: a progress panel, an error panel with retry, and a cancel-confirm panel.
 * showUpdatingDialog builds the dialog; updateProgress, showErrorDialog and dismissProgressDialog
 * act only while it is showing, so calls made before it is shown or after it is dismissed do
 * nothing. Button taps report to an UpdateListener through onRedownload or onCancel, and the force
 * flag changes only the cancel buttons' labels. These methods touch views, so they must run on the
 * UI thread.
 */
package com.syteto.personal_centerlibrary.update;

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

import com.syteto.personal_centerlibrary.R;

/**
 * 下载升级
 */
public class UpdateProgressDialog {
    /**
     * Null when no dialog exists; each path that dismisses it also sets it to null, so the next
     * showUpdatingDialog builds a fresh one.
     */
    private Dialog mDialog = null;
    private Activity mActivity;
    private TextView mTVPercent;
    private ProgressBar mProgressBar;
    private TextView mTVMessage;
    private TextView mTVReload;
    private LinearLayout mLayDefineCancel;
    private LinearLayout mLayDownload;
    private LinearLayout mLayDownloadError;
    private TextView mTVCancelReload;
    private TextView mTVCancel;
    private TextView mTVDownload;
    private boolean mIsForceUpdate;
    private UpdateListener mUpdateListener;


    public UpdateProgressDialog(Activity activity, boolean isForceUpdate, UpdateListener updateListener) {
        this.mActivity = activity;
        this.mIsForceUpdate = isForceUpdate;
        this.mUpdateListener = updateListener;
    }


    public void showUpdatingDialog() {
        try {
            // Returns early when a dialog is already visible, so repeated calls do not stack
            // dialogs; a dialog that was built but is hidden gets replaced.
            if (mDialog != null && mDialog.isShowing()) {
                return;
            }
            mDialog = new Dialog(mActivity, R.style.pauseDialog);
            mDialog.setCanceledOnTouchOutside(false);
            // Cancelable is true so the back key reaches the OnCancelListener below, which shows
            // the dialog again instead of letting it close.
            mDialog.setCancelable(true);

            View view = LayoutInflater.from(mActivity).inflate(R.layout.update_dialog, null);
            mDialog.setContentView(view);

            mTVPercent = view.findViewById(R.id.tv_percent);
            mProgressBar = view.findViewById(R.id.progress_bar_update);
            mTVMessage = view.findViewById(R.id.tv_message);
            mTVReload = view.findViewById(R.id.tv_reload);
            mTVCancelReload = view.findViewById(R.id.tv_cancel_reload);
            mLayDownload = view.findViewById(R.id.lay_download);
            mLayDownloadError = view.findViewById(R.id.lay_download_error);

            //主要控制在未开始下载前，暂停事件进行控制的页面
            mLayDefineCancel = view.findViewById(R.id.lay_define_cancel);
            mTVCancel = view.findViewById(R.id.tv_cancel);
            mTVDownload = view.findViewById(R.id.tv_downld);


            mTVMessage.setText(R.string.apkUpdating);
            // In forced mode both cancel buttons read quit instead of cancel-the-update, but they
            // still call the same onCancel.
            if (mIsForceUpdate) {
                mTVCancel.setText(R.string.quit);
                mTVCancelReload.setText(R.string.quit);

            } else {
                mTVCancel.setText(R.string.Canceltheupdate);
                mTVCancelReload.setText(R.string.Canceltheupdate);

            }

            // Retry closes and forgets this dialog before calling onRedownload, so the listener
            // can call showUpdatingDialog again and get a new one.
            mTVReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }

                    if (mUpdateListener != null) {
                        mUpdateListener.onRedownload();
                    }
                }
            });

            mTVCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mDialog.dismiss();
                    // Cleared after dismiss so that later updateProgress or showErrorDialog calls
                    // do nothing.
                    mDialog = null;
                    if (mUpdateListener != null) {
                        mUpdateListener.onCancel();
                    }
                }
            });

            mTVCancelReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mDialog.dismiss();
                    mDialog = null;

                    if (mUpdateListener != null) {
                        mUpdateListener.onCancel();
                    }
                }
            });

            // Returns from the cancel-confirm panel to the progress panel without calling the
            // listener.
            mTVDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLayDownload.setVisibility(View.VISIBLE);
                    mLayDownloadError.setVisibility(View.GONE);
                    mLayDefineCancel.setVisibility(View.GONE);
                }
            });

            //返回键
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {

                    // By the time this runs the dialog may already be dismissed, so it is shown
                    // again; back therefore never closes it.
                    if (!mDialog.isShowing()){
                        mDialog.show();
                    }

                    // While the error panel is up, back leaves it in place so retry and cancel
                    // stay visible.
                    if (mLayDownloadError.getVisibility() == View.VISIBLE){
                        return;
                    }

                    // Otherwise back switches to the cancel-confirm panel and hides the progress
                    // and error panels.
                    mLayDefineCancel.setVisibility(View.VISIBLE);
                    mLayDownloadError.setVisibility(View.GONE);
                    mLayDownload.setVisibility(View.GONE);
                }
            });

            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = mActivity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sets the width to 90% of the display width; for example, 1080 px gives 972.
            lp.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(lp);

            // Shows the dialog only while the activity is not finishing, because attaching a
            // window to it can throw.
            if (mActivity != null && !mActivity.isFinishing()) {
                mDialog.show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Computes the percent in double so integer division does not truncate it to 0 before scaling;
     * for example, progress 512 of total 2048 gives 0.25 × 100 = 25. The long values are cast to
     * int for the ProgressBar.
     */
    public void updateProgress(long progress, long total) {
        if (mDialog != null && mDialog.isShowing()) {
            mProgressBar.setMax((int) total);
            double m = (double) progress;
            double t = (double) total;
            // With total 0 the double division gives NaN or infinity rather than throwing, and the
            // int cast turns these into 0 or Integer.MAX_VALUE.
            int percent = (int) (m / t * 100);

            mTVPercent.setText(percent + "%");
            mProgressBar.setProgress((int) progress);
        }
    }


    /**
     * Switches to the error panel and hides the other two; does nothing unless the dialog is
     * showing.
     */
    public void showErrorDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mLayDownloadError.setVisibility(View.VISIBLE);
            mLayDownload.setVisibility(View.GONE);
            mLayDefineCancel.setVisibility(View.GONE);
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * Each callback runs after the button that triggered it has dismissed the dialog.
     */
    public interface UpdateListener {

        void onRedownload();

        void onCancel();

    }


}

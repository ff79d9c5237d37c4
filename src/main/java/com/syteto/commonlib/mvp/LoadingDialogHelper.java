/*
 * Shows and hides a loading dialog on the main thread through a Handler bound to the main looper.
 * Show requests are posted with a 250 ms delay. A dismiss removes both kinds of pending show
 * message and posts its own message at once, so a dismiss that arrives within the delay means the
 * dialog never appears. The dialog field is only read and written inside the handler's callbacks,
 * so creation and dismissal run one at a time in queue order.
 */
package com.syteto.commonlib.mvp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.syteto.commonlib.dialog.LoadingDialog;

public class LoadingDialogHelper {

    private static final String TAG = "LoadingDialogHelper";
    /**
     * Milliseconds a show waits in the queue; for example, a show at 0 ms and a dismiss at 100 ms
     * leave no dialog on screen.
     */
    private static final int SHOW_DIALOG_DELAY = 250;
    private static final int MSG_SHOW_PROGRESS = 1;
    private static final int MSG_DISMISS_PROGRESS = 2;
    private static final int MSG_SHOW_PROGRESS_SCREENSTATUS=3;
    /**
     * Bound to the main looper, so messages sent from any thread run the dialog code on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_PROGRESS:
                    showProgressDialogImmediately();
                    break;
                case MSG_DISMISS_PROGRESS:
                    disProgressDialogImmediately();
                    break;
                case MSG_SHOW_PROGRESS_SCREENSTATUS:
                    showProgressDialogImmediately(1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Null when no dialog is tracked.
     */
    private LoadingDialog loadingDialog;
    private final FragmentManager fragmentManager;

    public LoadingDialogHelper(FragmentManager fragmentManager){
        this.fragmentManager=fragmentManager;
    }

    public void onDestroy() {
        dismissProgressDialog();
    }

    public void showProgressDialog() {
        Log.d(TAG, "send message: MSG_SHOW_PROGRESS");
        Message message = handler.obtainMessage(MSG_SHOW_PROGRESS);
        handler.sendMessageDelayed(message,SHOW_DIALOG_DELAY);
    }

    public void showProgressDialogForFullScreen() {
        Log.d(TAG, "send message: MSG_SHOW_PROGRESS_SCREENSTATUS");
        Message message = handler.obtainMessage(MSG_SHOW_PROGRESS_SCREENSTATUS);
        handler.sendMessageDelayed(message,SHOW_DIALOG_DELAY);
    }

    public void dismissProgressDialog() {
        Log.d(TAG, "remove message: MSG_SHOW_PROGRESS");
        Log.d(TAG, "send message: MSG_DISMISS_PROGRESS");
        handler.removeMessages(MSG_SHOW_PROGRESS);
        handler.removeMessages(MSG_SHOW_PROGRESS_SCREENSTATUS);
        // Posted rather than run directly, so the dismiss also happens on the main thread when
        // called from another thread.
        handler.obtainMessage(MSG_DISMISS_PROGRESS).sendToTarget();
    }

    private void showProgressDialogImmediately() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance();
            loadingDialog.show(fragmentManager, "loadingDialog");
        } else {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
            loadingDialog = LoadingDialog.newInstance();
            loadingDialog.show(fragmentManager, "loadingDialog");
        }
    }

    /**
     * Full-screen variant; the handler always passes 1 as screenShowStatus.
     */
    private void showProgressDialogImmediately(int screenShowStatus) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(screenShowStatus);
            loadingDialog.show(fragmentManager, "loadingDialog");
        } else {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
            loadingDialog = LoadingDialog.newInstance(screenShowStatus);
            loadingDialog.show(fragmentManager, "loadingDialog");
        }
    }

    private void disProgressDialogImmediately() {
        if (loadingDialog != null) {
            // A dialog whose screen is already gone went with its fragment manager.
            if (loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
            // Cleared even when the dialog is not added, so the next show builds a new dialog.
            loadingDialog = null;
        }
    }


}

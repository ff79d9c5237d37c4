/*
 * Shows a centered modal dialog that announces a remote version, with an update button and a
 * cancel button. Each button closes the dialog and then calls the matching listener passed in by
 * the caller. Back presses and outside touches cannot dismiss the dialog, so one of the two
 * buttons must be pressed. The dialog is sized to 80 percent of the screen width.
 */
package mira.fertilitytracker.android_us.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import mira.fertilitytracker.android_us.R;

public class ConfirmUpdateDialog {

    public static void showConfirmUpdateDialog(final Activity activity, String remoteVer, boolean isForceUpdate,
                                               final View.OnClickListener okClickListener,
                                               final View.OnClickListener cancelClickListener) {
        // With no activity there is no window to attach to, so nothing is shown and neither
        // listener is ever called.
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.pauseDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.version_update_tip, null);
        dialog.setContentView(view);
        TextView mTVUpdate = view.findViewById(R.id.tv_download);
        TextView mTVCancel = view.findViewById(R.id.tv_cancel);
        TextView mTVDetail = view.findViewById(R.id.tv_details);
        // Lets long detail text scroll inside the TextView instead of being cut off.
        mTVDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
        StringBuilder info = new StringBuilder();
        // The text is the remote version followed directly by a localized message, with no
        // separator added between them.
        info.append(remoteVer);
        info.append(activity.getString(R.string.updateCheckUserFond));
        mTVDetail.setText(info.toString());
        if (isForceUpdate) {
            mTVCancel.setText(activity.getString(R.string.Cancel));
        } else {
            mTVCancel.setText(activity.getString(R.string.Cancel));
        }
        mTVUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Either listener may be null; the dialog still closes when its button is pressed.
                if (okClickListener != null) {
                    okClickListener.onClick(v);
                }
            }
        });
        mTVCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(v);
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, a display 1080 px wide gives a dialog 864 px wide.
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕的80%
        dialogWindow.setAttributes(p);
        dialog.show();
    }
}

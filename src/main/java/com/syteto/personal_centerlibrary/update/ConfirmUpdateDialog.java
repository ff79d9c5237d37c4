/*
 * Builds and shows a modal update prompt from a layout, showing the given text with a resource
 * string appended, plus two buttons. Both buttons dismiss the dialog first and then call the
 * matching optional listener, so callers react after it has closed. Back press and outside touch
 * cannot dismiss the dialog, so tapping a button is the only way out.
 */
package com.syteto.personal_centerlibrary.update;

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

import com.syteto.personal_centerlibrary.R;

public class ConfirmUpdateDialog {

    /**
     * 显示版本更新提示Dialog
     */
    public static void showConfirmUpdateDialog(Activity activity, String html,
                                               boolean isForce, View.OnClickListener onClickListener, View.OnClickListener mCancelOnClickListener) {
        // A null activity returns at once, and nothing is shown.
        if (activity == null) {
            return;
        }

        // Any exception raised while building or showing the dialog is caught and dropped, so a
        // failure means no dialog appears and the caller gets no signal.
        try {
            final Dialog updateDialog = new Dialog( activity, R.style.pauseDialog);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
            View convertView = LayoutInflater.from(activity).inflate(R.layout.version_update_tip, null);
            updateDialog.setContentView(convertView);
            final TextView ok = (TextView) convertView.findViewById(R.id.tv_download);
            final TextView cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            TextView mTVDetails = (TextView) convertView.findViewById(R.id.tv_details);
            // Lets long text scroll inside the TextView instead of growing the dialog.
            mTVDetails.setMovementMethod(ScrollingMovementMethod.getInstance()) ;
            // The html value is joined as plain text, not parsed as markup; a null value produces
            // the literal text null before the suffix.
            mTVDetails.setText(html+activity.getString(R.string.updateCheckUserFond));
            if (isForce) {
                cancel.setText(activity.getString(R.string.Cancel));
            } else {
                cancel.setText(activity.getString(R.string.Cancel));
            }

            ok.setOnClickListener(v -> {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            });
            cancel.setOnClickListener(v -> {
                updateDialog.dismiss();
                if (mCancelOnClickListener != null){
                    mCancelOnClickListener.onClick(v);
                }

            });

            Window dialogWindow = updateDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sets the width to 80% of the display width; for example, 1080 px gives 864.
            lp.width = (int) (d.getWidth() * 0.8);
            dialogWindow.setAttributes(lp);
            // Shows the dialog only while the activity is not finishing, because adding a window
            // to a finishing activity can throw.
            if (activity != null && !activity.isFinishing()) {
                updateDialog.show();
            }
        } catch (Exception e) {
        }
    }

}

/*
 * Builds and shows an alert with a title, a message, a cancel button and a confirm button, and
 * passes each button press to the AfterClick callback given by the caller. Nothing is shown when
 * the context is null or is an Activity that is already finishing.
 */
package mira.fertilitytracker.android_us.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SystemDialogUtils {
    public interface  AfterClick {
        void confirm();
        void cancle();
    }

    private AfterClick afterClick;

    public void showMissingPermissionDialog(Context context, final String title, String message, String confirm, String cancle,AfterClick afterClick) {
        // A finishing Activity has no usable window left to attach the dialog to.
        if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())){
            this.afterClick = afterClick;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);

            // 取消
            builder.setNegativeButton(cancle, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    afterClick.cancle();

                }
            });

            builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    afterClick.confirm();
                }
            });

            // With cancelling turned off, the back key and touches outside the dialog do not close
            // it, so the user has to pick a button.
            builder.setCancelable(false);

            builder.show();
        }
    }
}

/*
 * Shows a system AlertDialog with a title, a message and two buttons, and forwards the button
 * choice to an AfterClick callback. Nothing is shown when the context is null or is an Activity
 * that is finishing.
 */
package mira.fertilitytracker.android_us.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SystemDialogUtils {

    private AfterClick afterClick;
    public void showMissingPermissionDialog(final Context context,
                                            String title,
                                            String messages,
                                            String confirmButton,
                                            String cancelButton,
                                            final AfterClick afterClick) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // The listeners below do not read this field; they call the afterClick parameter, which
        // must be non-null because both buttons call it directly.
        this.afterClick = afterClick;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(messages);

        builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                afterClick.cancle();
            }
        });

        builder.setPositiveButton(confirmButton, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                afterClick.confirm();
            }
        });

        // Back presses and outside touches cannot dismiss the dialog, so the user can close it
        // only through one of the two buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * cancle runs for the negative button and confirm for the positive one.
     */
    public interface AfterClick{
        void cancle();
        void confirm();
    }


}

/*
 * Shows a short toast with the message and does nothing when no context is given.
 */
package mira.fertilitytracker.android_us.base.baselib;

import android.content.Context;
import android.widget.Toast;

public class AppUtil {

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

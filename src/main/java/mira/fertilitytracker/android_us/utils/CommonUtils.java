package mira.fertilitytracker.android_us.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtils {

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app version as a further query parameter for the web pages: "&version=x.y.z".
     */
    public static String appendVersion(Context context) {
        return "&version=" + getLocalVersionName(context);
    }
}

package mira.fertilitytracker.android_us.util

import android.content.Context
import android.os.Build

/**
 * Device and app details sent with login and access-log requests.
 */
object OSUtil {

    /** Android release, e.g. "13". */
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    /** Device model, e.g. "Pixel 7". */
    @JvmStatic
    fun getSystemModel(): String = Build.MODEL ?: ""

    /** Device brand, e.g. "google". */
    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    /** versionName of this app, or "" when it cannot be read. */
    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}

package com.syteto.personal_centerlibrary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the system settings pages the bluetooth and notification flows send the user to.
 */
object ActivitySkipUtil {

    /** The app's details page, where its permissions are granted. */
    fun openAppSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        start(activity, intent)
    }

    /** The system location switch. */
    fun openAppLocation(activity: Activity) {
        start(activity, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /** The app's notification settings. */
    fun openNotify(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        }
        start(activity, intent)
    }

    /** Whether the phone's location service (GPS or network) is on. */
    fun isLocServiceEnable(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun start(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // No settings page for this action: fall back to the general settings screen.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}

/*
 * Provides the app's version name, read through OSUtil, and a short alert that plays the default
 * notification sound and then vibrates once for half a second.
 */
package mira.fertilitytracker.android_us.util

import android.app.Activity
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object CommonUtils {

    /** versionName of this app, or "" when it cannot be read. */
    @JvmStatic
    fun getLocalVersionName(context: Context?): String = OSUtil.getAppVersionName(context)

    /**
     * Plays the default notification sound and vibrates briefly, e.g. when a test timer ends.
     */
    @JvmStatic
    fun playDefaultSoundAndVibrate(activity: Activity) {
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            RingtoneManager.getRingtone(activity.applicationContext, uri)?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is a separate try, so a failure to play the sound still lets the vibration run.
        try {
            // Returns quietly when there is no vibrator service or the device cannot vibrate.
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
            if (!vibrator.hasVibrator()) return
            // From API 26 a VibrationEffect is built; older devices use the plain millisecond
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

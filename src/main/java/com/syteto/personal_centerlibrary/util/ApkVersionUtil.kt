package com.syteto.personal_centerlibrary.util

import android.content.Context

object ApkVersionUtil {
    /** The installed app's version name, or null when it cannot be read. */
    fun getApkVerion(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}

/*
 * Reads the device brand, model and Android release from Build, and the language code of the
 * default locale, passing each value on unchanged.
 */
package mira.fertilitytracker.android_us.utils;

import android.os.Build;

import java.util.Locale;

public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

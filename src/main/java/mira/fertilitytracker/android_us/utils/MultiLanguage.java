/*
 * Builds a context whose resources use the language from the app-wide setting, and also makes that
 * locale the JVM default so that locale-based formatting follows it.
 */
package mira.fertilitytracker.android_us.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.syteto.commonlib.util.LocalManageUtil;

import java.util.Locale;

public class MultiLanguage {

    /**
     * A context whose resources use the language chosen in the app.
     */
    public static Context setLocal(Context context) {
        Locale locale = LocalManageUtil.INSTANCE.getSetLanguageLocale(context);
        Locale.setDefault(locale);
        // Works on a copy so that the current resources' configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}

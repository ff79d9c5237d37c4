package mira.fertilitytracker.android_us.bean;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats shared by the old period and chart code.
 */
public class Constants {

    /**
     * Day strings such as "2020-03-05".
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
}

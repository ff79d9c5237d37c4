package mira.fertilitytracker.android_us.utils;

public class StringUtils {

    /**
     * "" for null, else the text itself.
     */
    public static String null2Length0(String text) {
        return text == null ? "" : text;
    }
}

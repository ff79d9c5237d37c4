package mira.fertilitytracker.android_us.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The old version's key-value store (one SharedPreferences file). Texts and numbers are kept as
 * they are; any other value is kept as its Gson JSON text.
 */
public class SpfsUtils {

    private static final String FILE_NAME = "mira_config";

    /**
     * Keys that survive signing out: the server-given shop and blog addresses.
     */
    private static final String[] KEEP_ON_CLEAR = {"purchaseMiraUrlUS", "blogUrlUS"};

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void write(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    /**
     * "" when nothing is stored under key.
     */
    public static String readString(Context context, String key) {
        return readString(context, key, "");
    }

    public static String readString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static int readInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    /**
     * Removes everything but the shop and blog addresses (used when signing out).
     */
    public static void clearExceptPurchuseAndBlog(Context context) {
        SharedPreferences sp = sp(context);
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            boolean keep = false;
            for (String kept : KEEP_ON_CLEAR) {
                keep |= kept.equals(entry.getKey());
            }
            if (!keep) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }
}

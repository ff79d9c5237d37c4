package mira.fertilitytracker.android_us.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes network log lines, laying out lines that are JSON.
 */
public class Logger {

    private static final String TAG = "HttpLog";
    private static final int INDENT = 2;

    public static void json1(String message) {
        if (message == null) {
            return;
        }
        String text = message.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(INDENT);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(INDENT);
            }
        } catch (JSONException e) {
            // Not JSON after all: logged as it came.
        }
        Log.d(TAG, text);
    }
}

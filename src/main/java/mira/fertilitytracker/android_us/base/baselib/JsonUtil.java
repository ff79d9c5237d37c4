package mira.fertilitytracker.android_us.base.baselib;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * The value under key as text (an object or array as its JSON); "" when absent or null.
     */
    public static String getStr(JSONObject jsonObject, String key) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return "";
        }
        return jsonObject.optString(key, "");
    }

    /**
     * The JSON object the text holds, or null when it is not one.
     */
    public static JSONObject convertJsonObj(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}

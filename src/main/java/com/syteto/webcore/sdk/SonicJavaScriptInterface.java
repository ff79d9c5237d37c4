package com.syteto.webcore.sdk;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * The page's "sonic" bridge: reports the load timings the app put in the intent.
 */
public class SonicJavaScriptInterface {

    public static final String PARAM_CLICK_TIME = "clickTime";

    public static final String PARAM_LOAD_URL_TIME = "loadUrlTime";

    private final SonicSessionClientImpl sessionClient;

    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    /**
     * JSON with clickTime and loadUrlTime in ms; -1 for a time the intent does not hold.
     */
    @JavascriptInterface
    public String getPerformance() {
        JSONObject result = new JSONObject();
        try {
            result.put(PARAM_CLICK_TIME, intent == null ? -1 : intent.getLongExtra(PARAM_CLICK_TIME, -1));
            result.put(PARAM_LOAD_URL_TIME, intent == null ? -1 : intent.getLongExtra(PARAM_LOAD_URL_TIME, -1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}

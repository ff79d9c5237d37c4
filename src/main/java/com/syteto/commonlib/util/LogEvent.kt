/*
 * Sends each analytics event to both Amplitude and Firebase Analytics. Properties can arrive as a
 * string map or a JSONObject. Amplitude receives them as a JSONObject, or a bare event when they
 * are null or empty. Firebase always receives a Bundle that holds "app_system" = "android" plus
 * the properties, with the event name and keys normalized by checkKeyFormat. Every failure is
 * caught and printed, so logging never throws to the caller. A failing property skips only that
 * entry.
 */
package com.syteto.commonlib.util

import android.os.Bundle
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.syteto.commonlib.application.BaseApplication
import org.json.JSONObject

object LogEvent {

    /**
     * The properties default to null, so logEvent2("x") records the event with no properties.
     */
    fun logEvent2(event: String, properties: Map<String, String>? = null) {
        logEventAmplitude(event, properties)
        logEventFirebase(event, properties)
    }

    fun logEvent2(event: String, properties: JSONObject?) {
        logEventAmplitude(event, properties)
        logEventFirebase(event, properties)
    }

    private fun logEventAmplitude(event: String, properties: Map<String, String>? = null) {
        try {
            val amplitude = Amplitude.getInstance()
            // Copies the map into a JSONObject; a failing put drops that one key and keeps the
            // rest.
            val jsonObject =
                if (properties != null) JSONObject().apply {
                    properties.forEach { (key, value) ->
                        try {
                            put(key, value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else null
            // Null properties and an empty object both log the bare event, so Amplitude never gets
            // an empty property object.
            jsonObject?.let {
                if (it.length() > 0) {
                    amplitude.logEvent(event, it)
                } else {
                    amplitude.logEvent(event)
                }
            } ?: amplitude.logEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun logEventAmplitude(event: String, properties: JSONObject?) {
        try {
            val amplitude = Amplitude.getInstance()
            properties?.let {
                if (it.length() > 0) {
                    amplitude.logEvent(event, it)
                } else {
                    amplitude.logEvent(event)
                }
            } ?: amplitude.logEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun logEventFirebase(event: String, properties: Map<String, String>? = null) {
        try {
            val firebase = FirebaseAnalytics.getInstance(BaseApplication.getBaseContext())
            val bundle = Bundle()
            // This is put first, so a property whose formatted key is "app_system" overwrites it.
            bundle.putString("app_system", "android")
            if (properties != null) {
                properties.forEach { (key, value) ->
                    try {
                        // Keys that format to the same string collide, and the later one wins; for
                        // example "a-b" and "a b" both become "a_b".
                        bundle.putString(checkKeyFormat(key), value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            firebase.logEvent(checkKeyFormat(event), bundle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun logEventFirebase(event: String, properties: JSONObject?) {
        try {
            val firebase = FirebaseAnalytics.getInstance(BaseApplication.getBaseContext())
            val bundle = Bundle()
            bundle.putString("app_system", "android")
            properties?.let { jsonObject ->
                jsonObject.keys()?.let {
                    while (it.hasNext()) {
                        it.next().let { key ->
                            try {
                                // Non-string values are stored as their text form; for example,
                                // the number 3 becomes "3".
                                bundle.putString(checkKeyFormat(key), jsonObject.opt(key)?.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            firebase.logEvent(checkKeyFormat(event), bundle)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /*
    * 把 -、(、) 换成空格，去掉首尾空白后把连续空白替换为 _
    */
    fun checkKeyFormat(key: String): String {
        // Example: "Sign-In (Email)" becomes "Sign In  Email " after the replacements, then "Sign
        // In  Email" after trim, and finally "Sign_In_Email".
        return key.replace("-", " ")
            .replace("(", " ")
            .replace(")", " ")
            .trim()
            .replace("\\s+".toRegex(), "_")
    }
}

/*
 * Keeps an upload time string in memory, backed by MMKV under KEY_TIME, loading it lazily and
 * writing it through on every set.
 */
package com.syteto.ble2.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;

public class MiraTimeCache {
    public final static String KEY_TIME="uploadTime";

    private volatile static String upLoadTime="";

    /**
     * An empty value counts as not loaded, so each read goes back to MMKV until a non-empty value
     * exists. MMKV errors are swallowed.
     */
    public synchronized static String getUpLoadTime() {
        if (TextUtils.isEmpty(upLoadTime)) {
            try {
                upLoadTime = MMKV.defaultMMKV().decodeString(KEY_TIME, "");
            } catch (Exception e) {
            }
        }

        return upLoadTime;
    }

    public synchronized static void setUpLoadTime(String upLoadTime) {
        MiraTimeCache.upLoadTime = upLoadTime;
        try {
            MMKV.defaultMMKV().encode(KEY_TIME, upLoadTime);

        } catch (Exception e) {

        }
    }

    /**
     * Reads fixed positions of a "yyyy-MM-dd HH:mm:ss" string; the month drops by one because
     * Calendar months start at 0, and milliseconds stay as they were.
     */
    public static Calendar setCalendarByFormatStringToSencond(Calendar calendar, String date) {
        calendar.set(Integer.parseInt(date.substring(0,4)),
                Integer.parseInt(date.substring(5,7)) - 1,
                Integer.parseInt(date.substring(8,10)),
                Integer.parseInt(date.substring(11,13)),
                Integer.parseInt(date.substring(14,16)),
                Integer.parseInt(date.substring(17,19)));
        return calendar;
    }
}

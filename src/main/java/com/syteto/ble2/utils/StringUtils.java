package com.syteto.ble2.utils;

public class StringUtils {

    /**
     * Returns "" for null, otherwise the string itself.
     */
    public static String null2Length0(String s) {
        return s == null ? "" : s;
    }
}

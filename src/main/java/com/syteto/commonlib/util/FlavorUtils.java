/*
 * isAU always returns false.
 */
package com.syteto.commonlib.util;

public class FlavorUtils {
    public static boolean isAU() {
        return false;
    }

}

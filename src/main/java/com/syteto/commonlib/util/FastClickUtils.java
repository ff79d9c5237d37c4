/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package com.syteto.commonlib.util;

public class FastClickUtils {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    public static boolean isClickFilter() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // lastClickTime is updated even when a call is rejected. Calls at 1000, 1300 and 1700 ms
        // return true, false, false, because each gap from the previous call is under 500.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

}

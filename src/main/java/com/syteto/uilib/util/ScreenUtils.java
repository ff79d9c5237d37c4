package com.syteto.uilib.util;

import android.content.Context;
import android.util.TypedValue;

import com.syteto.commonlib.statusbar.StatusBarHelper;

/**
 * Screen size helpers. Conversions truncate to whole pixels (4.5 px becomes 4); the bar heights
 * come from StatusBarHelper, which reads the system dimens.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }

    /** Height in physical pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Width in physical pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }

    public static int getNavigationBarHeight(Context context) {
        return StatusBarHelper.getNavigationBarHeight(context);
    }
}

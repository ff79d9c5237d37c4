/*
 * Toast with 8dp corners on black at alpha 0x88, about half transparent, with nearly opaque white
 * 14sp text and 24dp start and 16dp top padding. Other values come from BaseToastStyle, and
 * ToastWhiteStyle reuses this radius and padding.
 */
package com.syteto.commonlib.toast.style;

import android.content.Context;

/**
 * Description  : 黑色风格
 */
public class ToastBlackStyle extends BaseToastStyle {

    public ToastBlackStyle(Context context) {
        super(context);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(8);
    }

    @Override
    public int getBackgroundColor() {
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        return 0xeeffffff;
    }

    @Override
    public float getTextSize() {
        return sp2px(14);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(24);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(16);
    }
}

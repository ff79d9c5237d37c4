/*
 * Flat toast: getZ returns 0, so no elevation is requested. It has 4dp corners, an opaque dark
 * gray background, light gray 12sp text and 16dp start and 14dp top padding, and takes the
 * remaining values from BaseToastStyle.
 */
package com.syteto.commonlib.toast.style;

import android.content.Context;

/**
 * Description  : QQ风格
 */
public class ToastQQStyle extends BaseToastStyle {

    public ToastQQStyle(Context context) {
        super(context);
    }

    @Override
    public int getZ() {
        return 0;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(4);
    }

    @Override
    public int getBackgroundColor() {
        return 0xff333333;
    }

    @Override
    public int getTextColor() {
        return 0xffE3E3E3;
    }

    @Override
    public float getTextSize() {
        return sp2px(12);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(14);
    }
}

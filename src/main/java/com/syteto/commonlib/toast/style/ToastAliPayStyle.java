/*
 * Bottom-centered toast lifted 100dp above the bottom edge, with a rounded, near-opaque gray
 * background and white 16sp text. Values not overridden here, such as x offset, end and bottom
 * padding, Z, max lines and typeface, come from BaseToastStyle.
 */
package com.syteto.commonlib.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

/**
 * Description  : 支付宝风格
 */
public class ToastAliPayStyle extends BaseToastStyle {

    public ToastAliPayStyle(Context context) {
        super(context);
    }

    @Override
    public int getYOffset() {
        return dp2px(100);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(5);
    }

    @Override
    public int getBackgroundColor() {
        // Alpha 0xee keeps the gray almost fully opaque.
        return 0xee575757;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public float getTextSize() {
        return sp2px(16);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(10);
    }
}

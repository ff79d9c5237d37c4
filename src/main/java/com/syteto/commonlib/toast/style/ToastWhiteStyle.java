/*
 * Variant of ToastBlackStyle that keeps its 8dp radius and padding but uses an opaque near-white
 * background, black 15sp text and a font from the app's assets.
 */
package com.syteto.commonlib.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Description  : 白色风格
 */
public class ToastWhiteStyle extends ToastBlackStyle {

    public ToastWhiteStyle(Context context) {
        super(context);
    }

    @Override
    public int getBackgroundColor() {
        return 0xfffefefe;
    }

    @Override
    public int getTextColor() {
        return Color.BLACK;
    }

    @Override
    public float getTextSize() {
        return sp2px(15);
    }

    @Override
    public Typeface getTypeFace() {
        // Each call loads the font file again from the assets, through the mContext held by the
        // base class.
        return Typeface.createFromAsset(mContext.getAssets(), "gibson_regular.ttf");
    }
}

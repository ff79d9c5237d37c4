/*
 * Provides the fixed parts of a toast style: centred, no offset, elevation 30, default typeface
 * and at most five lines. End and bottom padding mirror start and top padding. Subclasses supply
 * the rest and can use dp2px and sp2px, which convert through the context's display metrics.
 */
package com.syteto.commonlib.toast.style;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import com.syteto.commonlib.toast.IToastStyle;

/**
 * Description  : 默认样式基类：子类给出颜色、圆角、字号和左/上内边距，其余取这里的默认值
 */
public abstract class BaseToastStyle implements IToastStyle {

    protected final Context mContext;

    public BaseToastStyle(Context context) {
        mContext = context;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getZ() {
        return 30;
    }

    @Override
    public Typeface getTypeFace() {
        return null;
    }

    @Override
    public int getMaxLines() {
        return 5;
    }

    /**
     * 右内边距与左内边距相同
     */
    @Override
    public int getPaddingEnd() {
        return getPaddingStart();
    }

    /**
     * 底部内边距与顶部内边距相同
     */
    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    /**
     * The cast truncates toward zero, so 1.5 dp at density 1.0 gives 1 px.
     */
    protected int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Uses the scaled density, so the result follows the user's font-size setting.
     */
    protected int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                mContext.getResources().getDisplayMetrics());
    }
}

/*
 * Limits the height spec passed to NestedScrollView's own measuring to maxHeight, which is read
 * once from the layout attributes. The width spec passes through unchanged.
 */
package com.syteto.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.syteto.uilib.R;

/**
 * NestedScrollView that grows with its content up to the maxHeight attribute and scrolls beyond
 * it. Without maxHeight (or with 0) it measures like a plain NestedScrollView.
 */
public class MaxHeightNestedScrollView extends NestedScrollView {

    private final int maxHeight;

    public MaxHeightNestedScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        // A missing attribute gives 0, which turns the limit off.
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // An unconstrained parent gets maxHeight; any other parent gets the smaller of its
            // size and maxHeight. For example, EXACTLY 600 with maxHeight 400 becomes AT_MOST 400.
            // An exact height also becomes AT_MOST, so the view may end up shorter.
            int limit = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Measures and draws a centred row of equal circles from count, selectPosition and
 * progressIndicator. setCount re-measures because the row width depends on it; the other setters
 * only store their value. onDraw picks each dot's colour by comparing its index with
 * selectPosition.
 */
package com.syteto.uilib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of count dots marking the current step. In the default mode only the dot at
 * selectPosition is highlighted; as a progress indicator every dot up to and including it is.
 * Setters store the value; callers redraw with invalidate/postInvalidate.
 */
public class CircleIndicatorView extends View {

    private static final int COLOR_NORMAL = 0xFFD1D8D9;
    private static final int COLOR_SELECTED = 0xFF91C68D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 4 dp and a gap of 8 dp between neighbouring dots, fixed at construction.
     */
    private final float radius;
    private final float space;
    private int count;
    private int selectPosition;
    private boolean progressIndicator;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        space = 8 * density;
    }

    public void setCount(int count) {
        // A negative count is stored as 0, which measures to padding only and draws nothing.
        this.count = Math.max(count, 0);
        requestLayout();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public boolean isProgressIndicator() {
        return progressIndicator;
    }

    public void setProgressIndicator(boolean progressIndicator) {
        this.progressIndicator = progressIndicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is count diameters plus a gap between each pair. At density 2, three dots give
        // 3 × 16 + 2 × 16 = 80 px before padding. The max keeps the gap term at 0 when count is 0.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(count - 1, 0) * space)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * space;
        // Centres the row in the padded width.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // A selectPosition past the last dot highlights none in the default mode and all of
            // them in progress mode. A negative selectPosition highlights none in either mode.
            boolean highlighted = progressIndicator ? i <= selectPosition : i == selectPosition;
            paint.setColor(highlighted ? COLOR_SELECTED : COLOR_NORMAL);
            // Each dot sits one diameter plus one gap to the right of the previous one.
            float cx = startX + radius + i * (2 * radius + space);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}

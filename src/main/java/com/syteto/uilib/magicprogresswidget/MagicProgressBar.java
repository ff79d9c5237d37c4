/*
 * Draws a rounded track over the padded area and, on top of it, a fill whose width is that area's
 * width times percent. setPercent stores the clamped value and redraws only when it changed, and
 * onDraw reads it on each frame.
 */
package com.syteto.uilib.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal progress bar: a track in the background colour, filled from the left in the fill
 * colour up to percent (0 to 1), with rounded ends.
 */
public class MagicProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        fillPaint.setColor(Color.parseColor("#91C68D"));
    }

    public float getPercent() {
        return percent;
    }

    /** Values outside 0..1 are clamped. */
    public void setPercent(float percent) {
        // For example, 1.4 is stored as 1 and −0.2 as 0.
        float clamped = Math.max(0f, Math.min(1f, percent));
        if (clamped != this.percent) {
            this.percent = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // If padding leaves no width or height, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the bar height as the corner radius makes both ends semicircles.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // At 0, only the track is drawn.
        if (percent > 0f) {
            // For example, a 200 px wide content area at percent 0.3 gives a 60 px fill from the
            // left edge.
            rect.set(left, top, left + (right - left) * percent, bottom);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}

/*
 * Draws a stroked ring centred in the padded area. When percent is positive, it also draws an arc
 * on the same circle, shaded with a sweep gradient that is rebuilt from percent on each draw.
 * setPercent stores the clamped value and redraws only when it changed.
 */
package com.syteto.uilib.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Circular progress ring: a full ring in the default colour with an arc from 12 o'clock, clockwise,
 * covering percent (0 to 1) of it and shaded from the start colour to the end colour.
 */
public class MagicProgressCircle extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private final int startColor = Color.parseColor("#91C68D");
    private final int endColor = Color.parseColor("#27A661");

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicProgressCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both strokes are 4 dp wide.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        // Only the arc gets round caps; the track is a closed circle.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getPercent() {
        return percent;
    }

    /** Values outside 0..1 are clamped. */
    public void setPercent(float percent) {
        float clamped = Math.max(0f, Math.min(1f, percent));
        if (clamped != this.percent) {
            this.percent = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller padded side sets the ring size, so the ring fits both ways.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float half = trackPaint.getStrokeWidth() / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Pulls the radius in by half the stroke so the stroke's outer edge touches the content
        // bounds. For example, size 100 and stroke 8 give radius 46.
        float radius = size / 2f - half;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, trackPaint);
        if (percent > 0f) {
            // The colour stops at 0 and at percent of a turn, so the gradient reaches the end
            // colour exactly where the arc ends. For percent 0.5 that is half a turn.
            SweepGradient shader = new SweepGradient(cx, cy,
                    new int[]{startColor, endColor}, new float[]{0f, percent});
            // The gradient starts at 3 o'clock; turning the canvas makes it start at 12.
            canvas.save();
            canvas.rotate(-90f, cx, cy);
            arcPaint.setShader(shader);
            // Sweeps 360 × percent degrees clockwise from angle 0, which the rotation has moved to
            // 12 o'clock.
            canvas.drawArc(oval, 0f, 360f * percent, false, arcPaint);
            // Undoes the rotation so later drawing on this canvas is not turned.
            canvas.restore();
        }
    }
}

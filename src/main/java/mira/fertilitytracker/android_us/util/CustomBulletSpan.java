/*
 * Draws a filled circular bullet of a chosen color and radius in a paragraph's leading margin, in
 * place of BulletSpan's usual mark. Constructors that omit the color or line extra fill in a fixed
 * default color and zero. Only the five-argument constructor can turn on centering within the gap.
 * drawLeadingMargin paints only on the span's first line and saves and restores the Paint's color
 * and style around the drawing.
 */
package mira.fertilitytracker.android_us.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

public class CustomBulletSpan extends BulletSpan {
    private int mSetGapWidth;
    private int color;
    private float radius;
    /**
     * Pixels subtracted from the line bottom before the vertical center is taken; zero uses the
     * bottom as it is.
     */
    private int lineExtra;
    private boolean isBulletCenter = false;

    public CustomBulletSpan(int gapWidth, float radius) {
        this(gapWidth, Color.parseColor("#032824"), radius);
    }

    public CustomBulletSpan(int gapWidth, float radius, int lineExtra) {
        this(gapWidth, Color.parseColor("#032824"), radius, lineExtra);
    }

    public CustomBulletSpan(int gapWidth, int color, float radius) {
        this(gapWidth, color, radius, 0);
    }

    public CustomBulletSpan(int gapWidth, int color, float radius, int lineExtra) {
        super(gapWidth);
        mSetGapWidth = gapWidth;
        this.color = color;
        this.radius = radius;
        this.lineExtra = lineExtra;
    }

    public CustomBulletSpan(int gapWidth, int color, float radius, int lineExtra, boolean isBulletCenter) {
        super(gapWidth);
        mSetGapWidth = gapWidth;
        this.color = color;
        this.radius = radius;
        this.lineExtra = lineExtra;
        this.isBulletCenter = isBulletCenter;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top,
                                  int baseline, int bottom, CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Only the line where this span starts gets a bullet, so wrapped continuation lines stay
        // blank.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = 0;
            oldcolor = p.getColor();

            p.setStyle(Paint.Style.FILL);
            p.setColor(color);

            // With no Layout, yPosition stays 0, so the vertical center falls at top / 2 rather
            // than mid-line.
            int yPosition = 0;
            if (layout != null) {
                if (lineExtra != 0) {
                    yPosition = bottom - lineExtra;
                } else {
                    yPosition = bottom;
                }

            }
            if (c.isHardwareAccelerated()) {
                if (radius > 0) {
                    if (isBulletCenter) {
                        // Example: x 0, dir 1, radius 4 and gap 20 put the center x at 4 + 10 =
                        // 14, and top 0, bottom 60 with lineExtra 12 give a center y of (0 + 48) /
                        // 2 = 24. dir is -1 for right-to-left text, which moves the circle the
                        // other way.
                        c.drawCircle(x + dir * radius + (mSetGapWidth / 2f), (top + yPosition) / 2f, radius, p);
                    } else {
                        c.drawCircle(x + dir * radius, (top + yPosition) / 2f, radius, p);
                    }
                } else {
                    // A radius of zero or less falls back to BulletSpan's own drawing, with the
                    // Paint already set to this span's color and fill style.
                    super.drawLeadingMargin(c, p, x, dir, top, baseline, bottom, text, start, end, first, layout);
                }
            } else {
                if (radius > 0) {
                    if (isBulletCenter) {
                        c.drawCircle(x + dir * radius + (mSetGapWidth / 2f), (top + yPosition) / 2f, radius, p);
                    } else {
                        c.drawCircle(x + dir * radius, (top + yPosition) / 2f, radius, p);
                    }
                } else {
                    super.drawLeadingMargin(c, p, x, dir, top, baseline, bottom, text, start, end, first, layout);
                }

            }

            // Restoring the color and style leaves the shared Paint as it was for the text drawn
            // after the margin.
            p.setColor(oldcolor);
            p.setStyle(style);
        }
    }
}

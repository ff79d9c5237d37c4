/*
 * Measures an image view so that, unless the parent fixes its height, the height follows the
 * drawable's proportions at the width offered; in every other case the normal image view measuring
 * applies.
 */
package mira.fertilitytracker.android_us.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, when its height is left open, takes the height the picture's proportions
 * give at the width it gets.
 */
public class ScaledImageView extends AppCompatImageView {

    public ScaledImageView(Context context) {
        super(context);
    }

    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // No drawable, an intrinsic width of zero or less (which would divide by zero or flip the
        // sign), or an exact height all fall back to the platform measuring.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 and a 200 by 100 drawable give 300 * 100 / 200 = 150; integer
        // division rounds down.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        // resolveSize still holds the height to an AT_MOST limit from the parent.
        setMeasuredDimension(width, View.resolveSize(height, heightMeasureSpec));
    }
}

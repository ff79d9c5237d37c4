/*
 * Keeps the whole wheel position in scrollOffset, and onDraw derives every row from it, so each
 * scroll path only changes that value and redraws. While dragging, touch moves the offset
 * directly. On release, fling hands it to an OverScroller or snap starts a short scroll. While
 * animating is set, computeScroll copies the scroller's position back on each frame. When a scroll
 * ends, computeScroll calls snap again, which either starts another short scroll or, once the
 * offset is within a pixel of a row, calls select to fix currentItem and notify the listener. All
 * offset arithmetic depends on the row height, which follows the text size and line spacing.
 */
package com.syteto.uilib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Vertical picker wheel. The selected item sits between two divider lines in the middle; the
 * others are drawn above and below it, fading with distance when alphaGradient is on. Dragging or
 * flinging scrolls the wheel, which always comes to rest on a whole item and then reports that
 * position to the OnItemSelectedListener (only when it changed). setCurrentItem moves the wheel
 * without reporting. A cyclic wheel (the default) wraps around from the last item to the first.
 */
public class WheelView extends View {

    public enum DividerType {
        /** Divider lines span the whole width. */
        FILL
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int TEXT_COLOR_CENTER = 0xFF183B3F;
    private static final int TEXT_COLOR_OUT = 0xFF9BA8A9;
    private static final int DEFAULT_DIVIDER_COLOR = 0xFFD1D8D9;
    /**
     * Length of each snap or tap scroll.
     */
    private static final int SNAP_DURATION_MS = 200;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * A finger must move further than this before the wheel starts dragging, so small jitters
     * during a tap do not scroll it.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    @SuppressWarnings("rawtypes")
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /** Scroll position in pixels: item i is centred when it equals i * item height. */
    private float scrollOffset;
    /**
     * The row height is the font height times this value.
     */
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 5;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private DividerType dividerType = DividerType.FILL;
    @ColorRes
    private int dividerColor;
    /**
     * Set while the scroller drives the offset; without it, computeScroll does nothing.
     */
    private boolean animating;
    private boolean dragging;
    /**
     * downY measures the total move against touchSlop; lastY gives the step since the previous
     * move event.
     */
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default text size is 18 sp.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(DEFAULT_DIVIDER_COLOR);
        // The default divider line is 1 dp thick.
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @SuppressWarnings("rawtypes")
    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Keeps the current position, clamped to the new item count. */
    @SuppressWarnings("rawtypes")
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Stops any running scroll first so it cannot later select a row of the new items.
        stopScrolling();
        // Clamps the stored position to the new item count: position 7 becomes 2 with three items.
        // The listener is not told.
        currentItem = getCurrentItem();
        // Re-aligns the offset so the clamped item is centred.
        scrollOffset = currentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** The selected position, clamped to the adapter's range (0 without items). */
    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    /** Moves the wheel to index at once, without telling the listener. */
    public void setCurrentItem(int index) {
        stopScrolling();
        currentItem = index;
        // The offset uses the clamped position, while currentItem keeps the index as given;
        // getCurrentItem clamps it on read.
        scrollOffset = getCurrentItem() * itemHeight();
        invalidate();
    }

    /** Stops a running fling or snap and settles on the nearest item. */
    public void cancelFuture() {
        if (animating || !scroller.isFinished()) {
            stopScrolling();
            // Rounds to the nearest row; select then records it and may call the listener.
            scrollOffset = Math.round(scrollOffset / itemHeight()) * itemHeight();
            select();
            invalidate();
        }
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        onMetricsChanged();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0f) {
            lineSpacingMultiplier = multiplier;
            onMetricsChanged();
        }
    }

    /** Rows shown; an even count is raised to the next odd one so the selection stays centred. */
    public void setItemsVisibleCount(int count) {
        // For example, 4 becomes 5, and 0 or any negative count ends up as 1.
        int odd = count % 2 == 0 ? count + 1 : count;
        itemsVisibleCount = Math.max(odd, 1);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    @ColorRes
    public int getDividerColor() {
        return dividerColor;
    }

    /** Takes a colour resource id. */
    public void setDividerColor(@ColorRes int dividerColor) {
        this.dividerColor = dividerColor;
        // The colour is resolved from the resource id right away, while the field keeps the id.
        dividerPaint.setColor(ContextCompat.getColor(getContext(), dividerColor));
        invalidate();
    }

    /** Divider line thickness in pixels. */
    public void setDividerWidth(int width) {
        dividerPaint.setStrokeWidth(width);
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // For example, ascent −17 and descent 5 with the default 1.6 give a 35.2 px row.
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private void onMetricsChanged() {
        // During a drag or scroll the offset is left alone, and the next snap aligns it to the new
        // row height. Otherwise the current item is re-centred at the new height.
        if (!animating && !dragging) {
            scrollOffset = getCurrentItem() * itemHeight();
        }
        requestLayout();
        invalidate();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        animating = false;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        // A null item shows as empty text.
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0f;
        // The width fits the widest item text, so measuring walks every item of the adapter.
        for (int i = 0, count = itemCount(); i < count; i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(textAt(i)));
        }
        int desiredWidth = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        // The height holds itemsVisibleCount rows.
        int desiredHeight = (int) Math.ceil(itemHeight() * itemsVisibleCount)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int half = itemsVisibleCount / 2;
        // One row beyond the last fully visible row, so partly visible rows at the edges are still
        // drawn and rows further out are skipped.
        float reach = (half + 1) * itemHeight;
        // base is the row at or above the offset, and fraction is how far past it the offset lies.
        // For example, row height 40 and offset 100 give base 2 and fraction 20, so row 2 is drawn
        // 20 px above the middle and row 3 is drawn 20 px below it.
        int base = (int) Math.floor(scrollOffset / itemHeight);
        float fraction = scrollOffset - base * itemHeight;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the vertical centre of the text lands on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        // One extra row on each side covers rows that are only partly scrolled into view.
        for (int k = -half - 1; k <= half + 1; k++) {
            int index = base + k;
            if (cyclic) {
                // Wraps in both directions; index −1 with five items becomes 4.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - fraction;
            float distance = Math.abs(y - centerY);
            if (distance >= reach) {
                continue;
            }
            // Only the row within half a row of the middle gets the centre colour. setColor also
            // resets the alpha, so a fade never carries over to the next row.
            textPaint.setColor(distance < itemHeight / 2f ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
            if (alphaGradient) {
                // Fades linearly from opaque at the middle to transparent at reach.
                textPaint.setAlpha((int) (255 * (1f - distance / reach)));
            }
            canvas.drawText(textAt(index), centerX, y + baselineShift, textPaint);
        }

        if (dividerType == DividerType.FILL) {
            float left = getPaddingLeft();
            float right = getWidth() - getPaddingRight();
            // The dividers frame the middle row, half a row above and below centerY.
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(left, top, right, top, dividerPaint);
            canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            // Without items, the view does not claim the touch.
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            // Obtained on the first event of a gesture and recycled at its end.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap and leaves the offset where it was until the
                // finger lifts.
                stopScrolling();
                downY = y;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger down lowers the offset, which brings earlier items to the
                    // middle. A non-cyclic wheel stops at its ends.
                    scrollOffset = clampOffset(scrollOffset - (y - lastY));
                    lastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(velocity);
                    } else {
                        snap();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the selection scrolls that row to the middle.
                    float centerY = getPaddingTop()
                            + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Counts rows from the middle to the tap. For example, a tap 85 px below
                    // centre with 40 px rows gives 2.
                    int rows = Math.round((y - centerY) / itemHeight());
                    // The target is the nearest whole row plus those rows, clamped at the ends of
                    // a non-cyclic wheel.
                    smoothScrollTo(clampOffset(Math.round(scrollOffset / itemHeight() + rows) * itemHeight()));
                    performClick();
                } else {
                    // A cancel without a drag still aligns the wheel, since ACTION_DOWN may have
                    // stopped it between rows.
                    snap();
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        // Runs the click listener on a tap.
        return super.performClick();
    }

    private float clampOffset(float offset) {
        if (cyclic) {
            // A cyclic wheel has no ends; select later folds the offset back into one cycle.
            return offset;
        }
        // Non-cyclic bounds run from the first item to the last; 10 items of 40 px give 0 to 360.
        float max = (itemCount() - 1) * itemHeight();
        return Math.max(0f, Math.min(offset, max));
    }

    private void fling(float velocity) {
        // Half the int range leaves a cyclic fling effectively unbounded in both directions while
        // staying inside int.
        int minY = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int maxY = cyclic ? Integer.MAX_VALUE / 2 : (int) ((itemCount() - 1) * itemHeight());
        // The scroller works in whole pixels. The velocity is negated because an upward swipe has
        // a negative y velocity and must raise the offset.
        scroller.fling(0, (int) scrollOffset, 0, (int) -velocity, 0, 0, minY, maxY);
        animating = true;
        postInvalidateOnAnimation();
    }

    /** Scrolls to the nearest whole item. */
    private void snap() {
        smoothScrollTo(clampOffset(Math.round(scrollOffset / itemHeight()) * itemHeight()));
    }

    private void smoothScrollTo(float target) {
        // A distance under a pixel, or one that truncates to 0, ends at once with select instead
        // of an animation.
        int distance = (int) (target - scrollOffset);
        if (Math.abs(target - scrollOffset) < 1f || distance == 0) {
            scrollOffset = target;
            select();
            invalidate();
            return;
        }
        // Starts from the truncated offset; the snap that follows when this scroll ends takes up
        // the lost fraction.
        scroller.startScroll(0, (int) scrollOffset, 0, distance, SNAP_DURATION_MS);
        animating = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!animating) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Clamped the same way as a drag.
            scrollOffset = clampOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
            return;
        }
        // The scroll has finished. snap either starts a final short scroll, as after a fling that
        // stopped between rows, or ends the chain with select.
        animating = false;
        snap();
    }

    /** Records the centred item and tells the listener when it changed. */
    private void select() {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        // The row nearest to the offset.
        int index = Math.round(scrollOffset / itemHeight);
        if (cyclic) {
            index = ((index % count) + count) % count;
            // Folds the offset back into the first cycle. For example, five items of 40 px and
            // offset 280 give index 7, which wraps to 2, and offset 80.
            scrollOffset = index * itemHeight;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // Only a change reaches the listener, so landing again on the same row stays silent.
        if (index != currentItem) {
            currentItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}

/*
 * Draws the adapter's texts as a vertical wheel and turns drags, flings and settles into one
 * float, totalScrollY, measured from the row at initPosition. Touch moves change it on the UI
 * thread. Flings and settles change it on a single executor thread, which posts redraw and settle
 * messages to a main-looper handler so drawing stays on the UI thread. onMeasure must run before
 * drawing or settling does anything, because it gives both paints their text size and computes
 * itemHeight, which is zero until then. getCurrentItem and onDraw find the middle index the same
 * way, by rounding totalScrollY to whole rows.
 */
package mira.fertilitytracker.android_us.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mira.fertilitytracker.android_us.adapter.ArrayWheelAdapter;

/**
 * A vertical picker wheel: the item in the middle, between the two divider lines, is the chosen
 * one. Flings run in InertiaTimerTask, which posts message 1000 (redraw) on every step and 2000
 * (settle on the nearest item) at the end.
 */
public class WheelView extends View {

    public enum DividerType {
        /** Divider lines across the whole width. */
        FILL,
        /** Divider lines as wide as the longest item. */
        WRAP
    }

    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;
    /**
     * Delay in ms between settle steps; a 100 px settle takes about 31 steps, roughly a third of a
     * second.
     */
    private static final long STEP_MS = 10;

    /**
     * Bound to the main looper, so messages posted from the executor thread run invalidate and
     * settle on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    /**
     * A single worker thread, so fling and settle runs never overlap; each new task first goes
     * through cancelFuture.
     */
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * The last scheduled fling or settle task, stopped through cancelFuture.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ArrayWheelAdapter<?> adapter;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * Row height in pixels, set by onMeasure; it stays zero until the first measure, and onDraw,
     * settle and getCurrentItem test for that.
     */
    private float itemHeight;
    /** Rows drawn: the odd count asked for plus a part-shown row above and below. */
    private int rows = 7;
    private boolean loop = true;
    private boolean alphaGradient;
    private DividerType dividerType = DividerType.FILL;

    /**
     * Scroll in pixels from the row at initPosition; positive values bring later items to the
     * middle. Volatile because the executor thread writes it while the UI thread reads and writes
     * it.
     */
    private volatile float totalScrollY;
    /**
     * Index shown in the middle while totalScrollY is zero.
     */
    private int initPosition;
    /**
     * Raw screen y of the last touch event, used to work out the per-move delta.
     */
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Default text size of 18 dp, in pixels.
        textSize = 18 * density;
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(density);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        // The detector takes only flings; onDown and onScroll keep their default false, so down
        // and move events fall through to the switch in onTouchEvent.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Starts the inertia task at once and reruns it 5 ms after each run ends, passing
                // the fling's vertical speed.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        // The worker thread ends once no fling or settle is left, so a wheel that is gone leaves
        // no thread behind.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Goes back to the first item with no scroll; requestLayout is needed because the width
     * depends on the longest text.
     */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        initPosition = 0;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Stops any running fling or settle first, so a task still running cannot move the wheel off
     * the index just set.
     */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The index of the item nearest the middle.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition;
        if (itemHeight > 0) {
            // Example: initPosition 2, itemHeight 40 and totalScrollY -70 give 2 + round(-1.75) =
            // 0.
            index += Math.round(totalScrollY / itemHeight);
        }
        // Looping wraps the index, so -1 among five items becomes 4; without looping it is clamped
        // to 0..count-1.
        return loop ? normalize(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    /**
     * Text size in dp.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            // Sizes of zero or less are ignored; density turns dp into pixels, so 20 dp at density
            // 2 is 40 px.
            textSize = getResources().getDisplayMetrics().density * size;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Row height as a multiple of the text height.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Items fully shown; an even count is made odd so one item sits in the middle.
     */
    public void setItemsVisibleCount(int visibleCount) {
        // Example: 4 becomes 5, which makes rows 7.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        rows = visibleCount + 2;
        requestLayout();
        invalidate();
    }

    /**
     * Items fade out towards the top and bottom.
     */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * The divider colour, as a colour resource.
     */
    public void setDividerColor(int colorRes) {
        dividerPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
        invalidate();
    }

    public boolean isLoop() {
        return loop;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * No invalidate here, so the new value shows only at the next redraw.
     */
    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * The wheel's own handler: 1000 redraws, 2000 settles on the nearest item.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Stops a running fling or settle.
     */
    public void cancelFuture() {
        // cancel(true) stops further runs and interrupts a run in progress; clearing future leaves
        // nothing to cancel on the next call.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text size reaches the paints only here, so a size set before the first measure takes
        // effect now.
        centerPaint.setTextSize(textSize);
        outerPaint.setTextSize(textSize);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Example: a multiplier of 1.6 and a text height of 50 px give 80 px rows.
        itemHeight = lineSpacingMultiplier * (metrics.descent - metrics.ascent);
        // rows - 1 is the visible count plus one: with 5 visible (rows 7) the view is 6 rows tall,
        // which leaves half a row above and below the full rows.
        int height = (int) (itemHeight * (rows - 1));
        // Leaves one text size of room on each side of the widest item.
        int width = (int) (maxTextWidth() + textSize * 2) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        if (!loop) {
            // Without looping the wheel stops a quarter row past either end.
            float top = (-initPosition - 0.25f) * itemHeight;
            float bottom = (count - 1 - initPosition + 0.25f) * itemHeight;
            // Example: initPosition 2, five items and itemHeight 40 keep the scroll within
            // -90..90.
            totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // change is the number of whole rows scrolled and offset the rest, between minus and plus
        // half a row; itemHeight 40 and totalScrollY 130 give change 3 and offset 10.
        int change = Math.round(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // ascent is negative, so this shift puts the vertical middle of the text on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // Goes one row past the half shown on each side so rows sliding in at the edges are drawn;
        // with rows 7, half is 4 and nine rows are drawn.
        int half = rows / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (loop) {
                index = normalize(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits i rows from the middle, pulled up by the leftover offset.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // Only the row within half a row of the middle gets the dark centre paint.
            Paint paint = distance < itemHeight / 2 ? centerPaint : outerPaint;
            int alpha = 255;
            if (alphaGradient) {
                // Fades linearly to 0 at half rows from the middle; with half 4 and itemHeight 40,
                // a row 80 px away gets alpha 127.
                alpha = (int) (255 * Math.max(0f, 1f - distance / (half * itemHeight)));
            }
            paint.setAlpha(alpha);
            canvas.drawText(adapter.getItemText(index), centerX, y + baselineShift, paint);
        }
        // The paints are shared between frames, so the alpha of the last row drawn is reset.
        centerPaint.setAlpha(255);
        outerPaint.setAlpha(255);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            // WRAP lines reach half a text size past the widest item on each side.
            float halfWidth = maxTextWidth() / 2 + textSize / 2;
            left = centerX - halfWidth;
            right = centerX + halfWidth;
        }
        // The two lines bound the middle row, half a row above and below the centre.
        canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling is left wholly to the inertia task, so its up event skips the settle below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which raises totalScrollY and brings
                // later items towards the middle.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                invalidate();
                break;
            default:
                // Up, cancel and any other action settle on the nearest row.
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the view is off screen, no task may keep posting to handler.
        cancelFuture();
        super.onDetachedFromWindow();
    }

    /**
     * Slides to the row nearest the middle, a tenth of the way each step.
     */
    private void settle() {
        cancelFuture();
        if (itemHeight == 0) {
            return;
        }
        // The nearest whole-row position; itemHeight 40 and totalScrollY 130 settle to 120.
        final float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        future = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                float rest = target - totalScrollY;
                // Within a pixel the value snaps exactly onto the row, and the task then cancels
                // itself.
                if (Math.abs(rest) <= 1) {
                    totalScrollY = target;
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    cancelFuture();
                    return;
                }
                float step = rest * 0.1f;
                // Near the end a tenth would shrink below a pixel, so the last steps move one
                // whole pixel; rest 8 gives 0.8, which is raised to 1.
                if (Math.abs(step) < 1) {
                    step = Math.signum(rest);
                }
                totalScrollY = totalScrollY + step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, STEP_MS, TimeUnit.MILLISECONDS);
    }

    private float maxTextWidth() {
        float max = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            // Measured with centerPaint, so the result depends on the text size that onMeasure
            // last set.
            max = Math.max(max, centerPaint.measureText(adapter.getItemText(i)));
        }
        return max;
    }

    private static int normalize(int index, int count) {
        // Also works for negative indexes: -1 with 5 items gives (-1 % 5 + 5) % 5 = 4.
        return ((index % count) + count) % count;
    }
}

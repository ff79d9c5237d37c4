// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a
// pull-to-refresh / pull-up-to-load-more container for one content view, without header or footer
// art. Pulling the content down at its top (or up at its bottom) by the trigger distance and
// releasing calls onRefresh (or onLoadMore); finishRefresh/finishLoadMore end that state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * The content follows the finger at this fraction of the drag.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 100 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The content jumps back at once, here and in finishLoadMore, whereas SmartRefreshLayout
        // animates it closed.
        refreshing = false;
        moveContent(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        moveContent(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev.getY() - downY);
                if (dragging) {
                    moveContent((ev.getY() - downY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float offset = (ev.getY() - downY) * DRAG_RATE;
                    // The content snaps back before the listener runs, whereas SmartRefreshLayout
                    // keeps the header or footer open until finishRefresh or finishLoadMore is
                    // called.
                    moveContent(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                        if (offset >= triggerDistance) {
                            refreshing = true;
                            listener.onRefresh(this);
                        } else if (-offset >= triggerDistance) {
                            loading = true;
                            listener.onLoadMore(this);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * A drag starts once the finger has moved past the touch slop towards an edge the content
     * cannot scroll further to, while neither refreshing nor loading.
     */
    private void checkStartDrag(float dy) {
        if (!dragging && !refreshing && !loading && listener != null
                && ((dy > touchSlop && !canContentScroll(-1)) || (dy < -touchSlop && !canContentScroll(1)))) {
            dragging = true;
        }
    }

    private boolean canContentScroll(int direction) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null && content.canScrollVertically(direction);
    }

    private void moveContent(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }
}

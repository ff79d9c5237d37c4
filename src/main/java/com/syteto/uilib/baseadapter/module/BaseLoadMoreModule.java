package com.syteto.uilib.baseadapter.module;

import androidx.recyclerview.widget.RecyclerView;

import com.syteto.uilib.baseadapter.BaseQuickAdapter;
import com.syteto.uilib.baseadapter.listener.OnLoadMoreListener;

/**
 * Paging state of one adapter. When a row within preLoadNumber of the end is bound and no load is
 * running, the listener is asked for the next page. loadMoreComplete allows the next request;
 * loadMoreEnd stops requests until setNewInstance starts a new list.
 */
public class BaseLoadMoreModule {

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_END = 2;

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener onLoadMoreListener;
    private int preLoadNumber = 1;
    private int status = STATUS_IDLE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public int getPreLoadNumber() {
        return preLoadNumber;
    }

    /** How many rows before the last one binding starts the next request; values below 1 mean 1. */
    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = Math.max(preLoadNumber, 1);
    }

    /** The page arrived (or failed): the next scroll to the end may request again. */
    public void loadMoreComplete() {
        if (status != STATUS_END) {
            status = STATUS_IDLE;
        }
    }

    /** No more pages. gone is accepted for callers that hide an end footer; no footer is shown. */
    public void loadMoreEnd(boolean gone) {
        status = STATUS_END;
    }

    /** A new list replaces the old one, so paging starts over. */
    public void reset() {
        status = STATUS_IDLE;
    }

    /** Called by the adapter for every bound position. */
    public void autoLoadMore(int position) {
        if (onLoadMoreListener == null || status != STATUS_IDLE) {
            return;
        }
        int count = adapter.getItemCount();
        if (count == 0 || position < count - preLoadNumber) {
            return;
        }
        status = STATUS_LOADING;
        RecyclerView recyclerView = adapter.getRecyclerView();
        // Posted so the listener never changes the list while RecyclerView is laying it out.
        if (recyclerView != null) {
            recyclerView.post(() -> {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            });
        } else {
            onLoadMoreListener.onLoadMore();
        }
    }
}

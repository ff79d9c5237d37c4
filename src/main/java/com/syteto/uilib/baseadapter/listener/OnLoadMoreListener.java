package com.syteto.uilib.baseadapter.listener;

/** Asks for the next page once the list has been scrolled near its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

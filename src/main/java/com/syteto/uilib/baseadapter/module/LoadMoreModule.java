package com.syteto.uilib.baseadapter.module;

/**
 * Marker for adapters that page: a BaseQuickAdapter implementing it gets a BaseLoadMoreModule
 * from getLoadMoreModule().
 */
public interface LoadMoreModule {
}

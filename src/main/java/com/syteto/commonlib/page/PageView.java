/*
 * Contract for a page that can show and dismiss a progress dialog, expose its Context, change its
 * PageState and navigate back.
 */
package com.syteto.commonlib.page;

import android.content.Context;

public interface PageView {

    String TAG_LOADING_DIALOG = "loadingDialog";

    /**
     * 圈圈加载框
     */
    void showProgressDialog();

    /**
     * 隐藏圈圈加载框
     */
    void disProgressDialog();

    Context getContext();

    /**
     * 页面状态发生改变
     *
     * @param pageState
     */
    void changePageState(PageState pageState);

    /**
     * 结束页面，针对某些需要结束的类似场景
     */
    void navBack();
}

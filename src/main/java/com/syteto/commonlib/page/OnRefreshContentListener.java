/*
 * Callback that receives the clicked view when the error view's refresh button is tapped.
 */
package com.syteto.commonlib.page;

import android.view.View;

/**
 * @Description: 如果加载失败提供了刷新按钮，点击按钮时会调用该接口
 */
public interface OnRefreshContentListener {

    void onContentRefresh(View view);

}

/*
 * Integer page-state codes that PageStateViewHelper.changePageState switches on. FINISHED is
 * negative, while the others run from 0 to 2.
 */
package com.syteto.commonlib.page;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 页面四种状态
 */
public interface Page {

    /**
     * 加载中
     */
    int STATE_LOADING = 0;

    /**
     * 显示主界面
     */
    int STATE_CONTENT = 1;

    /**
     * 显示异常页面
     */
    int STATE_ERROR = 2;

    /**
     * 完成加载，结束整个页面
     */
    int STATE_FINISHED = -1;

    /**
     * Source retention means the annotation is dropped at compile time and is never checked at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }
}

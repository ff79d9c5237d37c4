package com.syteto.commonlib.toast;

import android.widget.Toast;

/**
 * Description  : 吐司拦截器
 */
public interface IToastInterceptor {

    /**
     * 拦截吐司
     *
     * @param toast 吐司对象
     * @param text  吐司文本
     * @return 如果返回true则代表拦截，如果返回false则代表不拦截
     */
    boolean intercept(Toast toast, CharSequence text);
}

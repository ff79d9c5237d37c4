package com.syteto.commonlib.toast;

import android.widget.Toast;

/**
 * Description  : 吐司处理策略
 */
public interface IToastStrategy {
    /**
     * 短吐司显示时长时长
     */
    int SHORT_DURATION_TIMEOUT = 1200;
    /**
     * 长吐司显示时长
     */
    int LONG_DURATION_TIMEOUT = 2000;

    /**
     * 绑定吐司
     */
    void bind(Toast toast);

    /**
     * 显示吐司
     *
     * @param text      显示的文本
     */
    void show(CharSequence text);

    /**
     * 取消显示
     */
    void cancel();
}

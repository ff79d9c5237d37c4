package com.syteto.commonlib.toast;

import android.graphics.Typeface;

/**
 * Description  : 吐司样式接口
 */
public interface IToastStyle {

    /**
     * 获取吐司Y轴偏移
     */
    int getYOffset();

    /**
     * 获取吐司X轴偏移
     */
    int getXOffset();

    /**
     * 获取吐司对齐方式
     */
    int getGravity();

    /**
     * 获取吐司圆角半径
     */
    int getCornerRadius();

    /**
     * 获取吐司背景颜色
     */
    int getBackgroundColor();

    /**
     * 获取吐司背景Z轴阴影
     */
    int getZ();

    /**
     * 获取吐司文本颜色
     */
    int getTextColor();

    /**
     * 获取吐司文本大小
     */
    float getTextSize();

    /**
     * 获取Toast文本字体
     */
    Typeface getTypeFace();

    /**
     * 获取吐司文本最大行数
     */
    int getMaxLines();

    /**
     * 获取吐司左内边距
     */
    int getPaddingStart();

    /**
     * 获取吐司顶部内边距
     */
    int getPaddingTop();

    /**
     * 获取吐司右内边距
     */
    int getPaddingEnd();

    /**
     * 获取吐司底部内边距
     */
    int getPaddingBottom();
}

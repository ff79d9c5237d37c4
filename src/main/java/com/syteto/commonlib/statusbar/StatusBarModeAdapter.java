package com.syteto.commonlib.statusbar;

import android.view.Window;

/**
 * @Description: 不同厂商的状态栏模式设置
 */
public interface StatusBarModeAdapter {

    // 当前策略是否支持该模式(light)
    boolean isSupportLightMode();

    // 设置状态栏模式
    boolean setStatusBarMode(Window window, boolean dark);
}

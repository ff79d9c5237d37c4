/*
 * Holds the navigation palette as ARGB ints. Each has a fully opaque alpha byte and gives the
 * views light and dark backgrounds, a destructive red, active accent colours and an inactive gray.
 */
package com.syteto.uilib.view.navigation;

public class CupertinoColors {

    // 亮色/暗色主题背景
    public static final int lightBackgroundGray = 0xFFE5E5EA; // 浅灰背景
    public static final int extraLightBackgroundGray = 0xFFEFEFF4; // 极浅灰背景
    public static final int darkBackgroundGray = 0xFF171717; // 深灰背景


    // 常用语义颜色
    public static final int destructiveRed = 0xFFFF3B30; // 警告/删除操作的红色


    // 功能颜色
    public static final int activeBlue = 0xFF007AFF; // 激活时的蓝色
    public static final int activeGreen = 0xFF4CD964; // 激活时的绿色
    public static final int activeOrange = 0xFFFF9500; // 激活时的橙色
    public static final int inactiveGray = 0xFF8E8E93; // 未激活时的灰色
    public static final int white = 0xFFFFFFFF; // 白色
    public static final int black = 0xFF000000; // 黑色

}

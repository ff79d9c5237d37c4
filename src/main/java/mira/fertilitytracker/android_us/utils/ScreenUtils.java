/*
 * Converts between dp, sp and pixel sizes by handing off to Utils and casting its float result to
 * int. It also reads the screen's width and height in pixels from the context's display metrics.
 */
package mira.fertilitytracker.android_us.utils;

import android.content.Context;

/**
 * 封装了一些常用的屏幕尺寸操作
 */
public final class ScreenUtils {
  /**
   * 根据手机的分辨率dp 的单位 转成为px(像素)
   */
  public static final int dp2px(Context context, float dpValue) {
    // The cast truncates toward zero, so a result of 10.7 becomes 10, not 11. The same holds for
    // the three conversions below.
    return (int) Utils.dp2px( context, dpValue );
  }

  /**
   * 根据手机的分辨率px(像素) 的单位 转成为dp
   */
  public static final int px2dp(Context context, float pxValue) {
    return (int) Utils.px2dp( context, pxValue );
  }

  /**
   * 根据手机的分辨率 sp(像素) 的单位 转成为px
   */
  public static final int sp2px(Context context, float spValue) {
    return (int) Utils.sp2px( context, spValue );
  }

  /**
   * 根据手机的分辨率 px(像素) 的单位 转成为sp
   */
  public static final int px2sp(Context context, float pxValue) {
    return (int) Utils.px2sp( context, pxValue );
  }

  /**
   * 获取屏幕高度
   */
  public static int getScreenHeight(Context context){
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * 获取屏幕宽度
   */
  public static int getScreenWidth(Context context){
    return context.getResources().getDisplayMetrics().widthPixels;
  }
  
}

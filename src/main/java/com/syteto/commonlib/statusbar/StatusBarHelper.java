/*
 * Static status bar utilities that pick one StatusBarModeAdapter per process from
 * Build.MANUFACTURER and apply status bar modes through it. The field support keeps the result of
 * the last setStatusBarMode call, and isSupportLightMode ORs it in. Status bar height comes from
 * the system dimen resource, falls back to this library's own dimen, and is cached in static
 * fields.
 */
package com.syteto.commonlib.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;

import com.syteto.commonlib.R;

/**
 * @Description: 状态栏工具类
 */
public class StatusBarHelper {

    public static int statusBarHeight;
    public static int compatStatusBarHeight;

    public static boolean isSupportLightMode() {
        // Non-short-circuit OR: true if the adapter claims support or the last setStatusBarMode
        // call succeeded. support is false before any call.
        return sStatusBarModeAdapter.isSupportLightMode() | support;
    }

    private static boolean support;

    private static final String XIAOMI = "Xiaomi";
    private static final String MEIZU = "MEIZU";
    private static final String OPPO = "OPPO";

    private static StatusBarModeAdapter sStatusBarModeAdapter;

    static {
        String brand = Build.MANUFACTURER;
        // Matching is exact and case-sensitive, so any other manufacturer string gets
        // DefaultAdapter.
        switch (brand) {
            case XIAOMI:
                sStatusBarModeAdapter = new MIUIAdapter();
                break;
            case MEIZU:
                sStatusBarModeAdapter = new FlymeAdapter();
                break;
            case OPPO:
                sStatusBarModeAdapter = new ColorOsAdapter();
                break;
            default:
                sStatusBarModeAdapter = new DefaultAdapter();
                break;
        }
    }

    public static boolean setStatusBarMode(Window window, boolean dark) {
        // Stores the adapter's result for isSupportLightMode to read later.
        support = sStatusBarModeAdapter.setStatusBarMode(window, dark);
        return support;
    }

    public static boolean setStatusBarMode(Activity activity, boolean dark) {
        support = sStatusBarModeAdapter.setStatusBarMode(activity.getWindow(), dark);
        return support;
    }

    /**
     * 获取状态栏高度，取不到系统值时使用默认的rad_status_bar_height
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Zero means not yet cached, so a height that resolves to 0 is looked up again on the next
        // call.
        if (statusBarHeight == 0) {
            int statusHeight;
            try {
                // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize(0) then
                // throws, so the catch falls back to the library dimen.
                int resourceId = context.getResources().getIdentifier(
                        "status_bar_height", "dimen", "android");
                statusHeight = context.getResources().getDimensionPixelSize(
                        resourceId);
                if (statusHeight == 0) {
                    statusHeight = context.getResources().getDimensionPixelSize(R.dimen.rad_status_bar_height);
                }
            } catch (Exception e) {
                statusHeight = context.getResources().getDimensionPixelSize(R.dimen.rad_status_bar_height);
            }
            statusBarHeight = statusHeight;
            // The compat height is set to the value just cached.
            compatStatusBarHeight = getCompatStatusBarHeight();
        }
        return statusBarHeight;
    }

    /**
     * @param context
     * @return
     */
    public static int getCompatStatusBarHeight(Context context) {
        // Delegates to getStatusBarHeight, so it returns the same value and fills the cache.
        return getStatusBarHeight(context);
    }

    /**
     * Returns the cached height, which is 0 until getStatusBarHeight has stored a value.
     */
    public static int getCompatStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * 获取虚拟导航条的高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        try {
            Resources rs = context.getResources();
            // Any lookup failure leaves the result at 0.
            navigationBarHeight = rs.getDimensionPixelSize(rs.getIdentifier("navigation_bar_height", "dimen", "android"));
        } catch (Exception ignored) {
        }
        return navigationBarHeight;
    }

}

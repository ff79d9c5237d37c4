package mira.fertilitytracker.android_us.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syteto.commonlib.statusbar.StatusBarHelper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets the screen run under a see-through status bar and moves a title bar down out of its way.
 */
public class StatusBarUtil {

    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    /**
     * Moves the title bar down by the status bar height, growing a bar of fixed height by as much.
     */
    public static void fitTitleBar(Activity activity, View titleBar) {
        if (activity == null || titleBar == null) {
            return;
        }
        int statusBarHeight = setTransparent(activity);
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0 && !PADDED.containsKey(titleBar)) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        addTopPadding(titleBar, statusBarHeight);
    }

    /**
     * Like fitTitleBar, for bars that size themselves: only the top padding grows.
     */
    public static void fitTitleBarCustom(Activity activity, View titleBar) {
        if (activity == null || titleBar == null) {
            return;
        }
        addTopPadding(titleBar, setTransparent(activity));
    }

    /**
     * Dark (true) or light status bar text and icons.
     */
    public static void setStatusTextColor(Activity activity, boolean dark) {
        StatusBarHelper.setStatusBarMode(activity, dark);
    }

    private static int setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        return StatusBarHelper.getStatusBarHeight(activity);
    }

    /**
     * Done once per view, so calling again for the same bar does not push it further.
     */
    private static void addTopPadding(View view, int height) {
        if (PADDED.put(view, Boolean.TRUE) != null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}

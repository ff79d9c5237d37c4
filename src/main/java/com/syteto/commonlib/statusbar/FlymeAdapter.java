/*
 * Adapter that sets or clears a vendor dark-icon bit in hidden WindowManager.LayoutParams fields
 * through reflection, then reapplies the attributes to the window. It reports no light-mode
 * support. The return value says whether the reflection succeeded.
 */
package com.syteto.commonlib.statusbar;

import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class FlymeAdapter implements StatusBarModeAdapter {
    private static final String TAG = "FlymeAdapter";

    @Override
    public boolean isSupportLightMode() {
        return false;
    }

    @Override
    public boolean setStatusBarMode(Window window, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // These fields exist only on some builds. Elsewhere getDeclaredField throws
            // NoSuchFieldException, which is caught and makes the method return false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence getInt(null); the flags field is per instance, so
            // it is read from this window's params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // setAttributes is needed for the changed params to take effect on the window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            Log.e(TAG, "setStatusBarDarkIcon: failed");
        }
        return result;
    }
}

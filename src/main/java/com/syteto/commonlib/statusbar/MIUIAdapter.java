/*
 * Adapter that first tries a vendor dark-mode extra flag through reflection and then always
 * applies the platform light-status-bar flag, as DefaultAdapter does. It returns true whatever the
 * reflection outcome and reports no light-mode support.
 */
package com.syteto.commonlib.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MIUIAdapter implements StatusBarModeAdapter {


    @Override
    public boolean isSupportLightMode() {
        return false;
    }

    @Override
    public boolean setStatusBarMode(Window window, boolean dark) {
        // The reflection result is ignored; a failure only prints a stack trace.
        reflectLightMode(window, dark);
        int result = window.getDecorView().getSystemUiVisibility();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (dark) {
            result |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            result &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(result);
        return true;
    }

    /**
     * 设置小米状态栏高亮样式
     *
     * @return true表示设置成功, 反之亦然
     */
    private boolean reflectLightMode(Window window, boolean dark) {
        Class<? extends Window> clazz = window.getClass();
        boolean result = false;
        try {
            // The class is looked up by name because it is not part of the public SDK. When it is
            // absent, Class.forName throws and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the argument passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. The mask is always the dark-mode bit, and
            // the value is that bit when dark and 0 otherwise, so only that bit is set or cleared.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}

/*
 * Fallback adapter that applies the same decor-view flag change as ColorOsAdapter and always
 * returns true from both methods.
 */
package com.syteto.commonlib.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @Description: 默认兼容处理策略，只适配黑色状态栏
 */
public class DefaultAdapter implements StatusBarModeAdapter {

    @Override
    public boolean isSupportLightMode() {
        return true;
    }

    @Override
    public boolean setStatusBarMode(Window window, boolean dark) {
        // Example: with current flags 0 and dark true, result becomes just
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; with dark false that bit is cleared and the other bits
        // stay.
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
}

/*
 * Status bar adapter that toggles the platform light-status-bar flag on the decor view and always
 * reports success and light-mode support.
 */
package com.syteto.commonlib.statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ColorOsAdapter implements StatusBarModeAdapter {

    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;


    @Override
    public boolean isSupportLightMode() {
        return isColorOsSupport();
    }

    private boolean isColorOsSupport() {
        // Returns a constant true, so isSupportLightMode is always true for this adapter.
        return true;
    }

    @Override
    public boolean setStatusBarMode(Window window, boolean dark) {
        // Reads the current flags and changes only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, keeping every
        // other bit; dark true sets the flag, which draws dark icons.
        int result = window.getDecorView().getSystemUiVisibility();
        // The platform honours the light-status-bar flag only when the window draws the system bar
        // backgrounds.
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

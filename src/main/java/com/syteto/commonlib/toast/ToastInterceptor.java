/*
 * Intercepts any toast whose text is null or empty by returning true.
 */
package com.syteto.commonlib.toast;

import android.widget.Toast;

public class ToastInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(Toast toast, CharSequence text) {
        return text == null || "".equals(text.toString());
    }
}

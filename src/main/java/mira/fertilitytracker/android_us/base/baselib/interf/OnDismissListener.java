/*
 * Listener told which SVProgressHUD instance has just been dismissed.
 */
package mira.fertilitytracker.android_us.base.baselib.interf;

import mira.fertilitytracker.android_us.base.baselib.SVProgressHUD;

public interface OnDismissListener {
        void onDismiss(SVProgressHUD indicator);
   }

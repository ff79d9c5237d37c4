/*
 * Shows the charge notice dialog over the current activity, tagged ChargeNoticeDialog. Nothing
 * happens when there is no current activity or it is not a FragmentActivity, because the dialog
 * needs that activity's supportFragmentManager.
 */
package mira.fertilitytracker.android_us.ui.fragment

import androidx.fragment.app.FragmentActivity

import com.syteto.commonlib.base.ActivityStackManager

import mira.fertilitytracker.android_us.dialog.ChargeNoticeDialog

/**
 * 显示充电提示弹窗
 */
fun showChargeNoticeDialog() {
    val activity = ActivityStackManager.currentActivity()
    if (activity != null && activity is FragmentActivity) {
        ChargeNoticeDialog
            .newInstance()
            .showAllowingStateLoss(
                activity
                    .supportFragmentManager,
                "ChargeNoticeDialog"
            )
    }
}

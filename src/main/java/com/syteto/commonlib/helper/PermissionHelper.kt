/*
 * Checks and requests runtime permissions for one activity, and reports results to that activity
 * when it implements OnGrantPermissionListener. grantPermissions asks only for permissions not yet
 * held, and reports success at once when none are missing. The activity must forward its
 * onRequestPermissionsResult to the method of the same name here, or the callback never fires
 * after the system dialog.
 */
package com.syteto.commonlib.helper

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限申请：activity 实现 OnGrantPermissionListener 时，结果经 onGrant 回调
 * （activity 需把 onRequestPermissionsResult 转给本类）。
 */
class PermissionHelper(private val activity: Activity) {

    interface OnGrantPermissionListener {
        /**
         * @param result PackageManager.PERMISSION_GRANTED 表示全部授予，否则 PERMISSION_DENIED
         * @param deniedPermissions 未授予的权限
         */
        fun onGrant(requestCode: Int, result: Int, deniedPermissions: Array<String>)
    }

    /**
     * Null when the activity does not implement the listener; results are then worked out but
     * reported to no one.
     */
    private val listener: OnGrantPermissionListener? = activity as? OnGrantPermissionListener

    fun hasPermissions(permissions: Array<String>): Boolean = deniedOf(permissions).isEmpty()

    /**
     * 只申请尚未授予的权限；已全部授予时直接回调成功
     */
    fun grantPermissions(requestCode: Int, permissions: Array<String>) {
        val denied = deniedOf(permissions)
        if (denied.isEmpty()) {
            listener?.onGrant(requestCode, PackageManager.PERMISSION_GRANTED, denied)
        } else {
            ActivityCompat.requestPermissions(activity, denied, requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // A permission with no matching grant result, because grantResults is shorter, counts as
        // denied.
        val denied = permissions.filterIndexed { i, _ ->
            grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        // An interrupted request arrives with empty arrays, so an empty denied list alone is not
        // enough; without any grant result the outcome is DENIED.
        val result = if (denied.isEmpty() && grantResults.isNotEmpty()) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        listener?.onGrant(requestCode, result, denied)
    }

    private fun deniedOf(permissions: Array<String>): Array<String> = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
}

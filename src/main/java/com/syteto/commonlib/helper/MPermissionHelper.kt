/*
 * Checks whether the runtime permissions needed for Bluetooth scanning and connecting, and those
 * for location, are granted, and whether device location is switched on. The permission lists
 * depend on the API level and are passed to hasPermissions, which checks each one through
 * ContextCompat.
 */
package com.syteto.commonlib.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * 权限检查工具：蓝牙、定位权限组及定位服务开关
 */
object MPermissionHelper {

    /**
     * 扫描/连接蓝牙设备所需权限（两项）：Android 12 起为 SCAN/CONNECT，之前为 BLUETOOTH/ADMIN
     */
    @JvmStatic
    fun getPermissionBluetooth(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        }

    /**
     * 定位权限（两项）：精确、粗略
     */
    @JvmStatic
    fun getPermissionLocation(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Compares with PERMISSION_GRANTED, so a denied or unknown permission gives false.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * 全部已授予才为 true
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { hasPermission(context, it) }

    /**
     * JvmName avoids a clash with the array overload, since both compile to a String[] parameter.
     * An empty argument list gives true, because all() holds when there are no elements.
     */
    @JvmStatic
    @JvmName("hasPermissionsVararg")
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { hasPermission(context, it) }

    /**
     * 定位服务（系统开关）是否打开
     */
    @JvmStatic
    fun isLocServiceEnable(context: Context): Boolean {
        // If the service is missing or is not a LocationManager, location is reported as off.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}

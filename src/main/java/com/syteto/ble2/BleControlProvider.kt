/*
 * Keeps one shared controller that starts and binds MiraService, stores the service object it
 * receives through the binder, and forwards Bluetooth commands and queries to it. Call
 * initialization first: it stores the context and listener, starts the service, and then asks to
 * bind. The service reference is set only when onServiceConnected later receives a BleBinder.
 * Until then, each forwarding method does nothing and returns false or null. stopService reverses
 * the setup by unbinding, clearing the reference and stopping the service.
 */
package com.syteto.ble2

import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.syteto.ble2.bean.DeviceInformationDetailsBean
import com.syteto.ble2.bean.UploadDataRequestBean
import com.syteto.ble2.service.MiraService
import com.syteto.commonlib.util.MiraLog
import kotlin.jvm.JvmStatic

/**
 * 持有：MiraService.BleBinder中的MiraService
 */
class BleControlProvider private constructor() {

    /**
     * Lazy singleton using double-checked locking. Volatile makes a fully built instance visible
     * to other threads before they skip the synchronized block.
     */
    companion object {

        private const val TAG = "BleControlProvider"

        @Volatile
        private var instance: BleControlProvider? = null

        @JvmStatic
        fun get(): BleControlProvider {
            if (instance == null) {
                synchronized(BleControlProvider::class.java) {
                    if (instance == null) {
                        instance = BleControlProvider()
                    }
                }
            }
            return instance!!
        }
    }
    /**
     * Set only when bindService returned true. Unbind calls check it so that a connection that was
     * never bound is not unbound.
     */
    private var mBindService: Boolean = false
    private var miraServiceConnectListener: MiraServiceConnectListener? = null
    private var mMiraService: MiraService? = null
    private var mBleConnection: BleConnection? = null
    private var mContext: Context? = null

    /**
     * *初始化的时候，启动服务
     */
    fun initialization(context: Context?, listener: MiraServiceConnectListener? = null) {
        try {
            // On a repeat call, the earlier binding is released first, so two connections never
            // stay bound at once.
            if (mBleConnection != null && mBindService) {
                mBindService = false
                try { mContext!!.unbindService(mBleConnection!!) } catch (e: Exception) { e.printStackTrace() }
            }
            mContext = context
            miraServiceConnectListener = listener
            // Starting the service before binding keeps it running after unbind, until stopService
            // is called.
            startService()
            mBleConnection = BleConnection()
            // Binding is asynchronous. A true result only means the request was accepted, and
            // mMiraService stays null until onServiceConnected runs.
            val bindService =
                mContext!!.bindService(
                    Intent(mContext, MiraService::class.java),
                    mBleConnection!!,
                    Context.BIND_AUTO_CREATE
                )
            if (bindService) {//绑定成功
                mBindService = true
            } else {
                MiraLog.i(TAG, "BLE Model Bind Failed")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startService() {
        try {
            val intent = Intent(mContext, MiraService::class.java)
            // mContext is null if initialization never ran. The NullPointerException is caught and
            // only printed.
            mContext!!.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun stopService() {
        if (mBleConnection != null && mBindService) {
            mBindService = false
            // Cleared here because Android does not call onServiceDisconnected for an explicit
            // unbind.
            mMiraService = null
            try {
                mContext!!.unbindService(mBleConnection!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        val intent = Intent(mContext, MiraService::class.java)
        // Outside any try block, so a null mContext throws to the caller here, unlike in
        // startService.
        mContext!!.stopService(intent)
    }

    /**
     * 相关api
     */
    fun isBlueEnabled(): Boolean {
        // Every forwarding method follows this pattern. With no connected service, the call is
        // skipped, and Boolean results fall back to false.
        return mMiraService?.isBlueEnabled() ?: false
    }

    fun enable(): Boolean {
        return mMiraService?.enable() ?: false
    }

    fun disable(): Boolean {
        return mMiraService?.disable() ?: false
    }

    fun isInitMiraConnectService(): Boolean = mMiraService != null
    fun isSupportBle(): Boolean = mMiraService?.isSupportBle() ?: false
    fun setTargetCmd(cmd: String) {
        mMiraService?.setTargetCmd(cmd)
    }

    fun startBindConnectMira() {
        mMiraService?.startBindConnectMira()
    }

    fun startConnectMira() {
        mMiraService?.startConnectMira()
    }

    fun startCmdAfterBind() {
        mMiraService?.startCmdAfterBind()
    }

    fun stopMira(isStopByBlueOff: Boolean? = false) {
        mMiraService?.stopMira(isStopByBlueOff)
    }

    fun stopMiraScan() {
        mMiraService?.stopMiraScan()
    }

    fun unBindMira() {
        mMiraService?.unBindMira()
    }

    fun restoreMira() {
        mMiraService?.restoreMira()
    }

    fun action92HistoryData(isSyncNow: Boolean, bean: UploadDataRequestBean?) {
        mMiraService?.action92HistoryData(isSyncNow, bean)
    }

    fun stopAndReleaseAllGatt() {
        mMiraService?.stopAndReleaseAllGatt()
    }

    fun isBTConnected(): Boolean = mMiraService?.isBTConnected() ?: false

    fun setUserId(userId: String?) {
        mMiraService?.setUserId(userId)
    }

    fun getUserId(): String? {
        return mMiraService?.getUserId_2()
    }

    fun checkLocationPermissionIsNeed(): Boolean = mMiraService?.checkLocationPermissionIsNeed() ?: false
    fun getDeviceInfo(): DeviceInformationDetailsBean? = mMiraService?.getDeviceInfo()
    fun getCurrentDevice(): BluetoothDevice? = mMiraService?.getCurrentDevice()
    fun isUploadData(): Boolean {
        return mMiraService?.isUploadData ?: false
    }

    fun checkSendCmd() {
        mMiraService?.sendCmd()
    }

    private inner class BleConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // A binder of any other type leaves the reference null, but the listener is still
                // told the service connected.
                mMiraService =
                    if (service is MiraService.BleBinder) service.bluetoothBleService else null
                miraServiceConnectListener?.onServiceConnected()
            } catch (ignore: Exception) {
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Called only when the service process is lost unexpectedly. Callers then see the
            // no-service defaults until a rebind delivers a new binder.
            mMiraService = null
            miraServiceConnectListener?.onServiceDisconnected()
        }
    }

    interface MiraServiceConnectListener {
        fun onServiceConnected()
        fun onServiceDisconnected()
    }
}

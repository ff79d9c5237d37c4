/*
 * Bound service that owns one BBTBleManager and exposes its Bluetooth LE operations to clients
 * through BleBinder. onCreate creates the manager and subscribes to the event bus, where event
 * code 104 starts a scan. Each scan start posts mRunnable on mHandler to stop the scan after 30
 * seconds. onDestroy undoes all of this. Every public method delegates to the manager and returns
 * false, "" or 0 if the manager is null.
 */
package com.syteto.bbt

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder

import com.syteto.bbt.bean.BBTEventBean
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI

class BBTService : Service() {

    private var mBBTBleManager: BBTBleManager? = null

    /**
     * Created with no explicit looper, so it runs on the thread that constructs the service.
     */
    private var mHandler: Handler? = Handler()

    // Stops an ongoing scan once the scan timeout has elapsed
    var mRunnable: Runnable? = Runnable {
        mBBTBleManager?.stopBleScan()
    }

    override fun onBind(intent: Intent?): IBinder {
        // A new binder per bind; clients reach the service instance through bluetoothBBTService.
        return BleBinder()
    }

    override fun onDestroy() {
        // Teardown order: unsubscribe first so no event restarts a scan, then cancel the pending
        // stop and drop the handler. The scan is then stopped and the device disconnected.
        // Exceptions are caught so super.onDestroy still runs.
        try {
            EventBus.unregister(javaClass.simpleName)
            mHandler!!.removeCallbacks(mRunnable!!)
            mHandler = null
            mRunnable = null
            mBBTBleManager?.run {
                stopBleScan()
                disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId);
    }

    inner class BleBinder : Binder() {
        val bluetoothBBTService: BBTService
            get() = this@BBTService
    }

    override fun onCreate() {
        super.onCreate()
        initBBTBleManager()

        EventBus.register(this.javaClass.simpleName, UI, BBTEventBean::class.java){
            // Only event code 104 triggers a scan; other codes are ignored.
            if (it.code == 104){
                scanLeDevice(true)
            }

        }
    }

    fun initBBTBleManager() {
        mBBTBleManager = BBTBleManager()
        mBBTBleManager!!.initialization(this)
    }

    fun isScaning(): Boolean {
        return mBBTBleManager?.isScaning() ?: false
    }

    fun isBleEnabled(): Boolean {
        return mBBTBleManager?.isBleEnabled() ?: false
    }

    fun openBleToggle(){
        mBBTBleManager?.openBleToggle()
    }
    fun getConnctAddress(): String{
        return mBBTBleManager?.getConnctAddress() ?: ""
    }

    fun connect(address: String?): Boolean{
        return mBBTBleManager?.connect(address) ?: false

    }

    fun disconnect(){
        mBBTBleManager?.disconnect()
    }

    fun close(){
        mBBTBleManager?.close()
    }

    fun enable(): Boolean{
        return mBBTBleManager?.enable() ?: false
    }

    fun disable(): Boolean{
       return mBBTBleManager?.disable() ?: false
    }

    fun isSupportBle4(): Boolean{
        return mBBTBleManager?.isSupportBle4() ?: false
    }

    fun getConnectionState(): Int{
        return mBBTBleManager?.getConnectionState() ?: 0
    }

    fun scanLeDevice(enable: Boolean) {
        // Any earlier stop timer is cancelled first, so a repeated start gets a fresh 30-second
        // window instead of being cut short.
        if (mRunnable != null) {
            mHandler?.removeCallbacks(mRunnable!!)
        }
        mBBTBleManager?.scanLeDevice(enable)
        // Stopping a scan posts nothing; starting one schedules the stop 30 000 ms later.
        if (enable) {
            mRunnable?.let {
                mHandler?.postDelayed(it,1000L.times(30))
            }
        }
    }

    fun setOnBBTBleListener(onBBTBleListener: OnBBTBleListener?){
        mBBTBleManager?.setOnBBTBleListener(onBBTBleListener)
    }

    companion object{
        private val TAG = "BBTBleService"
    }
}

/*
 * Bound Android service that drives a BLE device through a BleManager and answers its callbacks as
 * a BluetoothUtilInterface. Clients reach it through BleBinder and start either binding (target
 * command A3) or connecting (target command 90). After that, the service polls with repeating 91
 * and 92 commands on a three-thread scheduled pool. Received 92 records are acknowledged with 93
 * and, when they carry upload data, stored in the local database. A Handler runs an A3 retry timer
 * and an idle check that decides when an upload burst has ended, while the volatile flags
 * isPauseSend, isPauseSend92ForBind and isUploadData gate the polling tasks; state changes are
 * broadcast as DeviceConnectEvent.
 */
package com.syteto.ble2.service

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils

import com.syteto.ble2.BleManager
import com.syteto.ble2.api.ApiPresenterImpl
import com.syteto.ble2.bean.DeviceInformationDetailsBean
import com.syteto.ble2.bean.UploadDataRequestBean
import com.syteto.ble2.callback.BluetoothUtilInterface
import com.syteto.ble2.db.AnalyzerData
import com.syteto.ble2.db.AppDatabase
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.ble2.utils.BleCommandUtil
import com.syteto.ble2.utils.MiraTimeCache
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MiraService : Service(), BluetoothUtilInterface {

    private var mBleManager: BleManager? = null
    private var apiPresenterImpl: ApiPresenterImpl? = null
    //是否已经扫描到
    private var isDeviceDiscovered = false
    /**
     * Time of the last stored upload record; the MSG_HASUPLOADDATA check measures idle time
     * against it.
     */
    private var lastReceiveDataTime: Long = 0L

    /**
     * All BLE commands run on this pool; releaseCmd clears its queue and onDestroy shuts it down.
     */
    private val sendCmdTask = ExcutorPoolThreadUtils.newScheduledThreadPool(3)

    fun getDeviceInfo() = mDeviceInfo

    /**
     * Latest device details from the event bus; cleared when the device is stopped, unbound,
     * restored or disconnected.
     */
    @Volatile
    private var mDeviceInfo: DeviceInformationDetailsBean?=null
    fun isBlueEnabled() : Boolean = mBleManager?.isBlueEnabled?: false

    fun enable() = mBleManager?.enableBluetooth()?: false

    fun disable() = mBleManager?.disableBluetooth()?: false

    fun isSupportBle() : Boolean = mBleManager?.isSupportBle?: false

    /**
     * targetCmd selects the flow: A3 means binding and 90 means connecting, and cmd90Recived and
     * deviceDiscovered branch on it.
     */
    fun setTargetCmd(cmd: String) {
        mBleManager?.targetCmd = cmd
    }

    fun checkLocationPermissionIsNeed(): Boolean = mBleManager?.checkLocationPermissionIsNeed() ?: false

    /**
     * True from the first stored upload record until the idle check or a blacklist result ends the
     * burst; clients can read it, only this class writes it.
     */
    @Volatile
    var isUploadData = false
        private set

    private var mHandler: Handler? = null

    init {
        // The MSG_A3 branch retries the bind command, and the MSG_HASUPLOADDATA branch waits for
        // DATA_WAIT_TIME of silence after the last record.
        mHandler = Handler(Handler.Callback { msg ->
            if (msg.what == MSG_A3) {
                //发送A3
                if (++sendCount < 5) {
                    // sendCount is pre-incremented, so after sendMsg starts at 0, A3 is resent at
                    // counts 1 to 4 (about 6, 12, 18 and 24 s); at count 5 nothing is sent and
                    // sendMsg gives up.
                    sendCmdTask.schedule({
                        // Before discovery the attempt still uses up a retry.
                        if (isDeviceDiscovered) {
                            BleCommandUtil.sendA3Cmd(mBleManager)
                        }
                    }, 0, TimeUnit.MILLISECONDS)

                }
                sendMsg()
            } else if (msg.what == MSG_HASUPLOADDATA) {
                val spanTime = System.currentTimeMillis() - lastReceiveDataTime
                // For example, with the last record at t=0, checks run near 2510 ms (2510 is not
                // over 5000, so it reschedules) and near 5020 ms, which ends the burst.
                if(spanTime > DATA_WAIT_TIME){//上传完成
                    // The end of the burst hands over to the presenter, clears the flag, announces
                    // the end and lets the 91/92 polls resume.
                    apiPresenterImpl?.uploadData()
                    isUploadData = false
                    EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "device_uploadData_end"))
                    isPauseSend = false
                }else{
                    sendMsgHasUploadData()
                }
            }
            true
        })
    }

    private fun sendMsgHasUploadData(){
        // Removing any pending check first keeps exactly one queued, so each new record pushes the
        // check out; every call also posts device_uploadData.
        mHandler?.removeMessages(MSG_HASUPLOADDATA)
        mHandler?.sendEmptyMessageDelayed(MSG_HASUPLOADDATA, DATA_WAIT_CHECK_DELAY_TIME)
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "device_uploadData"))
    }

    /**
     * A3 retry counter, reset by startBindConnectMira, by unBindMira and when retries run out.
     */
    private var sendCount = 0

    private fun sendMsg() {
        // Schedules the next A3 attempt 6 s out while retries remain; otherwise it resets the
        // counter, stops everything and reports device_bind_failed.
        if (sendCount < 5) {
            mHandler?.removeMessages(MSG_A3)
            mHandler?.sendEmptyMessageDelayed(MSG_A3, 6000)
        } else {
            mHandler?.removeMessages(MSG_A3)
            sendCount = 0
            stopMira()
            EventBus.post(
                DeviceConnectEvent(
                    mBleManager?.targetCmd,
                    "device_bind_failed"
                )
            )
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return BleBinder()
    }

    /**
     * Returns the service instance itself, which only works for clients in the same process.
     */
    inner class BleBinder : Binder() {
        val bluetoothBleService: MiraService
            get() = this@MiraService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        mBleManager = BleManager()
        // The callback interface is attached before any scan can start, so no discovery or reply
        // is missed.
        mBleManager!!.init(this)
        mBleManager!!.bluetoothUtilInterface = this
        initEventBus()
        apiPresenterImpl = ApiPresenterImpl()
        lastReceiveDataTime = 0L
    }

    companion object {
        private const val TAG = "MiraService"
        private const val MSG_A3 = 2
        private const val MSG_HASUPLOADDATA = 3
        private const val DATA_WAIT_TIME = 5000L
        /**
         * 5000/2+10 = 2510 ms between idle checks, so the end is noticed within about one interval
         * after the 5 s wait.
         */
        private const val DATA_WAIT_CHECK_DELAY_TIME = DATA_WAIT_TIME/2+10
    }

    override fun onDestroy() {
        apiPresenterImpl?.detachView()
        apiPresenterImpl = null
        val simpleName = this.javaClass.simpleName
        EventBus.unregister(simpleName)
        // Teardown errors are printed and swallowed so that super.onDestroy still runs; the
        // handler is dropped so no queued message fires later.
        try {
            stopTask()
            stopMira()
            mBleManager?.bluetoothUtilInterface = null
            mHandler?.removeCallbacksAndMessages(null)
            mHandler = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Handles of the repeating 91 and 92 polls, kept so releaseCmd can cancel them.
     */
    private var scheduledFuture91: ScheduledFuture<*>? = null
    private var scheduledFuture92: ScheduledFuture<*>? = null

    private fun releaseCmd() {
        // Cancels both polls with interruption and also drops every queued one-shot task, such as
        // a pending A8, 93, 96 or store.
        scheduledFuture91?.cancel(true)
        scheduledFuture92?.cancel(true)
        sendCmdTask.queue.clear()
    }

    private fun stopTask() {
        try {
            releaseCmd()
            sendCmdTask.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initEventBus() {
        val simpleName = this.javaClass.simpleName
        // Registered under the class simple name, which onDestroy uses again to unregister.
        EventBus.register(simpleName, getUI(), DeviceInformationDetailsBean::class.java) {event->
            mDeviceInfo = event
        }
    }

    /**
     *启动绑定
     */
    fun startBindConnectMira() {
        // Pending work is dropped first; the pool task then scans in A3 mode, resets the discard
        // choice and retry count, and starts the retry timer.
        releaseCmd()
        sendCmdTask.schedule({
            mBleManager?.targetCmd = "A3"
            mBleManager?.beginScanMira()
            discardDataOption = -1
            sendCount = 0
            sendMsg()
        }, 0, TimeUnit.MILLISECONDS)
    }

    /**
     *启动连接
     */
    fun startConnectMira() {
        // Connect mode only scans with target 90; the polls begin when cmd90Recived arrives.
        releaseCmd()
        sendCmdTask.schedule({
            mBleManager?.targetCmd = "90"
            mBleManager?.beginScanMira()
        }, 0, TimeUnit.MILLISECONDS)
    }

    /**
     * Set when 90 arrives during binding, so the 92 poll stays silent until startCmdAfterBind
     * clears it.
     */
    @Volatile
    private var isPauseSend92ForBind = false

    fun startCmdAfterBind(){
        // No-op unless binding paused 92; polls restart after 800 ms, or at once when the handler
        // is gone.
        if(isPauseSend92ForBind){
            mHandler?.postDelayed({
                isPauseSend92ForBind = false
                sendCmd()
            },800) ?: run {
                isPauseSend92ForBind = false
                sendCmd()
            }
        }
    }

    /**
     * 停止连接mira
     */
    fun stopMira(isStopByBlueOff:Boolean? = false) {
        // Only an explicit true posts Bluetooth_OFF; null and false do not.
        mDeviceInfo = null
        releaseCmd()
        mBleManager?.stopScan()
        mBleManager?.stopScanAndReleaseAllGattExcept1("dropAll")
        if(isStopByBlueOff==true) EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd,"Bluetooth_OFF"))
    }

    /**
     * 停止扫描
     */
    fun stopMiraScan() {
        mBleManager?.stopScan()
    }

    /**
     * 解绑
     */
    fun unBindMira() {
        // Counters and device info reset immediately, and the login info is read on the caller's
        // thread; A8, clearing the upload time and blanking the value stored under the user id run
        // later on the pool.
        discardDataOption = -1
        sendCount = 0
        mDeviceInfo = null
        releaseCmd()
        val bound = MMKV.defaultMMKV()?.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        sendCmdTask.schedule({
            BleCommandUtil.sendA8Cmd(mBleManager, bound)
            MiraTimeCache.setUpLoadTime("")
            MMKV.defaultMMKV()!!.encode(getUserId_2(), "")
            mBleManager?.stopScan()
        }, 0, TimeUnit.MILLISECONDS)
    }

    /**
     * 还原
     */
    fun restoreMira() {
        // Same teardown as unBindMira, but it sends 96 and leaves discardDataOption and sendCount
        // unchanged.
        mDeviceInfo = null
        releaseCmd()
        sendCmdTask.schedule({
            BleCommandUtil.send96Cmd(mBleManager)
            MiraTimeCache.setUpLoadTime("")
            MMKV.defaultMMKV()!!.encode(getUserId_2(), "")
            mBleManager?.stopScan()
        }, 0, TimeUnit.MILLISECONDS)
    }

    /**
     * 停止并释放所有Gatt
     */
    fun stopAndReleaseAllGatt() {
        mBleManager?.stopScanAndReleaseAllGattExcept1("dropAll")
    }

    fun getCurrentDevice(): BluetoothDevice? {
        // Null when there is no manager or no current GATT.
        return mBleManager?.currentGatt?.device
    }

    //是否丢弃存储的所有数据
    private var discardDataOption = -1
    fun action92HistoryData(isSyncNow: Boolean, bean: UploadDataRequestBean?) {
        // Both branches send 94 on the pool and then unpause the polls; only the keep branch
        // stores the given bean.
        if (isSyncNow) {
            //发送94
            discardDataOption = 0
            sendCmdTask.schedule({
                BleCommandUtil.send94Cmd(isSyncNow,mBleManager)
                uploadData(bean)
                isPauseSend = false
            }, 0,TimeUnit.MILLISECONDS)
        } else {
            discardDataOption = 1
            //发送94，不加入上传表
            sendCmdTask.schedule({
                BleCommandUtil.send94Cmd(isSyncNow,mBleManager)
                isPauseSend = false
            }, 0,TimeUnit.MILLISECONDS)

        }
    }


    override fun cmd90Recived() {
        // In bind mode a 90 reply ends the A3 retries and holds back 92; in either mode it is
        // announced and both polls restart.
        if (mBleManager?.targetCmd == "A3") {
            mHandler?.removeMessages(MSG_A3)
            isPauseSend92ForBind = true
        }
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "90"))
        sendCmd()
    }

    fun isBTConnected(): Boolean {
        return mBleManager?.isBTConnected ?: false
    }

    /**
     * 处理返回的92数据
     */
    override fun cmd92Recived(bean: UploadDataRequestBean?) {
        // Null beans are ignored. userId -1 marks stored history: polling pauses and
        // discardDataOption picks acknowledge-and-store (0), acknowledge-only (1) or forwarding to
        // the UI (-1) with no 93, where polls stay paused until action92HistoryData. Other records
        // are acknowledged and stored.
        if (bean != null) {
            MiraTimeCache.setUpLoadTime(bean.originalTime)
            //userId==-1
            if(bean.userId==-1) {
                isPauseSend = true
                when (discardDataOption) {
                    0 -> {
                        //保存  进行上传，并发送93
                        //发送cc93
                        sendCmdTask.schedule({
                            BleCommandUtil.send93Cmd(mBleManager)
                            uploadData(bean)
                        }, 0,TimeUnit.MILLISECONDS)

                    }
                    1 -> {
                        //不保存  丢弃
                        //发送cc93
                        sendCmdTask.schedule({
                            BleCommandUtil.send93Cmd(mBleManager)
                        }, 0,TimeUnit.MILLISECONDS)

                    }
                    -1 -> {
                        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "92", bean))

                    }
                }
            }else{
                //发送cc93
                sendCmdTask.schedule({
                    BleCommandUtil.send93Cmd(mBleManager)
                    uploadData(bean)
                }, 0,TimeUnit.MILLISECONDS)

            }
        }
    }

    fun setUserId(userId: String?) {
        // Null becomes empty, which uploadData treats as no user.
        mBleManager?.userId = userId?: ""
    }

    fun getUserId_2(): String? = mBleManager?.userId

    /**
     * 蓝牙断开
     * 开启重连
     */
    override fun deviceDisconnected() {
        // Reconnects only when stored login info has a non-empty bindVersion and an activity is
        // alive; missing info or an empty bindVersion stops everything.
        mDeviceInfo = null
        isDeviceDiscovered = false
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "device_Disconnected"))
        val gLoginInforBeen =
            MMKV.defaultMMKV()?.decodeParcelable<GLoginInforBeen>("userInfor", GLoginInforBeen::class.java)
        when(gLoginInforBeen?.bindVersion){
            null->{
                stopMira()
            }
            ""->{
                stopMira()
            }else->{
            if(ActivityStackManager.getActivityStackSize()>0){
                startConnectMira()
            }
        }
        }
    }

    /**
     * 发现设备
     */
    override fun deviceDiscovered() {
        // Only A3 mode records discovery, which enables the handler's A3 resends.
        if (mBleManager?.targetCmd == "A3") {
            isDeviceDiscovered = true
        }
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "device_Discovered"))
    }


    /**
     * 返回cmdA3
     */
    override fun cmdA3Recived() {
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "A3"))
    }

    /**
     * 返回cmdA4
     */
    override fun cmdA4Recived() {
        // An A4 reply stops further A3 retries.
        mHandler?.removeMessages(MSG_A3)
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "A4"))
    }


    /**
     * cmd92发送成功
     */
    override fun cmd92SendSuccess() {
        EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "92_send_success"))
    }

    @Volatile
    private var isPauseSend = false

    fun sendCmd() {
        // Restarts both polls at once: 91 every 6 s and 92 every 7 s after each run finishes, each
        // skipped while paused or while no activity is on the stack.
        isPauseSend = false
        releaseCmd()
        scheduledFuture91 = sendCmdTask.scheduleWithFixedDelay({
            if (!isPauseSend && ActivityStackManager.getActivityStackSize()>0) BleCommandUtil.send91Cmd(mBleManager)
        }, 0, 6000, TimeUnit.MILLISECONDS)
        scheduledFuture92 = sendCmdTask.scheduleWithFixedDelay({
            if (!isPauseSend && !isPauseSend92ForBind && ActivityStackManager.getActivityStackSize()>0) BleCommandUtil.send92Cmd(mBleManager)
        }, 0, 7000, TimeUnit.MILLISECONDS)
    }

    /**
     * 将数据存入本地数据库，黑名单设备不存
     */
    private fun uploadData(bean: UploadDataRequestBean?) {
        // Presence of uploadOriginalData decides whether anything happens; the stored row uses
        // originalData and originalTime, with null turned into empty.
        if (bean==null) return
        if (!TextUtils.isEmpty(bean.uploadOriginalData)) {
            // Time stamp, pause and idle-check restart happen on the caller thread before the
            // database work, so each record extends the burst.
            lastReceiveDataTime = System.currentTimeMillis()
            isPauseSend = true
            isUploadData = true
            sendMsgHasUploadData()
            sendCmdTask.schedule({
                val gLoginInforBeen = MMKV.defaultMMKV()?.decodeParcelable<GLoginInforBeen>("userInfor", GLoginInforBeen::class.java)
                // A blacklisted login ends the burst at once: the check is cancelled, the end is
                // announced, polls resume and black_device is posted; nothing is stored.
                if(gLoginInforBeen?.isBlackSn?:false) {
                    mHandler?.removeMessages(MSG_HASUPLOADDATA)
                    isUploadData = false
                    EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "device_uploadData_end"))
                    isPauseSend = false
                    EventBus.post(DeviceConnectEvent(mBleManager?.targetCmd, "black_device"))
                    return@schedule
                }
                //获取user id
                val uid = getUserId_2()
                // Without a user id the record is dropped, but the burst stays open until the idle
                // check closes it.
                if (!uid.isNullOrBlank()) {
                    val data = AnalyzerData(
                        uid,
                        bean.originalData ?: "",
                        bean.originalTime ?: ""
                    )
                    AppDatabase.getDatabase().analyzerDataDao().insert(data)
                }
            }, 0, TimeUnit.MILLISECONDS)

        }
    }

}

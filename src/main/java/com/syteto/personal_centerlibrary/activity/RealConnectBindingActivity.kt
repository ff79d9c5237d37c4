/*
 * Pairs a physical analyzer over Bluetooth and then registers that binding with the server. Each
 * resume runs startMira, which checks runtime permissions, the location service (below Android 12)
 * and whether Bluetooth is on. Three activity-result launchers and confirmation dialogs feed back
 * into startMira until binding can start. Device progress arrives as DeviceConnectEvent posts on
 * the event bus, registered in onCreate and removed in onDestroy under the same tag. A connect
 * event builds an RBind from the stored user record for the presenter, whose onBindSuccess or
 * onBindError callbacks pick the success view or the rebind path, and the integer from chooses
 * each onward route.
 */
package com.syteto.personal_centerlibrary.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syteto.ble2.BleControlProvider
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.BindControl
import com.syteto.personal_centerlibrary.databinding.ActivityRealConnectBindingBinding
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.dialog.BlackSNDialog
import com.syteto.personal_centerlibrary.event.BlackSNEvent
import com.syteto.personal_centerlibrary.event.DeviceBindChangeEvent
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.presenter.BindPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RBind
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.personal_centerlibrary.widget.GifDrawableOnceTarget
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.PackageUtils
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * 连接真实设备
 */
class RealConnectBindingActivity : MvpTitleBarActivity<ActivityRealConnectBindingBinding, BindControl.View, BindControl.BindControlPresenter>(), AgreementOKDialog.CallBack, BindControl.View {

    //是否显示权限弹窗中
    //界面恢复，点击状态栏设置按钮回到app，同时从状态栏取消这个通知，会触发重新请求权限结果，权限依旧会弹出弹窗，这里设置全局变量，进行拦截，弹出权限弹窗，显示，确认对话框时拦截
    private var isShowPermissionDialog = false
    /**
     * Holds the latest confirmation dialog so startMira can skip its checks while that dialog is
     * on screen; each new dialog replaces it, and the shown code never resets it to null.
     */
    private var agreementOKDialog: AgreementOKDialog? = null


    override fun createViewBinding(): ActivityRealConnectBindingBinding {
        return ActivityRealConnectBindingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BindControl.BindControlPresenter {
        return BindPresenterImpl()
    }

    /**
     * Reached only from startMira, once every permission, service and Bluetooth check has passed.
     */
    private fun startConnectBinding() {
        //开始连接绑定设备
        BleControlProvider.get().startBindConnectMira()
    }

    /**
     * Origin code from the key_From extra, 0 when absent; 1 and 2 lead to the wand or
     * analyzer-free screens, 3 to the planning test, and any other value to the default routes in
     * onBindSuccess and setSuccessView.
     */
    var from: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.my_connect))
        from = intent.getIntExtra("key_From", 0)
        viewBinding!!.ivGif.run {
            Glide.with(this@RealConnectBindingActivity).asGif().load(R.drawable.analyzer_search).into(this)
        }
        initEventBus()
    }

    override fun onResume() {
        super.onResume()
        startMira()
    }

    /**
     * Runs on a connect event whose connectType is "90" and targetCmd is "A3". Device, time and
     * version are copied from the user record stored under "userInfor" in MMKV. If no record
     * exists they stay null and the request is still sent, with type fixed at 1. The presenter
     * answers through onBindSuccess or onBindError.
     */
    private fun cmd90Recived() {
        var userInfor = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
        //生成绑定信息bean
        val bind = RBind()
        bind.bindDevice = userInfor?.bindDevice

        bind.bindTime = userInfor?.bindTime
        bind.bindVersion = userInfor?.bindVersion
        bind.type = 1
        //发送网络绑定信息请求
        presenter.bind(bind)
        LogEvent.logEvent2("Mira analyzer connected (after onboarding)", mapOf("Property" to "${TimeUtil.StampToTime(System.currentTimeMillis())}"))
    }

    //设备已发现
    private fun deviceDiscovered() {
        // Glide and the views must be touched on the main thread; runOnUiThread runs the block at
        // once when already there, otherwise posts it.
        runOnUiThread {
            MiraLog.i("A3 -- deviceDiscovered")
            Glide.with(this).asGif().load(R.drawable.analyzer_click).into(viewBinding!!.ivGif)
            viewBinding!!.tvLabel.text = getString(R.string.tap_analyzer_home_button)
        }
    }


    private fun initEventBus() {
        // The simple class name is the registration tag, and onDestroy unregisters by computing
        // the same name, so the two must stay in step.
        val tag = javaClass.simpleName
        EventBus.register(tag, getUI(), DeviceConnectEvent::class.java
        ) {
            // Other connectType values are ignored, and a "90" event does nothing unless targetCmd
            // is "A3".
            when (it.connectType) {
                "90" -> {
                    if(it.targetCmd=="A3")cmd90Recived()
                }
                "device_Discovered" -> {
                    deviceDiscovered()
                }
                "device_bind_failed" -> {
                    // The error screen receives the same origin code, and finishing removes this
                    // search screen from the back stack.
                    ARouter.getInstance().build("/personal/ConnectErrorActivity")
                            .withInt("key_From", from).navigation()
                    finish()
                }
            }
        }
    }

    private var btSearchTask: ScheduledThreadPoolExecutor? = null


    override fun onDestroy() {
        val tag = javaClass.simpleName
        EventBus.unregister(tag)
        viewBinding!!.webViewContent.removeAllViews()
        // The executor is shut down only if one exists and is still running; clearing its queue
        // first stops already queued tasks from running after shutdown.
        if (btSearchTask != null && !btSearchTask!!.isShutdown) {
            btSearchTask?.queue?.clear()
            btSearchTask?.shutdown()
        }
        BleControlProvider.get().stopMiraScan()
        super.onDestroy()
    }

    /**
     * Dialog titles act as identifiers: each title is matched against the same string resource
     * used to create the dialog, so an unmatched title does nothing. A declined dialog also does
     * nothing, which leaves the next onResume to decide.
     */
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        if (!isOk) return
        if (tittle == getString(R.string.my_has_locationpermission)) {
            //申请定位权限
            ActivitySkipUtil.openAppSetting(this)
        } else if (tittle == getString(R.string.my_has_lPositioning_button)) {
            // 开启位置服务
            ActivitySkipUtil.openAppLocation(this)
        } else if (tittle == getString(R.string.my_has_buletooth)) {
            //开启蓝牙
            openBluetooth()
        } else if (tittle == getString(R.string.my_has_buletoothpermission)) {
            //申请蓝牙权限
            ActivitySkipUtil.openAppSetting(this)
        }
    }

    override fun onBindSuccess(res: Int?) {
        LogEvent.logEvent2("Connection successful", mapOf("Property" to "Mira Analyzer"))
        // A result of -1 takes the rebind branch. The Bluetooth binding is dropped, and the stored
        // device and version are blanked while bindTime is set to now. Any other value, null
        // included, is treated as success.
        if (res != null && res == -1) {//重新绑定
            //去掉上次的连接设备
            BleControlProvider.get().unBindMira()
            //去掉本地的，不再自动连蓝牙
            val userInforBeen = MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
            if (userInforBeen != null) {
                userInforBeen.bindDevice = ""
                userInforBeen.bindTime = stampToTime()
                userInforBeen.bindVersion = ""
                MMKV.defaultMMKV().encode("userInfor", userInforBeen)
            }

            //设备解绑
            val event = FloatingBluetoothEvent()
            event.visible = false//不显示
            event.type = 0
            EventBus.postSticky(event)
            EventBus.post(DeviceBindChangeEvent())

            LogEvent.logEvent2("Connection BlackSN", mapOf("Property" to "Mira Analyzer"))
            // Origins 1 and 2 run identical code. On confirm, a BlackSNDialog opens the
            // analyzer-free screen with the origin code and finishes this activity.
            when (from) {
                1 -> {
                    val dialog = BlackSNDialog.newInstance(2, false)
                    dialog.setCallBack(object : BlackSNDialog.BlackSNDialogCallBack {
                        override fun onConfirmClick() {
                            dialog.dismiss()
                            ARouter.getInstance().build("/main/UseWithoutAnalyzerActivity").withInt("key_From", from).navigation()
                            finish()
                        }
                    })
                    dialog.showAllowingStateLoss(supportFragmentManager, "BlackSNDialog")
                }
                2 -> {
                    val dialog = BlackSNDialog.newInstance(2, false)
                    dialog.setCallBack(object : BlackSNDialog.BlackSNDialogCallBack {
                        override fun onConfirmClick() {
                            dialog.dismiss()
                            ARouter.getInstance().build("/main/UseWithoutAnalyzerActivity").withInt("key_From", from).navigation()
                            finish()
                        }
                    })
                    dialog.showAllowingStateLoss(supportFragmentManager, "BlackSNDialog")
                }
                else -> {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    //修改黑屏UI
                    EventBus.postSticky(BlackSNEvent())
                    finish()
                }
            }
        } else {//后台接受可以
            ToastUtils.show(getString(R.string.bind_Success))
            EventBus.post(DeviceBindChangeEvent())//空实体信息，让主界面重新获取绑定设备信息
            setSuccessView()
        }
    }

    /**
     * A failed bind request still refreshes listeners and shows the success view, logged with an
     * interface-failed property. Only the rebind branch of onBindSuccess leaves this screen
     * without that view.
     */
    override fun onBindError() {
        //无论是否请求成功，都刷新显示信息
        EventBus.post(DeviceBindChangeEvent())//空实体信息，让主界面重新获取绑定设备信息
        LogEvent.logEvent2("Connection successful", mapOf("Property1" to "Mira Analyzer", "Property2" to "interface failed"))
        setSuccessView()
    }

    /**
     * Returns the current time in the pattern yyyy-MM-dd HH:mm:ss, using the default locale and
     * time zone. A new formatter per call keeps the non-thread-safe SimpleDateFormat from being
     * shared.
     */
    private fun stampToTime(): String? { //时间戳转成时间字符串
        val time = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(time)
    }

    //绑定成功界面视图
    private fun setSuccessView() {
        Glide.with(this).asGif().load(R.drawable.analyzer_success).into(GifDrawableOnceTarget(viewBinding!!.ivGif))//只播放一次
        viewBinding!!.tvLabel.text = getString(R.string.analyzer_connected)
        viewBinding!!.tvStart.visibility = View.VISIBLE
        // The start button is wired only after success. Each tap routes by origin and finishes: 1
        // or 2 opens the wand quantity screen, 3 the planning test without the origin code, and
        // anything else the Bluetooth success screen.
        viewBinding!!.tvStart.setOnClickListener {
            when (from) {
                1, 2 -> {
                    ARouter.getInstance().build("/main/WandsQuantityActivity").withInt("key_From", from).navigation()
                }
                3 -> {
                    ARouter.getInstance().build("/main/PlanningTestActivity").navigation()
                }
                else -> {
                    ARouter.getInstance().build("/personal/ConnectBluetoothSuccessActivity").withInt("key_From", from).navigation()
                }
            }
            finish()
        }
    }


    /**
     * Launchers are created as property initializers, so they are registered during construction,
     * before the activity is started, as the Activity Result API requires. Location counts as
     * granted only when the first two location permissions both come back true; a missing entry
     * counts as a denial. Granting reruns startMira, while denial sets the flag that skips the
     * next resume and shows the settings dialog.
     */
    private val requestLocationPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        //检测申请到的权限
        if (permissions[MPermissionHelper.getPermissionLocation()[0]] == true && permissions[MPermissionHelper.getPermissionLocation()[1]] == true) {
            //有权限，检测蓝牙
            startMira()
        } else {
            //拒绝权限弹窗
            isShowPermissionDialog = true
            val newInstance = AgreementOKDialog.newInstance(getString(R.string.my_has_locationpermission))
            agreementOKDialog = newInstance
            newInstance?.show(supportFragmentManager, "my_has_location_permission")
        }
    }


    /**
     * Runs on every resume and after each successful result, so the checks repeat in order until
     * one fails or binding starts. Android 12 and later checks Bluetooth permissions and then
     * whether Bluetooth is on. Older versions check location permissions, then the location
     * service, then Bluetooth. Each failure launches one request or dialog whose result or button
     * comes back here.
     */
    private fun startMira() {
        // The flag covers a single resume: it is cleared here, so the resume after that runs the
        // checks again.
        if (isShowPermissionDialog) {//阻挡重复请求权限，这里的原因是，否决权限后，会在应用恢复时请求权限，导致一直请求权限
            isShowPermissionDialog = false
            return
        }
        // While a confirmation dialog is visible, returning here keeps a resume from stacking a
        // second dialog or request on top of it.
        if (agreementOKDialog != null && agreementOKDialog!!.isVisible) return
        if (PackageUtils.isAndroid12()
        ) { // 检测12蓝牙权限
            if (MPermissionHelper.hasPermissions(context, MPermissionHelper.getPermissionBluetooth())) {
                //只检测，是否开启了蓝牙
                val isOpenbluetooth = BleControlProvider.get().isBlueEnabled()
                if (isOpenbluetooth) {
                    //可以进行配网
                    startConnectBinding()
                } else {
                    openBluetooth()
                }
            } else {
                //没有权限，弹出申请蓝牙权限元素框
                requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
            }
        } else {
            //检测定位权限
            if (MPermissionHelper.hasPermissions(context, MPermissionHelper.getPermissionLocation())) {
                //检测是否开启了蓝牙需要的位置服务
                if (ActivitySkipUtil.isLocServiceEnable(context)) {
                    //只检测，是否开启了蓝牙
                    val isOpenbluetooth = BleControlProvider.get().isBlueEnabled()
                    if (isOpenbluetooth) {
                        //可以进行配网
                        startConnectBinding()
                    } else {
                        openBluetooth()
                    }
                } else {
                    // This dialog does not set isShowPermissionDialog, so only the visibility
                    // check above stops the next resume from showing it again.
                    agreementOKDialog = AgreementOKDialog.newInstance(getString(R.string.my_has_lPositioning_button))
                    agreementOKDialog?.show(supportFragmentManager, "my_has_location")
                }
            } else {
                //没有权限，弹出申请定位权限元素框
                requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
            }
        }
    }


    /**
     * Bluetooth permissions count as granted only when the first two entries are both true.
     * Granting goes straight to the enable prompt rather than back through startMira. Denial sets
     * the resume flag and shows the permission dialog.
     */
    private val requestBleConnectAndScanPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        //检测申请到的权限
        if (permissions[MPermissionHelper.getPermissionBluetooth()[0]] == true && permissions[MPermissionHelper.getPermissionBluetooth()[1]] == true) {
            //有蓝牙权限，检测蓝牙
            openBluetooth()
        } else {
            //拒绝权限弹窗
            isShowPermissionDialog = true
            val newInstance = AgreementOKDialog.newInstance(getString(R.string.my_has_buletoothpermission))
            agreementOKDialog = newInstance
            newInstance?.show(supportFragmentManager, "my_bluetooth_permission")
        }
    }


    /**
     * RESULT_OK from the system prompt reruns startMira, which finds Bluetooth on and starts
     * binding. Any other result sets the resume flag and shows a dialog whose confirm button opens
     * this prompt again.
     */
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            //开启了蓝牙，进入连接
            startMira()
        } else {
            //拦截否定权限弹窗请求
            isShowPermissionDialog = true
            val newInstance = AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth))
            agreementOKDialog = newInstance
            newInstance?.show(supportFragmentManager, "my_bluetooth")
        }
    }


    /**
     * Only launches the system prompt; the outcome arrives in the enableBluetooth callback.
     */
    private fun openBluetooth() {
        //没有开启蓝牙，发送通知开启蓝牙
        enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}

/*
 * Runs a step-by-step test-planning flow whose pages are fragments swapped in by a page counter,
 * and, when launched with key_From 1, also follows a Bluetooth analyzer through the app EventBus.
 * onCreate reads the extras, attaches the presenters and starts the analyzer connection through
 * checkMiraInit and startMira. It registers the event handlers only in the key_From 1 case. Those
 * handlers drive an incubation countdown, sticky FloatingBluetoothEvent posts for the floating
 * view, a battery notice, upload prompts and navigation to result screens. The pieces share
 * pageCode, countDown, is91, isStop and hasShowChargeDialog, and onDestroy removes every handler
 * under the class's simple name.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.ble2.bean.DeviceInformationDetailsBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.ble2.bean.UploadDataRequestBean
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.ble2.event.UPDataSucceedEvent
import com.syteto.ble2.utils.ByteUtil
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.activity.RealConnectBindingActivity
import com.syteto.personal_centerlibrary.callback.PlanningTestCallBack
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.MyMiraAnalyzerControl
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.dialog.BlackSNDialog
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.event.BluetoothConnectEvent
import com.syteto.personal_centerlibrary.event.DeviceBindChangeEvent
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.event.UserInfoUpdateEvent
import com.syteto.personal_centerlibrary.fragment.ConnectBleSuccessFragment
import com.syteto.personal_centerlibrary.gbean.TestInfoArticleBean
import com.syteto.personal_centerlibrary.presenter.MyMiraAnalyzerPresenterImpl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.PackageUtils
import com.tencent.mmkv.MMKV
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ArticlesControl
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.databinding.ActivityPlanningTestBinding
import mira.fertilitytracker.android_us.dialog.AnalyzerNotConnectedDialog
import mira.fertilitytracker.android_us.dialog.ChargeNoticeDialog
import mira.fertilitytracker.android_us.presenter.ArticlesPresenterImpl
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl
import mira.fertilitytracker.android_us.ui.fragment.PlanFirstTestFragment
import mira.fertilitytracker.android_us.ui.fragment.PlanFirstTestNeedFragment
import mira.fertilitytracker.android_us.ui.fragment.TakeATestVideoFragment
import mira.fertilitytracker.android_us.ui.service.FloatingBluetoothService
import mira.fertilitytracker.android_us.ui.service.FloatingViewManager
import mira.fertilitytracker.android_us.util.CountDownTimerUtil

/**
 * Page changes come from callers of nextPage and backPage, the overrides this class takes from its
 * interfaces. The presenter callbacks, such as onLoginInfor and onEquipmentSuccess, come back
 * through the View interfaces it implements.
 */
class PlanningTestActivity : MvpActivity<ActivityPlanningTestBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(), OnboardingControl.View, LoginControl.View, MyMiraAnalyzerControl.View, ArticlesControl.View, PlanningTestCallBack {
    private lateinit var mFloatingViewManager: FloatingViewManager
    /**
     * setPage builds a new fragment for every change, so a page does not keep its state when the
     * user leaves it and comes back.
     */
    private var currentFragment: Fragment? = null
    /**
     * Read only when page 1 or 2 is built, so a value set through setTestPlanSchedule takes effect
     * at the next setPage.
     */
    private var testPlanSchedule: TestPlanSchedule? = null
    private var mMyMiraAnalyzerPresenterImpl: MyMiraAnalyzerPresenterImpl? = null
    private var loginPresenterImpl: LoginPresenterImpl? = null

    /**
     * Comes from the key_From extra and defaults to 0. Only 1 turns on the extra presenters, the
     * service binding and the event handlers. The value is also passed to the fragments, to
     * TipsActivity and to AppConstant.onboardingFlowFrom.
     */
    private var from: Int = 0
    private var mArticlesPresenterImpl: ArticlesPresenterImpl? = null
    /**
     * Pages 1 to 3 have their own fragments and every other value shows PlanFirstTestFragment.
     * nextPage has no upper bound, so going forward from 3 gives 4, which shows the first fragment
     * again.
     */
    private var pageCode: Int = 0
    private var mBlackSNDialog: BlackSNDialog? = null
    /**
     * When this dialog is showing, every visibility calculation below posts the floating event as
     * invisible. While it is null, visibility is simply !isStop.
     */
    private var mHomeTestDialog: DialogFragment? = null

    /**
     * Set to true by an incubation report ("01"). cancelCountDown does its work only while this is
     * true, and then sets it back to false.
     */
    private var is91: Boolean = false
    /**
     * Set when the test info dialog is asked for while the app is in the background. onResume
     * reads it through checkTestInfoDialogShow.
     */
    private var isNeedShowTestInfoDialog : Boolean = false
    private var updateDataDialog: Dialog? = null
    /**
     * Time in epoch milliseconds of the last showBlackSnDialog call, used for its 20-second
     * throttle.
     */
    private var lastShowBlackSNDialogTime: Long = 0
    /**
     * Volatile because checkBatteryVoltage reads and writes it on a Dispatchers.Default coroutine,
     * while the event handlers also write it. It mirrors the MMKV key
     * key_has_show_battery_low_notification. Its starting value of true stops any charge dialog
     * until registerEventBus loads the stored flag.
     */
    @Volatile
    private var hasShowChargeDialog = true

    override fun createViewBinding(): ActivityPlanningTestBinding = ActivityPlanningTestBinding.inflate(layoutInflater)
    override fun createPresenter(): OnboardingControl.OnboardingPresenter = OnboardingPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra("key_From", 0)
        testPlanSchedule = intent.getParcelableExtra("key_data")
        // The floating view manager must be ready before any handler calls
        // mFloatingViewManager.show, because the field is lateinit.
        mFloatingViewManager = FloatingViewManager.createInstance(this)
        mFloatingViewManager.init(this)
        // Shared global state that onDestroy sets back to 0.
        AppConstant.onboardingFlowFrom = from
        loginPresenterImpl = LoginPresenterImpl()
        loginPresenterImpl?.attachView(this)
        // The user info comes back through onLoginInfor, which stores it in MMKV under
        // "userInfor".
        loginPresenterImpl?.getUserInfo()
        if (from == 1) {
            presenter.saveOnboardingPageView("OnboardingFirstTest")
            mMyMiraAnalyzerPresenterImpl = MyMiraAnalyzerPresenterImpl()
            mMyMiraAnalyzerPresenterImpl?.attachView(this)
            mMyMiraAnalyzerPresenterImpl?.max_Complete()
            mArticlesPresenterImpl = ArticlesPresenterImpl()
            mArticlesPresenterImpl?.attachView(this)
            mArticlesPresenterImpl?.getTestInfoRecommendArticles(null)

            bindService(
                Intent(this, FloatingBluetoothService::class.java),
                Connection(),
                BIND_AUTO_CREATE
            )
            // Registration comes after the presenters are attached because the article handler
            // calls mArticlesPresenterImpl.
            registerEventBus()
        }
        // Uses the user info cached under "userInfor". This can be null, and startMira handles
        // that case.
        checkMiraInit(MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java))

        pageCode = 0
        // The flow always opens on page 0, which is PlanFirstTestFragment.
        setPage()
    }

    fun setTestPlanSchedule(testPlanSchedule: TestPlanSchedule? = null) {
        this.testPlanSchedule = testPlanSchedule
    }


    /**
     * isBack flips the animation pairs. Going back enters from the left and leaves to the right,
     * going forward does the reverse, and the pop animations mirror each pair.
     */
    @Synchronized
    private fun setPage(isBack: Boolean = false) {
        currentFragment = when(pageCode) {
            1 -> PlanFirstTestNeedFragment.newInstance(testPlanSchedule)
            2 -> ConnectBleSuccessFragment.newInstance(from, testPlanSchedule)
            3 -> TakeATestVideoFragment.newInstance(from)
            else -> PlanFirstTestFragment()
        }
        currentFragment?.apply {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (isBack) {
                fragmentTransaction.setCustomAnimations(
                    com.syteto.commonlib.R.anim.slide_in_left,
                    com.syteto.commonlib.R.anim.slide_out_right,
                    com.syteto.commonlib.R.anim.slide_in_right,
                    com.syteto.commonlib.R.anim.slide_out_left
                )
            } else {
                fragmentTransaction.setCustomAnimations(
                    com.syteto.commonlib.R.anim.slide_in_right,
                    com.syteto.commonlib.R.anim.slide_out_left,
                    com.syteto.commonlib.R.anim.slide_in_left,
                    com.syteto.commonlib.R.anim.slide_out_right
                )
            }
            // No back stack entry is added, so the system back press cannot pop pages and
            // onBackPressed steps pages itself. commitAllowingStateLoss lets the change go through
            // after the state is saved instead of throwing.
            fragmentTransaction.replace(R.id.container, this).commitAllowingStateLoss()
        }
    }

    override fun nextPage() {
        pageCode ++
        setPage()
    }

    override fun backPage() {
        // Clamped at 0, so backPage on the first page only plays the back animation again on a
        // fresh page 0.
        pageCode --
        if (pageCode < 0) {
            pageCode = 0
        }
        setPage(true)
    }

    override fun onBackPressed() {
        // On page 0 the press is taken and nothing happens, because super is not called.
        if (pageCode > 0)  {
            backPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared here and set again in onPause. New floating events are posted as visible only
        // while the activity is between onResume and onPause.
        isStop = false
        checkTestInfoDialogShow()
    }

    override fun onDestroy() {
        AppConstant.onboardingFlowFrom = 0
        val simpleName = javaClass.simpleName
        // All five handlers were registered under this same simple-name key, so one call removes
        // them all. This also runs when from was not 1 and nothing was registered.
        EventBus.unregister(simpleName)
        loginPresenterImpl?.detachView()
        mMyMiraAnalyzerPresenterImpl?.detachView()
        mArticlesPresenterImpl?.detachView()
        super.onDestroy()
    }

    private fun checkMiraInit(gLoginInfoBeen: GLoginInforBeen?) {
        // If the connect service already exists, the user id is set and the connection starts at
        // once. Otherwise both steps wait for onServiceConnected of a new initialization that uses
        // the application context.
        if (BleControlProvider.get().isInitMiraConnectService()) {
            BleControlProvider.get().setUserId(gLoginInfoBeen?.realUserId.toString())
            startMira(gLoginInfoBeen)
        } else {
            BleControlProvider.get().initialization(context.applicationContext, object :
                BleControlProvider.MiraServiceConnectListener {
                override fun onServiceConnected() {
                    BleControlProvider.get().setUserId(gLoginInfoBeen?.realUserId.toString())
                    startMira(gLoginInfoBeen)
                }

                override fun onServiceDisconnected() {}
            })
        }
    }

    private fun registerEventBus() {
        val simpleName = javaClass.simpleName
        EventBus.register(simpleName, getUI(), TestInfoArticleBean::class.java) {
            mArticlesPresenterImpl?.logTestInfoRecommendArticles(it.id)
        }
        // decodeBool gives false when the key has never been written, so the first low battery
        // report can show the dialog.
        hasShowChargeDialog = MMKV.defaultMMKV().decodeBool("key_has_show_battery_low_notification")
        val simpleName1 = javaClass.simpleName
        EventBus.register(simpleName1, getUI(), DeviceBindChangeEvent::class.java) {
            hasShowChargeDialog = MMKV.defaultMMKV().decodeBool("key_has_show_battery_low_notification")
        }

        val simpleName2 = javaClass.simpleName
        EventBus.register(simpleName2, getUI(), UPDataSucceedEvent::class.java) { uPDataSucceedEvent ->
            uPDataSucceedEvent.uPSucceedBean?.let {
                // cmdType is null on this path, so the BBT deletion branch in onEquipmentSuccess
                // never runs for these events.
                onEquipmentSuccess(it, null)
            }
        }

        val simpleName3 = javaClass.simpleName
        EventBus.register(simpleName3, getUI(), DeviceInformationDetailsBean::class.java) { deviceInfor ->
            // "01": the analyzer is incubating
            if ("01" == deviceInfor.incubationStatus) {
                is91 = true
                val instance = FloatingBluetoothEvent()
                // Set once for each new timer. If the first reported remaining time is above 960,
                // the maximum becomes 1260. The onTick closure keeps this local, so later reports
                // never change it.
                var progressMax = 960
                val mremaintime = deviceInfor.incubatingTimeRemaining
                // The remaining time arrives as hex seconds. For example, "258" is 600, which is
                // stored in the value field and read by onTick.
                value = mremaintime.toInt(16)
                if (countDown != null) {
                    // When a timer is already running, only its end time is moved, and the dialog
                    // and floating view are not shown again.
                    resumeCountDown(value * 1000)
                } else {
                    if (value > progressMax) {
                        progressMax = 1260
                    }
                    // Runs one second longer than reported, in 1-second ticks. For value 600 it
                    // runs for 601000 ms.
                    countDown = object : CountDownTimerUtil((value + 1) * 1000L, 1000) {
                        override fun onFinish() {
                            // Clearing the timer here lets the next "01" report create a new one.
                            // is91 stays true.
                            countDown = null
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // The time text follows the timer, but progress uses the value field,
                            // which changes only when a new report arrives. For example, with
                            // value 600 and maximum 960, progress stays at 360/960 = 0.375 between
                            // reports.
                            instance.time = getFormatTime(millisUntilFinished)
                            FloatingBluetoothService.isUpdate = true
                            instance.isVisible = !isStop
                            instance.type =
                                if (App.instance?.isFirmwareUpdate() == true) 6 else 3
                            instance.progress = (progressMax - value) / progressMax.toFloat()
                            FloatingBluetoothService.mFloatingBluetoothEvent = instance
                            EventBus.postSticky(instance)
                        }
                    }
                    countDown?.start()
                    // The first event is placed on the service before the first tick. It is not
                    // posted here.
                    instance.time = getFormatTime(value * 1000L)
                    instance.progress = (progressMax - value) / progressMax.toFloat()
                    FloatingBluetoothService.mFloatingBluetoothEvent = instance
                    showTestInfoDialogByTime()
                    mFloatingViewManager.show(0)
                }
            } else {
                // Any other status ends the countdown, but only if is91 was set.
                cancelCountDown()
            }
            // The battery is checked on every device report, whatever the incubation status.
            checkBatteryVoltage(deviceInfor)
        }

        val simpleName4 = javaClass.simpleName
        EventBus.register(simpleName4, getUI(), DeviceConnectEvent::class.java) {
            // Connection types that are not listed are ignored. A "92" event with null data is
            // also ignored.
            when(it.connectType) {
                "90" -> if (it.targetCmd == "A3") cmd90Received(true) else cmd90Received()
                "device_Disconnected" -> deviceDisconnected()
                "device_uploadData" -> {
                    cancelCountDown()
                    val instance = FloatingBluetoothEvent()
                    instance.isVisible = !isStop
                    instance.type = 8
                    EventBus.postSticky(instance)
                    mFloatingViewManager.show(1)
                }
                "device_uploadData_end" -> {
                    FloatingBluetoothService.isUpdate = false
                    val instance = FloatingBluetoothEvent()
                    instance.isVisible = !isStop
                    instance.type = 9
                    EventBus.postSticky(instance)
                }
                "92" ->
                    it.data?.let { bean ->
                        cmd92Received(bean)
                    }
                "black_device" ->
                    showBlackSnDialog()
                "start_mira" ->
                    AnalyzerNotConnectedDialog.newInstance().showAllowingStateLoss(supportFragmentManager, "AnalyzerNotConnectedDialog")
            }
        }
    }

    private fun resumeCountDown(duration : Int) {
        try {
            // Rounds to whole seconds and adds one second, the same as when the timer is created.
            // For example, 600000 gives 601000. Any exception from the timer is swallowed.
            countDown?.setMillisInFuture((duration / 1000f).roundToInt() * 1000 + 1000L)
        } catch (_: Exception) {
        }
    }

    private fun parsingTime(minute: Int, seconds: Int): Pair<String, String> {
        // Pads to at least two digits, so 5 becomes "05". Values of 100 or more keep all their
        // digits, so 125 stays "125".
        val df = DecimalFormat("00")
        val mins = df.format(minute.toLong())
        val ses = df.format(seconds.toLong())
        return Pair(mins, ses)
    }

    internal fun getFormatTime(millisUntilFinished: Long): String {
        // Parts of a second are dropped. For example, 601999 ms is 601 s, which becomes 10 and 1
        // and gives "10:01".
        val ss = (millisUntilFinished / 1000).toInt()
        val ma = ss / 60
        val mb = ss % 60
        val (mins, ses) = parsingTime(ma, mb)
        return "$mins:$ses"
    }

    @Synchronized
    private fun cancelCountDown() {
        if (is91) {
            countDown?.cancel()
            countDown = null
            is91 = false
            val instance = FloatingBluetoothEvent()
            // An open mHomeTestDialog makes the event invisible. Otherwise the event is visible
            // unless the activity is paused.
            instance.isVisible = mHomeTestDialog?.dialog?.let {
                if (it.isShowing) false else !isStop
            } ?: !isStop
            FloatingBluetoothService.isUpdate = false
            // Clears the event stored on the service, together with its update flag, so the
            // countdown data there is dropped.
            FloatingBluetoothService.mFloatingBluetoothEvent = null
            instance.type = 7
            instance.fromTime = true
            EventBus.postSticky(instance)
        }
    }

    private fun checkBatteryVoltage(deviceInformationDetailsBean: DeviceInformationDetailsBean) {
        // Only an explicit false stops the check here. A null App.instance lets it go on.
        if (App.instance?.isForeground() == false) {
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val hasShow = hasShowChargeDialog
                // The voltage is read from hex, converted by ByteUtil and then scaled by 100
                // before the comparisons below.
                val value = ByteUtil.convertVoltage(deviceInformationDetailsBean.batteryVoltage.toInt(16)) * 100
                // The two thresholds act as hysteresis. Above 30 the flag is reset, below 20 the
                // dialog shows once, and between 20 and 30 nothing changes.
                if (value > 30) {
                    if (hasShow) {
                        hasShowChargeDialog = false
                        MMKV.defaultMMKV().encode("key_has_show_battery_low_notification", false)
                    }
                    return@launch
                }
                if (value < 20) {
                    if (ActivityStackManager.currentActivity() is RealConnectBindingActivity) {
                        // The flag stays false here, so a later report on another screen can still
                        // show the dialog.
                        return@launch
                    }
                    if (!hasShow) {
                        hasShowChargeDialog = true
                        MMKV.defaultMMKV().encode("key_has_show_battery_low_notification", true)
                        withContext(Dispatchers.Main) {
                            // Runs on the main thread and shows the dialog on whatever activity is
                            // on top, as long as it is a FragmentActivity, which need not be this
                            // one.
                            ActivityStackManager.currentActivity()?.apply {
                                (this as? FragmentActivity)?.apply {
                                    ChargeNoticeDialog.newInstance().showAllowingStateLoss(
                                        supportFragmentManager,
                                        "ChargeNoticeDialog"
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches failures such as a battery value that is not hex, so they end only this
                // coroutine.
                e.printStackTrace()
            }
        }
    }

    private inner class Connection : ServiceConnection {
        /**
         * Both callbacks are empty, so the binding only creates and holds the service and never
         * uses its binder.
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    internal fun startMira(gLoginInforBeen: GLoginInforBeen?) {
        gLoginInforBeen?.bindVersion?.let {
            // Returns early only when bindVersion is present but blank. A null bean or a null
            // bindVersion goes on to the checks below.
            if (it.isBlank()) return
        }
        // An existing connection only restarts the commands, whatever the user info is. Starting a
        // new connection needs a non-blank bindVersion in both branches.
        if (BleControlProvider.get().isBTConnected()) {
            BleControlProvider.get().startCmdAfterBind()
        } else if (PackageUtils.isAndroid12()) {
            // Android 12 and later needs the Bluetooth permissions, while older versions need the
            // location permissions plus location services. Bluetooth must be on in both cases.
            if (MPermissionHelper.hasPermissions(this, *MPermissionHelper.getPermissionBluetooth()) &&
                BleControlProvider.get().isBlueEnabled() && (gLoginInforBeen != null && !gLoginInforBeen.bindVersion.isNullOrBlank() &&
                        !BleControlProvider.get().isBTConnected())
            ) {
                BleControlProvider.get().startConnectMira()
            }
        } else if (MPermissionHelper.hasPermissions(this, *MPermissionHelper.getPermissionLocation()) &&
            isLocServiceEnable() && BleControlProvider.get().isBlueEnabled() && (gLoginInforBeen != null && !gLoginInforBeen.bindVersion.isNullOrBlank() &&
                    !BleControlProvider.get().isBTConnected())
        ) {
            BleControlProvider.get().startConnectMira()
        }
    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    private fun isLocServiceEnable(): Boolean {
        // On Android 12 and later this returns true without checking. On older versions it checks
        // the system setting only when the provider says location permission is needed.
        if (PackageUtils.isAndroid12()) {
            return true
        }
        return if (BleControlProvider.get().checkLocationPermissionIsNeed()) {
            ActivitySkipUtil.isLocServiceEnable(this)
        } else {
            true
        }
    }

    /**
     * The last remaining incubation time reported, in seconds, with 960 until the first report.
     * onTick reads it for progress.
     */
    private var value = 960

    override fun onLoginInfor(loginInfor: GLoginInforBeen) {
        // accountType is set to 0 before the bean is stored, and UserInfoUpdateEvent then tells
        // listeners that the stored value changed.
        loginInfor.accountType = 0
        MMKV.defaultMMKV().encode("userInfor", loginInfor)
        com.syteto.commonlib.eventbus.EventBus.post(UserInfoUpdateEvent())
    }

    @Synchronized
    override fun onEquipmentSuccess(data: UPSucceedBean, cmdType: String?) {
        // Counts the entries with status 1. When cmdType is "BBT", every entry is also deleted by
        // its completion timestamp.
        var count = 0
        data.bluetoothDatas?.forEach {
            if (it.status == 1) {
                count++
            }
            if ("BBT" == cmdType) {
                MyMiraAnalyzerPresenterImpl.deleteUPForBBTStatic(it.completeTimeStamp.toString())
            }
        }
        // Tips are shown only when at least one entry has status 1, the tips type is 1 and the
        // tips text is not empty. In every other case the flow goes to TrialTestResultActivity.
        if (count > 0 && data.tips != null && data.tips.type == 1) {
            val tips = data.tips.tips
            if (!tips.isNullOrEmpty()) {
                ARouter
                    .getInstance()
                    .build("/main/TipsActivity")
                    .withInt("key_From", from)
                    .withInt("key_data_2", data.dataHistoryDTO?.numOfTest?:0)
                    .withParcelable("key_data", data.tips)
                    .navigation()

                //打log
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so logging stops if the activity is destroyed. A
                    // null test value or error code is logged as an empty string.
                    data.dataHistoryDTO?.wandTestDataList?.forEach {
                        LogEvent.logEvent2("Test taken",  mapOf(
                            "wand_type" to it.wandType,
                            "test_time" to it.testTime,
                            "test_value" to (it.testValue ?: ""),
                            "error_code" to (it.ecode ?: "")
                        ))
                    }
                }
                // Returns so the trial result screen does not also open after TipsActivity.
                return
            }
        }
        ARouter.getInstance()
            .build("/main/TrialTestResultActivity")
            .withInt(
                "key_data",
                0
            )
            .navigation()
    }


    /**
     * At most one timer is held. It is cleared by onFinish, by cancelCountDown, by a disconnect
     * and by a "92" event.
     */
    var countDown: CountDownTimerUtil? = null

    @Synchronized
    fun showTestInfoDialogByTime() {
        // A null App.instance counts as background, so the dialog is deferred until
        // checkTestInfoDialogShow runs in onResume.
        if (App.instance?.isForeground() != true) {
            isNeedShowTestInfoDialog = true
            return
        } else {
            isNeedShowTestInfoDialog = false
        }
        ARouter
            .getInstance()
            .build("/main/TestInfoDialogActivity")
            .withInt("type", 0)
            .navigation()
    }

    /**
     * True between onPause and onResume.
     */
    internal var isStop: Boolean = false

    private fun checkTestInfoDialogShow() {
        if (isNeedShowTestInfoDialog) {
            // The flag is cleared first, so a deferred dialog is tried at most once.
            isNeedShowTestInfoDialog = false
            // Reads the device info as it is now, not as it was when the dialog was deferred.
            if (BleControlProvider.get().getDeviceInfo()?.incubationStatus == "01") {
                val mremaintime = BleControlProvider.get().getDeviceInfo()?.incubatingTimeRemaining ?: ""
                if (mremaintime.isNotEmpty()) {
                    try {
                        val startingLimit = mremaintime.toInt(16)
                        // Shows the dialog only when at least 10 seconds are left. For example,
                        // "0A" shows it and "09" drops it. A value that is not hex drops it
                        // silently.
                        if (startingLimit >= 10) {
                            showTestInfoDialogByTime()
                        }
                    } catch (e: Exception) { }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isStop = true
    }


    private fun cmd90Received(isTargetCmdA3: Boolean = false) {
        // A plain "90" event logs the connection with the current time, while an "A3" target
        // restarts the commands instead. Both then post the connected state.
        if (!isTargetCmdA3) {
            LogEvent.logEvent2("Mira analyzer connected (after onboarding)",  mapOf(
                "Property" to TimeUtil.StampToTime(System.currentTimeMillis()).toString()
            ))
        } else {
            BleControlProvider.get().startCmdAfterBind()
        }
        val instance = FloatingBluetoothEvent()
        instance.isVisible = mHomeTestDialog?.dialog?.let {
            if (it.isShowing) false else !isStop
        } ?: !isStop
        instance.type =
            if (App.instance?.isFirmwareUpdate() == true) 5
            else 2
        EventBus.postSticky(instance)
        EventBus.post(BluetoothConnectEvent())
        // Reloads the stored flag so that the battery hysteresis goes on from the saved state
        // after a reconnect.
        hasShowChargeDialog = MMKV.defaultMMKV().decodeBool("key_has_show_battery_low_notification")
    }

    private fun deviceDisconnected() {
        // Stops the timer but leaves is91 unchanged, so a later cancelCountDown still posts its
        // event.
        countDown?.cancel()
        countDown = null
        val instance = FloatingBluetoothEvent()
        instance.isVisible = mHomeTestDialog?.dialog?.let {
            if (it.isShowing) false else !isStop
        } ?: !isStop
        instance.type =
            if (App.instance?.isFirmwareUpdate() == true) 4
            else 1
        EventBus.postSticky(instance)
    }

    private fun cmd92Received(bean: UploadDataRequestBean) {
        countDown?.cancel()
        countDown = null
        // The timer stops for every "92" event, but the erase-or-sync choice appears only when
        // userId is -1.
        if (bean.userId == -1) {
            showDiscardSelection(bean)
        }
    }

    private fun showDiscardSelection(bean: UploadDataRequestBean) {
        runOnUiThread {
            // Each call builds a new dialog and replaces the stored one. The button chosen decides
            // whether action92HistoryData gets false (erase) or true (sync now).
            updateDataDialog = DialogUtils.updateDataDialog(this) {
                when (it.id) {
                    com.syteto.personal_centerlibrary.R.id.tv_erase -> {
                        BleControlProvider.get().action92HistoryData(false, bean)
                        updateDataDialog?.dismiss()
                    }
                    com.syteto.personal_centerlibrary.R.id.tv_SyncNow -> {
                        BleControlProvider.get().action92HistoryData(true, bean)
                        updateDataDialog?.dismiss()
                    }
                    else -> {}
                }
            }
        }
    }

    @Synchronized
    fun showBlackSnDialog() {
        // A suppressed call also moves the timestamp forward. Calls less than 20 seconds apart
        // therefore stay suppressed until a 20-second gap occurs.
        if (System.currentTimeMillis() - lastShowBlackSNDialogTime < 20000) {
            lastShowBlackSNDialogTime = System.currentTimeMillis()
            return
        }
        lastShowBlackSNDialogTime = System.currentTimeMillis()
        if (mBlackSNDialog == null) {
            mBlackSNDialog = BlackSNDialog.newInstance(1)
        }
        // The single dialog instance is reused, and the isAdded check stops it from being added
        // twice while it is already shown.
        if (!mBlackSNDialog!!.isAdded) {
            mBlackSNDialog?.showAllowingStateLoss(supportFragmentManager, "BlackSNDialog")
        }
    }
}

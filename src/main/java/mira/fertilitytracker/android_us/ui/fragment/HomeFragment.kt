/*
 * Drives the home tab: it hosts a web page in a CommonWebView, forwards the page's JavaScript
 * calls to native dialogs, and keeps the floating Bluetooth indicator in step with the analyzer
 * and BBT device links. initViews and onActivityCreated build the web view, the presenters and the
 * EventBus handlers, all registered under the class's simple name so that onDestroyView can remove
 * them with that one key. Device events, presenter callbacks and the Bluetooth state receiver turn
 * into FloatingBluetoothEvent objects posted on EventBus. startMira gates every connection attempt
 * behind account type, page loading, permissions, location and adapter state. Shared flags such as
 * isStop, isMiraCancel, isBBTClicked and countDown link these paths, so the order in which they
 * are set matters.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.braze.Braze
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.syteto.bbt.BBTControlProvider
import com.syteto.bbt.bean.BBTEventBean
import com.syteto.ble2.BleControlProvider
import com.syteto.ble2.bean.DeviceInformationDetailsBean
import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.ble2.bean.UploadDataRequestBean
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.ble2.event.UPDataSucceedEvent
import com.syteto.ble2.utils.ByteUtil
import com.syteto.ble2.utils.MiraTimeCache
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.ui
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.receiver.GPSInterface
import com.syteto.commonlib.receiver.GPSPresenter
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.view.CommonWebView
import com.syteto.personal_centerlibrary.activity.MyMiraAnalyzerActivity
import com.syteto.personal_centerlibrary.activity.RealConnectBindingActivity
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.BBTControl
import com.syteto.personal_centerlibrary.control.MyMiraAnalyzerControl
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.dialog.BlackSNDialog
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.dialog.ErrorContactDialog
import com.syteto.personal_centerlibrary.dialog.UpdateAppOrFirmwareDialog
import com.syteto.personal_centerlibrary.event.BluetoothConnectEvent
import com.syteto.personal_centerlibrary.event.DeviceBindChangeEvent
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.event.ReconnectBluetoothEvent
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.event.RefreshHomeBannerEvent
import com.syteto.personal_centerlibrary.event.UserInfoUpdateEvent
import com.syteto.personal_centerlibrary.gbean.AppUpgradeBean
import com.syteto.personal_centerlibrary.gbean.FirmwareCheckBean
import com.syteto.personal_centerlibrary.gbean.GTestHistory
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.gbean.TestInfoArticleBean
import com.syteto.personal_centerlibrary.gbean.UpgradeDialogBean
import com.syteto.personal_centerlibrary.presenter.BBTPresenterImpl
import com.syteto.personal_centerlibrary.presenter.MyMiraAnalyzerPresenterImpl
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.PackageUtils
import com.syteto.uilib.view.webview.WebViewIterface
import com.tencent.mmkv.MMKV
import java.text.DecimalFormat
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ArticlesControl
import mira.fertilitytracker.android_us.control.MessageControl
import mira.fertilitytracker.android_us.databinding.FragmentHomeBinding
import mira.fertilitytracker.android_us.dialog.AnalyzerNotConnectedDialog
import mira.fertilitytracker.android_us.dialog.HomeTestDialog
import mira.fertilitytracker.android_us.dialog.LowBatteryDialog
import mira.fertilitytracker.android_us.dialog.LowUrinaryLhDialog
import mira.fertilitytracker.android_us.dialog.ShowScoreDialog
import mira.fertilitytracker.android_us.dialog.TTAScoreDialog
import mira.fertilitytracker.android_us.dialog.TestHistoryDialog
import mira.fertilitytracker.android_us.event.AppOpenHomeBannerModal
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.DismissProgressEvent
import mira.fertilitytracker.android_us.event.LowUrinaryLHEvent
import mira.fertilitytracker.android_us.event.MainResumeEvent
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent
import mira.fertilitytracker.android_us.event.NotificationDialogShowEvent
import mira.fertilitytracker.android_us.event.OpenTestHistoryEvent
import mira.fertilitytracker.android_us.event.RefreshRedDotEvent
import mira.fertilitytracker.android_us.event.WebBirdgeEvent
import mira.fertilitytracker.android_us.presenter.ArticlesPresenterImpl
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RPage
import mira.fertilitytracker.android_us.ui.activity.MainActivity
import mira.fertilitytracker.android_us.ui.jsInterface.HomeJsBridge
import mira.fertilitytracker.android_us.ui.service.FloatingBluetoothService
import mira.fertilitytracker.android_us.ui.service.FloatingViewManager
import mira.fertilitytracker.android_us.util.CountDownTimerUtil
import mira.fertilitytracker.android_us.util.LinkJumpUtils

/**
 * Presenter, dialog and JavaScript callbacks all land on this one fragment through the interfaces
 * it implements. Whenever mAccountType is 1, most device and Bluetooth handling is skipped
 * throughout the class.
 */
class HomeFragment : MvpFragment<FragmentHomeBinding, MyMiraAnalyzerControl.View, MyMiraAnalyzerControl.MyMiraAnalyzerControlPresenter>(), AgreementOKDialog.CallBack, MyMiraAnalyzerControl.View, TestHistoryDialog.CallBack,
    LowUrinaryLhDialog.CallBack, GPSInterface, BBTControl.View, ArticlesControl.View, AnalyzerNotConnectedDialog.CallBack, MessageControl.View, CommonWebView.CallMethodFromJsInterface {
    override fun createViewBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    private var agreementOKDialog: AgreementOKDialog? = null
    /**
     * True between onPause and onResume. Events built in that window pass !isStop to setVisible,
     * so the floating indicator stays hidden while the home screen is not in front.
     */
    var isStop = false
    private var gpsPresent: GPSPresenter? = null
    /**
     * Set when initViews runs while the fragment is not visible. onResume then performs the
     * deferred page load once and clears the flag.
     */
    private var isLazyLoad = false
    private var hasNotification = false
    private var presenterImpl: MessageControlPresenterImpl? = null
    /**
     * Counts consecutive "92_send_success" events that carry the same MiraTimeCache upload time.
     * currentTime holds that time so a new value can reset the count.
     */
    private var send92HitCount = 0
    private var currentTime: String = ""// 当前限制执行时间
    private var mBlackSNDialog: BlackSNDialog? = null
    /**
     * Set when the user declines a permission, location or Bluetooth prompt, or when the
     * "start_mira" event arrives. While it is true, startMira only asks for notification
     * permission and does not connect.
     */
    private var isMiraCancel = false
    /**
     * Set when HomeTestDialog is shown from onEquipmentSuccess. The next onResume then skips one
     * notification-record fetch and clears the flag.
     */
    private var isHomeTestDialog = false
    private var reminders: RMessage.Reminders? = null
    //前端未准备好时，先记录传过来的值
    private var mAppOpenHomeBannerModalId: String? = null
    /**
     * Becomes true once the page calls removeActivityIndicator. Until then, banner modal ids are
     * parked in mAppOpenHomeBannerModalId rather than sent to the page.
     */
    private var isFinishedOnce = false
    /**
     * Seconds left on the incubation countdown. It is parsed from hex in the device-info handler
     * and rewritten on every tick, so it always holds the latest remaining time.
     */
    var value = 960//是91的话，定义倒计时的默认值或者记录最新
    /**
     * True while a countdown started from device info is active. cancelCountDown does nothing
     * unless this is set, which keeps repeated cancels from posting repeated type 7 events.
     */
    private var is91 = false
    /**
     * Set when a BBT connect request (event code 3) needs a connection. It lets startMira run even
     * without a bound analyzer, and startConnectBBT or a declined prompt clears it.
     */
    private var isBBTClicked: Boolean = false
    private var updateDataDialog: Dialog? = null    //检测到新设备的补历史 dialog
    private var updateFirmwareDialog: UpdateAppOrFirmwareDialog? = null
    var countDown: CountDownTimerUtil? = null
    private var commonWebView: CommonWebView? = null
    private var mUrl: String? = null
    private var isDisMiss = false
    /**
     * Zero until the first onResume, which only records the time. Later resumes may then request a
     * content-card refresh at most once every three minutes.
     */
    private var lastBrazeRequestContentCardTime = 0L
    private var gLoginInfoBeen: GLoginInforBeen? = null
    private var mHomeTestDialog: DialogFragment? = null
    private var isShowPermissionDialog = false
    /**
     * Time of the last black-SN event, whether or not a dialog was shown, used for the 20 second
     * throttle.
     */
    private var lastShowBlackSNDialogTime = 0L
    private var mArticlesPresenterImpl: ArticlesPresenterImpl? = null
    private var hasAskNotification = false
    private var bbtPresenterImpl: BBTPresenterImpl? = null
    private var bbtSearchCount = 0
    private var bbtSearchTask: ScheduledThreadPoolExecutor? = null
    /**
     * Pads minute and second values to at least two digits for the countdown text.
     */
    private val df = DecimalFormat("00")
    private var isNotificationDialogShowing = false
    /**
     * True from initViews until the page reports more than 75% progress. startMira returns early
     * while it is set, so no connection starts before the page is mostly loaded.
     */
    private var isHtmlLoading = true

    companion object {
        const val HASNOTIFICATION = "hasNotification"
    }


    /**
     * Drops the sub-second part and splits the rest into minutes and seconds. For example, 125000
     * ms becomes 125 s, which is 2 min 5 s, shown as "02:05". Values of 100 minutes or more print
     * with three digits.
     */
    fun getFormatTime(millisUntilFinished: Long): String {
        var temp = (millisUntilFinished / 1000).toInt()
        val minute = temp / 60
        val seconds = temp % 60
        val timeList: Pair<String, String> = parsingTime(minute, seconds)
        return "${timeList.first}:${timeList.second}"
    }


    /**
     * Synchronized because it is reached from timer callbacks and EventBus handlers. It stops the
     * timer, clears is91 and posts a sticky type 7 event marked as coming from the timer.
     */
    @Synchronized
    private fun cancelCountDown() {
        if (is91) {
            countDown?.cancel()
            countDown = null
            is91 = false
            val event = FloatingBluetoothEvent()
            // The indicator is hidden while HomeTestDialog's dialog is on screen. Otherwise, and
            // also when no such dialog exists, it follows !isStop. The same visibility rule
            // appears in several methods below.
            mHomeTestDialog?.dialog?.apply {
                if (isShowing) {
                    event.setVisible(false)
                } else {
                    event.setVisible(!isStop)
                }
            }
            if (mHomeTestDialog?.dialog == null) {
                event.setVisible(!isStop)
            }
            // Clears the service's cached tick event and update flag before the type 7 event, so
            // the floating service does not show a stale countdown.
            FloatingBluetoothService.isUpdate = false
            FloatingBluetoothService.mFloatingBluetoothEvent = null
            event.setType(7)
            event.setFromTime(true)
            EventBus.postSticky(event)
        }
    }

    private fun parsingTime(minute: Int, seconds: Int): Pair<String, String> {
        val minuteStr = df.format(minute)
        val secondsStr = df.format(seconds)
        return Pair(minuteStr, secondsStr)
    }

    /**
     * upgrade 0 means no prompt. For upgrade 1, the prompt is skipped when appVersion equals the
     * "app_updateversion" value stored in MMKV. Any other value shows the dialog. A missing
     * version or empty content returns early.
     */
    override fun onAppUpgradeSuccess(data: AppUpgradeBean?) {
        if (data == null) return
        if (data.appVersion.isNullOrBlank() || data.content.isNullOrBlank()) return
        if (data.upgrade == 0) return// 0-不升级
        if (data.upgrade == 1) {
            var appUpdateVersion = MMKV.defaultMMKV()?.decodeString("app_updateversion", "")
            if (data.appVersion.equals(appUpdateVersion)) return// 已经弹出过该提示
        }
        val upgradeDialogBean = UpgradeDialogBean()
        upgradeDialogBean.setContent(data.content)
        upgradeDialogBean.setVersion(data.appVersion)
        val updateAppOrFirmwareDialog =
            UpdateAppOrFirmwareDialog.newInstance(if (data.upgrade == 2) 1 else 0, upgradeDialogBean)
        updateAppOrFirmwareDialog.showAllowingStateLoss(childFragmentManager, "UpdateAppDialog")
    }

    override fun createPresenter(): MyMiraAnalyzerControl.MyMiraAnalyzerControlPresenter = MyMiraAnalyzerPresenterImpl()

    /**
     * Marks the fragment as stopped and posts a sticky hidden event of type -1, so the floating
     * indicator disappears while home is not in front.
     */
    override fun onPause() {
        isStop = true
        super.onPause()
        val event = FloatingBluetoothEvent()
        event.setVisible(false)
        event.setType(-1)
        EventBus.postSticky(event)
    }

    /**
     * Attaches the message and article presenters before initEventBusAndReceiver, because its
     * handlers and first requests call through mArticlesPresenterImpl.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenterImpl = MessageControlPresenterImpl()
        presenterImpl!!.attachView(this)
        mArticlesPresenterImpl = ArticlesPresenterImpl()
        mArticlesPresenterImpl!!.attachView(this)
        initEventBusAndReceiver()

    }

    /**
     * Does nothing when no user info has been loaded. A missing first name leaves only the
     * greeting and punctuation. The avatar is cropped to a circle, with the same placeholder used
     * for both loading and error.
     */
    private fun setNickNameAndIcon() {
        if (gLoginInfoBeen != null) {
            viewBinding.tvName.text = getString(R.string.hello) + ", " + (gLoginInfoBeen?.firstName ?: "") + "!"
            val options = RequestOptions.circleCropTransform()
            Glide.with(this).load(gLoginInfoBeen?.avatar).apply(options)
                .placeholder(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                .error(com.syteto.personal_centerlibrary.R.drawable.ic_head_small).into(viewBinding.ivHead)
        }
    }

    /**
     * Registers UI-thread EventBus handlers, then requests the max-complete state and recommended
     * articles. For accounts other than type 1, it also registers the Bluetooth state receiver and
     * the device handlers. The page-facing handlers are registered before the account check so
     * that they apply to every account type.
     */
    private fun initEventBusAndReceiver() {
        EventBus.register(
            this.javaClass.simpleName, ui, WebBirdgeEvent::class.java,
            next = {
                commonWebView?.callJs(it.getMethod())
            })
        // Always asks the page to reload its data. The article request is sent only for accounts
        // other than type 1.
        EventBus.register(this.javaClass.simpleName, ui, RefreshEvent::class.java,
            next = {
                commonWebView?.loadUrl("javascript:appReloadHomeData()")
                if (mAccountType == 1) return@register
                mArticlesPresenterImpl?.getTestInfoRecommendArticles(null)
            })

        EventBus.register(this.javaClass.simpleName, ui, AppOpenHomeBannerModal::class.java,
            next = {
                appOpenHomeBannerModal(it.id)
            })

        EventBus.register<NotificationDialogShowEvent>(this.javaClass.simpleName, ui) {
            isNotificationDialogShowing = it.isShowing
        }
        // Everything below, including the Bluetooth receiver and every device event handler, is
        // registered only for accounts other than type 1. onDestroyView applies the same check
        // when unregistering.
        if (mAccountType == 1) return
        presenter.max_Complete()
        mArticlesPresenterImpl?.getTestInfoRecommendArticles(null)

        try {
            // A GPS presenter is created only below Android 12, matching isLocServiceEnable, which
            // treats location as always on from Android 12.
            if (!PackageUtils.isAndroid12()) {
                gpsPresent = GPSPresenter(requireContext(), this)
            }
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            activity?.registerReceiver(mReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.register(
            this.javaClass.simpleName, ui, ReconnectBluetoothEvent::class.java,
            next = {
                startConnectBinding()
            })


        // Status "01" starts or updates the incubation countdown; any other status cancels it. In
        // both cases, the battery check runs on the same device info afterwards.
        EventBus.register(
            this.javaClass.simpleName, ui, DeviceInformationDetailsBean::class.java,
            next = {
                if ("01" == it.incubationStatus) {
                    is91 = true
                    val event = FloatingBluetoothEvent()
                    val incubatingTime = it.incubatingTimeRemaining
                    // incubatingTimeRemaining is hex seconds. For example, "03C0" parses to 960.
                    value = Integer.parseInt(incubatingTime, 16)
                    // If a countdown is already running, only its end time is moved to the new
                    // remaining value. The floating view and test-info dialog are not shown again.
                    if (countDown != null) {
                        resumeCountDown(value * 1000)
                    } else {
                        // The period is 960 s when at most 960 s remain, and 1260 s otherwise.
                        // With 480 s left in a 960 s period, the progress is (960 - 480) / 960 =
                        // 0.5.
                        val currentPeriod = if (value <= 960) 960 else 1260
                        // One extra second is added so the first tick still shows the full
                        // remaining value.
                        val time = (value + 1) * 1000L

                        countDown = object : CountDownTimerUtil(time, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {
                                value = (millisUntilFinished / 1000).toInt()
                                event.setVisible(!isStop)
                                event.time = getFormatTime(millisUntilFinished)
                                event.progress = (currentPeriod - value).toFloat() / currentPeriod
                                FloatingBluetoothService.mFloatingBluetoothEvent = event
                                EventBus.postSticky(event)
                            }

                            override fun onFinish() {
                                cancelCountDown()
                            }
                        }.also {
                            it.start()
                        }
                        // Fills in the event before the first tick so the floating service already
                        // has a time and progress to show.
                        event.time = getFormatTime(value * 1000L)
                        event.progress = (currentPeriod - value).toFloat() / currentPeriod
                        FloatingBluetoothService.mFloatingBluetoothEvent = event
                        val activity = requireActivity() as? MainActivity
                        activity?.apply {
                            showTestInfoDialogByTime()
                        }
                        FloatingViewManager.getInstance(requireActivity())?.show(0)
                    }
                } else {
                    cancelCountDown()
                }
                checkBatteryVoltage(it)
            })

        EventBus.register(
            this.javaClass.simpleName, ui, LowUrinaryLHEvent::class.java,
            next = {
                LowUrinaryLhDialog.newInstance().showAllowingStateLoss(childFragmentManager, "LowUrinaryLhDialog")
            })
        EventBus.register(
            this.javaClass.simpleName, ui, DeviceBindChangeEvent::class.java,
            next = {
                hasShowChargeDialog = MMKV.defaultMMKV().decodeBool("key_has_show_battery_low_notification")
            })

        // Routes analyzer link events by connectType. Connect and disconnect also tell the page
        // the new bind status through appChangeBindStatus.
        EventBus.register(
            this.javaClass.simpleName, ui, DeviceConnectEvent::class.java,
            next = {
                when (it.connectType) {
                    "90" -> {
                        val isTargetCmdA3 = it.targetCmd == "A3"
                        cmd90Received(isTargetCmdA3)
                        callJsAppChangeBindStatus(true)
                    }

                    "92" -> it.data?.apply {
                        cmd92Received(this)
                    }

                    "device_Disconnected" -> {
                        deviceDisconnected()
                        callJsAppChangeBindStatus(false)

                    }

                    "black_device" -> {
                        showBlackSnDialog()
                    }

                    "device_uploadData" -> {
                        // Data upload from the device ends any incubation countdown. It posts type
                        // 8 and shows the floating view with argument 1; "device_uploadData_end"
                        // later posts type 9 and clears the service's update flag.
                        cancelCountDown()
                        val event = FloatingBluetoothEvent()
                        event.setVisible(!isStop)
                        event.setType(8)
                        EventBus.postSticky(event)
                        FloatingViewManager.getInstance(requireActivity())?.show(1)
                    }

                    "device_uploadData_end" -> {
                        FloatingBluetoothService.isUpdate = false
                        val event = FloatingBluetoothEvent()
                        event.setVisible(!isStop)
                        event.setType(9)
                        EventBus.postSticky(event)
                    }
                    "Bluetooth_OFF" ->{
                        callJsAppChangeBindStatus(false)
                    }

                    "92_send_success" -> {
                        try {
                            // The check runs before the count is updated. With the same upload
                            // time, the first hit sets the count to 1 and isUpdateDfu to false,
                            // the next two raise it to 3, and the fourth sets isUpdateDfu to true.
                            // A new upload time starts over at 1.
                            if (send92HitCount >= 3) {
                                AppConstant.isUpdateDfu = true
                            }
                            if (MiraTimeCache.getUpLoadTime().equals(currentTime)) {
                                send92HitCount++
                            } else {
                                currentTime = MiraTimeCache.getUpLoadTime()
                                AppConstant.isUpdateDfu = false
                                send92HitCount = 1
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    "start_mira" -> {
                        // Blocks startMira until the AnalyzerNotConnectedDialog is dismissed;
                        // onAnalyzerNotConnectedDialogDismiss clears the flag and tries again.
                        isMiraCancel = true
                        AnalyzerNotConnectedDialog.newInstance().showAllowingStateLoss(
                            childFragmentManager, "AnalyzerNotConnectedDialog"
                        )
                    }
                }
            })


        EventBus.register(
            this.javaClass.simpleName, ui, UPDataSucceedEvent::class.java,
            next = {
                it.uPSucceedBean?.let {
                    // Upload results that arrive through EventBus go through the same path as the
                    // presenter callback, with no data type, so they are not treated as BBT data.
                    onEquipmentSuccess(it, null)
                }
            })

        EventBus.register<UserInfoUpdateEvent>(
            this.javaClass.simpleName, ui,
            next = {
                gLoginInfoBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            })
        EventBus.register(
            this.javaClass.simpleName, ui, TestInfoArticleBean::class.java,
            next = {
                mArticlesPresenterImpl?.logTestInfoRecommendArticles(it.id)
            })
        EventBus.register(
            this.javaClass.simpleName, ui, OpenTestHistoryEvent::class.java,
            next = {
                presenter.getTest_History(TimeUtil.getCurrentDate(), 2)

            })

    }

    private fun callJsAppChangeBindStatus(isConnected: Boolean) {
        // The page receives 1 for connected and 2 for disconnected or Bluetooth off.
        commonWebView?.loadUrl("javascript:appChangeBindStatus(${if (isConnected) 1 else 2})")
    }

    /**
     * Rounds to whole seconds and adds one. For example, 600000 ms gives round(600.0) × 1000 +
     * 1000 = 601000 ms. Exceptions thrown by the timer are ignored.
     */
    private fun resumeCountDown(countdownTimeMillis: Int) {
        try {
            countDown?.let {
                it.setMillisInFuture(((Math.round(countdownTimeMillis / 1000.0f) * 1000).toLong() + 1000L))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called by the page once it is ready, possibly off the main thread, so the work is moved to
     * the UI thread. A banner modal id parked before this point is sent now and cleared.
     */
    fun removeActivityIndicator(dismiss : String?) {
        activity?.runOnUiThread {
            disProgressDialog()
            isDisMiss = true
            isFinishedOnce = true
            if (mAppOpenHomeBannerModalId.isNullOrBlank()) return@runOnUiThread
            appOpenHomeBannerModal(mAppOpenHomeBannerModalId)
            mAppOpenHomeBannerModalId = null
        }
    }

    /**
     * FastClickUtils filters repeated taps. A null date becomes an empty string, and fromType 0
     * marks a request from the page.
     */
    fun openTestHistory(data : String?) {
        if (!FastClickUtils.isClickFilter()) return
        presenter.getTest_History(data ?: "", 0)
    }

    /**
     * Called by TestHistoryDialog when it closes, so the page can reset its open state.
     * onTest_History sends the matching true.
     */
    override fun callBack() {
        commonWebView?.loadUrl("javascript:testHistoryOpen(false)")
    }


    fun showScoreInfo(showScoreInfo : String?) {//userInfoBean.getGoalStatus() == 1是全部当TTA
        if (gLoginInfoBeen?.goalStatus != null) {
            if (gLoginInfoBeen?.goalStatus == "1") {
                TTAScoreDialog.newInstance().show(childFragmentManager, "TTAScoreDialog")
            } else {
                ShowScoreDialog.newInstance().show(childFragmentManager, "ShowScoreDialog")
            }
        } else {
            ShowScoreDialog.newInstance().show(childFragmentManager, "ShowScoreDialog")
        }
    }


    /**
     * Same as openTestHistory, but with fromType 1. That type also goes through the child fragment
     * manager and notifies the page.
     */
    fun openTestDataHistory(data : String?) {
        if (!FastClickUtils.isClickFilter()) return
        presenter.getTest_History(data ?: "", 1)
    }

    /**
     * A null id is ignored. Before the page is ready, the id is stored and only the latest one is
     * kept. After that, the call is sent 500 ms later inside the lifecycle scope, so it is dropped
     * if the view is destroyed first.
     */
    private fun appOpenHomeBannerModal(id: String?) {
        if (id == null) return
        if (isFinishedOnce) {
            lifecycleScope.launch {
                delay(500)
                commonWebView?.loadUrl("javascript:appOpenHomeBannerModal($id)")
            }
        } else {
            mAppOpenHomeBannerModalId = id
        }
    }

    override fun callBackLowUrinaryLhDialog(thresholdMode: Int) {
        // The threshold mode chosen in the low urinary LH dialog goes straight to the presenter
        // for saving.
        presenter.saveThresholdMode(thresholdMode)
    }

    /**
     * Reads the cached user and the notification argument, resets the page-ready flags, and builds
     * the web view in code. It is inserted at index 0 of the container so other children stay
     * above it. The URL is loaded now only if the fragment is visible.
     */
    override fun initViews() {
        val mmkv = MMKV.defaultMMKV()!!
        gLoginInfoBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        hasNotification = arguments?.getBoolean(HASNOTIFICATION, false) ?: false
        isFinishedOnce = false
        isHtmlLoading = true
        // 创建并配置WebView
        commonWebView = CommonWebView(requireContext(), true)
        viewBinding.webViewContent.addView(
            commonWebView, 0, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // The page address carries the current language flag and the stored TOKEN value as a query
        // parameter.
        mUrl = "https://front.tracker.example/" + BaseApplication.getCurrentLanguageFlag() + "/home.html?token=" +
            MMKV.defaultMMKV()!!.decodeString("TOKEN")
        commonWebView?.setCallMethodFromJsInterface(this)
        // The JavaScript bridge object is exposed to the page under the name "miraapp".
        commonWebView?.addJavascriptInterface(HomeJsBridge(requireContext(), commonWebView), "miraapp")
        mUrl?.let {
            if (isVisible) {
                commonWebView?.loadUrl(it)
            } else {
                isLazyLoad = true
            }
        }
        showProgressDialog()

        // 消息
        viewBinding.icNotification.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/main/NotificationsMessageActivity").navigation()
        }

        // 设置WebView事件监听器
        commonWebView?.setWebViewIterface(object : WebViewIterface {
            override fun onPageStart() {

            }

            // Every finished page load posts RefreshChart.
            override fun onPageFinished() {
                EventBus.post(RefreshChart())
            }

            // A load error hides the web view, shows the base error view and ends the progress
            // dialog. isDisMiss keeps onResume from showing the progress dialog again.
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                commonWebView?.visibility = View.GONE
                isDisMiss = true
                showErrorView()
                disProgressDialog()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }

            override fun onProgressChanged(newProgress: Int) {
                // Fires once per initViews, when progress first goes above 75. That is the first
                // point at which startMira can pass its isHtmlLoading check.
                if (newProgress > 75 && isHtmlLoading) {
                    isHtmlLoading = false
                    startMira()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                return null
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            }
        })

        viewBinding.ivHead.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/main/TabProfileActivity").navigation()
        }
        viewBinding.tvName.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/main/TabProfileActivity").navigation()
        }
        viewBinding.icCalendar.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            LinkJumpUtils.jumpToCalendarLog()
        }

        EventBus.register(
            this.javaClass.simpleName, ui, MaskingBackgroundEvent::class.java,
            next = {
                if (!it.isVisible) {
                    // When the masking background goes away, any reminder saved by
                    // onCheck_After_Upload is shown.
                    sysNotificationDefineDTODialog()
                }
            })
        // 隐藏加载动画
        EventBus.register(
            this.javaClass.simpleName, ui, DismissProgressEvent::class.java,
            next = {
                if (this.isHidden) {
                    // Ends the progress dialog only when the fragment is hidden. onResume posts
                    // this event after deciding on its own progress state.
                    disProgressDialog()
                }
            })
        EventBus.register(
            this.javaClass.simpleName, ui, RefreshHomeBannerEvent::class.java,
            next = {
                commonWebView?.loadUrl("javascript:appReloadHomeBanner()")
            })

        // Only accounts other than type 1 react to the main screen resuming, by possibly closing
        // the firmware dialog.
        if (mAccountType != 1) {
            EventBus.register(
                this.javaClass.simpleName, ui, MainResumeEvent::class.java,
                next = {
                    dismissUpdateFirmwareDialog()
                })
        }

        initBBT()

        // 检查app更新
        lifecycleScope.launch {
            // The app upgrade check is delayed by 2 s and tied to the lifecycle scope, so it is
            // skipped if the view goes away first.
            delay(2000)
            presenter.checkAppUpgrade()
        }

        // 读取隐藏BatteryLow通知状态
        hasShowChargeDialog = MMKV.defaultMMKV().decodeBool("key_has_show_battery_low_notification")

        // 刷新红点状态通知
        EventBus.register<RefreshRedDotEvent>(this.javaClass.simpleName, ui) {
            // Refreshes the unread dot through onNotificationRecord.
            presenter?.getNotificationRecord()
        }

    }


    /**
     * BBT handling applies only to accounts other than type 1. Codes 101 and 102 stop the search,
     * code 2 uploads a reading, and code 3 is a connect request. The bind status is then fetched,
     * and onBBTBindStatus stores it.
     */
    private fun initBBT() {
        if (mAccountType == 1) return
        EventBus.register(this.javaClass.simpleName, ui, BBTEventBean::class.java, next = {
            when (it.code) {
                101, 102 -> {
                    stopBBTSearch()
                }

                2 -> {
                    uploadDataForBBT(it)
                }

                3 -> {
                    when {
                        BBTControlProvider.get().isConnected() -> {
                            ToastUtils.show(R.string.bbt_connected)
                        }

                        // Only a disconnected, non-scanning BBT starts a new attempt. isBBTClicked
                        // lets startMira pass its bind check, and clearing isMiraCancel lets it
                        // get past the cancel guard.
                        BBTControlProvider.get().isDisconnected() && !BBTControlProvider.get().isScaning() -> {
                            isBBTClicked = true
                            isMiraCancel = false
                            startMira()
                            ToastUtils.show(R.string.bbt_connecting)
                        }
                        else -> {
                            ToastUtils.show(R.string.bbt_connecting)
                        }
                    }
                }
            }
        })
        bbtPresenterImpl = BBTPresenterImpl()
        bbtPresenterImpl?.attachView(this)
        bbtPresenterImpl?.getBBTBindStatus()
    }


    /**
     * A manual refresh clears isDisMiss and shows the progress dialog again. It reloads the page
     * in a refreshed load mode and repeats the notification request, plus the max-complete and
     * firmware requests for accounts other than type 1.
     */
    override fun onContentRefresh(view: View?) {
        isDisMiss = false
        showProgressDialog()// 刷新按钮
        mUrl?.let {
            commonWebView?.updateLoadModle()
            commonWebView?.loadUrl(it) // 加载新地址
        }
        presenter?.getNotificationRecord()
        if (mAccountType != 1) {
            presenter.max_Complete()
            presenter.getUpgrade()
        }
        completeLoading()
    }

    /**
     * Loads a deferred page, fetches notification records, and posts BackgroundEvent type 1. It
     * reloads the user, updates the floating indicator from the bind and link state, refreshes the
     * page once per new home day, and syncs the greeting and content cards.
     */
    override fun onResume() {
        super.onResume()
        if (isLazyLoad) {
            isLazyLoad = false
            mUrl?.let {
                commonWebView?.loadUrl(it) // 加载新地址
            }
        }
        // The notification fetch runs 1 s later and is skipped once after the notification
        // argument or after HomeTestDialog was shown. Checking isNotificationDialogShowing inside
        // the delayed block keeps a second dialog from opening.
        if (!isHomeTestDialog) {
            if (!hasNotification) {
                // 系统消息通知
                commonWebView?.postDelayed({
                    if (isNotificationDialogShowing) return@postDelayed
                    presenter?.getNotificationRecord()
                }, 1000)
            } else {
                hasNotification = false
            }
        } else {
            isHomeTestDialog = false
        }
        val event = BackgroundEvent()
        event.type = 1
        EventBus.post(event)
        isStop = false
        val mmkv = MMKV.defaultMMKV()!!
        gLoginInfoBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        // With no bound device (null or empty bindVersion), type 0 is posted and either a BBT
        // connect or the notification prompt follows. When connected, type 5 or 2 is posted,
        // depending on firmware update, and commands are resumed. Otherwise type 4 or 1 is posted
        // and startMira is tried.
        if (mAccountType != 1) {
            if (gLoginInfoBeen?.bindVersion != null) {
                if (TextUtils.isEmpty(gLoginInfoBeen?.bindVersion)) {
                    val event = FloatingBluetoothEvent()
                    event.setVisible(!isStop)
                    event.setType(0)
                    EventBus.postSticky(event)
                    if (isBBTClicked) {
                        startMira()
                    } else {
                        askNotificationPermission()
                    }
                } else if (BleControlProvider.get().isBTConnected()) {
                    val event = FloatingBluetoothEvent()
                    event.setVisible(!isStop)
                    if (App.getInstance()?.isFirmwareUpdate() ?: false) {//固件升级中
                        event.setType(5)
                    } else {
                        event.setType(2)
                    }
                    EventBus.postSticky(event)//连接成功
                    presenter.getUpgrade()
                    // 连接成功后回连
                    BleControlProvider.get().startCmdAfterBind()
                } else {
                    val event = FloatingBluetoothEvent()
                    event.setVisible(!isStop)
                    if (App.getInstance()?.isFirmwareUpdate() ?: false) {//固件升级中
                        event.setType(4)
                    } else {
                        event.setType(1)
                    }
                    EventBus.postSticky(event)//连接失败
                    startMira()
                }
            } else {
                val event = FloatingBluetoothEvent()
                event.setVisible(!isStop)
                event.setType(0)
                EventBus.postSticky(event)//未绑定设备
                if (isBBTClicked) {
                    startMira()
                } else {
                    askNotificationPermission()
                }
            }
        } else {
            askNotificationPermission()
        }
        // When TimeUtil.getHomeDay changes from the stored value, RefreshEvent reloads the page
        // data and the new day is saved, so this happens once per day change.
        val savedHomeDay = MMKV.defaultMMKV()!!.decodeInt("homeDay")
        val homeDay = TimeUtil.getHomeDay()
        if (savedHomeDay != homeDay) {
            EventBus.post(RefreshEvent())
            MMKV.defaultMMKV()?.encode("homeDay", homeDay)
        }
        // Once the page has removed its indicator or failed, isDisMiss keeps later resumes from
        // showing the progress dialog again.
        if (isDisMiss) {
            disProgressDialog()
        } else {
            showProgressDialog()
        }
        EventBus.post(DismissProgressEvent())
        setNickNameAndIcon()
        refreshBarzeContentCard()
    }

    /**
     * With three-minute spacing, a first resume at t = 0 only records the time. A resume at t =
     * 100 s does nothing, and one at t = 200 s requests a refresh and records 200 s.
     */
    private fun refreshBarzeContentCard() {
        val currentTime = System.currentTimeMillis()
        if (lastBrazeRequestContentCardTime <= 0L) {
            lastBrazeRequestContentCardTime = currentTime
        } else if (currentTime - lastBrazeRequestContentCardTime > 180 * 1000) {
            lastBrazeRequestContentCardTime = currentTime
            Braze.getInstance(requireContext()).requestContentCardsRefresh()
        }
    }

    /**
     * Checks run in order: account type, no bound device or already connected without a BBT
     * request, page still loading, user cancel, a pending permission dialog, and then the
     * permission, location and adapter state. Permission and adapter results call back into it, so
     * it runs again after each prompt.
     */
    @Synchronized
    private fun startMira() {
        if (mAccountType == 1) return
        // Returns when the bind version is blank or the analyzer is already connected, unless a
        // BBT connect was requested.
        if ((gLoginInfoBeen?.bindVersion?.isBlank() == true
                    || BleControlProvider.get().isBTConnected()) && !isBBTClicked
        ) {   //没有绑定或者是已经连接状态，或者不是从BBT连接设备按钮触发都不进行连接
            return
        }
        if (isHtmlLoading) return
        if (isMiraCancel) {
            askNotificationPermission()
            return
        }
        // A permission dialog that is pending or on screen causes exactly one skipped call. The
        // flag is cleared here so the next call goes on.
        if (isShowPermissionDialog || (agreementOKDialog?.isVisible == true)) {
            isShowPermissionDialog = false
            return
        }
        // Android 12 and later need the Bluetooth permissions only. Older versions need location
        // permission and location service before Bluetooth is checked.
        if (PackageUtils.isAndroid12()) {
            if (MPermissionHelper.hasPermissions(requireContext(), MPermissionHelper.getPermissionBluetooth())) {
                if (BleControlProvider.get().isBlueEnabled()) {
                    if ((gLoginInfoBeen?.bindVersion != null) && !gLoginInfoBeen?.bindVersion.isNullOrBlank()) {
                        if (!BleControlProvider.get().isBTConnected()) {
                            startConnectBinding()
                        }
                    }
                    if (isBBTClicked) {
                        startConnectBBT()
                    }
                    // Only the Android 12 branch also asks for notification permission after
                    // starting connections.
                    askNotificationPermission()
                } else {
                    openBluetooth()
                }
            } else {
                requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
            }
        } else {
            if (MPermissionHelper.hasPermissions(requireContext(), MPermissionHelper.getPermissionLocation())) {
                if (isLocServiceEnable()) {
                    if (BleControlProvider.get().isBlueEnabled()) {
                        if ((gLoginInfoBeen?.bindVersion != null) && !gLoginInfoBeen?.bindVersion.isNullOrBlank()) {
                            if (!BleControlProvider.get().isBTConnected()) {
                                startConnectBinding()
                            }
                        }
                        if (isBBTClicked) {
                            startConnectBBT()
                        }
                    } else {
                        openBluetooth()
                    }
                } else {
                    // With location service off, the same dialog title is later matched in
                    // agreementOKDialogCallBack to open location settings.
                    agreementOKDialog =
                        AgreementOKDialog.newInstance(getString(com.syteto.personal_centerlibrary.R.string.my_has_lPositioning_button), true)
                    agreementOKDialog?.show(childFragmentManager, "my_has_location")
                }
            } else {
                requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
            }
        }
    }

    /**
     * Removes every EventBus handler registered under this class's name, then tears down the web
     * view, the receiver, the GPS presenter (only when they were set up) and the BBT scan,
     * detaches the presenters, and stops the countdown.
     */
    override fun onDestroyView() {
        EventBus.unregister(this.javaClass.simpleName)
        viewBinding.webViewContent?.removeAllViews()
        commonWebView?.removeAllViews()
        commonWebView?.onDeroy()
        commonWebView?.destroy()
        if (mAccountType != 1) {
            try {
                activity?.unregisterReceiver(mReceiver)
            } catch (e: Exception) {
            }
            try {
                gpsPresent?.onDestroy()
            } catch (e: Exception) {
            }
        }
        // Clears pending scans before shutdown so no further scan runs once the view is gone.
        if (bbtSearchTask?.isShutdown == false) {
            bbtSearchTask?.queue?.clear()
            bbtSearchTask?.shutdown()
        }
        BBTControlProvider.get().scanLeDevice(false)
        presenterImpl?.detachView()
        bbtPresenterImpl?.detachView()
        mArticlesPresenterImpl?.detachView()
        countDown?.cancel()
        super.onDestroyView()
    }

    /**
     * A successful result from the system enable request calls startMira again; a refusal shows
     * the Bluetooth dialog.
     */
    private fun openBluetooth() {
        enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**
     * Reacts only when GPS is turned on. With Bluetooth on, an unbound account posts type 0 and a
     * bound but disconnected one reconnects; with Bluetooth off, a dialog asks for it.
     */
    override fun gpsSwitchState(gpsOpen: Boolean) {
        if (gpsOpen) {
            if (BleControlProvider.get().isBlueEnabled()) {
                if (TextUtils.isEmpty(gLoginInfoBeen?.bindVersion)) {
                    val event = FloatingBluetoothEvent()
                    event.setVisible(!isStop)
                    event.setType(0)
                    EventBus.postSticky(event)//未绑定设备
                } else if (!BleControlProvider.get().isBTConnected()) {
                    startConnectBinding()
                }
            } else {
                AgreementOKDialog.newInstance(getString(com.syteto.personal_centerlibrary.R.string.my_has_buletooth))
                    .show(childFragmentManager, "my_bluetooth")
            }
        }
    }

    /**
     * Dialogs are matched by their title string. For each known title, declining sets isMiraCancel
     * and accepting opens the relevant settings or the Bluetooth request. A decline also drops any
     * pending BBT connect.
     */
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        when(tittle){
             // my_has_location_permission
            getString(com.syteto.personal_centerlibrary.R.string.my_has_locationpermission) -> {
                isMiraCancel = !isOk
                if (isOk) ActivitySkipUtil.openAppSetting(requireActivity() as Activity)
            }
            // my_has_location_button
            getString(com.syteto.personal_centerlibrary.R.string.my_has_lPositioning_button) -> {
                isMiraCancel = !isOk
                if (isOk) ActivitySkipUtil.openAppLocation(requireActivity() as Activity)
            }
            // my_bluetooth
            getString(com.syteto.personal_centerlibrary.R.string.my_has_buletooth ) -> {
                isMiraCancel = !isOk
                if (isOk) openBluetooth()
            }
            // my_bluetooth_permission
            getString(com.syteto.personal_centerlibrary.R.string.my_has_buletoothpermission ) -> {
                isMiraCancel = !isOk
                if (isOk) ActivitySkipUtil.openAppSetting(requireActivity() as Activity)
            }
        }
        if (isMiraCancel) {
            isBBTClicked = false
        }
    }

    /**
     * Always true on Android 12 and later. Before that, the location service is checked only when
     * the BLE layer reports that location permission is needed.
     */
    private fun isLocServiceEnable(): Boolean {
        if (PackageUtils.isAndroid12()) {
            return true
        }
        return if (BleControlProvider.get().checkLocationPermissionIsNeed()) {
            ActivitySkipUtil.isLocServiceEnable(requireContext())
        } else true
    }

    /**
     * Like the other launchers, this one is created during construction, as the Activity Result
     * API requires. Both location permissions must be granted to try startMira again. Otherwise,
     * the permission dialog is shown and isShowPermissionDialog makes the next startMira call a
     * no-op.
     */
    private val requestLocationPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it[MPermissionHelper.getPermissionLocation()[0]] == true &&
            it[MPermissionHelper.getPermissionLocation()[1]] == true
        ) {
            startMira()
        } else {
            isShowPermissionDialog = true
            val string = getString(com.syteto.personal_centerlibrary.R.string.my_has_locationpermission)
            agreementOKDialog = AgreementOKDialog.newInstance(string, true)
            agreementOKDialog?.show(childFragmentManager, "my_has_location_permission")
        }
    }


    /**
     * When granted, this goes to the Bluetooth enable request rather than straight to startMira,
     * because the enable result is what calls startMira.
     */
    private val requestBleConnectAndScanPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it[MPermissionHelper.getPermissionBluetooth()[0]] == true &&
            it[MPermissionHelper.getPermissionBluetooth()[1]] == true
        ) {
            openBluetooth()
        } else {
            isShowPermissionDialog = true
            val string = getString(com.syteto.personal_centerlibrary.R.string.my_has_buletoothpermission)
            agreementOKDialog = AgreementOKDialog.newInstance(string, true)
            agreementOKDialog?.show(childFragmentManager, "my_bluetooth_permission")
        }
    }

    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            startMira()
        } else {
            isShowPermissionDialog = true
            agreementOKDialog = AgreementOKDialog.newInstance(getString(com.syteto.personal_centerlibrary.R.string.my_has_buletooth), true)
            agreementOKDialog?.show(childFragmentManager, "my_bluetooth")
        }
    }
    //region 补历史数据和电池低电量，弹窗逻辑
    /**
     * 是否显示过低电量提示
     */
    @Volatile
    private var hasShowChargeDialog = true

    /**
     * Skipped when the app is not in the foreground, and runs off the main thread. The flag gives
     * hysteresis: above 30 it is cleared, below 20 with the flag clear it is set and the dialog
     * shows, and readings from 20 to 30 change nothing. So 15, 25, 15 shows one dialog, while 15,
     * 35, 15 shows two.
     */
    private fun checkBatteryVoltage(responseBean: DeviceInformationDetailsBean) {
        if (App.getInstance()?.isForeground() == false) return
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                // A snapshot taken once, so both branches test the value as it was when the check
                // started even if the field changes in between.
                val hasShowChargeDialog = hasShowChargeDialog
                val voltage = responseBean.batteryVoltage
                val realVoltage = (ByteUtil.convertVoltage(Integer.parseInt(voltage, 16)) * 100)
                if (realVoltage > 30) {
                    if (hasShowChargeDialog) {
                        // 记录没显示过低电量了，采集到30以上 l-h
                        this@HomeFragment.hasShowChargeDialog = false
                        // 记录重置过低提示已读
                        MMKV.defaultMMKV().encode("key_has_show_battery_low_notification", false)

                    }
                } else if (realVoltage < 20) {
                    // 判断是否在绑定落地页
                    if (ActivityStackManager.currentActivity() is RealConnectBindingActivity) return@launch
                    // The flag and its MMKV copy are set before the dialog opens, so a second low
                    // reading cannot show another one. The dialog goes on the current activity,
                    // not on this fragment.
                    if (!hasShowChargeDialog) {
                        // 记录显示过低电量了，必须先采集到30以上才行 h-l
                        this@HomeFragment.hasShowChargeDialog = true
                        // 记录过低提示未读
                        MMKV.defaultMMKV().encode("key_has_show_battery_low_notification", true)
                        withContext(Dispatchers.Main) {
                            // 弹出过低提示
                            val currentActivity = ActivityStackManager.currentActivity()
                            if (currentActivity is FragmentActivity) {
                                LowBatteryDialog.newInstance().showAllowingStateLoss(
                                    currentActivity.supportFragmentManager,
                                    "LowBatteryDialog"
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //endregion

    override fun onBBTBindStatus(status: Int) {
        // Only a status of 1 is stored, so a later different status never clears the saved value.
        if (status == 1) {
            MMKV.defaultMMKV().encode("hasBBTConnectFirst", status == 1)
        }
    }

    private fun startConnectBinding() {
        BleControlProvider.get().startConnectMira()
    }

    /**
     * Clears isBBTClicked first so later startMira calls do not repeat the request. The scan only
     * starts when the BBT is disconnected and not scanning, and the scan counter is reset for the
     * new round.
     */
    private fun startConnectBBT() {
        isBBTClicked = false
        if (BBTControlProvider.get().isDisconnected() && !BBTControlProvider.get().isScaning()) {
            bbtSearchCount = 0//控制搜索扫描次数
            // An existing executor gets another fixed-rate task. Otherwise a single-thread
            // scheduled pool is created and kept in bbtSearchTask.
            bbtSearchTask?.let {
                it.scheduleAtFixedRate({
                    bbtRunnable()
                }, 0, 10000, TimeUnit.MILLISECONDS)
            } ?: let {
                bbtSearchTask =
                    ExcutorPoolThreadUtils.newScheduledThreadPool(1).also {
                        it.scheduleAtFixedRate({
                            bbtRunnable()
                        }, 0, 10000, TimeUnit.MILLISECONDS)
                    }
            }
        }

    }

    /**
     * The task runs at 0, 10, 20 and 30 s, and the counter becomes 1, 2, 3 and 4. The first three
     * runs start a scan; the fourth stops the scan and shuts down the executor.
     */
    private fun bbtRunnable() {
        bbtSearchCount++
        if (bbtSearchCount > 3) {//10s扫描一次，总共扫描3次
            bbtSearchTask?.queue?.clear()
            bbtSearchTask?.shutdown()
            BBTControlProvider.get().scanLeDevice(false)
            bbtSearchTask = null
        } else {
            // The scan is started on the UI thread because this runs on the executor's thread.
            requireActivity().runOnUiThread {
                BBTControlProvider.get().scanLeDevice(true)
            }
        }
    }

    /**
     * Used for BBT codes 101 and 102 and for Bluetooth off. It drops queued runs and the executor
     * but does not stop a scan that is already running.
     */
    private fun stopBBTSearch() {
        bbtSearchTask?.queue?.clear()
        bbtSearchTask?.shutdown()
        bbtSearchTask = null
    }

    @Synchronized
    private fun askNotificationPermission() {
        // Asks at most once per fragment instance. The flag is set before the version check, so
        // older Android versions also count as asked.
        if (hasAskNotification) return
        hasAskNotification = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Requests the permission only when it is not granted and no rationale should be
            // shown.
            if (!MPermissionHelper.hasPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) &&
                !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
            ) {
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // A refusal only shows a dialog pointing to notification settings.
            AgreementOKDialog.newInstance(getString(R.string.toast_notifications_open))
                .show(childFragmentManager, "my_notifications")
        }
    }

    /**
     * Registered in initEventBusAndReceiver for accounts other than type 1. It reacts to the
     * adapter turning on or off, and exceptions are only printed.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                when (intent.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                        when (blueState) {
                            BluetoothAdapter.STATE_ON -> {
                                // With the adapter on, an unbound account posts type 0, a bound
                                // one reconnects, and if location service is needed but off, a
                                // dialog asks for it.
                                if (isLocServiceEnable()) {
                                    if (TextUtils.isEmpty(gLoginInfoBeen?.bindVersion)) {
                                        val event = FloatingBluetoothEvent()
                                        event.setVisible(!isStop)
                                        event.setType(0)
                                        EventBus.postSticky(event)//未绑定设备
                                    } else {
                                        startConnectBinding()
                                    }
                                } else {
                                    AgreementOKDialog.newInstance(
                                        getString(com.syteto.personal_centerlibrary.R.string.my_has_lPositioning_button)
                                    ).show(childFragmentManager, "my_has_location_button")
                                }
                            }
                            BluetoothAdapter.STATE_OFF -> {
                                // With the adapter off, the countdown and analyzer link are
                                // stopped, and type 1 (bound) or type 0 (unbound) is posted. The
                                // BBT search ends and the BBT disconnects.
                                countDown?.cancel()
                                countDown = null
                                BleControlProvider.get().stopMira(true)
                                val event = FloatingBluetoothEvent()
                                event.setVisible(!isStop)
                                event.setType(if (!TextUtils.isEmpty(gLoginInfoBeen?.bindVersion)) 1 else 0)
                                EventBus.postSticky(event)
                                stopBBTSearch()
                                BBTControlProvider.get().disconnect()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refreshes the page and charts on the web view's thread, then counts the received items. At
     * most one of these follows: the tips screen, the onboarding result screen, or the test
     * dialog. Then the after-upload check runs for non-BBT data.
     */
    @Synchronized
    override fun onEquipmentSuccess(upSucceedBean: UPSucceedBean, dataType : String?) {
        commonWebView?.post {
            EventBus.post(RefreshEvent())
            EventBus.post(RefreshChart())
        }
        // Counts items with status 1. For BBT data, each item's stored record is also deleted by
        // its completion timestamp.
        var tipVisible = 0
        upSucceedBean.getBluetoothDatas()?.let {
            for (bluetoothDatasBean in it) {
                if (bluetoothDatasBean.getStatus() == 1) {
                    tipVisible++// 接收完成
                }
                if ("BBT" == dataType) {
                    presenter.deleteUPForBBT(bluetoothDatasBean.getCompleteTimeStamp().toString())
                }
            }
        }
        var isOnboarding2 = false
        // Saved before the branches reset AppConstant.onboardingFlowFrom to 0, because the
        // navigation at the end still needs the original value.
        val onboardingFlowFrom = AppConstant.onboardingFlowFrom
        // Tips of type 1 with text go first, and the result is posted again 1 s later for other
        // listeners. Then an onboarding flow of 1 or 2. Then wand test data opens HomeTestDialog.
        if (tipVisible > 0) {//有弹窗提示看新功能的话就不弹了
            if (upSucceedBean.tips != null && upSucceedBean.tips.type == 1 && !upSucceedBean.tips.tips.isNullOrEmpty()) {
                val numOfTestHis = upSucceedBean.dataHistoryDTO?.numOfTest ?: 0
                ARouter.getInstance().build("/main/TipsActivity").withInt("key_data_2", numOfTestHis)
                    .withParcelable("key_data", upSucceedBean.tips).navigation()

                lifecycleScope.launch {
                    delay(1000)
                    EventBus.post(upSucceedBean)
                }
            } else if (AppConstant.onboardingFlowFrom == 2 || AppConstant.onboardingFlowFrom == 1) {
                isOnboarding2 = true
                AppConstant.onboardingFlowFrom = 0
            } else if (upSucceedBean.dataHistoryDTO?.wandTestDataList != null && upSucceedBean.dataHistoryDTO?.wandTestDataList?.isNotEmpty() == true) {
                // An open HomeTestDialog gets the new result through EventBus instead of a second
                // copy.
                if (mHomeTestDialog?.dialog != null && mHomeTestDialog!!.isAdded) {
                    EventBus.post(upSucceedBean)
                } else {
                    mHomeTestDialog = HomeTestDialog.newInstance(upSucceedBean)
                    (mHomeTestDialog as HomeTestDialog).showAllowingStateLoss(childFragmentManager, "HomeTestDialog")
                }
                isHomeTestDialog = true
            }
        } else {//上传数据为空的情况
            if (AppConstant.onboardingFlowFrom == 2 || AppConstant.onboardingFlowFrom == 1) {
                isOnboarding2 = true
                AppConstant.onboardingFlowFrom = 0
            }
        }
        // BBT uploads skip the after-upload reminder check, so no reminder is stored for them.
        if ("BBT" != dataType) {
            presenter.check_After_Upload()
        }
        if (isOnboarding2) {
            ARouter.getInstance().build("/main/TrialTestResultActivity")
                .withInt("key_data", if (onboardingFlowFrom == 1) {
                    0
                } else {
                    1
                })
                .navigation()
        }
    }

    override fun onTest_History(data: GTestHistory, fromType: Int) {
        // Type 2 comes from OpenTestHistoryEvent and shows the dialog on whichever activity is on
        // top, without telling the page. Other types use this fragment and tell the page the
        // history is open.
        if (fromType == 2) {
            ActivityStackManager.currentActivity()?.let { currentActivity ->
                if (currentActivity is FragmentActivity) {
                    val testHistoryDialog = TestHistoryDialog.newInstance(data, fromType)
                    testHistoryDialog.show(currentActivity.supportFragmentManager, "TestHistoryDialog")
                }
            }
        } else {
            TestHistoryDialog.newInstance(data, fromType).show(childFragmentManager, "TestHistoryDialog")
            commonWebView?.loadUrl("javascript:testHistoryOpen(true)")
        }
    }

    override fun onNotificationRecord(data: String) {
        // The record arrives as text. "false" shows the unread dot and asks for the first page of
        // 10 records; any other value hides the dot.
        if (data == "false") {
            viewBinding.imNoRead.visibility = View.VISIBLE
            val bean = RPage()
            bean.current = 0// 当前页数默认0
            bean.size = 10// 每页返回多少条数据 默认10条
            presenterImpl?.notification_Record(bean)
        } else viewBinding.imNoRead.visibility = View.GONE
    }

    override fun onCheck_After_Upload(data: RMessage.Reminders) {
        // Kept until the masking background is hidden; sysNotificationDefineDTODialog then shows
        // it and clears it.
        reminders = data
    }

    private fun sysNotificationDefineDTODialog() {
        // Only the first reminder is shown, and only if it has a notification definition. The
        // reminders are then dropped, so they show once.
        if (reminders?.reminders?.isNotEmpty() == true && reminders?.reminders!![0]?.sysNotificationDefineDTO != null) {
            showNotificationNewsDialog(reminders!!.reminders[0]?.sysNotificationDefineDTO, "NotificationNewsDialog1")
            reminders = null
        }
    }

    private fun showDiscardSelection(requestBean: UploadDataRequestBean) {
        // Runs on the UI thread. Each dialog button sends the request back to the device with
        // false (tv_erase) or true (tv_SyncNow), then closes the dialog.
        activity?.runOnUiThread {
            updateDataDialog = DialogUtils.updateDataDialog(requireActivity()) { view: View ->
                when (view.id) {
                    com.syteto.personal_centerlibrary.R.id.tv_erase -> {//不补
                        BleControlProvider.get().action92HistoryData(false, requestBean)
                        updateDataDialog?.dismiss()
                    }
                    com.syteto.personal_centerlibrary.R.id.tv_SyncNow -> {//覆盖并历史
                        BleControlProvider.get().action92HistoryData(true, requestBean)
                        updateDataDialog?.dismiss()
                    }
                }
            }
        }
    }

    @Synchronized
    fun showBlackSnDialog() {
        // Each suppressed call also restarts the 20 second window, so events less than 20 s apart
        // keep the dialog suppressed. A single dialog instance is reused and shown only when it is
        // not already added.
        if (System.currentTimeMillis() - lastShowBlackSNDialogTime < 20 * 1000) {
            lastShowBlackSNDialogTime = System.currentTimeMillis()
            return//20秒之内只能弹一次
        }
        lastShowBlackSNDialogTime = System.currentTimeMillis()
        if (mBlackSNDialog == null) mBlackSNDialog = BlackSNDialog.newInstance(1)
        if (!mBlackSNDialog!!.isAdded) mBlackSNDialog?.showAllowingStateLoss(childFragmentManager, "BlackSNDialog")
    }

    @Synchronized
    private fun showNotificationNewsDialog(data: RMessage.Records?, tag: String) {
        // Opens a container activity with the record. The tag argument is not used here.
        ARouter.getInstance().build("/main/NotificationDialogContainersActivity")
            .withParcelable("key_data", data).navigation()
    }

    private fun dismissUpdateFirmwareDialog() {
        // Runs only when the firmware dialog is attached. It stays open while a device is bound
        // and connected and is closed otherwise.
        if (updateFirmwareDialog?.isAdded == true) {
            gLoginInfoBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            if ((gLoginInfoBeen?.bindVersion != null) &&
                !TextUtils.isEmpty(gLoginInfoBeen?.bindVersion) &&
                (BleControlProvider.get().isBTConnected())
            ) {
                return
            }
            updateFirmwareDialog?.dismissAllowingStateLoss()
        }
    }

    private fun cmd90Received(isTargetCmdA3: Boolean = false) {
        // The connect analytics event is logged only when the target command is not A3.
        if (!isTargetCmdA3) {
            LogEvent.logEvent2(
                "Mira analyzer connected (after onboarding)",
                mapOf("Property" to TimeUtil.StampToTime(System.currentTimeMillis()).toString())
            )
        }
        val event = FloatingBluetoothEvent()
        mHomeTestDialog?.dialog?.apply {
            if (isShowing) {
                event.setVisible(false)
            } else {
                event.setVisible(!isStop)
            }
        }
        if (mHomeTestDialog?.dialog == null) {
            event.setVisible(!isStop)
        }
        // A firmware update in progress posts type 5, otherwise type 2, then
        // BluetoothConnectEvent. The firmware check follows, and the low-battery flag is reloaded
        // from MMKV so the next voltage reading uses the stored state.
        if (App.getInstance()?.isFirmwareUpdate() ?: false) {//固件升级中
            event.setType(5)
        } else {
            event.setType(2)
        }
        EventBus.postSticky(event)//连接成功
        EventBus.post(BluetoothConnectEvent())
        presenter.getUpgrade()
        hasShowChargeDialog = MMKV.defaultMMKV().decodeBool("key_has_show_battery_low_notification")
    }

    private fun deviceDisconnected() {
        // Stops the countdown, then posts type 4 during a firmware update and type 1 otherwise,
        // with the usual HomeTestDialog visibility rule.
        countDown?.cancel()
        countDown = null
        val event = FloatingBluetoothEvent()
        mHomeTestDialog?.dialog?.apply {
            if (isShowing) {
                event.setVisible(false)
            } else {
                event.setVisible(!isStop)
            }
        }
        if (mHomeTestDialog?.dialog == null) {
            event.setVisible(!isStop)
        }
        if (App.getInstance()?.isFirmwareUpdate() ?: false) {
            event.setType(4)
        } else {
            event.setType(1)
        }
        EventBus.postSticky(event)//连接失败
    }

    private fun cmd92Received(requestBean: UploadDataRequestBean) {
        // A history upload request ends the countdown. A userId of -1 asks the user whether to
        // keep or discard the history.
        countDown?.cancel()
        countDown = null
        if (requestBean.userId == -1) {
            showDiscardSelection(requestBean)
        }
    }

    /**
     * Reloads the user first. An empty version or upgradeFlag 0 ends the check, as does a missing
     * bind version. A newer version posts a sticky type 4 or 5 event and sets the app's
     * firmware-update flag.
     */
    override fun onUpgradeSuccess(data: FirmwareCheckBean) {
        gLoginInfoBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        val firmwareCheckBean = try {
            if (TextUtils.isEmpty(data.version)) null else if (data.upgradeFlag == 0) null else data
        } catch (e: Exception) {
            null
        } ?: return
        // Dots are removed and the result is compared with the bound version as a number, ignoring
        // leading zeros: "1.3.0" -> "130" is above "125". Text that is not all digits is compared
        // as a string.
        val version = firmwareCheckBean.version.replace(".", "")
        if (TextUtils.isEmpty(gLoginInfoBeen?.bindVersion)) {
            return
        }

        if (MyMiraAnalyzerActivity.isNewerVersion(version, gLoginInfoBeen?.bindVersion.toString())) {
            val event = FloatingBluetoothEvent()
            mHomeTestDialog?.dialog?.apply {
                if (isShowing) {
                    event.setVisible(false)
                } else {
                    event.setVisible(!isStop)
                }
            }
            if (mHomeTestDialog?.dialog == null) {
                event.setVisible(!isStop)
            }
            if (!BleControlProvider.get().isBTConnected()) {
                event.setType(4)
            } else {
                event.setType(5)
            }
            EventBus.postSticky(event)// 有新版本
            App.getInstance()?.setFirmwareUpdate(true)
            // A forced dialog opens only for upgradeFlag 2, with a URL and a live connection, and
            // only when no firmware dialog is already visible.
            if (firmwareCheckBean.upgradeFlag == 2) {
                if (!firmwareCheckBean.url.isNullOrBlank() && BleControlProvider.get().isBTConnected()) {
                    if (updateFirmwareDialog == null || updateFirmwareDialog?.isVisible == false) {
                        val upgradeDialogBean = UpgradeDialogBean()
                        upgradeDialogBean.setContent(firmwareCheckBean.firmwareContent)
                        upgradeDialogBean.setVersion(firmwareCheckBean.version)
                        upgradeDialogBean.setUrl(firmwareCheckBean.url)
                        updateFirmwareDialog =
                            UpdateAppOrFirmwareDialog.newInstance(2, upgradeDialogBean)
                        updateFirmwareDialog?.showAllowingStateLoss(childFragmentManager, "UpdateFirmwareDialog")
                    }
                }
            }
        } else {
            // With no newer version, type 1 or 2 is posted as a normal (not sticky) event, and the
            // firmware-update flag is cleared.
            val event = FloatingBluetoothEvent()
            mHomeTestDialog?.dialog?.apply {
                if (isShowing) {
                    event.setVisible(false)
                } else {
                    event.setVisible(!isStop)
                }
            }
            if (mHomeTestDialog?.dialog == null) {
                event.setVisible(!isStop)
            }
            if (!BleControlProvider.get().isBTConnected()) {
                event.setType(1)
            } else {
                event.setType(2)
            }
            EventBus.post(event)// 没有新版本
            App.getInstance()?.setFirmwareUpdate(false)
        }
    }

    override fun onUpgradeError() {
        // A failed firmware check posts type 2 when connected and type 1 when not, with no change
        // to the firmware-update flag.
        val event = FloatingBluetoothEvent()
        event.setVisible(!isStop)
        if (!BleControlProvider.get().isBTConnected()) {
            event.setType(1)
        } else {
            event.setType(2)
        }
        EventBus.postSticky(event)
    }

    override fun onAnalyzerNotConnectedDialogDismiss() {
        // After 200 ms, both blocking flags are cleared and startMira is tried again. The delay
        // lets the closing dialog finish before any new prompt.
        lifecycleScope.launch {
            delay(200)
            isMiraCancel = false
            isShowPermissionDialog = false
            startMira()
        }
    }


    /**
     * Dispatches page calls by method name. Missing data becomes an empty string, unknown names
     * are ignored, and the error modal opens only while the fragment is resumed.
     */
    override fun callMethodByJs(method: String?, vararg data: String) {
        if (method != null) {
            when (method) {
                "removeActivityIndicator" -> removeActivityIndicator(null)
                "openTestHistory" -> openTestHistory(if (data.isNotEmpty()) data[0] else "")
                "openErrorModal" -> {
                    if (!isResumed) return
                    lifecycleScope.launch {
                        ErrorContactDialog.newInstance("", getString(com.syteto.personal_centerlibrary.R.string.web_error_content))
                            .show(childFragmentManager, "ErrorContactDialog")
                    }
                }
                "showScoreInfo" -> showScoreInfo(null)
                "openTestDataHistory" -> openTestDataHistory(if (data.isNotEmpty()) data[0] else "")
            }
        }
    }

    @Synchronized
    fun uploadDataForBBT(requestBean: BBTEventBean) {
        if (requestBean.code != 2) return
        val bluetoothData = requestBean.data
        val completeTimeStamp = System.currentTimeMillis().toString()
        if (TextUtils.isEmpty(bluetoothData)) return
        val uploadDataRequestBean = NewUploadDataRequestBean()
        val bluetoothDatasList: ArrayList<NewUploadDataRequestBean.BluetoothDatasBean> = ArrayList()
        val bluetoothDatasBean = NewUploadDataRequestBean.BluetoothDatasBean()
        bluetoothDatasBean.bluetoothData =bluetoothData
        bluetoothDatasBean.count = 1
        bluetoothDatasBean.completeTimeStamp = completeTimeStamp
        bluetoothDatasList.add(bluetoothDatasBean)
        uploadDataRequestBean.bluetoothDatas = bluetoothDatasList
        //删除对应的包
        presenter.deleteUPForBBT(completeTimeStamp)
        val uploadBBT = MMKV.defaultMMKV()!!.decodeString("uploadData_BBT")
        if (uploadBBT != null) {
            val upLoadDataRequestBean = Gson().fromJson(uploadBBT, NewUploadDataRequestBean::class.java)
            val old = upLoadDataRequestBean.bluetoothDatas
            if (old != null) {
                if (old.size > 0) {
                    bluetoothDatasList.addAll(old)
                }
            }
        }
        presenter.upload_BBTData(uploadDataRequestBean)
    }

    override fun onEditBBTReminderSuccess() {
    }


}

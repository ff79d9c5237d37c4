/*
 * Builds the main tabbed screen: a tab bar and tab container hold home, chart, shop and news
 * fragments, plus a take-test button tab unless mAccountType is 1. On creation it attaches three
 * extra presenters, registers the push token, requests user info and binds event-bus handlers. The
 * LoginPresenter's replies (onLoginInfor, onLoginInforPartner) store the profile in MMKV under
 * "userInfor" and pass it to the crash reporter, analytics identify, Klaviyo, Braze and
 * logInKustomer, the last three once per activity instance. Notification payloads and deep links
 * from the launch intent or later intents go to dialog activities or DeepLinksUtils. onResume
 * re-fetches user info after the first resume and rechecks the notification flag; onDestroy
 * dismisses the dialog, unregisters every handler under the class's simple name and detaches the
 * presenters.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.braze.Braze
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.Constants.MessagePayloadKeys
import com.google.firebase.messaging.FirebaseMessaging
import com.klaviyo.analytics.Klaviyo
import com.klaviyo.analytics.model.ProfileKey
import com.syteto.bbt.BBTControlProvider
import com.syteto.bbt.bean.BBTEventBean
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.util.TimeUtil
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.dialog.BlackSNDialog
import com.syteto.personal_centerlibrary.event.BlackSNEvent
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.event.UserInfoUpdateEvent
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.NetCheckUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.control.ManualDataControl
import mira.fertilitytracker.android_us.control.MessageControl
import mira.fertilitytracker.android_us.databinding.ActivityMainBinding
import mira.fertilitytracker.android_us.dialog.TakeTestFlowDialog
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.HomeTestEvent
import mira.fertilitytracker.android_us.event.HomeTestEventF
import mira.fertilitytracker.android_us.event.MainResumeEvent
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent
import mira.fertilitytracker.android_us.event.RefreshManualDataHistoryEvent
import mira.fertilitytracker.android_us.event.ShopEvent
import mira.fertilitytracker.android_us.event.SilentEvent
import mira.fertilitytracker.android_us.firebaseservice.FireBaseInformIDService
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl
import mira.fertilitytracker.android_us.presenter.ManualDataPresenterImpl
import mira.fertilitytracker.android_us.presenter.MessageControlPresenterImpl
import mira.fertilitytracker.android_us.ui.fragment.ChartFragment
import mira.fertilitytracker.android_us.ui.fragment.HomeFragment
import mira.fertilitytracker.android_us.ui.fragment.NewsFragment
import mira.fertilitytracker.android_us.ui.fragment.ShopFragment
import mira.fertilitytracker.android_us.ui.service.FloatingBluetoothService
import mira.fertilitytracker.android_us.ui.service.FloatingViewManager
import mira.fertilitytracker.android_us.util.DeepLinksUtils
import mira.fertilitytracker.android_us.util.FloatingWindowUtil
import mira.fertilitytracker.android_us.util.SystemDialogUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the view for four presenter contracts: LoginControl through the MvpActivity base's
 * presenter, and MessageControl, ManualDataControl and OnboardingControl through presenters it
 * creates and attaches itself in onCreate.
 */
class MainActivity :
    MvpActivity<ActivityMainBinding, LoginControl.View, LoginControl.LoginPresenter>(),
    AgreementOKDialog.CallBack, LoginControl.View, MessageControl.View,
    ManualDataControl.View,OnboardingControl.View {

    /**
     * Intent extra keys: INDEX picks a container tab by position in onNewIntent, and ISSHOPKIT03
     * makes onCreate open the shop tab with product index "kit12".
     */
    companion object {
        const val INDEX = "index"
        const val ISSHOPKIT03 = "isShopKit03"
    }

    /**
     * Set after the first onLoginInfor, which checks the remind flag against the fresh info. From
     * then on, onResume checks it against the stored profile.
     */
    private var hasRequestLoginInfo = false

    /**
     * One-shot guards: initUserInfo runs again on every later resume and on RefreshUserInfoEvent,
     * so these keep each profile push to at most one run per activity instance.
     */
    private var isInitBrazeProfile = false
    private var isInitKlaviyoProfile = false
    private var isInitKustomerLogIn = false

    /**
     * Set when showTestInfoDialogByTime runs while the app is not in the foreground;
     * checkTestInfoDialogShow consumes it on the next resume.
     */
    private var isNeedShowTestInfoDialog = false
    private var mTakeTestFlowDialog: TakeTestFlowDialog? = null
    /**
     * Created and attached in onCreate and detached in onDestroy. Every use goes through a safe
     * call.
     */
    private var manualDataPresenterImpl: ManualDataPresenterImpl? = null
    private var messagePresenterImpl: MessageControlPresenterImpl? = null
    private var onboardingPresenter: OnboardingControl.OnboardingPresenter? = null

    /**
     * Calls stopMira on the shared BLE controller before the default back handling runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        BleControlProvider.get().stopMira()
        super.onBackPressed()
    }


    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LoginControl.LoginPresenter = LoginPresenterImpl()

    /**
     * onResume skips initUserInfo the first time, because onCreate has already called it.
     */
    private var isFirst = true
    /**
     * Starts true, so the first onLoginInfor uploads cached manual data if the network is up. It
     * is cleared when an upload starts and set again when an upload request arrives while offline.
     */
    private var isUploadManualDataCache = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEvent.logEvent2(
            "Mira_App_Start",
            mapOf(Pair("Android build type", "release"))
        )
        messagePresenterImpl = MessageControlPresenterImpl()
        messagePresenterImpl?.attachView(this)
        manualDataPresenterImpl = ManualDataPresenterImpl()
        manualDataPresenterImpl?.attachView(this)
        onboardingPresenter = OnboardingPresenterImpl()
        onboardingPresenter?.attachView(this)

        // A missing intent or a missing extra both fall back to false.
        val isShopKit03 = intent?.getBooleanExtra(ISSHOPKIT03, false) ?: false
        val mmkv = MMKV.defaultMMKV()
        // Profile cached by an earlier session, which may be null on a first launch. Here it only
        // drives push-token registration and the BLE user id; the fresh profile arrives later
        // through the presenter.
        val userinfo = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        registerFireBase(userinfo)
        initUserInfo()
        initCustomer()

        viewBinding.tabBar.addTab(
            R.drawable.ic_tab_home, getString(R.string.home), getString(R.string.home),
        )
        viewBinding.tabBar.addTab(
            R.drawable.ic_tab_chart, getString(R.string.chart), getString(R.string.chart),
        )
        // The plus tab has type 2 and no fragment tag. The click listener below opens
        // TakeTestFlowDialog for it. The tab is left out when mAccountType is 1, the same case in
        // which initUserInfo requests partner info.
        if (mAccountType != 1) {
            viewBinding.tabBar.addTab(
                R.drawable.ic_tab_plus, getString(R.string.chart), 2
            )
        }
        viewBinding.tabBar.addTab(
            R.drawable.ic_tab_shop, getString(R.string.shop), getString(R.string.shop),
        )
        viewBinding.tabBar.addTab(
            R.drawable.ic_tab_news, getString(R.string.news), getString(R.string.news),
        )
        // Attaches the container to the fragment manager before any fragment tabs are added to it.
        viewBinding.tabContainer.setup(supportFragmentManager)

        // Klaviyo pushes are handed to Klaviyo and yield null, so showInform ignores them.
        // Otherwise the developer-defined payload is extracted, which may also be null.
        val developerPayKeys =
            intent?.extras?.let {
                if (Klaviyo.isKlaviyoIntent(intent)) {
                    Klaviyo.handlePush(intent)
                    null
                } else {
                    MessagePayloadKeys.extractDeveloperDefinedPayload(it)
                }
            }


        // Container tags equal the tab bar titles, so bindTabBar and setCurrentTabByTag can pair
        // them. The plus tab has no container entry.
        viewBinding.tabContainer.addTab(getString(R.string.home), HomeFragment::class.java, null)
        viewBinding.tabContainer.addTab(getString(R.string.chart), ChartFragment::class.java, null)

        // The shop fragment gets creation args only for the kit-03 launch; they preselect product
        // index "kit12".
        val bundle = if (isShopKit03) Bundle().apply {
            putString("miraProductIndex", "kit12")
        } else null

        viewBinding.tabContainer.addTab(
            getString(R.string.shop),
            ShopFragment::class.java,
            bundle
        )
        viewBinding.tabContainer.addTab(getString(R.string.news), NewsFragment::class.java, null)
        viewBinding.tabContainer.bindTabBar(viewBinding.tabBar)
        if (isShopKit03) {
            viewBinding.tabContainer.setCurrentTabByTag(getString(R.string.shop))
        }

        registerEvent()
        // Passes false because this is the launch intent; the flag ends up in the notification
        // analytics event.
        showInform(developerPayKeys,false)
        checkMiraInit(userinfo)

        BBTControlProvider.get().initialization(this)
        // Only items of type 2, the plus tab, react here; the other tabs are switched by the bound
        // container.
        viewBinding.tabBar.setOnTabClickListener { _, _, item ->
            if (item.type == 2) {
                showTakeTestFlowDialog()
            }
        }

        //悬浮窗初始化
        FloatingViewManager.getInstance(this)?.init(this)


        // Handled last, so the deep-link jump runs after the tabs and handlers are in place.
        handleDeepLink(intent)
        checkOnboardingPage()
    }

    /**
     * Stores "MainPage" locally as the reached onboarding page. Until a server save has been
     * confirmed, recorded by the flag is_onboardingPageName_store_online, it asks the onboarding
     * presenter for the stored page name; onGetOnboardingPageView continues the exchange.
     */
    private fun checkOnboardingPage() {
        val onboardingPageName = MMKV.defaultMMKV().decodeString("onboardingPageName")
        if(onboardingPageName.isNullOrBlank() || onboardingPageName != "MainPage"){
            MMKV.defaultMMKV().encode("onboardingPageName","MainPage")
        }
        val isOnboardingPageNameStoreOnline = MMKV.defaultMMKV().decodeBool("is_onboardingPageName_store_online",false)
        if(!isOnboardingPageNameStoreOnline){
           onboardingPresenter?.getOnboardingPageView()
        }
    }

    /**
     * Toggles one cached dialog: a tap while it is added dismisses it, and any other tap shows it.
     * If show or dismiss throws, the instance is dropped and the next tap builds a new one.
     */
    @Suppress("SameParameterValue")
    @Synchronized
    private fun showTakeTestFlowDialog() {
        try {
            if (mTakeTestFlowDialog == null) {
                mTakeTestFlowDialog = TakeTestFlowDialog.newInstance()
            }
            if (mTakeTestFlowDialog?.isAdded == true) {
                mTakeTestFlowDialog?.dismissAllowingStateLoss()
            } else {
                mTakeTestFlowDialog?.show(supportFragmentManager, "TakeTestFlowDialog")
            }
        } catch (ex: Exception) {
            mTakeTestFlowDialog?.dismissAllowingStateLoss()
            mTakeTestFlowDialog = null
        }
    }

    /**
     * Passes the user id to the BLE service, at once if the service is already running, otherwise
     * from the connect callback. With a null profile the string template produces "null".
     */
    private fun checkMiraInit(userinfo: GLoginInforBeen?) {
        if (BleControlProvider.get().isInitMiraConnectService()) {
            BleControlProvider.get().setUserId("${userinfo?.realUserId}")
        } else {
            BleControlProvider.get().initialization(
                applicationContext,
                object : BleControlProvider.MiraServiceConnectListener {
                    override fun onServiceConnected() {
                        BleControlProvider.get().setUserId("${userinfo?.realUserId}")
                    }

                    override fun onServiceDisconnected() {
                    }

                }
            )
        }
    }

    /**
     * Results come back asynchronously through onLoginInforPartner when mAccountType is 1, or
     * through onLoginInfor otherwise.
     */
    fun initUserInfo() {
        if (mAccountType == 1) {
            presenter.getUserInfoPartner()
        } else {
            presenter.getUserInfo()
        }
    }

    /**
     * Klaviyo intents are skipped here because Klaviyo.handlePush deals with them. Other intents
     * are reduced to their developer payload.
     */
    private fun showInform(intent: Intent,isOnNewIntent: Boolean) {
        if(Klaviyo.isKlaviyoIntent(intent)){
            return
        }
        intent.extras?.let {
            val keys = MessagePayloadKeys.extractDeveloperDefinedPayload(it)
            if (keys != null) {
                showInform(keys,isOnNewIntent)
            }
        }
    }

    /**
     * Turns a push data payload into a NotificationDialogContainersActivity launch. Empty or null
     * maps do nothing.
     */
    private fun showInform(keys: ArrayMap<String, String>?,isOnNewIntent: Boolean) {
        if (keys?.isNotEmpty() == true) {
            // Payloads flagged as Braze with "_ab" = "true" are left to Braze.
            if ("true" == keys["_ab"]) {//braze
                MiraLog.e("braze, return, MainActivity showInform => $keys")
                return
            }
            val informRemoteMessageBean =
                FireBaseInformIDService.parseRemoteMessage(keys, -1)
            // These keys are added after parsing, so they reach only the analytics event, not the
            // parsed bean.
            keys["Property1"] = "From Main(Notification Click)"
            keys["Property2"] = "isOnNewIntent=$isOnNewIntent"
            LogEvent.logEvent2("Mira_APP_ReceiveNotification",keys)
            // An expireTime of -1 means no expiry. Any other value at or before now drops the
            // message silently after it has been logged.
            if (informRemoteMessageBean.expireTime != -1L && informRemoteMessageBean.expireTime <= System.currentTimeMillis()) {
                return
            }
            // Both branches open the same dialog activity with the parsed bean. Only defineIds
            // other than 26, 27 and 28 first set silentReceived to 2 on the App instance.
            if(informRemoteMessageBean.defineId == 26L
                || informRemoteMessageBean.defineId == 27L
                || informRemoteMessageBean.defineId == 28L){
                ARouter.getInstance()
                    .build("/main/NotificationDialogContainersActivity")
                    .withParcelable("key_data", informRemoteMessageBean)
                    .navigation()
            }else{
                App.getInstance()?.silentReceived = 2
                ARouter.getInstance()
                    .build("/main/NotificationDialogContainersActivity")
                    .withParcelable("key_data", informRemoteMessageBean)
                    .navigation()
            }
        }
    }

    /**
     * Runs only when a cached profile exists. It fetches the FCM token and sends it, with platform
     * 4, to the partner or regular endpoint depending on mAccountType. The server reply is not
     * read. If building the call throws, the failure is logged and no request is sent, but Klaviyo
     * and Braze still receive the token.
     */
    private fun registerFireBase(userinfo: GLoginInforBeen?) {
        if (null != userinfo) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (!it.isSuccessful) return@addOnCompleteListener
                val token = it.result
                if (null == token) return@addOnCompleteListener
                val json = JSONObject()
                json.put("pushToken", token)
                json.put("platform", 4)
                var call: Call<ResultData<String>>? = null
                try {
                    val mainService = RetrofitClient.service(MainService::class.java)
                    if (mAccountType == 1) {
                        call = mainService.push_TokenForPartner(
                            JSONObject().toRequestBody(json.toString())
                        )
                    } else {
                        call = mainService.push_Token(
                            JSONObject().toRequestBody(json.toString())
                        )
                    }
                } catch (e: Exception) {
                    LogEvent.logEvent2("RegisterFireBase_push_Token_Exception")
                }
                call?.enqueue(object : Callback<ResultData<String>> {
                    override fun onResponse(
                        call: Call<ResultData<String>>,
                        response: Response<ResultData<String>>
                    ) {
                    }

                    override fun onFailure(call: Call<ResultData<String>>, t: Throwable) {
                    }

                })

                Klaviyo.setPushToken(token)
                val appboy = Braze.getInstance(this)
                appboy.setRegisteredPushToken(token)
            }
        }
    }

    /**
     * Binds the floating Bluetooth service unless mAccountType is 1. It then registers UI-thread
     * handlers for tab switching, the masking overlay, the background colour, shop navigation and
     * the sticky black-SN event, all under the class's simple name so onDestroy can remove them
     * together.
     */
    private fun initCustomer() {
        if (mAccountType != 1) {
            val intent = Intent(this, FloatingBluetoothService::class.java)
            bindService(intent, Connection(), BIND_AUTO_CREATE)
        }

        val simpleName = this::class.java.simpleName

        // Switches to the chart tab first and reposts the data as HomeTestEventF 200 ms later, so
        // the repost follows the tab change.
        EventBus.register(simpleName, getUI(), HomeTestEvent::class.java) {
            viewBinding.tabContainer.setCurrentTabByTag(getString(R.string.chart))
            viewBinding.item.postDelayed({
                (HomeTestEventF()).let { event ->
                    event.time = it.time
                    event.type = it.type
                    EventBus.post(event)
                }
            }, 200)
        }
        EventBus.register(
            simpleName,
            getUI(),
            MaskingBackgroundEvent::class.java
        ) {
            viewBinding.masking.visibility = if (it.isVisible) View.VISIBLE else View.INVISIBLE
            // An empty click listener makes the overlay clickable, so it takes the taps instead of
            // the views beneath it.
            viewBinding.masking.setOnClickListener { }
        }

        EventBus.register(simpleName, getUI(), BackgroundEvent::class.java) {
            // Type 0 gives light grey #F6F4F5; any other type gives white.
            if (it.type == 0) {
                viewBinding.item.setBackgroundColor(Color.parseColor("#F6F4F5"))
            } else {
                viewBinding.item.setBackgroundColor(Color.WHITE)
            }
        }

        // If the shop fragment does not exist yet, the product index goes into its creation args
        // and the tab is opened, so the fragment reads the index when it is created. Otherwise, or
        // if that path throws, the tab is opened and a new ShopEvent with the same index is posted
        // after 100 ms for the existing fragment.
        EventBus.register(simpleName, getUI(), ShopEvent::class.java) {
            if (it.isChangeTab) {
                viewBinding.tabContainer.getTabInfoByTag(getString(R.string.shop))
                    ?.let { tab ->
                        try {
                            if (tab.fragment == null) {
                                val b = tab.args?.apply {
                                    putString("miraProductIndex", it.productIndex)
                                } ?: Bundle().apply {
                                    putString("miraProductIndex", it.productIndex)
                                }
                                tab.args = b
                                viewBinding.tabContainer.setCurrentTabByTag(getString(R.string.shop))
                                return@register
                            }
                        } catch (ex: Exception) {
                        }
                    }
                viewBinding.tabContainer.setCurrentTabByTag(getString(R.string.shop))
                EventBus.post(ShopEvent(false, true, it.productIndex), 100)
            }
        }

        // Registered as sticky, so a BlackSNEvent posted before this registration is still
        // delivered. The dialog is shown 200 ms later with state loss allowed.
        EventBus.registerSticky(
            simpleName,
            getUI(),
            BlackSNEvent::class.java
        ) {
            viewBinding.tabBar?.postDelayed({
                BlackSNDialog.newInstance(2).showAllowingStateLoss(
                    supportFragmentManager,
                    "BlackSNDialog"
                )
            }, 200)
        }
    }

    /**
     * Removes the floating-view observer, the dialog and every bus handler before the presenters
     * detach, so no callback reaches a destroyed view.
     */
    override fun onDestroy() {
        FloatingViewManager.getInstance(this)?.let {
            lifecycle.removeObserver(it)
        }
        mTakeTestFlowDialog?.dismissAllowingStateLoss()
        mTakeTestFlowDialog = null
        EventBus.unregister(this::class.java.simpleName)
        BleControlProvider.get().stopMiraScan()
        messagePresenterImpl?.detachView()
        manualDataPresenterImpl?.detachView()
        onboardingPresenter?.detachView()
        super.onDestroy()
    }

    /**
     * Request code 1 is the one agreementOKDialogCallBack passes to requestAlertWindowPermission.
     * On return, the service is bound only if overlay permission is now granted.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (FloatingWindowUtil.canFloatingWindow(this)) {
                val intent = Intent(this, FloatingBluetoothService::class.java)
                bindService(intent, Connection(), BIND_AUTO_CREATE)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // -1 means no tab index. Any other value is a container position: given the add order, 0
        // is home, 1 chart, 2 shop and 3 news.
        val index = intent?.getIntExtra(INDEX, -1) ?: -1
        if (index != -1) viewBinding.tabContainer.setCurrentTab(index)
        intent?.let {
            showInform(it,true)
        }
        // Called for every new intent. Unlike in onCreate, it is not limited to intents that
        // isKlaviyoIntent accepts.
        Klaviyo.handlePush(intent)
        handleDeepLink(intent)
    }

    /**
     * Matches the dialog by its title text; only a confirmed overlay prompt asks for permission,
     * with request code 1.
     */
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        if (!isOk) return
        if (tittle == getString(R.string.open_the_hover_Toast)) {//悬浮窗
            FloatingWindowUtil.requestAlertWindowPermission(this, 1)
        }
    }

    /**
     * Has no callbacks. Binding with BIND_AUTO_CREATE is what keeps the service created while it
     * is bound.
     */
    private inner class Connection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    /**
     * Shows an error dialog with a single acknowledge button; both callbacks do nothing.
     */
    private fun showTransferError() {
        SystemDialogUtils().showMissingPermissionDialog(
            this, getString(R.string.error),
            getString(R.string.bttransfererror), getString(R.string.isee), null,
            object : SystemDialogUtils.AfterClick {
                override fun cancle() {
                }

                override fun confirm() {
                }
            })
    }

    override fun onLoginSucess(token: String) {
    }

    /**
     * Handles a regular account's profile: it stores it, identifies the user to each service,
     * checks the remind flag on the first reply only, tells listeners through UserInfoUpdateEvent,
     * and finally tries the pending manual-data upload.
     */
    override fun onLoginInfor(loginInfo: GLoginInforBeen) {
        // Forced to 0 before storing, so the cached profile and the "UserType" analytics property
        // both read as a main user.
        loginInfo.accountType = 0
        MMKV.defaultMMKV().encode("userInfor", loginInfo)
        initKustomerLogIn(loginInfo)
        initFirebaseCrashlyticsId(loginInfo.realUserIdForLogEvent.toString())
        setLogEventIdentify(loginInfo)
        if (hasRequestLoginInfo.not()) {
            checkRemindFlag(loginInfo)
            hasRequestLoginInfo = true
        }
        EventBus.post(UserInfoUpdateEvent())
        initKlaviyoProfile(loginInfo)
        initBrazeProfile(loginInfo)
        uploadManualDataCache()
    }

    /**
     * Mirrors onLoginInfor with accountType 1, but skips the remind-flag check and the manual-data
     * upload.
     */
    override fun onLoginInforPartner(loginInfo: GLoginInforBeen) {
        loginInfo.accountType = 1
        MMKV.defaultMMKV().encode("userInfor", loginInfo)
        initKustomerLogIn(loginInfo)
        initFirebaseCrashlyticsId(loginInfo.realUserIdForLogEvent.toString())
        setLogEventIdentify(loginInfo)
        EventBus.post(UserInfoUpdateEvent())
        initKlaviyoProfile(loginInfo)
        initBrazeProfile(loginInfo)
    }

    override fun onPartnerRegister(msg: String?) {

    }

    override fun onResetPwd(email: String) {

    }

    private fun initFirebaseCrashlyticsId(realUserId: String?) {
        realUserId?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
    }

    /**
     * The guard is set before the null check, so only the first call can trigger logInKustomer,
     * even if that call had no info.
     */
    private fun initKustomerLogIn(info: GLoginInforBeen?) {
        if(isInitKustomerLogIn) return
        isInitKustomerLogIn = true
        info?.let {
            // A missing first or last name becomes an empty string, so a null first name gives "
            // Smith" with a leading space.
            presenter.logInKustomer(it.email, "${it.firstName ?: ""} ${it.lastName ?: ""}")
        }
    }

    /**
     * The guard is consumed only when an email is present, so a later call with an email can still
     * create the profile.
     */
    private fun initKlaviyoProfile(info: GLoginInforBeen?) {
        info?.email?.let {
            if(isInitKlaviyoProfile) return
            isInitKlaviyoProfile = true

            Klaviyo.setEmail(it)
                .setProfileAttribute(ProfileKey.FIRST_NAME, info.firstName ?: "")
                .setProfileAttribute(ProfileKey.LAST_NAME, info.lastName ?: "")
        }
    }

    private fun initBrazeProfile(info: GLoginInforBeen?) {
        if (info != null && null != info.email) {
            if(isInitBrazeProfile) return
            isInitBrazeProfile = true

            val appboy = Braze.getInstance(this)
            // changeUser gets realUserId before the email and name are set, so those attributes
            // attach to that user.
            appboy.changeUser("${info.realUserId}")
            appboy.currentUser?.setEmail(info.email)
            appboy.currentUser?.setFirstName(info.firstName ?: "")
            appboy.currentUser?.setLastName(info.lastName ?: "")
            appboy.requestContentCardsRefresh()
        }
    }

    /**
     * Saves the current TimeUtil.getHomeDay() under both "homeDay" and "HOMEDAY1" each time the
     * activity stops.
     */
    override fun onStop() {
        super.onStop()
        val homeDay = TimeUtil.getHomeDay()
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("homeDay", homeDay)
        mmkv?.encode("HOMEDAY1", homeDay)
    }

    /**
     * MainResumeEvent is posted only when mAccountType is not 1. The remind-flag check waits until
     * the first onLoginInfor has set hasRequestLoginInfo.
     */
    override fun onResume() {
        super.onResume()
        if(mAccountType != 1) {
            EventBus.post(MainResumeEvent())
        }
        if (hasRequestLoginInfo) {
            checkRemindFlag()
        }
        checkTestInfoDialogShow()

        if(isFirst){
            isFirst = false
        }else{
            initUserInfo()
        }
    }

    /**
     * Builds an analytics Identify from the profile, skipping null fields. "Analyzer paired", "BBT
     * connected" and "Menopause tracking" always get a value, defaulting to No or Inactive. If any
     * conversion throws, the exception is caught and identify is never called, so no properties
     * are sent for that call.
     */
    private fun setLogEventIdentify(info: GLoginInforBeen) {
        try {
            val identify = Identify()
            info.birthYear?.let {
                identify.set("age", it.toInt())
            }
            info.conditions?.let { con ->
                if (con.isNotEmpty()) {
                    identify.set("Conditions", con.toIntArray())
                    val arrayList = ArrayList<String>()
                    for (code in con) {
                        // Unknown codes are skipped. For example, codes [1, 999] with 999 unknown
                        // give a Conditions array of two entries but only one description.
                        val conditionEnum = ConditionEnum.getByCode(code)
                        if (conditionEnum != null) {
                            arrayList.add(getString(conditionEnum.descriptionResId))
                        }
                    }
                    identify.set("Conditions description", arrayList.toTypedArray())
                }
            }
            info.avgLenCycle?.let {
                identify.set("Cycle length", it.toInt())
            }
            info.goalStatus?.let {
                identify.set("Goal", it)
                identify.set("Goal description", info.goalStatusDescription)
            }
            info.bindDevice?.let {
                identify.set("Mira analyzer", it)
            }
            if (info.bindDevice.isNullOrBlank().not()) {
                identify.set("Analyzer paired", "Yes")
            } else {
                identify.set("Analyzer paired", "No")
            }
            info.registerTime?.let {
                identify.set("Account registered", it)
            }
            info.firstBindDeviceTime?.let {
                identify.set("Analyzer paired firstTime", it)
            }
            if (info.firstBindBbtTime.isNullOrBlank().not()) {
                identify.set("BBT connected", "Yes")
            } else {
                identify.set("BBT connected", "No")
            }
            info.remindFlag?.let {
                identify.set("Notifications", it.toInt())
            }
            info.avgLenPeriod?.let {
                identify.set("Period length", it.toInt())
            }
            identify.set(
                "UserType",
                if (info.accountType == 1) "Main partner" else "Main user"
            )
            identify.set("Android build type", "release-us")
            // Only the MenopauseYesOrNoEnum Yes code counts as Active; any other value and null
            // both give Inactive.
            info.trackingMenopause?.let {
                val menopauseActive: String = if (it == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code) {
                    "Active"
                } else {
                    "Inactive"
                }
                identify.set("Menopause tracking", menopauseActive)
            } ?: identify.set("Menopause tracking", "Inactive")

            Amplitude.getInstance().identify(identify)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only for mAccountType 0. It compares the system notification permission, 1 for enabled and 0
     * for disabled, with the stored remindFlag and saves only on a difference. For example, a
     * stored 1 with notifications turned off saves 0; a null flag always saves.
     */
    private fun checkRemindFlag(gLoginInforBeen: GLoginInforBeen? = null) {
        if (mAccountType != 0) {
            return
        }
        //通知状态
        val userInfo = gLoginInforBeen
            ?: MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
        userInfo?.let {
            val status = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                1
            } else {
                0
            }
            val remindFlag = it.remindFlag
            if (null == remindFlag || remindFlag != status) {
                presenter.saveRemindFlag(status)
            }
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        val action = intent?.action
        val data = intent?.data

        if (Intent.ACTION_VIEW == action && data != null) {
            // The jump waits until the activity is resumed, then another 200 ms, so a cold-start
            // link runs after the first resume.
            lifecycleScope.launchWhenResumed {
                delay(200)
                DeepLinksUtils.jump(data, this@MainActivity)
            }
        }
    }

    /**
     * Opens the test-info dialog activity with type 0 only while the app is in the foreground.
     * Otherwise it leaves a flag for the next resume.
     */
    @Suppress("SameParameterValue")
    @Synchronized
    fun showTestInfoDialogByTime() {
        if (App.getInstance()?.isForeground == true) {
            isNeedShowTestInfoDialog = false
            ARouter.getInstance()
                .build("/main/TestInfoDialogActivity")
                .withInt("type", 0)
                .navigation()
        } else {
            isNeedShowTestInfoDialog = true
        }
    }

    /**
     * Clears the flag, then reopens the dialog if the device still reports incubationStatus "01"
     * and at least 10 remaining. The remaining value is read as hex, so "0A" is 10 and shows the
     * dialog, while "09" does not. Text that is not hex throws and is ignored.
     */
    private fun checkTestInfoDialogShow() {
        if (isNeedShowTestInfoDialog) {
            isNeedShowTestInfoDialog = false
            if (BleControlProvider.get().getDeviceInfo()?.incubationStatus == "01") {
                val incubating =
                    BleControlProvider.get().getDeviceInfo()?.incubatingTimeRemaining ?: ""
                if (incubating.isNotEmpty()) {
                    try {
                        val remainingTimeInt = incubating.toInt(16)
                        if (remainingTimeInt >= 10) {
                            showTestInfoDialogByTime()
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Registers the BBT, user-info refresh, silent-notification and manual-data handlers under the
     * same simple name that onDestroy unregisters.
     */
    private fun registerEvent() {
        val simpleName = this::class.java.simpleName
        EventBus.register(simpleName, getUI(), BBTEventBean::class.java) {
            when (it.code) {
                // Code 104 starts a BBT device scan; all other codes are ignored here.
                104 -> {
                    BBTControlProvider.get().scanLeDevice(true)
                }
            }
        }

        EventBus.register(
            simpleName, getUI(),
            RefreshUserInfoEvent::class.java
        ) {
            initUserInfo()
        }

        // Sticky, so a SilentEvent posted before onCreate still triggers one fetch of silent
        // notifications.
        EventBus.registerSticky(simpleName, getUI(), SilentEvent::class.java) {
            messagePresenterImpl?.getSilentNotification()
        }

        // Uploads cached manual data at once when online. Offline, it sets the flag so that the
        // next onLoginInfor retries the upload.
        EventBus.registerSticky(simpleName, getUI(), RefreshManualDataHistoryEvent::class.java) {
            if(it.isUploadCacheData){
                if(NetCheckUtils.isNetworkConnected(this)){
                    manualDataPresenterImpl?.uploadCacheDBData()
                }else{
                    isUploadManualDataCache = true
                }
            }
        }
    }

    /**
     * Runs the upload at most once per set flag, and only when online; an offline call keeps the
     * flag set for a later try.
     */
    private fun uploadManualDataCache(){
        if(isUploadManualDataCache && NetCheckUtils.isNetworkConnected(this)){
            isUploadManualDataCache = false
            manualDataPresenterImpl?.uploadCacheDBData()
        }
    }

    /**
     * If the server's page name is blank or not "MainPage", it asks for "MainPage" to be saved. If
     * it already matches, it records locally that the server is in sync, which stops
     * checkOnboardingPage from asking again. A failed fetch changes nothing.
     */
    override fun onGetOnboardingPageView(isSuccess: Boolean, pageName: String?) {
        if(isSuccess){
            if(pageName.isNullOrBlank() || pageName != "MainPage"){
                onboardingPresenter?.saveOnboardingPageView("MainPage")
            }else{
                MMKV.defaultMMKV().encode("is_onboardingPageName_store_online",true)
            }
        }

    }

    /**
     * A successful save sets the same sync flag that checkOnboardingPage reads; a failure leaves
     * it unset, so the next onCreate retries.
     */
    override fun onSaveOnboardingPageView(isSuccess: Boolean) {
        if(isSuccess){
            MMKV.defaultMMKV().encode("is_onboardingPageName_store_online",true)
        }
    }
}

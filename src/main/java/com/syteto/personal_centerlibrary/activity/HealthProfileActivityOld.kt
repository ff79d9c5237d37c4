/*
 * Shows the user's health profile menu, built from the user record cached in MMKV under
 * "userInfor", and routes each row tap to an edit screen through ARouter paths. The birth control
 * row and the clinic row change their look depending on that record, and are refreshed again on a
 * new intent or a HormalBirthControlEvent. Logging out is a chain: the confirm dialog calls
 * callBack, which asks the presenter to log out, and onLogoutSuccess then wipes local state and
 * restarts the app. The event subscription is keyed by the class's simple name, registered in
 * onCreate and removed in onDestroy.
 */
package com.syteto.personal_centerlibrary.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.webkit.WebStorage
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.klaviyo.analytics.Klaviyo
import com.kustomer.ui.Kustomer
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.SettingControl
import com.syteto.personal_centerlibrary.databinding.ActivityHealthprofileBinding
import com.syteto.personal_centerlibrary.dialog.ISConfirmDialog
import com.syteto.personal_centerlibrary.event.HormalBirthControlEvent
import com.syteto.personal_centerlibrary.presenter.SettingPresenterImpl
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

/**
 * Acts as the presenter's SettingControl.View and as the confirm dialog's callback, so both the
 * logout request and its result pass through this activity.
 */
class HealthProfileActivityOld : MvpActivity<ActivityHealthprofileBinding, SettingControl.View, SettingControl.SettingControlPresenter>(), SettingControl.View, ISConfirmDialog.CallBack {
    override fun createViewBinding(): ActivityHealthprofileBinding = ActivityHealthprofileBinding.inflate(layoutInflater)
    override fun createPresenter(): SettingControl.SettingControlPresenter = SettingPresenterImpl()
    private var isBirthControlOption: Boolean = false
    /**
     * Calls with no argument, so the visibility is worked out again from freshly decoded MMKV data
     * rather than from the record cached in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setBirthControlOptionVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.included.tittle.setText(getString(R.string.my_Health_Profile))
        // Caches the record in a field, because the clinic click listener reads it later. Only
        // this line assigns it, so later changes in storage are not seen by that listener.
        loginInforBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        setBirthControlOptionVisibility(loginInforBeen)
        setClinicOptionVisibility(loginInforBeen)
        setListener()

        // Each HormalBirthControlEvent delivered on UI re-reads storage and updates the birth
        // control row. The registration key must match the one used in onDestroy.
        EventBus.register(this::class.java.simpleName, UI,HormalBirthControlEvent::class.java){
            setBirthControlOptionVisibility()
        }
    }

    // The birth control item is shown only when the goal status is "1" and the conditions contain 7
    private fun setBirthControlOptionVisibility(loginInfo: GLoginInforBeen? = null) {
        // Reset first so a missing record or failed check leaves the row hidden instead of keeping
        // an earlier true. For example, goalStatus "1" with conditions [3, 7] shows the row, while
        // [3] hides it.
        isBirthControlOption = false
        // Falls back to decoding storage when called with no argument, as from onNewIntent and the
        // event handler.
        val info = loginInfo ?: MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (info != null) {
            val goalStatus = info.goalStatus
            val condtions = info.conditions
            if (goalStatus != null && goalStatus == "1" && condtions != null && condtions.contains(7)) {
                isBirthControlOption = true;
            }
        }
        if(isBirthControlOption){
            viewBinding.item6.visibility = View.VISIBLE
        }else{
            viewBinding.item6.visibility = View.GONE
        }
    }

    /**
     * A null record or null clinic leaves status at 0 and falls into the else branch. Status 1
     * enables the row with a red dot, 2 enables it without one, and any other value disables it
     * and greys the text and icon.
     */
    private fun setClinicOptionVisibility(loginInfo: GLoginInforBeen? = null) {
        val info = loginInfo ?: MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        var status = 0;
        if (info != null && info.clinic != null) {
            status = info.clinic!!.status
        }

        when (status) {
            1 -> {//tips
                viewBinding.itemClinic.isEnabled = true
                viewBinding.vReddot.visibility = View.VISIBLE
                viewBinding.tfvClinic.setTextColor(ContextCompat.getColor(this, R.color.text_032824))
                // A null tint list clears any tint, so the icon is drawn in its own colors.
                viewBinding.ivClinic.setImageTintList(null)
            }
            2 -> {//available
                viewBinding.itemClinic.isEnabled = true
                viewBinding.vReddot.visibility = View.GONE
                viewBinding.tfvClinic.setTextColor(ContextCompat.getColor(this, R.color.text_032824))
                viewBinding.ivClinic.setImageTintList(null)
            }
            else -> {//notConnected
                viewBinding.itemClinic.isEnabled = false
                viewBinding.vReddot.visibility = View.GONE
                viewBinding.tfvClinic.setTextColor(ContextCompat.getColor(this, R.color.gray_BDBDBD))
                viewBinding.ivClinic.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_BDBDBD)))
            }
        }
    }

    private fun setListener() {
        viewBinding.included.back.setOnClickListener {
            finish()
        }

        viewBinding.item1.setOnClickListener {
            ARouter.getInstance().build("/personal/EditNameActivity").navigation()
        }
        viewBinding.item2.setOnClickListener {
            ARouter.getInstance().build("/personal/EditBirthdayActivity").navigation()
        }
        // Passes this screen's route as "from" so the conditions editor knows which screen opened
        // it.
        viewBinding.item5.setOnClickListener {
            ARouter.getInstance().build("/personal/EditConditionsActivity")
                .withString("from", "/personal/HealthProfileActivity")
                .navigation()
        }
        viewBinding.item3.setOnClickListener {
            ARouter.getInstance().build("/personal/EditPeriodLenthActivity").navigation()
        }
        viewBinding.item4.setOnClickListener {
            ARouter.getInstance().build("/personal/EditCycleLenthActivity").navigation()
        }
        viewBinding.item6.setOnClickListener {
            ARouter.getInstance().build("/personal/hormonalbirthactivity").withInt("type",-1).navigation()
        }
        // Sends the clinic from the record cached at onCreate. If there was no record or clinic,
        // this is null.
        viewBinding.itemClinic.setOnClickListener{
            ARouter.getInstance().build("/personal/ConnectedClinicActivity")
                .withParcelable("key_data",loginInforBeen?.clinic)
                .navigation()
        }
        viewBinding.logOut.setOnClickListener {
            // When isClickFilter returns false, the tap is ignored and no dialog is opened.
            if (!FastClickUtils.isClickFilter()){
                return@setOnClickListener
            }
            // Confirming in this dialog is expected to reach callBack below, which starts the
            // logout.
            val dialog = ISConfirmDialog.newInstance(getString(R.string.my_Log_Out),getString(R.string.my_you_Log_Out))
            dialog.show(supportFragmentManager,"ISConfirmDialog")
        }

    }

    /**
     * Runs only after the presenter reports success. It clears local keys, cached articles, the
     * device session, web data and third-party user identities. Restarting comes last so nothing
     * still running sees half-cleared state.
     */
    override fun onLogoutSuccess() {
        LogEvent.logEvent2("Mine_Logout_Click")

        val mmkv = MMKV.defaultMMKV()
        if (null != mmkv) {
            mmkv.removeValueForKey("userInfor")
            mmkv.removeValueForKey("app_updateversion")
            mmkv.removeValueForKey("uploadData")
            mmkv.removeValueForKey("homeDay")
            mmkv.removeValueForKey("step5")
            mmkv.removeValueForKey("step6")
            mmkv.removeValueForKey("TOKEN")
            mmkv.removeValueForKey("isShowVideo")
            mmkv.removeValueForKey("hasBBTConnectFirst")
            mmkv.removeValueForKey("key_fsh_remindflag")
            mmkv.removeValueForKey("key_has_show_battery_low_notification")
            // Also removes the entry keyed by the current BLE user id, but only when that id is
            // non-null.
            var token = BleControlProvider.get().getUserId()
            token?.run {
                mmkv.removeValueForKey(token)
            }
            mmkv.removeValueForKey("uploadTime")
            mmkv.removeValueForKey("menopause_survey_page")
        }
        AppConstant.articles = null

        BleControlProvider.get().stopMira()

        // Web cleanup failures are printed and swallowed, so the rest of the logout still runs.
        try {
            val instance = WebStorage.getInstance()
            instance.deleteAllData()
            BaseApplication.webView?.clearCache(true)
            BaseApplication.webView?.clearHistory()
            BaseApplication.webView?.clearFormData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Kustomer.getInstance().logOut()
        Amplitude.getInstance().setUserId(null);
        val firebaseAnalytics= FirebaseAnalytics.getInstance(BaseApplication.getBaseContext());
        firebaseAnalytics.setUserId(null);

        Klaviyo.resetProfile()

        // Finishes every activity on the stack, then restarts the app in a signed-out state.
        ActivityStackManager.finishAllActivity()
        ActivityStackManager.restartApp2()
    }

    /**
     * Account deletion results are not handled on this screen.
     */
    override fun onDeleteAccountResult(isSuccess: Boolean) {}

    /**
     * Invoked from the confirm dialog. The local cleanup happens only when onLogoutSuccess is
     * called back.
     */
    override fun callBack() {
        presenter.logout()
    }

    /**
     * Only onCreate assigns this, and the clinic listener reads it.
     */
    private var loginInforBeen: GLoginInforBeen? = null
    override fun onDestroy() {
        // Uses the same simple-name key as the registration, so the handler stops before the
        // activity is destroyed.
        EventBus.unregister(this::class.java.simpleName)
        super.onDestroy()
    }
}

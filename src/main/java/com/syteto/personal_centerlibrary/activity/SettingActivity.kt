/*
 * Runs the account settings screen. It shows the app version and the stored email, opens the
 * password, email and language screens, and handles logout, account deletion and account removal
 * through confirmation dialogs. mAccountType decides which of these entries are visible. Each
 * confirmed action goes to the presenter. Results come back through onLogoutSuccess and
 * onDeleteAccountResult, which clear stored user keys, web data and device state, then close all
 * activities and restart the app. isCallingDelete allows only one delete request per open dialog,
 * and deleteDialog and mPromptDialog hold the open dialogs so repeated taps replace or reuse them.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.WebStorage

import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import com.klaviyo.analytics.Klaviyo
import com.kustomer.ui.Kustomer
import com.syteto.bbt.BBTControlProvider
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.SettingControl
import com.syteto.personal_centerlibrary.databinding.ActivitySettingBinding
import com.syteto.personal_centerlibrary.dialog.DeleteAccountDialog
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.dialog.ISConfirmDialog
import com.syteto.personal_centerlibrary.presenter.SettingPresenterImpl
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

class SettingActivity : MvpActivity<ActivitySettingBinding, SettingControl.View, SettingControl.SettingControlPresenter>(),
    SettingControl.View, ISConfirmDialog.CallBack, DeleteAccountDialog.CallBack {
    /**
     * Holds the delete dialog currently in use, so callBackDeleteAccountDialog,
     * onDeleteAccountResult and onDestroy can dismiss it.
     */
    var deleteDialog: DeleteAccountDialog? = null
    /**
     * Non-null only while the remove-account prompt exists. The tap handler builds a new prompt
     * only when this is null, and the prompt's listener resets it.
     */
    private var mPromptDialog: Dialog? = null

    override fun createViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SettingControl.SettingControlPresenter {
        return SettingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets which entries are visible before any listener is attached.
        initView()

        viewBinding.included.back.setOnClickListener {
            // Each tap handler on this screen except nothing else runs its action only when
            // FastClickUtils.isClickFilter() returns true.
            if (FastClickUtils.isClickFilter()) {
                finish()
            }
        }

        viewBinding.included.tittle.text = getString(R.string.settings)
        // When the version lookup fails, the empty result leaves only the Ver. prefix.
        viewBinding.appVersion.text = "Ver." + getLocalVersionName(this)


        /// 注销操作
        viewBinding.logOut.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // Accepting this dialog comes back through callBack(), which starts logout in the
                // presenter.
                val dialog = ISConfirmDialog.newInstance(this.getString(R.string.my_Log_Out), this.getString(R.string.my_you_Log_Out))
                dialog.show(supportFragmentManager, "ISConfirmDialog")
            }
        }

        //修改密码
        viewBinding.item3.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                ARouter.getInstance().build("/personal/ChangePassWordActivity").navigation()
            }
        }

        //修改邮箱
        viewBinding.item2.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                ARouter.getInstance().build("/personal/ChangeEmailActivity").navigation()
            }
        }

        //切换语言
        viewBinding.item4.setOnClickListener {
            if(FastClickUtils.isClickFilter()) {
                ARouter.getInstance().build("/personal/EditLanguageActivity").navigation()
            }
        }

        //删除账号
        viewBinding.clDelete.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // A still-visible earlier dialog is dismissed first so that two delete dialogs do
                // not stack.
                if (deleteDialog != null && deleteDialog!!.isVisible) {
                    deleteDialog!!.dismissAllowingStateLoss()
                }
                deleteDialog = null
                // The guard is cleared so that the new dialog's buttons can send a delete request.
                isCallingDelete = false
                // Button taps in this dialog arrive in callBackDeleteAccountDialog.
                deleteDialog = DeleteAccountDialog.newInstance(0)
                deleteDialog?.let {

                    it.show(supportFragmentManager, "DeleteAccountDialog")
                }
                LogEvent.logEvent2("Mine_Account Deletion_Click")
            }
        }

        //移除账号
        viewBinding.itemRemoveAccount.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                LogEvent.logEvent2("Mine_Partner_Remove_Account_Click")
                // While a prompt already exists, a further tap does nothing.
                if (mPromptDialog == null) {
                    mPromptDialog = DialogUtils.promptDialogVertical(
                        this, getString(R.string.partner_dialog_removeaccount_title),
                        getString(R.string.partner_dialog_removeaccount_content),
                        getString(R.string.partner_dialog_removeaccount_btn1),
                        getString(R.string.Cancel)
                    ) {
                        // Every button closes the prompt. Only tv_confirm does anything more: it
                        // asks the presenter to unbind the account.
                        mPromptDialog?.dismiss()
                        when (it.id) {
                            R.id.tv_confirm -> {
                                presenter.unBindAccountByPartner()
                            }

                            R.id.tv_confirm2 -> {
                                // 暂不删除
                            }

                            else -> {
                                // 取消删除
                            }
                        }
                        // Clearing the field lets the next tap build a fresh prompt.
                        mPromptDialog = null
                    }
                }

            }
        }
    }

    private fun initView() {
        // When mAccountType is 1, the email and delete entries are hidden and the remove-account
        // and logout entries are shown. Any other value gives the opposite set.
        if (mAccountType == 1) {
            viewBinding.item2.visibility = View.GONE
            viewBinding.itemRemoveAccount.visibility = View.VISIBLE
            viewBinding.clDelete.visibility = View.GONE
            viewBinding.logOut.visibility = View.VISIBLE
        } else {
            viewBinding.item2.visibility = View.VISIBLE
            viewBinding.itemRemoveAccount.visibility = View.GONE
            viewBinding.clDelete.visibility = View.VISIBLE
            viewBinding.logOut.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the email shown matches what is stored under userInfor after
        // the user returns from the email screen. If nothing is stored, the text is left
        // unchanged.
        val mmkv = MMKV.defaultMMKV()!!
        mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)?.let {
            viewBinding.myEmailTxt.text = it.email
        }
    }


    /**
     * Reads versionName for this package. A missing package or a null versionName returns the
     * initial empty value, so the caller never receives null.
     */
    private fun getLocalVersionName(ctx: Context): String {
        var localVersion: String = ""
        try {
            val packageInfo = ctx.applicationContext
                .packageManager
                .getPackageInfo(ctx.packageName, 0)
            localVersion = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return localVersion
    }

    /**
     * Tears down the signed-in session in this order: stored user and app keys, the article cache,
     * web storage and the shared WebView, device scanning, the support chat session and analytics
     * user IDs. It then restarts the app.
     */
    override fun onLogoutSuccess() {
        LogEvent.logEvent2("Mine_Logout_Click")
        val mmkv = MMKV.defaultMMKV()
        // Keys are removed only when the default MMKV instance exists; the rest of the teardown
        // runs either way.
        if (mmkv != null) {
            mmkv!!.removeValueForKey("userInfor");
            mmkv!!.removeValueForKey("app_updateversion");
            //app 上传过的数据
            mmkv!!.removeValueForKey("uploadData");
            mmkv!!.removeValueForKey("homeDay")
            mmkv!!.removeValueForKey("step5")
            mmkv!!.removeValueForKey("step6")
            mmkv!!.removeValueForKey("TOKEN");

            mmkv.removeValueForKey("isShowVideo")

            mmkv!!.removeValueForKey("hasBBTConnectFirst");//添加体温已连接过
            mmkv!!.removeValueForKey("key_fsh_remindflag");
            mmkv!!.removeValueForKey("key_has_show_battery_low_notification");

            //清除蓝牙配对的记录
            val addr = BleControlProvider.get().getUserId()
            // The Bluetooth pairing record is stored under the value getUserId() returns, so it is
            // removed only when that value is non-null.
            if (addr != null) mmkv!!.removeValueForKey(addr)
            mmkv!!.removeValueForKey("uploadTime");
            mmkv!!.removeValueForKey("menopause_survey_page");
            mmkv!!.removeValueForKey("menopause_testing_Understood");
            mmkv!!.removeValueForKey("onboardingPageName");

        }
        AppConstant.articles = null
        // Failures in web cleanup are printed and skipped, so logout still completes.
        try {
            WebStorage.getInstance().deleteAllData();
            BaseApplication.webView?.clearCache(true)
            BaseApplication.webView?.clearHistory()
            BaseApplication.webView?.clearFormData()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The device connection is stopped only when mAccountType is not 1.
        if (mAccountType != 1) {
            //退出登录情况下 断开设备连接
            BleControlProvider.get().stopMira()
        }

        // Any exception from stopping the scan is ignored, so the remaining logout steps still
        // run.
        try {
            BBTControlProvider.get().scanLeDevice(false)
        } catch (e: java.lang.Exception) {
        }
        /** Kustomer 退出登入 */
        Kustomer.getInstance().logOut();

        Amplitude.getInstance().setUserId(null)
        //退出登录，userId清空
        FirebaseAnalytics.getInstance(BaseApplication.getBaseContext()).setUserId(null)
        //klaviyo
        Klaviyo.resetProfile()
        // Screens from the old session are finished before the app is restarted.
        ActivityStackManager.finishAllActivity()
        ActivityStackManager.restartApp2()
    }

    /**
     * Stops callBackDeleteAccountDialog from sending a second delete request before
     * onDeleteAccountResult arrives.
     */
    private var isCallingDelete = false
    /**
     * The dialog is dismissed on either outcome. Only success clears storage, web data and the
     * device connection and restarts the app.
     */
    override fun onDeleteAccountResult(isSuccess: Boolean) {
        LogEvent.logEvent2("Mine Delete Account Result", mapOf("Property" to "isSuccess=" + isSuccess))
        deleteDialog?.dismissAllowingStateLoss()
        if (isSuccess) {
            //断开设备连接
            BleControlProvider.get().stopMira()
            try {
                WebStorage.getInstance().deleteAllData();
                BaseApplication.webView?.clearCache(true)
                BaseApplication.webView?.clearHistory()
                BaseApplication.webView?.clearFormData()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val mmkv = MMKV.defaultMMKV()
            if (mmkv != null) {
                mmkv.removeValueForKey("userInfor")
                //app 上传过的数据
                mmkv.removeValueForKey("uploadData")
                mmkv.removeValueForKey("homeDay")
                mmkv.removeValueForKey("step5")
                mmkv.removeValueForKey("step6")
                mmkv.removeValueForKey("TOKEN")
                mmkv.removeValueForKey("isShowVideo");
                mmkv.removeValueForKey("hasBBTConnectFirst");//添加体温已连接过
                //清除蓝牙配对的记录
                val addr = BleControlProvider.get().getUserId()
                addr?.let { mmkv.removeValueForKey(it) };
                mmkv.removeValueForKey("uploadTime");
                mmkv.removeValueForKey("menopause_survey_page");
                mmkv.removeValueForKey("menopause_testing_Understood");
                mmkv.removeValueForKey("onboardingPageName");
            }
            AppConstant.articles = null
            ActivityStackManager.finishAllActivity()
            ActivityStackManager.restartApp2();
        }
        // Reset on both outcomes, so a later delete request is allowed after a failure.
        isCallingDelete = false
    }

    /**
     * Called when the logout confirmation is accepted.
     */
    override fun callBack() {
        presenter.logout()
    }

    override fun callBackDeleteAccountDialog(action: Int) {
        // Action 14 requests deleteAccount(1) and action 13 requests deleteAccount(0), each only
        // when no request is pending. Any other action just closes the dialog.
        when (action) {
            14 -> {
                if (!isCallingDelete) {
                    isCallingDelete = true
                    presenter.deleteAccount(1)
                }
            }
            13 -> {
                if (!isCallingDelete) {
                    isCallingDelete = true
                    presenter.deleteAccount(0)
                }
            }
            else -> {
                deleteDialog?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss does not throw the exception a plain dismiss can throw once
        // state has been saved, which may already have happened by destroy time.
        deleteDialog?.dismissAllowingStateLoss()
        deleteDialog = null
        super.onDestroy()
    }
}

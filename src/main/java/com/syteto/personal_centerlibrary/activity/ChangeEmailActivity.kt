/*
 * Runs a screen that changes the account's email address, or a partner's email when the launching
 * intent asks for it. The old address comes from the user info cached in MMKV and cannot be
 * edited. Edits in the new and confirm fields call changeButton, which enables sending only for
 * valid, matching and changed input. A click sends a change, resend or partner request through the
 * presenter and sets requestLocked, which keeps the button disabled until a result callback clears
 * the lock. After a successful change, a 31-second countdown runs while a one-thread scheduler
 * polls change_Email_Status every 2 seconds, and the status codes decide where navigation goes.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.ChangeEmailControl
import com.syteto.personal_centerlibrary.databinding.ActivityChangeEmailBinding
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.presenter.ChangeEmailPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RChangeEmail
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.personal_centerlibrary.util.SpfsUtils
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.EmailView
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ChangeEmailActivity :  MvpActivity<ActivityChangeEmailBinding, ChangeEmailControl.View, ChangeEmailControl.ChangeEmailControlPresenter>(),
    ChangeEmailControl.View, EmailView.CallBack {
    companion object {
        /**
         * Intent extra key for the mode; the value KEY_FROM_PARTNER selects partner mode, and any
         * other value, including a missing extra (read as 0), selects own-account mode.
         */
        const val KEY_FROM = "from"
        const val KEY_FROM_PARTNER = 1
    }

    private var from = 0

    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts successful change requests in own-account mode; at 0 a click calls changePassWord,
     * and from 1 onward it calls resend_Email.
     */
    private var hitCount = 0
    /**
     * Set on every click and cleared by the countdown's end, the status codes, an error or partner
     * success; while it is true, changeButton keeps the button disabled whatever the input.
     */
    private var requestLocked = false
    /**
     * Single-thread scheduler for status polling; onDestroy shuts it down, so it serves only this
     * instance.
     */
    private val timerTask: ScheduledThreadPoolExecutor =
        ExcutorPoolThreadUtils.newScheduledThreadPool(1)
              /**
               * The three fields are the inner ed_account views of the EmailView widgets, looked
               * up in onCreate.
               */
              private var oldPassWordTxt: EditText? = null//旧邮箱
    private var newPassWordTxt: EditText? = null//新邮箱
    private var conformPassWordTxt: EditText? = null//确认邮箱
    /**
     * Kept in a field so the dialog's own Contact Us listener can dismiss it.
     */
    private var dialog: Dialog? = null
    /**
     * The null check below relies on this field so that a repeated success does not stack a second
     * dialog.
     */
    private var mPromptDialog: Dialog? = null

    override fun createViewBinding() = ActivityChangeEmailBinding.inflate(layoutInflater)
    override fun createPresenter() = ChangeEmailPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent.getIntExtra(KEY_FROM, 0)

        viewBinding.oldPassWord.callBack = this
        viewBinding.newPassWord.callBack = this
        viewBinding.conformPassWord.callBack = this
        // Starts disabled; only changeButton, the countdown's end and the result callbacks enable
        // it.
        viewBinding.tvConfirm.isEnabled = false

        oldPassWordTxt = viewBinding.oldPassWord.findViewById(R.id.ed_account)
        newPassWordTxt = viewBinding.newPassWord.findViewById(R.id.ed_account)
        conformPassWordTxt = viewBinding.conformPassWord.findViewById(R.id.ed_account)

        // The !! throws if defaultMMKV returns null; a missing cached user leaves the old-email
        // field empty.
        val userInfor: GLoginInforBeen? = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)

        if (userInfor != null) {
            if (from == KEY_FROM_PARTNER) {
                userInfor.partner?.partnerEmail?.let {
                    oldPassWordTxt?.setText(it)
                }
            } else {
                userInfor.email?.let {
                    oldPassWordTxt?.setText(it)
                }
            }
        }
        newPassWordTxt?.requestFocus()
        //旧邮箱不让修改
        oldPassWordTxt?.isEnabled = false
        oldPassWordTxt?.setTextColor(resources.getColor(R.color.black1))
        //发送按钮点击事件
        viewBinding.tvConfirm.setOnClickListener {
            // A click that isClickFilter rejects is dropped before any request or lock.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            val body = RChangeEmail()
            body.setOldEmail(oldPassWordTxt?.text.toString().trim())
            // The new email is read from the confirm field, which changeButton has required to
            // equal the new field.
            body.setNewEmail(conformPassWordTxt?.text.toString().trim())
            if (from == KEY_FROM_PARTNER ) {//修改partner邮箱
                presenter.changeEmailPartner(body)
            } else {
                if (hitCount < 1) {  //首次请求修改邮箱
                    presenter.changePassWord(body)
                } else {//重新发送邮件
                    presenter.resend_Email(body)
                }
            }
            requestLocked = true
            viewBinding.tvConfirm.isEnabled = false
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
            LogEvent.logEvent2("changeEmail", mapOf(
                "content" to "Modify email"
            ))
        }

        viewBinding.included.tittle.text = getString(R.string.my_Change_Email)
        viewBinding.included.back.setOnClickListener { finish() }

    }


    //根据输入内容更新按钮和输入框状态
    override fun changeButton() {
        viewBinding.tvConfirm.isEnabled = !requestLocked &&
            (viewBinding.oldPassWord.isEmail(oldPassWordTxt?.text.toString().trim())
                    && viewBinding.oldPassWord.isEmail(newPassWordTxt?.text.toString().trim())
                    && viewBinding.oldPassWord.isEmail(conformPassWordTxt?.text.toString().trim()))
                    && (newPassWordTxt?.text.toString()
                .trim() == conformPassWordTxt?.text.toString().trim()) && (newPassWordTxt?.text.toString()
                .trim() != oldPassWordTxt?.text.toString().trim())

        if (viewBinding.tvConfirm.isEnabled) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
        } else {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        }

        // Flags the new field when it repeats the old address.
        if (oldPassWordTxt?.text.toString().trim() == newPassWordTxt?.text.toString().trim()) {
            viewBinding.newPassWord.changeState(0, getString(R.string.my_Email_Same))
        } else {
            viewBinding.newPassWord.changeState(1)
        }

        if (newPassWordTxt?.text.toString().trim() != conformPassWordTxt?.text.toString().trim()) {
            // A mismatch marks the confirm field only after something has been typed in it.
            if (!TextUtils.isEmpty(conformPassWordTxt?.text)) {
                viewBinding.conformPassWord.changeState(0)
            }
        } else {
            viewBinding.newPassWord.changeState(1)
        }
    }

    override fun onChangeEmailSuccess() {
        // Makes the next click in own-account mode a resend.
        hitCount++
        countDownTimer?.cancel()
        // With 31000 ms and 1000 ms ticks, the first tick shows about 30s and the last shows 1s
        // before onFinish restores the send label and unlocks.
        countDownTimer = object : CountDownTimer((31000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvConfirm.text =
                    (millisUntilFinished / 1000).toString() + "s  " + getText(R.string.Re_send)
            }

            override fun onFinish() {
                requestLocked = false
                viewBinding.tvConfirm.text = getText(R.string.send_Request)
                viewBinding.tvConfirm.isEnabled = true
                viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
            }
        }
        viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        countDownTimer?.start()
        // Removes tasks waiting in the executor's queue, such as a poll scheduled by an earlier
        // success, before a new one is scheduled.
        timerTask.queue.clear()
        //打开邮箱
        Utils.openEmail(this, conformPassWordTxt?.text.toString())
        //开启定时请求
        timerTask.scheduleAtFixedRate({
            val email = RChangeEmail()
            email.setOldEmail(oldPassWordTxt?.text.toString())
            email.setNewEmail(conformPassWordTxt?.text.toString())
            presenter.change_Email_Status(email)
        }, 2000, 2000,
            TimeUnit.MILLISECONDS)
        //修改为不可用状态，不可一直点击
        viewBinding.tvConfirm.isEnabled = false
    }

    override fun onchange_Email_Status(data: ResultData<String>) {
        // Codes not listed leave the timer and polling running.
        when (data.code) {
            // Codes 0 and 5 open the status screen with type 1, store the confirmed address in the
            // cached user info and in SharedPreferences under "Email", then close this screen.
            0, 5 -> {
                requestLocked = false
                // The button is reset only when a countdown exists, which follows from a prior
                // success.
                countDownTimer?.let {
                    it.cancel()
                    viewBinding.tvConfirm.text = getText(R.string.send_Request)
                    viewBinding.tvConfirm.isEnabled = true
                    viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
                }
                ARouter.getInstance().build("/login/ForgetPassWordStatusActivity")
                    .withInt("status", data.code)
                    .withInt("type", 1).navigation()
                //保存用户信息
                val userInfor: GLoginInforBeen? = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                userInfor?.let {
                    it.email = conformPassWordTxt?.text.toString()
                    SpfsUtils.write(this, "Email", it.email)
                }
                MMKV.defaultMMKV()!!.encode("userInfor", userInfor)

                finish()
            }
            // Code 11 opens the status screen without a type, clears the poll queue and stays on
            // this screen.
            11 -> {
                requestLocked = false
                countDownTimer?.let {
                    it.cancel()
                    viewBinding.tvConfirm.text = getText(R.string.send_Request)
                    viewBinding.tvConfirm.isEnabled = true
                    viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
                }
                ARouter.getInstance().build("/login/ForgetPassWordStatusActivity")
                    .withInt("status", data.code)
                    .navigation()
                timerTask.queue.clear()
            }
            // Code 500 is handled the same way as 11.
            500 -> {
                requestLocked = false
                countDownTimer?.let {
                    it.cancel()
                    viewBinding.tvConfirm.text = getText(R.string.send_Request)
                    viewBinding.tvConfirm.isEnabled = true
                    viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
                }
                ARouter.getInstance()
                    .build("/login/ForgetPassWordStatusActivity")
                    .withInt("status", data.code)
                    .navigation()
                timerTask.queue.clear()
            }
        }
    }


    /**
     * Any failure unlocks the button so the user can retry at once.
     */
    override fun onChangeError(errCode: Int?, errMsg: String) {
        requestLocked = false
        viewBinding.tvConfirm.isEnabled = true
        viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
        // Error code 8 shows a dialog whose Contact Us action opens customer support, and a blank
        // message falls back to register_error; other codes only show a toast.
        if (8 == errCode) {
            dialog =
                DialogUtils.promptDialog2(this,
                    content = errMsg.ifBlank {
                        getString(R.string.register_error)
                    }, negativeContent = getString(R.string.ContactUs), negativeListener = {
                        dialog?.dismiss()
                        dialog = null
                        CustomerSupportManager.openConversation(this)
                    })
        } else {
            ToastUtils.show(errMsg)
        }
    }

    /**
     * Partner mode uses no countdown, hitCount or polling; the dialog's OK button routes to the
     * main screen.
     */
    override fun onChangeEmailPartnerSuccess() {
        if (mPromptDialog == null) {
            mPromptDialog = DialogUtils.promptDialogVertical(this,
                title = getString(R.string.partner_dialog_invite_title),
                content = getString(R.string.partner_dialog_invite_content),
                positiveContent = getString(R.string.my_Ok),
                positiveListener = {
                    mPromptDialog?.dismiss()
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    mPromptDialog = null
                })
        }
        requestLocked = false
        viewBinding.tvConfirm.isEnabled = true
    }

    override fun onDestroy() {
        // Clears pending polls and shuts the scheduler down, and cancels the countdown so its
        // callbacks stop touching views after destruction.
        timerTask.queue?.clear()
        timerTask.shutdown()
        countDownTimer?.cancel()
        super.onDestroy()
    }
}

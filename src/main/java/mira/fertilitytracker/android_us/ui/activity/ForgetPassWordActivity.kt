/*
 * Runs the forgot-password request: it sends a verification email, then polls the server until the
 * link's outcome is known. The email field's callback enables the send button only for a valid
 * address. A tap calls the presenter, and the presenter answers through onMailbox_Verification. On
 * success that method starts a 31-second resend countdown, opens the mail app and schedules a
 * status poll every 2 seconds on a one-thread executor. Each result of getEmailStatus arrives in
 * onEmailStatus, which resets the button, opens the status screen and stops the polling. The
 * executor and timer are released in onDestroy.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.view.MiraEditView

import java.util.concurrent.TimeUnit

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ForgetPassWordControl
import mira.fertilitytracker.android_us.databinding.ForgetpasswordActivityBinding
import mira.fertilitytracker.android_us.presenter.ForgetPassWordPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.GEmailVerificationBean

@Route(path = "/login/ForgetPassWordActivity")
class ForgetPassWordActivity : MvpActivity<ForgetpasswordActivityBinding, ForgetPassWordControl.View, ForgetPassWordControl.ForgetPassWordPresenter>(),
    ForgetPassWordControl.View,MiraEditView.CallBack  {

    /**
     * Single-thread scheduler that runs the repeating email-status poll; its queue is emptied
     * whenever polling should stop or restart.
     */
    private val timerTask = ExcutorPoolThreadUtils.newScheduledThreadPool(1)
    /**
     * Counts send taps, so only the first tap uses the initial verification call and later taps
     * use the resend call.
     */
    private var hitCount = 0
    private var accountType = 0
    private var countDownTimer: CountDownTimer? = null
    private lateinit var  mDialog: Dialog

    override fun createViewBinding(): ForgetpasswordActivityBinding {
       return ForgetpasswordActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ForgetPassWordControl.ForgetPassWordPresenter {
        return ForgetPassWordPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Defaults to 0 when the extra is absent; the value is passed unchanged to every presenter
        // call.
        accountType = intent?.getIntExtra("account_type", 0) ?: 0
        viewBinding.scene1.emailView.callBack = this
        viewBinding.back.setOnClickListener(View.OnClickListener {
            finish()
        })
        //确认发送
        viewBinding.scene1.sendRequest.isEnabled = false
        viewBinding.scene1.sendRequest.setOnClickListener {
            // Taps rejected by the fast-click filter are ignored and do not count toward hitCount.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            if (hitCount > 0) {
                //重发
                presenter.getMailBoxRend(viewBinding.scene1.emailView.text, accountType)
            } else {
                presenter.getMailbox_Verification(viewBinding.scene1.emailView.text, accountType)
            }
            // Disabled right away to block double sends; onMailbox_Verification, the failure
            // dialog or onEmailError enables it again.
            viewBinding.scene1.sendRequest.isEnabled = false
            hitCount++
            LogEvent.logEvent2("forgetPassword", mapOf("content" to "forget the password"))
        }
    }

    override fun onMailbox_Verification(data: GEmailVerificationBean?) {
        if (data?.isEmailFlag == true) {
            countDownTimer?.cancel()
            // The timer counts 31000 ms in 1000 ms ticks. With 30400 ms left the button reads
            // "30s" plus the resend text, and onFinish restores the send label and enables the
            // button.
            countDownTimer = object : CountDownTimer(31000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewBinding.scene1.sendRequest.text = "${millisUntilFinished/1000}s  ${getText(R.string.Re_send)}"
                }
                override fun onFinish() {
                    viewBinding.scene1.sendRequest.text = getText(R.string.send_Request)
                    viewBinding.scene1.sendRequest.isEnabled = true
                }
            }
            countDownTimer?.start()

            viewBinding.scene1.sendRequest.isEnabled = false
            Utils.openEmail(this@ForgetPassWordActivity, viewBinding.scene1.emailView.text)
                // Emptying the queue first drops polling scheduled by an earlier send, so only the
                // new task keeps polling. Polling starts 2000 ms after this call and repeats every
                // 2000 ms.
                timerTask.queue.clear()
                timerTask.scheduleAtFixedRate({
                    presenter.getEmailStatus(viewBinding.scene1.emailView.text, accountType)
                }, 2000, 2000, TimeUnit.MILLISECONDS)

        } else {
            // The click handler reads mDialog only when a button is tapped, so it works because
            // mDialog is assigned right after the dialog is built. Resend repeats the first
            // verification call, while the contact button only closes the dialog and re-enables
            // sending.
            val dialog = DialogUtils.sendFailureDialog(this) { v ->
                if (v.id == com.syteto.personal_centerlibrary.R.id.tv_resend) {
                    mDialog.dismiss()
                    presenter.getMailbox_Verification(viewBinding.scene1.emailView.text, accountType)
                } else if (v.id == com.syteto.personal_centerlibrary.R.id.tv_contact) {
                    mDialog.dismiss()
                    viewBinding.scene1.sendRequest.isEnabled = true
                }
            }
            mDialog = dialog
        }
    }

    override fun onEmailStatus(data: ResultData<String>) {
            when (data.code) {
                // Codes 0 and 5 are the outcomes forwarded with success_Type 1. The button is
                // reset only when a countdown exists.
                0, 5 -> {
                    countDownTimer?.let {
                        it.cancel()
                        viewBinding.scene1.sendRequest.text = getText(R.string.send_Request)
                        viewBinding.scene1.sendRequest.isEnabled = true
                    }
                    ARouter.getInstance().build("/login/ForgetPassWordStatusActivity").withInt("status", data.code)
                        .withInt("success_Type", 1).navigation()
                    // Finishing leads to onDestroy, which shuts down the executor and ends
                    // polling.
                    finish()
                }
                // Codes 500 and 11 open the status screen without success_Type and keep this
                // screen open. Clearing the queue stops further polls, so the user can send again.
                500 -> {
                    countDownTimer?.let {
                        it.cancel()
                        viewBinding.scene1.sendRequest.text = getText(R.string.send_Request)
                        viewBinding.scene1.sendRequest.isEnabled = true
                    }
                    ARouter.getInstance()
                        .build("/login/ForgetPassWordStatusActivity")
                        .withInt("status", data.code)
                        .navigation()
                    timerTask.queue.clear()
                }
                11 -> {
                    countDownTimer?.let {
                        it.cancel()
                        viewBinding.scene1.sendRequest.text = getText(R.string.send_Request)
                        viewBinding.scene1.sendRequest.isEnabled = true
                    }
                    ARouter.getInstance().build("/login/ForgetPassWordStatusActivity").withInt("status", data.code)
                        .navigation()
                    timerTask.queue.clear()
                }
            }
    }

    /**
     * Re-enables sending after a failed request so the user can retry.
     */
    override fun onEmailError() {
        viewBinding.scene1.sendRequest.isEnabled = true
    }

    override fun changeButton() {
        // Called by the email view's callback on text changes; the button follows whether the
        // current text is a valid email.
        viewBinding.scene1.sendRequest.isEnabled = Utils.isEmail(viewBinding.scene1.emailView.text)
    }

    override fun onDestroy() {
        // Pending polls are dropped and the executor shut down before super.onDestroy, so no poll
        // runs against a destroyed screen.
        timerTask.queue?.clear()
        timerTask.shutdown()
        countDownTimer?.cancel()
        super.onDestroy()
    }
}

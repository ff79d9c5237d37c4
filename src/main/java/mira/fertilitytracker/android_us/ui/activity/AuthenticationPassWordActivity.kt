/*
 * Waits for a new account's email to be verified. On open, it disables the resend button for a
 * 31-second countdown and asks the presenter for the registration status every two seconds. The
 * presenter answers through the View callbacks: a resend result either restarts the countdown or
 * shows a failure dialog, and a status code either opens the status screen or leaves polling
 * running. The countdown timer and the single-thread scheduler are shared by these callbacks and
 * are released in onDestroy.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.syteto.personal_centerlibrary.util.Utils
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ForgetPassWordControl
import mira.fertilitytracker.android_us.databinding.ActivityAuthenticationPasswordBinding
import mira.fertilitytracker.android_us.presenter.ForgetPassWordPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.GEmailVerificationBean
import mira.fertilitytracker.android_us.requestbean.RRigisterBean
import org.json.JSONObject

class AuthenticationPassWordActivity : MvpActivity<ActivityAuthenticationPasswordBinding, ForgetPassWordControl.View, ForgetPassWordControl.ForgetPassWordPresenter>(),
    ForgetPassWordControl.View {
    /**
     * Replaced on each startTime call, and the old timer is cancelled first, so only one countdown
     * updates the button.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned when the failure dialog is built, which happens before its click handler can run.
     */
    private lateinit var mDialog: Dialog
    /**
     * One worker thread, so status polls run one after another, off the main thread.
     */
    private val timerTask: ScheduledThreadPoolExecutor = ExcutorPoolThreadUtils.newScheduledThreadPool(1)
    /**
     * Read from the "register" extra; when it is absent, resend and polling do nothing.
     */
    private var rRigisterBean:RRigisterBean? = null

    override fun createViewBinding(): ActivityAuthenticationPasswordBinding = ActivityAuthenticationPasswordBinding.inflate(layoutInflater)

    override fun createPresenter(): ForgetPassWordControl.ForgetPassWordPresenter = ForgetPassWordPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rRigisterBean = intent.getParcelableExtra("register")
        startTime()
        viewBinding.sendEmail.setOnClickListener {
            // Taps that the click filter rejects as too quick are ignored.
            if (!FastClickUtils.isClickFilter())return@setOnClickListener
            rRigisterBean?.let {
                val params = JSONObject()
                params.put("email",it.email)
                params.put("password",it.password)
                presenter.register_Resend(params.toString())
                // The button stays disabled until a successful resend restarts the countdown, or
                // the dialog's contact option or onEmailError re-enables it.
                viewBinding.sendEmail.isEnabled = false
            }

        }
        viewBinding.sendRequest.setOnClickListener {
            Utils.openEmail(this,"")
        }
    }

    private fun startTime(){
        viewBinding.sendEmail.isEnabled = false
        countDownTimer?.cancel()
        // Integer division turns the time left into whole seconds, so 15400 ms shows as "15s"
        // before the resend text.
        countDownTimer = object : CountDownTimer(31000,1000){
            override fun onFinish() {
                viewBinding.sendEmail.text = getText(R.string.send_Request)
                viewBinding.sendEmail.isEnabled = true
            }
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.sendEmail.text = "${millisUntilFinished/1000}s  ${getText(R.string.Re_send)}"
            }

        }.start()
        // Drops tasks waiting in the scheduler queue before the new two-second poll is scheduled,
        // so a restart does not queue a second poll beside the first.
        timerTask.queue.clear()
        // Poll the registration status every two seconds
        timerTask.scheduleAtFixedRate({
            rRigisterBean?.let { presenter.getRegisterStatus(it.email) }
        }, 2000, 2000, TimeUnit.MILLISECONDS)
    }

    override fun onMailbox_Verification(data: GEmailVerificationBean?) {
        if(data?.isEmailFlag == true){// 表示成功
            startTime()
        }else{
            mDialog = DialogUtils.sendFailureDialog(this){
                if(it.id == com.syteto.personal_centerlibrary.R.id.tv_resend){
                    mDialog.dismiss()
                    rRigisterBean?.let { presenter.getRegisterStatus(it.email) }
                }else if(it.id == com.syteto.personal_centerlibrary.R.id.tv_contact){
                    mDialog.dismiss()
                    viewBinding.sendEmail.isEnabled = true
                }
            }
        }
    }

    override fun onEmailStatus(data: ResultData<String>) {
        when (data.code) {
            // Codes 0 and 5 open the status screen with success_Type 2 and then close this
            // activity, and onDestroy ends the polling.
            0,5 -> {
                countDownTimer?.let {
                    it.cancel()
                    viewBinding.sendEmail.text = getText(R.string.send_Request)
                    viewBinding.sendEmail.isEnabled = true
                }
                ARouter.getInstance().build("/login/ForgetPassWordStatusActivity").withInt("status", data.code).withInt("success_Type",2).navigation()
                finish()
            }
            // Code 11 opens the status screen but keeps this activity and clears the waiting poll
            // tasks, and code 500 does the same. Any other code changes nothing, so polling goes
            // on.
            11 -> {
                countDownTimer?.let {
                    it.cancel()
                    viewBinding.sendEmail.text = getText(R.string.send_Request)
                    viewBinding.sendEmail.isEnabled = true
                }
                ARouter.getInstance().build("/login/ForgetPassWordStatusActivity")
                    .withInt("status", data.code).navigation()
                timerTask.queue.clear()
            }
            500 -> {
                countDownTimer?.let {
                    it.cancel()
                    viewBinding.sendEmail.text = getText(R.string.send_Request)
                    viewBinding.sendEmail.isEnabled = true
                }
                ARouter.getInstance().build("/login/ForgetPassWordStatusActivity")
                    .withInt("status", data.code).navigation()
                timerTask.queue.clear()
            }
        }
    }

    /**
     * Re-enables resend after a failed request so the user can retry.
     */
    override fun onEmailError() {
        viewBinding.sendEmail.isEnabled = true
    }

    override fun onDestroy() {
        // Stops the countdown and shuts the scheduler down before super.onDestroy, so no further
        // polls are started for this screen.
        countDownTimer?.cancel()
        timerTask.queue?.clear()
        timerTask.shutdown()
        super.onDestroy()
    }
}

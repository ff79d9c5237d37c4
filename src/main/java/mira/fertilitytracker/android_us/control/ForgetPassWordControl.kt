/*
 * Declares the password-recovery contract: a View that receives an email status result, a nullable
 * verification bean and an error signal, and a presenter whose requests all start with the mailbox
 * string. Every View method is abstract, so any implementer must handle all three.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.GEmailVerificationBean

class ForgetPassWordControl {

    interface View : BaseView {
        fun onEmailStatus(mailBox: ResultData<String>)
        fun onMailbox_Verification(emailVerificationBean: GEmailVerificationBean?)
        fun onEmailError()
    }

    abstract class ForgetPassWordPresenter : KotlinPresenter<View>() {
        /**
         * Three requests also take an Int: two call it an account type and one calls it type. The
         * other two take only the mailbox.
         */
        abstract fun getEmailStatus(mail_box: String, mAccountType: Int)
        abstract fun getRegisterStatus(mail_box: String)
        abstract fun getMailbox_Verification(mail_box: String, mAccountType: Int)
        abstract fun register_Resend(mail_box: String)
        abstract fun getMailBoxRend(mail_box: String,type:Int)
    }
}

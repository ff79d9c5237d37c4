/*
 * Declares the contract for a registration screen. The presenter registers a user or a partner,
 * loads partner login info and calls logInKustomer. The view receives the matching result, an
 * error message, or a request to go to login.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.uilib.bean.GLoginInforBeen
import mira.fertilitytracker.android_us.reciverbean.GEmailVerificationBean
import mira.fertilitytracker.android_us.requestbean.RRigisterBean

class RegisterControl {

    abstract class RegisterPresenter : KotlinPresenter<View>() {
        /*
        * @用户注册
        */
        abstract fun register(request: RRigisterBean)

        abstract fun getUserInfoPartner()
        abstract fun logInKustomer(customerEmail: String?, customerFirstName: String?)
        /**
         * Takes the same RRigisterBean as register, but its outcome arrives as a token through
         * onRegisterPartner rather than through onRegister.
         */
        abstract fun registerPartner(request: RRigisterBean)
    }

    interface View : BaseView {
        fun onRegister(data: GEmailVerificationBean)//用户注册结果

        /**
         * The login info may be null.
         */
        fun onLoginInforPartner(loginInforPartner: GLoginInforBeen?)

        /**
         * The failure arrives as a plain message string.
         */
        fun onRegisterError(messge: String)

        fun goLogin()

        fun onRegisterPartner(token: String)
    }
}

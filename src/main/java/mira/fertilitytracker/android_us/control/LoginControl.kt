/*
 * Declares the login contract: a View whose callbacks all have empty default bodies, and a
 * presenter typed to that View with login, user-info, survey-page and flag requests. A View
 * implementer overrides only the callbacks it needs; the others do nothing.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.uilib.bean.GLoginInforBeen
import mira.fertilitytracker.android_us.requestbean.RLoginBeen

class LoginControl {

    interface View : BaseView {
        fun onLoginSucess(token: String) {}
        fun onResetPwd(email: String) {}
        fun onLoginVerify(bean: RLoginBeen) {}
        fun onLoginInfor(token: GLoginInforBeen){}
        fun onLoginInforPartner(token: GLoginInforBeen){}
        fun onPartnerRegister(message: String?){}
        fun onMenopauseSurveyPageCode(pageCode: Int?){}
        /**
         * The Pair argument is nullable, so implementers must handle a missing value.
         */
        fun onMenopauseSurveyPageCodeOrOnboardingPage(type: Int, data: Pair<Int, String>?) {}
    }

    abstract class LoginPresenter : KotlinPresenter<View>() {
        abstract fun login(request: RLoginBeen)
        abstract fun getUserInfo()
        abstract fun getMenopauseSurveyPageCode()
        abstract fun getMenopauseSurveyPageCodeOrOnboardingPage(type: Int)
        abstract fun loginPartner(request: RLoginBeen)
        abstract fun getUserInfoPartner()
        abstract fun loginVerify(request: RLoginBeen)
        abstract fun saveRemindFlag(remindFlag: Int)
        /**
         * All three parameters are nullable. isReLogin defaults to true, and Kotlin overrides
         * inherit that default rather than redeclare it, so callers who omit it always pass true.
         */
        abstract fun logInKustomer(email:String?,pwd:String?,isReLogin:Boolean? = true)
    }
}

/*
 * Runs the login flows for email, partner and verified logins, plus follow-up requests whose
 * results go to the attached view. Each login shows a progress dialog and, on success, stores an
 * account type in MMKV, notifies the view and chains a user-info fetch. That fetch's last callback
 * is what closes the dialog. On failure the dialog is closed, and the server result code picks a
 * reset-password, verification or partner-registration screen; any other code shows the message as
 * a toast. The view may be null, so every callback calls it null-safely.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.toast.ToastUtils
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.control.LoginControl
import mira.fertilitytracker.android_us.requestbean.RLoginBeen

class LoginPresenterImpl(): LoginControl.LoginPresenter() {

    override fun login(bean: RLoginBeen) {
        view?.showProgressDialog()
        launchRequestResultCode(LoginRequest(bean),
            {
                it?.run {
                    // Value 0 here and in loginVerify, versus 1 in loginPartner, records which
                    // login path produced the session under the account_type key.
                    MMKV.defaultMMKV().encode("account_type",0)
                    view?.onLoginSucess(it)
                    // The dialog stays open across this call and is closed only by getUserInfo's
                    // final callback.
                    getUserInfo()
                }
            },
            { code, msg ->
                view?.disProgressDialog()
                when(code){
                    // Code 16 opens password reset for the email the user typed.
                    16->{//重置密码
                        view?.onResetPwd(bean.email)
                    }
                    // Code 21 hands the whole request bean to the view, so loginVerify can later
                    // be called with the same credentials.
                    21->view?.onLoginVerify(bean)
                    else -> {
                        ToastUtils.show(msg)
                    }
                }
            }
            ,LoginEmptyHandler()
        )
    }

    override fun getUserInfo() {
        launchRequest({ getUserInfoFetch() },
            {
                // A null user info skips the view callback, but the final callback still closes
                // the dialog.
                if(it!=null) view?.onLoginInfor(it)
            },{ getUserInfoErrorLogger(it) },
            {
                view?.disProgressDialog()
            }
        )
    }


    fun accessLog() {
        launchRequest({ accessLogRequest() },
            { onAccessLogResult(it) }, { onAccessLogFailure(it) }, { onAccessLogComplete() }
        )
    }

    fun getEndpoint(url: String) {
        launchRequest({ endpointRequest(url) },
            { onEndpointSuccess(it) }, { onEndpointError(it) }, { onEndpointComplete() }
        )
    }

    override fun loginPartner(bean: RLoginBeen) {
        view?.showProgressDialog()
        launchRequestResultCode(LoginPartnerRequest(bean),
            {
                it?.run {
                    MMKV.defaultMMKV().encode("account_type",1)
                    view?.onLoginSucess(it)
                    getUserInfoPartner()
                }
            },
            { code, msg ->
                view?.disProgressDialog()
                when(code){
                    // Code 15 passes the server message to the partner registration screen.
                    15-> view?.onPartnerRegister(msg)//注册
                    16-> view?.onResetPwd(bean.email)//重置密码
                    else -> {
                        ToastUtils.show(msg)
                    }

                }
            }
            ,LoginPartnerEmptyHandler()
        )
    }

    override fun getUserInfoPartner() {
        launchRequest({ getUserInfoPartnerFetch() },
            {
                if(it!=null) view?.onLoginInforPartner(it)
            },{ getUserInfoPartnerErrorLogger(it) },
            {
                view?.disProgressDialog()
            }
        )
    }

    /**
     * No progress dialog is shown here; isDelay, email and username are forwarded unchanged to the
     * task.
     */
    override fun logInKustomer(email: String?, username: String?, isDelay: Boolean?) {
        launchRequest(
            { logInKustomerTask(isDelay, email, username) },
            { logInToKustomer(it) },LogInKustomerStringHandler(),LogInKustomerUnitHandler())
    }

    /**
     * The flag goes both into the request and into the success handler.
     */
    override fun saveRemindFlag(flag: Int) {
        launchRequest(
            SaveRemindFlagRequest(flag),
            SaveRemindFlagStringHandler(flag),SaveRemindFlagEmptyStringHandler(),SaveRemindFlagUnitHandler())
    }

    override fun loginVerify(bean: RLoginBeen) {
        view?.showProgressDialog()
        launchRequestResultCode(LoginVerifyRequest(bean),
            {
                it?.run {
                    MMKV.defaultMMKV().encode("account_type",0)
                    view?.onLoginSucess(it)
                    getUserInfo()
                }

            },
            { _, msg ->
                view?.disProgressDialog()
                ToastUtils.show(msg)
            }
            ,LoginVerifyEmptyHandler()
        )
    }

    override fun getMenopauseSurveyPageCode() {
        view?.showProgressDialog()
        launchRequest({ menopauseSurveyPageCodeRequest() },
            { view?.onMenopauseSurveyPageCode(it) }, { view?.onMenopauseSurveyPageCode(null) },
            {view?.disProgressDialog()}
        )
    }

    override fun getMenopauseSurveyPageCodeOrOnboardingPage(type: Int){
        view?.showProgressDialog()
        // The type is echoed back on success and failure, telling the view which request answered.
        launchRequest({ menopauseSurveyPageCodeOrOnboardingPage(this, type) },
            { view?.onMenopauseSurveyPageCodeOrOnboardingPage(type,it) },
            { view?.onMenopauseSurveyPageCodeOrOnboardingPage(type,null) },
            {view?.disProgressDialog()}
        )
    }

    fun waitShipping(){
        launchRequest({ waitShipping1() },
            { waitShipping2(it) },
            { waitShipping3(it) },
            { waitShipping4() })
    }
}

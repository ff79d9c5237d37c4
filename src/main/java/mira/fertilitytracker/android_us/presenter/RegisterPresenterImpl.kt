/*
 * Registers a main account or a partner account and reports the outcome to the attached view,
 * while keeping the Kustomer support SDK's customer record in step. Each register call shows a
 * progress dialog and starts a background describe of the customer. It then posts the request
 * through the shared Retrofit service using the base class's launch helpers, whose lambdas handle
 * the response, errors and cleanup. Partner registration stores an account-type flag in MMKV, then
 * fetches the partner profile, which logs that user into Kustomer with a JWT from the backend. The
 * view may be null at any moment, so every callback uses safe calls.
 */
package mira.fertilitytracker.android_us.presenter

import android.app.Activity
import android.app.Dialog
import com.kustomer.core.models.KusResult
import com.kustomer.core.models.chat.KusCustomerDescribeAttributes
import com.kustomer.core.models.chat.KusEmail
import com.kustomer.ui.Kustomer
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.dialog.DialogUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.control.RegisterControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.requestbean.RRigisterBean
import org.json.JSONObject

class RegisterPresenterImpl:RegisterControl.RegisterPresenter(){
    /**
     * Holds the code-5 prompt so its button callback can dismiss it and drop the reference.
     */
    private var dialog: Dialog? = null
    override fun register(request: RRigisterBean) {
        view?.showProgressDialog()
        // With both name parts null the name becomes " ", which is blank, so describeCustomer
        // leaves out the name attribute.
        describeCustomer(request.email, (request.firstName ?: "") + " " + (request.lastName ?: ""))
        launchRequestDataResultCode ({
            RetrofitClient.service(MainService::class.java).register(JSONObject().toRequestBody(request))?.await()
        }, {
            // Code 0 is success, but the view is only notified when data is non-null.
            if(it?.code == 0) {
                it?.data?.let {it1->
                    view?.onRegister(it1)
                }
            } else if(it?.code == 5) {
                view?.let { registerView ->
                    if(registerView is Activity) {
                        dialog = DialogUtils.promptDialog(registerView, "", it?.msg){ _ ->
                            dialog?.dismiss()
                            dialog = null
                            view?.goLogin()
                        }
                    }
                }
            } else {
                ToastUtils.show(it?.msg)
            }
        }, {code, msg->
            if(msg!=null) {
                view?.context?.let {

                    // Error code 8 goes to the view's own error handler, and other codes become a
                    // toast. Nothing happens when msg is null or the view has no context.
                    if(8==code){

                        view?.onRegisterError(msg)

                    }else {
                        ToastUtils.show(msg)
                    }
                }
            }
        }, {
            // Closes the progress dialog opened at the start of register.
            view?.disProgressDialog()
        })
    }

    override fun registerPartner(request: RRigisterBean) {
        view?.showProgressDialog()
        describeCustomer(request.email, (request.firstName?:"")+" "+(request.lastName?:""))
        launchRequest({
            RetrofitClient.service(MainService::class.java).registerPartner(JSONObject().toRequestBody(request))?.await()
        }, {
            it?.let {
                //"account_type"任意绑定账户 1 后续也是代表伴侣登入
                val taskkv = MMKV.defaultMMKV()!!
                // Written before the view is notified, so anything reading the flag from
                // onRegisterPartner sees the partner value.
                taskkv.encode("account_type", 1)

                view?.onRegisterPartner(it)
                // On success the progress dialog stays up until the profile fetch reaches its
                // final lambda.
                getUserInfoPartner()
            }
        }, {
            // On failure the dialog is closed here, since no profile fetch follows.
            view?.disProgressDialog()
            ToastUtils.show(it)
        },{

        })
    }

    override fun getUserInfoPartner() {
        launchRequest({
            RetrofitClient.service(MainService::class.java).getUserInfoPartner()?.await()
        }, {
            it?.let {
                // Kustomer login uses the email from the fetched profile, not the one from the
                // registration request.
                logInKustomer(it.email, (it.firstName?:"")+" "+(it.lastName?:""))
                view?.onLoginInforPartner(it)
            }
        }, {
            ToastUtils.show(it)
        },{
            view?.disProgressDialog()
        })
    }

    private fun describeCustomer(email: String?, username: String?) {
        if (!email.isNullOrBlank()) {
            // GlobalScope ties this to no lifecycle, and it runs alongside the registration
            // request in no fixed order.
            GlobalScope.launch {
                try {
                    val customAttributesMap = mutableMapOf("platformStr" to "Conversation from Mira App")
                    if (!username.isNullOrBlank()) {
                        customAttributesMap["customerNameStr"] = username
                    }

                    val kusEmail = KusEmail(email)
                    val attributes = KusCustomerDescribeAttributes(
                        emails = listOf(kusEmail),
                        customAttributes = customAttributesMap
                    )
                    Kustomer.instance.describeCustomer(attributes)
                } catch (e: Exception) {
                    // describing the customer is best effort; failures are ignored
                }
            }
        }
    }

    override fun logInKustomer(email:String?, username: String?) {
        // The "== true" check treats a null dataOrNull, such as from an error result, as not
        // logged in, so login is attempted.
        if (email.isNullOrBlank() || Kustomer.instance.isLoggedIn(email).dataOrNull == true) {
            MiraLog.d("dranebex", "Register >> Kustomer isLoggedIn : true")
        } else {
            launchRequest({
                try {
                    val customAttributesMap = mutableMapOf("platformStr" to "Conversation from Mira App")
                    if (!username.isNullOrBlank()) {
                        customAttributesMap["customerNameStr"] = username
                    }

                    val kusEmail = KusEmail(email)
                    val attributes = KusCustomerDescribeAttributes(
                        emails = listOf(kusEmail),
                        customAttributes = customAttributesMap
                    )
                    Kustomer.instance.describeCustomer(attributes)
                } catch (e: Exception) {
                    // describing the customer is best effort; the JWT is fetched regardless
                }
                // The JWT response is this block's value. The success lambda gets it and skips
                // login when it is null.
                RetrofitClient.service(MainService::class.java).getCustomerJwt(email)?.await()
            }, {
                if (it != null) {
                    // The login result is only logged, so the view never learns of a Kustomer
                    // failure.
                    Kustomer.instance.logIn(it) { result ->
                        when(result) {
                            is KusResult.Success -> MiraLog.d("dranebex", "Register >> logIn success, data : ${result.data}")
                            is KusResult.Error -> MiraLog.d("dranebex", "Register >> logIn Error, error msg : ${result.exception.localizedMessage}")
                        }
                    }
                }
            }, {

            },{

            })

        }
    }
}

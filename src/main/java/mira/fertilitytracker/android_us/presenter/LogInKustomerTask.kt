/*
 * Prepares a Kustomer chat login for an email. After an optional 3-second wait, it returns an
 * empty ResultData if the email is blank or Kustomer already reports it logged in. Otherwise it
 * registers the customer's attributes with Kustomer on a best-effort basis and then requests a
 * customer JWT for that email from MainService.
 */
package mira.fertilitytracker.android_us.presenter

import com.kustomer.core.models.chat.KusCustomerDescribeAttributes
import com.kustomer.core.models.chat.KusEmail
import com.kustomer.ui.Kustomer
import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.util.MiraLog
import mira.fertilitytracker.android_us.http.MainService

suspend fun logInKustomerTask(
    isDelay: Boolean?,
    email: String?,
    username: String?,
): ResultData<String>? {
    if (isDelay == true) {
        kotlinx.coroutines.delay(3000L) // 延时登录
    }
    // check whether the user is already logged in to Kustomer
    if (!email.isNullOrBlank() && Kustomer.getInstance().isLoggedIn(email).dataOrNull != true) {
        MiraLog.d("dranebex", "Login >> Kustomer isLoggedIn : false")
    } else {
        MiraLog.d("dranebex", "Login >> Kustomer isLoggedIn : true")
        // The result carries no data, so no JWT is requested; a null or blank email also takes
        // this branch.
        return ResultData()
    }
    try {
        // 配置客户信息属性
        val customAttributes: MutableMap<String, Any> = mutableMapOf("platformStr" to "Conversation from Mira App")
        // 根据需要添加其他自定义属性
        username?.takeIf { it.isNotBlank() }?.let {
            // Only a non-blank username is added, while the platform tag is always sent.
            customAttributes["customerNameStr"] = it.toString() // 客户名字
        }
        // 创建客户信息对象
        val customerInfo = KusCustomerDescribeAttributes(
            customAttributes = customAttributes,
            emails = listOf(KusEmail(email))
        )
        // 登记客户
        Kustomer.getInstance().describeCustomer(customerInfo)
    } catch (e: Exception) {
        // describing the customer is best-effort; the JWT is fetched regardless
    }

    // Reached whether or not describeCustomer threw; null if getCustomerJwt returns no call.
    return RetrofitClient.service(MainService::class.java).getCustomerJwt(
        email
    )?.await()
}

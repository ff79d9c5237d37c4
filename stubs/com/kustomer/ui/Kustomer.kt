// Stand-in for the Kustomer chat SDK's entry point (com.kustomer.ui.Kustomer). The SDK itself needs
// an API key and Kustomer's chat service. No chat service exists here:
// it keeps what it is told (login token, described customer, opened views) and answers from that.
package com.kustomer.ui

import com.kustomer.core.models.KusPreferredView
import com.kustomer.core.models.KusResult
import com.kustomer.core.models.chat.KusCustomerDescribeAttributes

class Kustomer private constructor() {

    private var token: String? = null
    private var customer: KusCustomerDescribeAttributes? = null
    private val openedViews = mutableListOf<KusPreferredView>()

    @Synchronized
    fun open(preferredView: KusPreferredView) {
        openedViews.add(preferredView)
    }

    /**
     * A blank token fails; any other one logs the customer in.
     */
    fun logIn(userToken: String, callback: ((KusResult<Boolean>) -> Unit)?) {
        val result: KusResult<Boolean> = synchronized(this) {
            if (userToken.isBlank()) {
                KusResult.Error(IllegalArgumentException("userToken is blank"))
            } else {
                token = userToken
                KusResult.Success(true)
            }
        }
        callback?.invoke(result)
    }

    @Synchronized
    fun logOut() {
        token = null
        customer = null
    }

    /**
     * True once logged in with a customer described under this email.
     */
    @Synchronized
    fun isLoggedIn(email: String): KusResult<Boolean> =
        KusResult.Success(token != null && customer?.emails?.any { it.email == email } == true)

    @Synchronized
    fun describeCustomer(attributes: KusCustomerDescribeAttributes): KusResult<KusCustomerDescribeAttributes> {
        customer = attributes
        return KusResult.Success(attributes)
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: Kustomer by lazy { Kustomer() }

        @JvmStatic
        fun getInstance(): Kustomer = instance
    }
}

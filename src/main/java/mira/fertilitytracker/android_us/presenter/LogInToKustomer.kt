/*
 * Passes a token to Kustomer's logIn and only writes the success data or error message to the
 * debug log. Nothing is returned, so callers cannot see whether the login worked.
 */
package mira.fertilitytracker.android_us.presenter

import com.kustomer.core.models.KusResult
import com.kustomer.ui.Kustomer
import com.syteto.commonlib.util.MiraLog

fun logInToKustomer(token: String?) {
    // A null token skips the login entirely.
    token?.let {
        Kustomer.getInstance().logIn(it) { result ->
            when (result) {
                is KusResult.Success -> {
                    MiraLog.d("dranebex", "Login >> logIn success, data : ${result.data}")
                }

                is KusResult.Error -> {
                    MiraLog.d(
                        "dranebex",
                        "Login >> logIn Error, error msg : ${result.exception.localizedMessage}"
                    )
                }
            }
        }
    }
}

package mira.fertilitytracker.android_us.presenter

import com.dranebex.core.models.KusResult
import com.dranebex.ui.Dranebex
import com.syteto.commonlib.util.MiraLog

/**
 * A null token does nothing. The outcome is only logged, so callers get no success or failure
 * signal.
 */
fun logInToDranebex(token: String?) {
    token?.let {
        Dranebex.getInstance().logIn(it) { result ->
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

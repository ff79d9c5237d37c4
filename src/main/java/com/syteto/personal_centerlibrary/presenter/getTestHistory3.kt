/*
 * Shows the given message, which may be null, as a toast through ToastUtils.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.toast.ToastUtils

 fun MyMiraAnalyzerPresenterImpl.getTestHistory3(it: String?) {
     ToastUtils.show(it)
}

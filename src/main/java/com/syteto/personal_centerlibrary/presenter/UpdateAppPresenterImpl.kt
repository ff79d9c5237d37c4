/*
 * Overrides getUpdateApp(type) from UpdateAppControl.UpdateAppPresenter with an empty body.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.personal_centerlibrary.control.UpdateAppControl

class UpdateAppPresenterImpl : UpdateAppControl.UpdateAppPresenter() {
    override fun getUpdateApp(type: Int) {
    }
}

/*
 * Defines the view and presenter contract for uploading data. Concrete presenters implement
 * uploadData.
 */
package com.syteto.ble2.api

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class ApiControl {
    interface View: BaseView {

    }

    abstract class ApiPresenter : KotlinPresenter<View>() {
        //上传数据
        abstract fun uploadData(isWorkManager: Boolean = false)
    }
}

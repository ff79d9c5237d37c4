/*
 * Clinic-link contract: an abstract presenter looks up, binds, unbinds or rejects clinics by code,
 * binds by QR with optional parameters, and lists clinics, while a view receives the outcomes.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.ClinicBean

class ConnectedClinicControl {
    /**
     * Every callback has an empty default body, so a view overrides only the ones it uses.
     */
    interface View : BaseView {
        fun onBindSuccess() {

        }

        fun onUnbindSuccess() {

        }

        fun onClinicSuccess(clinic: ClinicBean?) {

        }

        fun onRejectSuccess() {

        }

        fun onClinicListResult(clinicList: List<ClinicBean>?) {

        }
        fun onBindClinicByQRFail(error: String?) {}
        fun onQRGetClinicFail(error: String?) {}
    }

    abstract class ConnectedClinicControlPresenter : KotlinPresenter<View>()
    {
        abstract fun getClinic(clinicCode: String)

        abstract fun bindClinic(clinicCode: String)

        abstract fun bindClinicByQR(clinicCode: String, paramsMap: Map<String, String>?)

        abstract fun unbindClinic(clinicCode: String)

        abstract fun rejectClinic(clinicCode: String)

        /**
         * Callers may omit isNotShow, which then defaults to false.
         */
        abstract fun getClinicList(isNotShow: Boolean? =false)

        abstract fun unbind()

        abstract fun bind()

    }
}

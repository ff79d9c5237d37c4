/*
 * Declares the pregnancy contract: a View with two required callbacks, and a presenter that logs a
 * result as an Int and switches mode either to the last mode or to pregnant.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.PregnancyNegativeBean

class PregnancyControl {

    interface View : BaseView {
        /**
         * The Int is passed back with a nullable bean, so the View must handle a missing bean.
         */
        fun onLogPregnancyResultSuccess(pregnant: Int, data: PregnancyNegativeBean?)
        fun onChangeModeSuccess()
    }

    abstract class PregnancyPresenter : KotlinPresenter<View>() {
        abstract fun logPregnancyResult(pregnant: Int)
        abstract fun changeModeToLast()
        abstract fun changeModeToPregnant()
    }
}

/*
 * Period-length edit contract: an abstract presenter takes an RPeriodBean, and the view has a
 * single success callback that carries no data.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RPeriodBean

class EditPeriodLenthControl {
    interface View : BaseView {
        fun onEditPeriodLenthSuccess()
    }

    abstract class EditPeriodLenthPresenter : KotlinPresenter<View>()
    {
        abstract fun edit_Period( bean: RPeriodBean)
    }
}

/*
 * Cycle-length edit contract: an abstract presenter takes an RAverPeriodBean, and the view has a
 * single success callback that carries no data.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RAverPeriodBean

class EditCycleLengthControl {
    interface View : BaseView {
        fun onEditCycleLengthSuccess()
    }

    abstract class EditCycleLengthPresenter : KotlinPresenter<View>()
    {
        abstract fun edit_CycleLength(bean: RAverPeriodBean)

    }
}

/*
 * Couples an abstract presenter that submits an RContionsBean with a view whose success callback
 * also receives an RContionsBean.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RContionsBean

class EditContionsControl {
    interface View : BaseView {
        fun onEditEditContionsSuccess(bean: RContionsBean)
    }

    abstract class EditContionsControlPresenter : KotlinPresenter<View>()
    {
        abstract fun edit_Contions(bean: RContionsBean)

    }
}

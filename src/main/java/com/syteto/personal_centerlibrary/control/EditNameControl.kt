/*
 * Name-edit contract: an abstract presenter takes an EditNameBean, and the view has a single
 * success callback with no error hook.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.EditNameBean

class EditNameControl {
    interface View : BaseView {
        fun onEditNameSuccess()
    }

    abstract class EditNameControlPresenter : KotlinPresenter<View>()
    {
        abstract fun edit_Name(bean: EditNameBean)

    }
}

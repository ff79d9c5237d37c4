/*
 * Birthday-edit contract: an abstract presenter takes an EditBirthday bean, and the view has only
 * a success callback with no separate error hook.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.EditBirthday

class EditBirthdayControl {
    interface View : BaseView {
        fun onEditBirthdaySuccess()
    }

    abstract class EditBirthdayControlPresenter : KotlinPresenter<View>()
    {
        abstract fun edit_Birthday(bean: EditBirthday)

    }
}

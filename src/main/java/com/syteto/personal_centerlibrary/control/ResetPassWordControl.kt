/*
 * Password-reset contract: an abstract presenter takes a ResetPassWordBean, and the view has a
 * single success callback with no error hook.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.ResetPassWordBean

class ResetPassWordControl {
    interface View : BaseView {
        fun onResetPassWordSuccess()
    }

    abstract class ResetPassWordControlPresenter : KotlinPresenter<View>()
    {
        abstract fun resetPassWord(bean: ResetPassWordBean)

    }
}

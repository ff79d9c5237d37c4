/*
 * Password-change contract: the abstract presenter takes a request bean and an accountType Int.
 * The view gets either a success callback or an error message string.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RChangePassWordBean

class ChangePassWordControl {
    interface View : BaseView {
        fun onChangePassWordSuccess()
        fun onChangePassWordError(message: String)
    }

    abstract class ChangePassWordControlPresenter : KotlinPresenter<View>()
    {
        abstract fun changePassWord(bean: RChangePassWordBean, accountType: Int)

    }

}

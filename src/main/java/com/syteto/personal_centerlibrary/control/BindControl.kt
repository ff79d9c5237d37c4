/*
 * Pairs a bind view contract with an abstract presenter that takes an RBind. Success carries a
 * nullable Int, and failure has its own callback.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RBind

class BindControl {
    interface View : BaseView {
        fun onBindSuccess(res:Int?)
        fun onBindError()
    }

    abstract class BindControlPresenter : KotlinPresenter<View>() {

        abstract fun bind(bean : RBind)
    }
}

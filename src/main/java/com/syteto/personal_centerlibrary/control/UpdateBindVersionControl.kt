/*
 * Bind-version contract: the presenter sends three nullable strings (bind version, old version and
 * bind device), and the view gets a success callback that carries no data.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class UpdateBindVersionControl {
    interface View : BaseView {
        fun onBindVersionSuccess()
    }

    abstract class UpdateBindVersionControlPresenter : KotlinPresenter<View>()
    {

        abstract fun bind(bindVersion: String?,
                          oldVersion: String?,
                          bindDevice: String?)

    }
}

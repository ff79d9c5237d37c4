/*
 * Settings contract: the presenter logs out, deletes the account by an Int type, and unbinds a
 * partner. The view gets a logout callback and a Boolean delete result.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class SettingControl {
    interface View : BaseView {
        fun onLogoutSuccess()
        fun onDeleteAccountResult(isSuccess: Boolean)
    }

    abstract class SettingControlPresenter : KotlinPresenter<View>()
    {
        abstract fun logout()

        abstract fun deleteAccount(type: Int)

        /**
         * 用户后移除partner
         */
        abstract fun unBindAccountByPartner()


    }
}

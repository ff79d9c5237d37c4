/*
 * Pending-invite contract: the presenter resends to an email or revokes the partner with no
 * arguments. The view gets one success callback for each action.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class InvitePartnerSettingControl {
    interface View : BaseView {
        fun onResentSuccess()
        fun onRevokeSuccess()
    }

    abstract class InvitePartnerSettingControlPresenter : KotlinPresenter<View>(){
        abstract fun resentPartner(email: String)

        abstract fun revokePartner()

    }
}

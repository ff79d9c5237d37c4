/*
 * Partner invite contract: the presenter invites or informs a partner from a PartnerBean. The view
 * receives the invite outcome as an Int code with a nullable message.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.PartnerBean

class InvitePartnerControl {
    interface View : BaseView {
        fun onInviteResult(code: Int, msg: String?)
        fun onInformSuccess()
    }

    abstract class InvitePartnerControlPresenter : KotlinPresenter<View>(){

        abstract fun invitePartner( partnerBean: PartnerBean)

        abstract fun informPartner(partnerBean: PartnerBean)


    }
}

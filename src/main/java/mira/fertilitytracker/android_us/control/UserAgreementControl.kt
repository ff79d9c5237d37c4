/*
 * Declares the contract for a user agreement screen: the presenter fetches the agreement by a type
 * string, and the view receives a GUserAgreement that may be null.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.GUserAgreement

class UserAgreementControl {

    abstract class UserAgreementPresenter : KotlinPresenter<View>() {

        abstract fun getUserAgreement(type: String)
    }

    interface  View : BaseView {
        //获取服务权限结果
        fun onUserAgreement(data: GUserAgreement?)
    }

}

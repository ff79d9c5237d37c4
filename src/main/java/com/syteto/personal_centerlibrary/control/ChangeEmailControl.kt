/*
 * Email-change contract: every presenter method takes the same RChangeEmail bean. The view has
 * separate success callbacks for the account and partner paths, plus one shared error callback.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RChangeEmail

class ChangeEmailControl {
    interface View : BaseView {
        fun onChangeEmailSuccess()
        fun onChangeEmailPartnerSuccess()

        fun onchange_Email_Status(data: ResultData<String>)

        /**
         * errCode is nullable, so views must handle an error that has no code.
         */
        fun onChangeError(errCode: Int?, messge: String)

    }

    abstract class ChangeEmailControlPresenter : KotlinPresenter<View>()
    {



        abstract fun changePassWord(bean: RChangeEmail)

        abstract fun changeEmailPartner(bean: RChangeEmail)

        abstract fun change_Email_Status(bean: RChangeEmail);

        abstract fun resend_Email(bean: RChangeEmail)


    }






}

/*
 * BBT contract: the presenter edits the reminder from a flag Int and a nullable time Long, reads
 * the bind status, and binds. The view gets edit success and a status Int.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class BBTControl {
    interface View: BaseView{
        fun onEditBBTReminderSuccess()

        fun onBBTBindStatus(status:Int)

    }

    abstract class BBTControlPresenter: KotlinPresenter<View>(){

        abstract fun editBBTReminder(bbtTestingFlag:Int,bbtTestingRemindTime:Long?)

        abstract fun getBBTBindStatus()

        abstract fun bindBBT(bindStatus:Int)

    }
}

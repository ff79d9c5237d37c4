/*
 * Reminder-settings contract: the presenter fetches and saves a ReminderBean, saves an Int flag,
 * and saves partner reminder times. All of the view's callbacks have empty default bodies.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.ReminderBean
import com.syteto.personal_centerlibrary.rbean.RRemindInfoBean
import com.syteto.personal_centerlibrary.rbean.RRemindTimeBean

class SettingNotificationControl {
    interface View : BaseView {
        fun onRemindInfoSuccess(infoBean: RRemindInfoBean?){}
        fun onRemindInfoNewSuccess(bean: ReminderBean?){}
        fun onSaveRemindInfoSuccess() {}
    }

    abstract class SettingNotificationControlPresenter : KotlinPresenter<View>()
    {
        abstract fun getRemindInfoNew()

        abstract fun saveRemindInfoNew(bean: ReminderBean)

        abstract fun saveRemindFlag(flag : Int)

        /**
         * Takes an RRemindTimeBean plus callType and accountType Ints, unlike the other save
         * methods, which take a single value.
         */
        abstract  fun saveRemindInfoForPartner(
            bean : RRemindTimeBean,callType : Int,accountType : Int)

    }
}

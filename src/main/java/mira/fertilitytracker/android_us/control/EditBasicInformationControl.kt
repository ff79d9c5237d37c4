/*
 * Pairs a View interface with an abstract presenter for saving and reading basic profile values.
 * Each presenter method takes a request bean, a string or a Boolean. Each View callback takes no
 * data, a result bean or a request bean. The first six View callbacks are abstract, so every
 * implementer must handle them. The rest have empty default bodies and may be left out.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import mira.fertilitytracker.android_us.reciverbean.GEditBasicInformation
import mira.fertilitytracker.android_us.requestbean.RAverPeriodBean
import mira.fertilitytracker.android_us.requestbean.RBirthdayBeen
import mira.fertilitytracker.android_us.requestbean.RGoalBean
import mira.fertilitytracker.android_us.requestbean.RPeriodBean

class EditBasicInformationControl {

    interface View : BaseView {
        fun onSave_Period()
        fun onSave_Birthday()
        fun onSave_Cycle_Length()
        fun onSave_Period_Length()
        fun onAvgParam(it: GEditBasicInformation)
        fun onError()
        /**
         * From here on, the empty default bodies let a View override only the save results it
         * cares about.
         */
        fun onSave_Goal(request: RGoalBean) {}
        fun onSaveConceiveCheck(isSuccess: Boolean) {}
        //绝经习惯上报询问状态
        fun onSaveMenopauseTrackCheck(isSuccess: Boolean){}
        fun onSave_Conditions(request: RContionsBean){}
        fun onSaveConditionsV5(request: RContionsBean){}
    }

    abstract class EditBasicInformationPresenter : KotlinPresenter<View>() {
        /**
         * Takes the date as a plain String named for a yyyyMMdd layout; nothing at this level
         * checks the format.
         */
        abstract fun save_Period(yyyyMMdd: String)
        abstract fun save_Birthday(response: RBirthdayBeen)
        abstract fun save_Cycle_Length(avGperiodBeen: RAverPeriodBean)
        abstract fun save_Period_Length(avGperiodBeen: RPeriodBean)
        abstract fun getAvgParam()
        abstract fun save_Goal(request: RGoalBean)
        abstract fun saveConceiveCheck(isSuccess: Boolean)
        //绝经习惯上报询问状态
        abstract fun saveMenopauseTrackCheck(isSuccess: Boolean)
        abstract fun save_Conditions(request: RContionsBean)
        abstract fun saveConditionsV5(request: RContionsBean)
    }
}

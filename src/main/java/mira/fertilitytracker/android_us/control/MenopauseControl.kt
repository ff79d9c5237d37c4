/*
 * Declares the menopause contract: a View and a presenter of query and save requests typed to that
 * View. Every View callback has an empty default body, and most pair a success flag with nullable
 * data. Implementers override only the callbacks they use.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.HormonesAnalysis
import mira.fertilitytracker.android_us.reciverbean.MenopauseStageInfoBean
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult

class MenopauseControl {

    interface View : BaseView {
        /**
         * The bean and the message default to null, so a caller can report a result with just the
         * flag.
         */
        fun onMenopauseStageInfoResult(isSuccess :Boolean,menopauseStageInfoBean: MenopauseStageInfoBean?=null,msg:String?=null){}
        fun onGetMenopauseSurveyResult(isSuccess: Boolean,bean: MenopauseSurveyResult?=null){}
        fun onMenopauseReportsInfo(bean: MenopauseStageInfoBean?=null){}
        fun onMenopauseSurveyPageCode(pageCode: Int?){}
        /**
         * Carries the requested check state alongside the success flag, so the View gets both
         * values in one call.
         */
        fun onUpdateMenopauseTrackCheck(isSuccess: Boolean,isCheck: Boolean){}
        fun onMenopauseHormonesAnalysis(bean: HormonesAnalysis?=null){}
        //保存绝经提醒状态
        fun onSaveMenopauseRemind(isSuccess: Boolean){}
    }

    abstract class MenopausePresenter : KotlinPresenter<View>() {
        //绝经页面状态查询
        abstract fun getMenopauseSurveyPageCode()
        abstract fun updateMenopauseTrackCheck(isCheck: Boolean)
        abstract fun getMenopauseStageInfo()
        abstract fun getMenopauseSurveyResult()
        abstract fun getMenopauseReportsInfo()
        abstract fun getMenopauseHormonesAnalysis()
        abstract fun saveMenopauseRemind(isReminder: Boolean)
        /**
         * Takes a plain Int; no range is enforced at this level.
         */
        abstract fun saveMenopauseRate(rate: Int)
    }
}

/*
 * Declares a numbered survey contract: twelve numbered presenter save methods, twelve numbered
 * View callbacks, and two extra presenter methods that take a conditions bean. Every save takes an
 * optional totalQuestionsNumber that defaults to null. The twelve survey callbacks are abstract,
 * so any View must implement all of them. onSaveConditionsV5 has an empty default body and may be
 * skipped.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean

class MenopauseSurveyControl {

    interface View : BaseView {
        fun onSaveMenopauseSurvey1()
        /**
         * Callbacks 2, 6 and 9 carry back an Int, and callbacks 11 and 12 carry back a list of
         * select beans. The others carry no data.
         */
        fun onSaveMenopauseSurvey2(select: Int)
        fun onSaveMenopauseSurvey3()
        fun onSaveMenopauseSurvey4()
        fun onSaveMenopauseSurvey5()
        fun onSaveMenopauseSurvey6(select: Int)
        fun onSaveMenopauseSurvey7()
        fun onSaveMenopauseSurvey8()
        fun onSaveMenopauseSurvey9(value: Int)
        fun onSaveMenopauseSurvey10()
        fun onSaveMenopauseSurvey11(data: ArrayList<MenopauseSurveySelectBean>)
        fun onSaveMenopauseSurvey12(data: ArrayList<MenopauseSurveySelectBean>)

        fun onSaveConditionsV5(request: RContionsBean) {}
    }

    abstract class MenopauseSurveyPresenter : KotlinPresenter<View>() {
        /**
         * totalQuestionsNumber defaults to null here. An override cannot change that default, so
         * callers who omit it always pass null.
         */
        abstract fun saveMenopauseSurvey1(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey2(data: Int,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey3(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey4(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)
        /**
         * Saves 2, 5, 6, 8 and 9 take a single Int. Saves 1, 3, 4, 7, 10, 11 and 12 take a list of
         * select beans.
         */
        abstract fun saveMenopauseSurvey5(age: Int,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey6(data: Int,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey7(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey8(year: Int,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey9(number: Int,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey10(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey11(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)
        abstract fun saveMenopauseSurvey12(data: ArrayList<MenopauseSurveySelectBean>,totalQuestionsNumber:Int?=null)

        /**
         * Both conditions methods take the same RContionsBean. Only saveConditionsV5 has a
         * same-named View callback.
         */
        abstract fun updateConditions(request: RContionsBean)
        abstract fun saveConditionsV5(request: RContionsBean)
    }
}

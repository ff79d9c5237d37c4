/*
 * Declares the contract between a pregnancy-settings screen and its presenter. The view asks the
 * presenter to fetch, save or remove settings, and the presenter reports each outcome back through
 * the matching View callback. The remove result carries the same PregnancyRemoveBean that was
 * sent, so the view can tell which removal the outcome belongs to.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.PregnancySettingsBean
import mira.fertilitytracker.android_us.requestbean.PregnancyRemoveBean

class PregnancySettingsControl {
    /**
     * Subclasses implement the three requests, and the type argument binds the presenter to this
     * file's View.
     */
    abstract class PregnancySettingsPresenter : KotlinPresenter<View>() {
        /**
         * 获取Pregnancy设置
         */
        abstract fun getPregnancySettingsInfo()

        /**
         * 保存Pregnancy设置
         */
        abstract fun savePregnancySettingsInfo(mPregnancySettings: PregnancySettingsBean)

        /**
         * 删除Pregnancy设置
         */
        abstract fun removePregnancy(req: PregnancyRemoveBean)
    }

    interface View : BaseView {

        /**
         * 获取Pregnancy信息返回
         */
        fun onPregnancySettingsInfoResult(isSuccess: Boolean, reciverBean: PregnancySettingsBean? = null)


        /**
         * Saving reports success only; this contract has no failure callback for it.
         */
        fun onSavePregnancySettingsSuccess()

        /**
         * 删除Pregnancy信息返回
         */
        fun onRemovePregnancyResult(isSuccess: Boolean, req: PregnancyRemoveBean)
    }

}

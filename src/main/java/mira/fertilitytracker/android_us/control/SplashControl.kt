/*
 * Declares the contract for a splash screen. The presenter loads system config and menopause
 * survey page codes. Every View callback has an empty default body, so implementers override only
 * the ones they need.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.SysConfigBean

class SplashControl {
    abstract class SplashPresenter : KotlinPresenter<View>() {
        abstract fun getSysConfig()

        abstract fun getMenopauseSurveyPageCode()
        abstract fun getMenopauseSurveyPageCodeOrOnboardingPage(cycleLength: Int)

    }

    interface View : BaseView {

        fun onDataCallBack(data: List<SysConfigBean?>?) {}


        fun onError() {}

        fun onMenopauseSurveyPageCode(pageCode: Int?) {}

        /**
         * Echoes the cycleLength passed to the presenter, together with an optional pair of a
         * nullable Int and a nullable String.
         */
        fun onMenopauseSurveyPageCodeOrOnboardingPage(cycleLength: Int, data: Pair<Int?, String?>?) {}
    }
}

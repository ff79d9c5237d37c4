/*
 * Onboarding contract: the presenter fetches and saves the wand count, fetches the next test date,
 * and saves or reads the page view name. Each view callback reports an isSuccess flag, and the
 * fetch callbacks also carry a nullable result.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.syteto.personal_centerlibrary.rbean.WandsBean

class OnboardingControl {
    interface View: BaseView {
        /**
         * Empty default bodies let a view override only the results it needs, and bean is
         * nullable, so check it as well as isSuccess.
         */
        fun onGetWandsCountResult(isSuccess: Boolean, bean: WandsBean?) {}

        fun onGetNextTestDateResult(isSuccess: Boolean, bean: TestPlanSchedule?) {}

        fun onSaveWandsCount(isSuccess: Boolean) {}

        fun onSaveOnboardingPageView(isSuccess: Boolean) {}

        fun onGetOnboardingPageView(isSuccess: Boolean, pageName: String?) {}

    }

    abstract class OnboardingPresenter : KotlinPresenter<View>() {
        abstract  fun getWandsCount()
        abstract  fun getNextTestDate()
        abstract  fun saveWandsCount(bean: WandsBean)
        /**
         * pageName is sent as the page view; onGetOnboardingPageView reports a nullable one.
         */
        abstract  fun saveOnboardingPageView(pageName: String)
        abstract  fun getOnboardingPageView()
    }
}

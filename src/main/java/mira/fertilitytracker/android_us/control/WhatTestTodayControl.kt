/*
 * Declares the contract for a test recommendation screen. The presenter requests recommended wands
 * for a calendar string that may be null, and the view receives a success flag plus a
 * TestRecommendWandsBean that may be null.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.TestRecommendWandsBean

class WhatTestTodayControl {

    abstract class WhatTestTodayPresenter : KotlinPresenter<View>() {

        /**
         * 通过日历获取当前推荐的试纸
         */
        abstract fun getTestRecommendWands(calendar: String?)
    }

    interface  View : BaseView {

        /**
         * 通过日历获取当前推荐的试纸结果返回
         */
        fun onTestRecommendWandsResult(isSuccess: Boolean, testRecommendWands: TestRecommendWandsBean?)
    }
}

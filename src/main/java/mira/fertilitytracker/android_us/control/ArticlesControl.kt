/*
 * Declares the contract for an articles screen: an empty View interface extending BaseView, and an
 * abstract presenter typed to that View.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class ArticlesControl {
    interface View : BaseView {

    }

    abstract class ArticlesPresenter : KotlinPresenter<ArticlesControl.View>() {
        //埋点日志
        abstract fun logTestInfoRecommendArticles(testInfoId: Long)

        /**
         * Takes a nullable Int id, while the logging method above takes a non-null Long, so
         * callers must convert between the two.
         */
        abstract fun getTestInfoRecommendArticles(testInfoId: Int?)
    }


}

/*
 * Fetches recommended articles into the shared AppConstant.articles, which OpenLoginActivity
 * clears at logout, and sends an article id to the main service.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.commonlib.http.RetrofitClient

import mira.fertilitytracker.android_us.control.ArticlesControl
import mira.fertilitytracker.android_us.http.MainService

class ArticlesPresenterImpl: ArticlesControl.ArticlesPresenter() {
    override fun getTestInfoRecommendArticles(currency: Int?) {
        // A null currency defaults to 100; an empty or null response, or a failure, leaves
        // AppConstant.articles null.
        launchRequest({ RetrofitClient.service(MainService::class.java).getTestInfoRecommendArticles(currency?:100)?.await()
        }, {
            if (it!=null &&it.isNotEmpty())
                AppConstant.articles = it
            else
                AppConstant.articles = null
        }, {
                AppConstant.articles = null
        }, {

        })

    }

    /**
     * Every outcome is ignored; the call only sends the id.
     */
    override fun logTestInfoRecommendArticles(id: Long) {
        launchRequest({ RetrofitClient.service(MainService::class.java).logTestInfoRecommendArticles(id)?.await()
        }, {
        }, {

        }, {

        })
    }

}

/*
 * Runs the splash screen's network requests through Retrofit services and passes the results to
 * the attached view. Each method gives launchRequest four blocks: one that makes the call, one
 * that forwards its result to the view, one that handles the error value, and an empty last block.
 * The combined method builds its own ResultData from one or both fetched values. It saves the
 * onboarding page name to the default MMKV store whenever it fetches that name.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.http.PersalService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import mira.fertilitytracker.android_us.control.SplashControl
import mira.fertilitytracker.android_us.http.MainService
import mira.fertilitytracker.android_us.reciverbean.SysConfigBean

class SplashPresenterImpl : SplashControl.SplashPresenter() {
    override fun getSysConfig() {

        launchRequest({
            RetrofitClient.service(MainService::class.java).getSysConfig()?.await()

        }, {
            // The safe call skips the callback when no view is attached.
            view?.onDataCallBack(it)

        }, {
            ToastUtils.show(it)
            view?.onError()
        }, {
        })
    }

    override fun getMenopauseSurveyPageCode() {
        launchRequest({
            RetrofitClient.service(PersalService::class.java).getMenopauseSurveyPageCode()?.await()

        }, {
            view?.onMenopauseSurveyPageCode(it)

        }, {
            // A failure sends null to the view instead of showing a toast, so the view can still
            // react when no code arrives.
            view?.onMenopauseSurveyPageCode(null)
        }, {
        })
    }

    /**
     *  1 MenopauseSurveyPageCode  2 OnboardingPageView  otherwise Menopause && Onboarding
     */

    override fun getMenopauseSurveyPageCodeOrOnboardingPage(type: Int) {
        launchRequest({
            // Both tasks are created lazy, so only the ones a branch starts send a request;
            // cancelling an unstarted lazy task means it never runs.
            val menopauseSurveyPageTask = async(start = CoroutineStart.LAZY) {
                RetrofitClient.service(PersalService::class.java).getMenopauseSurveyPageCode()?.await()
            }
            val onboardingPageViewTask = async(start = CoroutineStart.LAZY) {
                RetrofitClient.service(PersalService::class.java).getOnboardingPageView()?.await()
            }

            // These defaults stay in the result for a page that was not requested or whose
            // response had null data.
            var menopauseSurveyCode = 0
            var onboardingPageCode = ""
            when (type) {
                1 -> {
                    onboardingPageViewTask.cancel()
                    menopauseSurveyPageTask.start()
                    //等待任务
                    val menopauseCode = menopauseSurveyPageTask.await()
                    menopauseSurveyCode = menopauseCode?.data ?: 0
                }

                2 -> {
                    menopauseSurveyPageTask.cancel()
                    onboardingPageViewTask.start()
                    val onboardCode = onboardingPageViewTask.await()
                    onboardingPageCode = onboardCode?.data ?: ""
                    MMKV.defaultMMKV().encode("onboardingPageName", onboardingPageCode)
                }

                else -> {
                    // Both tasks start before either is awaited, so the two requests run at the
                    // same time.
                    menopauseSurveyPageTask.start()
                    onboardingPageViewTask.start()

                    //等待任务
                    val menopauseCode = menopauseSurveyPageTask.await()
                    menopauseSurveyCode = menopauseCode?.data ?: 0

                    val onboardCode = onboardingPageViewTask.await()
                    onboardingPageCode = onboardCode?.data ?: ""
                    MMKV.defaultMMKV().encode("onboardingPageName", onboardingPageCode)
                }
            }

            // For example, type 2 with onboarding data "welcome" yields code 0 and Pair(0,
            // "welcome").
            ResultData<Pair<Int, String>>().also {
                it.code = 0
                it.data = Pair(menopauseSurveyCode, onboardingPageCode)
            }

        }, {
            view?.onMenopauseSurveyPageCodeOrOnboardingPage(type, it)
        }, {
            view?.onMenopauseSurveyPageCodeOrOnboardingPage(type, null)
        }, {
        })
    }
}

/*
 * Fetches and saves menopause-mode data for a view, pairing each presenter method with one
 * MainService or PersalService endpoint from RetrofitClient. Each call goes through launchRequest
 * with four blocks: the awaited request, a success handler that passes the result to the view, an
 * error handler that toasts or reports failure, and a last block. Most methods show the progress
 * dialog first and close it in that last block, so the two must stay paired. The view is reached
 * through safe calls, so a null view just skips the callbacks.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.http.PersalService
import mira.fertilitytracker.android_us.control.MenopauseControl
import mira.fertilitytracker.android_us.http.MainService

/**
 *描述 : 绝经期 Presenter
 */
class MenopausePresenterImpl : MenopauseControl.MenopausePresenter() {

    /**
     * 获取绝经期调查问卷页面code
     */
    override fun getMenopauseSurveyPageCode() {
        view?.showProgressDialog()
        launchRequest({
            // The survey page code comes from PersalService, while every other call here uses
            // MainService.
            RetrofitClient.service(PersalService::class.java).getMenopauseSurveyPageCode()?.await()
        }, { result ->
            view?.onMenopauseSurveyPageCode(result)
        }, { error ->
            ToastUtils.show(error)
        }, {
            view?.disProgressDialog()
        })
    }

    /**
     * 获取绝经期的阶段的信息
     */
    override fun getMenopauseStageInfo() {
        view?.showProgressDialog()
        // Failure is not toasted here; the view gets false with the error text as msg and decides
        // what to show.
        launchRequest({
            RetrofitClient.service(MainService::class.java).getMenopauseStageInfo()?.await()
        }, { result ->
            view?.onMenopauseStageInfoResult(true, result)
        }, { error ->
            view?.onMenopauseStageInfoResult(false, msg = error)
        }, {
            view?.disProgressDialog()
        })
    }



    /**
     * 保存绝经期提醒设置（1 提醒测试，0 只记录症状）
     */
    override fun saveMenopauseRemind(isRemind: Boolean) {
        view?.showProgressDialog()
        launchRequest({
            // The flag goes out as an int: true becomes 1 (remind to test), false becomes 0 (only
            // log symptoms).
            RetrofitClient.service(MainService::class.java).saveMenopauseRemind(if (isRemind) 1 else 0)?.await()
        }, {
            val wording = if (isRemind) "Remind me to test" else "I'll log my symptoms"
            // The analytics event is logged only after the save succeeds, and its wording matches
            // the chosen option.
            LogEvent.logEvent2("Choose menopause stage tracking",  mapOf("Answer" to wording))
            view?.onSaveMenopauseRemind(true)
        }, { error ->
            view?.onSaveMenopauseRemind(false)
            ToastUtils.show(error)
        }, {
            view?.disProgressDialog()
        })
    }

    /**
     * 获取绝经期的报告内容
     */
    override fun getMenopauseReportsInfo() {
        view?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(MainService::class.java).getMenopauseReportsInfo()?.await()
        }, { result ->
            view?.onMenopauseReportsInfo(result)
        }, { error ->
            ToastUtils.show(error)
        }, {
            view?.disProgressDialog()
        })
    }

    /**
     * 获取激素分析
     */
    override fun getMenopauseHormonesAnalysis() {
        view?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(MainService::class.java).getMenopauseHormonesAnalysis()?.await()
        }, { result ->
            view?.onMenopauseHormonesAnalysis(result)
        }, { error ->
            ToastUtils.show(error)
        }, {
            view?.disProgressDialog()
        })
    }

    /**
     * 更新绝经期跟踪检查状态
     */
    override fun updateMenopauseTrackCheck(request: Boolean) {
        view?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(MainService::class.java).saveMenopauseTrackCheck(request, 1)?.await()
        }, { _ ->
            view?.onUpdateMenopauseTrackCheck(true, request)
        }, { error ->
            ToastUtils.show(error)
            // Both outcomes hand back the requested value, so the view receives it even when the
            // save fails.
            view?.onUpdateMenopauseTrackCheck(false, request)
        }, {
            view?.disProgressDialog()
        })
    }

    /**
     * 获取绝经期问卷回复的内容
     */
    override fun getMenopauseSurveyResult() {
        view?.showProgressDialog()
        launchRequest({
            RetrofitClient.service(MainService::class.java).getMenopauseSurveyResult()?.await()
        }, { result ->
            view?.onGetMenopauseSurveyResult(true, result)
        }, { error ->
            ToastUtils.show(error)
            // On failure the result argument is left out, so the view receives its default value.
            view?.onGetMenopauseSurveyResult(false)
        }, {
            view?.disProgressDialog()
        })
    }

    /**
     * 打分
     * @param rateNum 分数
     */
    override fun saveMenopauseRate(rateNum: Int) {
        // No progress dialog is shown, and the error and last blocks are empty, so a failed rating
        // gives the user no feedback; a rating of 4 is logged as the string "4", and only after
        // success.
        launchRequest({
            RetrofitClient.service(MainService::class.java).saveMenopauseRate(rateNum)?.await()
        }, { _ ->
            LogEvent.logEvent2("Rate menopause mode",  mapOf("rate" to rateNum.toString()))
        }, { _ ->

        }, {
        })
    }
}

/*
 * Sends menopause survey answers and condition lists to the backend, then tells the bound view
 * once each save reports back. Every method has the same shape: it shows a progress dialog and
 * hands launchRequest four blocks. Those blocks are the request call inherited from
 * MenopauseSurveyControl.MenopauseSurveyPresenter, a callback to the view, an empty block, and a
 * block that hides the dialog. The view is looked up through getView()?. at each use, so when no
 * view is attached those calls are simply skipped. The class keeps no state, and the nullable
 * update argument is passed through untouched to each request.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.personal_centerlibrary.rbean.RContionsBean

import java.util.ArrayList

import mira.fertilitytracker.android_us.control.MenopauseSurveyControl
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean

class MenopauseSurveyPresenterImpl : MenopauseSurveyControl.MenopauseSurveyPresenter() {
    /**
     * Reports through onSaveConditionsV5 with the same request object, so from the callback alone
     * the view cannot tell an update apart from a first save via saveConditionsV5.
     */
    override fun updateConditions(request: RContionsBean) {
        // Paired with disProgressDialog in the last block; removing either side leaves the dialog
        // shown or dismisses one that was never opened.
        getView()?.showProgressDialog()
        // The second block ignores both of its arguments, so whatever the request returns never
        // reaches the view. The third block is empty, so the view gets no call from it.
        launchRequest({
            //开始请求数据
            updateConditionsRequest(request)
        }, { _, _ ->
            getView()?.onSaveConditionsV5(request)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * Hands the view back the caller's own request object rather than anything built from the
     * response.
     */
    override fun saveConditionsV5(request: RContionsBean) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveConditionsV5Request(request)
        }, { _, _ ->
            getView()?.onSaveConditionsV5(request)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * Sends the whole selection list in one request; the view is only told that the save finished,
     * not what was saved.
     */
    override fun saveMenopauseSurvey1(data: ArrayList<MenopauseSurveySelectBean>,
                                      update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey1Request(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey1()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * Echoes the chosen select value to the view so it can act on the answer without reading it
     * back.
     */
    override fun saveMenopauseSurvey2(select: Int, update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey2Request(select, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey2(select)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun saveMenopauseSurvey3(data: ArrayList<MenopauseSurveySelectBean>,
                                      update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey3Request(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey3()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun saveMenopauseSurvey4(data: ArrayList<MenopauseSurveySelectBean>,
                                      update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey4Request(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey4()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * The age goes out as given; nothing here checks its range before sending.
     */
    override fun saveMenopauseSurvey5(age: Int, update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey5Request(age, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey5()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * Surveys 6 to 9 call fetch-named request functions, yet their callbacks still report a save
     * to the view.
     */
    override fun saveMenopauseSurvey6(select: Int, update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            fetchMenopauseSurvey6(select, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey6(select)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun saveMenopauseSurvey7(data: ArrayList<MenopauseSurveySelectBean>,
                                      update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            fetchMenopauseSurvey7(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey7()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * Unlike survey 9 below, this callback passes no value, so the view must keep the entered
     * value itself if it needs it.
     */
    override fun saveMenopauseSurvey8(value: Int, update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            fetchMenopauseSurvey8(value, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey8()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun saveMenopauseSurvey9(value: Int, update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            fetchMenopauseSurvey9(value, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey9(value)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun saveMenopauseSurvey10(data: ArrayList<MenopauseSurveySelectBean>,
                                      update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey10Request(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey10()
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    /**
     * Surveys 11 and 12 pass the same list instance to the view, so any change made to it after
     * this call shows up in what the view receives.
     */
    override fun saveMenopauseSurvey11(data: ArrayList<MenopauseSurveySelectBean>,
                                       update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey11Request(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey11(data)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

    override fun saveMenopauseSurvey12(data: ArrayList<MenopauseSurveySelectBean>,
                                       update: Int?) {
        getView()?.showProgressDialog()
        launchRequest({
            //开始请求数据
            saveMenopauseSurvey12Request(data, update)
        }, { _, _ ->
            getView()?.onSaveMenopauseSurvey12(data)
        }, { _, _ ->
        }, {
            getView()?.disProgressDialog()
        })
    }

}

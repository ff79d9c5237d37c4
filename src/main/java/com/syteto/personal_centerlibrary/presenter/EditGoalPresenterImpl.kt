/*
 * Presenter for loading and saving a goal schedule and fetching a menopause survey page code. Each
 * call goes through launchRequest with request, success, error and complete blocks and reports to
 * the view from getView(), which may be absent. The schedule load and save show a progress dialog
 * and dismiss it in complete, and both keep the MMKV key key_fsh_remindflag in step with the
 * schedule's ovum value.
 */
package com.syteto.personal_centerlibrary.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.toRequestBody
import com.syteto.personal_centerlibrary.control.EditGoalControl
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.http.PersalService
import com.syteto.personal_centerlibrary.rbean.RGoalBean
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class EditGoalPresenterImpl : EditGoalControl.EditGoalControlPresenter() {

    override fun edit_Goal(bean: RGoalBean) {

    }

    override fun getGoalSchedule() {
        getView()?.showProgressDialog()
        // let is called without ?. so a null response or a null ovum still enters the block, where
        // it takes the else branch and removes the flag.
        launchRequest(request = {
            RetrofitClient.service(PersalService ::class.java).getGoalSchedule()?.await()
        }, success = {
            it?.ovum.let {
                //有排卵值时保存提醒标记，否则清除
                if (it!=null) MMKV.defaultMMKV().encode("key_fsh_remindflag",it)
                else MMKV.defaultMMKV().removeValueForKey("key_fsh_remindflag")
            }
            getView()?.onGoalScheduleSuccess(it)
        }, error = { msg ->
            ToastUtils.show(msg)
        }, complete = {
            getView()?.disProgressDialog()
        })
    }

    override fun editGoalSchedule(bean: GoalScheduleBean.Schedule?,removePregnantInfo:Int?) {
        getView()?.showProgressDialog()
        // A null removePregnantInfo is sent as 0; on success the flag follows the ovum of the bean
        // that was submitted, not of the server reply.
        launchRequest(request = {
            RetrofitClient.service(PersalService ::class.java).editGoalSchedule(JSONObject().toRequestBody(bean),removePregnantInfo?:0)?.await()

        }, success = {
            bean?.ovum.let {
                //有排卵值时保存提醒标记，否则清除
                if (it!=null) MMKV.defaultMMKV().encode("key_fsh_remindflag",it)
                else MMKV.defaultMMKV().removeValueForKey("key_fsh_remindflag")
            }
            getView()?.onEditGoalScheduleSuccess()
        }, error = { msg ->
            ToastUtils.show(msg)
        }, complete = {
            getView()?.disProgressDialog()
        })
    }

    override fun getMenopauseSurveyPageCode() {
        // No progress dialog here, and an error is passed to the view as a null page code, so the
        // view gets a callback on both outcomes.
        launchRequest(request = {
            RetrofitClient.service(PersalService ::class.java).getMenopauseSurveyPageCode()?.await()
        }, success = {
            getView()?.onMenopauseSurveyPageCode(it)
        }, error = {
            getView()?.onMenopauseSurveyPageCode(null)
        }, complete = {
        })
    }
}

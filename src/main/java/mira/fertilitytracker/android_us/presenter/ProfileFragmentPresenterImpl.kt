/*
 * Uploads a profile avatar in two chained requests: a multipart file upload, then a JSON call that
 * saves the returned URL. The view hears of the new URL only after both requests succeed, and
 * either failure shows a toast. A separate call sends an app rating.
 */
package mira.fertilitytracker.android_us.presenter

import com.syteto.commonlib.http.RetrofitClient
import com.syteto.commonlib.toast.ToastUtils
import mira.fertilitytracker.android_us.control.ProfileFragmentControl
import mira.fertilitytracker.android_us.http.MainService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class ProfileFragmentPresenterImpl : ProfileFragmentControl.ProfileFragmentPresenter() {
    override fun uploadAvatar(map: Map<String, RequestBody>, file: MultipartBody.Part) {
        launchRequest({
            RetrofitClient.service(MainService::class.java).upload_Avatar(map,file)?.await()
        },{
            // Save the uploaded avatar URL to the profile
            if (it != null) {
                // Builds a body of the form {"avatar": url} from the URL the upload returned.
                val jsonObject = JSONObject()
                jsonObject.put("avatar", it)
                val mType = "application/json".toMediaTypeOrNull()
                val json: String = jsonObject.toString()
                val body = RequestBody.create(mType, json)
                // Calls the overload that takes a RequestBody, not itself, and passes the URL
                // along so it can reach the view.
                uploadAvatar(body, it)
            }
        },{
            ToastUtils.show(it)
        },{
        })
    }

    override fun uploadAvatar(body: RequestBody,headUrl:String) {
        launchRequest({
            RetrofitClient.service(MainService::class.java).save_Avatar(body)?.await()
        },{
            // Passes the URL from the first upload to the view, not data from the save response;
            // nothing happens if the view is null.
            view?.onUploadSuccess(headUrl)
        },{
            ToastUtils.show(it)
        },{
        })
    }
    override fun rateApp(score: Int) {
        // The outcome goes nowhere because the success and error handlers are empty.
        launchRequest({
            RetrofitClient.service(MainService::class.java).rateApp(score)?.await()
        },{

        },{

        },{
        })
    }
}

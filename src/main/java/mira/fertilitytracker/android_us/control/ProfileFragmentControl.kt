/*
 * Declares the contract for a profile screen. The presenter uploads an avatar in either of two
 * request shapes and sends an app rating, while the view only hears back about uploads.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body

class ProfileFragmentControl {

    abstract class ProfileFragmentPresenter : KotlinPresenter<View>() {
        /**
         * 上传个人中心头像信息
         */
        abstract fun uploadAvatar(
            @Body body: RequestBody,
            headUrl: String,
        )

        /**
         * Multipart overload: the map holds named text parts and file is the single file part.
         */
        abstract fun uploadAvatar(
            map: Map<String, RequestBody>,
            file: MultipartBody.Part,
        )

        abstract fun rateApp(score: Int)
    }

    interface View : BaseView {
        /**
         * headUrl is nullable, so the view must handle a missing address.
         */
        fun onUploadSuccess(headUrl: String?)
    }
}

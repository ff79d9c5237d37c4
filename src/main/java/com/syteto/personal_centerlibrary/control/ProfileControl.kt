/*
 * Profile contract: the presenter logs out, deletes the account by an Int type, unbinds a partner,
 * and uploads an avatar. The view gets logout, delete-result and upload callbacks.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body

class ProfileControl {
    interface View : BaseView {
        fun onLogoutSuccess()
        fun onDeleteAccountResult(isSuccess: Boolean)
        /**
         * url is nullable, so the view must handle a success that carries no URL.
         */
        fun onUploadAvatarSuccess(url : String?)
    }

    abstract class ProfileControlPresenter : KotlinPresenter<View>()
    {
        abstract fun logout()

        abstract fun deleteAccount(type: Int)

        /**
         * 用户后移除partner
         */
        abstract fun unBindAccountByPartner()

        /**
         * Two overloads: multipart form parts with a file, or a raw body with a head URL.
         */
        abstract fun uploadAvatar(map : Map<String,RequestBody>, file : MultipartBody.Part)

        abstract fun uploadAvatar(@Body body: RequestBody,headUrl : String)
    }
}

/*
 * Shows and edits the signed-in user's profile. It reads the cached login record from MMKV under
 * "userInfor" on every resume and fills the name, e-mail, birth date and avatar views from it.
 * Tapping a row opens another screen by its ARouter path. Tapping the avatar opens an image
 * picker; the chosen image is compressed and sent through the presenter as a multipart upload, and
 * the presenter's callback writes the new avatar back into the same MMKV record. Log-out and
 * account deletion each go through a dialog, then the presenter, and on success end in
 * clearCacheDataAll, which wipes local state and restarts the app.
 */
package com.syteto.personal_centerlibrary.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.WebStorage
import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.klaviyo.analytics.Klaviyo
import com.kustomer.ui.Kustomer
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.syteto.ble2.BleControlProvider
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.BitmapUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.ProfileControl
import com.syteto.personal_centerlibrary.databinding.ActivityProfileBinding
import com.syteto.personal_centerlibrary.dialog.DeleteAccountDialog
import com.syteto.personal_centerlibrary.dialog.ISConfirmDialog
import com.syteto.personal_centerlibrary.presenter.ProfilePresenterImpl
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.widget.GlideEngine
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Serves as the view for ProfilePresenterImpl and as the callback target of both dialogs it shows,
 * so dialog button presses arrive here as callBack and callBackDeleteAccountDialog.
 */
class ProfileActivity : MvpTitleBarActivity<ActivityProfileBinding, ProfileControl.View, ProfileControl.ProfileControlPresenter>(),
    ProfileControl.View, DeleteAccountDialog.CallBack, ISConfirmDialog.CallBack {
    /**
     * Holds the last record decoded in initValue; when nothing is stored it is null and the text
     * views keep their current content.
     */
    private var loginInforBeen: GLoginInforBeen? = null
    /**
     * Month names from R.array.month_array, indexed from zero, so a stored month of "1" maps to
     * the first entry.
     */
    private var monthItems: List<String>? = null
    /**
     * Lets the avatar load only on the first onResume; later resumes refresh the text fields but
     * leave the image as it is.
     */
    private var isFirstInit = true
    var deleteDialog: DeleteAccountDialog? = null
    /**
     * Set when a delete request is sent, so a second press of a delete button cannot send another
     * request. It is cleared when the result arrives or when the dialog is opened again.
     */
    private var isCallingDelete = false

    override fun createViewBinding(): ActivityProfileBinding {
        return ActivityProfileBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProfileControl.ProfileControlPresenter {
        return ProfilePresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.profile))
        setRightTitleText(R.string.log_out)
        titleBarHelper.rightBarButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,15F)
        titleBarHelper.rightBarButton.setTextColor(Color.parseColor("#032824"))
        titleBarHelper.rightBarButton.setTypeface(
            Typeface.createFromAsset(
                context.assets,
                "gibson_regular.ttf"
            )
        )
       // initValue indexes this list, so it must be filled before onResume runs, which the
       // onCreate then onResume order ensures.
       val monthItemsKey= resources.getStringArray(R.array.month_array)
     monthItems = monthItemsKey.toMutableList()
        // For a versionName of "2.1.0" this shows "Ver 2.1.0"; a failed lookup or a missing name
        // leaves just "Ver ".
        viewBinding.appVersion.text = "Ver " + getLocalVersionName(this@ProfileActivity)
        initListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.syteto.commonlib.R.id.rightBarButton -> {
                // The log-out confirm dialog opens only when FastClickUtils.isClickFilter returns
                // true; its confirm button reaches callBack below.
                if (FastClickUtils.isClickFilter()) {
                    val strTitle = getString(R.string.my_Log_Out)
                    val strmessage = getString(R.string.my_you_Log_Out)
                    val dialog = ISConfirmDialog.newInstance(strTitle, strmessage)
                    val supportFragmentManager = supportFragmentManager
                    dialog.show(supportFragmentManager, "ISConfirmDialog")

                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so any change written to the "userInfor" record
        // while another screen was on top shows up here.
        initValue()
    }

    private fun initValue() {
        val instance = MMKV.defaultMMKV()
        loginInforBeen = instance.decodeParcelable(
            "userInfor",
            GLoginInforBeen::class.java
        )
        loginInforBeen?.apply {
            viewBinding.name.text = "$firstName $lastName"
            viewBinding.email.text = email ?: ""
            // Special accounts get a fully rounded name row and no birth-date row; all other
            // accounts get a top-rounded name row with the birth-date row shown.
            if (loginInforBeen?.isSpecialAccountType == true) {
                viewBinding.clName.setBackgroundResource(R.drawable.bg_radius8_white)
                viewBinding.clDateBirth.visibility = View.GONE
            } else {
                viewBinding.clName.setBackgroundResource(R.drawable.bg_radius8_top_white)
                viewBinding.clDateBirth.visibility = View.VISIBLE
                try {
                    // The date shows only when both month and day are non-blank; otherwise the
                    // field is cleared.
                    if (loginInforBeen?.birthMonth.isNullOrBlank()) {
                        viewBinding.dateBirth.text = ""
                    } else {
                        if (loginInforBeen?.birthDay.isNullOrBlank()) {
                            viewBinding.dateBirth.text = ""
                        } else {
                            // birthMonth is one-based: day "5", month "3" and year "1990" give "5
                            // " plus the third month entry plus ",1990". A non-numeric month, or
                            // one outside the array, throws and is caught below, leaving the
                            // previous date text.
                            viewBinding.dateBirth.text = "${loginInforBeen?.birthDay} ${monthItems!!.get(loginInforBeen?.birthMonth!!.toInt() - 1)},${loginInforBeen?.birthYear}"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // avatar may be null or blank; in that case the placeholder and error drawables stand in,
        // and the edit icon becomes the add icon.
        if (isFirstInit) {
            isFirstInit = false
            val requestOptions = RequestOptions.circleCropTransform()
            Glide.with(this@ProfileActivity)
                .load(loginInforBeen?.avatar)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_head_small)
                .error(R.drawable.ic_head_small)
                .into(viewBinding.ivHead)
            if (loginInforBeen?.avatar.isNullOrBlank()) {
                viewBinding.ivEdit.setImageResource(R.drawable.ic_add)
            } else {
                viewBinding.ivEdit.setImageResource(R.drawable.ic_edit)
            }
        }
    }

    private fun initListener() {
        val activity = this@ProfileActivity
        viewBinding.ivHead.setOnClickListener {
            // Opens a single-image gallery pick; request code 188 must match the check in
            // onActivityResult, which handles the selection.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isPreviewFullScreenMode(false)
                .forResult(188)
        }
        viewBinding.clName.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                ARouter.getInstance().build("/personal/EditNameActivity").navigation()
            }
        }
        viewBinding.clDateBirth.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                ARouter.getInstance().build("/personal/EditBirthdayActivity")
                    .navigation()
            }
        }
        viewBinding.clEmail.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // special accounts cannot change their e-mail
                if (loginInforBeen?.isSpecialAccountType != true) {
                    ARouter.getInstance().build("/personal/ChangeEmailActivity")
                        .navigation()
                }
            }
        }
        viewBinding.clChangePassword.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                ARouter.getInstance().build("/personal/ChangePassWordActivity").navigation()
            }
        }
        viewBinding.clDeleteAcccount.setOnClickListener {
            if (FastClickUtils.isClickFilter()) {
                // Any earlier dialog is dismissed and the guard is reset, so the new dialog starts
                // with delete calls allowed.
                if (deleteDialog?.isVisible == true) {
                    deleteDialog?.dismissAllowingStateLoss()
                }
                deleteDialog = null
                isCallingDelete = false

                deleteDialog = DeleteAccountDialog.newInstance(0)
                deleteDialog?.show(supportFragmentManager, "DeleteAccountDialog")
                LogEvent.logEvent2("Mine_Account Deletion_Click")
            }
        }
    }

    /**
     * Falls back to an empty string when the package lookup fails or versionName is null.
     */
    private fun getLocalVersionName(ctx: Context): String {
        var localVersion = ""
        try {
            val packageInfo: PackageInfo = ctx.applicationContext.packageManager
                .getPackageInfo(ctx.packageName, 0)
            localVersion = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return localVersion
    }
    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity's
     * state has been saved.
     */
    override fun onDestroy() {
        if (deleteDialog != null) {
            deleteDialog?.dismissAllowingStateLoss()
            }
        deleteDialog = null
        super.onDestroy()
    }
    /**
     * Called when ISConfirmDialog is confirmed; a successful log-out comes back through
     * onLogoutSuccess.
     */
    override fun callBack() {
        presenter.logout()
    }

    /**
     * Action 13 sends deleteAccount(0) and action 14 sends deleteAccount(1), each only while no
     * delete request is pending. Any other action just dismisses the dialog. The result returns in
     * onDeleteAccountResult.
     */
    override fun callBackDeleteAccountDialog(action: Int) {

        when (action) {
            13 -> {
                if (!isCallingDelete) {
                    isCallingDelete = true
                    presenter.deleteAccount(0)
                }
            }
            14 -> {
                if (!isCallingDelete) {
                    isCallingDelete = true
                    presenter.deleteAccount(1)
                }
            }
            else -> {
                if (deleteDialog != null) {
                    deleteDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }
    /**
     * Removes a fixed set of MMKV keys, including the login record and "TOKEN", so the restarted
     * app finds no stored session. The null check on defaultMMKV skips only the key removal; the
     * web data cleanup, the identity resets and the restart still run.
     */
    private fun clearCacheDataAll() {
        val instance = MMKV.defaultMMKV()
        if (instance != null) {
            instance.removeValueForKey("userInfor")
            instance.removeValueForKey("app_updateversion")
            instance.removeValueForKey("uploadData")
            instance.removeValueForKey("homeDay")
            instance.removeValueForKey("step5")
            instance.removeValueForKey("step6")
            instance.removeValueForKey("TOKEN")
            instance.removeValueForKey("isShowVideo")
            instance.removeValueForKey("hasBBTConnectFirst")
            instance.removeValueForKey("key_fsh_remindflag")
            instance.removeValueForKey("key_has_show_battery_low_notification")
            // One entry is keyed by the BLE layer's user id itself, so it is removed only when
            // that id is known.
            val userId = BleControlProvider.get().getUserId()
            if (userId != null) {
                instance.removeValueForKey(userId)
            }
            instance.removeValueForKey("uploadTime")
            instance.removeValueForKey("menopause_survey_page")
            instance.removeValueForKey("menopause_testing_Understood")
            instance.removeValueForKey("onboardingPageName")
        }
        AppConstant.articles = null
        BleControlProvider.get().stopMira()
        // Errors during web cleanup are only logged, so they cannot stop the identity resets and
        // the restart that follow.
        try {
            WebStorage.getInstance().deleteAllData()
            BaseApplication.webView?.clearCache(true)
            BaseApplication.webView?.clearHistory()
            BaseApplication.webView?.clearFormData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Kustomer.getInstance().logOut()
        // Clears the user ids in Amplitude, Firebase Analytics and Klaviyo so that later events
        // are not tied to the old account.
        Amplitude.getInstance().setUserId(null)
        FirebaseAnalytics.getInstance(BaseApplication.getBaseContext()).setUserId(null)
        Klaviyo.resetProfile()
        // Must come last: this finishes every open activity and restarts the app, so all the
        // cleanup above has to run first.
        ActivityStackManager.finishAllActivity()
        ActivityStackManager.restartApp2()
    }

    override fun onLogoutSuccess() {
        LogEvent.logEvent2("Mine_Logout_Click")
        clearCacheDataAll()
    }

    /**
     * Closes the dialog whatever the outcome. Local data is wiped only on success, and the guard
     * is cleared so a failed delete can be tried again.
     */
    override fun onDeleteAccountResult(isSuccess: Boolean) {
        LogEvent.logEvent2("Mine Delete Account Result", mapOf("Property" to "isSuccess=$isSuccess"))
        if (deleteDialog != null) {
            deleteDialog?.dismissAllowingStateLoss()
        }
        if (isSuccess) {
            clearCacheDataAll()
        }
        isCallingDelete = false
    }

    /**
     * Rereads the stored record instead of using loginInforBeen, sets the new URL on it, reloads
     * the image, and writes the record back so the next initValue sees it. A null or blank url
     * changes nothing.
     */
    override fun onUploadAvatarSuccess(url: String?) {
        if (!url.isNullOrBlank()) {
            val instance = MMKV.defaultMMKV()
            val loginInforBeen1 =
                instance.decodeParcelable(
                    "userInfor",
                    GLoginInforBeen::class.java
                )
            loginInforBeen1?.apply {
                avatar = url
                val myOptions = RequestOptions.circleCropTransform()
                Glide.with(this@ProfileActivity)
                    .load(avatar)
                    .apply(myOptions)
                    .error(R.drawable.ic_head_small)
                    .into(viewBinding.ivHead)
                viewBinding.ivEdit.setImageResource(R.drawable.ic_edit)
            }
            val instance1 = MMKV.defaultMMKV()
            instance1.encode("userInfor", loginInforBeen1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result from the gallery request started from ivHead; any
        // exception inside is logged and the upload is skipped.
        if (resultCode == RESULT_OK && requestCode == 188) {
            try {
                val selectImageResultList = PictureSelector.obtainSelectorList(data)
                selectImageResultList?.apply {
                    if (isNotEmpty() && !Utils.isEmpty(get(0).path)) {
                        var picturePath = get(0).path
                        // Compresses the picked image into the external cache directory, or into
                        // the internal cache when no external one is available, and uses the
                        // returned path as the file to send.
                        val file = File(
                            BitmapUtils.compressByInSampleSizeAndScale(
                                picturePath,
                                BaseApplication.getBaseContext().externalCacheDir?.absolutePath ?: BaseApplication.getBaseContext().cacheDir.absolutePath,
                                1000,
                                1000,
                                100
                            )
                        )
                        val images: MutableList<File> =
                            java.util.ArrayList<File>().apply { add(file) }
                        val params: HashMap<String, RequestBody> = HashMap()
                        // Adds a "type" field with the value "avatar" next to the file part.
                        params["type"] = RequestBody.create(null, "avatar")
                        val imgs = filesToMultipartBodyParts(images)
                        // With one file the index images.size - 1 is 0, so the single image part
                        // is sent.
                        presenter.uploadAvatar(params, imgs[images.size - 1]!!)

                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wraps each file as a form part named "file", with its own file name and an image/png media
     * type, giving one part per file in list order.
     */
    private fun filesToMultipartBodyParts(files: MutableList<File>): MutableList<MultipartBody.Part?> {
        val parts: MutableList<MultipartBody.Part?> = java.util.ArrayList(files.size)
        for (file in files) {
            val requestBody: RequestBody =
                RequestBody.create("image/png".toMediaTypeOrNull(), file)
            val part: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", file.name, requestBody)
            parts.add(part)
        }
        return parts
    }
}

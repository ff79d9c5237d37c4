/*
 * Shows the signed-in user's profile screen, built from the user record cached in MMKV under
 * "userInfor", and routes each row to another screen, a web page or an outside app. initViews runs
 * first: it picks one of two layouts from mAccountType, where 1 hides most personal rows, loads
 * the goal and month label arrays, and wires the click handlers. onResume then re-reads the cached
 * record every time the screen becomes visible and fills the name, birthday, goal, avatar and rate
 * row, using the labels initViews loaded. A new avatar is chosen through PictureSelector with
 * request code 188, compressed and uploaded by the presenter in onActivityResult, and
 * onUploadSuccess writes the returned URL back into the cached record. The BBT icon follows the
 * live connection state through an EventBus subscription that initBBT registers and onDestroyView
 * removes under the same key.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.core.app.NotificationManagerCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.syteto.bbt.BBTControlProvider
import com.syteto.bbt.bean.BBTEventBean
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.BitmapUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.widget.GlideEngine
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.tencent.mmkv.MMKV

import java.io.File

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ProfileFragmentControl
import mira.fertilitytracker.android_us.databinding.FragmentMeBinding
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.DismissProgressEvent
import mira.fertilitytracker.android_us.presenter.ProfileFragmentPresenterImpl

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileFragment :
    MvpFragment<FragmentMeBinding, ProfileFragmentControl.View, ProfileFragmentControl.ProfileFragmentPresenter>(),
    ProfileFragmentControl.View {

    /**
     * Goal labels from the step5_select array, indexed by goalStatus in onResume. The list is null
     * until initViews loads it, and onResume skips the goal text while it is null.
     */
    private var data: List<String>? = null

    private val mFacebookPageId = "1000000000000000"

    private val mFacebookUrl = "https://www.facebook.com/$mFacebookPageId"

    /**
     * Account name used both in the app deep link and in the web fallback of the item10 handler.
     */
    private val mInstagramId = "examplebrand"

    /**
     * Copy of goodUser from the cached record, with null stored as 0. Only the value 1 lets
     * initRateView show item9.
     */
    private var isGoodUser: Int = 0

    private fun getFacebookPageURL(): String {
        context?.let {
            val packageManager: PackageManager = it.packageManager
            return try {
                val versionCode =
                    packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                if (versionCode >= 3002850) {
                    "fb://facewebmodal/f?href=$mFacebookUrl"
                } else {
                    "fb://page/$mFacebookPageId"
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // The Facebook app is not installed, so a browser can open the web URL instead.
                mFacebookUrl
            }
        }
        // Reached only when context is null, that is, when the fragment is not attached.
        return mFacebookUrl
    }

    /**
     * Month names, indexed by birthMonth minus 1 in setNickNameAndBirthDay. The list is null until
     * initViews loads it.
     */
    private var monthItems: List<String>? = null


    override fun createViewBinding(): FragmentMeBinding =
        FragmentMeBinding.inflate(layoutInflater)

    override fun createPresenter(): ProfileFragmentControl.ProfileFragmentPresenter =
        ProfileFragmentPresenterImpl()

    /**
     * Runs on every return to this screen, so edits made in other screens (goal, avatar, partner,
     * notification permission) show up here without a restart.
     */
    override fun onResume() {
        super.onResume()
        // Asks subscribers to refresh user info. The fields below still read the record as it is
        // cached at this moment.
        EventBus.post(RefreshUserInfoEvent())
        EventBus.post(BackgroundEvent().apply {
            type = 0
        })
        val mmkv = MMKV.defaultMMKV()!!
        // If nothing is stored under "userInfor", the whole block is skipped and the views keep
        // whatever text they already had.
        var gLoginInforBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (gLoginInforBeen != null) {
            setNickNameAndBirthDay(gLoginInforBeen)
            // Rerun here because goodUser can change after initViews first laid out the rate row.
            isGoodUser = gLoginInforBeen.goodUser ?: 0
            initRateView()
            val options =
                RequestOptions.circleCropTransform()
            Glide.with(this).load(gLoginInforBeen.avatar).apply(options)
                .placeholder(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                .error(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                .into(viewBinding.imgHead)

            // goalStatus is a string used as an index into the labels, so "2" shows the third
            // label. A non-numeric or out-of-range value throws, is caught, and leaves the old
            // text in place.
            gLoginInforBeen.goalStatus?.let {
                data?.let { dt ->
                    try {
                        viewBinding.tryingToC.text = dt[it.toInt()]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        // Posted whether or not a cached record was found.
        EventBus.post(DismissProgressEvent())
        checkRemindersNotification()
    }

    /**
     * The red dot on the reminders row shows while app notifications are off at system level.
     * Because onResume rechecks it, the dot clears once the user turns notifications on in system
     * settings and comes back.
     */
    private fun checkRemindersNotification() {
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            viewBinding.reminderRedDot.visibility = View.GONE
        } else {
            viewBinding.reminderRedDot.visibility = View.VISIBLE
        }
    }

    /**
     * For account type 1 the top line shows this account's own name, nickName becomes the
     * "connected to" label, and the birthDay view holds the connected user's name. Other accounts
     * get their name and birthday. A missing name part becomes an empty string, so a null last
     * name leaves a trailing space.
     */
    private fun setNickNameAndBirthDay(gLoginInforBeen: GLoginInforBeen) {
        if (mAccountType == 1) {
            viewBinding.nickNamePartner.text =
                (gLoginInforBeen.firstName ?: "") + " " + (gLoginInforBeen.lastName ?: "")
            viewBinding.nickName.text = getString(R.string.connected_to)
            viewBinding.birthDay.text =
                (gLoginInforBeen.userFirstName ?: "") + " " + (gLoginInforBeen.userLastName ?: "")
        } else {
            viewBinding.nickName.text =
                (gLoginInforBeen.firstName ?: "") + " " + (gLoginInforBeen.lastName ?: "")
            try {
                // The birthday needs both day and month. The text is cleared here so an earlier
                // birthday does not stay on screen.
                if (gLoginInforBeen.birthMonth.isNullOrBlank() || gLoginInforBeen.birthDay.isNullOrBlank()) {
                    viewBinding.birthDay.text = ""
                    return
                }
                // Example: birthDay "5", birthMonth "3", birthYear "1990" gives "5 " + the third
                // month name + ",1990". A month of 0, 13 or a non-number, or month names not yet
                // loaded, throws; the catch below then leaves the text unchanged.
                viewBinding.birthDay.text =
                    gLoginInforBeen.birthDay + " " + (monthItems as List<String>).get(
                        gLoginInforBeen.birthMonth!!.toInt() - 1
                    ) + "," + gLoginInforBeen.birthYear
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * item9 is shown only when goodUser is 1 and the account is not type 1. item10 then sits flush
     * under it with a plain white background. Otherwise item10 gets the rounded-top background and
     * a 10dp top gap.
     */
    private fun initRateView() {
        // Called from both initViews and onResume. Each branch sets visibility, background and
        // margin in full, so the result depends only on the current isGoodUser and mAccountType.
        if (isGoodUser == 1 && mAccountType != 1) {
            viewBinding.item9.visibility = View.VISIBLE
            viewBinding.item10.setBackgroundColor(resources.getColor(R.color.white))
            (viewBinding.item10.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        } else {
            viewBinding.item9.visibility = View.GONE
            viewBinding.item10.background =
                resources.getDrawable(com.syteto.personal_centerlibrary.R.drawable.bg_radius8_top_white, null)
            (viewBinding.item10.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtils.dp2px(requireContext(), 10F)
        }
    }

    /**
     * Chooses one of two layouts and wires the rows. Account type 1 gets the larger font on the
     * top name line and hides the goal, analyzer, BBT, cycle analysis, rate, partner and report
     * rows and the next1 arrow. Other accounts swap the font sizes and show those rows.
     */
    override fun initViews() {
        if (mAccountType == 1) {
            viewBinding.nickNamePartner.visibility = View.VISIBLE
            viewBinding.nickName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            viewBinding.birthDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.birthDay.setTextColor(Color.parseColor("#032824"))
            (viewBinding.item1.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtils.dp2px(requireContext(), 15F)
            viewBinding.next1.visibility = View.GONE
            viewBinding.item2.visibility = View.GONE
            viewBinding.item3.visibility = View.GONE
            viewBinding.clBbt.visibility = View.GONE
            viewBinding.item4.visibility = View.GONE
            // item9 is hidden directly here. When onResume calls initRateView, the type 1 check
            // there keeps it hidden.
            viewBinding.item9.visibility = View.GONE
            (viewBinding.item10.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtils.dp2px(requireContext(), 10F)
            viewBinding.itemPartner.visibility = View.GONE
            viewBinding.itemReport.visibility = View.GONE
        } else {
            viewBinding.nickNamePartner.visibility = View.GONE
            viewBinding.nickName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            viewBinding.birthDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            viewBinding.birthDay.setTextColor(Color.parseColor("#65717C"))
            (viewBinding.item1.layoutParams as LinearLayout.LayoutParams).topMargin =
                ScreenUtils.dp2px(requireContext(), 37F)
            viewBinding.next1.visibility = View.VISIBLE
            viewBinding.item2.visibility = View.VISIBLE
            viewBinding.item3.visibility = View.VISIBLE
            viewBinding.clBbt.visibility = View.VISIBLE
            viewBinding.item4.visibility = View.VISIBLE
            initRateView()
            viewBinding.itemPartner.visibility = View.VISIBLE
            viewBinding.itemReport.visibility = View.VISIBLE
        }

        // Both arrays are loaded here and read later by onResume, which runs after this method has
        // filled them.
        data = resources.getStringArray(com.syteto.personal_centerlibrary.R.array.step5_select)
            .asList()
        monthItems =
            resources.getStringArray(R.array.month_array).asList()
        // Account type 1 gets no click handler on item1, which matches its hidden next1 arrow.
        if (mAccountType != 1) {
            viewBinding.item1.setOnClickListener { v ->
                if (!FastClickUtils.isClickFilter()) {
                    return@setOnClickListener
                }
                ARouter.getInstance().build("/personal/HealthProfileActivity")
                    .navigation()
            }
        }
        viewBinding.item3.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/personal/MyMiraAnalyzerActivity")
                .navigation()
        }

        viewBinding.item4.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The URL combines the current language flag with the MMKV "TOKEN" value as a query
            // parameter. The token is read at click time, so a token stored later is still picked
            // up.
            val currentLanguageFlag = App.instance!!.currentLanguageFlag
            val mmkv = MMKV.defaultMMKV()!!
            val url =
                "https://front.vendor.example/$currentLanguageFlag/cycleAnalysis.html?token=" + mmkv.decodeString(
                    "TOKEN"
                )
            // The extra keys ("tittle", "imgId", "ISDIMISS") are spelled exactly as
            // WebViewActivity reads them and must stay that way.
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString(
                    "url",
                    url
                )
                .withInt("imgId", com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                .withBoolean("ISDIMISS", true)
                .withString("tittle", getString(R.string.cycle_analysis))
                .navigation()
            // Logged after navigation starts, on every click that passes the guard.
            LogEvent.logEvent2("Cycle analysis click")

        }
        viewBinding.item6.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/personal/SettingActivity").navigation()
        }

        viewBinding.item8.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            val currentLanguageFlag = App.instance!!.currentLanguageFlag
            val mmkv = MMKV.defaultMMKV()!!
            val url =
                "https://front.vendor.example/$currentLanguageFlag/troubleshooting.html#/Entrance?token=" + mmkv.decodeString(
                    "TOKEN"
                )
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString(
                    "url",
                    url
                )
                .withString("tittle", getString(com.syteto.personal_centerlibrary.R.string.troubleshoo))
                .navigation()
        }
        viewBinding.imgHead.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Lets the user pick exactly one image from the gallery. The result comes back to
            // onActivityResult under request code 188, which must match the case there.
            PictureSelector.create(this@ProfileFragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .isPreviewFullScreenMode(false)
                .forResult(188)
        }
        viewBinding.item10.setOnClickListener { prd ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The _u path sent with an explicit Instagram package opens the profile in the app. If
            // the app is missing, startActivity throws and the fallback opens the web profile with
            // no package set. A failure in the fallback is not caught.
            var uri = Uri.parse("http://instagram.com/_u/$mInstagramId")
            var likeIng = Intent(Intent.ACTION_VIEW, uri)

            likeIng.setPackage("com.instagram.android")

            try {
                startActivity(likeIng)
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/$mInstagramId")
                    )
                )
            }
        }
        viewBinding.item11.setOnClickListener { prd ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Any failure here, such as no app able to open the URI, is silently ignored and the
            // click does nothing.
            try {
                val facebookIntent = Intent(Intent.ACTION_VIEW)
                val facebookUrl = this@ProfileFragment.getFacebookPageURL()
                facebookIntent.data = Uri.parse(facebookUrl)
                startActivity(facebookIntent)
            } catch (_: Exception) {

            }
        }

        viewBinding.item7.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // The activity check guards only the navigation. The Help event is logged either way.
            if (activity != null) {
                ARouter.getInstance().build("/main/HelpSupportActivity").navigation()
            }
            LogEvent.logEvent2("Help", mapOf("Property1" to "Profile"))

        }
        viewBinding.item9.setOnClickListener { v ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            // Passes a Records parcel with defineId 26 under "key_data" to the dialog container
            // screen.
            val records = RMessage.Records()
            records.defineId = 26
            ARouter.getInstance()
                .build("/main/NotificationDialogContainersActivity")
                .withParcelable("key_data", records)
                .navigation()
        }
        viewBinding.privacyPol.setOnClickListener { v ->
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString(
                    "tittle",
                    getString(com.syteto.personal_centerlibrary.R.string.PrivacyPolicy)
                )
                .withString("url", "https://www.brand.example/privacy-policy/")
                .navigation()
        }
        viewBinding.termsOfUs.setOnClickListener { v ->
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString(
                    "url",
                    "https://www.brand.example/terms-of-use/"
                )
                .withString(
                    "tittle",
                    getString(com.syteto.personal_centerlibrary.R.string.TermsOfUse)
                )
                .navigation()
        }
        viewBinding.item2.setOnClickListener {
            ARouter.getInstance().build("/personal/EditGoalActivity")
                .navigation()
        }
        viewBinding.item5.setOnClickListener {
            ARouter.getInstance().build("/personal/SettingNotificationActivity")
                .navigation()
        }
        viewBinding.itemPartner.setOnClickListener { view ->
            val mmkv = MMKV.defaultMMKV()!!
            val gLoginInforBeen =
                mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            gLoginInforBeen?.let {
                if (it.partner == null) {
                    ARouter.getInstance().build("/personal/invitepartneractivity")
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/personal/invitepartnersettingactivity")
                        .withParcelable("data", it.partner)
                        .navigation()
                }
            }
        }
        // Registers the BBT subscriber every time initViews runs. onDestroyView removes it under
        // the same class-name key.
        initBBT()
        viewBinding.itemReport.setOnClickListener {
            // The language flag here comes from BaseApplication, not App.instance. The page opens
            // with a single-space title, fullPage false and ISDIMISS true.
            val flag: String = BaseApplication.getCurrentLanguageFlag()
            val mmkv = MMKV.defaultMMKV()!!
            val url = "https://front.vendor.example/$flag/reportEntrance.html?token=" +
                    mmkv.decodeString("TOKEN")
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString("tittle", " ")
                .withBoolean("fullPage", false)
                .withBoolean("ISDIMISS", true)
                .withString("url", url)
                .navigation()
        }
    }


    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored. Any exception during
     * compression or upload setup is caught and printed, and nothing is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Avatar picked from the gallery: compress it and upload it
                188 -> {
                    try {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        if (selectList.isNotEmpty()) {
                            if (!Utils.isEmpty(selectList[0].getPath())) {
                                // Compressed output goes to the external cache when it is
                                // available, otherwise to the internal cache.
                                val file =
                                    BaseApplication.getBaseContext().externalCacheDir
                                        ?: BaseApplication.getBaseContext().cacheDir
                                val imgPathOriginal: String = selectList[0].getPath()
                                // The path returned by compression is the file that gets uploaded,
                                // not the picked original.
                                val path: String = BitmapUtils.compressByInSampleSizeAndScale(
                                    imgPathOriginal, file.absolutePath,
                                    1000, 1000, 100
                                )
                                // The list holds one file, so list[lFiles.size - 1] below is its
                                // only part.
                                val lFiles: MutableList<File> = ArrayList()
                                lFiles.add(File(path))
                                val stringRequestMap: HashMap<String, RequestBody> = HashMap()
                                // Sends a "type" form field with the value "avatar" next to the
                                // file part, with no media type set.
                                stringRequestMap["type"] = RequestBody.create(null, "avatar")
                                var list = filesToMultipartBodyParts(lFiles)
                                presenter.uploadAvatar(stringRequestMap, list[lFiles.size - 1])
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Wraps each file as a multipart form part named "file" under its own file name. Every part is
     * labelled image/png whatever the real format is. An empty input gives an empty list.
     */
    private fun filesToMultipartBodyParts(files: List<File>): List<MultipartBody.Part> {
        val parts: MutableList<MultipartBody.Part> = ArrayList(files.size)
        for (file in files) {
            val requestBody: RequestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
            val part: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", file.name, requestBody)
            parts.add(part)
        }
        return parts
    }

    /**
     * Called by the presenter after the upload. It stores the returned URL as the avatar in the
     * cached record, reloads the circular image if an activity is attached, and writes the record
     * back, so the next onResume shows the new avatar.
     */
    override fun onUploadSuccess(url: String?) {
        val mmkv = MMKV.defaultMMKV()!!
        val gLoginInforBeen =
            mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        gLoginInforBeen?.let {
            it.avatar = url
            // With no activity the image reload is skipped, but the record is still saved below.
            activity?.let { ca ->
                val options =
                    RequestOptions.circleCropTransform()
                Glide.with(ca).load(gLoginInforBeen.avatar).apply(options)
                    .placeholder(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                    .error(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                    .into(viewBinding.imgHead)

            }
        }

        val mmkv2 = MMKV.defaultMMKV()!!
        mmkv2.encode("userInfor", gLoginInforBeen)
    }

    private fun initBBT() {
        setBBTStatus()
        viewBinding.clBbt.setOnClickListener {
            // When connected, the click only shows a toast. Otherwise it opens the connection
            // explanation screen.
            if (BBTControlProvider.get().isConnected) {
                ToastUtils.show(R.string.bbt_connected)
            } else {
                ARouter.getInstance().build("/personal/BBTConnectionExplainActivity").navigation()
            }
        }
        val simpleName = this.javaClass.simpleName
        // Each BBTEventBean refreshes the icon. The icon is read from BBTControlProvider's current
        // state, not from the event's contents.
        EventBus.register(simpleName, getUI(), BBTEventBean::class.java) {
            setBBTStatus()
        }
    }

    private fun setBBTStatus() {
        if (BBTControlProvider.get().isConnected) {
            viewBinding.ivBbt.setImageResource(R.mipmap.ic_bbt_able)
        } else {
            viewBinding.ivBbt.setImageResource(R.mipmap.ic_bbt_disable)
        }
    }

    /**
     * Unregisters before super so no BBT event calls setBBTStatus, which touches viewBinding,
     * after the view is gone.
     */
    override fun onDestroyView() {
        val simpleName = this.javaClass.simpleName
        EventBus.unregister(simpleName)
        super.onDestroyView()
    }

}

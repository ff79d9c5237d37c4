/*
 * Fills the main user's profile screen from the user cached in MMKV each time it resumes, and
 * routes each entry tap through ARouter or an Android view intent. initViews loads the month names
 * and wires the listeners once. onResume reads the cached GLoginInforBeen, sets the name,
 * birthday, avatar and rate entry, updates the notification dot and posts bus events. Instagram
 * opens in its app with a web fallback, Facebook through an app link when its app is installed,
 * and the other services by plain URL. Most taps pass FastClickUtils.isClickFilter before acting.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.event.RefreshUserInfoEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentProfileNewBinding
import mira.fertilitytracker.android_us.event.BackgroundEvent
import mira.fertilitytracker.android_us.event.DismissProgressEvent

/**
 * Profile hub for main users (partners get ProfileFragment): the cached user's name, birthday and
 * avatar, and the entries to profile, health profile, devices, reminders, reports, fertility
 * assessment, help, rating and the social pages.
 */
class ProfileNewFragment :
    MvpFragment<FragmentProfileNewBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    private val mFacebookPageId = "1000000000000000"

    /**
     * Embeds the page id, so both link forms in getFacebookPageURL point at the same page.
     */
    private val mFacebookUrl = "https://www.facebook.com/$mFacebookPageId"

    /**
     * One handle shared by the Instagram, Pinterest, TikTok, Twitter and YouTube links.
     */
    private val mSocialId = "examplebrand"

    /**
     * Filled in initViews from R.array.month_array, where index 0 is the first month.
     */
    private var monthItems: List<String>? = null

    override fun createViewBinding(): FragmentProfileNewBinding = FragmentProfileNewBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onResume() {
        super.onResume()
        EventBus.post(RefreshUserInfoEvent())
        EventBus.post(BackgroundEvent().apply {
            type = 0
        })
        // defaultMMKV() is asserted non-null. A missing cache entry leaves the name, birthday,
        // avatar and rate entry as they were.
        val gLoginInforBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (gLoginInforBeen != null) {
            setNickNameAndBirthDay(gLoginInforBeen)
            // The rate entry is offered only to users marked goodUser 1.
            viewBinding.rateApp.visibility = if (gLoginInforBeen.goodUser == 1) View.VISIBLE else View.GONE
            // The avatar is cropped to a circle. A null or failing URL shows the default head
            // image instead.
            Glide.with(this).load(gLoginInforBeen.avatar).apply(RequestOptions.circleCropTransform())
                .placeholder(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                .error(com.syteto.personal_centerlibrary.R.drawable.ic_head_small)
                .into(viewBinding.imgHead)
        }
        EventBus.post(DismissProgressEvent())
        // The red dot marks notifications disabled at system level.
        viewBinding.reminderRedDot.visibility =
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) View.GONE else View.VISIBLE
    }

    private fun setNickNameAndBirthDay(gLoginInforBeen: GLoginInforBeen) {
        // Null parts become empty, so firstName Sam with no lastName shows Sam followed by a
        // trailing space.
        viewBinding.nickName.text = (gLoginInforBeen.firstName ?: "") + " " + (gLoginInforBeen.lastName ?: "")
        // Month and day are both required; if either is missing, the birthday text is cleared.
        if (gLoginInforBeen.birthMonth.isNullOrBlank() || gLoginInforBeen.birthDay.isNullOrBlank()) {
            viewBinding.birthDay.text = ""
            return
        }
        // A month that is not a number, or that falls outside the array, or a null monthItems all
        // throw here. The exception is caught and the previous birthday text stays.
        try {
            // birthMonth is 1-based: day "14", month "3", year "1990" gives "14 <month 3>,1990".
            viewBinding.birthDay.text = gLoginInforBeen.birthDay + " " +
                    monthItems!![gLoginInforBeen.birthMonth!!.toInt() - 1] + "," + gLoginInforBeen.birthYear
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        // setNickNameAndBirthDay reads this list. A birthday set before this line runs falls into
        // that method's catch and stays unchanged.
        monthItems = resources.getStringArray(R.array.month_array).asList()
        viewBinding.profile.setOnClickListener { navigate("/personal/ProfileActivity") }
        viewBinding.imgHead.setOnClickListener { navigate("/personal/ProfileActivity") }
        viewBinding.healthProfile.setOnClickListener { navigate("/personal/HealthProfileActivity") }
        viewBinding.myDevices.setOnClickListener { navigate("/main/MyDevicesActivity") }
        viewBinding.reminders.setOnClickListener { navigate("/personal/SettingNotificationActivity") }
        viewBinding.reportsAndConnections.setOnClickListener { navigate("/main/ReportsAndConnectionsActivity") }
        viewBinding.fertilityAssessment.setOnClickListener { navigate("/personal/FertilityAssessmentActivity") }
        viewBinding.help.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/main/HelpSupportActivity").navigation()
            // The event is logged after navigation is requested, with the screen name as its
            // property.
            LogEvent.logEvent2("Help", mapOf("Property1" to "Profile"))
        }
        viewBinding.rateApp.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // defineId 26 is the rate-the-app popup.
            val records = RMessage.Records()
            records.defineId = 26
            // The popup is shown by the notification dialog activity from a bare record that
            // carries only defineId.
            ARouter.getInstance()
                .build("/main/NotificationDialogContainersActivity")
                .withParcelable("key_data", records)
                .navigation()
        }
        // No destination exists for these two entries in this version.
        viewBinding.clBookAConsultation.visibility = View.GONE
        viewBinding.joinOurCommunity.visibility = View.GONE
        // Facebook has no fallback: if no app handles the chosen link, the tap does nothing.
        viewBinding.ivbtnFacebook.setOnClickListener { openView(getFacebookPageURL(), null) }
        viewBinding.ivbtnInstagram.setOnClickListener {
            // The first link is sent only to the Instagram package. If that fails, the plain
            // profile URL opens in any app.
            openView("http://instagram.com/_u/$mSocialId", "com.instagram.android", "http://instagram.com/$mSocialId")
        }
        viewBinding.ivbtnPinterest.setOnClickListener { openView("https://www.pinterest.com/$mSocialId/", null) }
        viewBinding.ivbtnTiktok.setOnClickListener { openView("https://www.tiktok.com/@$mSocialId", null) }
        viewBinding.ivbtnTwitter.setOnClickListener { openView("https://twitter.com/$mSocialId", null) }
        viewBinding.ivbtnYoutube.setOnClickListener { openView("https://www.youtube.com/@$mSocialId", null) }
        // Unlike the other entries, the two legal pages skip the fast-click filter.
        viewBinding.privacyPol.setOnClickListener {
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString("tittle", getString(com.syteto.personal_centerlibrary.R.string.PrivacyPolicy))
                .withString("url", "https://www.brand.example/privacy-policy/")
                .navigation()
        }
        viewBinding.termsOfUs.setOnClickListener {
            ARouter.getInstance()
                .build("/main/WebViewActivity")
                .withString("url", "https://www.brand.example/terms-of-use/")
                .withString("tittle", getString(com.syteto.personal_centerlibrary.R.string.TermsOfUse))
                .navigation()
        }
    }

    private fun navigate(path: String) {
        // Taps rejected by isClickFilter are dropped before routing.
        if (!FastClickUtils.isClickFilter()) return
        ARouter.getInstance().build(path).navigation()
    }

    private fun getFacebookPageURL(): String {
        // Without a context, the plain web URL is returned.
        val packageManager: PackageManager = context?.packageManager ?: return mFacebookUrl
        return try {
            // An installed app with versionCode 3002850 or higher gets the facewebmodal link
            // wrapping the web URL. Lower versions get the page-id link, and with no app installed
            // the web URL is returned.
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            if (versionCode >= 3002850) "fb://facewebmodal/f?href=$mFacebookUrl" else "fb://page/$mFacebookPageId"
        } catch (ex: PackageManager.NameNotFoundException) {
            mFacebookUrl
        }
    }

    /**
     * Opens url, in the given app package when one is named; if that fails, opens fallbackUrl (when
     * given) in any app.
     */
    private fun openView(url: String, packageName: String?, fallbackUrl: String? = null) {
        if (!FastClickUtils.isClickFilter()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { packageName?.let { setPackage(it) } })
        } catch (e: Exception) {
            // Without a fallbackUrl the failure is dropped. A failing fallback is ignored as well,
            // so a tap may simply do nothing.
            fallbackUrl ?: return
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
            } catch (_: Exception) {
            }
        }
    }
}

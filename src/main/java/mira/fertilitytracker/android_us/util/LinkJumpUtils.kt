/*
 * Routes in-app button links to screens. jump picks a branch by the first tag the link string
 * contains, takes the text after the last colon, and either opens a WebView route, a native route
 * or a dialog on the top activity, or hands off to an external app. Pages on the app's own web
 * host get the current language flag and the login token read from the default MMKV store, added
 * by checkUrl, checkUri or inline URL templates. Routing uses ARouter paths with the extras url,
 * tittle, ISDIMISS and fullPage. The object holds no state, and each call reads the token and
 * language afresh.
 */
package mira.fertilitytracker.android_us.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.dialog.OFTExplanationDialog
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import java.net.URI
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.jvm.JvmStatic

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.dialog.ClinicMessageDialog
import mira.fertilitytracker.android_us.dialog.LongCycleDialog
import mira.fertilitytracker.android_us.event.AppOpenHomeBannerModal
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

/**
 * The formatters below are built from a pattern alone, so they use the device's default locale;
 * this lint suppression covers every such construction in the object.
 */
@SuppressLint("SimpleDateFormat")
object LinkJumpUtils {
    @JvmStatic
    @JvmOverloads
    fun jump(buttonLink: String?, context: Context, data: RMessage.Records? = null) {
        if (buttonLink == null || buttonLink.isEmpty()) return

        try {
            // A link holding "close" anywhere does nothing, even if it also carries a tag such as
            // "web:".
            if (buttonLink.contains("close")) {
                return
            }

            // The payload is everything after the last colon, so "web:calendar" yields "calendar",
            // which jumpToWeb then matches by exact name.
            if (buttonLink.contains("web:")) {
                val startIndex = buttonLink.lastIndexOf(":")
                val link = buttonLink.substring(startIndex + 1)
                jumpToWeb(link, context)
            } else if (buttonLink.contains("app:")) {
                val startIndex = buttonLink.lastIndexOf(":")
                val link = buttonLink.substring(startIndex + 1)
                jumpToApp(link, context, data)
            } else if (buttonLink.contains("shop:")) {
                // The product index is the text after the last colon and goes into the shop URL
                // unchanged, next to the token and the language path.
                val index = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                val path = BaseApplication.getCurrentLanguageFlag()
                val mmkv = MMKV.defaultMMKV()
                val token = mmkv.decodeString("TOKEN")
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("tittle", " ")
                    .withString("url", "https://web.fertility-app.example/$path/shop.html?token=$token&miraProductIndex=$index")
                    .withBoolean("ISDIMISS", true).navigation()
            } else if (buttonLink.contains("chart:")) {
                ARouter.getInstance()
                    .build("/main/MainActivity")
                    .withInt("index", 1).navigation()
            } else if (buttonLink.contains("banner:")) {
                // For "banner:3" the index is "3". Home tab 0 is requested first, then an
                // AppOpenHomeBannerModal carrying that index is posted.
                val index = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                ARouter.getInstance()
                    .build("/main/MainActivity")
                    .withInt("index", 0).navigation()
                EventBus.post(AppOpenHomeBannerModal(index), 200)
            } else if (buttonLink.contains("support:")) {
                CustomerSupportManager.openConversation(context)
            } else if (buttonLink.contains("qpp:")) {
                // The "qpp:" tag only shows a toast and navigates nowhere.
                ToastUtils.show(R.string.jump_none)
            } else if (buttonLink.contains("safari:")) {
                val link = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                jumpToChrome(link, context)
            } else if (buttonLink.contains("webPageToken:")) {//加token
                // checkUrl makes sure the URL has a scheme and adds the token only when the host
                // is the app's own web host.
                val link = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", checkUrl(link))
                    .withString("tittle", "")
                    .withBoolean("ISDIMISS", true)
                    .navigation()
            } else if (buttonLink.contains("webFullPageToken:")) {//加token
                // Same as webPageToken except that fullPage is set to true.
                val link = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", checkUrl(link))
                    .withString("tittle", "")
                    .withBoolean("ISDIMISS", true)
                    .withBoolean("fullPage", true)
                    .navigation()
            } else if (buttonLink.contains("webPageUri:")) {//加token
                // checkUri treats the payload as a path on the app's web host under the current
                // language and always adds the token.
                val link = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", checkUri(link))
                    .withString("tittle", "")
                    .withBoolean("ISDIMISS", true)
                    .navigation()
            } else if (buttonLink.contains("webFullPageUri:")) {//加token
                val link = buttonLink.substring(buttonLink.lastIndexOf(":") + 1)
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", checkUri(link))
                    .withString("tittle", "")
                    .withBoolean("ISDIMISS", true)
                    .withBoolean("fullPage", true)
                    .navigation()
            } else if (buttonLink.startsWith("https://", true) || buttonLink.startsWith("http://", true)) {
                // Bare http(s) links are checked last, so a URL that contains an earlier tag's
                // text goes to that branch instead. Here the URL opens as given, with no token and
                // with ISDIMISS false, unlike the tagged branches. A link that matches nothing is
                // ignored.
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", buttonLink)
                    .withString("tittle", " ")
                    .withBoolean("ISDIMISS", false)
                    .navigation()
            }
        } catch (e: Exception) {
            // Any exception raised while dispatching, including those from the private helpers, is
            // printed and dropped, so callers never see a failure.
            e.printStackTrace()
        }
    }

    /**
     * 检查URL网址
     */
    private fun checkUrl(url: String) = url.trim().let {
        val urlBuilder = StringBuilder()
        if (it.startsWith("http://") || it.startsWith("https://")) {
            urlBuilder.append(it)
        } else {
            //没有添加http或者https ,返回https://
            urlBuilder.append("https://").append(it)
        }

        // Any other host gets the normalized URL back with no token added.
        if (!isAppWebHost(urlBuilder.toString())) {
            return@let urlBuilder.toString()
        }

        val token = if (it.contains("?")) {
            "&token=" + MMKV.defaultMMKV().decodeString("TOKEN")
        } else {
            "?token=" + MMKV.defaultMMKV().decodeString("TOKEN")
        }

        urlBuilder.append(token).toString()
    }

    /**
     * The host comes from java.net.URI. A parse failure gives null, and a null host never equals
     * the expected one. Case is ignored, so an upper-case host still matches.
     */
    private fun isAppWebHost(url: String): Boolean {
        val host = try {
            URI(url).host
        } catch (e: Exception) {
            null
        }
        return host.equals("web.fertility-app.example", ignoreCase = true)
    }

    /**
     * 检查URI路径
     */
    private fun checkUri(uri: String) = uri.trim().let {
        val urlBuilder = StringBuilder()
        urlBuilder.append("https://web.fertility-app.example/")
            .append(BaseApplication.getCurrentLanguageFlag())//语言标识，如 en，es，fr，it

        if (it.startsWith("/")) {
            urlBuilder.append(it)//.../...
        } else {
            urlBuilder.append("/$it")//.../...
        }

        val token = if (it.contains("?")) {
            "&token=" + MMKV.defaultMMKV().decodeString("TOKEN")
        } else {
            "?token=" + MMKV.defaultMMKV().decodeString("TOKEN")
        }

        urlBuilder.append(token).toString()
    }

    /**
     * Names are matched exactly, and an unknown name does nothing. App.getInstance()!! throws when
     * there is no instance, and jump's catch absorbs that. sdf is used only by "edit period".
     */
    private fun jumpToWeb(link: String, context: Context) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        when (link) {
            "calendar" -> jumpToCalendarLog()
            "log" -> jumpToLogAdd()
            "analysis" -> {
                val path = App.getInstance()!!.currentLanguageFlag
                val mmkv = MMKV.defaultMMKV()
                val token = mmkv.decodeString("TOKEN")
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", "https://web.fertility-app.example/$path/cycleAnalysis.html?token=$token")
                    .withInt("imgId", com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", context.getString(R.string.cycle_analysis))
                    .navigation()
                // The analytics event is logged after navigation has been requested.
                LogEvent.logEvent2("Cycle analysis click")
            }

            "chart info" -> {
                val path = App.getInstance()!!.currentLanguageFlag
                val mmkv = MMKV.defaultMMKV()
                val token = mmkv.decodeString("TOKEN")
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", "https://web.fertility-app.example/$path/chartExplanation.html?token=$token&type=all")
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", context.getString(R.string.chart_info_explanation))
                    .navigation()
            }

            "edit period" -> {
                // Today's date in the device time zone, formatted yyyy-MM-dd, is passed as the
                // date query parameter.
                val now = Calendar.getInstance().timeInMillis
                val dateStr = sdf.format(now)
                val path = BaseApplication.getCurrentLanguageFlag()
                val mmkv = MMKV.defaultMMKV()
                val token = mmkv.decodeString("TOKEN")
                val url = "https://web.fertility-app.example/$path/editPeriod.html?token=$token&date=$dateStr"
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", url)
                    .withString("tittle", context.getString(R.string.edit_Period))
                    .withBoolean("ISDIMISS", true)
                    .navigation()
            }

            "report" -> {
                val path = BaseApplication.getCurrentLanguageFlag()
                val mmkv = MMKV.defaultMMKV()
                val token = mmkv.decodeString("TOKEN")
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("tittle", " ")
                    .withBoolean("fullPage", false)
                    .withBoolean("ISDIMISS", true)
                    .withString("url", "https://web.fertility-app.example/$path/reportEntrance.html?token=$token")
                    .navigation()
            }
        }
    }

    /**
     * Public form of the "chart info" page that takes a type. A null type falls back to "all",
     * which gives the same URL the web:chart info link builds.
     */
    @JvmStatic
    fun jumpToChartExplanation(type: String?, context: Context) {
        val path = App.getInstance()!!.currentLanguageFlag
        val mmkv = MMKV.defaultMMKV()
        val token = mmkv.decodeString("TOKEN")
        ARouter.getInstance()
            .build("/main/WebViewActivity")
            .withString("url", "https://web.fertility-app.example/$path/chartExplanation.html?token=$token&type=${type ?: "all"}")
            .withBoolean("ISDIMISS", true)
            .withString("tittle", context.getString(R.string.chart_info_explanation))
            .navigation()
    }

    /**
     * Public form of the "edit period" web branch. It builds its own formatter on each call and
     * always uses today's date.
     */
    @JvmStatic
    fun jumpToEditPeriod(context: Context) {
        val jumpSdf = SimpleDateFormat("yyyy-MM-dd")
        val now = Calendar.getInstance().timeInMillis
        val dateStr = jumpSdf.format(now)
        val path = BaseApplication.getCurrentLanguageFlag()
        val mmkv = MMKV.defaultMMKV()
        val token = mmkv.decodeString("TOKEN")
        val url = "https://web.fertility-app.example/$path/editPeriod.html?token=$token&date=$dateStr"
        ARouter.getInstance()
            .build("/main/WebViewActivity")
            .withString("url", url)
            .withString("tittle", context.getString(R.string.edit_Period))
            .withBoolean("ISDIMISS", true)
            .navigation()
    }

    /**
     * The endpoint case is tested by substring before the exact-name when. Every other name must
     * match exactly, case and the curly apostrophe included, or nothing happens.
     */
    private fun jumpToApp(link: String, context: Context, data: RMessage.Records? = null) {
        if (link.contains("endpoint")) {
            // "endpoint(abc)" yields "abc". With no closing parenthesis, substring throws and
            // jump's catch absorbs it. An empty name between the parentheses returns early.
            val endpoint = link.substring(link.indexOf("(") + 1, link.lastIndexOf(")"))
            if (TextUtils.isEmpty(endpoint)) return
            // A new presenter is created for each request, and no result is returned here.
            LoginPresenterImpl().getEndpoint(endpoint)
            return
        }

        when (link) {
            "log pregnancy test" -> {
                ARouter.getInstance().build("/main/PregnancyModeDialogActivity").withInt("type", 0).navigation()
            }

            "hCG result" -> {
                ToastUtils.show(R.string.jump_none)
            }

            "reminders" -> {
                ARouter.getInstance().build("/personal/SettingNotificationActivity").navigation()
            }

            "health conditions" -> {
                ARouter.getInstance().build("/personal/EditConditionsActivity").withString("from", "LinkJump").navigation()
            }

            "Reports And Connections" -> {
                ARouter.getInstance().build("/main/ReportsAndConnectionsActivity").navigation()
            }

            "Profile" -> {
                ARouter.getInstance().build("/personal/ProfileActivity").navigation()
            }

            "change goal" -> {
                ARouter.getInstance().build("/personal/EditGoalActivity").navigation()
            }

            "long cycle" -> {//jump to 无月经dialog - Settings
                // The dialog appears only when the activity on top of ActivityStackManager is a
                // FragmentActivity; otherwise this branch does nothing.
                val currentActivity = ActivityStackManager.currentActivity()
                if (currentActivity is FragmentActivity) {
                    val longCycleDialog = LongCycleDialog.newInstance()
                    val manager = currentActivity.supportFragmentManager
                    longCycleDialog.showAllowingStateLoss(manager, "LongCycleDialog")
                }
            }

            "period length" -> {
                ARouter.getInstance().build("/personal/EditPeriodLenthActivity").navigation()
            }

            "cycle length" -> {
                ARouter.getInstance().build("/personal/EditCycleLenthActivity").navigation()
            }

            "health profile" -> {
                ARouter.getInstance().build("/personal/HealthProfileActivity").navigation()
            }

            "My devices" -> {
                ARouter.getInstance().build("/main/MyDevicesActivity").navigation()
            }

            "FSH reminder" -> {
                // Opens the same notification settings screen as "reminders".
                ARouter.getInstance().build("/personal/SettingNotificationActivity").navigation()
            }

            "Fertility Assessment" -> {
                ARouter.getInstance().build("/personal/FertilityAssessmentActivity").navigation()
            }

            "FSH explanation" -> {
                // Same top-activity check as "long cycle". The argument 1 is passed through to the
                // dialog unchanged.
                val currentActivity = ActivityStackManager.currentActivity()
                if (currentActivity is FragmentActivity) {
                    val oftExplanationDialog = OFTExplanationDialog.newInstance(1)
                    val manager = currentActivity.supportFragmentManager
                    oftExplanationDialog.showAllowingStateLoss(manager, "OFTExplanationDialog")
                }
            }

            "Take a quiz" -> {
                val path = BaseApplication.getCurrentLanguageFlag()
                val mmkv = MMKV.defaultMMKV()
                val token = mmkv.decodeString("TOKEN")
                ARouter.getInstance()
                    .build("/main/WebViewActivity")
                    .withString("url", "https://web.fertility-app.example/$path/fertility.html#/Quiz?token=$token")
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", " ")
                    .navigation()
            }

            "paertner’s account" -> {//添加伴侣
                // Reads the stored login info under key "userInfor". When a partner is present,
                // the partner is passed to the settings screen; a missing partner or missing info
                // opens the invite screen instead.
                var userInforInLogin: GLoginInforBeen? = null
                val mmkv = MMKV.defaultMMKV()
                if (mmkv != null) {
                    userInforInLogin = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                }
                if (null != userInforInLogin && null != userInforInLogin.partner) {
                    ARouter.getInstance().build("/personal/invitepartnersettingactivity")
                        .withParcelable("data", userInforInLogin.partner).navigation()
                } else {
                    ARouter.getInstance().build("/personal/invitepartneractivity").navigation()
                }
            }

            "clinic message" -> {
                // Needs the message passed to jump. Null data, or a top activity that isn't a
                // FragmentActivity, shows nothing.
                data?.apply {
                    val currentActivity = ActivityStackManager.currentActivity()
                    if (currentActivity is FragmentActivity) {
                        val clinicMessageDialog = ClinicMessageDialog.newInstance(this)
                        val manager = currentActivity.supportFragmentManager
                        clinicMessageDialog.showAllowingStateLoss(manager, "ClinicMessageDialog")
                    }
                }

            }

            "add test results" -> {
                ARouter.getInstance().build("/main/ManualDataHistoryActivity").navigation()
            }

            "mira analyzer" -> {
                ARouter.getInstance().build("/personal/MyMiraAnalyzerActivity").navigation()
            }

            "store" -> {
                // Tries the store app first and falls back to its web page.
                jumpToGooglePlay(context)
            }

            "main profile" -> {
                ARouter.getInstance().build("/main/TabProfileActivity").navigation()
            }

            "Pregnancy Settings" -> {
                ARouter.getInstance().build("/main/PregnancySettingsActivity").navigation()
            }

            "Menopause stage results" -> {
                ARouter.getInstance().build("/main/MenopauseStageReportActivity").navigation()
            }

        }
    }

    /**
     * Opens the URL as given, with no token and no ISDIMISS extra.
     */
    @JvmStatic
    fun jumpToWebViewActivity(url: String) {
        ARouter.getInstance().build("/main/WebViewActivity")
            .withString("url", url)
            .withString("tittle", " ")
            .navigation()
    }

    @JvmStatic
    fun jumpToGooglePlay(context: Context) {
        try {
            if (context.packageName != null) {
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // setPackage pins the market: URI to the Play Store app. If that app is missing,
                // startActivity throws and the catch opens the web listing instead.
                intent.setPackage("com.android.vending")
                // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, for example
                // the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback lets any browser open the listing. A second failure is ignored
            // silently.
            try {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun jumpToChrome(url: String, context: Context) {
        if (url.isEmpty()) return
        try {
            val httpUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
                url
            } else {
                "https://$url"
            }
            // This is an implicit view intent, so the system or the user picks the handling app; a
            // failure to start it is printed and dropped.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(httpUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 跳转到三星 应用商店 */
    @JvmStatic
    fun jumpToGalaxyStore(context: Context) {
        try {
            if (context.packageName != null) {
                val uri = Uri.parse("samsungapps://ProductDetail/" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.sec.android.app.samsungapps")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val uri = Uri.parse("https://apps.samsung.com/appquery/appDetail.as?appId=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    fun jumpToLogAdd() {
        // Opens the calendar log page in daily-log mode for today's date, e.g.
        // "...&isDailyLog=true&date=<today>".
        val jumpSdf = SimpleDateFormat("yyyy-MM-dd")
        jumpToCalendarLog(
            mapOf(
                "isDailyLog" to "true",
                "date" to jumpSdf.format(Calendar.getInstance().timeInMillis)
            )
        )
    }

    /**
     * The token is always the first query parameter, so the extra pairs are joined with "&". With
     * a null map, the URL carries only the token.
     */
    @JvmStatic
    fun jumpToCalendarLog(paramMap: Map<String, String>? = null) {
        var url = "https://web.fertility-app.example/${App.getInstance()!!.currentLanguageFlag}/calendarLog.html" +
            "?token=${MMKV.defaultMMKV().decodeString("TOKEN")}"
        // mapOf keeps insertion order, so parameters appear in the order the caller listed them.
        // Keys and values are appended as given.
        paramMap?.entries?.forEach {
            val key = it.key
            val value = it.value
            url += "&$key=$value"
        }

        ARouter.getInstance()
            .build("/main/WebViewActivity")
            .withString("url", url)
            .withString("tittle", "no_empty")//非空占位标题
            .withBoolean("fullPage", true)
            .withBoolean("ISDIMISS", true)
            .navigation()
    }

}

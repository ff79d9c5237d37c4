/*
 * Turns deep links into navigation inside the app. jump(String) parses the text and hands the Uri
 * to jump(Uri), which goes no further unless a non-blank "TOKEN" is stored in the default MMKV
 * store, and then branches on the scheme. http and https links open the clinic connection screen
 * or a web view. "miracare" links branch on their first path segment: "page" goes to jumpToApp for
 * native screens, dialogs and endpoint changes, and "webPage" goes to jumpToWeb for web-view
 * pages. checkUrl and checkUri build the web-view addresses, adding the stored token for the front
 * host, and both jump overloads catch and print exceptions so a bad link ends quietly.
 */
package mira.fertilitytracker.android_us.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.MiraLog
import com.syteto.personal_centerlibrary.dialog.OFTExplanationDialog
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Calendar

import mira.fertilitytracker.android_us.App
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.dialog.LongCycleDialog
import mira.fertilitytracker.android_us.event.AppOpenHomeBannerModal
import mira.fertilitytracker.android_us.presenter.LoginPresenterImpl

/**
 * Holds no state of its own; the token and user info are read from MMKV at each use, so a token
 * saved or cleared between calls takes effect on the next link.
 */
object DeepLinksUtils {
    /**
     * Null or blank text is dropped before parsing; otherwise the parsed Uri goes to the Uri
     * overload, and anything thrown on the way is printed, not rethrown.
     */
    @JvmStatic
    fun jump(appLinkData: String?, context: Context) {
        if (appLinkData.isNullOrBlank())
            return
        try {
            jump(Uri.parse(appLinkData), context )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @JvmStatic
    fun jump(appLinkData: Uri?, context: Context) {
        // The link is logged before the null and token checks, so dropped links still appear in
        // the log.
        MiraLog.e( "DeepLinksUtils >> $appLinkData")
        if (appLinkData == null)
            return

        // Links are acted on only when a token is stored; a null MMKV instance or a blank token
        // ends the call here, and the link is discarded rather than kept for later.
        val token = MMKV.defaultMMKV()?.decodeString("TOKEN")
        if(token.isNullOrBlank()) {
            MiraLog.e( "DeepLinksUtils >> token.isNullOrBlank ## return!!")
            return
        }

        try {
            // The scheme is compared exactly, so "HTTPS" or any other scheme matches no branch and
            // the link is ignored.
            when (appLinkData.scheme) {
                "http", "https" -> {
                    if (appLinkData.pathSegments.firstOrNull() == "mira-app") {
                        val link = appLinkData.getQueryParameter("clinic")
                        // A mira-app link whose clinic parameter is blank or missing opens
                        // nothing, because the web-view fallback belongs only to the else branch.
                        if (!link.isNullOrBlank()) {
                            var data: String? = null
                            val cmap: MutableMap<String, String> = mutableMapOf()
                            // Every parameter except clinic is copied into cmap, and
                            // getQueryParameter gives the first value of a repeated key, so
                            // "ref=a&ref=b" stores "a". With the example above, data becomes
                            // {"ref":"x"}; with clinic alone, cmap stays empty and data stays
                            // null.
                            for (key in appLinkData.queryParameterNames) {
                                if (key == "clinic") continue
                                val value = appLinkData.getQueryParameter(key)
                                if (value != null) cmap[key] = value
                            }
                            if (cmap.isNotEmpty())
                                data = Gson().toJson(cmap)

                            ARouter.getInstance().build("/personal/ConnectedClinicActivity")
                                .withString("key_data_2", link)
                                .withBoolean("key_From", true)
                                .withString("key_data_3", data)
                                .navigation()
                        }
                    } else
                        ARouter.getInstance().build("/main/WebViewActivity")
                            .withString("url", appLinkData.toString())
                            .withString("tittle", " ")
                            .withBoolean("ISDIMISS", false)
                            .navigation()
                }

                "miracare" -> {
                    // Path segments come after the authority, so a path of "/page/profile" selects
                    // "page" here and "profile" as the target; a missing second segment passes "",
                    // which matches no target.
                    when (appLinkData.pathSegments.firstOrNull()) {
                        "page" -> {
                            // The decoded query string is passed on whole, not as a parsed map;
                            // each target strips its own key prefix from it.
                            jumpToApp(
                                if (appLinkData.pathSegments.size > 1)
                                    appLinkData.pathSegments[1]
                                else "",
                                context,
                                appLinkData.query
                            )
                        }

                        "webPage" -> {
                            jumpToWeb(
                                if (appLinkData.pathSegments.size > 1)
                                    appLinkData.pathSegments[1]
                                else "",
                                context,
                                appLinkData.query
                            )
                        }

                        "browser" -> {
                            // Uri.query is the decoded query, and replaceFirst removes the first
                            // "link=" wherever it occurs, so "link=abc&y=1" gives "abc&y=1"; a
                            // link without a query passes "".
                            val queryLink = appLinkData.query
                            val link =
                                queryLink?.replaceFirst("link=", "")?.trim() ?: ""

                            LinkJumpUtils.jumpToChrome(link, context)
                        }

                        "webBanner" -> {
                            // Only the second path segment names the banner; without it, or when
                            // it is blank, neither the main screen at index 0 nor the
                            // AppOpenHomeBannerModal event is triggered, and the event is posted
                            // only after navigation has been requested.
                            val bannerName =
                                if (appLinkData.pathSegments.size > 1)
                                    appLinkData.pathSegments[1]
                                else null
                            if (!bannerName.isNullOrBlank()) {
                                ARouter.getInstance().build("/main/MainActivity")
                                    .withInt("index", 0)
                                    .navigation()
                                EventBus.post(AppOpenHomeBannerModal(bannerName), 200L)
                            }
                        }

                        "customerSupport" -> {
                            CustomerSupportManager.openConversation( context )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkUrl(url: String): String {        //  判断请求URL中参数的字符判断
        var str = url.trim()
        if(!str.startsWith("http://") && !str.startsWith("https://") ) {
            str = "https://" + str
        }
        val host = Uri.parse(str).host
        // The token goes only to the app's own host, and never over plain http.
        if (!"front.app.example".equals(host, ignoreCase = true) || str.startsWith("http://", ignoreCase = true)) {
            return str
        }
        // The separator depends on whether a "?" is already present, so an existing query keeps
        // its parameters and the token is added as one more.
        val token = if(str.contains("?") )
                            "&token=" + MMKV.defaultMMKV()!!.decodeString("TOKEN")
                        else
                            "?token=" + MMKV.defaultMMKV()!!.decodeString("TOKEN")

        return str + token
    }

    private fun checkUri(uri: String): String {  // 判断请求Uri中参数的字符判断
        val baseUrl = "https://front.app.example/${BaseApplication.getCurrentLanguageFlag()}"
        val subUrl = uri.trim()
        val url = if( subUrl.startsWith("/") ) baseUrl+subUrl else baseUrl+"/"+subUrl

        // As in checkUrl, a "?" already in the relative part makes the token one more parameter,
        // so "a.html?x=1" ends in "?x=1&token=...".
        val token = if( url.contains("?") )
                            "&token=" + MMKV.defaultMMKV()!!.decodeString("TOKEN")
                        else
                            "?token=" + MMKV.defaultMMKV()!!.decodeString("TOKEN")
        return url+ token
    }

    /**
     * Targets are matched exactly, and an unknown name opens nothing. Most branches open
     * WebViewActivity with ISDIMISS set to true and either a title from resources or a blank one,
     * reading the token straight from MMKV.
     */
    private fun jumpToWeb(link: String?, context: Context, query:String?=null) {   // 网页跳转
        MiraLog.e( "DeepLinksUtils jumpToWeb>> [$link]   ;  [$query]")
        when (link) {
            "log" -> LinkJumpUtils.jumpToLogAdd()
            "editPeriod" -> {
                // Only the date part of the current time is sent, as today's date in yyyy-MM-dd
                // form, using the device's default time zone and locale.
                val sndf = SimpleDateFormat("yyyy-MM-dd")
                val command = "https://front.app.example/${BaseApplication.getCurrentLanguageFlag()}/editPeriod.html?token=${MMKV.defaultMMKV()!!.decodeString(
                    "TOKEN"
                )}"
                val url = command + "&date=" + sndf.format(Calendar.getInstance().timeInMillis)
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("url", url)
                    .withString("tittle", context.getString(R.string.edit_Period))
                    .withBoolean("ISDIMISS", true)
                    .navigation()
            }
            "calendar" -> LinkJumpUtils.jumpToCalendarLog()
            "chartInfo" -> {
                // Here the language flag comes from App.getInstance() rather than BaseApplication,
                // and type=all is added after the token.
                val command = "https://front.app.example/${App.getInstance()!!.getCurrentLanguageFlag()}/chartExplanation.html?token=${MMKV.defaultMMKV()!!.decodeString("TOKEN")}"
                val url =  "$command&type=all"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("url", url)
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", context.getString(R.string.chart_info_explanation))
                    .navigation()
            }
            "analysis" -> {
                val command = "https://front.app.example/${App.getInstance()!!.getCurrentLanguageFlag()}/cycleAnalysis.html?token=${MMKV.defaultMMKV()!!.decodeString("TOKEN")}"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("url", command)
                    .withInt("imgId", com.syteto.personal_centerlibrary.R.mipmap.chart_share)
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", context.getString(R.string.cycle_analysis))
                    .navigation()
                // Of the web targets, only this one logs an event, and it does so after navigation
                // is requested.
                LogEvent.logEvent2("Cycle analysis click")
            }
            "shop" -> {
                // The query "id=7" yields "7", which is sent as miraProductIndex; with no query,
                // the parameter is sent empty.
                val id = query?.replaceFirst("id=", "")?.trim() ?: ""
                val url = "https://front.app.example/${BaseApplication.getCurrentLanguageFlag()}/shop.html?" +
                         "token=${MMKV.defaultMMKV()!!.decodeString("TOKEN")}" + "&miraProductIndex=" + id
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("tittle", " ")
                    .withString("url", url)
                    .withBoolean("ISDIMISS", true)
                    .navigation()
            }
            "openLink" -> {
                // openLink passes the extracted address as it is, with no prefix and no token,
                // unlike openPageUrl below; an empty result opens nothing.
                val link = query?.replaceFirst("link=", "")?.trim() ?: ""
                if (link.isNotEmpty()) {
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("url", link)
                        .withString("tittle", " ")
                        .withBoolean("ISDIMISS", true)
                        .navigation()
                }
            }

            "openPageUrl" -> {
                // openPageUrl and openFullPageUrl send a full address through checkUrl, while the
                // Uri variants send a relative path through checkUri; the FullPage variants differ
                // only by adding fullPage=true.
                val url = query?.replaceFirst("link=", "")?.trim()?:""
                if (url.isNotEmpty()) {
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("url", checkUrl(url) )
                        .withString("tittle", "")
                        .withBoolean("ISDIMISS", true)
                        .navigation()
                }
            }

            "openPageUri" -> {
                val uri = query?.replaceFirst("link=", "")?.trim()?:""
                if (uri.isNotEmpty()) {
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("url", checkUri(uri))
                        .withString("tittle", "")
                        .withBoolean("ISDIMISS", true)
                        .navigation()
                }
            }
            "openFullPageUrl" -> {
                val uri = query?.replaceFirst("link=", "")?.trim()?:""
                if (uri.isNotEmpty()) {
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("url", checkUrl(uri))
                        .withString("tittle", "")
                        .withBoolean("ISDIMISS", true)
                        .withBoolean("fullPage", true)
                        .navigation()
                }
            }
            "openFullPageUri" -> {
                val uri = query?.replaceFirst("link=", "")?.trim()?:""
                if (uri.isNotEmpty()) {
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("url", checkUri(uri))
                        .withString("tittle", "")
                        .withBoolean("ISDIMISS", true)
                        .withBoolean("fullPage", true)
                        .navigation()
                }
            }
        }
    }

    /**
     * Most native targets open a fixed route with no arguments; only shop reads the query, and the
     * else branch handles "endpoint(...)" names.
     */
    private fun jumpToApp(link: String, context: Context, query:String?=null){      // APP内部跳转
        MiraLog.e( "DeepLinksUtils jumpToApp>> [$link]   ;  [$query]")
        when (link) {
            "profile" -> ARouter.getInstance().build("/main/TabProfileActivity").navigation()
            "myDevices" -> ARouter.getInstance().build("/main/MyDevicesActivity").navigation()
            "miraAnalyzer" -> ARouter.getInstance().build("/personal/MyMiraAnalyzerActivity").navigation()
            "store" -> LinkJumpUtils.jumpToGooglePlay(context)

            "chart" -> ARouter.getInstance().build("/main/MainActivity")
                                            .withInt("index", 1)
                                            .navigation()
            "shop" -> {
                val id = query?.replaceFirst("id=", "")?.trim() ?: ""
                ARouter.getInstance().build("/main/MainActivity")
                    .withInt("index", 2)
                    .navigation()
            }
            "news" -> ARouter.getInstance().build("/main/MainActivity")
                .withInt("index", 3)
                .navigation()

            "myProfile" ->  ARouter.getInstance().build("/personal/ProfileActivity").navigation()
            "cycleLength" ->  ARouter.getInstance().build("/personal/EditCycleLenthActivity").navigation()
            "periodLength" ->  ARouter.getInstance().build("/personal/EditPeriodLenthActivity").navigation()
            "partnerAccount" ->  {
                // The stored user info picks the screen: a saved partner opens the partner
                // settings screen with that partner, while no user info or no partner opens the
                // invite screen.
                val userResult: GLoginInforBeen? = MMKV.defaultMMKV()?.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                if( userResult != null && userResult.partner != null ) {
                    ARouter.getInstance().build("/personal/invitepartnersettingactivity")
                        .withParcelable("data", userResult.partner)
                        .navigation()
                } else  ARouter.getInstance().build("/personal/invitepartneractivity").navigation()
            }
            "goals" ->  ARouter.getInstance().build("/personal/EditGoalActivity").navigation()
            "longCycle" -> {
                // The dialog needs a FragmentActivity on top of the stack; when there is none, or
                // the top activity is of another kind, the link does nothing.
                val topActivity = ActivityStackManager.currentActivity()
                if (topActivity != null && topActivity is FragmentActivity) {
                    val dialog = LongCycleDialog.newInstance()
                    val fragmentManager: FragmentManager = (topActivity as FragmentActivity).supportFragmentManager
                    dialog.showAllowingStateLoss(fragmentManager, "LongCycleDialog")
                }
            }
            "fertilityAssessment" ->  ARouter.getInstance().build("/personal/FertilityAssessmentActivity").navigation()
            "healthProfile" ->  ARouter.getInstance().build("/personal/HealthProfileActivity").navigation()
            "healthConditions" ->   ARouter.getInstance().build("/personal/EditConditionsActivity")
                                        .withString("from","LinkJump")
                                        .navigation()
            "takeAQuiz" -> {
                // The token comes after the "#/Quiz" fragment marker, so it is part of the
                // fragment rather than the query of the page address.
                val token = MMKV.defaultMMKV()!!.decodeString("TOKEN")
                val command = "https://front.app.example/${BaseApplication.getCurrentLanguageFlag()}/fertility.html#/Quiz?token=$token"
                ARouter.getInstance().build("/main/WebViewActivity")
                    .withString("url", command)
                    .withBoolean("ISDIMISS", true)
                    .withString("tittle", " ")
                    .navigation()
            }
            "reminders" ->  ARouter.getInstance().build("/personal/SettingNotificationActivity").navigation()
            "reportsAndConnections" ->  ARouter.getInstance().build("/main/ReportsAndConnectionsActivity").navigation()

            "pregnancySettings" ->  ARouter.getInstance().build("/main/PregnancySettingsActivity").navigation()
            "addTestResult" -> ARouter.getInstance().build("/main/ManualDataHistoryActivity").navigation()
            "logPregnancyTest" -> ARouter.getInstance().build("/main/PregnancyModeDialogActivity").withInt("type", 0).navigation()
            "fshExplanation" -> {
                // The same rule as longCycle applies: with no FragmentActivity on top, no dialog
                // is shown.
                val topActivity = ActivityStackManager.currentActivity()
                if (topActivity != null && topActivity is FragmentActivity) {
                    val dialog = OFTExplanationDialog.newInstance(1)
                    val fragmentManager: FragmentManager = (topActivity as FragmentActivity).supportFragmentManager
                    dialog.showAllowingStateLoss(fragmentManager, "OFTExplanationDialog")
                }
            }
            else ->
            {
                // 针对未写到代码中的跳转
                if(link.startsWith("endpoint")) {
                    // For "endpoint(abc)", start is 8 and end is 12, so region is "abc", and
                    // "endpoint()" gives an empty region and no request. A name with no
                    // parentheses makes substring throw, and the try in jump catches it.
                    val start = link.indexOf("(")
                    val end = link.lastIndexOf(")")
                    val region = link.substring(start + 1, end)
                    if(!TextUtils.isEmpty(region)) {
                        // A new LoginPresenterImpl instance is made for each such link and is used
                        // only for this call.
                        LoginPresenterImpl().getEndpoint(region)
                    }
                }

            }
        }
    }
}

/*
 * Declares the HTTP endpoints the app calls on its server, covering sign-in and password reset for
 * users and partners, push tokens, notification records, the menopause survey steps, pregnancy
 * mode, profile saves, uploads and help-article search. Retrofit generates the implementation at
 * runtime, and each method becomes one request whose relative path resolves against the base URL
 * of the Retrofit instance that creates it. Bodies arrive as prebuilt RequestBody objects, so
 * callers set the JSON shape and content type. Most methods return a Deferred of ResultData, but
 * the push-token and PDF calls return a Call and article search returns its bean unwrapped.
 */
package mira.fertilitytracker.android_us.http

import com.syteto.ble2.bean.ChartTipsBean
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.gbean.TestInfoArticleBean
import com.syteto.uilib.bean.GLoginInforBeen
import kotlinx.coroutines.Deferred
import mira.fertilitytracker.android_us.reciverbean.AggregateTypeBean
import mira.fertilitytracker.android_us.reciverbean.GEditBasicInformation
import mira.fertilitytracker.android_us.reciverbean.GEmailVerificationBean
import mira.fertilitytracker.android_us.reciverbean.GUserAgreement
import mira.fertilitytracker.android_us.reciverbean.HormonesAnalysis
import mira.fertilitytracker.android_us.reciverbean.ManualDataHistoryBean
import mira.fertilitytracker.android_us.reciverbean.MenopauseStageInfoBean
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult
import mira.fertilitytracker.android_us.reciverbean.PregnancyNegativeBean
import mira.fertilitytracker.android_us.reciverbean.PregnancySettingsBean
import mira.fertilitytracker.android_us.reciverbean.SearchArticlesBean
import mira.fertilitytracker.android_us.reciverbean.SysConfigBean
import mira.fertilitytracker.android_us.reciverbean.TestRecommendWandsBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit drops a query parameter whose argument is null, so a nullable date, count or update
 * value sent as null leaves that key out of the URL rather than sending an empty value. The
 * `update: Int? = null` defaults therefore let a caller omit the flag entirely. A Deferred return
 * type works only if a matching call adapter factory is registered on the Retrofit builder, since
 * Retrofit itself produces only Call.
 */
interface MainService {



    /**
     * This returns a Call rather than a Deferred, so nothing is sent until the caller runs
     * execute() or enqueue() on it. A Call runs once; sending the request again needs a fresh call
     * of this method.
     */
    @POST("app/v4/info/edit/push-token")
    fun push_Token(@Body requestBody: RequestBody): Call<ResultData<String>>

    /**
     * This is the partner-account counterpart of the member push-token call, served under the
     * sso/partner prefix instead of app/v4. The two accept the same kind of body, so a caller that
     * picks the wrong one registers the token against the wrong kind of account.
     */
    @POST("sso/partner/info/edit/push-token")
    fun push_TokenForPartner(@Body requestBody: RequestBody): Call<ResultData<String>>

    /**
     * The path keeps its trailing slash and the query follows it, so tipsType 2 requests
     * "app/v4/chart/tips/?tipsType=2". Removing the slash changes the URL the server receives.
     */
    @GET("app/v4/chart/tips/")
    fun getChartTip(@Query("tipsType") tipsType: Int): Deferred<ResultData<ChartTipsBean>>

    /**
     * 测试推荐
     */
    @GET("app/v5/calendar/day/test/suggest")
    fun getTestRecommendWands(@Query("date") date: String?): Deferred<ResultData<TestRecommendWandsBean>>
    //wait_shipping
    @POST("bluetooth/v4/info/wait-shipping")
    fun waitShipping(): Deferred<ResultData<String>>

    /**
     * shopify一键登陆
     */
    @GET("app/v4/shopify/multipass")
    fun getShopifyMultipass(@Query("currency") currency: String): Deferred<ResultData<String>>

    /**
     * Retrofit URL-encodes the email query value, so a caller passes the raw address and must not
     * encode it first, or it would be encoded twice. The token arrives as the data string inside
     * ResultData.
     */
    @GET("app/dranebex/customer/token")
    fun getCustomerJwt(@Query("email") email: String): Deferred<ResultData<String>>

    /**
     * menopause情况问卷
     */
    @GET("app/v5/info/menopause/survey/result")
    fun getMenopauseSurveyResult(): Deferred<ResultData<MenopauseSurveyResult>>

    /**
     * menopause
     */
    @GET("app/menopause/stage/info")
    fun getMenopauseStageInfo(): Deferred<ResultData<MenopauseStageInfoBean>>

    /**
     * menopause
     */
    @GET("app/menopause/client/data-range")
    fun getMenopauseHormonesAnalysis(): Deferred<ResultData<HormonesAnalysis>>

    /**
     * menopause
     */
    @GET("app/menopause/client/testing-plan")
    fun getMenopauseReportsInfo(): Deferred<ResultData<MenopauseStageInfoBean>>

    /**
     * 获取推荐推荐历史
     */
    @GET("app/recommend/articles/get")
    fun getTestInfoRecommendArticles(@Query("count") currency: Int?): Deferred<ResultData<List<TestInfoArticleBean>>>

    /**
     * 记录点击的文章（运营查看点击）
     */
    @POST("app/recommend/articles/views/{id}")
    fun logTestInfoRecommendArticles(@Path("id") id: Long): Deferred<ResultData<String>>

    /**
     * 通知页面
     */
    @POST("app/v5/notification-record/page")
    fun notification_Record(@Body requestBody: RequestBody): Deferred<ResultData<RMessage>>

    /**
     * 未读通知列表
     */
    @GET("app/v5/notification-record/silent")
    fun getSilentNotificationRecord(): Deferred<ResultData<RMessage.Records>>

    /**
     * 标记已读
     */
    @POST("app/v5/notification-record/update/read/{id}")
    fun readNotificationRecord(@Path("id") id: Long): Deferred<ResultData<String>>

    /**
     * 标记未读
     */
    @POST("app/v5/notification-record/update/un-read/{id}")
    fun unReadNotificationRecord(@Path("id") id: Long): Deferred<ResultData<String>>

    /**
     * 删除通知
     */
    @POST("app/v5/notification-record/delete")
    fun deleteNotificationRecord(@Body requestBody: RequestBody): Deferred<ResultData<RMessage.Records>>

    /**
     * 获取分别通知类型列表
     */
    @GET("app/v5/notification-record/aggregate/list")
    fun getAggregateTypeList(): Deferred<ResultData<List<AggregateTypeBean>>>

    /**
     * 用户协议
     */
    @GET("app/v4/sys/agreement/{type}")
    fun getUserAgreement(@Path("type") type: String): Deferred<ResultData<GUserAgreement>>

    /*********************************************************************************************/
    /*通知*/
    /*********************************************************************************************/

    /**
     * 日志
     */
    @POST("app/member/time-spend/access/log")
    fun accessLog(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * 关闭一次通知
     */
    @POST("app/v4/notification-record/close")
    fun closeRecord(@Query("recordId") id: Long): Deferred<ResultData<String>>

    /**
     * 关闭通知
     */
    @POST("app/v4/notification-record/close-push")
    fun closePush(@Query("notificationDefineId") notificationDefineId: Long,@Query("userId") userId:Int): Deferred<ResultData<String>>

    /**
     * 应用评分
     */
    @POST("app/v4/notification-record/rate-the-app")
    fun rateApp(@Query("score") score: Int): Deferred<ResultData<String>>

    /**
     * 基础问卷
     */
    @GET("app/v4/info/avg-param")
    fun getAvgParam(): Deferred<ResultData<GEditBasicInformation>>

    /**
     * menopause 基础问卷save
     */
    @POST("app/v5/info/save/conditions")
    fun saveConditionsV5(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * menopause 是否追踪menopause
     */
    @POST("app/v5/info/check/track-menopause")
    fun saveMenopauseTrackCheck(@Query("select") select: Boolean, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * menopause 是否准备怀孕
     */
    @POST("app/v5/info/check/conceive")
    fun saveConceiveCheck(@Query("select") select: Boolean): Deferred<ResultData<String>>
    /**
     * 问卷1
     */
    @POST("app/v5/info/menopause/procedure")
    fun saveMenopauseSurvey1(@Body requestBody: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * menopause 是否服药
     */
    @POST("app/v5/info/menopause/take_medication")
    fun saveMenopauseSurvey2(@Query("select") select: Int, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 问卷3
     */
    @POST("app/v5/info/menopause/medication")
    fun saveMenopauseSurvey3(@Body requestBody: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 问卷4
     */
    @POST("app/v5/info/menopause/regular-period")
    fun saveMenopauseSurvey4(@Body body: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 问卷5
     */
    @POST("app/v5/info/menopause/mother-enter")
    fun saveMenopauseSurvey5(@Query("age") age: Int, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 是否HRT
     */
    @POST("app/v5/info/menopause/hrt")
    fun saveMenopauseSurvey6(@Query("select") select: Int, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 问卷7
     */
    @POST("app/v5/info/menopause/hrt-type")
    fun saveMenopauseSurvey7(@Body requestBody: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 是否怀孕
     */
    @POST("app/v5/info/menopause/pregnant")
    fun saveMenopauseSurvey8(@Query("value") select: Int, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 锻炼
     */
    @POST("app/v5/info/menopause/physically-active")
    fun saveMenopauseSurvey9(@Query("value") select: Int, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 锻炼vue
     */
    @POST("app/v5/info/menopause/physically-active-type")
    fun saveMenopauseSurvey10(@Body requestBody: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 问卷11
     */
    @POST("app/v5/info/menopause/goal")
    fun saveMenopauseSurvey11(@Body requestBody: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * 问卷12
     */
    @POST("app/v5/info/menopause/symptom")
    fun saveMenopauseSurvey12(@Body requestBody: RequestBody, @Query("update") update: Int? = null): Deferred<ResultData<String>>

    /**
     * menopause 获取系统配置
     */
    @GET("app/v4/sys/config/list")
    fun getSysConfig(): Deferred<ResultData<List<SysConfigBean>>>

    /**
     * menopause 记录验证结果
     */
    @POST("app/menopause/stage/completed/remind")
    fun saveMenopauseRemind(@Query("remind") select: Int): Deferred<ResultData<String>>

    /**
     * menopause 获取手动记录历史
     */
    @POST("app/v4/hormone/manual-data-page")
    fun getManualDataHistory(@Body request: RequestBody): Deferred<ResultData<ManualDataHistoryBean>>

    /**
     * menopause 手动记录历史写入
     */
    @POST("app/v4/hormone/manual-data/add")
    fun saveManualData(@Body request: RequestBody): Deferred<ResultData<String>>

    /**
     * 删除体温记录
     */
    @POST("app/v4/custom-log/temperature/delete")
    fun deleteTemperature(@Body request: RequestBody): Deferred<ResultData<String>>

    /**
     * menopause 保存近期的reviews
     */
    @POST("app/menopause/rate")
    fun saveMenopauseRate(@Query("score") select: Int): Deferred<ResultData<String>>

    /****
     * 验证码
     */
    @POST("sso/user/mail/reset-pw")
    fun getMailbox_Verification(@Query("email") email: String): Deferred<ResultData<GEmailVerificationBean>>

    /****
     * 验证码
     */
    @POST("sso/partner/mail/reset-pw")
    fun getMailbox_VerificationForPartner(@Query("email") email: String): Deferred<ResultData<GEmailVerificationBean>>

    /*********************************************************************************************/
    /*登陆*/
    /*********************************************************************************************/
    /**
     * 登录
     */
    @POST("sso/user/sign/login")
    fun login(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * 登陆校验验证码
     */
    @POST("sso/user/sign/verify-login")
    fun loginVerify(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * 登陆
     */
    @POST("sso/partner/sign/login")
    fun loginPartner(@Body requestBody: RequestBody): Deferred<ResultData<String>>
    /**
     * 注册
     */
    @POST("sso/partner/sign/register")
    fun registerPartner(@Body requestBody: RequestBody): Deferred<ResultData<String>>
    /**
     * 注册
     */
    @POST("sso/user/mail/register")
    fun register(@Body requestBody: RequestBody): Deferred<ResultData<GEmailVerificationBean>>

    /**
     * 注册
     */
    @POST("sso/user/mail/register/resend")
    fun register_Resend(@Body requestBody: RequestBody): Deferred<ResultData<GEmailVerificationBean>>

    /**
     * 效验手机号/邮箱是否激活
     */
    @POST("sso/user/mail/reset-pw-status")
    fun getResetPWDStatus(@Query("email") email: String): Deferred<ResultData<String>>

    /**
     * 重发重置密码邮件
     */
    @POST("sso/user/mail/reset-pw/resend")
    fun getResend(@Query("email") email: String): Deferred<ResultData<GEmailVerificationBean>>

    /**
     * 效验手机号/邮箱是否激活
     */
    @POST("sso/partner/mail/reset-pw-status")
    fun getResetPWDStatusForPartner(@Query("email") email: String): Deferred<ResultData<String>>

    /**
     * 重发重置密码邮件
     */
    @POST("sso/partner/mail/reset-pw/resend")
    fun getResendForPartner(@Query("email") email: String): Deferred<ResultData<GEmailVerificationBean>>

    /**
     * 效验手机号/邮箱是否激活
     */
    @POST("sso/user/mail/enable-status")
    fun getEmailStatus(@Query("email") email: String): Deferred<ResultData<String>>
    /*********************************************************************************************/
    /*记录页*/
    /*********************************************************************************************/
    @POST("app/v4/custom-log/pregnant/update")
    fun logPregnancyResult(@Query("pregnant") select: Int): Deferred<ResultData<PregnancyNegativeBean>>

    /**
     * This fetches the pregnancy-mode settings that the edit-info endpoint below writes back. A
     * screen would typically load it before showing or saving changes.
     */
    @GET("app/pregnant-mode/info")
    fun getPregnancySettingsInfo(): Deferred<ResultData<PregnancySettingsBean>>

    /**
     * The path string goes to the server exactly as written, so it must match the server route
     * character for character. The body carries whatever the caller serialised, because the
     * interface fixes no field names.
     */
    @POST("app/pregnant-mode/remove-pregnanty")
    fun removePregnancy(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * This saves pregnancy settings from a caller-built body and returns only a status string.
     * Callers that need the stored values afterwards must fetch them again with
     * getPregnancySettingsInfo.
     */
    @POST("app/pregnant-mode/edit-info")
    fun savePregnancySettingsInfo(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * This POST has no parameters and no body, so the target mode is fixed by the path alone.
     * Retrofit sends an empty body for it.
     */
    @POST("app/v4/info/change-mode/pregnant")
    fun changeModeToPregnant(): Deferred<ResultData<String>>

    /**
     * This is the reverse of the pregnant-mode switch. It also takes no arguments, so the server,
     * not the client, determines which earlier mode is restored.
     */
    @POST("app/v4/info/change-mode/last-mode")
    fun changeModeToLast(): Deferred<ResultData<String>>

    /*********************************************************************************************/
    /*用户信息页*/
    /*********************************************************************************************/
    @GET("sso/partner/sign/info")
    fun getUserInfoPartner(): Deferred<ResultData<GLoginInforBeen>>

    /**
     * This reads the member profile, while the partner variant just above reads the partner
     * profile. Both decode the response into the same GLoginInforBeen type, so a caller must pick
     * the endpoint matching the account that signed in.
     */
    @GET("sso/user/sign/info")
    fun getUserInfo(): Deferred<ResultData<GLoginInforBeen>>

    /**
     * 获取接口地址
     */
    @POST
    fun getEndpoint(@Url url: String): Deferred<ResultData<String>>

    /*********************************************************************************************/
    /*基础信息页*/
    /*********************************************************************************************/
    @POST("app/v4/info/save/goal")
    fun save_Goal(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * Each of the save_ onboarding calls posts a caller-built body to its own app/v4/info/save
     * path and gets back a status string. They are separate requests, so one field can be saved
     * without resending the others.
     */
    @POST("app/v4/info/save/birthday")
    fun save_Birthday(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * This is the v4 conditions endpoint. saveConditionsV5 posts to app/v5/info/save/conditions,
     * so switching a caller between them changes which server version handles the data.
     */
    @POST("app/v4/info/save/conditions")
    fun save_Conditions(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * The period date and the period and cycle lengths that follow are three separate requests.
     * Each one therefore succeeds or fails on its own, and a partial save is possible if one
     * fails.
     */
    @POST("app/v4/info/save/period")
    fun save_Period(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * This posts the period length as a caller-built body, just as the neighbouring save calls
     * post their values.
     */
    @POST("app/v4/info/save/period-length")
    fun save_Period_Length(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * The cycle length is saved separately from the period length just above, so the client must
     * send both requests to update both values.
     */
    @POST("app/v4/info/save/cycle-length")
    fun save_Cycle_Length(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    /**
     * This posts an avatar value as a plain body. upload_Avatar below instead sends a multipart
     * request with a file part and a map of extra text parts, each keyed by its part name.
     */
    @POST("app/v4/info/edit/avatar")
    fun save_Avatar(@Body requestBody: RequestBody): Deferred<ResultData<String>>

    //提交
    @Multipart
    @POST("app/v4/sys/upload")
    fun upload_Avatar(@PartMap part_map: Map<String, @JvmSuppressWildcards RequestBody>,
                      @Part file: MultipartBody.Part): Deferred<ResultData<String>>

    @GET
    fun getPdf(@Url downUrl: String): Call<ResponseBody>

    /**
     * 搜索帮助文章: the body is the article list itself, not a ResultData. page starts at 1.
     */
    @GET("app/help/articles/search")
    fun searchArticles(@Query("term") term: String, @Query("page") page: Int, @Query("size") size: Int): Deferred<SearchArticlesBean>

}

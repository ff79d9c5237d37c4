/*
 * Retrofit interface that declares the app's HTTP calls for profile editing, cycle settings,
 * reminders, goal schedules, device binding and data upload, firmware and app updates, account and
 * partner email, and clinic binding. Every path is relative, so Retrofit resolves it against the
 * one base URL the instance was built with, across the app/, bluetooth/, sso/, upgrade/ and
 * fertility-plan/ prefixes. Most calls send a RequestBody that the caller builds, or only query
 * parameters. All calls except getApk return a Deferred of ResultData, so the caller awaits the
 * result and reads the server envelope itself.
 */
package com.syteto.personal_centerlibrary.http

import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.http.bean.ResultData
import com.syteto.personal_centerlibrary.gbean.AppUpgradeBean
import com.syteto.personal_centerlibrary.gbean.ClinicBean
import com.syteto.personal_centerlibrary.gbean.FirmwareCheckBean
import com.syteto.personal_centerlibrary.gbean.GTestHistory
import com.syteto.personal_centerlibrary.gbean.GTroubleShootingBeen
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.gbean.ReminderBean
import com.syteto.personal_centerlibrary.rbean.RCustomLog
import com.syteto.personal_centerlibrary.rbean.TestPlanSchedule
import com.syteto.personal_centerlibrary.rbean.WandsBean
import kotlinx.coroutines.Deferred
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
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PersalService {

    // 上传用户头像
    @Multipart
    @POST("app/v4/sys/upload")
    fun upload_Avatar(@PartMap map:Map<String,@JvmSuppressWildcards RequestBody>, @Part file: MultipartBody.Part): Deferred<ResultData<String>>

   // 保存用户头像
   @POST("app/v4/info/edit/avatar")
   fun save_Avatar(@Body body: RequestBody): Deferred<ResultData<String>>

  // 修改用户姓名
   @POST("app/v4/info/edit/name")
   fun edit_Name(@Body body: RequestBody): Deferred<ResultData<String>>

  // 修改用户生日
   @POST("app/v4/info/edit/birthday")
   fun edit_Birthday(@Body body: RequestBody): Deferred<ResultData<String>>

   // 修改用户状况
    @POST("app/v4/info/edit/conditions")
    fun edit_Conditions(@Body body: RequestBody): Deferred<ResultData<String>>

   // 修改平均周期
   @POST("app/v4/period/edit/cycle-length")
   fun edit_Cycle_Length(@Body body: RequestBody): Deferred<ResultData<String>>

    // 修改答案-是否有长周期
    @POST("app/v4/home/longer-cycle-change")
    fun modifyLongCycle(): Deferred<ResultData<String>>

    // 保存阈值
    @POST("app/v4/period/change-thresholdMode")
    fun save_thresholdMode(@Query("thresholdMode") thresholdMode: Int): Deferred<ResultData<String>>

   // 修改经期时长
   @POST("app/v4/period/edit/period-length")
   fun edit_Period_Length(@Body body: RequestBody): Deferred<ResultData<String>>

   // 获取RCustomLog
   @GET("app/v4/custom-log/exist")
   fun getCustomLog(): Deferred<ResultData<RCustomLog>>

   // 转经期： 如果有紧急消息，会生成经期，自动转年经期；如果有次要消息，会弹出dialog，返回“response”；返回messageType = 1,需要弹窗询问；如果用户选择是，则转经期；如果用户选择取消，需后台执行“回复首页确认今日为新经期”逻辑；messageType = 0, 不需要弹窗显示
   @GET("bluetooth/v4/data/check-after-upload")
   fun check_After_Upload(): Deferred<ResultData<RMessage.Reminders>>

    //获取备孕计划页面底部
    @GET("app/v4/info/goal-schedule/option")
    fun getGoalSchedule(): Deferred<ResultData<GoalScheduleBean>>

    //修改备孕计划页面底部
    @POST("app/v4/info/edit/goal/v2")
    fun editGoalSchedule(@Body body: RequestBody ,@Query("removePregnantInfo") removePregnantInfo: Int) : Deferred<ResultData<String>>

    //获取提醒信息
    @GET("app/v4/reminder/reminder-info")
    fun getReminderInfoNew() : Deferred<ResultData<ReminderBean>>

    //提醒模块和备孕计划模块全部融合 和Price
    @POST("app/v4/reminder/edit")
    fun editRemindInfoNew(@Body body: RequestBody) : Deferred<ResultData<String>>

    //修改提醒开关
    @POST("app/v4/reminder/edit/remind-flag")
    fun editRemindFlag(@Query("remindFlag") remindFlag: Int) : Deferred<ResultData<String>>

    //bbt提醒开关
    @POST("app/v4/reminder/edit/bbt")
    fun editBBTReminder(@Body body: RequestBody) : Deferred<ResultData<String>>

   // 获取wands个数
   @GET("app/v4/hormone/wand/count")
   fun getWandsCountResult(): Deferred<ResultData<WandsBean>>

   // 保存wand个数
   @POST("app/v4/hormone/wand/count/set")
   fun saveWandsCount(@Body body: RequestBody): Deferred<ResultData<String>>

   // 激素清单
   @GET("app/v4/hormone/data/test-history")
   fun getTest_History(@Query("dateStr") dateStr:String): Deferred<ResultData<GTestHistory>>

   // 上传设备
   @POST("bluetooth/v4/data/upload")
   fun upload_Equipment(@Body body: RequestBody): Deferred<ResultData<UPSucceedBean>>

   @GET
   fun getApk(@Url downUrl: String): Call<ResponseBody>
    
   // 激素绑定
   @POST("bluetooth/v4/info/bind")
   fun bind(@Body body: RequestBody): Deferred<ResultData<Int>>

    // 绑定结束
    @POST("bluetooth/v4/info/edit/bind-version")
    fun bindVersion(@Body body: RequestBody): Deferred<ResultData<String>>


   // 重置初始密码
   @POST("sso/user/sign/reset/init-pw")
   fun reset_Pwd(@Body body: RequestBody): Deferred<ResultData<String>>

   // 检查更新
   @POST("upgrade/firmware/upgrade")
   fun upgrade(): Deferred<ResultData<FirmwareCheckBean>>

   // 检查app升级
   @POST("upgrade/app/version")
   fun checkAppUpgrade(@Body body: RequestBody): Deferred<ResultData<AppUpgradeBean>>

    // 检查是否有新消息
    @GET("app/v4/notification-record/red-point")
    fun getNotificationRecord(): Deferred<ResultData<String>>

    // 获取onboard页面的显示状态
    @GET("app/v4/info/onboarding-page-view")
    fun getOnboardingPageView(): Deferred<ResultData<String>>

    // 保存onboard页面的显示状态
    @POST("app/v4/info/onboarding-page-view")
    fun saveOnboardingPageView(@Query("pageView") pageName: String): Deferred<ResultData<String>>

    // 获取 BBT bind 状态
    @GET("bluetooth/v4/temperature/bind-info")
    fun getBBTBindStatus(): Deferred<ResultData<Int>>

    // 修改 BBT bind 状态
    @POST("bluetooth/v4/temperature/edit/bind-info")
    fun bindBBT(@Query("bindStatus") remindFlag: Int): Deferred<ResultData<String>>

    // BBT 测试历史
    @GET("bluetooth/v4/temperature/test-history")
    fun getTest_History_BBT(@Query("dateStr") dateStr:String): Deferred<ResultData<GTestHistory>>

    // 上传设备
    @POST("bluetooth/v4/temperature/upload")
    fun upload_BBTData(@Body body: RequestBody): Deferred<ResultData<UPSucceedBean>>

   // 修改密码
   @POST("sso/user/sign/edit/pw")
   fun edit_Pw(@Body body: RequestBody): Deferred<ResultData<String>>

   // 修改伴侣密码
   @POST("sso/partner/info/edit/pw")
   fun edit_Pw_Partner(@Body body: RequestBody): Deferred<ResultData<String>>

   // 修改email
   @POST("sso/user/mail/change-email")
   fun change_Email(@Body body: RequestBody): Deferred<ResultData<String>>

   // 修改伴侣email
   @POST("sso/partner/mail/change-email")
   fun change_Email_Partner(@Body body: RequestBody): Deferred<ResultData<String>>


   // 修改用户email
   @POST("sso/user/mail/change-email-status")
   fun change_Email_Status(@Body body: RequestBody): Deferred<ResultData<String>>

   // 再次发送email
   @POST("sso/user/mail/change-email/resend")
   fun resend_Email(@Body body: RequestBody): Deferred<ResultData<String>>

   // 邀请伴侣
   @POST("sso/partner/mail/invite")
   fun invitePartner(@Body body: RequestBody): Deferred<ResultData<String>>

   /**
    * Posts the caller's RequestBody to the resend-invite endpoint under the same partner mail
    * prefix as invitePartner, and gets back a ResultData of String in the same envelope. Whatever
    * fields the server needs to find the earlier invite must be in that body, because the method
    * adds no query parameters or path values of its own.
    */
   @POST("sso/partner/mail/resend-invite")
   fun resentPartner(@Body body: RequestBody): Deferred<ResultData<String>>


   // 用户为伴侣解绑
   @POST("sso/partner/info/unbind/partner")
   fun unbindAccountByUser(): Deferred<ResultData<String>>


   // 伴侣为用户解绑
   @POST("sso/partner/info/unbind/user")
   fun unbindAccountByPartner(): Deferred<ResultData<String>>

   // 伴侣通知
   @POST("sso/partner/mail/inform")
   fun informPartner(@Body body: RequestBody): Deferred<ResultData<String>>


   // 配对提醒时间
   @POST("sso/partner/info/edit/remind-time")
   fun remindTimeForPartner(@Body body: RequestBody): Deferred<ResultData<String>>

   // 登出
   @POST("sso/user/sign/logout")
   fun logout(): Deferred<ResultData<String>>


    /**
     * Sends a GET under the app/v5 prefix, while the other info calls here use app/v4. Both
     * prefixes resolve against the same base URL. The result is a ResultData of Int holding a page
     * code. This method does not interpret the number; it goes back to the caller unchanged.
     */
    @GET("app/v5/info/menopause/page-code")
    fun getMenopauseSurveyPageCode(): Deferred<ResultData<Int>>

   // message标记已读
   @GET("bluetooth/v4/data/max-complete")
   fun max_Complete(): Deferred<ResultData<String>>

   // 保存ABRA信息
   @POST("app/v4/info/save/hormonal-birth-control")
   fun save_birth_Control(@Body body: RequestBody): Deferred<ResultData<String>>

    // BIRTH CONTROL: False, PG: , BREAKFEED:
    @POST("app/v4/info/edit/hormonal-birth-control")
    fun birth_Control(@Body body: RequestBody): Deferred<ResultData<String>>

   /**
    * 注销账户
    * ccc token
    * Action: string,	用户操作字段	现在只传"DELETE_ACCOUNT”
    * Code: 	string, 用户邮箱对应的Code
    * Email：	string,	用户邮箱
    * Password：string,	用户密码（Aes加密后）
    * Token：	string,	用户邮箱对应的Token
    * uid: string,用户邮箱对应的Uid
    */

    @POST("sso/user/sign/delete")
    fun deleteAccount(@Body body: RequestBody): Deferred<ResultData<String>>

    // 查询是否测完
    @GET("fertility-plan/quiz/finished")
    fun quizIsFinished(): Deferred<ResultData<Boolean>>

    //短链接bind Clinic
    @POST("sso/clinic/apply/patient")
    fun bindClinicByQR(
        @Query("clinicCode") clinicCode: String,
        @QueryMap paramsMap: Map<String, String>
    ): Deferred<ResultData<String>>

    //查询哪些Clinic绑定了app
    @GET("sso/clinic/bind/clinics")
    fun getClinicList(): Deferred<ResultData<List<ClinicBean>>>

    //用户绑定Clinic
    @POST("sso/clinic/bind")
    fun clinicBind(): Deferred<ResultData<String>>

    //通过返回的ClinicCode获取ClinicInfo
    @GET("sso/clinic/info")
    fun getClinic(@Query("clinicCode") clinicCode: String): Deferred<ResultData<ClinicBean>>

    //用户拒绝绑定
    @POST("sso/clinic/reject")
    fun rejectClinic(@Query("clinicCode") clinicCode: String): Deferred<ResultData<String>>

    //用户接受绑定
    @POST("sso/clinic/bind/v2")
    fun bindClinic(@Query("clinicCode") clinicCode: String): Deferred<ResultData<String>>

    //用户解绑Clinic
    @POST("sso/clinic/unbind/v2")
    fun unbindClinic(@Query("clinicCode") clinicCode: String): Deferred<ResultData<String>>

    //医生端解绑后app调用解绑接口
    @POST("sso/clinic/unbind")
    fun clinicUnbind(): Deferred<ResultData<String>>

    // 获取故障诊断
    @GET("app/v4/sys/troubleshooting")
    fun troubleShooting(): Deferred<ResultData<List<GTroubleShootingBeen>>>

    /**
     * 下一次测试日期
     */
    @GET("app/v4/hormone/next-test-date")
    fun getNextTestDateResult(): Deferred<ResultData<TestPlanSchedule>>
}

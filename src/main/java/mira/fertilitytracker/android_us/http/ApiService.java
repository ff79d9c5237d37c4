/*
 * Declares the server endpoints as a Retrofit interface whose calls return RxJava Observables;
 * RetrofitManager turns it into a proxy bound to a base URL and an HTTP client. Methods that take
 * a body send a RequestBody built by the caller, and most results come wrapped in BaseResponse,
 * which BaseObserver unpacks by status.
 */
package mira.fertilitytracker.android_us.http;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import mira.fertilitytracker.android_us.bean.AgreementInfoBean;
import mira.fertilitytracker.android_us.bean.CreateAccountBean;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.ForgotPasswordBean;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.LoginSucceedBean;
import mira.fertilitytracker.android_us.bean.ResetPwdBean;
import mira.fertilitytracker.android_us.bean.SysConfigResponseBean;
import mira.fertilitytracker.android_us.bean.UPSucceedBean;
import mira.fertilitytracker.android_us.bean.UploadImageResponseBean;
import mira.fertilitytracker.android_us.bean.UserPageBean;
import mira.fertilitytracker.android_us.bean.UserSaveBean;
import mira.fertilitytracker.android_us.bean.UserTipBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Paths without a leading slash resolve under the base URL's path, while paths starting with /
 * (periodPopup, extendPeriod, version/recent) resolve from the host root; with the default base
 * URL, which has no path, both forms reach the same place. upload sends the map entries as text
 * parts next to the file part, and getAppLatestVersion turns its map entries into query
 * parameters.
 */
public interface ApiService {

    //获取创建用户信息
    @POST("app/user/register")
    Observable<CreateAccountBean> register(@Body RequestBody requestBody);

    //用户登录
    @POST("app/user/login")
    Observable<LoginSucceedBean> login(@Body RequestBody requestBody);

    //上传图片
    @Multipart
    @POST("sys/oss/upload")
    Observable<UploadImageResponseBean> upload(@PartMap() Map<String, RequestBody> requestMap, @Part MultipartBody.Part file);

    //data/upload
    @POST("app/data/upload")
    Observable<BaseResponse<List<UPSucceedBean>>> dataUpload(@Body RequestBody requestBody);

    //firmware/check
    @POST("app/firmware/checkV2")
    Observable<BaseResponse<List<FirmwareCheckBean>>> firmwareCheck();

    //user/save
    @POST("app/user/save")
    Observable<UserSaveBean> userSave(@Body RequestBody requestBody);

    //user/update
    @POST("app/user/update")
    Observable<BaseResponse<BaseResponse>> userUpdate(@Body RequestBody requestBody);

    //notice/user/tip
    @GET("app/notice/user/tip")
    Observable<BaseResponse<UserTipBean>> userTip();

    //notice/user/page
    @POST("app/notice/user/page")
    Observable<BaseResponse<UserPageBean>> userPage(@Body RequestBody requestBody);

    //app/agreement/info/0
    @GET("app/agreement/info/0")
    Observable<AgreementInfoBean> agreementInfo();


    //app/agreement/info/1
    @GET("app/agreement/info/1")
    Observable<AgreementInfoBean> agreementInfo2();

    //获取登录信息
    @GET("app/user/loginInfo")
    Observable<BaseResponse<LoginInfoBean>> loginInfo();

    /**
     * Sends no body, so anything that identifies the session must come from the request headers.
     */
    @POST("app/user/logout")
    Observable<BaseResponse<BaseResponse>> userLogout();

    //periodPopup
    @GET("/app/user/period/periodPopup")
    Observable<BaseResponse<String>> periodPopup();

    //forget
    @POST("app/user/forget")
    Observable<ForgotPasswordBean> userForget(@Body RequestBody requestBody);

    //extendPeriod
    @GET("/app/user/period/extendPeriod")
    Observable<BaseResponse<String>> extendPeriod();

    //APP获取最近一个有效的版本
    @GET("/app/version/recent")
    Observable<BaseResponse> getAppLatestVersion(@QueryMap() Map<String, Integer> map);

    //获取maxComplete
    @GET("app/user/data/maxComplete")
    Observable<BaseResponse<String>> maxComplete();

    //sys/config/list
    @GET("sys/config/list")
    Observable<SysConfigResponseBean> getSysConfig();

    //reset
    @POST("app/user/resetPwd")
    Observable<BaseResponse<ResetPwdBean>> resetPwd(@Body RequestBody requestBody);
}

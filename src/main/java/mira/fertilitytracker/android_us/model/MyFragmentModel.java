/*
 * Uploads a new profile picture for the MyFragment screen and then records its address on the user
 * account, as two chained requests. dataUpload sends the multipart parts through
 * App.mApiService.upload and shows a loading indicator from subscription until the stream
 * completes or fails. When the upload reply carries code 0, its URL is passed under the key avatar
 * to userUpdate. userUpdate posts that map as JSON and, on success, shows the new image and stores
 * the URL in the cached account. Other reply codes either toast the server message, open login, or
 * are ignored.
 */
package mira.fertilitytracker.android_us.model;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.base.BaseView;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.UploadImageResponseBean;
import mira.fertilitytracker.android_us.fargment.MyFragment;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyFragmentModel extends BaseModel<MyFragment> {

    public MyFragmentModel(MyFragment fragment) {
        super(fragment);
    }

    public void dataUpload(Map<String, RequestBody> params, MultipartBody.Part file) {
        App.mApiService
                .upload(params, file)
                .compose(RxHelper.observableIO2Main((BaseView) getView()))
                .subscribe(new DisposableObserver<UploadImageResponseBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // DisposableObserver calls onStart once on subscription, before any reply
                        // arrives, so the indicator covers the whole upload.
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(UploadImageResponseBean bean) {
                        // Codes are checked in order: 0 chains the profile update, 500 toasts the
                        // server message and 1 sends the user to login; any other code does
                        // nothing here, and the indicator is still hidden later in onComplete.
                        if (bean.getCode() == 0) {
                            // This local map shadows the params argument of dataUpload and holds
                            // only the avatar key, so the follow-up update changes nothing but the
                            // avatar.
                            final HashMap<String, String> params = new HashMap<String, String>();
                            params.put("avatar", bean.getUrl());
                            userUpdate(params);
                        } else if (bean.getCode() == 500) {
                            getView().showToast(bean.getMsg());
                        } else if (bean.getCode() == 1) {
                            getView().startLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception class name is logged, and the user sees a fixed
                        // upload message instead of the cause.
                        Log.e("请求异常", e.getClass().getName());
                        getView().hideLoading();
                        getView().showToast("Upload failed, please try again");
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden here and in onError rather than in onNext, so the
                        // indicator stays up until the stream ends.
                        getView().hideLoading();
                    }

                });
    }

    public void userUpdate(final HashMap<String, String> params) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(params).toString());
        App.mApiService.userUpdate(body)
                .compose(RxHelper.observableIO2Main((BaseView) getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // params is final so this callback can read back the avatar URL it sent;
                        // the view and the cached account change only after the server confirms.
                        getView().setImHead(params.get("avatar"));
                        LoginInfoBean account = Utils.getAccount();
                        account.setAvatar(params.get("avatar"));
                        Utils.setAccount(account);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    public void onhandleMessage(String errorCode) {

                    }
                });
    }

}

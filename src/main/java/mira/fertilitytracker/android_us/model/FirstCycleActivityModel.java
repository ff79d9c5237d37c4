/*
 * Saves user data from FirstCycleActivity to the server. userSave posts the map as a JSON body
 * through App.mApiService and handles the reply in a DisposableObserver. That observer shows a
 * loading indicator on start and hides it on reply, error or completion. Code 0 tells the activity
 * the save succeeded, code 500 shows the server message as a toast, and code 1 sends the user to
 * login.
 */
package mira.fertilitytracker.android_us.model;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.FirstCycleActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.UserSaveBean;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FirstCycleActivityModel extends BaseModel<FirstCycleActivity> {


    public FirstCycleActivityModel(FirstCycleActivity view) {
        super(view);
    }


    public void userSave(HashMap<String, String> hashMap) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mApiService
                .userSave(body)
                .compose(RxHelper.<UserSaveBean>observableIO2Main(getView()))
                .subscribe(new DisposableObserver<UserSaveBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(UserSaveBean userRegisterBean) {
                        getView().hideLoading();
                        // Codes other than 0, 500 and 1 only hide the indicator, with no message.
                        if(userRegisterBean.getCode() == 0){
                            getView().userSaveSucceed();
                        }else if (userRegisterBean.getCode() == 500) {
                            getView().showToast(userRegisterBean.getMsg());
                        }else if (userRegisterBean.getCode() == 1){
                            getView().startLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged by exception class name. No toast is
                        // shown, so the user just sees loading stop.
                        Log.e("请求异常", e.getClass().getName());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}

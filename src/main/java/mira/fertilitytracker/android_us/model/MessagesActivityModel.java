/*
 * Fetches a page of user messages for the messages screen. userPage turns the integer map into a
 * JSON object and wraps its text as an OkHttp request body for App.mApiService.userPage. The
 * UserPageBean reply is handed to the view's setRcList, and an error shows its message as a toast.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.MessagesActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.UserPageBean;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MessagesActivityModel extends BaseModel<MessagesActivity> {
    public MessagesActivityModel(MessagesActivity mView) {
        super(mView);
    }

    public void userPage(HashMap<String, Integer> hashMap) {
        // Each entry becomes a numeric JSON field, and an empty map sends {}.
        JSONObject jsContent = new JSONObject(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsContent.toString());
        App.mApiService.userPage(body).compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<UserPageBean>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(UserPageBean t) {
                        // The reply is passed on without a null check, unlike the null guard in
                        // LoginViewActivityModel.loginInfo.
                        getView().setRcList(t);
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }

}

/*
 * Sends a user-profile update built from a map of string fields and reports the result to the name
 * screen that owns this model. userUpdate turns the map into a JSON object and wraps its text as
 * an OkHttp request body for App.mApiService.userUpdate. A success reply calls the view's
 * setNameSucceed, and an error shows its message as a toast.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.HealthRecordNameActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HealthRecordNameActivityModel extends BaseModel<HealthRecordNameActivity> {
    public HealthRecordNameActivityModel(HealthRecordNameActivity view) {
        super(view);
    }

    public void userUpdate(HashMap<String, String> hashMap) {
        // Values stay JSON strings here, unlike the integer maps in the cycle-length and
        // period-length models, and an empty map sends {}.
        JSONObject jsContent = new JSONObject(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsContent.toString());
        App.mApiService.userUpdate(body).compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        getView().setNameSucceed();
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }
}

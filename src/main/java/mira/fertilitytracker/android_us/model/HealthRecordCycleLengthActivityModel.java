/*
 * Sends a user-profile update built from a map of integer fields and reports the result to the
 * cycle-length screen that owns this model. userUpdate turns the map into a JSON object and wraps
 * its text as an OkHttp request body for the shared App.mApiService.userUpdate call. A success
 * reply calls the view's setCycleLengthSucceed, and an error shows its message as a toast.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.HealthRecordCycleLengthActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HealthRecordCycleLengthActivityModel extends BaseModel<HealthRecordCycleLengthActivity> {
    public HealthRecordCycleLengthActivityModel(HealthRecordCycleLengthActivity view) {
        super(view);
    }

    public void userUpdate(HashMap<String, Integer> hashMap) {
        // Each map entry becomes one JSON field, so a key mapped to 28 is sent as that key with
        // the number 28, and an empty map sends {}.
        JSONObject jsContent = new JSONObject(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsContent.toString());
        App.mApiService.userUpdate(body).compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(BaseResponse t) {
                        getView().setCycleLengthSucceed();
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }
}

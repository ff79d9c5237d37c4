/*
 * Pushes user profile fields to the server from the firmware upgrade screen. userUpdate posts the
 * map as a JSON body through App.mApiService, with a BaseObserver bound to the view.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.FirmwareUpgradeIngActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FirmwareUpgradelngActivityModel extends BaseModel<FirmwareUpgradeIngActivity> {


    public FirmwareUpgradelngActivityModel(FirmwareUpgradeIngActivity view) {
        super(view);
    }

    public void userUpdate(HashMap<String, String> hashMap) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mApiService
                .userUpdate(body)
                .compose(RxHelper.<BaseResponse>observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {

                    // Success has no visible effect here, and the view is not notified.
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                    }

                    @Override
                    public void onError(String msg) {
                        // Only failures reach the user, as a toast with the message.
                        getView().showToast(msg);
                    }

                    @Override
                    public void onhandleMessage(String msg) {
                    }
                });
    }

}

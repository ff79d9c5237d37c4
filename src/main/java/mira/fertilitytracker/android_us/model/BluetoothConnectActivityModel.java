/*
 * Sends user profile fields to the server from the Bluetooth connect screen. userUpdate turns the
 * map into a JSON body and posts it via App.mApiService. BaseObserver then routes the reply to
 * onSuccess or onError.
 */
package mira.fertilitytracker.android_us.model;

import android.text.TextUtils;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.BluetoothConnectActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BluetoothConnectActivityModel extends BaseModel<BluetoothConnectActivity> {


    public BluetoothConnectActivityModel(BluetoothConnectActivity view) {
        super(view);
    }

    public void userUpdate(HashMap<String, String> hashMap) {
        // Each map entry becomes a string field of the JSON object, so every value is sent as
        // text, e.g. {"bindVersion":"2"}.
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mApiService
                .userUpdate(body)
                .compose(RxHelper.<BaseResponse>observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The success toast appears only when the request carried a non-empty
                        // bindVersion, so other updates succeed silently. The map is read again
                        // when the reply arrives, so changes the caller makes to it in the
                        // meantime affect this check.
                        if (!TextUtils.isEmpty(hashMap.get("bindVersion"))) {
                            getView().showToast("Bind Success");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    public void onhandleMessage(String msg) {
                    }
                });
    }

}

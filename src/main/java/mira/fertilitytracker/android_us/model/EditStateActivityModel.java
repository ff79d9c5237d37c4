/*
 * Saves the user's edited state to the server and tells the edit screen once it is stored.
 * userUpdate posts the map as a JSON body through App.mApiService. On success, the view receives
 * the map's goal value via setEditStateSucceed; on failure, a toast shows the message.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.EditStateActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditStateActivityModel extends BaseModel<EditStateActivity> {


    public EditStateActivityModel(EditStateActivity view) {
        super(view);
    }

    public void userUpdate(HashMap<String, String> hashMap) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mApiService
                .userUpdate(body)
                .compose(RxHelper.<BaseResponse>observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The goal is read from the same map that was sent, not from the reply, so
                        // the screen shows what was sent. A map without a goal key passes null.
                        getView().setEditStateSucceed(hashMap.get("goal"));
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

/*
 * Sends a user update for UnBindActivity and, on success, removes the device binding from the
 * locally cached account. The params map is posted as JSON through App.mApiService.userUpdate, and
 * the reply body is not inspected. After success the blanked bind time, device and version are
 * saved, a STATE_CHANGES string event is posted on the default EventBus, and the activity
 * finishes. A failure only toasts the message and keeps the screen open.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.UnBindActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UnBindActivityModel extends BaseModel<UnBindActivity> {

    public UnBindActivityModel(UnBindActivity activity) {
        super(activity);
    }

    public void userUpdate(final HashMap<String, String> params) {
        // JSONObject turns each entry into a string member, so a map {key=value} becomes the body
        // {"key":"value"}.
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(params).toString());
        App.mApiService.userUpdate(body)
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        LoginInfoBean account = Utils.getAccount();
                        account.setBindTime("");
                        account.setBindDevice("");
                        account.setBindVersion("");
                        Utils.setAccount(account);
                        // The event is a plain String, so it goes to subscribers registered for
                        // String events, and only the text STATE_CHANGES tells it apart from other
                        // String events.
                        EventBus.getDefault().post("STATE_CHANGES");
                        getView().finish();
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

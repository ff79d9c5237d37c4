/*
 * Runs two authenticated API calls for the device screen and hands the results back to the owning
 * MyDeviceActivity, which the model reaches through getView(). firmwareCheck fetches a list of
 * FirmwareCheckBean records and passes it whole to the activity, or toasts the error message.
 * userUpdate posts the given fields as a JSON body; once the server accepts it, the model clears
 * the locally cached device binding, announces the change on the EventBus and closes the activity.
 * Both calls go through App.mApiService and are composed with RxHelper.observableIO2Main bound to
 * the same activity.
 */
package mira.fertilitytracker.android_us.model;

import java.util.HashMap;
import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.MyDeviceActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyDeviceModel extends BaseModel<MyDeviceActivity> {

    public MyDeviceModel(MyDeviceActivity activity) {
        super(activity);
    }

    public void firmwareCheck() {
        App.mApiService.firmwareCheck()
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<List<FirmwareCheckBean>>(getView()) {
                    @Override
                    public void onSuccess(List<FirmwareCheckBean> response) {
                        // The list is forwarded unfiltered, so the activity alone decides what an
                        // empty list means.
                        getView().setFirmwareCheckBean(response);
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

    public void userUpdate(final HashMap<String, String> params) {
        // JSONObject turns each map entry into a string member, so a map {key=value} is sent as
        // {"key":"value"}; the caller's map alone decides which account fields the server updates.
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(params).toString());
        App.mApiService.userUpdate(body)
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<BaseResponse>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only the three binding fields are blanked, to empty strings rather than
                        // null, and the rest of the cached account is written back unchanged;
                        // saving before the post means the stored account is already cleared when
                        // STATE_CHANGES goes out.
                        LoginInfoBean account = Utils.getAccount();
                        account.setBindTime("");
                        account.setBindDevice("");
                        account.setBindVersion("");
                        Utils.setAccount(account);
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

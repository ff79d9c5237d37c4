/*
 * Asks the server for the latest app version and caches the reply for the About screen.
 * checkUpdateFromServer sends a one-entry request map through App.mApiService and handles the
 * reply in an inline DisposableObserver. A status-0 reply is turned into JSON with Gson and
 * written to shared storage under "update_json_obj". Statuses 500 and 1 go through onError, so
 * their message shows as a toast on the view.
 */
package mira.fertilitytracker.android_us.model;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.AboutActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

public class AboutActivityModel extends BaseModel<AboutActivity> {


    public AboutActivityModel(AboutActivity view) {
        super(view);
    }

    public void checkUpdateFromServer(final Activity context, boolean showDialog) {
        Log.i("hemin", "checkUpdateFromServer: ");
        Map<String, Integer> map = new HashMap<>();
        // The request carries a single entry, type = 1.
        map.put("type", 1);
        App.mApiService
                .getAppLatestVersion(map)
                .compose(RxHelper.<BaseResponse>observableIO2Main(getView()))
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null reply is dropped without a toast or any write.
                        if (baseResponse == null) {
                            return;
                        }
                        Log.i("hemin", "onNext: baseResponse = " + baseResponse.toString());
                        // Only status 0 stores anything, and the whole BaseResponse is serialized.
                        // Statuses other than 0, 500 and 1 pass through with no effect.
                        if (baseResponse.getStatus() == 0) {
                            String objString = new Gson().toJson(baseResponse);
                            Log.i("hemin", "uploadData: objString = " + objString);
                            SpfsUtils.write(context, "update_json_obj", objString);
                        } else if (baseResponse.getStatus() == 500) {
                            // Calling the observer's own onError reuses its toast path for the
                            // server message. This is a plain method call, so the subscription is
                            // not ended by it.
                            onError(new Throwable(baseResponse.getMsg()));
                        } else if (baseResponse.getStatus() == 1) {
                            onError(new Throwable(baseResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is either the server's msg passed from onNext or the failed
                        // request's exception message.
                        getView().showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        
                    }
                });
    }

}

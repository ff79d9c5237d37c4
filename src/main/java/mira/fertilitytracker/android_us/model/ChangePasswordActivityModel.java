/*
 * Submits a password change and, when it succeeds, signs the user out locally. resetPwd posts the
 * map as a JSON body through App.mApiService, with a BaseObserver bound to the view. On success,
 * cached data is cleared and the login screen starts as the root of a new task, so the user has to
 * sign in again.
 */
package mira.fertilitytracker.android_us.model;

import android.content.Intent;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.ChangePasswordActivity;
import mira.fertilitytracker.android_us.activity.LoginActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.ResetPwdBean;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ChangePasswordActivityModel extends BaseModel<ChangePasswordActivity> {


    public ChangePasswordActivityModel(ChangePasswordActivity view) {
        super(view);
    }


    public void resetPwd(HashMap<String, String> hashMap) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mApiService
                .resetPwd(body)
                .compose(RxHelper.<ResetPwdBean>observableIO2Main(getView()))
                .subscribe(new BaseObserver<ResetPwdBean>(getView()) {

                    @Override
                    public void onSuccess(ResetPwdBean resetPwdBean) {
                        //清除缓存
                        SpfsUtils.clearExceptPurchuseAndBlog(App.getInstance());
                        // NEW_TASK plus CLEAR_TASK removes this screen and everything behind it
                        // from the back stack.
                        Intent mIntent = new Intent(getView(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getView().startActivity(mIntent);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the user stays on this screen with the message as a toast;
                        // nothing is cleared.
                        getView().showToast(msg);
                    }

                    @Override
                    public void onhandleMessage(String msg) {
                    }
                });
    }

}

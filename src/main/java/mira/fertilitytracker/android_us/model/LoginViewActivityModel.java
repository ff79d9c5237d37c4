/*
 * Runs the login and login-info requests for the login screen. login posts the map as JSON through
 * App.mNoTokenService with a plain DisposableObserver, so it reads the reply code itself: 0 passes
 * the reply to LoginSuccess, 500 opens an error dialog with the server message, and 1 calls
 * startLoginActivity. loginInfo goes through App.mApiService and a BaseObserver and gives a
 * non-null LoginInfoBean to the view. The error dialog reference is the only shared state, and it
 * keeps repeated 500 replies from stacking dialogs.
 */
package mira.fertilitytracker.android_us.model;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.LoginActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.LoginSucceedBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginViewActivityModel extends BaseModel<LoginActivity> {
    /**
     * Non-null while an error dialog is open; the dialog's own click handler clears it.
     */
    private Dialog mErrorDialog;

    public LoginViewActivityModel(LoginActivity mView) {
        super(mView);
    }

    public void login(HashMap<String, String> hashMap) {
        JSONObject jsContent = new JSONObject(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), jsContent.toString());

        // Unlike the other calls here, this observer does not extend BaseObserver, so loading,
        // reply codes and errors are all handled in this block.
        App.mNoTokenService.login(body).compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new DisposableObserver<LoginSucceedBean>() {
                    @Override
                    public void onNext(LoginSucceedBean loginSucceedBean) {
                        getView().hideLoading();
                        // A code other than 0, 500 or 1 only hides the loading indicator.
                        if (loginSucceedBean.getCode() == 0) {
                            getView().LoginSuccess(loginSucceedBean);
                        } else if (loginSucceedBean.getCode() == 500) {
                            // Only the first 500 reply creates a dialog, and later ones are
                            // ignored until the user dismisses it.
                            if (mErrorDialog == null) {
                                mErrorDialog = DialogUtils.promptDialog((Context) getView(), "", loginSucceedBean.getMsg(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dropping the reference after dismissal lets the next 500
                                        // reply open a new dialog.
                                        mErrorDialog.dismiss();
                                        mErrorDialog = null;
                                    }
                                });
                            }

                        } else if (loginSucceedBean.getCode() == 1) {
                            getView().startLoginActivity();
                        }
                    }

                    // onStart runs when the subscription begins, so the loading indicator shows
                    // before any reply; onNext, onError and onComplete each hide it again.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showToast(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                });
    }

    public void loginInfo() {
        App.mApiService.loginInfo()
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<LoginInfoBean>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(LoginInfoBean t) {
                        // A null info object is dropped without updating the view.
                        if (t == null) {
                            return;
                        }
                        getView().setLoginInfoBean(t);
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }
}

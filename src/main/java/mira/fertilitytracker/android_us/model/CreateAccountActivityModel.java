/*
 * Registers a new account and reacts to the server's result code. register posts the map as a JSON
 * body through App.mNoTokenService. It shows a loading indicator on start and hides it on reply,
 * error or completion. Code 0 reports success to RegisterActivity, code 1 sends the user to login,
 * and code 500 shows the server message in a prompt dialog. A failed request shows a fixed retry
 * message in the same kind of dialog.
 */
package mira.fertilitytracker.android_us.model;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.RegisterActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.CreateAccountBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CreateAccountActivityModel extends BaseModel<RegisterActivity> {


    public CreateAccountActivityModel(RegisterActivity view) {
        super(view);
    }

    /**
     * Kept in a field so the dialog's own click listener can dismiss it. It is replaced on each
     * 500 response or failed request.
     */
    private Dialog mError;
    public void register(HashMap<String, String> hashMap) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mNoTokenService
                .register(body)
                .compose(RxHelper.<CreateAccountBean>observableIO2Main(getView()))
                .subscribe(new DisposableObserver<CreateAccountBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(CreateAccountBean userRegisterBean) {
                        getView().hideLoading();
                        // Codes other than 0, 500 and 1 leave the screen as it is once the
                        // indicator is hidden.
                        if(userRegisterBean.getCode() == 0){
                            getView().registerSucces();
                        }else if (userRegisterBean.getCode() == 500) {
                              // promptDialog's return value is stored in mError before the user
                              // can click, so the listener's dismiss call finds the dialog.
                              mError = DialogUtils.promptDialog(getView(), "",userRegisterBean.getMsg(), new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      mError.dismiss();
                                  }
                              });
                        }else if (userRegisterBean.getCode() == 1){
                            // Code 1 goes to the login screen instead of showing an error.
                            getView().startLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged by exception class name and the user is shown a
                        // dialog; the form stays editable.
                        Log.e("请求异常", e.getClass().getName());
                        // The indicator is hidden here because RxJava never calls onComplete after
                        // onError.
                        getView().hideLoading();
                        mError = DialogUtils.promptDialog(getView(), "", "Registration failed. Please try again.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mError.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onComplete() {
                        // Hiding again after onNext has already hidden the indicator has no
                        // further effect on the screen.
                        getView().hideLoading();
                    }
                });
    }

}

/*
 * Submits the forgot-password form and shows the outcome. userForget posts the map as a JSON body
 * through App.mNoTokenService, showing a loading indicator on start and hiding it on reply, error
 * or completion. The reply's email flag is checked before its code. A false flag and a failed
 * request both call errorSent. A true flag with code 0 shows the PleaseEmail prompt and closes the
 * screen on click, and code 1 goes to login. Any other code, or a missing flag, shows the
 * accountExist prompt.
 */
package mira.fertilitytracker.android_us.model;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.ForgotActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.ForgotPasswordBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.http.RxHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ForgotPasswordActivityModel extends BaseModel<ForgotActivity> {


    public ForgotPasswordActivityModel(ForgotActivity view) {
        super(view);
    }

   /**
    * There is one field per dialog branch, so each click listener dismisses the dialog its own
    * branch created.
    */
   private Dialog mPromptDialog,mPromptDialog1,mPromptDialog2;

    public void userForget(HashMap<String, String> hashMap) {
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(hashMap).toString());
        App.mNoTokenService
                .userForget(body)
                .compose(RxHelper.<ForgotPasswordBean>observableIO2Main(getView()))
                .subscribe(new DisposableObserver<ForgotPasswordBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(ForgotPasswordBean forgotPasswordBean) {
                        getView().hideLoading();
                        // The null check comes first because the cast and negation below unbox the
                        // flag, which would throw on null.
                        if (forgotPasswordBean.isEmailFlag()!= null){
                            // A false flag wins over any code, so the code is only examined when
                            // the flag is true.
                            if (!(Boolean) forgotPasswordBean.isEmailFlag()){
                                getView().errorSent();
                            }else if (forgotPasswordBean.getCode() == 0){
                                mPromptDialog1 = DialogUtils.promptDialog(getView(), "", getView().getReString(R.string.PleaseEmail), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPromptDialog1.dismiss();
                                        // finish ends ForgotActivity once the prompt has been
                                        // dismissed.
                                        getView().finish();
                                    }
                                });
                            }else if (forgotPasswordBean.getCode() == 1){
                                getView().startLoginActivity();
                            } else {
                                mPromptDialog2 = DialogUtils.promptDialog(getView(), "", getView().getReString(R.string.accountExist), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPromptDialog2.dismiss();
                                    }
                                });
                            }
                        }else{
                            mPromptDialog = DialogUtils.promptDialog(getView(), "", getView().getReString(R.string.accountExist), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPromptDialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("请求异常", e.getClass().getName());
                        getView().hideLoading();
                        // Any request failure is reported to the screen the same way as a false
                        // email flag.
                        getView().errorSent();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}

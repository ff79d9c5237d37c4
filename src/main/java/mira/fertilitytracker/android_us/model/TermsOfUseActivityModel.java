/*
 * Loads agreement text for TermsOfUseActivity from one of two endpoints on App.mNoTokenService,
 * agreementInfo or agreementInfo2, with identical handling of the reply. Either way a loading
 * indicator shows on subscription and is hidden on the reply, on completion and on error. A reply
 * with code 0 is passed whole to setAgreement, 500 toasts its message and 1 opens login. A null
 * reply or any other code changes nothing on screen, and errors are only logged, so the user gets
 * no message when a request fails.
 */
package mira.fertilitytracker.android_us.model;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.TermsOfUseActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.AgreementInfoBean;
import mira.fertilitytracker.android_us.http.RxHelper;

public class TermsOfUseActivityModel extends BaseModel<TermsOfUseActivity> {

    public TermsOfUseActivityModel(TermsOfUseActivity activity) {
        super(activity);
    }

    /**
     * Both methods fill the activity through the same setAgreement call, so nothing passed to the
     * activity tells it which endpoint answered.
     */
    public void agreementInfo() {
        App.mNoTokenService.agreementInfo()
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new DisposableObserver<AgreementInfoBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(AgreementInfoBean bean) {
                        // Loading is hidden before the null check, so the indicator is cleared
                        // even when the reply is empty and the method returns early.
                        getView().hideLoading();
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 0) {
                            getView().setAgreement(bean);
                        } else if (bean.getCode() == 500) {
                            getView().showToast(bean.getMsg());
                        } else if (bean.getCode() == 1) {
                            getView().startLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the splash and profile models, no toast follows a failure here;
                        // only the class name is logged and the indicator hidden.
                        Log.e("请求异常", e.getClass().getName());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                });
    }

    /**
     * Same flow as agreementInfo but against the agreementInfo2 endpoint; a change to the reply
     * handling has to be made in both methods to keep them alike.
     */
    public void agreementInfo2() {
        App.mNoTokenService.agreementInfo2()
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new DisposableObserver<AgreementInfoBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(AgreementInfoBean bean) {
                        getView().hideLoading();
                        if (bean == null) {
                            return;
                        }
                        // Same code mapping as agreementInfo: 0 shows the bean, 500 toasts its
                        // message, 1 opens login, anything else is ignored.
                        if (bean.getCode() == 0) {
                            getView().setAgreement(bean);
                        } else if (bean.getCode() == 500) {
                            getView().showToast(bean.getMsg());
                        } else if (bean.getCode() == 1) {
                            getView().startLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("请求异常", e.getClass().getName());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                });
    }

}

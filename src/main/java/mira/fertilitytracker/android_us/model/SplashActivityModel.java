/*
 * Fetches the system configuration for SplashActivity through App.mNoTokenService rather than
 * App.mApiService, and hands the returned list to the activity. A loading indicator shows on
 * subscription and is hidden on the reply, on completion and on error. The reply code selects the
 * outcome: 0 delivers the list, 500 toasts the server message and 1 opens login. Any other code
 * leaves the screen as it is.
 */
package mira.fertilitytracker.android_us.model;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.SplashActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.SysConfigResponseBean;
import mira.fertilitytracker.android_us.http.RxHelper;

public class SplashActivityModel extends BaseModel<SplashActivity> {

    public SplashActivityModel(SplashActivity activity) {
        super(activity);
    }

    public void getSysConfig() {
        App.mNoTokenService.getSysConfig()
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new DisposableObserver<SysConfigResponseBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // onStart runs on subscription, before the request result, so the
                        // indicator is visible for the whole fetch.
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(SysConfigResponseBean bean) {
                        // For a normal single reply hideLoading is called here and again in
                        // onComplete.
                        getView().hideLoading();
                        if (bean.getCode() == 0) {
                            getView().setSysConfig(bean.getList());
                        } else if (bean.getCode() == 500) {
                            getView().showToast(bean.getMsg());
                        } else if (bean.getCode() == 1) {
                            getView().startLoginActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures log only the exception class and show a fixed network message
                        // rather than the cause.
                        Log.e("请求异常", e.getClass().getName());
                        getView().hideLoading();
                        getView().showToast("Network error, please try again");
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                });
    }

}

/*
 * Fetches the signed-in user's info for any BaseActivity and hands it back to that activity.
 * loginInfo sends the request through App.mApiService and a BaseObserver bound to the view.
 * onSuccess passes the LoginInfoBean to setLoginInfoBean, and onError shows the message as a
 * toast.
 */
package mira.fertilitytracker.android_us.model;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.RxHelper;

public class BaseActivityModel extends BaseModel<BaseActivity> {


    public BaseActivityModel(BaseActivity view) {
        super(view);
    }


    public void loginInfo() {
        App.mApiService
                .loginInfo()
                .compose(RxHelper.<LoginInfoBean>observableIO2Main(getView()))
                .subscribe(new BaseObserver<LoginInfoBean>(getView()) {

                    @Override
                    public void onSuccess(LoginInfoBean loginInfoBean) {
                        // The bean is handed to the activity as received, with no checks here.
                        getView().setLoginInfoBean(loginInfoBean);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().showToast(msg);
                    }

                    // Handled messages are ignored for this request.
                    @Override
                    public void onhandleMessage(String msg) {
                    }
                });
    }

}

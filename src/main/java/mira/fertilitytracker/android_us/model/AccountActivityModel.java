/*
 * Logs the user out on the server, then wipes cached data and returns to the login screen.
 * userLogout shows a loading indicator in onStart. onNext, onError and onComplete each hide it, so
 * the indicator is cleared whichever way the request ends.
 */
package mira.fertilitytracker.android_us.model;

import android.content.Intent;

import io.reactivex.observers.DisposableObserver;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.AccountActivity;
import mira.fertilitytracker.android_us.activity.LoginActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

public class AccountActivityModel extends BaseModel<AccountActivity> {


    public AccountActivityModel(AccountActivity view) {
        super(view);
    }


    public void userLogout() {
        App.mApiService
                .userLogout()
                .compose(RxHelper.<BaseResponse>observableIO2Main(getView()))
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        getView().showLoading("Loading...");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Any reply counts as success: the response body is not inspected before
                        // data is cleared.
                        getView().hideLoading();
                        //清除缓存
                        SpfsUtils.clearExceptPurchuseAndBlog(App.getInstance());
                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back
                        // from the login screen cannot return to the account screen.
                        Intent mIntent = new Intent(getView(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        getView().startActivity(mIntent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the user stays on this screen, with the error message shown
                        // as a toast.
                        getView().showToast(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }

}

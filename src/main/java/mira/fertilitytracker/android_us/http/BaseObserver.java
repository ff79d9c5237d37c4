/*
 * Unpacks BaseResponse results for subscribers and routes them by status to subclass hooks and to
 * the shared BaseView. Subclasses implement onSuccess, onError(String) and onhandleMessage.
 * Transport failures go through onError(Throwable), which maps them with CustomException.
 */
package mira.fertilitytracker.android_us.http;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.observers.DisposableObserver;

import mira.fertilitytracker.android_us.base.BaseView;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    private String Tag="BaseResponse";

    /**
     * Screen used for the login redirect, the failure notice and hiding the loading indicator.
     */
    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(BaseResponse<T> o) {
        Log.i("jdoe", "onNext:  o = " + o.toString());
        if (o != null) {
            // Status 0 delivers the data first and then any non-null return message. Status 1
            // sends the user to login without calling onError. Status 500 reports only a non-empty
            // message. Any other status passes msg on as it is, possibly null.
            if (o.getStatus() == 0) {
                onSuccess(o.getData());
                if (o.getReturnMassage() != null) {
                    String handleMassge = o.getReturnMassage();
                    onhandleMessage(handleMassge);
                }
            } else if (o.getStatus() == 1) {
                //1为未登录
                view.startLoginActivity();
                Log.e(Tag,"未登录，没有传token");
            } else if (o.getStatus() == 500) {
                if(!TextUtils.isEmpty(o.getMsg()))
                    onError(o.getMsg());
            }
            else {
                onError(o.getMsg());
            }
        } else {
            onError("network error");
        }
    }

    public abstract void onError(String message);

    public abstract void onhandleMessage(String message);


    public abstract void onSuccess(T o);


    @Override
    public void onError(Throwable e) {
        ApiException apiException = CustomException.handleException(e);
        Log.e(Tag, "抛出异常信息为" + apiException.getDisplayMessage());

        // Only NETWORK_ERROR calls netRequestFailure. Every error hides the loading indicator.
        if (apiException.getCode() == CustomException.NETWORK_ERROR) {
            view.netRequestFailure();
        }
        view.hideLoading();
    }


    @Override
    public void onComplete() {
        // Hides the loading indicator after a normal finish, as onError(Throwable) does; the
        // String onError overload leaves this to subclasses.
        view.hideLoading();
    }
}

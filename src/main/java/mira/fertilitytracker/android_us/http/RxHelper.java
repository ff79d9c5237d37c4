package mira.fertilitytracker.android_us.http;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mira.fertilitytracker.android_us.base.BaseView;

/**
 * Runs a request on the IO threads, hands its result to the main thread and, when the view is a
 * screen or a fragment, ends it with that screen.
 */
public class RxHelper {

    /**
     * Raw on purpose: callers apply it both to plain replies and to BaseResponse-wrapped ones, and
     * name either the reply or its payload as T.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer observableIO2Main(final BaseView view) {
        return upstream -> {
            Observable observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (view instanceof RxAppCompatActivity) {
                return observable.compose(((RxAppCompatActivity) view).bindToLifecycle());
            }
            if (view instanceof RxFragment) {
                return observable.compose(((RxFragment) view).bindToLifecycle());
            }
            return observable;
        };
    }
}

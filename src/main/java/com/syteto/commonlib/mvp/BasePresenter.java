/*
 * Contract for a presenter that holds its view weakly, observes the view's lifecycle and reports
 * whether the view can still be reached.
 */
package com.syteto.commonlib.mvp;

import androidx.lifecycle.LifecycleObserver;

import java.lang.ref.WeakReference;

public interface BasePresenter<T extends BaseView> extends LifecycleObserver {


    void attachView(T view);

    void detachView();

    boolean isViewAttached();

    boolean isViewDetached();

    WeakReference<T> getViewRef();


    T getView();

    T requireView();
}

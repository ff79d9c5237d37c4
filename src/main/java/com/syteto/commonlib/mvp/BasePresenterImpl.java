/*
 * Presenter base that holds the view through a weak reference and registers itself as an observer
 * of the view's lifecycle while attached. Callers reach the view through getView, requireView or
 * sendToView. All three cope with the view having been collected or detached: getView returns
 * null, requireView throws, and sendToView skips the action.
 */
package com.syteto.commonlib.mvp;

import java.lang.ref.WeakReference;

@SuppressWarnings({"unused", "WeakerAccess"})
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {
    private static final String TAG = BasePresenterImpl.class.getSimpleName();
    private WeakReference<T> viewRef;



    @Override
    public void attachView(T view) {
        // A weak reference lets the view be garbage-collected without detachView, after which
        // getView returns null.
        viewRef = new WeakReference<>(view);
        view.getLifecycle().addObserver(this);

    }

    @Override
    public void detachView() {
        // The observer is removed only while the view can still be reached. The reference is then
        // dropped so later calls see the detached state.
        if (viewRef != null) {
            T view = viewRef.get();
            if (view != null) {
                view.getLifecycle().removeObserver(this);
            }
            viewRef.clear();
            viewRef = null;
        }
    }


    @Override
    public WeakReference<T> getViewRef() {
        return viewRef;
    }


    @Override
    public T getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public T requireView() {
        T view = getView();
        if (view == null) {
            throw new IllegalStateException("View is not attached.");
        }
        return view;
    }


    // Runs the action only when a view is present; otherwise it is skipped without notice.
    public void sendToView(final ViewAction<T> action) {
        final T view = getView();
        if (view != null) {
            action.call(view);
        }
    }


    /**
     * Check whether {@link #attachView(BaseView)} method was called.
     *
     * @return true If the view is not detached, false if not attached or detached.
     */
    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public boolean isViewDetached() {
        // Exact negation of isViewAttached, covering both a view never attached and one already
        // collected.
        return viewRef == null || viewRef.get() == null;
    }
}

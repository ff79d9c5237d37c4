/*
 * Builds an MVP fragment whose content sits inside an inflated container, with its page states
 * switched by a PageStateViewHelper. The presenter is created once in onCreate and outlives view
 * recreation. It is attached in onViewCreated and detached in onDestroyView, so each new view gets
 * a fresh attach. onCreateView builds the container, content view and helper. onViewCreated then
 * creates the progress-dialog helper on the child fragment manager and calls the initViews hook.
 */
package com.syteto.commonlib.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.syteto.commonlib.R;
import com.syteto.commonlib.mvp.BaseFragment;
import com.syteto.commonlib.mvp.BasePresenter;
import com.syteto.commonlib.mvp.BaseView;
import com.syteto.commonlib.mvp.LoadingDialogHelper;

public abstract class MvpPageFragment<V extends BaseView, T extends BasePresenter<V>>
        extends BaseFragment implements BaseView, View.OnClickListener, OnRefreshContentListener {
    protected T presenter;

    private ViewGroup contentContainer;

    private View contentView;
    private PageStateViewHelper pageStateViewHelper;
    /**
     * Read when onCreateView builds the helper, so setShowContentLoading must be called before the
     * view is created to take effect.
     */
    private boolean showLoading;
    private LoadingDialogHelper loadingDialogHelper;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    protected abstract T createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager itself adds the returned view to the
        // container.
        contentContainer = (ViewGroup) inflater.inflate(R.layout.fragment_rad_mvp, container, false);
        initBaseContentView();
        return contentContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here ties the presenter to the current view instance rather than to the
        // fragment object.
        presenter.attachView((V) this);
        // Created again for each view, so showProgressDialog and disProgressDialog only work from
        // this point until onDestroyView.
        loadingDialogHelper = new LoadingDialogHelper(getChildFragmentManager());
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        // The dialog is dismissed before super.onDestroyView, so it does not outlive the view it
        // belongs to.
        disProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Hook called at the end of onViewCreated, after the presenter is attached; it does nothing by
     * default.
     */
    protected void initViews() {
    }


    private void initBaseContentView() {
        contentView = createContentView(contentContainer);
        PageStateViewHelper pageStateViewHelper = createPageStateViewHelper(contentContainer, contentView, showLoading);
        this.pageStateViewHelper = pageStateViewHelper;
        pageStateViewHelper.setOnRefreshContentListener(this);
        pageStateViewHelper.initViews();
    }

    protected abstract View createContentView(ViewGroup viewGroup);

    protected PageStateViewHelper createPageStateViewHelper(ViewGroup parent, View contentView, boolean showLoading) {
        return new MyPageStateViewHelper(this, parent, contentView, showLoading);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public Lifecycle getViewLifecycle() {
        // getViewLifecycleOwner throws when the fragment has no view, so this is only usable
        // between onCreateView and onDestroyView.
        return getViewLifecycleOwner().getLifecycle();
    }

    public void setShowContentLoading(boolean isShow) {
        showLoading = isShow;
    }

    @Override
    public void showProgressDialog() {
        loadingDialogHelper.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        loadingDialogHelper.dismissProgressDialog();
    }

    @Override
    public void hideContentView() {
        pageStateViewHelper.hideContentView();
    }

    @Override
    public void showContentView() {
        pageStateViewHelper.showContentView();
    }

    @Override
    public void showEmptyView() {
        pageStateViewHelper.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        pageStateViewHelper.hideErrorView();
    }

    @Override
    public void showErrorView() {
        pageStateViewHelper.showErrorView();
    }

    @Override
    public void showErrorView(String msg) {
        // Wraps the caller's message in a PageState so the helper's error view can show it.
        PageState pageState = new PageState(2, null, msg);
        pageStateViewHelper.showErrorView(pageState);
    }

    @Override
    public void showOfflineView() {
        pageStateViewHelper.showOfflineView();
    }

    @Override
    public void showLoadingView() {
        pageStateViewHelper.showLoadingView();
    }

    @Override
    public void completeLoading() {
        pageStateViewHelper.completeLoading();
    }

    @Override
    public void navBack() {
        // requireActivity throws IllegalStateException when the fragment is detached, instead of
        // returning null.
        requireActivity().onBackPressed();
    }

}

/*
 * Builds an MVP activity whose page content sits in the window's content frame, with its loading,
 * empty, error and offline states switched by a PageStateViewHelper. onCreate first builds the
 * content view and the helper, then creates the presenter and attaches this activity as its view.
 * onDestroy detaches the presenter again. The BaseView state methods forward to the helper, so
 * they can only be called after onCreate has built it.
 */
package com.syteto.commonlib.page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.syteto.commonlib.R;
import com.syteto.commonlib.mvp.BaseActivity;
import com.syteto.commonlib.mvp.BasePresenter;
import com.syteto.commonlib.mvp.BaseView;

public abstract class MvpBaseActivity<V extends BaseView, T extends BasePresenter<V>> extends BaseActivity implements BaseView, View.OnClickListener, OnRefreshContentListener {
    protected T presenter;
    protected FrameLayout contentContainer;
    protected View contentView;
    private PageStateViewHelper pageStateViewHelper;
    /**
     * Read once, when onCreate builds the helper. setShowContentLoading only takes effect if it is
     * called before that, for example before super.onCreate in a subclass.
     */
    private boolean showLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseContentView(savedInstanceState);
        presenter = createPresenter();
        // Unchecked cast: the concrete subclass must itself implement V, or the mismatch only
        // shows when the presenter uses its view.
        presenter.attachView((V) this);
    }

    public abstract T createPresenter();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        disProgressDialog();
        super.onDestroy();

    }

    protected void initBaseContentView(Bundle savedInstanceState) {
        // android.R.id.content is the frame that holds whatever the window shows as content. It is
        // the parent handed to createContentView and to the helper.
        contentContainer = findViewById(android.R.id.content);
        //内容区
        contentView = createContentView(contentContainer);
        PageStateViewHelper pageStateViewHelper = createPageStateViewHelper(contentContainer, contentView, showLoading);
        this.pageStateViewHelper = pageStateViewHelper;
        // Registers this activity to receive the helper's refresh requests through
        // OnRefreshContentListener.
        pageStateViewHelper.setOnRefreshContentListener(this);
        pageStateViewHelper.initViews();
    }

    protected abstract View createContentView(ViewGroup viewGroup);

    protected PageStateViewHelper createPageStateViewHelper(ViewGroup parent, View contentView, boolean showLoading) {
        return new MyPageStateViewHelper(this, parent, contentView, showLoading);
    }

    public void setShowContentLoading(boolean isShow) {
        showLoading = isShow;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Lifecycle getViewLifecycle() {
        return this.getLifecycle();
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
        onBackPressed();
    }



    @Override
    public void onClick(View v) {
        // Only a click on the view with id leftBar navigates back; clicks on other views are
        // ignored here.
        if (v.getId() == R.id.leftBar) {
            onBackPressed();
        }
    }
}

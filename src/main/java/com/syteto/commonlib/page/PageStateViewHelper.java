/*
 * Base class that switches a page between a content view, a loading view and an error view inside
 * one container. The loading and error views are made lazily through abstract factory methods,
 * added to the container, and then shown, hidden or removed. changePageState records the new
 * PageState and calls the subclass hook. It then dispatches on the state code to the matching show
 * method or, for the finished state, to the host activity's back handling. initViews is the only
 * place the content view is added to the container.
 */
package com.syteto.commonlib.page;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * @Description: 控制页面显示不同状态view的帮助类
 */
public abstract class PageStateViewHelper {

    protected final ViewGroup contentContainer;
    /**
     * Both state views stay null until first requested and are set back to null when removed; the
     * null checks in the hide and remove methods rely on this.
     */
    protected View errorView;
    protected View loadingView;
    protected final View contentView;
    protected final Context context;
    /**
     * 加载失败时，点击刷新的监听
     */
    protected OnRefreshContentListener onRefreshContentListener;
    /**
     * 页面状态
     */
    protected PageState pageState;

    /**
     * 按下物理返回键的监听
     */
    protected OnBackPressedListener onBackPressedListener;

    public PageStateViewHelper(Fragment fragment, ViewGroup root, View content, boolean lazyExecute) {
        // requireContext throws if the fragment is not attached, so this constructor needs an
        // attached fragment.
        this.context = fragment.requireContext();
        this.contentContainer = root;
        this.contentView = content;
        // lazyExecute true starts in the loading state, which makes initViews hide the content and
        // add a loading view; false starts with the content shown.
        pageState = new PageState(lazyExecute ? Page.STATE_LOADING : Page.STATE_CONTENT);

        onBackPressedListener = new OnBackPressedListener(fragment);
    }

    public PageStateViewHelper(Activity activity, ViewGroup root, View content, boolean lazyExecute) {
        this.context = activity;
        this.contentContainer = root;
        this.contentView = content;
        pageState = new PageState(lazyExecute ? Page.STATE_LOADING : Page.STATE_CONTENT);
        onBackPressedListener = new OnBackPressedListener(activity);
    }

    public void initViews() {
        if (contentView != null) {
            if (pageState.getState() == Page.STATE_LOADING) {
                // INVISIBLE keeps the content view's layout space while it is hidden, unlike the
                // GONE used elsewhere.
                contentView.setVisibility(View.INVISIBLE);
                // The loading view is added before the content view, so it comes first in the
                // container's child order.
                initLoadingView();
            }
            // When contentView is null nothing is added and no loading view is made.
            contentContainer.addView(contentView);
        }
    }

    public OnRefreshContentListener getOnRefreshContentListener() {
        return onRefreshContentListener;
    }

    /**
     * 传递重新加载的事件
     *
     * @param onRefreshContentListener
     */
    public void setOnRefreshContentListener(OnRefreshContentListener onRefreshContentListener) {
        this.onRefreshContentListener = onRefreshContentListener;
    }

    /**
     * 加载加载中view
     */
    private void initLoadingView() {
        loadingView = createLoadingView(contentContainer);
        contentContainer.addView(loadingView);
    }

    public View requireLoadingView() {
        if (loadingView == null) {
            initLoadingView();
        }
        return loadingView;
    }

    /**
     * 显示加载中
     */
    public void showLoadingView() {
        // Hiding the content and error views first leaves only the loading view visible; the
        // loading view is created on demand.
        hideContentView();
        hideErrorView();
        requireLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * 移除loadingView
     */
    public void removeLoadingView() {
        if (loadingView != null) {
            contentContainer.removeView(loadingView);
            // Clearing the field lets the next requireLoadingView create and add a fresh view.
            loadingView = null;
        }
    }

    /**
     * 隐藏加载中
     */
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载加载失败的view
     */
    private void initErrorView() {
        // The guard makes repeated calls add the error view only once.
        if (errorView == null) {
            errorView = createErrorView(contentContainer);
            contentContainer.addView(errorView);
        }
    }

    public View requireErrorView() {
        if (errorView == null) {
            initErrorView();
        }
        return errorView;
    }

    /**
     * 移除ErrorView
     */
    public void removeErrorView() {
        if (errorView != null) {
            contentContainer.removeView(errorView);
            errorView = null;
        }
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示数据为空
     */
    public void showEmptyView() {
        // Unlike showErrorView() and showOfflineView(), this goes through changePageState, so the
        // stored pageState and the onPageStateChanged hook are updated too.
        changePageState(new PageState(Page.STATE_ERROR, "这里空空如也呢"));
    }

    /**
     * 显示加载发生异常
     */
    public void showErrorView() {
        // Calls the abstract overload directly, so the stored pageState and the hook are left
        // unchanged.
        showErrorView(new PageState(Page.STATE_ERROR, null, "服务器异常，请稍后再试哦~"));
    }

    /**
     * 当网络不可用时
     */
    public void showOfflineView() {
        // Same path as showErrorView(), but the reason is set to NETWORK_ERROR.
        showErrorView(new PageState(Page.STATE_ERROR, PageState.NETWORK_ERROR, "网络跑路了，请检查后再试呢"));
    }

    /**
     * 显示加载失败的view
     */
    public abstract void showErrorView(PageState pageState);

    public void hideContentView() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public void showContentView() {
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载状态View，加载完成，显示contentView
     */
    public void completeLoading() {
        // Both state views are removed rather than hidden, so they are inflated again the next
        // time they are needed.
        removeLoadingView();
        removeErrorView();
        showContentView();
    }

    /**
     * 改变页面状态
     *
     * @param pageState
     */
    public void changePageState(PageState pageState) {
        // The pageState field is updated and subclasses are notified. A state value outside the
        // four constants changes no view.
        PageState oldPageState = this.pageState;
        this.pageState = pageState;
        // The hook runs before any view changes, while the field already holds the new state.
        onPageStateChanged(oldPageState, pageState);
        int state = pageState.getState();
        switch (state) {
            case Page.STATE_LOADING:
                showLoadingView();
                break;
            case Page.STATE_CONTENT:
                completeLoading();
                break;
            case Page.STATE_ERROR:
                showErrorView(pageState);
                break;
            case Page.STATE_FINISHED:
                // The finished state hands off to the host activity's onBackPressed.
                onBackPressedListener.backPressed();
                break;
        }
    }

    /**
     * 页面状态变化的回调方法
     * <p>
     * 具体Page根据需要进行实现
     * </p>
     */
    protected abstract void onPageStateChanged(PageState oldPageState, PageState newPageState);

    /**
     * 创建加载中的view
     */
    protected abstract View createLoadingView(ViewGroup root);

    /**
     * 创建加载失败的view
     */
    protected abstract View createErrorView(ViewGroup root);

    /**
     * 按下返回键的监听
     */
    static class OnBackPressedListener {

        /**
         * Null when the listener was built from a null fragment, or from a fragment whose
         * getActivity returned null; backPressed then does nothing.
         */
        private final Activity activity;

        OnBackPressedListener(Fragment fragment) {
            if (fragment == null) {
                activity = null;
            } else {
                activity = fragment.getActivity();
            }
        }

        OnBackPressedListener(Activity activity) {
            this.activity = activity;
        }

        void backPressed() {
            if (activity == null) {
                return;
            }
            activity.onBackPressed();
        }
    }

}

/*
 * Switches a screen among content, loading and error states by hiding the given content view and
 * adding loading or error views as extra children of its container. The loading and error views
 * are inflated on first show, hidden by the other state's show call, and removed outright by
 * completeLoading, so the next show inflates them again. Empty and offline states reuse the error
 * view with different text, and taps on it are forwarded to the refresh listener.
 */
package com.syteto.commonlib.mvp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syteto.commonlib.R;
import com.syteto.commonlib.page.OnRefreshContentListener;

/**
 * 注意事项：
 * 1、代码顺序，别弄乱。
 * 2、必须依赖两个入参，一个内容view，一个内容view的父容器。
 * 3、local view inflater 。
 */

public class ContentLoadStatusViewHelper {
    private final View contentView;
    private final ViewGroup contentContainer;


    protected View loadingView;
    protected View errorView;

    private View.OnClickListener onClickListener;

    private final Context context;


    protected OnRefreshContentListener onRefreshContentListener;

    /**
     * The context is taken from the fragment at construction and is later used to inflate the
     * error view and read strings. A fragment that implements OnClickListener is also kept as the
     * click listener.
     */
    public ContentLoadStatusViewHelper(@NonNull Fragment context, @NonNull ViewGroup contentContainer, @NonNull View contentView) {
        this.context = context.getContext();
        this.contentContainer = contentContainer;
        this.contentView = contentView;

        if (context instanceof View.OnClickListener) {
            this.onClickListener = (View.OnClickListener) context;
        }

    }

    public ContentLoadStatusViewHelper(@NonNull Activity context, @NonNull ViewGroup contentContainer, @NonNull View contentView) {
        this.context = context;
        this.contentContainer = contentContainer;
        this.contentView = contentView;

        if (context instanceof View.OnClickListener) {
            this.onClickListener = (View.OnClickListener) context;
        }

    }

    public OnRefreshContentListener getOnRefreshContentListener() {
        return onRefreshContentListener;
    }

    public void setOnRefreshContentListener(OnRefreshContentListener onRefreshContentListener) {
        this.onRefreshContentListener = onRefreshContentListener;
    }

    /**
     * 初始化布局。
     */
    protected void initViews(boolean isEnableLoadingStatus) {
        // Creating the loading view here is optional; showLoadingView inflates it on demand if
        // this step was skipped.
        if (isEnableLoadingStatus) {
            initLoadingView();
        }
    }

    private void initLoadingView() {
        loadingView = createLoadingView(contentContainer);
        // Inflated without attaching so it gets the container's layout params, then appended as
        // the container's last child.
        contentContainer.addView(loadingView);
    }

    /**
     * 子类可重写以区分主页面 和 很多子页面的 loading状态不一样的问题。
     */
    protected View createLoadingView(@NonNull ViewGroup containerView) {
        // Uses the container's context, unlike the error view, which uses the context taken at
        // construction.
        return LayoutInflater.from(containerView.getContext()).inflate(R.layout.view_content_loading, containerView, false);
    }

    public void showLoadingView() {
        // The other states are hidden before the loading view is shown, so only one state is
        // visible at a time.
        hideContentView();
        hideExceptionView();

        if (loadingView == null) {
            initLoadingView();
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void removeLoadingView() {
        // Removing, unlike hiding, drops the view, so the next showLoadingView inflates a fresh
        // one.
        if (loadingView != null) {
            contentContainer.removeView(loadingView);
            loadingView = null;
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void initErrorView() {
        if (errorView == null) {
            errorView = createExceptionView(contentContainer);
            contentContainer.addView(errorView);
        }
    }


    /**
     * 子类可重写以区分主页面，子页面的 error view状态不一样的问题。
     */
    protected View createExceptionView(@NonNull ViewGroup containerView) {
        return LayoutInflater.from(context).inflate(R.layout.view_mvp_content_error, containerView, false);
    }

    public void showErrorView(String status, String statusText) {
      showErrorView(status,statusText,false);
    }

    /**
     * Each call looks up the error view's children again and replaces both listeners, so repeated
     * calls do not stack handlers. The text shown is statusText.
     */
    public void showErrorView(String status, String statusText,boolean needRefresh) {
        hideContentView();
        hideLoadingView();

        if (errorView == null) {
            initErrorView();
        }

        ExceptionViewHolder viewHolder = new ExceptionViewHolder(errorView);
        // With needRefresh, only the visible refresh button calls the listener. Otherwise the
        // button is hidden and a tap anywhere on the error view does. With no listener set, a tap
        // does nothing.
        if(needRefresh){
            viewHolder.rootView.setOnClickListener(null);
            viewHolder.refresh.setOnClickListener(view -> {
                if (onRefreshContentListener != null) {
                    onRefreshContentListener.onContentRefresh(view);
                }
            });
            viewHolder.refresh.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rootView.setOnClickListener(view -> {
                if (onRefreshContentListener != null) {
                    onRefreshContentListener.onContentRefresh(view);
                }
            });
            viewHolder.refresh.setOnClickListener(null);
            viewHolder.refresh.setVisibility(View.GONE);
        }
        viewHolder.statusText.setText(statusText);
        errorView.setVisibility(View.VISIBLE);
    }

    public void removeErrorView() {
        if (errorView != null) {
            contentContainer.removeView(errorView);
            errorView = null;
        }
    }

    public void hideExceptionView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        showErrorView("error", context.getString(R.string.net_error));
    }

    public void showEmptyView() {
        showErrorView("null", context.getString(R.string.empty_error));
    }

    /**
     * Offline shows the same network error text as showErrorView; only the status argument
     * differs.
     */
    public void showOfflineView() {
        showErrorView("network_offline", context.getString(R.string.net_error));
    }

    public void hideContentView() {
        if (this.contentView != null) {
            this.contentView.setVisibility(View.GONE);
        }
    }

    public void showContentView() {
        if (this.contentView != null) {
            this.contentView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Removes both state views rather than hiding them, then shows the content.
     */
    public void completeLoading() {
        removeLoadingView();
        removeErrorView();
        showContentView();
    }


    /**
     * Looks up the error layout's image, text and refresh button by id; the lookups are repeated
     * for every holder created.
     */
    static class ExceptionViewHolder {

        final View rootView;
        ImageView image;
        TextView statusText;
        Button refresh;

        ExceptionViewHolder(@NonNull View view) {
            rootView = view;
            image = (ImageView) view.findViewById(R.id.ivContentExceptionImage);
            statusText = (TextView) view.findViewById(R.id.tvContentExceptionText);
            refresh = (Button) view.findViewById(R.id.btnContentExceptionRefresh);
        }
    }

}

/*
 * Concrete state-view helper that inflates the loading and error layouts requested by
 * PageStateViewHelper and fills the error view from a PageState. showErrorView hides the content
 * and loading views and binds the refresh button to the listener held by the base class. It then
 * shows the state's description, or a default failure text when the description is null. The
 * state-change hook does nothing here.
 */
package com.syteto.commonlib.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syteto.commonlib.R;

/**
 * @Description: 控制页面显示不同状态view的帮助类
 */
public class MyPageStateViewHelper extends PageStateViewHelper {

    public MyPageStateViewHelper(Fragment fragment, ViewGroup root, View content, boolean lazyExecute) {
        super(fragment, root, content, lazyExecute);
    }

    public MyPageStateViewHelper(Activity activity, ViewGroup root, View content, boolean lazyExecute) {
        super(activity, root, content, lazyExecute);
    }

    @Override
    protected View createLoadingView(ViewGroup root) {
        // attachToRoot is false because the base class adds the returned view to the container
        // itself.
        return LayoutInflater.from(context).inflate(R.layout.view_content_loading, root, false);
    }

    @Override
    protected View createErrorView(ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.view_mvp_content_error, root, false);
    }

    @Override
    public void showErrorView(PageState pageState) {
        hideContentView();

        hideLoadingView();
        // requireErrorView inflates and adds the error view on first use, so this call and the one
        // below return the same view. Each call builds a new holder and sets a new click listener,
        // which replaces the previous one.
        ErrorViewHolder errorViewHolder = new ErrorViewHolder(requireErrorView());
        errorViewHolder.refresh.setOnClickListener(v -> {
            if (null != onRefreshContentListener) {
                onRefreshContentListener.onContentRefresh(v);
            }
        });
        errorViewHolder.refresh.setVisibility(View.VISIBLE);
        // Only a null description falls back to the default text; any non-null description is
        // shown as given.
        errorViewHolder.statusText.setText(pageState.getDesc() != null ? pageState.getDesc() : "加载失败");

        requireErrorView().setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the error layout's children by id each time it is constructed.
     */
    static class ErrorViewHolder {
        final View rootView;
        ImageView image;
        TextView statusText;
        Button refresh;

        ErrorViewHolder(View rootView) {
            this.rootView = rootView;
            this.image = rootView.findViewById(R.id.ivContentExceptionImage);
            this.statusText = rootView.findViewById(R.id.tvContentExceptionText);
            this.refresh = rootView.findViewById(R.id.btnContentExceptionRefresh);
        }
    }

    @Override
    protected void onPageStateChanged(PageState oldPageState, PageState newPageState) {

    }
}

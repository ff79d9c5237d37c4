/*
 * Abstract activity base that ties a view binding, a presenter and a content status helper
 * together, and implements BaseView by forwarding to that helper and to a LoadingDialogHelper.
 * onCreate sets the status bar flags before super.onCreate, sets the binding root as content,
 * wraps android.R.id.content with the status helper, attaches the presenter and creates the dialog
 * helper. onDestroy detaches the presenter and dismisses the dialog. Subclasses supply the
 * presenter and the binding through the two abstract factories.
 */
package com.syteto.commonlib.mvp;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.syteto.commonlib.R;
import com.syteto.commonlib.page.OnRefreshContentListener;
import com.syteto.commonlib.statusbar.StatusBarHelper;
import com.syteto.commonlib.util.WindowUtils;

/**
 * 包含ContentView的基类
 */
public abstract class MvpActivity<B extends ViewBinding, V extends BaseView, T extends BasePresenter<V>> extends BaseActivity implements BaseView, View.OnClickListener, OnRefreshContentListener {

    protected FrameLayout contentContainer;

    protected View contentView;

    private ContentLoadStatusViewHelper contentStatusViewHelper;

    public B viewBinding;

    public T presenter;

    private LoadingDialogHelper loadingDialogHelper;

    /**
     * Read only while onCreate builds the content, so a subclass must call setShowContentLoading
     * before super.onCreate for the content to start hidden.
     */
    private boolean showLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowUtils.setTranslucentStatus(this, true);
        StatusBarHelper.setStatusBarMode(this, true);
        super.onCreate(savedInstanceState);
        // Created before the content is built, since createAddContentView reads its root.
        viewBinding = createViewBinding();
        initBaseContentView();
        presenter=createPresenter();
        // Unchecked cast: the subclass is expected to be the V that its presenter works with.
        presenter.attachView((V) this);
        // Created after attachView, so the dialog methods cannot be used from within attachView.
        loadingDialogHelper=new LoadingDialogHelper(getSupportFragmentManager());
    }

    protected void initBaseContentView() {
        contentContainer = (FrameLayout) findViewById(android.R.id.content);
        createAddContentView();
        contentStatusViewHelper = createContentViewHelper(contentContainer, contentView);
        // Refresh requests from the status views come back to onContentRefresh.
        contentStatusViewHelper.setOnRefreshContentListener(this);
        contentStatusViewHelper.initViews(showLoading);
    }

    protected ContentLoadStatusViewHelper createContentViewHelper(ViewGroup contentContainer, View contentView) {
        return new ContentLoadStatusViewHelper(this, contentContainer, contentView);
    }

    private void createAddContentView() {
        contentView = viewBinding.getRoot();
        if (showLoading) {
            // INVISIBLE keeps the content measured and laid out while it is hidden.
            contentView.setVisibility(View.INVISIBLE);
        }
        setContentView(contentView);
    }

    public View inflate(@LayoutRes int resource, @Nullable ViewGroup root) {
        // Passing false makes root supply only the layout params; the view is returned unattached.
        return LayoutInflater.from(this).inflate(resource, root, false);
    }

    public void setShowContentLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    @Override
    public void showProgressDialog() {
        loadingDialogHelper.showProgressDialog();
    }

    @Override
    public void showProgressDialogForFullScreen() {
        loadingDialogHelper.showProgressDialogForFullScreen();
    }

    @Override
    public void disProgressDialog() {
        loadingDialogHelper.dismissProgressDialog();
    }

    @Override
    public void hideContentView() {
        contentStatusViewHelper.hideContentView();
    }

    @Override
    public void showContentView() {
        contentStatusViewHelper.showContentView();
    }

    @Override
    public void showEmptyView() {
        contentStatusViewHelper.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        // Hiding the empty view goes through the helper's general hideExceptionView.
        contentStatusViewHelper.hideExceptionView();
    }

    @Override
    public void showErrorView() {
        contentStatusViewHelper.showErrorView();
    }

    @Override
    public void showErrorView(String msg) {
        // The helper receives the fixed title "error", with msg as the second argument.
        contentStatusViewHelper.showErrorView("error", msg);
    }

    @Override
    public void showOfflineView() {
        contentStatusViewHelper.showOfflineView();
    }

    @Override
    public void showLoadingView() {
        contentStatusViewHelper.showLoadingView();
    }

    @Override
    public void completeLoading() {
        contentStatusViewHelper.completeLoading();
    }

    @Override
    public void navBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the leftBar id triggers back; other clicks are ignored unless a subclass overrides
        // this.
        if(v.getId()==R.id.leftBar){
            onBackPressed();
        }
    }

    @Override
    public void onContentRefresh(View realContentView) {
        // A refresh only shows the loading view; subclasses override this to do more.
        showLoadingView();
    }

    public abstract T createPresenter();

    protected abstract B createViewBinding();

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before the presenter was set.
        if(presenter!=null) {
            presenter.detachView();
        }
        // Cancels any pending delayed show so it cannot fire after destruction; the dismiss itself
        // runs later from the queue.
        disProgressDialog();
        super.onDestroy();
    }


    /**
     * Applies the header title style: 19sp, dark green, Aeonik Pro font.
     */
    protected void initHeaderTitleNewStyle(TextView titleView) {
        try {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            titleView.setTextColor(getResources().getColor(com.syteto.uilib.R.color.mira_theme_dark_green_183b3f));
            Typeface typeface = Typeface.createFromAsset(getAssets(), "aeonikpro_regular.otf");
            titleView.setTypeface(typeface);
        } catch (Exception e) {
            // A failure such as a missing font asset is printed, and any style already applied
            // stays in place.
            e.printStackTrace();
        }
    }
}

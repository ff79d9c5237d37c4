/*
 * Abstract activity base that places a title bar above the content using the activity_rad_mvp
 * layout. onCreate creates the binding, sets that layout, applies the status bar flags and puts
 * the binding root into base_content_container under a status helper. It then builds the
 * TitleBarHelper, routes its four bar views to onClick, and creates and attaches the presenter and
 * a dialog helper. The public setters restyle title bar views through titleBarHelper, so they only
 * work once onCreate has run. BaseView calls are forwarded to the status and dialog helpers as in
 * the content-only base.
 */
package com.syteto.commonlib.mvp;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.syteto.commonlib.R;
import com.syteto.commonlib.page.OnRefreshContentListener;
import com.syteto.commonlib.statusbar.StatusBarHelper;
import com.syteto.commonlib.statusview.WindowInsetsFrameLayout;
import com.syteto.commonlib.util.WindowUtils;
import com.syteto.uilib.util.ScreenUtils;

/**
 * 包含TitleBar和ContentView的基类
 */
public abstract class MvpTitleBarActivity<B extends ViewBinding, V extends BaseView, T extends BasePresenter<V>> extends BaseActivity implements BaseView, View.OnClickListener, OnRefreshContentListener {

    protected WindowInsetsFrameLayout contentContainer;

    protected View contentView;

    private ContentLoadStatusViewHelper contentStatusViewHelper;

    /**
     * Null until initBaseViews runs in onCreate.
     */
    protected TitleBarHelper titleBarHelper;

    public B viewBinding;

    protected T presenter;

    private boolean showLoading;

    /**
     * Kept so that a new custom title can remove the previous one instead of stacking on top of
     * it.
     */
    private View customTitleView;

    private LoadingDialogHelper loadingDialogHelper;

    protected View compatTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentView; its root is added to the content container later.
        viewBinding=createViewBinding();
        setContentView(R.layout.activity_rad_mvp);
        compatTitleBar=findViewById(R.id.compatTitleBar);
        WindowUtils.setTranslucentStatus(this,true);
        StatusBarHelper.setStatusBarMode(this,true);
        // Content is built before the title bar, and initTitleBar needs initBaseViews to have
        // created the helper.
        initBaseContentView();
        initBaseViews();
        initTitleBar();
        presenter = createPresenter();
        // Unchecked cast: the subclass is expected to be the V that its presenter works with.
        presenter.attachView((V) this);
        loadingDialogHelper=new LoadingDialogHelper(getSupportFragmentManager());
    }

    /**
     * Activity calls this from setTitle, so a title set that way also goes into the title bar
     * text; titleBarHelper must already exist.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        titleBarHelper.title.setText(title);
    }

    private void initBaseViews() {
        titleBarHelper = new TitleBarHelper(this);
        // All four bar views report to onClick, which handles only leftBarButton by default.
        titleBarHelper.leftBar.setOnClickListener(this);
        titleBarHelper.leftBarButton.setOnClickListener(this);
        titleBarHelper.rightBar.setOnClickListener(this);
        titleBarHelper.rightBarButton.setOnClickListener(this);
    }

    protected void initTitleBar() {
        // Overridable, and run again by setTitleBarVisibility.
        titleBarHelper.initTitleBar();
    }

    protected void initBaseContentView() {
        // base_content_container from activity_rad_mvp must be a WindowInsetsFrameLayout, or this
        // cast fails.
        contentContainer = (WindowInsetsFrameLayout) findViewById(R.id.base_content_container);
        createAddContentView();
        contentStatusViewHelper = new ContentLoadStatusViewHelper(this, contentContainer, contentView);
        contentStatusViewHelper.setOnRefreshContentListener(this);
        contentStatusViewHelper.initViews(showLoading);
    }

    private void createAddContentView() {
        contentView = viewBinding.getRoot();
        if (contentView != null) {
            // The binding root is added as a child of the container.
            contentContainer.addView(contentView);
            if (showLoading) {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public View inflate(@LayoutRes int resource, @Nullable ViewGroup root) {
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
        contentStatusViewHelper.hideExceptionView();
    }

    @Override
    public void showErrorView() {
        contentStatusViewHelper.showErrorView();
    }

    @Override
    public void showErrorView(String msg) {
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
    public void onClick(View v) {
        // Clicks on leftBar, rightBar and rightBarButton arrive here too, but do nothing unless a
        // subclass overrides this.
        if(v.getId()==R.id.leftBarButton){
            onBackPressed();
        }
    }

    @Override
    public void onContentRefresh(View realContentView) {
        showLoadingView();
    }

    @Override
    public void navBack() {
        onBackPressed();
    }

    public void setColorPrimaryDark(int color) {
        titleBarHelper.compatPrimaryDark.setBackgroundColor(color);
    }

    public void setTitleBackground(int resId) {
        titleBarHelper.titleBar.setBackgroundResource(resId);
    }

    public void setColorPrimary(int color) {
        titleBarHelper.titleBar.setBackgroundColor(color);
    }

    public void setCustomTitleView(@LayoutRes int resId) {
        // Inflated with realTitleBar as parent only for the layout params; the other overload does
        // the adding.
        setCustomTitleView(LayoutInflater.from(getContext()).inflate(resId, titleBarHelper.realTitleBar, false));
    }

    public void setCustomTitleView(View view) {
        if (customTitleView != null) {
            titleBarHelper.realTitleBar.removeView(customTitleView);
        }
        // MATCH_CONSTRAINT sizes the view by its constraints: its top is aligned with titleBar's
        // top, and its left, right and bottom with the parent's edges, so it fills that area.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams.topToTop = R.id.titleBar;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        titleBarHelper.realTitleBar.addView(view, layoutParams);
        customTitleView = view;
    }

    public void setTitleBarVisibility(int visibility) {
        titleBarHelper.titleBar.setVisibility(visibility);
        titleBarHelper.titleBarLine.setVisibility(visibility);
        // initTitleBar runs again after the visibility change.
        initTitleBar();
    }

    public void setLeftTitleText(String title) {
        titleBarHelper.leftBarButton.setText(title);
    }

    public void setLeftTitleText(@StringRes int resId) {
        titleBarHelper.leftBarButton.setText(resId);
    }

    public void setRightTitleText(String title) {
        titleBarHelper.rightBarButton.setText(title);
    }

    public void setRightTitleTextColor(int color) {
        titleBarHelper.rightBarButton.setTextColor(color);
    }

    public void setRightTitleText(@StringRes int resId) {
        titleBarHelper.rightBarButton.setText(resId);
    }

    /**
     * The icon goes to the left of the text, and the 5 dp gap is converted to pixels, for example
     * 10 px at density 2.
     */
    public void setRightTextImage(String title, @DrawableRes int resId) {
        titleBarHelper.rightBarButton.setText(title);
        titleBarHelper.rightBarButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getContext().getResources().getDisplayMetrics());
        titleBarHelper.rightBarButton.setCompoundDrawablePadding(padding);
    }

    public void setLeftTitleImage(@DrawableRes int resId) {
        titleBarHelper.leftBarButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightTitleImage(@DrawableRes int resId) {
        // The third argument is the right drawable, so this icon follows the text.
        titleBarHelper.rightBarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Each call appends another ImageView to rightBar and returns it, so the caller can attach
     * listeners.
     */
    public ImageView addRightImage(@DrawableRes int src, int dpL, int dpR) {
        ImageView rImage = new ImageView(getContext());
        rImage.setImageResource(src);
        titleBarHelper.rightBar.addView(rImage);
        // Params are read after addView because the LinearLayout parent creates them then;
        // rightBar must be a LinearLayout for this cast to hold.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) rImage.getLayoutParams();
        llp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        llp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // setPadding takes pixels, so dpL and dpR are converted from dp first.
        rImage.setPadding(ScreenUtils.dp2px(getContext(), dpL), 0, ScreenUtils.dp2px(getContext(), dpR), 0);
        return rImage;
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
        // Cancels any pending delayed show before the activity goes; the dismiss runs later from
        // the queue.
        disProgressDialog();
        super.onDestroy();
    }
}

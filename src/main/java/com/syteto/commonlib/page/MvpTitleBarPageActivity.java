/*
 * Builds an MVP activity with a title bar drawn under a translucent status bar, a content
 * container whose states a PageStateViewHelper switches, and a progress dialog. onCreate sets the
 * shared layout and makes the status bar translucent. It then builds the content area and its
 * helper, wires the title-bar controls to onClick, sets up the bar, creates and attaches the
 * presenter, and creates the dialog helper last. onDestroy detaches the presenter and dismisses
 * the dialog. The title-bar setters work through TitleBarHelper, so they need onCreate to have run
 * first.
 */
package com.syteto.commonlib.page;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.syteto.commonlib.R;
import com.syteto.commonlib.mvp.BaseActivity;
import com.syteto.commonlib.mvp.BasePresenter;
import com.syteto.commonlib.mvp.BaseView;
import com.syteto.commonlib.mvp.LoadingDialogHelper;
import com.syteto.commonlib.mvp.TitleBarHelper;
import com.syteto.commonlib.statusbar.StatusBarHelper;
import com.syteto.commonlib.statusview.WindowInsetsFrameLayout;
import com.syteto.commonlib.util.WindowUtils;

/**
 * 带标题栏的页面
 * Mvp + 加载状态
 */
public abstract class MvpTitleBarPageActivity<V extends BaseView, T extends BasePresenter<V>>
        extends BaseActivity implements BaseView, View.OnClickListener, OnRefreshContentListener {
    protected T presenter;

    private LoadingDialogHelper loadingDialogHelper;
    protected TitleBarHelper titleBarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 内容布局
        setContentView(R.layout.activity_rad_mvp);

        // 让布局延伸到状态栏
        WindowUtils.setTranslucentStatus(this, true);
        StatusBarHelper.setStatusBarMode(this, true);
        // Must follow setContentView, because the content container is looked up in the
        // activity_rad_mvp layout.
        initBaseContentView();
        initBaseViews();
        // Runs after initBaseViews, which creates the titleBarHelper this call uses.
        initTitleBar();
        presenter = createPresenter();
        // Unchecked cast: the concrete subclass must itself implement V.
        presenter.attachView((V) this);

        // Created after the presenter is attached, so nothing during createPresenter or attachView
        // may show or dismiss the progress dialog.
        loadingDialogHelper = new LoadingDialogHelper(getSupportFragmentManager());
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

    @Override
    public void onClick(View v) {
        // Only the left title button navigates back. leftBar, rightBar and rightBarButton also
        // send their clicks here, so a subclass can override onClick and call super to keep this
        // behaviour.
        if (v.getId() == R.id.leftBarButton) {
            onBackPressed();
        }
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
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Copies the activity title, as set through setTitle, into the title bar's text view. This
        // needs titleBarHelper to exist already when the title changes.
        titleBarHelper.title.setText(title);
    }


    protected abstract View createContentView(ViewGroup viewGroup);

    protected PageStateViewHelper createPageStateViewHelper(ViewGroup parent, View contentView, boolean showLoading) {
        return new MyPageStateViewHelper(this, parent, contentView, showLoading);
    }


    private void initBaseViews() {
        titleBarHelper = new TitleBarHelper(this);
        // Every title-bar control sends its clicks to this activity's onClick.
        titleBarHelper.leftBar.setOnClickListener(this);
        titleBarHelper.leftBarButton.setOnClickListener(this);
        titleBarHelper.rightBar.setOnClickListener(this);
        titleBarHelper.rightBarButton.setOnClickListener(this);
    }

    protected void initTitleBar() {
        titleBarHelper.initTitleBar();
    }


    protected void initBaseContentView() {
        // Unlike MvpBaseActivity, the parent is a container inside the inflated layout, not the
        // window's content frame.
        contentContainer = findViewById(R.id.base_content_container);
        //内容区
        contentView = createContentView(contentContainer);
        PageStateViewHelper pageStateViewHelper = createPageStateViewHelper(contentContainer, contentView, showLoading);
        this.pageStateViewHelper = pageStateViewHelper;
        pageStateViewHelper.setOnRefreshContentListener(this);
        pageStateViewHelper.initViews();
    }

    protected WindowInsetsFrameLayout contentContainer;
    protected View contentView;
    private PageStateViewHelper pageStateViewHelper;
    /**
     * Read once, when onCreate builds the helper, so setShowContentLoading must be called before
     * super.onCreate in a subclass.
     */
    private boolean showLoading;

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
        onBackPressed();
    }

    public void setColorPrimaryDark(int color) {
        titleBarHelper.compatPrimaryDark.setBackgroundColor(color);
    }


    public void setTitleBackground(int src) {
        titleBarHelper.titleBar.setBackgroundResource(src);
    }

    public void setColorPrimary(int color) {
        titleBarHelper.titleBar.setBackgroundColor(color);
    }

    public void setCustomTitleView(int layoutId) {
        // Inflated with the real title bar as parent but not attached to it. The overload below
        // then adds the view with its own constraint params, which replace any inflated ones.
        setCustomTitleView(LayoutInflater.from(getContext()).inflate(layoutId, titleBarHelper.realTitleBar, false));
    }

    private View customTitleView;

    public void setCustomTitleView(View customView) {
        // Only one custom title view is kept: the previous one is removed before the new one is
        // added.
        if (customTitleView != null) {
            titleBarHelper.realTitleBar.removeView(customTitleView);
        }
        // 0 x 0 means match constraints; 0 as a target is the parent
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        // The top is tied to the titleBar view, and the left, right and bottom to the parent. The
        // custom view therefore spans the full width, from the title bar's top to the parent's
        // bottom.
        layoutParams.topToTop = R.id.titleBar;
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.bottomToBottom = 0;
        titleBarHelper.realTitleBar.addView(customView, layoutParams);
        customTitleView = customView;
    }

    public void setTitleBarVisibility(int visibility) {
        titleBarHelper.titleBar.setVisibility(visibility);
        titleBarHelper.titleBarLine.setVisibility(visibility);
        // Re-runs the title-bar setup after the change, so whatever initTitleBar applies sees the
        // new visibility.
        initTitleBar();

    }

    public void setLeftTitleText(String text) {
        titleBarHelper.leftBarButton.setText(text);
    }

    public void setLeftTitleText(int resId) {
        titleBarHelper.leftBarButton.setText(resId);
    }

    public void setRightTitleText(String text) {
        titleBarHelper.rightBarButton.setText(text);
    }
    public void setRightTitleTextColor(int color) {
        titleBarHelper.rightBarButton.setTextColor(color);
    }
    public void setRightTitleText(int resId) {
        titleBarHelper.rightBarButton.setText(resId);
    }

    public void setRightTextImage(String title, int resId) {
        titleBarHelper.rightBarButton.setText(title);
        // Puts the icon in the left compound-drawable slot, before the text.
        titleBarHelper.rightBarButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // Converts 5 dp to pixels for the current screen. At a density of 2.0 this gives 10 px,
        // and the cast drops any fraction.
        int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
        titleBarHelper.rightBarButton.setCompoundDrawablePadding(leftPadding);
    }

    public void setLeftTitleImage(int resId) {
        titleBarHelper.leftBarButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightTitleImage(int resId) {
        titleBarHelper.rightBarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public ImageView addRightImage(int resId, int leftPadding, int rightPadding) {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        titleBarHelper.rightBar.addView(imageView);
        // The cast assumes rightBar is a LinearLayout, whose addView assigns default
        // LinearLayout.LayoutParams. Those params are then changed in place so the image fills the
        // bar's height and wraps its own width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The padding values are in pixels, not dp.
        imageView.setPadding(leftPadding, 0, rightPadding, 0);
        return imageView;
    }

}

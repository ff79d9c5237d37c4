/*
 * Builds an MVP fragment with its own title bar above a content container whose states a
 * PageStateViewHelper switches. The presenter and the progress-dialog helper are created once, in
 * onCreate. onCreateView inflates the shared layout, builds the content area and helper, wires the
 * title-bar clicks and sets up the bar. onViewCreated attaches the presenter, onActivityCreated
 * calls the initViews hook, and onDestroyView detaches the presenter and dismisses the dialog. The
 * title-bar and state methods need the view to have been created.
 */
package com.syteto.commonlib.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import com.syteto.commonlib.R;
import com.syteto.commonlib.mvp.BaseFragment;
import com.syteto.commonlib.mvp.BasePresenter;
import com.syteto.commonlib.mvp.BaseView;
import com.syteto.commonlib.mvp.LoadingDialogHelper;
import com.syteto.commonlib.mvp.TitleBarHelper;

public abstract class MvpTitleBarPageFragment<V extends BaseView, T extends BasePresenter<V>>
        extends BaseFragment implements BaseView, View.OnClickListener, OnRefreshContentListener {
    public T presenter;
    private View rootView;
    private LoadingDialogHelper loadingDialogHelper;
    protected TitleBarHelper titleBarHelper;
    private FrameLayout contentContainer;
    protected View contentView;
    protected PageStateViewHelper pageStateViewHelper;
    /**
     * Read when onCreateView builds the helper, so setShowContentLoading must be called before the
     * fragment's view is created.
     */
    private boolean showLoading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Created in onCreate, unlike in MvpPageFragment, so one dialog helper serves every view
        // instance this fragment creates.
        loadingDialogHelper = new LoadingDialogHelper(getChildFragmentManager());
    }

    public abstract T createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rad_mvp_with_title, container, false);
        initBaseContentView();
        initBaseViews();
        // Must come after initBaseViews, which creates titleBarHelper.
        initTitleBar();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached again on each new view; the same presenter instance is reused after
        // onDestroyView detaches it.
        presenter.attachView((V) this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass views are set up after onViewCreated has attached the presenter.
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        disProgressDialog();
        super.onDestroyView();
    }

    protected abstract void initViews();

    private void initBaseViews() {
        titleBarHelper = new TitleBarHelper(rootView);
        titleBarHelper.leftBar.setOnClickListener(this);
        titleBarHelper.leftBarButton.setOnClickListener(this);
        titleBarHelper.rightBar.setOnClickListener(this);
        titleBarHelper.rightBarButton.setOnClickListener(this);
    }


    protected void initTitleBar() {
        titleBarHelper.initTitleBar();
        // INVISIBLE hides the default left button but keeps its space. Fragment pages show no back
        // button unless a subclass makes it visible again.
        titleBarHelper.leftBarButton.setVisibility(View.INVISIBLE);
    }

    private void initBaseContentView() {
        contentContainer = rootView.findViewById(R.id.base_content_container);
        //内容区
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
    public Lifecycle getViewLifecycle() {
        return getViewLifecycleOwner().getLifecycle();
    }

    @Override
    public void onClick(View view) {
        // getActivity can be null once the fragment is detached, so back navigation is skipped in
        // that case; navBack uses requireActivity, which throws instead.
        if (view.getId() == R.id.leftBarButton) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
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
        requireActivity().onBackPressed();
    }

    /**
     * Searches only this fragment's inflated root, and returns null until onCreateView has run.
     */
    public <W extends View> W findViewById(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    public void setColorPrimaryDark(int color) {
        titleBarHelper.compatPrimaryDark.setBackgroundColor(color);
    }

    public void setTitle(String title) {
        titleBarHelper.title.setText(title);
    }

    public void setTitle(int title) {
        titleBarHelper.title.setText(title);
    }

    public void setTitleBackground(int src) {
        titleBarHelper.titleBar.setBackgroundResource(src);
    }

    public void setColorPrimary(int color) {
        titleBarHelper.titleBar.setBackgroundColor(color);
    }

    public void setCustomTitleView(int layoutId) {
        setCustomTitleView(LayoutInflater.from(getContext()).inflate(layoutId, titleBarHelper.realTitleBar, false));
    }

    private View customTitleView;

    public void setCustomTitleView(View customView) {
        if (customTitleView != null) {
            titleBarHelper.realTitleBar.removeView(customTitleView);
        }
        // The left bar is disabled while a custom title view is shown, and it stays disabled when
        // another custom view replaces this one.
        titleBarHelper.leftBar.setEnabled(false);
        // Added with the real title bar's default layout params, unlike the activity version,
        // which sets explicit constraints.
        titleBarHelper.realTitleBar.addView(customView);
        customTitleView = customView;
    }

    public void setRealShow(boolean isShow) {
        int visibility;
        // 显示titleBar
        if (isShow) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // Only titleBar changes here; titleBarLine keeps its visibility, unlike in
        // setTitleBarVisibility. GONE also frees the bar's space in the layout.
        titleBarHelper.titleBar.setVisibility(visibility);

    }

    public void setTitleBarVisibility(int visibility) {
        titleBarHelper.titleBar.setVisibility(visibility);
        titleBarHelper.titleBarLine.setVisibility(visibility);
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


    public void setLeftTitleImage(int resId) {
        titleBarHelper.leftBarButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightTitleImage(int resId) {
        titleBarHelper.rightBarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public Button addRightButton(String text) {
        // Delegates with WRAP_CONTENT for both width and height.
        return addRightButton(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Button addRightButton(String text, int width, int height) {
        Context context = getContext();
        Button button = new Button(context);
        button.setText(text);
        // width and height are layout sizes in pixels, or ViewGroup.LayoutParams constants such as
        // WRAP_CONTENT.
        titleBarHelper.rightBar.addView(button, width, height);
        // TextView's setMinWidth and setMinHeight and View's setMinimumWidth and setMinimumHeight
        // hold separate minimums. All four are set to 0 so the button can shrink to its text and
        // the given size.
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        return button;
    }
}

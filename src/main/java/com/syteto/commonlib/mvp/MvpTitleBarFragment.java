/*
 * Base fragment that puts a subclass's view binding inside a shared layout with a title bar,
 * connects an MVP presenter to it, and passes loading, empty, error and offline states to helpers.
 * onCreate builds the presenter and the dialog helper. onCreateView asks for the binding but
 * returns the shell layout. onViewCreated attaches the presenter, moves the binding root into the
 * content container and sets up the title bar, and initViews runs later in onActivityCreated.
 * onDestroyView detaches the presenter and drops the binding. The title-bar setters and
 * content-state methods use helpers created in onViewCreated, so calling them earlier throws
 * NullPointerException.
 */
package com.syteto.commonlib.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.syteto.commonlib.R;
import com.syteto.commonlib.page.OnRefreshContentListener;

public abstract class MvpTitleBarFragment<B extends ViewBinding, V extends BaseView, T extends BasePresenter<V>>
        extends BaseFragment implements BaseView, View.OnClickListener, OnRefreshContentListener {

    private FrameLayout contentContainer;
    protected View contentView;
    protected B viewBinding;
    protected ContentLoadStatusViewHelper contentStatusViewHelper;

    public T presenter;
    /**
     * Read only in initBaseContentView, so setShowContentLoading must run before onViewCreated to
     * affect the first layout and the status helper.
     */
    private boolean showLoading;
    private LoadingDialogHelper loadingDialogHelper;
    /**
     * The custom view now in the inner title bar, kept so that a later setCustomTitleView can
     * remove it first.
     */
    private View customTitleView;
    protected TitleBarHelper titleBarHelper;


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
        // onCreate runs once per fragment instance while its view can be destroyed and rebuilt, so
        // the presenter is attached in onViewCreated and detached in onDestroyView rather than
        // recreated.
        this.presenter = createPresenter();
        loadingDialogHelper = new LoadingDialogHelper(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here but not returned; the shell layout is returned, and
        // createAddContentView later moves the binding root into its content container.
        viewBinding = createViewBinding();
        return inflater.inflate(R.layout.fragment_rad_mvp_with_title, container, false);
    }

    protected void initMvpViews(View view) {
        initBaseContentView(view);
        initBaseViews(view);
        initTitleBar(view);
    }

    private void initBaseViews(View view) {
        titleBarHelper = new TitleBarHelper(view);

        titleBarHelper.leftBar.setOnClickListener(this);
        titleBarHelper.leftBarButton.setOnClickListener(this);
        titleBarHelper.rightBar.setOnClickListener(this);
        titleBarHelper.rightBarButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast is unchecked, so a subclass must itself be a V; otherwise the failure shows up
        // only when the presenter uses a V-specific member.
        presenter.attachView((V) this);
        initMvpViews(view);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass setup runs after onViewCreated, so the title bar, content helper and presenter
        // view are already in place.
        initViews();
    }

    @Override
    public void onDestroyView() {
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        // Dismisses any progress dialog so it is not left showing for a view that no longer
        // exists.
        disProgressDialog();
        super.onDestroyView();
        // Cleared after super so the binding's view tree is not held once the view is gone; any
        // viewBinding access before the next onCreateView sees null.
        viewBinding = null;
    }

    protected void initTitleBar(View view) {
        titleBarHelper.initTitleBar();
        // INVISIBLE rather than GONE keeps the button's space in the left bar.
        titleBarHelper.leftBarButton.setVisibility(View.INVISIBLE);
    }

    private void initBaseContentView(View view) {
        contentContainer = view.findViewById(R.id.base_content_container);
        createAddContentView();
        // Built after createAddContentView so the helper gets the content view already placed in
        // the container.
        contentStatusViewHelper = new ContentLoadStatusViewHelper(this, contentContainer, contentView);
        contentStatusViewHelper.setOnRefreshContentListener(this);
        contentStatusViewHelper.initViews(showLoading);
    }

    private void createAddContentView() {
        contentView = viewBinding.getRoot();
        // If the binding has no root, nothing is added and contentView stays null for the status
        // helper.
        if (contentView != null) {
            contentContainer.addView(contentView);
            // INVISIBLE keeps the content's layout size while the status helper starts in the
            // loading state.
            if (showLoading) contentView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Lifecycle getViewLifecycle() {
        // getViewLifecycleOwner throws IllegalStateException when no view exists, that is, before
        // onCreateView returns or after onDestroyView.
        return getViewLifecycleOwner().getLifecycle();
    }

    protected abstract void initViews();

    public abstract T createPresenter();

    protected abstract B createViewBinding();

    @Override
    public void onClick(View v) {
        // Only the left button triggers back navigation; clicks on the other three registered bars
        // do nothing here unless a subclass overrides this method.
        if (v.getId() == R.id.leftBarButton) {
            Activity activity = getActivity();
            if (activity != null) activity.onBackPressed();
        }
    }

    @Override
    public void onContentRefresh(View view) {
        // A refresh request from the status helper only switches to the loading view and does not
        // reload data itself.
        showLoadingView();
    }

    public void setShowContentLoading(boolean showContentLoading) {
        showLoading = showContentLoading;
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
        // The empty view is hidden through the helper's general exception-view method.
        contentStatusViewHelper.hideExceptionView();
    }

    @Override
    public void showErrorView() {
        contentStatusViewHelper.showErrorView();
    }

    @Override
    public void showErrorView(String errorMsg) {
        // The first argument is a fixed "error" string; only the message varies.
        contentStatusViewHelper.showErrorView("error", errorMsg);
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
        requireActivity().onBackPressed();
    }


    /**
     * Returns null when the fragment has no view; the result is cast to whatever W the caller
     * expects, so a mismatched type fails at the call site with ClassCastException.
     */
    public <W extends View> W findViewById(int resId) {
        View view = getView();
        if (view != null) {
            return view.findViewById(resId);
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

    public void setTitleBackground(int color) {
        // Takes a resource id, not a color int; setColorPrimary is the overload-free path for a
        // color value.
        titleBarHelper.titleBar.setBackgroundResource(color);
    }

    public void setColorPrimary(int color) {
        titleBarHelper.titleBar.setBackgroundColor(color);
    }

    public void setCustomTitleView(int layout) {
        // Inflated with the inner bar as parent to get matching layout params, but not attached,
        // because the View overload adds it.
        setCustomTitleView(LayoutInflater.from(getContext()).inflate(layout, titleBarHelper.realTitleBar, false));
    }

    public void setCustomTitleView(View view) {
        if (customTitleView != null) {
            titleBarHelper.realTitleBar.removeView(customTitleView);
        }
        // The left bar container is disabled whenever a custom view is set, and nothing in this
        // class enables it again.
        titleBarHelper.leftBar.setEnabled(false);
        titleBarHelper.realTitleBar.addView(view);
        customTitleView = view;
    }

    public void setRealShow(boolean isShow) {
        // Toggles only the outer bar; unlike TitleBarHelper.setTitleBarVisibility, the content's
        // top margin is not adjusted.
        if (isShow) {
            titleBarHelper.titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBarHelper.titleBar.setVisibility(View.GONE);
        }
    }

    public void setTitleBarVisibility(int visibility) {
        // Also leaves the content's top margin unchanged, so hiding the bar here leaves a gap of
        // the old bar height.
        titleBarHelper.titleBar.setVisibility(visibility);
        titleBarHelper.titleBarLine.setVisibility(visibility);
    }

    public void setLeftTitleText(String title) {
        titleBarHelper.leftBarButton.setText(title);
    }

    public void setLeftTitleText(int title) {
        titleBarHelper.leftBarButton.setText(title);
    }

    public void setRightTitleText(String title) {
        titleBarHelper.rightBarButton.setText(title);
    }

    public void setRightTitleTextColor(int color) {
        titleBarHelper.rightBarButton.setTextColor(color);
    }

    public void setRightTitleText(int title) {
        titleBarHelper.rightBarButton.setText(title);
    }

    public void setLeftTitleImage(int drawable) {
        // Left slot only; a drawable id of 0 clears it, and bounds come from the drawable's
        // intrinsic size.
        titleBarHelper.leftBarButton.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public void setRightTitleImage(int drawable) {
        titleBarHelper.rightBarButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    public Button addRightButton(String name) {
        return addRightButton(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Button addRightButton(String name, int width, int height) {
        Button button = new Button(getContext());
        button.setText(name);
        titleBarHelper.rightBar.addView(button, width, height);
        // Button styles impose minimum sizes; both the TextView min values and the View minimum
        // values are zeroed so small widths and heights take effect.
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setMinimumWidth(0);
        return button;
    }
}

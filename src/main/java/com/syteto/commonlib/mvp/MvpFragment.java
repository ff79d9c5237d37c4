/*
 * Fragment counterpart of the activity base, where the presenter lives for the whole fragment but
 * is bound to each view. onCreate creates the presenter, and onCreateView creates the binding and
 * inflates the fragment_rad_mvp wrapper. onViewCreated adds the binding root to that wrapper,
 * builds the status helper, attaches the presenter, creates a dialog helper on the child fragment
 * manager and finally calls initViews. onDestroyView reverses this by detaching the presenter,
 * dismissing the dialog and clearing the binding.
 */
package com.syteto.commonlib.mvp;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.syteto.commonlib.R;
import com.syteto.commonlib.page.OnRefreshContentListener;

public abstract class MvpFragment<B extends ViewBinding,V extends BaseView,T extends BasePresenter<V>> extends BaseFragment implements BaseView,View.OnClickListener, OnRefreshContentListener {

    /**
     * Created once in onCreate, so the same presenter is attached again each time the view is
     * recreated.
     */
    protected T presenter;
    private ContentLoadStatusViewHelper contentStatusViewHelper;
    /**
     * Set only between onCreateView and onDestroyView; null otherwise.
     */
    protected B viewBinding;
    private ViewGroup contentContainer;
    private View contentView;

    private LoadingDialogHelper loadingDialogHelper;

    /**
     * Read in onViewCreated, so it must be set before the view is created.
     */
    private boolean showLoading;
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createViewBinding gets no inflater or parent, so implementations inflate their own
        // layout.
        viewBinding=createViewBinding();
        // The returned wrapper, not the binding root, becomes the fragment's view; the root is
        // added to it in onViewCreated.
        return inflater.inflate(R.layout.fragment_rad_mvp, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wrapper's root is cast to ViewGroup so the binding root can be added to it.
        contentContainer=(ViewGroup)view;
        initBaseContentView();
        presenter.attachView((V) this);
        // The child fragment manager ties the dialog to this fragment rather than to the host
        // activity.
        loadingDialogHelper=new LoadingDialogHelper(getChildFragmentManager());
        // Runs last, so subclasses see the binding, the status helper and the attached presenter.
        initViews();
    }

    @Override
    public void onDestroyView() {
        if(presenter!=null) {
            presenter.detachView();
        }
        disProgressDialog();
        super.onDestroyView();
        // Cleared after super, so later access sees null instead of views from a destroyed layout.
        viewBinding=null;
    }

    private void initBaseContentView() {
        createAddContentView();
        contentStatusViewHelper = createStatusViewHelper(this, contentContainer, contentView);
        contentStatusViewHelper.setOnRefreshContentListener(this);
        contentStatusViewHelper.initViews(showLoading);
    }

    protected ContentLoadStatusViewHelper createStatusViewHelper(Fragment fragment, ViewGroup contentContainer, View contentView) {
        return new ContentLoadStatusViewHelper(fragment, contentContainer, contentView);
    }

    protected void createAddContentView() {
        contentView = viewBinding.getRoot();
        // When the root is null, nothing is added and null is passed on to the status helper.
        if (contentView != null) {
            contentContainer.addView(contentView);
            if (showLoading) {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public Lifecycle getViewLifecycle() {
        // getViewLifecycleOwner throws when the fragment has no view, so call this only while the
        // view exists.
        return getViewLifecycleOwner().getLifecycle();
    }

    public void setShowContentLoading(boolean showLoading) {
        this.showLoading = showLoading;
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
    public void navBack() {
        // requireActivity throws if the fragment is detached.
        requireActivity().onBackPressed();
    }

    /**
     * No default action; unlike the activity bases, back is not handled here.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onContentRefresh(View realContentView) {
        showLoadingView();
    }

    protected void initViews() {
    }

    protected abstract T createPresenter();

    protected abstract B createViewBinding();

    /**
     * Applies the header title style: 19sp, dark green, Aeonik Pro font.
     */
    protected void initHeaderTitleNewStyle(TextView titleView) {
        try {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            // requireContext throws when the fragment is detached, and the catch below also takes
            // that case.
            titleView.setTextColor(requireContext().getResources().getColor(com.syteto.uilib.R.color.mira_theme_dark_green_183b3f));
            Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "aeonikpro_regular.otf");
            titleView.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

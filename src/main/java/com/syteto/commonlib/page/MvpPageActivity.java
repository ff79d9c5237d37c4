/*
 * Adds a modal progress dialog to MvpBaseActivity, managed by a LoadingDialogHelper on the
 * activity's support fragment manager. The helper is created only after super.onCreate returns. So
 * code running inside it, such as createContentView, createPresenter or attachView, must not show
 * or dismiss the dialog.
 */
package com.syteto.commonlib.page;

import android.os.Bundle;

import com.syteto.commonlib.mvp.BasePresenter;
import com.syteto.commonlib.mvp.BaseView;
import com.syteto.commonlib.mvp.LoadingDialogHelper;

public abstract class MvpPageActivity<V extends BaseView, T extends BasePresenter<V>> extends MvpBaseActivity<V, T> {
    private LoadingDialogHelper loadingDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialogHelper = new LoadingDialogHelper(getSupportFragmentManager());
    }

    @Override
    public void showProgressDialog() {
        loadingDialogHelper.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        loadingDialogHelper.dismissProgressDialog();
    }
}

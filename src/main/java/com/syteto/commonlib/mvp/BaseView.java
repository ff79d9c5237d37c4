/*
 * Contract a presenter uses to drive a screen. It exposes the lifecycle the presenter observes and
 * a context, plus commands to switch among loading, content, empty, error and offline states and
 * to show or dismiss progress dialogs.
 */
package com.syteto.commonlib.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public interface BaseView extends LifecycleOwner, ViewLifecycleOwner {


    String TAG_LOADING_DIALOG = "loadingDialog";


    Context getContext();


    void disProgressDialog();
    void completeLoading();

    void showEmptyView();

    void hideEmptyView();


    void showLoadingView();

    void hideContentView();

    void showContentView();

    void showErrorView();

    void showErrorView(String e);

    void showOfflineView();

    void navBack();


    void showProgressDialog();

    void showProgressDialogForFullScreen();

}

package com.syteto.uilib.view.webview;

import android.webkit.WebView;

/**
 * WebViewIterface for screens that also track history updates (e.g. to clear the back stack
 * after a redirect) and reloads.
 */
public interface WebViewClearHistoryI extends WebViewIterface {

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    void onReload();
}

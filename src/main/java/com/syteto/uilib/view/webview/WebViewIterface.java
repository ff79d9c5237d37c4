package com.syteto.uilib.view.webview;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Page events a web view hands on to its screen: loading progress, title, errors, scaling and
 * the two request hooks. Any argument may be null.
 */
public interface WebViewIterface {

    void onPageStart();

    void onPageFinished();

    void onProgressChanged(int newProgress);

    void onReceivedTitle(WebView view, String title);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onScaleChanged(WebView view, float oldScale, float newScale);

    /** A non-null response is served instead of loading url. */
    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    /** True when the screen handled url itself and the web view must not load it. */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}

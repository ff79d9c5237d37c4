package com.syteto.webcore.sdk;

import android.webkit.WebView;

/**
 * Connects a session to the WebView that shows it.
 */
public class SonicSessionClientImpl {

    private WebView webView;
    private volatile SonicSession session;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    void bindSession(SonicSession session) {
        this.session = session;
    }

    void unbindSession(SonicSession session) {
        if (this.session == session) {
            this.session = null;
        }
    }

    /**
     * Tells the bound session that the WebView can load; the session then loads its url.
     */
    public void clientReady() {
        SonicSession current = session;
        if (current != null) {
            current.onClientReady();
        }
    }

    void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}

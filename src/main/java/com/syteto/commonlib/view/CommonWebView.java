/*
 * A WebView subclass that applies fixed settings, a custom user-agent suffix and a cache policy at
 * construction, then relays page, progress, error, URL-override and request-interception callbacks
 * to one optional WebViewIterface listener. Every load passes through the overridden loadUrl,
 * which appends tracking query parameters to shop and news pages. Sonic sessions are created per
 * URL in loadKernel or transfer, kept in a map keyed by a hash of the URL, and destroyed together
 * by onDeroy. Full-screen video from the chrome client goes into a caller container or a black
 * holder on the activity's decor view, and only after setVideoFullScreenInterface supplied an
 * activity and a callback.
 */
package com.syteto.commonlib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;

import com.syteto.commonlib.util.FlavorUtils;
import com.syteto.uilib.bean.GLoginInforBeen;
import com.syteto.uilib.util.NetCheckUtils;
import com.syteto.uilib.util.PackageUtils;
import com.syteto.uilib.view.webview.WebViewClearHistoryI;
import com.syteto.uilib.view.webview.WebViewIterface;
import com.syteto.webcore.sdk.SonicEngine;
import com.syteto.webcore.sdk.SonicJavaScriptInterface;
import com.syteto.webcore.sdk.SonicSession;
import com.syteto.webcore.sdk.SonicSessionClientImpl;
import com.syteto.webcore.sdk.SonicSessionConfig;
import com.syteto.webcore.sdk.SonicUtils;
import com.tencent.mmkv.MMKV;

public class CommonWebView extends WebView {
    private WebViewIterface webViewIterface;
    /**
     * Shared match-parent params used both for the video view and for the holder added to the
     * decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Query string that loadUrl appends to shop and news page URLs; its first pair also serves as
     * the marker that stops it being appended twice.
     */
    private String commonParams = "utm_source=mira-app&utm_medium=mobile";
    private Context context;
    /**
     * Read by settingWebView and updateLoadModle to choose the cache mode, so the two-argument
     * constructor must set it before settingWebView runs.
     */
    private boolean useCache = false;
    /**
     * Cached status bar height in dp, with -1 meaning not yet computed; only positive values are
     * cached, so a computed 0 is looked up again on every call.
     */
    private int statusBarHeight = -1;
    /**
     * Session client shared by loadKernel, which creates or adopts it, and transfer, which binds
     * later sessions to it.
     */
    SonicSessionClientImpl sonicSessionClient = null;
    // Sonic sessions keyed by the MD5 of their url
    private ArrayMap<String, SonicSession> arrayMapSonicSession = new ArrayMap<>();
    /**
     * Most recently created session from loadKernel or transfer.
     */
    private SonicSession currentSonicSession;

    public CommonWebView(Context context) {
        super(context);
        // Must be assigned before settingWebView, which reads it for the files directory and the
        // status bar height.
        this.context = context;
        // The two client fields are instance initializers, so they already hold their objects when
        // settingWebView installs them here.
        settingWebView();
    }

    public CommonWebView(Context context, boolean userCache) {
        super(context);
        this.context = context;
        // Assigned before settingWebView so that the initial cache mode reflects it.
        this.useCache = userCache;
        settingWebView();
    }

    /**
     * Chrome client installed by settingWebView; it forwards progress and title to the listener
     * and drives full-screen video.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webViewIterface != null) {
                webViewIterface.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewIterface != null) {
                webViewIterface.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            try {
                // Full-screen handling happens only after setVideoFullScreenInterface supplied
                // both an activity and a callback; any exception while attaching the view is
                // logged and swallowed.
                if (activity != null && mVideoFullScreenInterface != null) {
                    //need bind videoFullScreen
                    showCustomView(view, callback);
                    mVideoFullScreenInterface.onShowCustomView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView() {
            try {
                // The view is detached and the WebView made visible before the callback is told,
                // and the default handler runs last.
                if (activity != null && mVideoFullScreenInterface != null) {
                    //need bind videoFullScreen
                    hideCustomView();
                    mVideoFullScreenInterface.onHideCustomView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onHideCustomView();
        }
    };


    /**
     * Client installed by settingWebView; each forwarding callback checks for a null listener
     * first, so the view works with no listener set.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webViewIterface != null) {
                webViewIterface.onPageFinished();
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Only listeners that also implement WebViewClearHistoryI receive history updates.
            if (webViewIterface != null && webViewIterface instanceof WebViewClearHistoryI) {
                ((WebViewClearHistoryI) webViewIterface).doUpdateVisitedHistory(view, url, isReload);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Restores visibility, because showCustomView sets this view GONE while video is full
            // screen.
            setVisibility(View.VISIBLE);
            if (webViewIterface != null) {
                webViewIterface.onPageStart();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The listener gets the first chance to supply a response; when it returns null, the
            // default handling is used.
            WebResourceResponse response = null;
            if (webViewIterface != null) {
                response = webViewIterface.shouldInterceptRequest(view, url);
            }
            if (response == null) {
                response = super.shouldInterceptRequest(view, url);
            }
            return response;

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The default implementation forwards to the url-string overload above, so listener
            // interception also covers these requests.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The default forwards main-frame errors to the overload below, which loads the blank
            // page and notifies the listener once.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only these six connection-level codes replace the page with about:blank and notify
            // the listener; other codes get only the default handling.
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT
                    || errorCode == ERROR_TIMEOUT || errorCode == ERROR_FAILED_SSL_HANDSHAKE
                    || errorCode == ERROR_UNSUPPORTED_SCHEME || errorCode == ERROR_UNKNOWN) {
                view.loadUrl("about:blank");
                if (webViewIterface != null) {
                    webViewIterface.onReceivedError(errorCode, description, failingUrl);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isOverride = false;
            if (url.contains("http") || url.contains("https")) {
                if (webViewIterface != null) {
                    isOverride = webViewIterface.shouldOverrideUrlLoading(view, url);
                }
            }
            if (url.contains("http") || url.contains("https")) {
                return isOverride ? isOverride : super.shouldOverrideUrlLoading(view, url);
            } else {
                return isOverride;
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            if (webViewIterface != null) {
                webViewIterface.onScaleChanged(view, oldScale, newScale);
            }
        }
    };

    public void setWebViewIterface(WebViewIterface webViewIterface) {
        this.webViewIterface = webViewIterface;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void settingWebView() {
        WebSettings settings = getSettings();
        // Fixes text zoom at 100 percent so pages are not rescaled by the system font size
        // setting.
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // File URLs may be loaded, but pages from file URLs cannot read other files or other
        // origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        this.setVerticalScrollBarEnabled(true);
        // Database storage goes to a "db" folder under the app's private files directory.
        String appCacheDir = context.getFilesDir().getAbsolutePath() + "/db";
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDatabasePath(appCacheDir);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The custom suffix is computed only here, at construction, so later changes to login data
        // or language do not reach this view's user agent.
        settings.setUserAgentString(settings.getUserAgentString() + getCustomUserAgent());
        settings.setJavaScriptEnabled(true);
        // A failure switching to a hardware layer is ignored and the view keeps its default layer.
        try {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Exception e) {
        }
        // Without cache every load goes to the network; with cache, normal caching applies online
        // and cached copies are preferred offline. The network state is read only now, so
        // updateLoadModle must be called to follow later changes.
        if (!useCache) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            if (NetCheckUtils.isNetworkConnected(getContext())) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        setWebChromeClient(chromeClient);
        setWebViewClient(webViewClient);
    }

    /**
     * Builds a suffix of ";key=value" pairs for the user agent, e.g. beginning
     * ";APPName=MiraAPP;statusBarHeight=24" on a device whose status bar is 24 dp.
     */
    private String getCustomUserAgent() {
        StringBuilder userAgent = new StringBuilder();
        userAgent.append(";APPName=MiraAPP");
        userAgent.append(";statusBarHeight=" + getStatusBarHeight());
        userAgent.append(";appLocale=" + PackageUtils.getCurrentLanguage());
        userAgent.append(";appVersion=" + PackageUtils.getVersionName(getContext()));
        if (FlavorUtils.isAU()) {
            userAgent.append(";" + "country=AU");
        }
        // The stored login record adds a tracking code and, when set, the special account type;
        // any failure reading it is logged and the suffix is returned without them.
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            GLoginInforBeen userInforBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen.class);
            if (userInforBeen != null) {
                userAgent.append(";TrackingCode=" + userInforBeen.getRealUserId());
                if (userInforBeen.getSpecialAccountType() != null)
                    userAgent.append(";specialAccountType=" + userInforBeen.getSpecialAccountType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent.toString();
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Exceptions from the platform call are swallowed so callers are never interrupted by
        // them.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {

        }
    }

    /**
     * Re-applies the cache mode from useCache and the current network state.
     */
    public void updateLoadModle() {

        WebSettings settings = getSettings();

        if (!useCache) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            if (NetCheckUtils.isNetworkConnected(getContext())) {
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        }
    }


    /**
     * Cookie acceptance is enabled even when cookies is empty; an empty string skips setting and
     * syncing, and cookies must be non-null because equals is called on it.
     */
    public void setCookie(String url, String cookies) {// shareCookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!cookies.equals("")) {
            cookieManager.setCookie(url, cookies);// cookies is String
            CookieSyncManager.getInstance().sync();
        }

    }

    /**
     * Removes session cookies, then every cookie, and syncs so the removal is flushed; static so
     * it can run without a view instance.
     */
    public static void clearCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }


    /**
     * Overrides the mode chosen at construction or by updateLoadModle; false means only cached
     * content is used and the network is never contacted.
     */
    public void setDataFrom(boolean isNetwork) {
        if (isNetwork) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }

    /**
     * Builds a javascript: URL that calls method with each argument quoted as a string, e.g.
     * callJs("show", "a", "b") loads "javascript:show('a','b')" and callJs("show") loads
     * "javascript:show()".
     */
    public void callJs(String method, String... params) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("javascript:" + method);
        stringBuilder.append("(");
        for (String pam : params) {
            stringBuilder.append("'");
            stringBuilder.append(pam);
            stringBuilder.append("',");
        }
        // Drops the comma left after the last argument.
        if (stringBuilder.lastIndexOf(",") != -1)
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        stringBuilder.append(")");
        // Goes through the overridden loadUrl, whose parameter rule only touches http(s) URLs, so
        // the script URL passes unchanged.
        loadUrl(stringBuilder.toString());
    }


    /**
     * Looks up the platform status_bar_height dimension and converts it to dp; on failure the
     * height stays 0.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int statusHeight = 0;
        int resourceId;
        try {
            resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            statusHeight = context.getResources().getDimensionPixelOffset(
                    resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusBarHeight = px2dp(statusHeight);
        return statusBarHeight;
    }

    /**
     * Divides pixels by display density and rounds, e.g. 72 px at density 3.0 gives 24 dp.
     */
    private final int px2dp(float pxValue) {
        return Math
                .round(pxValue
                        / this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * Requests a session with local server support enabled; a null result means there is no Sonic
     * session, and callers then load the URL directly.
     */
    private SonicSession createSession(String url) {
        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);
        // if it's sonic mode , startup sonic session at first time
        SonicSession session = SonicEngine.getInstance().createSession(url, builder.build());
        return session;
    }

    /**
     * Creates a Sonic session for the url and binds it to this view;
     * loads the url directly when a session exists already or cannot be created.
     */
    public void loadKernel(String url) {
        // Sessions are keyed by the MD5 of the URL, so a URL already in the map is loaded again
        // without creating a new session.
        String id = SonicUtils.getMD5(url);
        if (arrayMapSonicSession.containsKey(id)) {
            loadUrl(url);
        } else {
            SonicSession mSonicSession = createSession(url);
            if (mSonicSession != null) {
                // Adopts the client already attached to the session when there is one; otherwise a
                // new client is created and bound to the session.
                if (mSonicSession.getSessionClient() != null) {
                    sonicSessionClient = (SonicSessionClientImpl) mSonicSession.getSessionClient();
                } else {
                    sonicSessionClient = null;
                }
                Intent intent = new Intent();
                // The intent carries the load start time to the JavaScript interface exposed to
                // pages under the name "sonic".
                intent.putExtra("loadUrlTime", System.currentTimeMillis());
                if (sonicSessionClient == null) {
                    sonicSessionClient = new SonicSessionClientImpl();
                    addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
                    mSonicSession.bindClient(sonicSessionClient);
                } else {
                    addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
                }
                sonicSessionClient.bindWebView(CommonWebView.this);
                currentSonicSession = mSonicSession;
                arrayMapSonicSession.put(id, mSonicSession);
                if (sonicSessionClient != null) {
                    sonicSessionClient.clientReady();
                }
            } else { // create sonic session and run sonic flow failed
                loadUrl(url);
            }
        }
    }

    /**
     * Binds a new Sonic session for the url to the existing session client;
     * loads the url directly when a session exists already or cannot be created.
     */
    protected void transfer(String url) {
        // Expects sonicSessionClient to have been set by an earlier loadKernel, because it is used
        // here without a null check.
        String id = SonicUtils.getMD5(url);
        if (arrayMapSonicSession.containsKey(id)) {
            loadUrl(url);
        } else {
            SonicSession mSonicSession = createSession(url);
            if (mSonicSession != null) {
                mSonicSession.bindClient(sonicSessionClient);
                sonicSessionClient.clientReady();
                currentSonicSession = mSonicSession;
                arrayMapSonicSession.put(id, mSonicSession);
            } else { // create sonic session and run sonic flow failed
                loadUrl(url);
            }
        }
    }

    /**
     * Destroys every stored session and empties the map, so a later loadKernel for the same URL
     * creates a fresh session.
     */
    public void onDeroy() {
        for (String key : arrayMapSonicSession.keySet()) {
            SonicSession mSonicSession = arrayMapSonicSession.get(key);
            mSonicSession.destroy();
        }
        arrayMapSonicSession.clear();
    }

    @Override
    public void loadUrl(String url) {
        boolean isNeedAddParams = false;
        if ((url.startsWith("https://") || url.startsWith("http://")) && (url.contains("/shop.html") || url.contains("/news.html"))) {
            isNeedAddParams = true;
        }
        if (isNeedAddParams) {
            // Skipped when the marker is already present, so reloading such a URL does not add the
            // pairs twice; the URL is trimmed only when pairs are appended.
            if (!url.contains("utm_source=mira-app")) {
                url = url.trim();
                if (url.contains("?")) {
                    url += "&" + commonParams;
                } else {
                    url += "?" + commonParams;
                }
            }
        }
        super.loadUrl(url);
    }

    /**
     * Activity whose decor view hosts the full-screen holder; set and cleared together with the
     * video callback.
     */
    private Activity activity;

    public boolean isShowVideoFullScreen() {
        // True from showCustomView until hideCustomView clears the view.
        return customView != null;
    }

    private VideoFullScreenInterface mVideoFullScreenInterface;

    /**
     * Either the caller's container or a FullScreenHolder created for one show and dropped on
     * hide.
     */
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Callback told after the video view has been attached or detached.
     */
    public interface VideoFullScreenInterface {
        void onShowCustomView();

        void onHideCustomView();
    }

    /**
     * Container for the full-screen video view; when unset, a holder is added to the activity's decor view.
     *
     * @param videoFullscreenContainer [description]
     */
    public void setVideoFullscreenContainer(FrameLayout videoFullscreenContainer) {
        this.fullscreenContainer = videoFullscreenContainer;
    }

    /**
     * Both values must be set for the chrome client to handle full-screen video;
     * clearVideoFullScreenInterface turns that handling off again.
     */
    public void setVideoFullScreenInterface(Activity mActivity, VideoFullScreenInterface videoFullScreenInterface) {
        this.activity = mActivity;
        this.mVideoFullScreenInterface = videoFullScreenInterface;
    }

    public void clearVideoFullScreenInterface(){
        this.activity = null;
        this.mVideoFullScreenInterface = null;
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // A container that is itself a FullScreenHolder counts as unset and is replaced by a new
        // holder attached over the whole decor view.
        if (fullscreenContainer != null && !(fullscreenContainer instanceof FullScreenHolder)) {
            fullscreenContainer.addView(view, CommonWebView.COVER_SCREEN_PARAMS);
        } else {
            // Add the custom view to its container.
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            fullscreenContainer = new FullScreenHolder(activity);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        }
        customView = view;
        customViewCallback = callback;
        // Hides the WebView while the video covers the screen; hideCustomView or the next
        // onPageStarted makes it visible again.
        setVisibility(View.GONE);
    }

    /**
     * Black full-screen frame that consumes every touch so nothing beneath it receives input.
     */
    static class FullScreenHolder extends FrameLayout {
        public FullScreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    /**
     * hide custom view
     */
    public void hideCustomView() {
        // Visibility is restored even when no custom view is shown.
        setVisibility(View.VISIBLE);
        if (customView == null)
            return;

        // Mirrors showCustomView: removes the view from a caller container, or removes the whole
        // holder from the decor and clears the field so the next show builds a new one.
        if (fullscreenContainer != null && !(fullscreenContainer instanceof FullScreenHolder)) {
            fullscreenContainer.removeView(customView);
        } else {
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
        }
        customView = null;
        // The callback is told last, after the view state has been cleared.
        customViewCallback.onCustomViewHidden();
    }

    /**
     * Listener interface for dispatching a named method call with string arguments.
     */
    public interface CallMethodFromJsInterface {
        void callMethodByJs(String method, String... params);
    }

    private CallMethodFromJsInterface callMethodFromJs;

    public CallMethodFromJsInterface getCallMethodFromJsInterface() {
        return callMethodFromJs;
    }

    public void setCallMethodFromJsInterface(CallMethodFromJsInterface callMethodFromJsInterface) {
        this.callMethodFromJs = callMethodFromJsInterface;
    }

    /**
     * Forwards to the registered listener and does nothing when none is set.
     */
    public void callMethodFromJs(String method, String... params) {
        if (callMethodFromJs != null) {
            callMethodFromJs.callMethodByJs(method, params);
        }
    }
}

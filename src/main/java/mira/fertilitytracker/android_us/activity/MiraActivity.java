/*
 * Hosts a full-screen WebView whose page URL is built from intent extras, and exposes methods to
 * the page's JavaScript as the "miraapp" object. Extras are read in initModel or onNewIntent, and
 * base WebView settings are applied in initView. The clients, the bridge and the first load wait
 * until the window first gains focus, guarded by mLoaded. onNewIntent clears mLoaded, so the next
 * focus gain loads the new intent's page. While a page loads, a progress popup is shown; it is
 * dismissed at 100% or when the page calls removeActivityIndicator. Bridge calls either open
 * further instances of this activity or finish it.
 */
package mira.fertilitytracker.android_us.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.utils.CommonUtils;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;
import mira.fertilitytracker.android_us.widget.KeyBoardListener;

import org.greenrobot.eventbus.EventBus;

public class MiraActivity extends BaseActivity {

    private String                    mTitle;
    @BindView(R.id.eb_content)
    WebView                           idWed;
    @BindView(R.id.v_bg)
    View                              vBg;
    @BindView(R.id.im_error)
    ImageView                         imError;
    /**
     * Last URL built by initUrl, after it has passed through Utils.getUtmBlogUrl.
     */
    private String                    mUrl;
    private WebSettings               mWebSettings;
    /**
     * Used as a path segment in every built URL; it is replaced in initModel by the app's current
     * language flag but is not refreshed in onNewIntent.
     */
    private String                    Language = "en-us";
    private String titleUrl;
    private String parameter;
    private String parameter2;
    private String parameterName;
    private String parameterName2;
    /**
     * Progress popup; null means none is showing, so onProgressChanged creates at most one at a
     * time.
     */
    private PopupWindow mPopupWindow;
    /**
     * Passed on to StartMiraActivity when the page confirms a period edit.
     */
    private PerfectInformationBean mPerfectInformationBean;
    private String noBaseUrl;
    /**
     * True once the settings, clients and load for the current intent have run in
     * onWindowFocusChanged.
     */
    private boolean mLoaded;


    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBarCustom(this, getrlTitle());
        initSeting();
    }

    @Override
    protected void initModel() {
        // The title is applied only when non-empty, so otherwise the activity keeps its default
        // title.
        mTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        Language = App.getInstance().getCurrentLanguageFlag();
        titleUrl = getIntent().getStringExtra("titleUrl");
        noBaseUrl = getIntent().getStringExtra("noBaseUrl");
        parameter = getIntent().getStringExtra("parameter");
        parameterName = getIntent().getStringExtra("parameterName");
        parameter2 = getIntent().getStringExtra("parameter2");
        parameterName2 = getIntent().getStringExtra("parameterName2");
        mPerfectInformationBean = getIntent().getParcelableExtra("information");
        // Only the "editPeriod" page shows imError, whose tap finishes the activity.
        if ("editPeriod".equals(titleUrl)) {
            imError.setVisibility(View.VISIBLE);
        } else {
            imError.setVisibility(View.GONE);
        }
    }

    private void addLayoutLister() {
        //软键盘
        KeyBoardListener.getInstance(this).init();
    }

    /**
     * Replaces every extra except Language with the new intent's values, including nulls for
     * absent ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTitle = intent.getStringExtra("title");
        if (!Utils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        titleUrl = intent.getStringExtra("titleUrl");
        parameter = intent.getStringExtra("parameter");
        parameterName = intent.getStringExtra("parameterName");
        parameter2 = intent.getStringExtra("parameter2");
        parameterName2 = intent.getStringExtra("parameterName2");
        mPerfectInformationBean = intent.getParcelableExtra("information");
        noBaseUrl = intent.getStringExtra("noBaseUrl");
        // Cleared so the next window focus gain rebuilds the URL from these extras and reloads.
        mLoaded = false;
        if ("editPeriod".equals(titleUrl)) {
            imError.setVisibility(View.VISIBLE);
        } else {
            imError.setVisibility(View.GONE);
        }
    }

    /**
     * 日志中隐藏token
     */
    private static String maskToken(String url) {
        // The pattern stops at the next '&', e.g. "a?token=abc&x=1" becomes "a?token=***&x=1".
        return url == null ? null : url.replaceAll("token=[^&]*", "token=***");
    }

    /**
     * Branches by precedence: noBaseUrl first, then both name/value pairs, then a single pair,
     * otherwise token only. For example, url "status-custom" with no parameters and Language
     * "en-us" gives the host + "en-us/status-custom?token=" + the stored "TOKEN" value + the
     * version suffix.
     */
    private void initUrl(String url, String parameterName, String parameter, String parameterName2, String parameter2, String noBaseUrl) {
        Log.i("MiraWeb", "initUrl1: ");
        if (!Utils.isEmpty(noBaseUrl)) {
            Log.i("MiraWeb", "initUrl2: ");
            // With a null url, noBaseUrl loads unchanged and without a token; purchasing relies on
            // this by passing only noBaseUrl.
            if (url != null) {
                mUrl = noBaseUrl + Language + "/" + url;
            } else {
                mUrl = noBaseUrl;
            }

            Log.i("MiraWeb", "initUrl = : " + maskToken(mUrl));
        } else if (!Utils.isEmpty(parameterName) && !Utils.isEmpty(parameter) && !Utils.isEmpty(parameterName2) && !Utils.isEmpty(parameter2)) {
            // Names and values are concatenated without URL encoding, so any encoding has to be
            // done by whoever sets the extras.
            mUrl = "https://h5.app.example/" + Language + "/" + url + "?token=" + SpfsUtils.readString(this, "TOKEN") + "&" + parameterName + "=" + parameter + "&" + parameterName2 + "=" +
                    parameter2 + CommonUtils.appendVersion(this);

        } else if (!Utils.isEmpty(parameter) && !Utils.isEmpty(parameterName)) {
            if (!Utils.isEmpty(parameterName) && Utils.isEmpty(parameterName2)) {
                mUrl = "https://h5.app.example/" + Language + "/" + url + "?token=" + SpfsUtils.readString(this, "TOKEN") + "&" + parameterName + "=" + parameter
                        + CommonUtils.appendVersion(this);
            }
        } else {
            mUrl = "https://h5.app.example/" + Language + "/" + url + "?token=" + SpfsUtils.readString(this, "TOKEN") + CommonUtils.appendVersion(this);
        }
        Log.i("MiraWeb", "initUrl = : " + maskToken(mUrl));
        // Initial loads go through getUtmBlogUrl, and so do later navigations in
        // shouldOverrideUrlLoading.
        mUrl=Utils.getUtmBlogUrl(mUrl);
        idWed.loadUrl(mUrl);
    }

    /**
     * Runs on the WebView's bridge thread, not the UI thread; the argument is ignored, and it
     * opens a new instance that loads getLocalUrl() as a full URL titled Buy.
     */
    @JavascriptInterface
    public void purchasing(String s) {
        Intent intent = new Intent(this, MiraActivity.class);
        intent.putExtra("noBaseUrl", getLocalUrl());
        intent.putExtra("title", getReString(R.string.Buy));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        // The WebView is destroyed after super and the field nulled so later calls cannot reach
        // the destroyed view.
        if (idWed != null) {
            //销毁WebView,断开，切断其作用
            idWed.destroy();
            idWed = null;
        }
    }

    /**
     * 设置webView
     */
    private void initWebViewSetting() {
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        idWed.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("MiraWeb", "shouldOverrideUrlLoading:= " + maskToken(url));
                // Every navigation is loaded in this same WebView; returning true cancels the
                // original request in favor of this rewritten one.
                view.loadUrl(Utils.getUtmBlogUrl(url));
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("MiraWeb", "onPageFinished:= " + maskToken(url));
                // Runs after every finished page, including each navigation.
                parseHTML(view);
            }
        });

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the popup is dismissed and nulled so the next load can create a fresh
                // one. Below 100 a popup is created only if none exists and the activity is not
                // finishing.
                if (newProgress == 100) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    mPopupWindow = null;
                } else {
                    if (mPopupWindow == null && !isFinishing()) {
                        mPopupWindow = DialogUtils.ProgressPop(MiraActivity.this);
                        mPopupWindow.showAtLocation(MiraActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                }
            }

        };

        idWed.setWebChromeClient(webChromeClient);
        // Exposes this activity's @JavascriptInterface methods to page scripts as window.miraapp;
        // it runs on every first focus gain per intent.
        idWed.addJavascriptInterface(this, "miraapp");
    }

    /**
     * 设置WebView相关设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSeting() {
        // Called from initView, before initWebViewSetting adds the clients on first focus.
        mWebSettings = idWed.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        //支持zoom
        mWebSettings.setSupportZoom(true);
        //设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        // The cache is limited to 8 MB (1024 * 1024 * 8 bytes), stored in the app's cache
        // directory.
        mWebSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("MiraWeb", "onWindowFocusChanged:1 ");
        // Waiting for focus defers the load until the window is shown; mLoaded keeps later focus
        // changes from reloading.
        if (hasFocus && !mLoaded) {
            mLoaded = true;
            initWebViewSetting();
            Log.i("MiraWeb", "onWindowFocusChanged: titleUrl = " + titleUrl
                    + "onWindowFocusChanged: parameterName = " + parameterName + "parameter = " + parameter
                    + "parameterName2 = " + parameterName2 + "parameter2 = " + parameter2
                    + "noBaseUrl = " + noBaseUrl
            );
            initUrl(titleUrl, parameterName, parameter, parameterName2, parameter2, noBaseUrl);
            addLayoutLister();
        }
    }

    @Override
    protected int getLayoutId() {
        // 设置为无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_mira;
    }

    @Override
    @JavascriptInterface
    public String getAppVersion() {
        // Returned to page scripts so the page can read the installed version name.
        return CommonUtils.getLocalVersionName(this);
    }

    @JavascriptInterface
    public void removeActivityIndicator(String args) {
        // Bridge calls arrive off the UI thread, so the popup is touched only inside
        // runOnUiThread; a popup that exists but is not showing is left in the field.
        runOnUiThread(new Runnable() {
            public void run() {
                if (null != mPopupWindow) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        mPopupWindow = null;
                    }
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and only falls through to the default
        // handling, which closes the activity, when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && idWed.canGoBack()) {
            idWed.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void parseHTML(WebView view) {
        // Hides the first element carrying all of these classes; if none exists, the script fails
        // inside the page without affecting Java.
        String js = "document.getElementsByClassName('monovista-campaign Campaign CampaignType--popup Campaign--css')[0].style.display = 'none'";
        // 通过loadUrl执行JS，隐藏弹窗
        view.loadUrl("javascript: " + js);
    }


    /**
     * Opens a new instance on the "status-custom" page; the argument is ignored.
     */
    @JavascriptInterface
    public void jumpCustomState(String s) {
        Intent intent = new Intent(this, MiraActivity.class);
        intent.putExtra("titleUrl", "status-custom");
        intent.putExtra("title", getReString(R.string.Customirized));
        startActivity(intent);
    }


    @JavascriptInterface
    public void editPeriodSure(String s) {
        // finish() does not stop this method, so the event is still posted and StartMiraActivity
        // is still started afterwards.
        finish();
        EventBus.getDefault().post("RELOAD_PAGE");
        // Without an information bean, the page only closes and the reload event is sent.
        if (mPerfectInformationBean != null) {
            Intent intent = new Intent(MiraActivity.this, StartMiraActivity.class);
            intent.putExtra("information", mPerfectInformationBean);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through MiraActivity_ViewBinding fills idWed, vBg and imError and wires the
        // imError click.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.im_error)
    public void onViewClicked() {
        // Taps for which isClickFilter returns false are ignored, so rapid repeats do not finish
        // the activity twice.
        if (!FastClickUtils.isClickFilter()) {
            return;
        }
        finish();
    }
}

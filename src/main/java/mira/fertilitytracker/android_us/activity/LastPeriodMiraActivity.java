/*
 * Shows a web page inside a WebView and lets page scripts call back into the activity. Intent
 * extras describe the page: a path, up to two query parameters and an optional base address. They
 * are read in initModel or replaced in onNewIntent. On the first focus gain the WebView is
 * configured and the address built by initUrl is loaded. A progress popup and a dimmed background
 * are shown while the page loads. Scripts reach the annotated methods through the object named
 * miraapp, and an EventBus SUCCESSFUL message can replace this screen with StartMiraActivity.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mira,H5页面
 *
 */

public class LastPeriodMiraActivity extends BaseActivity {

    @BindView(R.id.eb_content)
    WebView idWed;
    private String mUrl;
    private String mTitle;
    private WebSettings mWebSettings;
    /**
     * Language code inserted as the first path segment. It is replaced by the app's current flag
     * only in initModel, so onNewIntent keeps the earlier value.
     */
    private String Language = "en-us";
    private String titleUrl ;
    private String parameter ;
    private String parameterName ;
    private String parameter2;
    private String parameterName2;
    private String noBaseUrl;
    private PerfectInformationBean mPerfectInformationBean;

    @BindView(R.id.v_bg)
    View vBg;
    private PopupWindow mPopupWindow;
    /**
     * True once the page for the current intent has been set up and loaded.
     */
    private boolean mPageLoaded;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_last_period;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, getrlTitle());
        registEventBus();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initModel() {
        mTitle = getIntent().getStringExtra("title");
        if(!Utils.isEmpty(mTitle)){
            setTitle(mTitle);
        }
        Language = App.getInstance().getCurrentLanguageFlag();
        titleUrl = getIntent().getStringExtra("titleUrl");
        noBaseUrl = getIntent().getStringExtra("noBaseUrl");
        parameter = getIntent().getStringExtra("parameter");
        parameterName = getIntent().getStringExtra("parameterName");
        parameter2 = getIntent().getStringExtra("parameter2");
        parameterName2 = getIntent().getStringExtra("parameterName2");
        // The information bean is only passed on to StartMiraActivity when onMessageEvenft moves
        // on.
        mPerfectInformationBean = getIntent().getParcelableExtra("information");

    }
    //OnNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mTitle = intent.getStringExtra("title");
        if(!Utils.isEmpty(mTitle)){
            setTitle(mTitle);
        }
        titleUrl = intent.getStringExtra("titleUrl");
        parameter = intent.getStringExtra("parameter");
        parameterName = intent.getStringExtra("parameterName");
        parameter2 = intent.getStringExtra("parameter2");
        parameterName2 = intent.getStringExtra("parameterName2");
        mPerfectInformationBean = intent.getParcelableExtra("information");
        noBaseUrl = intent.getStringExtra("noBaseUrl");
        mPageLoaded = false;
    }
    //加载网页
    private void initUrl(String titleUrl,String parameterName,String parameter,String parameterName2,String parameter2,String noBaseUrl){
        // The address is chosen in this order. A non-empty noBaseUrl is used as given, or with
        // Language and titleUrl appended when titleUrl is set. Otherwise the fixed host gets
        // Language and titleUrl as its path plus the stored TOKEN. Both name/value pairs are then
        // added when all four are non-empty, or only the first pair when it alone is set.
        if(!Utils.isEmpty(noBaseUrl)) {
            if(titleUrl !=null){
                // Example: a noBaseUrl ending in a slash, Language de and titleUrl faq give
                // noBaseUrl followed by de/faq. noBaseUrl must supply its own trailing slash.
                mUrl = noBaseUrl+Language+"/"+titleUrl;
            }else{
                mUrl = noBaseUrl;
            }
        }  else if( !Utils.isEmpty(parameterName) && !Utils.isEmpty(parameter) &&
                !Utils.isEmpty(parameterName2) && !Utils.isEmpty(parameter2)){
            mUrl = "https://h5.fertility-app.example/" +Language+"/"+titleUrl
                    +"?token="+ SpfsUtils.readString(this, "TOKEN")
                    +"&"+parameterName+"="+parameter+"&"+
                    parameterName2+"="+parameter2;
        }else if( !Utils.isEmpty(parameter) && !Utils.isEmpty(parameterName)){
            if( !Utils.isEmpty(parameterName) && Utils.isEmpty(parameterName2) ){
                mUrl = "https://h5.fertility-app.example/" +Language+"/"+titleUrl
                        +"?token="+ SpfsUtils.readString(this, "TOKEN")
                        +"&"+parameterName+"="+parameter;
            }
        }else{
            // Example: Language en-us, titleUrl status-custom and no parameters give the host,
            // then en-us/status-custom?token= followed by the stored token.
            mUrl = "https://h5.fertility-app.example/" +Language+"/"+titleUrl
                    +"?token="+ SpfsUtils.readString(this, "TOKEN");
        }
        idWed.loadUrl(mUrl);
    }
     @Override
     protected void onDestroy() {
     // The popup is dismissed before super.onDestroy so its window is not left attached to a
     // destroyed activity.
     if (mPopupWindow != null && mPopupWindow.isShowing()) {
         mPopupWindow.dismiss();
     }
     super.onDestroy();
     if(idWed != null){
     // Destroying the WebView releases its page and scripts, and the field is then nulled.
     idWed.destroy();
     idWed = null;
     }
     }
    /**
     * 初始化webview配置
     */
    private void initWebViewSetting() {
     // Hardware acceleration is turned on for the whole window before the WebView settings are
     // applied.
     getWindow().setFlags(
     WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
     WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mWebSettings = idWed.getSettings();
        //自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        // JavaScript must be on for the page to reach the miraapp interface added at the end of
        // this method.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // 设置支持自动变焦
        mWebSettings.setSupportZoom(true);
        // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        // 隐藏原声缩放控件
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // 不接受https和http混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop, hence the version check.
            mWebSettings
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        idWed.setWebViewClient(new WebViewClient() {
            // 2.设置能否打开其他应用 true 在自身的webview加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host as mUrl stay in this WebView. Anything else, including a
                // link with no host, is handed to another app through ACTION_VIEW, and if no app
                // can open it the link is only logged. Returning true in every case stops the
                // WebView from loading the link itself.
                String host = Uri.parse(url).getHost();
                if (host != null && mUrl != null && host.equals(Uri.parse(mUrl).getHost())) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.d("LastPeriodMiraActivity", "no activity for " + url);
                }
                return true;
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

            // 3.监听网页加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the popup and dimmed background are removed and the field is cleared, so
                // the next load can show a fresh popup. Below 100 a popup is created only while
                // the field is null, so repeated progress updates never stack popups, and none is
                // shown on a finishing activity.
                if (newProgress == 100) {
                    // 停止加载
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        vBg.setVisibility(View.GONE);
                    }
                    mPopupWindow = null;
                } else {
                    // 开始加载
                    if (mPopupWindow == null && !isFinishing()) {
                        mPopupWindow = DialogUtils.ProgressPop(LastPeriodMiraActivity.this);
                        // 在中间显示
                        mPopupWindow.showAtLocation(getWindow().getDecorView(),
                                Gravity.CENTER, 0, 0);
                        vBg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {

            }
        };
        idWed.setWebChromeClient(webChromeClient);
        // Exposes every @JavascriptInterface method of this activity to page scripts as miraapp.
        idWed.addJavascriptInterface(this, "miraapp");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Setup and loading run on the first focus gain after creation or after onNewIntent, and
        // later focus changes are ignored.
        if (hasFocus && !mPageLoaded) {
            mPageLoaded = true;
            initWebViewSetting();
            initUrl(titleUrl,parameterName,parameter,parameterName2,parameter2,noBaseUrl);
        }
    }

    @JavascriptInterface
    public void removeActivityIndicator(final String value){
        // Script calls arrive off the UI thread, so the popup is dismissed on the UI thread. The
        // field is left set, so no new popup appears until progress reaches 100 and clears it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    vBg.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果返回值支持回退，就返回上一个页面而不关闭程序
        if (keyCode == KeyEvent.KEYCODE_BACK && idWed.canGoBack()) {
            idWed.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @JavascriptInterface
    public  void jumpCustomState(final String token){
        // Starts this activity again for the status-custom page with the DailyLog title. Only
        // titleUrl and title are passed.
        Intent intent = new Intent(this, LastPeriodMiraActivity.class);
        intent.putExtra("titleUrl", "status-custom");
        intent.putExtra("title", getReString(R.string.DailyLog));
        startActivity(intent);
     }
    /**
     * 修改事假，确认
     * @param start
     */
    @JavascriptInterface
    public void editPeriodSure(final String start) {
        // Broadcasts RELOAD_PAGE to EventBus subscribers and refreshes the user info through the
        // inherited getUserInfor.
        EventBus.getDefault().post("RELOAD_PAGE");
        getUserInfor();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvenft(String eventMsg) {
        // This subscriber is registered in initView. On SUCCESSFUL, and only when the account
        // holds a recent period with a non-zero start date, StartMiraActivity is opened with the
        // same information bean and this screen finishes. Other messages, including RELOAD_PAGE,
        // are ignored here.
        if (eventMsg.equals("SUCCESSFUL")) {
            LoginInfoBean dataBean = getAccount();
            if (dataBean != null && dataBean.getRecentPeriod() != null && dataBean.getRecentPeriod().getDate_period_start() != 0) {
                Intent intent = new Intent(this, StartMiraActivity.class);
                intent.putExtra("information", mPerfectInformationBean);
                startActivity(intent);
                finish();
            }
        }
    }
}

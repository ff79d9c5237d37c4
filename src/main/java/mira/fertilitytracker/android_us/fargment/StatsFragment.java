/*
 * Shows a chart page in a WebView and connects it to the app in both directions. initData builds
 * the page address from the language flag and the stored token. initWebView configures the view,
 * installs the clients and loads the page. isAppPage keeps links on that host inside the view and
 * hands other links to the system. The page calls back through methods exposed under the name
 * miraapp, for example to hide the loading indicator, and the app asks the page to refresh by
 * running its reloadPage function on resume and on a RELOAD_PAGE event. Header taps open a
 * landscape screen or a description page.
 */
package mira.fertilitytracker.android_us.fargment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.LandscapeActivity;
import mira.fertilitytracker.android_us.activity.MiraActivity;
import mira.fertilitytracker.android_us.base.BaseFragment;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatsFragment extends BaseFragment {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.wbStats)
    WebView wbStats;
    @BindView(R.id.im_hp)
    ImageView imHp;
    @BindView(R.id.tv_back)
    TextView tvBg;
    /**
     * Page address that isAppPage compares link hosts against; while it is null, isAppPage returns
     * false for every link.
     */
    private String mUrl;
    private String Language = "en-us";
    private WebChromeClient mWebChromeClient;
    private Dialog onGiudeDialog;
    private Dialog onGiudeDialogFresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stats;
    }


    @Override
    protected void initData() {
        registEventBus();
        Language = App.getInstance().getCurrentLanguageFlag();
        mUrl = "https://h5.tracker-app.example/" + Language + "/chart?token=" + SpfsUtils.readString(getActivity(), "TOKEN");
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        // Skips the WebView and title bar setup when the fragment is not attached, because both
        // need the activity.
        if (getActivity() == null) return;

        initWebView();
        StatusBarUtil.fitTitleBar(getActivity(), rlTitle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initWebView() {
        if (getActivity() == null) return;
        WebSettings wvcs = wbStats.getSettings();
        wvcs.setUseWideViewPort(true);
        wvcs.setDomStorageEnabled(true);
        // The page scripts, the miraapp bridge and the reloadPage calls all depend on JavaScript
        // being enabled.
        wvcs.setJavaScriptEnabled(true);
        wvcs.setSupportZoom(true);
        wvcs.setBuiltInZoomControls(true);
        wvcs.setDisplayZoomControls(false);
        wvcs.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvcs.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21 on; compatibility mode lets an https page
        // load some http content.
        if (Build.VERSION.SDK_INT >= 21) {
            wvcs.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wbStats.setWebViewClient(createWebViewClient());
        // Exposes this fragment's @JavascriptInterface methods to page scripts as window.miraapp;
        // the WebView calls them on a background thread, not on the main thread.
        wbStats.addJavascriptInterface(this, "miraapp");
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
            }

            // Hidden in the public SDK, so no @Override here
            public void openFileChooser(ValueCallback<Uri> uploadFiles, String acceptType, String capture) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                // Returning true tells the WebView that this code takes the chooser request; the
                // callback is only logged.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress 100 shows the view; any lower value shows the loading indicator, which
                // removeActivityIndicator hides when the page reports it is ready.
                if (newProgress == 100) {
                    wbStats.setVisibility(View.VISIBLE);
                } else {
                    showLoading("Loading...");
                }
            }
        };
        wbStats.loadUrl(mUrl);
        wbStats.setWebChromeClient(mWebChromeClient);
        wbStats.setWebViewClient(createWebViewClient());

    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below stops the WebView's own handling. Same-host https links are
                // loaded here, and anything else, such as an http or mailto: link, goes to an
                // external app, or is only logged when no app can take it.
                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("StatsFragment", "no activity for " + url);
                    }
                }
                return true;
            }
        };
    }

    private boolean isAppPage(String url) {
        if (url == null || mUrl == null) return false;
        Uri uri = Uri.parse(url);
        String host = Uri.parse(mUrl).getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        // Runs on the main thread because WebView calls must be made there; any other message is
        // ignored.
        if ("RELOAD_PAGE".equals(message)) {
            wbStats.loadUrl("javascript:reloadPage()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the loaded page to refresh on every resume, which needs the page to define a global
        // reloadPage function.
        wbStats.loadUrl("javascript:reloadPage()");
    }


    /**
     * Reports whether the WebView history holds an earlier page to go back to.
     */
    public boolean getCanGoBack() {
        return wbStats.canGoBack();
    }


    @JavascriptInterface
    public void shareCycleInformation(String data) {
        // Only logs the payload that the page sends.
        Log.e("aaa","执行了"+data);
    }

    @JavascriptInterface
    public void removeActivityIndicator(String data) {
        // Posts to the UI thread because bridge calls arrive on a background thread and
        // hideLoading changes views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    @OnClick({R.id.im_hp, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_hp:
                // When isClickFilter returns false the tap is dropped before any activity starts;
                // the same check guards the title tap below.
                if (!FastClickUtils.isClickFilter()){
                    return;
                }
                startActivity(new Intent(getActivity(), LandscapeActivity.class));
                break;
            case R.id.tv_title:
                if (!FastClickUtils.isClickFilter()){
                    return;
                }
                // MiraActivity receives the site root, a page name and a localized title as
                // extras.
                Intent intent = new Intent(getContext(), MiraActivity.class);
                intent.putExtra("noBaseUrl","https://h5.tracker-app.example/");
                intent.putExtra("titleUrl","chartDescription");
                intent.putExtra("title",getReString(R.string.UnderstandMiraCurve));
                startActivity(intent);
                break;

        }
    }

}

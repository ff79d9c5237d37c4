/*
 * Shows a blog page in a WebView that sits inside a pull-to-refresh container. initData reads the
 * start URL from stored preferences, falls back to a default address when the stored value is
 * empty, and passes the result through Utils.getUtmBlogUrl. initWebView configures the WebView and
 * loads that URL if one is set. Load progress turns the refresh spinner on and off. Each link the
 * page follows is rewritten by the same URL helper and loaded in place, and each finished page
 * runs a script that hides one element by class name. setUrl switches pages later and loads at
 * once.
 */
package mira.fertilitytracker.android_us.fargment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseFragment;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

public class BlogFragment extends BaseFragment {


    @BindView(R.id.wbBlog)
    WebView mWbBlog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WebChromeClient mWebChromeClient;
    private String mUrl;
    /**
     * Replaced in initData with the app's current language flag and not read anywhere else in this
     * class.
     */
    private String Language = "en-us";

    public BlogFragment() {
    }

    /**
     * Returns early when detached, because reading preferences needs a context. A missing or empty
     * stored value falls back to the default address before the URL helper is applied.
     */
    @Override
    protected void initData() {
        if (getActivity() == null)
            return;
        Language = App.getInstance().getCurrentLanguageFlag();
        mUrl = SpfsUtils.readString(getContext(), "blogUrlUS");
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "https://www.blog-site.example/blog/";
        }
        mUrl = Utils.getUtmBlogUrl(mUrl);
        Log.i("appdebug", "initData: "+mUrl);
    }

    @Override
    protected void initView() {
        if (getActivity() == null) {
            return;
        }
        StatusBarUtil.fitTitleBar(getActivity(), rlTitle);
        // Pull-to-refresh reloads the page the WebView shows now, not mUrl, so a page the user
        // navigated to is kept.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWbBlog.loadUrl(mWbBlog.getUrl());
            }
        });
        // Posted so it runs after layout. It shows the spinner at once and reloads only when a
        // page is already present; otherwise the first load comes from initWebView.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                if (mWbBlog.getUrl() != null) {
                    mWbBlog.loadUrl(mWbBlog.getUrl());
                }
            }
        });
        // The spinner's end offset is 100 dp converted with this screen's display metrics, so at
        // density 3 it is 300 px.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0,
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 100.0F, getResources().getDisplayMetrics()));
        // 设置颜色变化
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_light);
        initWebView();

    }

    /**
     * Uses the same empty-string fallback and URL rewrite as initData but loads immediately, so
     * mWbBlog must already be bound. A null or empty argument loads the default address.
     */
    public void setUrl(String url) {
        mUrl = url;
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "https://www.blog-site.example/blog/";
        }
        mUrl = Utils.getUtmBlogUrl(mUrl);
        mWbBlog.loadUrl(mUrl);
        Log.i("appdebug", "setUrl: "+mUrl);
    }

    private void initWebView() {
        if (getActivity() == null)
            return;
        WebSettings settings = mWbBlog.getSettings();
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        //启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Mixed content mode exists only from API 21, so the call is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Page scripts can call this fragment's @JavascriptInterface methods under this name.
        mWbBlog.addJavascriptInterface(this, "miraapp");
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Returning true claims the file chooser request; the callback is only logged here.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the load finished, so the spinner stops. Any lower value
                // turns the spinner on, and the check keeps it from being restarted on every
                // progress tick.
                if (newProgress == 100) {
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    if (!mSwipeRefreshLayout.isRefreshing()){
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                }
            }
        };
        // Loads only when initData has already set the URL.
        if (mUrl != null) {
            mWbBlog.loadUrl(mUrl);
        }
        mWbBlog.setWebChromeClient(mWebChromeClient);
        mWbBlog.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String utmUrl=Utils.getUtmBlogUrl(url);
                view.loadUrl(utmUrl);
                Log.i("appdebug", "shouldOverrideUrlLoading: "+utmUrl);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, reloads included.
                parseHTML(view);
            }
        });
    }

    @JavascriptInterface
    public void removeActivityIndicator(String date) {
        if (getActivity() == null) {
            return;
        }

    }

    private void parseHTML(WebView view) {
        // Hides the first element that carries all of these class names. On a page without such an
        // element, indexing [0] gives undefined, the script throws inside the page, and nothing
        // changes.
        view.loadUrl("javascript: document.getElementsByClassName('monovista-campaign Campaign CampaignType--popup Campaign--css')[0].style.display = 'none'");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blog;
    }

    /**
     * This screen has no model to set up.
     */
    @Override
    protected void initModel() {

    }


}

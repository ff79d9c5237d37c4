/*
 * Hosts a calendar page in a WebView, loaded from an address built from the language flag, the
 * stored token and a version suffix. The page drives native UI through @JavascriptInterface
 * methods: title text, the loading indicator, the back-to-today button, resizing for modals, and
 * opening other activities. Native code calls page functions by loading javascript: URLs, such as
 * reloadPage on resume or on a RELOAD_PAGE event, returnToday and closeDialog. A global layout
 * listener scrolls the root when the visible frame shrinks by more than a threshold, and onDestroy
 * removes it. Display size and the WebView's size at load completion are kept in fields so
 * isShowModal can switch between them.
 */
package mira.fertilitytracker.android_us.fargment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.AnalysisActivity;
import mira.fertilitytracker.android_us.activity.MiraActivity;
import mira.fertilitytracker.android_us.base.BaseFragment;
import mira.fertilitytracker.android_us.message.MessageEvent6;
import mira.fertilitytracker.android_us.utils.CommonUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarFragment extends BaseFragment  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.wb_calender)
    WebView wbCalender;

    @BindView(R.id.im_goBack)
    ImageView imGoBack;
    @BindView(R.id.zqfx)
    ImageView imZqfx;
    @BindView(R.id.li_root)
    LinearLayout liRoot;
    /**
     * mWidth and mHeight hold the display's pixel size from getScreenHeight. mWbWidth and
     * mWbHeight record the WebView size each time a page reaches 100% progress; they stay 0 until
     * the first load finishes.
     */
    private int mWidth, mHeight, mWbWidth, mWbHeight;
    private WebChromeClient mWebChromeClient;
    private Dialog onGiudeDialogFresh;
    private Dialog onGiudeDialog;
    private String Language = "en-us";
    private String mUrl;

    @BindView(R.id.tv_back)
    TextView tvBg;

    /**
     * Kept so onDestroy can remove this same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLlobalLayoutListener;

    /**
     * Records both width and height despite its name, and needs an attached activity.
     */
    private void getScreenHeight() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mWidth = outMetrics.widthPixels;
        mHeight = outMetrics.heightPixels;
    }

    /**
     * Registers with EventBus so onGetMessage receives events, then builds the URL. The token is
     * read from preferences on every call, so the default flag gives
     * .../en-us/menstruation?token=<stored token> followed by whatever appendVersion returns.
     * initWebView loads right away, so wbCalender must already be bound.
     */
    @Override
    protected void initData() {
        registEventBus();
        Language = App.getInstance().getCurrentLanguageFlag();
        mUrl = "https://h5.app-host.example/" + Language + "/menstruation?token="
                + SpfsUtils.readString(getActivity(), "TOKEN")
                + CommonUtils.appendVersion(getActivity());
        initWebView();
    }

    @Override
    protected void initView() {
        if (getActivity() == null) {
            return;
        }
        StatusBarUtil.fitTitleBar(getActivity(), rlTitle);
        getScreenHeight();
        addLayoutLister();
        // The WebView is drawn with a software layer instead of hardware acceleration.
        wbCalender.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * removeOnGlobalLayoutListener exists only from API 16; older devices use the
     * removeGlobalOnLayoutListener name.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLlobalLayoutListener);
        } else {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLlobalLayoutListener);
        }
    }

    /**
     * On every resume, asks the page to refresh its data through its own reloadPage function
     * instead of reloading the URL.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("appdebug", "onResume: CalendarFragment");
        wbCalender.loadUrl("javascript:reloadPage()");
    }

    /**
     * The hidden height is the root view height minus the visible frame's bottom. When it exceeds
     * a third of the value from Utils.getScreen, liRoot scrolls by the amount the WebView's bottom
     * falls below the visible frame. For example, a WebView at window y 200 with height 1700 and a
     * visible bottom of 1200 scrolls by 700. Otherwise the scroll resets to 0.
     */
    private void addLayoutLister() {
        mLlobalLayoutListener = () -> {
            //当前界面可视区域
            Rect r = new Rect();
            liRoot.getWindowVisibleDisplayFrame(r);
            int screenHeight = liRoot.getRootView().getHeight();
            // 键盘弹出时滚动使webview底部可见
            int diffHeight = screenHeight - r.bottom;
            int balance = Utils.getScreen(getActivity(), "\u9ad8\u5ea6") / 3;
            if (diffHeight > balance) {
                int[] liDialogLocation = new int[2];
                wbCalender.getLocationInWindow(liDialogLocation);
                int distance = liDialogLocation[1] + wbCalender.getHeight() - r.bottom;
                liRoot.scrollBy(0, distance);
            } else {
                liRoot.scrollTo(0, 0);
            }
        };
        liRoot.getViewTreeObserver().addOnGlobalLayoutListener(mLlobalLayoutListener);
    }

    /**
     * Reports only whether the WebView has back history; it does not navigate.
     */
    public boolean getCanGoBack() {
        boolean flag = wbCalender.canGoBack();
        return flag;
    }

    private void initWebView() {
        if (getActivity() == null)
            return;
        WebSettings settings = wbCalender.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        //启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Caching is off, so each load fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wbCalender.addJavascriptInterface(this, "miraapp");
        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                });
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100% the WebView is shown, its size is recorded for isShowModal, the loading
                // dialog is hidden and the tv_back view is removed. Any lower value shows the
                // loading dialog and tv_back again on every tick.
                if (newProgress == 100) {
                    wbCalender.setVisibility(View.VISIBLE);
                    mWbWidth = wbCalender.getWidth();
                    mWbHeight = wbCalender.getHeight();
                    hideLoading();
                    tvBg.setVisibility(View.GONE);
                } else {
                    showLoading("Loading...");
                    tvBg.setVisibility(View.VISIBLE);
                }
            }
        };
        wbCalender.loadUrl(mUrl);
        wbCalender.setWebChromeClient(mWebChromeClient);
        wbCalender.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links whose host matches mUrl's host (ignoring case) load in this WebView. Other
                // links go to the system as ACTION_VIEW, and a missing handler is only logged.
                // Both paths return true, so the WebView never loads the link itself. If mUrl has
                // no host, every link is sent out.
                Uri uri = Uri.parse(url);
                String host = Uri.parse(mUrl).getHost();
                if (host != null && host.equalsIgnoreCase(uri.getHost())) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Log.w("CalendarFragment", "No activity for " + url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @JavascriptInterface
    public void jumpCustomState(String data) {
        Intent intent = new Intent(getContext(), MiraActivity.class);
        intent.putExtra("titleUrl", "status-custom");
        intent.putExtra("title", getReString(R.string.Customirized));
        startActivity(intent);
    }

    @JavascriptInterface
    public void removeActivityIndicator(String date) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    @JavascriptInterface
    public void getCalendarTitle(final String title) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(title);
            }
        });
    }

    @JavascriptInterface
    public void isShowModal(boolean showModal) {
        if (getActivity() == null) {
            return;
        }
        if (showModal) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = wbCalender.getLayoutParams();
                    layoutParams.height = mHeight;
                    layoutParams.width = mWidth;
                    wbCalender.setLayoutParams(layoutParams);
                    MessageEvent6 messageEvent6 = new MessageEvent6("flag", 0);
                    EventBus.getDefault().post(messageEvent6);
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.width = mWbWidth;
                    linearParams.height = mWbHeight;
                    wbCalender.setLayoutParams(linearParams);
                    MessageEvent6 messageEvent6 = new MessageEvent6("flag", 1);
                    EventBus.getDefault().post(messageEvent6);
                }
            });

        }

    }

    @JavascriptInterface
    public void returnTodayButton(String flag) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(flag)) {
                    imGoBack.setVisibility(View.GONE);
                } else {
                    imGoBack.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @JavascriptInterface
    public void purchasing(String month) {
        Intent intent = new Intent(getActivity(), MiraActivity.class);
        intent.putExtra("noBaseUrl", getLocalUrl());
        intent.putExtra("title", getReString(R.string.Buy));
        startActivity(intent);
    }

    @JavascriptInterface
    public void editPeriod(String day) {
        Intent intent = new Intent(getActivity(), MiraActivity.class);
        intent.putExtra("titleUrl", "editPeriod");
        intent.putExtra("parameterName", "selectDay");
        intent.putExtra("parameter", day);
        intent.putExtra("parameterName2", "cycleLength");
        intent.putExtra("parameter2", getAccount().getAvgLenPeriod() + "");
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void initModel() {
    }


    /**
     * Asks the page to close its own dialog.
     */
    public void closeDialog() {
        wbCalender.loadUrl("javascript:closeDialog()");
    }

    @OnClick({ R.id.im_goBack, R.id.zqfx })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_goBack:
                // Asks the page to jump back to today.
                wbCalender.loadUrl("javascript:returnToday()");
                break;
            case R.id.zqfx:
                startActivity(new Intent(getActivity(), AnalysisActivity.class));
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the "RELOAD_PAGE" string triggers a page
     * reload; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String event) {
        if ("RELOAD_PAGE".equals(event)) {
            wbCalender.loadUrl("javascript:reloadPage()");
        }
    }
}

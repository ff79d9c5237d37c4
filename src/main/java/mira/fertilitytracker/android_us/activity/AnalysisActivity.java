/*
 * Hosts a cycle-analysis web page inside a WebView and bridges it to the app. initModel builds the
 * page address from the current language flag and the stored TOKEN, then configures and loads the
 * WebView. Same-host https links stay inside the WebView and all other links go to outside apps.
 * The page calls back through the miraapp JavaScript interface to share an image or hide the
 * loading indicator. On the app side, the share button, an EventBus RELOAD_PAGE message and the
 * back key drive the page. onDestroy destroys the WebView and clears idWed.
 */
package mira.fertilitytracker.android_us.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.callback.FerthBitmapCallback;
import mira.fertilitytracker.android_us.http.FetchBitmapThread;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalysisActivity extends BaseActivity {
    /**
     * Starting address of the page; isAnalysisPage also takes its host as the one host allowed for
     * in-WebView navigation.
     */
    private String mUrl;
    private WebSettings mWebSettings;
    @BindView(R.id.eb_content)
    WebView idWed;
    @BindView(R.id.rl_ti)
    RelativeLayout rlTi;
    Bitmap bitmap;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Default language path segment; initModel replaces it with the app's current language flag
     * before building mUrl.
     */
    private String Language="en-us";

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this, rlTi);
        registEventBus();
    }


    @Override
    protected void initModel() {
        Language = App.getInstance().getCurrentLanguageFlag();
        // For example, with language flag en-us and token abc, the address ends in
        // /en-us/cycleAnalysis?token=abc.
        mUrl = "https://h5.analytics-vendor.example/"+Language+"/cycleAnalysis?token="+SpfsUtils.readString(this, "TOKEN");
        initWebViewSetting();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying releases the WebView's resources; the null check and the reset keep a
        // repeated call from touching a destroyed view.
        if (idWed != null) {
            idWed.destroy();
            idWed = null;
        }
    }

    private void initWebViewSetting() {
        // Hardware acceleration is switched on for the window before the WebView is configured.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mWebSettings = idWed.getSettings();
        // A wide viewport together with overview mode makes the page fit the screen width when it
        // loads.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_NEVER_ALLOW blocks plain http resources on the https page; the setter
            // only exists from API 21.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        idWed.setWebViewClient(new WebViewClient() {//覆盖WebView中打开请求
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Links on the page's own host over https load in this WebView. Anything else,
                // such as an http link or another site, is offered to other apps through
                // ACTION_VIEW, and a missing handler is only logged. Because both branches return
                // true, the WebView never follows a link on its own.
                if (isAnalysisPage(uri)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        };
        idWed.setWebChromeClient(chromeClient);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // miraapp. It is registered before loadUrl so that the first page load already sees it.
        idWed.addJavascriptInterface(this, "miraapp");
        idWed.loadUrl(mUrl);
    }

    private boolean isAnalysisPage(Uri uri) {
        // Compares scheme and host case-insensitively against mUrl. A null uri, or an mUrl without
        // a host, gives false, so such links leave the app.
        String host = Uri.parse(mUrl).getHost();
        return uri != null && "https".equalsIgnoreCase(uri.getScheme())
                && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Called by page script through miraapp, on a WebView background thread, with the address of
     * the image to share.
     */
    @JavascriptInterface
    public void shareCycleInformation(final String url) {
        returnBitMap(url);
    }

    public void returnBitMap(String url) {
        // FetchBitmapThread downloads the image and reports through FerthBitmapCallback. setBitmap
        // hides the loading indicator, stores the image in the media store and opens a share
        // chooser with its content URI; setException only shows a toast on the UI thread.
        FetchBitmapThread.getBitMapFromNet(url, new FerthBitmapCallback() {
            @Override
            public void setBitmap(Bitmap bitmap) {
                AnalysisActivity.this.hideLoading();
                Uri imageUri = null;
                if (bitmap != null) {
                    try {
                        imageUri = getFinalImageUri(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast("save error,please check your sdcard permission and try again later! ");
                            }
                        });
                    }
                } else throw new RuntimeException("bitmap is null");
                // A failed save leaves imageUri null, so only the toast appears and no share
                // chooser opens.
                if (imageUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, "share"));
                }
            }

            @Override
            public void setException(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("read error,please check your read sdcard permission and try again later! ");
                    }
                });
            }
        });
    }

    /**
     * MediaStore.Images.Media.insertImage writes the bitmap into the shared image collection,
     * titled IMG_ followed by the current time, and returns its URI as a string. It returns null
     * on failure, which becomes an IOException so the caller shows its save-error toast.
     */
    private Uri getFinalImageUri(Bitmap bm) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
        String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bm,
                "IMG_" + Calendar.getInstance().getTime(), null);
        if (path == null) {
            throw new IOException("IOException happens");
        }
        return Uri.parse(path);

    }


    @JavascriptInterface
    //js通过miraapp调用，不可写粗混淆
    public void removeActivityIndicator(final String url) {
        // JavaScript interface methods run off the main thread, so hiding the indicator is posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnalysisActivity.this.hideLoading();
            }
        });
    }


    public boolean getCanGoBack() {

        return idWed.canGoBack();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final String message) {
        // Only the exact string RELOAD_PAGE runs the page's reloadPage function; other String
        // events on the bus are ignored. ThreadMode.MAIN delivers on the main thread, where
        // WebView calls have to be made.
        if ("RELOAD_PAGE".equals(message)) {
            idWed.loadUrl("javascript:reloadPage()");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is none does the activity handle
        // the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && idWed.canGoBack()) {
            idWed.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout to be set, so it follows super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis;
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.im_cancel, R.id.im_share, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                // The title opens a description page in MiraActivity, passing a base address under
                // noBaseUrl and chartDescription under titleUrl.
                Intent intent = new Intent(this, MiraActivity.class);
                intent.putExtra("noBaseUrl", "https://h5.analytics-vendor.example/");
                intent.putExtra("titleUrl", "chartDescription");
                startActivity(intent);
                break;
            case R.id.im_cancel:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                finish();
                break;
            case R.id.im_share:
                if(!FastClickUtils.isClickFilter()){
                    return;
                }
                // The loading indicator shown here is hidden either by setBitmap or by the page
                // calling removeActivityIndicator. downloadPicture is a function of the loaded
                // page.
                showLoading("");
                String name = getAccount().getLastName() + getAccount().getFirstName();
                idWed.loadUrl("javascript:downloadPicture()");
                break;
        }
    }
}

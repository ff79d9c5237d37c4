/*
 * Shows a landscape chart page in a WebView and lets the user share an image from it. initModel
 * builds the page address from the current language flag and the stored TOKEN value, and initView
 * applies WebView settings and hides the title bar. The first time the window gains focus, the
 * clients are attached, the page is loaded and the title bar reappears. Page scripts call back
 * through the miraapp JavaScript interface to hide the loading state or to share an image at a
 * given address, which is fetched, saved to the media store and offered through a share chooser.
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
import mira.fertilitytracker.android_us.widget.KeyBoardListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandscapeActivity extends BaseActivity {

    @BindView(R.id.im_cancel)
    ImageView imCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_share)
    ImageView imShare;
    @BindView(R.id.rl_ti)
    RelativeLayout rlTi;
    @BindView(R.id.eb_content)
    WebView idWed;
    /**
     * Taken from the WebView in initSeting and reused by initWebViewSetting, so initSeting must
     * run first.
     */
    private WebSettings mWebSettings;
    private String mUrl;
    /**
     * Set on the first focus gain so that the page loads only once per activity instance.
     */
    private boolean mLoaded;
    /**
     * Default language flag, which initModel replaces with the app's current flag before building
     * the address.
     */
    private String Language = "en-us";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_landscape;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBarCustom(LandscapeActivity.this, rlTi);
        registEventBus();
        initSeting();
        rlTi.setVisibility(View.GONE);
    }

    @Override
    protected void initModel() {
        Language = App.getInstance().getCurrentLanguageFlag();
        // The value stored under TOKEN is appended as a query parameter, so the page is requested
        // with it.
        mUrl = "https://h5.tracker.example/" + Language + "/chartHorizon?token="+ SpfsUtils.readString(this, "TOKEN");
    }
    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field nulled before super.onDestroy, so later code that
        // checks idWed for null skips it.
        if(idWed != null){
            idWed.destroy();
            idWed = null;
        }
        super.onDestroy();
    }
    private void initSeting() {
        mWebSettings = idWed.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);// 设置适应Html5的一些方法
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
//            缓存设置
        mWebSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // The application cache lives in the app's cache directory with the 8 MiB limit set above
        // (8 * 1024 * 1024 bytes).
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an HTTPS page may not load plain HTTP resources.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private void initWebViewSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // > v5.0
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        idWed.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the same scheme and host as mUrl stay in this WebView. Any other link
                // goes to an external app through ACTION_VIEW, and if no app can handle it the
                // exception is only printed. Returning true in both cases tells the WebView not to
                // load the address itself.
                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebChromeClient client =   new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //  For Android 5.0+
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        idWed.setWebChromeClient(client);
        // Exposes this activity to page scripts as miraapp. On API 17 and later, only methods
        // marked @JavascriptInterface can be reached from JavaScript; here those are
        // shareCycleInformation and removeActivityIndicator.
        idWed.addJavascriptInterface(this, "miraapp");
    }

    /**
     * Compares only scheme and host, case-insensitively, and ignores path and query. A link on the
     * same host with a different path counts as an app page, while an address with no scheme or
     * host returns false.
     */
    private boolean isAppPage(String url) {
        if (url == null || mUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(mUrl);
        return target.getScheme() != null && target.getHost() != null
                && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost().equalsIgnoreCase(base.getHost());
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("devlog", "onWindowFocusChanged:1 ");
        // Only the first focus sets the clients and loads the page; later focus changes, e.g.
        // after the share chooser closes, keep it.
        if (hasFocus && !mLoaded) {
            mLoaded = true;
            if (hasFocus) {
                initWebViewSetting();
                if (idWed != null)
                    idWed.loadUrl(mUrl);
                // The title bar hidden in initView is shown 100 ms after loading starts, and
                // postInvalidate requests a redraw.
                rlTi.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlTi.setVisibility(View.VISIBLE);
                        rlTi.postInvalidate();
                    }
                },100);
            }
        }
    }

    private void addLayoutLister() {
        KeyBoardListener.getInstance(LandscapeActivity.this).init();
    }
    @JavascriptInterface
    public void shareCycleInformation(String data) {
        Log.i("devlog-------------", data);
        returnBitMap(data);

    }
    public void returnBitMap(final String url) {
        FetchBitmapThread.getBitMapFromNet(url, new FerthBitmapCallback() {

            @Override
            public void setBitmap(Bitmap bitmap) {
                // hideLoading runs first, so the loading state started by the share button ends
                // before the save and share steps.
                hideLoading();
                if(bitmap == null){
                    throw new RuntimeException("bitmap is null");
                }else{
                    Uri imageContentUri = null;
                    try {
                        imageContentUri = getFinalImageUri(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        setException(e.getMessage());
                    }
                    // If saving to the media store fails, no chooser opens and the user is shown
                    // the read error message.
                    if(imageContentUri != null) {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, imageContentUri); // 设置要分享的文件
                        intent.setType("image/*");
                        // The stream extra carries the media-store URI, so the receiving app can
                        // read the saved image.
                        final Intent intent2 = Intent.createChooser(intent, "share");
                        startActivity(intent2);
                    }
                }
            }

            @Override
            public void setException(String msg) {
                // Posted to the UI thread because toasts must be shown from the main thread and
                // this callback's thread is not fixed here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("read error,please check your read sdcard permission and try again later! ");
                    }
                });
            }
        });
    }
    @JavascriptInterface
    public void removeActivityIndicator(String data) {
        //隐藏进度条
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }
    /**
     * Lets other code check whether the WebView has history to go back to.
     */
    public boolean getCanGoBack(){
        return idWed.canGoBack();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String string) {
        if ("RELOAD_PAGE".equals(string)) {
            idWed.loadUrl("javascript:reloadPage()");
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the WebView's history, and only when none is left does the
        // default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && idWed.canGoBack()) {
            idWed.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.im_cancel, R.id.tv_title, R.id.im_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_cancel:
                if(!FastClickUtils.isClickFilter()) return;
                finish();
                break;
            case R.id.tv_title:
                if(!FastClickUtils.isClickFilter()) return;
                // Opens MiraActivity with a base address and the chartDescription page name as
                // extras.
                Intent intent1 = new Intent(this, MiraActivity.class);
                intent1.putExtra("noBaseUrl", "https://h5.tracker.example/");
                intent1.putExtra("titleUrl","chartDescription");
                startActivity(intent1);
                break;
            case R.id.im_share:
                if(!FastClickUtils.isClickFilter())return;
                // Shows loading with an empty message, then asks the page to run
                // downloadPicture(). The loading state is cleared later by removeActivityIndicator
                // or by the bitmap callback.
                showLoading("");
                String mNmae = getAccount().getLastName() + getAccount().getFirstName();
                idWed.loadUrl("javascript:downloadPicture()");
                break;
            default:
                break;
        }
    }

    private Uri getFinalImageUri(Bitmap bitmap) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);

        // insertImage saves the bitmap to the media store under a title made from IMG_ and the
        // current time's string form. It returns a content URI string, or null on failure, and the
        // null case becomes an IOException for the caller.
        String urlImage = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG_" + Calendar.getInstance().getTime(), null);
        if (urlImage != null) {
            return Uri.parse(urlImage);
        } else {
            throw new IOException("IOException happens");
        }
    }


}

/*
 * Hosts the device-connection web page in a WebView and drives the Bluetooth scan that the page
 * reports on. initModel builds the page URL from the language flag and the saved "TOKEN"
 * preference, then sets up the WebView. initData runs setScanning, which drops every GATT
 * connection, registers this activity as the static BluetoothUtil.bluetoothUtilInterface, scans
 * with "A3" and starts an 8-second rescan task counted in the static App.searchCount. Bluetooth
 * callbacks push progress into the page (deviceDiscovered) or send bind details to the server
 * through the model (cmdA4Recived, cmd90Recived). cmd90Recived hands the callbacks to
 * MiraCache.mainActivity before finishing, which decides which branch onDestroy takes.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.ActivityStackManager;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.MaxCompleteResponseBean;
import mira.fertilitytracker.android_us.bean.PerfectInformationBean;
import mira.fertilitytracker.android_us.bean.UploadDataRequestBean;
import mira.fertilitytracker.android_us.message.MessageEvent1;
import mira.fertilitytracker.android_us.message.MessageEvent2;
import mira.fertilitytracker.android_us.message.MessageEvent3;
import mira.fertilitytracker.android_us.model.BluetoothConnectActivityModel;
import mira.fertilitytracker.android_us.utils.BluetoothUtil;
import mira.fertilitytracker.android_us.utils.BluetoothUtilInterface;
import com.syteto.commonlib.util.ExcutorPoolThreadUtils;
import mira.fertilitytracker.android_us.utils.LogToFileUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.SystemDialogUtils;
import mira.fertilitytracker.android_us.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothConnectActivity extends BaseActivity implements BluetoothUtilInterface {

    /**
     * Assigned only in setScanning, yet onDestroy, connectLater and cmdA4Recived call isShutdown
     * on it with no null check, so they rely on initData having run first.
     */
    ScheduledThreadPoolExecutor btSearchTask;

    /**
     * Set by ButterKnife.bind in onCreate and nulled in onDestroy, which is why deviceDiscovered's
     * posted runnable checks it before use.
     */
    @BindView(R.id.eb_content)
    WebView webView;

    private BluetoothConnectActivityModel bluetoothConnectActivityModel;

    private WebSettings mWebSettings;           // WebView的设置
    private String mUrl;                        // WebView的url
    private PerfectInformationBean mPerfectInformationBean;
    /**
     * Overwritten in initModel from App's current language flag and used as a path segment of
     * mUrl.
     */
    private String Language="en-us";
    /**
     * Compared in onActivityResult: a RESULT_OK for this code starts a scan.
     */
    public static final int REQUEST_ENABLE_BT = 1001;
    private Dialog mBTDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_connect;
    }


    Timer timer;

    @Override
    protected void initView() {
        StatusBarUtil.fitTitleBar(this,getrlTitle());

    }



    @Override
    protected void initModel() {
        setTitle(getReString(R.string.Connect));

        Language=App.getInstance().getCurrentLanguageFlag();
        // Example: flag "en-us" gives a path of /en-us/connect with the token appended as a query
        // value. mUrl has to be set before initWebViewSetting, which loads it and whose isAppPage
        // compares hosts against it.
        mUrl="https://h5.tracker.example/" + Language + "/connect?token="+ SpfsUtils.readString(this,"TOKEN");
        // 初始化WindView
        initWebViewSetting();
        bluetoothConnectActivityModel=new BluetoothConnectActivityModel(this);
    }


    @Override
    public void initData() {
        setScanning();
    }



    @Override
    protected void onDestroy() {
        // Stops the rescan task before the WebView goes away. All GATT connections are released
        // only while Bluetooth callbacks still come to this screen.
        if (BluetoothUtil.bluetoothUtilInterface == this) {
            // connectLater shuts the rescan task, stops scanning, releases every GATT connection
            // and calls finish.
            connectLater();
        } else if (!btSearchTask.isShutdown()) {
            btSearchTask.shutdown();
        }
        if(webView!=null){
            // The field is nulled so a deviceDiscovered runnable still queued on the UI thread
            // finds null and skips the JavaScript call.
            webView.destroy();
            webView=null;
        }
        Log.d("com.gch.android", "on destroy, stop le scan");
        super.onDestroy();
    }

    /**
     * 初始化WindView的设置
     */
    private void initWebViewSetting() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // 加载网页数据
        mWebSettings = webView.getSettings();
        mWebSettings.setUseWideViewPort(true);   // 设置WebView是否使用宽视口
        mWebSettings.setJavaScriptEnabled(true);    // 设置WebView是否应执行JavaScript
        mWebSettings.setDomStorageEnabled(true);   // 设置是否启用了DOM存储API
        mWebSettings.setSupportZoom(true);              // 支持缩放
        mWebSettings.setBuiltInZoomControls(true);      // 设置内置的缩放控件
        mWebSettings.setDisplayZoomControls(false);     // 不显示缩放控件
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 支持内容重新布局
        mWebSettings.setLoadWithOverviewMode(true);     // 设置是否使用预览模式加载界面

        // setMixedContentMode exists only from API 21, so it is guarded; compatibility mode lets
        // some plain-http subresources load inside the https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置WebView的客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.w("BtConnect", "no activity to open url", e);
                    }
                }
                return true;
            }
        });
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams paramFileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {

            }
        };
        webView.setWebChromeClient(mWebChromeClient);
        // 注册JS接口
        webView.addJavascriptInterface(this, "miraapp");
        // 加载url
        webView.loadUrl(mUrl);
    }


    /**
     * True only for an https URL whose host equals mUrl's host, ignoring case; a null URL is
     * false. Example: an http link to the same host fails the scheme test and is opened outside
     * the app.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String baseHost = Uri.parse(mUrl).getHost();
        return "https".equalsIgnoreCase(target.getScheme())
                && baseHost != null && baseHost.equalsIgnoreCase(target.getHost());
    }


    @JavascriptInterface
    public void removeActivityIndicator(String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when the WebView has no history does
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void deviceDisconnected() {

    }

    @Override
    public void cmd90Recived() {
        Log.i("BtConnect", "cmd90Recived2: ");
        BluetoothUtil.bluetoothUtilInterface = MiraCache.mainActivity;
        BluetoothUtil.setTargetCmd("90");

        startActivity(WelcomeToMiraActivity.class);
        ActivityStackManager.INSTANCE.finishActivity(WelcomeMiraActivity.class);
        MiraCache.miraConnectState=BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED;
        EventBus.getDefault().post("STATE_CHANGES");
        updateVersion();
        App.searchCount=0;

        finish();

    }

    @Override
    public void cmdA4Recived() {
        // Shutting the scheduler first stops later ticks from opening ConnectActivity or
        // rescanning once this reply has arrived.
        if (!btSearchTask.isShutdown()) {
            btSearchTask.shutdown();
        }
        Log.i("BtConnect", "cmdA4Recived2: ");
        updateUser();
        // In the "FactoryMode" app mode, a MaxCompleteResponseBean whose data is an empty string
        // is cached.
        if(SpfsUtils.readString(this,"APP_MODE").equals("FactoryMode")){
            MiraCache.maxCompleteResponseBean=new MaxCompleteResponseBean();
            MiraCache.maxCompleteResponseBean.setData("");
        }

    }

    /**
     * Sends the account's bind device id and bind time to the server through the model's
     * userUpdate.
     */
    private void updateUser(){
        HashMap<String , String> params = new HashMap<String, String>();
        //更新绑定的设备的id
        //绑定时间
        params.put("bindDevice", getAccount().getBindDevice());
        params.put("bindTime", getAccount().getBindTime());

        bluetoothConnectActivityModel.userUpdate(params);
    }

    /**
     * Same request as updateUser, but carrying only the bind version.
     */
    private void updateVersion(){
        //向服务器更新绑定的版本号
        HashMap<String , String> params = new HashMap<String, String>();
        params.put("bindVersion", getAccount().getBindVersion());

        bluetoothConnectActivityModel.userUpdate(params);

    }



    @Override
    public void cmd92Recived(UploadDataRequestBean uploadDataRequestBean1) {

    }

    @Override
    public void deviceDiscovered() {
        LogToFileUtils.write("---------- deviceDiscovered in SearchingAnalyzerActivity, 已扫描到仪器，APP显示：打开Mira觅蕊分析仪并轻触一下按钮");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                webView.loadUrl("javascript:changeSearchStatus(true)");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 is handled here. A granted first permission starts beginScanMira, and a
        // denial only logs and toasts. An empty result array matches neither branch and does
        // nothing.
        if (requestCode == 0) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogToFileUtils.write("---------- onRequestPermissionsResult in SearchingAnalyzerActivity, 授权成功");
                Toast.makeText(BluetoothConnectActivity.this, "permission granted", Toast.LENGTH_SHORT).show();
                //permission granted, beginScanMira
                BluetoothUtil.beginScanMira(this);
            } else if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                LogToFileUtils.write("---------- onRequestPermissionsResult in SearchingAnalyzerActivity, 用户未授权");
                Toast.makeText(BluetoothConnectActivity.this, "permission not granted", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * In the shown code this is reached only from onDestroy. The scheduler is stopped before the
     * release so that a tick cannot start a new scan after the connections are dropped.
     */
    private void connectLater() {
        LogToFileUtils.write("---------- connectLater in SearchingAnalyzerActivity, 用户点击稍后再连，停止扫描并释放蓝牙");
        if (!btSearchTask.isShutdown()) {
            btSearchTask.shutdown();
        }
        Log.d("com.gch.android", "stop le scan");
        BluetoothUtil.stopScanAndReleaseAllGattExcept("dropAll");
        LogToFileUtils.write("---------- connectLater in SearchingAnalyzerActivity, 用户点击稍后再连，停止扫描并释放蓝牙 == 成功");
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_ENABLE_BT restarts scanning; any other result is just logged.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                LogToFileUtils.write("---------- onActivityResult in SearchingAnalyzerActivity, 蓝牙已开启");
                BluetoothUtil.beginScanMira(this);
            } else {
                LogToFileUtils.write("---------- onActivityResult in SearchingAnalyzerActivity, 蓝牙未开启");

            }
        }
    }

    private void setScanning() {
        // Each connect attempt starts a fresh log file headed by app version, brand, model,
        // language and OS version; a failed version lookup logs the exception message instead.
        LogToFileUtils.init(this);

        LogToFileUtils.resetLogFile();// 日志文件初始化
        LogToFileUtils.write("---------- 这是日志打印获取文件 text");

        /**
         * 日志打印：软件版本、手机厂商、手机型号、系统语言、Android系统版本号
         */
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;// 软件版本号
            LogToFileUtils.write("---------- android appVersion: " + versionName);
        }catch (Exception e) {
            e.printStackTrace();
            String exceptionMessage=e.getMessage();
            LogToFileUtils.write("---------- android appVersion: " + exceptionMessage);
        }
        LogToFileUtils.write("---------- 手机厂商：" + SystemUtil.getDeviceBrand()); // 手机厂商
        LogToFileUtils.write("---------- 手机型号：" + SystemUtil.getSystemModel()); // 手机型号
        LogToFileUtils.write("---------- 手机当前系统语言：" + SystemUtil.getSystemLanguage()); // 手机当前系统语言
        LogToFileUtils.write("---------- Android系统版本号：" + SystemUtil.getSystemVersion()); // Android系统版本号

    // 第一次进入 连接mira
        LogToFileUtils.write("---------- step1 stopScanAndReleaseAllGattExcept(null) ");
        // All GATT connections are released before this screen registers for callbacks, so the new
        // "A3" scan starts without leftover connections.
        BluetoothUtil.stopScanAndReleaseAllGattExcept("dropAll");
        LogToFileUtils.write("---------- step1 finished");


        BluetoothUtil.bluetoothUtilInterface = this; // step1
        LogToFileUtils.write("---------- step2 第一次checkBluetoothRelatedPermissionAndBeginScanWithCommand(A3)");
        BluetoothUtil.checkBluetoothRelatedPermissionAndBeginScanWithCommand(this, "A3");// 第一次扫描设备a3
        LogToFileUtils.write("---------- step2 finished");

        // 每8秒检查一次搜索次数并重新扫描
        btSearchTask = ExcutorPoolThreadUtils.newScheduledThreadPool(1);
        // The first tick comes after 8 s, then one every 8 s. Each tick raises the static
        // App.searchCount and opens ConnectActivity with count 1, 2, or 3 for any later value. It
        // then rescans, or, once the counter exceeds 3, stops scanning, shuts itself down and
        // resets the counter. Example: from 0, ticks give 1, 2 and 3 with rescans, and the fourth
        // gives 4 and stops.
        btSearchTask.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                App.searchCount+=1;
                if(App.searchCount==1){
                    openSearchTimeoutActivity(1);
                }else if(App.searchCount==2){
                    openSearchTimeoutActivity(2);
                }else{
                    openSearchTimeoutActivity(3);

                }
                Log.i("BtConnect", "run: App.searchCount = "+App.searchCount);

                if(App.searchCount>3){
                    BluetoothUtil.stopScanAndReleaseAllGattExcept("dropAll");
                    btSearchTask.shutdown();
                    App.searchCount=0;
                }else{
                    BluetoothUtil.stopScanAndReleaseAllGattExcept("dropAll");
                    BluetoothUtil.checkBluetoothRelatedPermissionAndBeginScanWithCommand(BluetoothConnectActivity.this, "A3");
                }

            }
        }, 8000, 8000, TimeUnit.MILLISECONDS);
    }

    /**
     * Called from the scheduler thread; passes count as the "count" extra and finishes this
     * screen.
     */
    private void openSearchTimeoutActivity(int count) {

            Intent intent = new Intent(this, ConnectActivity.class);
            intent.putExtra("count", count);
            startActivity(intent);
            finish();

    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothWriteErrorMessage(MessageEvent3 messageEvent) {
        Log.i("BtConnect", "onBluetoothWriteErrorMessage: messsageType =  message= " + messageEvent.getMessage());
        showBluetoothWriteError();

    }

    /**
     * MessageEvent2 opens the transfer-error dialog in the same way as the write-error handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothTransferErrorMessage(MessageEvent2 messageEvent) {
        Log.i("BtConnect", "onBluetoothWriteErrorMessage: messsageType =  message= " + messageEvent.getMessage());
        showTransferError();

    }
    /**
     * Both click callbacks are empty, so either choice runs no code here; the cancel label passed
     * is null.
     */
    private void showBluetoothWriteError() {
        SystemDialogUtils systemDialogUtils = new SystemDialogUtils();
        systemDialogUtils.showMissingPermissionDialog(this, getReString(R.string.error),
                getReString(R.string.btwriteererror),
                getReString(R.string.isee),
                null, new SystemDialogUtils.AfterClick() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancle() {

                    }
                });
    }
    private void showTransferError() {
        SystemDialogUtils systemDialogUtils = new SystemDialogUtils();
        systemDialogUtils.showMissingPermissionDialog(this, getReString(R.string.error),
                getReString(R.string.bttransfererror),
                getReString(R.string.isee),
                null, new SystemDialogUtils.AfterClick() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancle() {

                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothSupportMessage(MessageEvent1 messageEvent) {
        Log.i("BtConnect", "onBluetoothSupportMessage: messsageType =  message= " + messageEvent.getMessage());

    }
}

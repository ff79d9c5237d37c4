/*
 * Hosts the home web page in a WebView and bridges it to native screens. initData builds the page
 * address from the current language flag, the saved token and an appended version string, and
 * initWebView loads that address. The WebView's progress callbacks show or hide a loading cover,
 * and at full progress they push the device's Bluetooth state into the page through a JavaScript
 * call. The page calls back through the methods exposed under the name "miraapp", which open other
 * activities or resize the WebView for modals. EventBus messages bring reloads, state changes,
 * incubation progress and period prompts, and firmware lists from the model set the update flag
 * sent along with the device state.
 */
package mira.fertilitytracker.android_us.fargment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.activity.ErrorTypeActivity;
import mira.fertilitytracker.android_us.activity.MainActivity;
import mira.fertilitytracker.android_us.activity.MiraActivity;
import mira.fertilitytracker.android_us.activity.MyDeviceActivity;
import mira.fertilitytracker.android_us.base.BaseFragment;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.DeviceInformationDetailsBean;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.UserTipBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.message.MessageEvent;
import mira.fertilitytracker.android_us.message.MessageEvent6;
import mira.fertilitytracker.android_us.model.IndexFragmentModel;
import mira.fertilitytracker.android_us.utils.BluetoothUtil;
import mira.fertilitytracker.android_us.utils.CommonUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.TimeUtil;
import mira.fertilitytracker.android_us.utils.Utils;
import mira.fertilitytracker.android_us.widget.LockableNestedScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * <pre>
 *     desc   : 加载首页网页的Fragment
 */
public class IndexFragment extends BaseFragment {

    /**
     * Replaced in initData by the app's current language flag, which becomes a path segment of the
     * page address.
     */
    private String Language = "en-us";

    @BindView(R.id.wb_content)
    WebView wbContent;

    @BindView(R.id.tv_back)
    TextView tvBg;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.im_theme)
    CircleImageView imTheme;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;

    private String mUrl;

    @BindView(R.id.ln_scroll)
    LockableNestedScrollView lnScroll;
    private boolean succeed = false;
    private IndexFragmentModel mIndexFragmentModel;

    @BindView(R.id.pb_uploading)
    ProgressBar pbUploading;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * The upload-success popup; while it is non-null, later progress events do not open a second
     * one.
     */
    private PopupWindow upp;
    private AnimationDrawable mAnimationDrawable;
    private Dialog onGiudeDialog;
    private Dialog onGiudeDialog2;
    private Dialog onGiudeDialog3;
    private Dialog onGiudeDialogFresh;
    /**
     * Set by setFirmwareCheckBean and sent as the second argument of the page's bluetoothStatus
     * call.
     */
    private boolean isUpdate = false;
    private Dialog mPeriodDialog;
    /**
     * Screen size in pixels from getScreenHeight, used to make the WebView fill the screen while a
     * page modal is open.
     */
    private int mHeight;
    private int mWidth;
    /**
     * WebView size captured when loading reaches 100 and restored when the page's modal closes.
     */
    private int mWbWidth;
    private int mWbHeight;

    /**
     * Set in onAttach; setDeviceState checks this field instead of getActivity.
     */
    public Activity mActivity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {

        if (getActivity() == null) {
            return;
        }
        StatusBarUtil.fitTitleBar(getActivity(), rlProgressBar);
        initWebView();

        ((MainActivity) getActivity()).registerMyKeyDownListener((keyCode, event) -> wbContent.goBack());

        // Despite its name, this stores both the width and the height.
        getScreenHeight();
    }

    @Override
    protected void initData() {
        registEventBus();
        Language = App.getInstance().getCurrentLanguageFlag();//根据用户选择的语言确定加载网页的路径
        // The token and version travel in the query string, so each load of this address carries
        // the values read at this point.
        mUrl = "https://h5.app.example/" + Language + "/home?token=" + SpfsUtils.readString(getActivity(), "TOKEN") + CommonUtils.appendVersion(getActivity());
    }

    @Override
    protected void initModel() {
        // Starts the tip and period-popup requests each time the model is created.
        mIndexFragmentModel = new IndexFragmentModel((IndexFragment) this);
        mIndexFragmentModel.userTip();
        mIndexFragmentModel.periodPopup();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the context is an Activity.
        mActivity = (Activity) context;
    }

    private void getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        Log.i("trace", "getScreenHeight: mWidth = " + mWidth + "mHeight = " + mHeight);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("trace", "onResume: INdexFragment");
        // Asks the already loaded page to refresh its data on every resume instead of reloading
        // the address; the firmware check then runs again so the update flag follows the current
        // device.
        wbContent.loadUrl("javascript:reloadPage()");
        //检查固件升级
        mIndexFragmentModel.firmwareCheck();
    }


    private void initWebView() {
        if (getActivity() == null) {
            return;
        }
        WebSettings settings = wbContent.getSettings();
        // A wide viewport together with overview mode fits the page to the screen width; zoom
        // gestures work, but the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Always fetches from the network, so each load reflects the current token and language.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page load some plain-http sub-resources under the platform's compatibility
            // rules; this setting exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wbContent.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // https links on the home host stay in this WebView and any other link goes to the
                // system. Returning true in both cases stops the WebView from handling the link
                // itself.
                if (isHomeSiteUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openInExternalApp(url);
                }
                return true;
            }
        });
        // Exposes every @JavascriptInterface method of this fragment to the page under this name;
        // those methods run on a WebView thread rather than the main thread.
        wbContent.addJavascriptInterface(this, "miraapp");
        wbContent.loadUrl(mUrl);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d("ChatFragment", "filePathCallback>>>>>" + filePathCallback);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a value of exactly 100 counts as loaded; any other value shows the loading
                // cover again.
                if (newProgress == 100) {
                    // The size is captured here so that isShowModal(false) can restore it after
                    // modal mode has set the WebView to full screen.
                    mWbWidth = wbContent.getWidth();
                    mWbHeight = wbContent.getHeight();
                    // Posting defers the work until after this callback returns on the current
                    // looper.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setDeviceState();
                            hideLoading();
                            tvBg.setVisibility(View.GONE);
                        }
                    });

                } else {
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showLoading("Loading...");
                            tvBg.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

            }
        };
        wbContent.setWebChromeClient(webChromeClient);
    }

    private boolean isHomeSiteUrl(String url) {
        // A null link, or no page address yet, counts as not home, so the link goes to
        // openInExternalApp.
        if (url == null || mUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String homeHost = Uri.parse(mUrl).getHost();
        // Both scheme and host compare without case. A link on the home host over https matches,
        // while the same host over plain http does not and opens outside the app.
        return "https".equalsIgnoreCase(target.getScheme())
                && homeHost != null && homeHost.equalsIgnoreCase(target.getHost());
    }

    private void openInExternalApp(String url) {
        if (url == null || getActivity() == null) {
            return;
        }
        // A link that no installed app can open is only logged.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.i("trace", "openInExternalApp: no activity for " + url);
        }
    }

    private void setDeviceState() {

        try {
            // Pauses the calling thread for half a second before sending the state; an interrupt
            // is only printed, and the state is still sent.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // mActivity is null only before onAttach has run.
        if (((MainActivity) mActivity) == null) {
            return;
        }
        // The page call takes a state code and the update flag: 0 when no device is bound, 1 when
        // the cached connect state equals connected, and 2 otherwise. Example: a bound but
        // disconnected device with newer firmware yields bluetoothStatus(2,true).
        if (isUpdate) {
            if (Utils.isEmpty(getAccount().getBindDevice())) {
                wbContent.loadUrl("javascript:bluetoothStatus(" + "0" + ",true)");
            } else {
                //判断连接状态
                if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                    wbContent.loadUrl("javascript:bluetoothStatus(" + "1" + ",true)");
                } else {
                    wbContent.loadUrl("javascript:bluetoothStatus(" + "2" + ",true)");

                }
            }

        } else {
            if (Utils.isEmpty(getAccount().getBindDevice())) {
                wbContent.loadUrl("javascript:bluetoothStatus(" + "0,false)");
            } else {
                Log.i("trace", "setDeviceState:  MiraCache.miraConnectState = " + MiraCache.miraConnectState + "isconnecet = " + BluetoothUtil.isBTConnected());
                //判断连接状态
                if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                    Log.i("trace", "setDeviceState: 1");
                    wbContent.loadUrl("javascript:bluetoothStatus(" + "1,false)");
                } else {
                    Log.i("trace", "setDeviceState: 2");
                    wbContent.loadUrl("javascript:bluetoothStatus(" + "2,false)");

                }

            }
        }

    }


    /**
     * Called by the page with a day string and by both period dialogs with today's date; passes
     * that day and the account's average period length to MiraActivity with the editPeriod title
     * URL.
     */
    @JavascriptInterface
    public void editPeriod(String data) {
        Intent intent = new Intent(getActivity(), MiraActivity.class);
        intent.putExtra("titleUrl", "editPeriod");
        intent.putExtra("parameterName", "selectDay");
        intent.putExtra("parameter", data);
        intent.putExtra("parameterName2", "cycleLength");
        intent.putExtra("parameter2", getAccount().getAvgLenPeriod() + "");
        startActivity(intent);
    }

    @JavascriptInterface
    public void edit(String data) {
        Intent intent = new Intent(getActivity(), MiraActivity.class);
        intent.putExtra("titleUrl", "status");
        intent.putExtra("parameterName", "selectDay");
        intent.putExtra("parameter", data);
        intent.putExtra("title", getReString(R.string.DailyLog));
        startActivity(intent);
    }

    /**
     * Maps the page's code to extras for the error activity: 0 gives count single and device, 1
     * gives multi and device, and 2 gives single and wand. Any other code starts the activity
     * without these extras, so ErrorTypeActivity gets its own defaults.
     */
    @JavascriptInterface
    public void errorType(String data) {
        Log.i("trace", "errorType: returnType = " + data);
        String returnType = data;
        Intent intent = new Intent(getActivity(), ErrorTypeActivity.class);
        if ("0".equals(returnType)) {
            intent.putExtra("count", "single");
            intent.putExtra("iswand", false);
        } else if ("1".equals(returnType)) {
            intent.putExtra("count", "multi");
            intent.putExtra("iswand", false);
        } else if ("2".equals(returnType)) {
            intent.putExtra("count", "single");
            intent.putExtra("iswand", true);
        }
        startActivity(intent);
    }

    @JavascriptInterface
    public void connectBlueTooth(String data) {
        Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
        startActivity(intent);
    }

    /**
     * RELOAD_PAGE asks the page to refresh, STATE_CHANGES sends the device state again, and other
     * strings are ignored. This runs on the main thread, so the half-second pause in
     * setDeviceState holds that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String one) {
        if ("RELOAD_PAGE".equals(one)) {
            wbContent.loadUrl("javascript:reloadPage()");
        } else if ("STATE_CHANGES".equals(one)) {
            Log.i("trace", "onGetMessage: succeed = " + succeed);
            setDeviceState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvenft(DeviceInformationDetailsBean deviceInformationDetailsBean) {
        // Status 01 shows the countdown, and the remaining time arrives as a hex count of seconds.
        // Example: "3C" parses to 60, which shows as 01:00 and sets the progress bar to 960 - 60 =
        // 900.
        if ("01".equals(deviceInformationDetailsBean.getIncubationStatus())) {
            pbUploading.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            // 十六进制字符串转为10进制
            Integer num;
            // A null or non-hex string throws NumberFormatException out of this handler.
            num = Integer.parseInt(deviceInformationDetailsBean.getIncubatingTimeRemaining(), 16);
            int second = num / 60;
            int third = num % 60;
            DecimalFormat df = new DecimalFormat("00");
            String minuteStr = df.format(second);
            String secondStr = df.format(third);
            tvHint.setText(getReString(R.string.remaining_time) + minuteStr + ":" + secondStr);
            pbUploading.setProgress(960 - num);
            // At six seconds or less the success popup opens, and the pending upp reference keeps
            // later events from opening another.
            if (num <= 6 && upp == null) {
                upp = DialogUtils.UploadedSuccessfullyPop(getActivity());
                ImageView im_right = upp.getContentView().findViewById(R.id.im_right);
                mAnimationDrawable = (AnimationDrawable) im_right.getDrawable();
                if (!mAnimationDrawable.isRunning()) {
                    mAnimationDrawable.start();
                }
            }

        } else {
            // Any status other than 01 hides the countdown views and dismisses the popup if it is
            // still showing.
            pbUploading.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            if (upp != null && !getActivity().isFinishing()) {
                if (upp.isShowing()) {
                    upp.dismiss();
                    upp = null;
                }
            }
        }
    }

    @JavascriptInterface
    public void showInfoModal(String data) {
        DialogUtils.fertilityScoreDialog(getContext());

    }

    /**
     * This runs on a WebView thread, so the view changes are posted to the UI thread. true makes
     * the WebView screen-sized and locks the outer scroll; false restores the size captured at
     * full load and unlocks the scroll. Either way, a MessageEvent6 with flag 0 or 1 tells other
     * subscribers about the modal state.
     */
    @JavascriptInterface
    public void isShowModal(boolean data) {
        if (getActivity() == null) {
            return;
        }
        if (data) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = wbContent.getLayoutParams();
                    layoutParams.height = mHeight;
                    layoutParams.width = mWidth;
                    wbContent.setLayoutParams(layoutParams);
                    lnScroll.setScrollingEnabled(false);
                    MessageEvent6 messageEvent6 = new MessageEvent6("flag", 0);
                    EventBus.getDefault().post(messageEvent6);
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fresh params are built here; their WRAP_CONTENT values are overwritten at
                    // once by the saved size.
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = mWbWidth;
                    layoutParams.height = mWbHeight;
                    wbContent.setLayoutParams(layoutParams);
                    lnScroll.setScrollingEnabled(true);
                    MessageEvent6 messageEvent6 = new MessageEvent6("flag", 1);
                    EventBus.getDefault().post(messageEvent6);
                }
            });
        }
    }


    /**
     * Lets the page hide the native loading cover itself, before progress reaches 100.
     */
    @JavascriptInterface
    public void removeActivityIndicator(String data) {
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

    // 转到商铺
    @JavascriptInterface
    public void purchasing(String data) {
        // Opens the shop page in MiraActivity through the noBaseUrl extra, under the Buy title.
        Intent intent = new Intent(getActivity(), MiraActivity.class);
        intent.putExtra("noBaseUrl", getLocalUrl());
        intent.putExtra("title", getReString(R.string.Buy));
        startActivity(intent);
    }


    /**
     * Reports whether the WebView has history to step back to.
     */
    public boolean getCanGoBack() {
        return wbContent.canGoBack();
    }

    /**
     * Fills the tip card, and a null bean or a detached fragment leaves it unchanged. The icon is
     * loaded only when present, so a tip without one keeps the earlier image.
     */
    public void userTip(UserTipBean userTipBean) {
        if (getActivity() == null) {
            return;
        }

        if(userTipBean == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTime.setText(userTipBean.getCreateTimeStr());
                if (userTipBean.getIcon() != null) {
                    Glide.with(getActivity()).load(userTipBean.getIcon()).into(imTheme);
                }
                tvContent.setText(userTipBean.getContent());
                tvTitle.setText(userTipBean.getTitle());
            }
        });

    }

    /**
     * Confirm opens the period editor for today; cancel shows a full-screen loading cover and asks
     * the model to extend the period. Both buttons dismiss first, so mPeriodDialog is cleared
     * before the next step.
     */
    private void showPeriodPreparedDialog() {
        mPeriodDialog = DialogUtils.promptChooseDialog(getActivity(), getReString(R.string.periodstarttips),
                getReString(R.string.periodstartcontent),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                disMissDialog();
                                // 转到月经抽屉日历哦
                                editPeriod(TimeUtil.StampToTimeYMD(System.currentTimeMillis()));
                                break;
                            case R.id.tv_cancel:
                                disMissDialog();
                                // 全屏进度条
                                showLoading("");
                                // 请求接口 耗时操作
                                mIndexFragmentModel.extendPeriod();
                                break;
                        }
                    }
                }, true);
    }

    /**
     * Same buttons and actions as the period-prepared dialog; only the title and body strings
     * differ.
     */
    private void showExtendPeriodDialog() {
        mPeriodDialog = DialogUtils.promptChooseDialog(getActivity(), getReString(R.string.welcomebacktips),
                getReString(R.string.welcomebackcontent),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                disMissDialog();
                                // 转到月经抽屉日历哦
                                editPeriod(TimeUtil.StampToTimeYMD(System.currentTimeMillis()));
                                break;
                            case R.id.tv_cancel:
                                disMissDialog();
                                // 全屏进度条
                                showLoading("");
                                // 请求接口 耗时操作
                                mIndexFragmentModel.extendPeriod();
                                break;
                        }
                    }
                }, true);
    }

    // "0" 不弹窗，"1" 经期准备弹窗，"2" 经期延长弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeriodPopupEvent(MessageEvent messageEvent) {
        // Message 0 shows nothing, 1 opens the period-prepared dialog, 2 opens the extend dialog,
        // and any other value is ignored.
        String message = messageEvent.getMessage();
        if ("0".equals(message)) {

        } else if ("1".equals(message)) {
            showPeriodPreparedDialog();
        } else if ("2".equals(message)) {
            showExtendPeriodDialog();
        }
    }

    /**
     * Clearing the reference lets the next dialog be stored without holding the old one.
     */
    private void disMissDialog() {
        if (mPeriodDialog != null) {
            mPeriodDialog.dismiss();
            mPeriodDialog = null;
        }
    }

    /**
     * A null or empty list leaves isUpdate as it was. Otherwise isUpdate is true only when
     * getLatestVersionInfo finds a match whose dotless version compares greater, as a string, than
     * the current one. Example: the current version 12340005 and a listed 1234.0006 give 12340006,
     * which is greater, so the flag is true.
     */
    public void setFirmwareCheckBean(List<FirmwareCheckBean> firmwareVersion) {
        if (getActivity() == null) {
            return;
        }
        // 如果存在比当前设备固件版本号大的固件，标记需要升级

        if (firmwareVersion != null && firmwareVersion.size() != 0) {
            FirmwareCheckBean firmwareCheckBean = getLatestVersionInfo(firmwareVersion);
            if (firmwareCheckBean == null) {
                isUpdate = false;
                return;
            }
            String latestVersion = firmwareCheckBean.getVersion();
            latestVersion = latestVersion.replaceAll("\\.", "");
            String currentVersion = Utils.getPureFirmwareVersion();
            if (latestVersion.compareTo(currentVersion) > 0) {
                isUpdate = true;
            } else {
                isUpdate = false;
            }

        }

    }


    //获取高四位相同、低四位更新的固件版本信息
    private FirmwareCheckBean getLatestVersionInfo(List<FirmwareCheckBean> versionBeans) {
        // Compares the first four characters for equality, ignoring case, and the next four as
        // strings, then returns the first listed version that matches and is higher. Example: the
        // current version 12340005 with a list of 12350009 and then 12340006 returns the second.
        // An empty current version or no match returns null. Each version needs at least eight
        // characters, or substring throws.
        String currentVersion = Utils.getPureFirmwareVersion();
        String ledVersion = "";
        String hardWareVersion = "";
        if (!Utils.isEmpty(currentVersion)) {
            ledVersion = currentVersion.substring(0, 4);
            hardWareVersion = currentVersion.substring(4, 8);
            for (int i = 0; i < versionBeans.size(); i++) {
                String version = versionBeans.get(i).getVersion().replaceAll("\\.", "");
                if (ledVersion.equalsIgnoreCase(version.substring(0, 4)) && hardWareVersion.compareTo(version.substring(4, 8)) < 0) {
                    return versionBeans.get(i);
                }
            }

        }
        return null;
    }

}

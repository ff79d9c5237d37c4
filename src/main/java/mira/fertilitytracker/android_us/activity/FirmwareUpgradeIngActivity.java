/*
 * Downloads a firmware zip from the intent's URL and flashes it to the currently connected
 * Bluetooth device through the Nordic DFU service, reporting progress and outcome with dialogs.
 * initData starts the download, and downloadFirmwareFinished stores the file path and calls
 * startUpload. startUpload builds a DfuServiceInitiator for the current GATT device, registers
 * dfuProgressListener and starts DfuService. The listener drives the progress bar and restarts the
 * upload after errors, up to a limit. On completion it posts an auto-connect event and shows a
 * dialog that saves the new version and restarts MainActivity. While this screen is open, the back
 * key and the back icon only show a prompt.
 */
package mira.fertilitytracker.android_us.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.util.LogUtils;

import java.util.HashMap;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.AutoConnectBean;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.dialog.DialogUtils;
import mira.fertilitytracker.android_us.model.FirmwareUpgradelngActivityModel;
import mira.fertilitytracker.android_us.service.DfuService;
import mira.fertilitytracker.android_us.utils.BluetoothUtil;
import mira.fertilitytracker.android_us.utils.DownLoadUtils;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 固件升级
 */
public class FirmwareUpgradeIngActivity extends BaseActivity implements View.OnClickListener {

    private String tag = "FirmwareUpgradeIngActivity";

    @BindView(R.id.tv_updating)
    TextView tvUpdating;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_up_ts)
    TextView tvUpTs;
    @BindView(R.id.pb_up)
    ProgressBar pbUp;

    /**
     * The URL and version come from the "firmwareUrl" and "firmwareVersion" extras; the version is
     * what gets saved as bindVersion after a successful update.
     */
    private String mFirmwareUrl;
    private String mFirmwareVersion;
    /**
     * Path of the downloaded zip, kept so the failure dialog's retry button can upload the same
     * file again without downloading it.
     */
    private String filePath;
    private Dialog mPromptDialog;
    private FirmwareUpgradelngActivityModel firmwareUpgradelngActivityModel;

    /**
     * Start timestamp, set in startUpload and reset in onDfuProcessStarting, so the duration
     * logged in onDfuCompleted counts from the most recent process start.
     */
    private long time1;

    @Override
    protected void initData() {
        mFirmwareUrl = getIntent().getStringExtra("firmwareUrl");
        mFirmwareVersion = getIntent().getStringExtra("firmwareVersion");
        Log.i("devlog", "onClick: mFirmwareUrl = " + mFirmwareUrl + "mFirmwareVersion = " + mFirmwareVersion);
        DownLoadUtils downLoadManeger = new DownLoadUtils(FirmwareUpgradeIngActivity.this, "firmware.zip", null, 0L);
        // Without a URL nothing is downloaded, so no upload can start and the screen only shows a
        // toast.
        if (mFirmwareUrl != null) {
            downLoadManeger.execute(mFirmwareUrl);
        } else {
            showToast("download url error");
        }

    }

    @Override
    protected void initView() {
        findViewById(R.id.im_back).setOnClickListener(this);
        setTitle(getReString(R.string.UpdateSoftware));
        //状态栏处理
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    @Override
    protected void initModel() {
        firmwareUpgradelngActivityModel = new FirmwareUpgradelngActivityModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through FirmwareUpgradeIngActivity_ViewBinding; tvHint and
        // pbUp must be bound before any progress callback arrives.
        ButterKnife.bind(this);

    }

    /**
     * The controller returned by the last start, kept so onError can abort it. The starter is kept
     * so onError can restart the same upload and onResume can tell that an upload was set up.
     */
    DfuServiceController controller;
    DfuServiceInitiator starter;

    /**
     * Counts automatic restarts for the whole life of the activity and is never reset, not even by
     * a manual retry from the failure dialog.
     */
    private int retryCount = 0;
    /**
     * The first call only builds the dialog through DialogUtils, and later calls re-show that same
     * instance if it is hidden. Retry re-runs startUpload with the saved file, and does nothing if
     * no download has finished.
     */
    private void setUpdateFailure() {
        if (mUpdateFailureDialog == null) {
            mUpdateFailureDialog = DialogUtils.updateFailureDialog(this, view -> {
                switch (view.getId()) {
                    case R.id.tv_cancel:        //取消
                        mUpdateFailureDialog.dismiss();
                        break;
                    case R.id.tv_up:            //重试
                        mUpdateFailureDialog.dismiss();
                        if (filePath != null) {
                            startUpload(filePath);
                        }
                        break;
                }
            });
        } else if (!mUpdateFailureDialog.isShowing()) {
            mUpdateFailureDialog.show();
        }
    }

    private void sleepForAWhile() {
        try {
            Thread.sleep(5000);
        } catch (Exception exception) {
        }
    }

    /**
     * Receives DFU state callbacks. It is registered in startUpload and in onResume, and
     * unregistered in onPause, so events arriving while the activity is paused are not seen.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Log.e(tag, "onDeviceConnecting");
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            Log.e(tag, "DeviceConnected");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Log.e(tag, "onDfuProcessStarting");
            // Resetting here means restarts after an error also restart the timing.
            time1 = System.currentTimeMillis();
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Log.e(tag, "onDfuProcessStarted");
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Log.e(tag, "onEnablingDfuMode");
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            // While updating, the back button only shows a prompt
            ((ImageView) findViewById(R.id.im_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new prompt, unlike onClick, which dismisses any open
                    // prompt first and applies the fast-click filter; the listener is reassigned
                    // on every progress event.
                    mPromptDialog = DialogUtils.promptDialog(FirmwareUpgradeIngActivity.this,
                            getReString(R.string.Mira), getReString(R.string.PleaseBluetooth),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mPromptDialog != null) {
                                        mPromptDialog.dismiss();
                                        mPromptDialog = null;
                                    }
                                }
                            });
                }
            });
            LogUtils.d("onProgressChanged: " + deviceAddress + "百分比" + percent + ",speed " + speed + ",avgSpeed " + avgSpeed + ",currentPart " + currentPart + ",partTotal " + partsTotal);
            // Label and bar get the same percent value, e.g. 42 shows "42%" and sets progress to
            // 42.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvHint.setText(percent + "%");
                    pbUp.setProgress(percent);
                }
            });
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Log.e(tag, "onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Log.e(tag, "onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            Log.e(tag, "onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            long time2 = System.currentTimeMillis();
            // Integer division truncates to whole seconds, e.g. a 95,400 ms update logs 95.
            long ts = (time2 - time1) / 1000;
            Log.i("devlog", "onDfuCompleted: 固件升级用时 = " + ts + "秒");
            LogUtils.d("onDfuCompleted: " + deviceAddress);
            // Tells the calling activity the update succeeded; a failure never sets a result here.
            setResult(RESULT_OK, new Intent());

            AutoConnectBean autoConnectBean = new AutoConnectBean();
            // Success posts 2000 ms on the default EventBus, while onDfuAborted posts 5000 ms.
            autoConnectBean.setMilliseconds(2000);
            EventBus.getDefault().post(autoConnectBean);

            // The dialog is built only once. Its button reports bindVersion through the model,
            // stores the same version in the locally saved account, and then opens MainActivity.
            if (mUpdateCompleteDialog == null) {
                mUpdateCompleteDialog = DialogUtils.updateCompleteDialog(FirmwareUpgradeIngActivity.this, view -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("bindVersion", mFirmwareVersion);//设备版本号
                    firmwareUpgradelngActivityModel.userUpdate(map);
                    //将登录信息保存到本地
                    final LoginInfoBean loginInfoBean = getAccount();
                    loginInfoBean.setBindVersion(mFirmwareVersion);//设备版本号
                    setAccount(loginInfoBean);
                    mUpdateCompleteDialog.dismiss();
                    mUpdateCompleteDialog = null;
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, this
                    // one included, so MainActivity becomes the only root; the "jumpFlag" extra is
                    // read there.
                    Intent intent = new Intent(FirmwareUpgradeIngActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("jumpFlag", "Frimware");
                    startActivity(intent);
                },mFirmwareVersion);
            }
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            AutoConnectBean autoConnectBean = new AutoConnectBean();
            autoConnectBean.setMilliseconds(5000);
            EventBus.getDefault().post(autoConnectBean);
            setUpdateFailure();
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            // Retry the upload a limited number of times before reporting failure
            if (retryCount < 30) {
                retryCount++;
                if (controller != null) {
                    controller.abort();
                }

                // The restart runs on the progress bar's handler 5 seconds after the abort, and
                // uses the application context so it does not hold this activity.
                pbUp.postDelayed(() -> {
                    if (starter != null) {
                        controller = starter.start(getApplicationContext(), DfuService.class);
                    } else {
                        setUpdateFailure();
                    }
                }, 5000);
            } else {
                setUpdateFailure();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_upgradeing;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers only once startUpload has created a starter; before that there is no DFU run
        // to listen to.
        if (starter != null) {
            DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
    }

    public void downloadFirmwareFinished(String file) {
        filePath = file;
        startUpload(file);
    }

    protected void startUpload(String file) {
        // With no current GATT connection or device the upload silently does not start: the
        // progress stays at zero and no dialog appears.
        if (BluetoothUtil.getCurrentGatt() == null || BluetoothUtil.getCurrentGatt().getDevice() == null) return;

        time1 = System.currentTimeMillis();
        BluetoothUtil.getCurrentGatt().getDevice().getBondState();
        String mAddress = BluetoothUtil.getCurrentGatt().getDevice().getAddress();
        String mName = BluetoothUtil.getCurrentGatt().getDevice().getName();
        // setKeepBond(true) asks the DFU library to keep the existing bond with the device across
        // the update.
        starter = new DfuServiceInitiator(mAddress).setDeviceName(mName).setKeepBond(true);

        starter.setZip(file);

        // Android 8.0 and later need a notification channel before the DFU service can post its
        // notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this);
        }
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
        controller = starter.start(this, DfuService.class);
    }

    private Dialog mUpdateFailureDialog;
    private Dialog mUpdateCompleteDialog;

    //连接退出监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key is consumed and replaces any open prompt with a new one,
        // so the key never closes this screen; repeated key events from a held key fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mPromptDialog != null) {
                mPromptDialog.dismiss();
                mPromptDialog = null;
            }
            mPromptDialog = DialogUtils.promptDialog(this,
                    getReString(R.string.Mira), getReString(R.string.PleaseBluetooth),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPromptDialog.dismiss();
                            mPromptDialog = null;
                        }
                    });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        //返回
        if (v.getId() == R.id.im_back) {
            // Taps that FastClickUtils filters out return before the old prompt is dismissed, so
            // the current dialog stays open.
            if (!FastClickUtils.isClickFilter()) return;
            if (mPromptDialog != null) {
                mPromptDialog.dismiss();
                mPromptDialog = null;
            }
            mPromptDialog = DialogUtils.promptDialog(this,
                    getReString(R.string.Mira), getReString(R.string.PleaseBluetooth),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPromptDialog.dismiss();
                            mPromptDialog = null;
                        }
                    });
        }
    }
}

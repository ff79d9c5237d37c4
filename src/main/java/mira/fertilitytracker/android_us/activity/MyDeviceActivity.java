/*
 * Shows the bound analyzer's battery, serial number, firmware version and update status, and sends
 * taps on its rows to pairing, unbinding or the firmware upgrade screen. Each onResume reloads the
 * account into mLoginInfoBean, repaints every row with setView according to whether a device is
 * bound, asks a connected device for details with send91Cmd and starts a firmware check through
 * MyDeviceModel. Battery values arrive as DeviceInformationDetailsBean events on the main thread,
 * and firmware lists arrive through setFirmwareCheckBean. MiraCache.miraConnectState decides
 * between connected and disconnected texts, and isUpdate, set only by setUpdate, decides whether
 * the update row's click does anything.
 */
package mira.fertilitytracker.android_us.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.DeviceInformationDetailsBean;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.LoginInfoBean;
import mira.fertilitytracker.android_us.model.MyDeviceModel;
import mira.fertilitytracker.android_us.utils.BluetoothCommandUtil;
import mira.fertilitytracker.android_us.utils.BluetoothUtil;
import com.syteto.commonlib.util.FastClickUtils;
import mira.fertilitytracker.android_us.utils.StatusBarUtil;
import mira.fertilitytracker.android_us.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDeviceActivity extends BaseActivity {


    @BindView(R.id.tv_Battery)
    TextView tvBattery;
    @BindView(R.id.tv_battery_num)
    TextView tvBatteryNum;
    @BindView(R.id.tv_Number)
    TextView tvNumber;
    @BindView(R.id.tv_number_sn)
    TextView tvNumberSn;
    @BindView(R.id.tv_SoftwareVersion)
    TextView tvSoftwareVersion;
    @BindView(R.id.tv_Version)
    TextView tvVersion;
    @BindView(R.id.tv_UpdateSoftware)
    TextView tvUpdateSoftware;
    @BindView(R.id.tv_Update_state)
    TextView tvUpdateState;
    @BindView(R.id.im_no_read)
    ImageView imNoRead;
    @BindView(R.id.tv_Pintrest)
    TextView tvPintrest;

    @BindView(R.id.im_back_end)
    ImageView imBackEnd;
    @BindView(R.id.im_no_binding)
    ImageView imNoBinding;
    @BindView(R.id.li_sn)
    LinearLayout liSN;

    /**
     * Account snapshot taken in onResume; setView, setNumberText, setVersion and
     * setFirmwareCheckBean all read it, so it is null until the first onResume has run.
     */
    private LoginInfoBean mLoginInfoBean;
    /**
     * Set only when the server offers newer firmware, just before setUpdate(3), and passed to
     * FirmwareUpgradeActivity as intent extras.
     */
    private String mFirmwareLink;
    private String mFirmwareVersion;
    /**
     * Set whenever getLatestVersionInfo finds a candidate, even when the later comparison decides
     * that no update is shown.
     */
    private String mFirmwareContent;

    /**
     * True only after setUpdate(3); every other setUpdate type clears it, and the update row
     * ignores clicks while it is false.
     */
    private boolean isUpdate = false;

    @Override
    protected void initData() {

    }


    /**
     * Parses the hex battery string into an int and maps it to 0..1 with convert. For example
     * "0E10" is 3600, which convert maps to about 0.304; this is shown as 30 when connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvenft(DeviceInformationDetailsBean alarmList) {
        Log.i("hemin", "onMessageEvenft: 获取电量值");
        double percent = convert(Integer.valueOf(Integer.parseInt(alarmList.getBatteryVoltage(), 16)));

        // When the device is not connected the reading is discarded and the row shows Disconnected
        // instead.
        if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
            setBatteryText(3, (int) (percent * 100));
        } else {
            setBatteryText(2, 0);
        }

    }


    /**
     * 初始化标题栏
     */
    @Override
    protected void initView() {
        setTitle(getReString(R.string.MyAnalyzer));
        StatusBarUtil.fitTitleBar(this, getrlTitle());
    }

    /**
     * 根据有无绑定数据，设置界面
     */
    private void setView() {
        // With no bound device every row shows Unpaired; with a bound device, battery and update
        // start as Disconnected until an event or setFirmwareCheckBean repaints them.
        if (Utils.isEmpty(mLoginInfoBean.getBindDevice())) {
            //没有绑定数据
            setBatteryText(1, 0);
            setNumberText(1);
            setVersion(1);
            setUpdate(1);
            tvPintrest.setText(getReString(R.string.ConnectMiraAnalyzer));
        } else {
            //有绑定数据
            setBatteryText(2, 0);
            setNumberText(3);
            setVersion(3);
            setUpdate(0);
            tvPintrest.setText(getReString(R.string.Disconnect));
        }
        if (Utils.isEmpty(mLoginInfoBean.getBindDevice())) {
            imNoBinding.setVisibility(View.VISIBLE);
        } else {
            imNoBinding.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initModel() {
        myDeviceModel = new MyDeviceModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_device;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The command is sent only while the device is connected, so battery events are expected
        // only in that state.
        if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
            Log.i("hemin", "onResume: MyDeviceActivity send91Cmd()");
            BluetoothCommandUtil.send91Cmd();
        }

        // The account must be loaded before setView, because setView and its helpers read the
        // bound device and version from it.
        mLoginInfoBean = getAccount();
        setView();

        // Until the check result reaches setFirmwareCheckBean, the update row keeps the Unpaired
        // or Disconnected state that setView just set.
        myDeviceModel.firmwareCheck();

    }

    /**
     * @param type 1、无绑定设备，2、设备未连接,有绑定设备
     *             3.:设备已连接,有绑定设备
     */
    private void setBatteryText(int type, double percent) {
        // Type 1 means no bound device, 2 means bound but disconnected, and any other value means
        // connected, with percent used to pick the icon.
        if (type == 1) {
            tvBatteryNum.setText(getReString(R.string.Unpaired));
            tvBatteryNum.setTextAppearance(this, R.style.text_14_gray4);
            tvBatteryNum.setCompoundDrawables(null, null, null, null);
        } else if (type == 2) {
            tvBatteryNum.setText(getReString(R.string.Disconnected));
            tvBatteryNum.setTextAppearance(this, R.style.text_14_gray4);
            tvBatteryNum.setCompoundDrawables(null, null, null, null);
        } else {
            // Picks the icon by 20-point bands with the upper bound included: 30 gets dl40, 20
            // gets dl20, and 0 gets dl0. A value outside 0..100 keeps the previous icon.
            if (0.0 == percent) {
                tvBatteryNum.setCompoundDrawables(null, null, Utils.totextDrawable(R.mipmap.dl0, this), null);
            } else if (0 < percent && percent <= 20) {
                tvBatteryNum.setCompoundDrawables(null, null, Utils.totextDrawable(R.mipmap.dl20, this), null);
            } else if (20 < percent && percent <= 40) {
                tvBatteryNum.setCompoundDrawables(null, null, Utils.totextDrawable(R.mipmap.dl40, this), null);
            } else if (40 < percent && percent <= 60) {
                tvBatteryNum.setCompoundDrawables(null, null, Utils.totextDrawable(R.mipmap.dl60, this), null);
            } else if (60 < percent && percent <= 80) {
                tvBatteryNum.setCompoundDrawables(null, null, Utils.totextDrawable(R.mipmap.dl80, this), null);
            } else if (80 < percent && percent <= 100) {
                tvBatteryNum.setCompoundDrawables(null, null, Utils.totextDrawable(R.mipmap.dl100, this), null);
            }

            tvBatteryNum.setTextAppearance(this, R.style.text_14_black);
            // The value is a double, so an int 30 passed in is shown as "30.0".
            tvBatteryNum.setText(percent + "");
        }
    }

    private void setNumberText(int type) {
        if (type == 1) {
            tvNumberSn.setText(getReString(R.string.Unpaired));
            tvNumberSn.setTextAppearance(this, R.style.text_14_gray4);
        } else {
            tvNumberSn.setTextAppearance(this, R.style.text_14_black);
            if (!Utils.isEmpty(mLoginInfoBean.getBindDevice())) {
                // The serial number is "E3" followed by the bound device string from index 8 on,
                // so "ABCDEFGH1234" shows "E31234". A string shorter than 8 characters makes
                // substring throw.
                tvNumberSn.setText("E3" + mLoginInfoBean.getBindDevice().substring(8));
            }
        }
    }

    private void setVersion(int type) {
        if (type == 1) {
            tvVersion.setText(getReString(R.string.Unpaired));
            tvVersion.setTextAppearance(this, R.style.text_14_gray4);
        } else {
            tvVersion.setTextAppearance(this, R.style.text_14_black);
            String newVersion = mLoginInfoBean.getBindVersion();
            if (!TextUtils.isEmpty(newVersion)) {
                // A version without dots is split into two-character groups: "0102" becomes
                // "01.02." and then "v01.02" after the trailing dot is cut, while "01023" becomes
                // "v01.02.3". A version that already contains dots is shown unchanged.
                if (!newVersion.contains(".")) {
                    String version = "v" + setVersion(mLoginInfoBean.getBindVersion());
                    if (version.endsWith(".")) {
                        int lastPoint = version.lastIndexOf(".");
                        String Nversion = version.substring(0, lastPoint);
                        tvVersion.setText(Nversion);
                    } else {
                        tvVersion.setText(version);
                    }
                } else {
                    tvVersion.setText(newVersion);
                }
            } else {
                tvVersion.setText("");
            }

        }
    }

    /**
     * Appends a dot after every full pair of characters; a leftover single character gets none.
     */
    public String setVersion(String code) {
        return code.replaceAll("(.{2})", "$1.");
    }

    /**
     * Type 1 shows Unpaired, 2 shows the analyzer text, 0 shows Disconnected, and any other value
     * (3 from setFirmwareCheckBean) hides the text, shows the unread dot and arrow, and enables
     * the update click.
     */
    private void setUpdate(int type) {
        if (type == 1) {
            tvUpdateState.setText(getReString(R.string.Unpaired));
            tvUpdateState.setTextAppearance(this, R.style.text_14_gray4);
            imNoRead.setVisibility(View.GONE);
            tvUpdateState.setVisibility(View.VISIBLE);
            imBackEnd.setVisibility(View.GONE);
            isUpdate = false;
        } else if (type == 2) {
            tvUpdateState.setText(getReString(R.string.analyzer));
            tvUpdateState.setTextAppearance(this, R.style.text_14_gray4);
            imNoRead.setVisibility(View.GONE);
            tvUpdateState.setVisibility(View.VISIBLE);
            imBackEnd.setVisibility(View.GONE);
            isUpdate = false;
        } else if (type == 0) {
            tvUpdateState.setText(getReString(R.string.Disconnected));
            tvUpdateState.setTextAppearance(this, R.style.text_14_gray4);
            imNoRead.setVisibility(View.GONE);
            tvUpdateState.setVisibility(View.VISIBLE);
            imBackEnd.setVisibility(View.GONE);
            isUpdate = false;
        } else {
            tvUpdateState.setVisibility(View.GONE);
            imNoRead.setVisibility(View.VISIBLE);
            imBackEnd.setVisibility(View.VISIBLE);
            isUpdate = true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        registEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistEventBus();
    }

    @OnClick({R.id.li_UpdateSoftware, R.id.li_Pintrest, R.id.li_sn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_UpdateSoftware:
                // When FastClickUtils.isClickFilter returns false, the click is dropped.
                if (!FastClickUtils.isClickFilter())
                    return;
                if (isUpdate) {
                    // Opens the upgrade flow only when an update is shown and the device is still
                    // connected at the moment of the tap.
                    if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                        checkPermissionsAndOpenUpdateActivity();
                    }
                }
                break;
            case R.id.li_Pintrest:
                //已绑定则解绑，未绑定则去连接设备
                if (!FastClickUtils.isClickFilter())
                    return;
                // Reads a fresh account instead of mLoginInfoBean, so a binding changed since
                // onResume is taken into account.
                if (!TextUtils.isEmpty(getAccount().getBindDevice())) {
                    startActivity(UnBindActivity.class);
                } else {
                    Intent intent = new Intent(this, WelcomeMiraActivity.class);
                    intent.putExtra("MyDevice", "1");
                    startActivity(intent);

                }
                break;

            case R.id.li_sn:
                long secondTime = System.currentTimeMillis();
                // Counts taps that each come within 500 ms of the previous one. Taps at 0, 300,
                // 700 and 1100 ms give counts 1 to 4, and a 600 ms gap resets the count to 1. The
                // first tap always starts at 1 because firstTime begins at 0.
                if (secondTime - firstTime <= interval) { //判断两次点击时间间隔（默认0.5秒）
                    count++;
                } else {
                    count = 1;
                }
                firstTime = secondTime;//更新firstTime
                Log.i("hemin", "onViewClicked: count = " + count);
                // The count is updated before this check, so taps made without a GATT connection
                // still count toward the sequence.
                if (BluetoothUtil.getCurrentGatt() == null) return;
                // Fires only when the count equals 4, so a fifth quick tap does not send the
                // command again. The A8 command goes to the device and updateUser clears the
                // binding on the account.
                if (count == 4) {//连续点击四次时清除绑定
                    BluetoothCommandUtil.sendA8Cmd();
                    updateUser();
                }
                break;
        }
    }

    private long interval = 500; //时间间隔(单位：ms)
    private long firstTime = 0; //上一次点击的时间
    private int count = 0; //点击次数

    private MyDeviceModel myDeviceModel;
    //延时任务
    private Timer delayTimer;
    private TimerTask timerTask;

    public void setFirmwareCheckBean(List<FirmwareCheckBean> data) {
        // A null or empty list leaves the update row as setView left it.
        if (data != null && data.size() > 0) {
            FirmwareCheckBean bean = getLatestVersionInfo(data);
            // With no newer firmware of the same type, the row shows Unpaired, Disconnected or the
            // analyzer text, depending on binding and connection.
            if (bean == null) {
                if (Utils.isEmpty(mLoginInfoBean.getBindDevice())) {
                    //没有绑定数据
                    setUpdate(1);
                } else {
                    if (MiraCache.miraConnectState != BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                        setUpdate(0);
                    } else {
                        if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                            setUpdate(2);
                        }
                    }
                }
                return;
            }

            mFirmwareContent = bean.getFirmwareContent();

            //比较服务器固件版本与当前固件版本
            int result = bean.getVersion().replaceAll("\\.", "")
                    .compareTo(Utils.getPureFirmwareVersion());
            // Compares the candidate version with its dots removed to the current version string
            // using String.compareTo, character by character, so "AB120005" is greater than
            // "AB120003".
            if (result > 0) {//服务器固件版本比当前版本大，需要升级
                mFirmwareLink = bean.getLink();
                mFirmwareVersion = "v" + bean.getVersion();


                if (Utils.isEmpty(mLoginInfoBean.getBindDevice())) {
                    //没有绑定数据
                    setUpdate(1);
                } else {
                    if (MiraCache.miraConnectState != BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                        setUpdate(0);
                    } else {
                        if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                            // Only here, with a newer version, a bound device and a live
                            // connection, is the update marker shown and isUpdate set.
                            setUpdate(3);
                        }
                    }
                }
            } else {//服务器固件版本不大于当前版本，不需更新
                if (Utils.isEmpty(mLoginInfoBean.getBindDevice())) {
                    //没有绑定数据
                    setUpdate(1);
                } else {
                    if (MiraCache.miraConnectState != BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                        setUpdate(0);
                    } else {
                        if (MiraCache.miraConnectState == BluetoothUtil.MIRA_CONNECT_STATE_CONNECTED) {
                            setUpdate(2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the current version into a 4-character type and the next 4 characters, then returns
     * the first entry in list order with the same type (case ignored) and a greater code. With
     * current "AB120003" and entries "AB12.0002" and "AB12.0005", the second is returned. Both the
     * current version and each dot-stripped entry need at least 8 characters.
     */
    private FirmwareCheckBean getLatestVersionInfo(List<FirmwareCheckBean> data) {
        int newIndex = -1;
        String currVersion = Utils.getPureFirmwareVersion();
        if (!Utils.isEmpty(currVersion)) {
            String currType = currVersion.substring(0, 4);
            String currVer = currVersion.substring(4, 8);
            for (int i = 0; i < data.size(); i++) {
                String version = data.get(i).getVersion().replaceAll("\\.", "");
                if (currType.equalsIgnoreCase(version.substring(0, 4))) {
                    //固件类型相同
                    if (currVer.compareTo(version.substring(4, 8)) < 0) {
                        //内部代码版本更大
                        newIndex = i;
                        // Stops at the first match, so a later entry with an even higher code is
                        // never picked.
                        break;
                    }
                }
            }
        }
        if (newIndex < 0) {
            return null;
        } else {
            return data.get(newIndex);
        }
    }

    /**
     * 检测并申请定位和存储权限，已授权则打开固件升级界面
     */
    private void checkPermissionsAndOpenUpdateActivity() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> unauthorizedPermissions = new ArrayList<>();
        for (String one : permissions) {
            // Collects only the permissions that are not yet granted, so the request asks just for
            // those.
            if (ContextCompat.checkSelfPermission(this, one)
                    != PackageManager.PERMISSION_GRANTED) {
                unauthorizedPermissions.add(one);
            }
        }
        if (!unauthorizedPermissions.isEmpty()) {
            // When any permission is missing, this call only requests it with request code 12 and
            // does not open the upgrade screen.
            ActivityCompat.requestPermissions(this,
                    unauthorizedPermissions.toArray(new String[unauthorizedPermissions.size()]),
                    12);
        } else {
            // Reached only when isUpdate is true, which means setFirmwareCheckBean has already set
            // the link, version and content extras.
            Intent intent = new Intent(this, FirmwareUpgradeActivity.class);
            intent.putExtra("firmwareUrl", mFirmwareLink);
            intent.putExtra("firmwareVersion", mFirmwareVersion);
            intent.putExtra("firmwareContent", mFirmwareContent);
            startActivity(intent);
        }
    }

    /**
     * Sends empty strings for the bound device, time and version through MyDeviceModel, which
     * clears the account's binding.
     */
    private void updateUser() {
        //清空绑定信息
        HashMap<String, String> params = new HashMap<>();
        params.put("bindDevice", "");
        params.put("bindTime", "");
        params.put("bindVersion", "");
        myDeviceModel.userUpdate(params);
    }

    /**
     * Inputs of 3412 or less give 0 and inputs above 4126 give 1. Between them a quadratic is used
     * that rises from about 0.002 at 3413 to about 0.999 at 4126; for example 3600 gives about
     * 0.304.
     */
    private static double convert(int ivalue) {
        if (ivalue <= 3412) {
            return 0.00;
        } else if (ivalue > 4126) {
            return 1.00;

        } else {
            return -0.00000041211 * ivalue * ivalue + 0.0045045 * ivalue - 10.571;
        }

    }

}

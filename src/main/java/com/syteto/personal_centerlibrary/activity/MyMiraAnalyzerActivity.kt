/*
 * Shows the bound analyzer's battery, serial number, firmware version and update status, and sends
 * taps to the connect, unbind, reset and firmware-upgrade screens through ARouter. On each
 * onResume, setView rereads the saved login info from MMKV and draws the bound or connected state.
 * The presenter is then asked for firmware data, which comes back in onUpgradeSuccess and goes
 * through setFirmwareCheckBean into setUpdate. EventBus listeners registered under the class's
 * simple name refresh the update state on connection events and the battery on device-info events,
 * and onDestroy removes them. Opening the upgrade screen first passes a permission,
 * location-service and Bluetooth chain, and its launchers call back into
 * checkPermissionsAndOpenUpdateActivity.
 */
package com.syteto.personal_centerlibrary.activity

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.ble2.bean.DeviceInformationDetailsBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.helper.MPermissionHelper
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.AppConstant
import com.syteto.personal_centerlibrary.control.BindControl
import com.syteto.personal_centerlibrary.control.MyMiraAnalyzerControl
import com.syteto.personal_centerlibrary.databinding.ActivityMymiraAnalyzerBinding
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.event.BluetoothConnectEvent
import com.syteto.personal_centerlibrary.gbean.AppUpgradeBean
import com.syteto.personal_centerlibrary.gbean.FirmwareCheckBean
import com.syteto.personal_centerlibrary.gbean.GTestHistory
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.presenter.MyMiraAnalyzerPresenterImpl
import com.syteto.personal_centerlibrary.util.ActivitySkipUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.PackageUtils
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Serves as the MVP view for MyMiraAnalyzerControl, the AgreementOKDialog callback and a
 * BindControl view; the bind callbacks below are empty.
 */
class MyMiraAnalyzerActivity : MvpActivity<ActivityMymiraAnalyzerBinding?, MyMiraAnalyzerControl.View?, MyMiraAnalyzerControl.MyMiraAnalyzerControlPresenter?>(),
    MyMiraAnalyzerControl.View, AgreementOKDialog.CallBack, BindControl.View {

    /**
     * Holds the last firmware result worth acting on: non-null only when the server sent a
     * non-empty version and an upgradeFlag other than 0.
     */
    private var dataBean: FirmwareCheckBean? = null
    private var loginInfoBean: GLoginInforBeen? = null
    /**
     * These three are filled from the firmware result and passed as extras to
     * FirmwareUpgradeActivity in startConnectBinding; they can still be null if no newer firmware
     * was seen.
     */
    private var mFirmwareLink: String? = null
    private var mFirmwareVersion: String? = null
    private var mFirmwareContent: String? = null
    /**
     * Guards the update row's click; only the type 3 branch of setUpdate can set it to true.
     */
    private var isUpdate = false
    /**
     * Cached battery percent; setBatteryText overwrites it on every call, so the unpaired and
     * disconnected paths reset it to 0.0.
     */
    private var electricQuantity = 0.0


    override fun createViewBinding(): ActivityMymiraAnalyzerBinding {
        return ActivityMymiraAnalyzerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MyMiraAnalyzerControl.MyMiraAnalyzerControlPresenter {
        return MyMiraAnalyzerPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A connection event reapplies the cached dataBean so the update row moves between
        // disconnected, latest and upgradable; with a null dataBean only states 0, 1 or 2 can
        // result.
        EventBus.register(javaClass.simpleName,UI,BluetoothConnectEvent::class.java) {
            setFirmwareCheckBean(dataBean)
        }
        viewBinding?.included?.back?.setOnClickListener { finish() }
        viewBinding?.included?.tittle?.text = getString(R.string.my_mira_ana)
        viewBinding?.liPintrest?.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Routing order: a logged-in user with no first-bind time goes to the explanation
            // screen with key_From 2; a non-null bindVersion opens connect when empty and unbind
            // otherwise; a null bindVersion or missing login info falls through to the connect
            // screen.
            if (loginInfoBean != null && loginInfoBean!!.firstBindDeviceTime.isNullOrBlank()) {
                ARouter.getInstance().build("/personal/BluetoothConnectionExplainActivity").withInt("key_From", 2).navigation()
                return@setOnClickListener
            }
            val bindVersion = loginInfoBean?.bindVersion
            if (bindVersion != null) {
                if (TextUtils.isEmpty(bindVersion)) {
                    ARouter.getInstance().build("/personal/ConnectBluetoothMainActivity").navigation()
                } else {
                    ARouter.getInstance().build("/personal/UnbindActivity").navigation()
                    LogEvent.logEvent2("Connect_Unbind disconnect_Click")
                }
                return@setOnClickListener
            }
            ARouter.getInstance().build("/personal/ConnectBluetoothMainActivity").navigation()
        }
        // Device-info pushes update the battery only while connected; the hex voltage string
        // becomes a percent through convert(String), and a disconnect shows the disconnected
        // label.
        EventBus.register(javaClass.simpleName,UI,DeviceInformationDetailsBean::class.java) {
            if (BleControlProvider.get().isBTConnected()){
                setBatteryText(3,convert(it.batteryVoltage))
            } else{
                setBatteryText(2, 0.0)
            }
        }
        viewBinding?.liUpdateSoftware?.setOnClickListener {

            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            // The click does nothing unless the last setUpdate call marked an update as available.
            if (isUpdate){
                checkPermissionsAndOpenUpdateActivity()
            }
        }

        initResetView()

    }

    /**
     * Reset is refused with a toast when there is no live Bluetooth connection.
     */
    private fun initResetView() {
        viewBinding?.liReset?.setOnClickListener(View.OnClickListener {
            if (!FastClickUtils.isClickFilter()) return@OnClickListener
            if (!BleControlProvider.get().isBTConnected()) {
                ToastUtils.show(getString(R.string.bluetoothTip))
                return@OnClickListener
            }
            ARouter.getInstance().build("/personal/RestoreAnalyzerActivity")
                    .navigation()
            LogEvent.logEvent2("Connect_ResetMyAnalyzer_Click")
        })
    }

    /**
     * Launchers are property initializers because the Activity Result API requires registration
     * before the activity is started. Both location permissions must be granted to retry the
     * chain; otherwise a dialog appears whose text agreementOKDialogCallBack maps to app settings.
     */
    private val requestLocationPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it[MPermissionHelper.getPermissionLocation()[0]] == true && it[MPermissionHelper.getPermissionLocation()[1]] == true) {
            checkPermissionsAndOpenUpdateActivity()
        } else {
            AgreementOKDialog.newInstance(getString(R.string.my_has_locationpermission))
                .show(supportFragmentManager, "my_has_location_permission")
        }
    }

    //判断 蓝牙连接与扫描权限
    private val requestBleConnectAndScanPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // With both Bluetooth permissions granted, the flow moves on to the enable-Bluetooth
        // prompt; a denial shows a dialog that agreementOKDialogCallBack maps to app settings.
        if (it[MPermissionHelper.getPermissionBluetooth()[0]] == true && it[MPermissionHelper.getPermissionBluetooth()[1]] == true) {
            openBluetooth()
        } else {
            AgreementOKDialog.newInstance(getString(R.string.my_has_buletoothpermission))
                .show(supportFragmentManager,"my_bluetooth_permission")
        }
    }

    /**
     * Checks the prerequisites for a firmware update and calls startConnectBinding once they pass;
     * the permission and enable-Bluetooth launchers call back into this method on success. On
     * Android 12 and later only the permissions and the adapter being enabled are checked, while
     * below 12 the checks run in order: location permission, location service, adapter enabled,
     * then a live connection.
     */
    private fun checkPermissionsAndOpenUpdateActivity() {
        //Android 12 及以上检查蓝牙权限，以下检查定位权限
        if (PackageUtils.isAndroid12()) {
            if (MPermissionHelper.hasPermissions(
                    context,
                    MPermissionHelper.getPermissionBluetooth()
                )
            ) {
                if (BleControlProvider.get().isBlueEnabled()) {
                    startConnectBinding()
                } else{
                    ToastUtils.show(getString(R.string.bluetoothTip))
                }
            }else {
                requestBleConnectAndScanPermissions.launch(MPermissionHelper.getPermissionBluetooth())
            }
        } else {
            if (!MPermissionHelper.hasPermissions(
                    this,
                    MPermissionHelper.getPermissionLocation()
                )
            ) {
                requestLocationPermissions.launch(MPermissionHelper.getPermissionLocation())
            } else {
                if (!ActivitySkipUtil.isLocServiceEnable(this)) {
                    AgreementOKDialog.newInstance(getString(R.string.my_has_lPositioning_button))
                        .show(this.supportFragmentManager,"my_has_location_button")
                } else {
                    if (!BleControlProvider.get().isBlueEnabled()) {
                        AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth))
                            .show(this.supportFragmentManager,"my_bluetooth")
                    } else {
                        if (BleControlProvider.get().isBTConnected()) {
                            startConnectBinding()
                        } else{
                            ToastUtils.show(getString(R.string.bluetoothTip))
                        }
                    }
                }

            }
        }
    }

    private fun startConnectBinding() {
        // The click is always logged with this flag as a property, and the update is blocked with
        // a dialog when external_Type is 6, 3 or 8.
        val isUploadTestingData =
            AppConstant.external_Type == 6 || AppConstant.external_Type == 3 || AppConstant.external_Type == 8
        LogEvent.logEvent2(
            "MyMiraAnalyzer_UpdateSoftware_Click",
            mapOf(Pair("Property", "isUploadTestingData=${isUploadTestingData}"))
        )
        if (isUploadTestingData) {
            AgreementOKDialog.newInstance(getString(R.string.after_testing))
                .show(supportFragmentManager,"after_testing")
            return
        }
        // Hands the firmware link, version and notes to the upgrade screen as string extras.
        ARouter.getInstance().build("/personal/FirmwareUpgradeActivity")
            .withString("firmwareUrl", mFirmwareLink)
            .withString("firmwareVersion", mFirmwareVersion)
            .withString("firmwareContent", mFirmwareContent)
            .navigation()
    }

    /**
     * Parses the voltage as a hexadecimal integer and scales the 0..1 fraction from convert(Int)
     * to a percent; a null or empty string, or text that does not parse as hex, gives 0.0.
     */
    private fun convert(batteryVoltage: String?): Double {
        var batteryResults = 0.0
        try {
            if (!TextUtils.isEmpty(batteryVoltage)) {

                var datas = batteryVoltage?.toInt(16) ?: 0
                batteryResults = convert(datas)*100
            }
        }catch (e:java.lang.Exception){
            // 无法解析的电压值按 0 处理
        }
        return batteryResults
    }

    /**
     * Maps the raw reading to a charge fraction: 0.0 at or below 3412, 1.0 above 4126, and a
     * quadratic curve in between. For example, 4095 gives -4.1211e-7*16769025 + 4095*0.0045045 -
     * 10.571 ≈ 0.964, shown as 96%; 3413 gives about 0.0024 and 4126 about 0.999, so the curve
     * nearly meets both clamps.
     */
    private fun convert(datas: Int): Double {
        var x = datas
        val dianliang = if (x <= 3412) {
            0.0
        } else if (x > 4126) {
            1.0
        } else {
            -4.1211e-7 * x * x + x * 0.0045045 + -10.571
        }
        return dianliang
    }



    override fun onResume() {
        super.onResume()
        // setView runs first so loginInfoBean is current before the presenter's firmware result
        // reaches setFirmwareCheckBean.
        setView()
        presenter.getUpgrade()
    }

    private fun setView() {
        // Reloaded on every resume so binding changes made on other screens show here; the !!
        // throws if no default MMKV instance is returned.
        loginInfoBean = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)

        //判断是否绑定该设备
        if (TextUtils.isEmpty(loginInfoBean?.bindVersion)) {
            //电量
            setBatteryText(1, 0.0)
            //SN号
            setNumberText(1)
            //版本号
            setVersion(1)
            //update 状态
            setUpdate(1)

            viewBinding?.imNoBinding?.visibility = View.VISIBLE
            viewBinding?.tvPintrest?.text = getString(R.string.ConnectMiraAnalyzer)
            viewBinding?.liReset?.visibility = View.GONE
        }else{
            setNumberText(3)

            setVersion(3)

            viewBinding?.tvPintrest?.text = getString(R.string.Disconnect)
            viewBinding?.imNoBinding?.visibility = View.GONE
            // The reset row shows only when a device is bound and connected.
            if (BleControlProvider.get().isBTConnected()) {
                // Recomputes from the device info only when the cached value is 0.0; the
                // disconnected and unpaired paths reset it to 0.0, so the next connected resume
                // reads a new value.
                if (electricQuantity == 0.0) {
                    electricQuantity = convert(BleControlProvider.get().getDeviceInfo()?.batteryVoltage)
                }
                setBatteryText(3,electricQuantity)

                setUpdate(2)
                viewBinding?.liReset?.visibility = View.VISIBLE
            }  else{
                //电量
                setBatteryText(2, 0.0)
                //update
                setUpdate(0)
                viewBinding?.liReset?.visibility = View.GONE
            }

        }
    }

    //设置电池电量显示的图标
    private fun setBatteryText(type:Int, electricQuantity: Double) {
        // Stored before the switch, so types 1 and 2 also overwrite the cache with the value they
        // are given.
        this.electricQuantity = electricQuantity
        when (type) {
            //设备未绑定
            1 ->{
                viewBinding?.tvBatteryNum?.text = getString(R.string.Unpaired)
                TextViewCompat.setTextAppearance(
                    viewBinding?.tvBatteryNum!!,
                    R.style.text_11_gray4
                )
                viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, null, null)
            }
            //设备断开
            2 ->{
                viewBinding?.tvBatteryNum?.text = getString(R.string.Disconnected)
                TextViewCompat.setTextAppearance(
                    viewBinding?.tvBatteryNum!!,
                    R.style.text_11_gray4
                )
                viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                // Bucket upper bounds are inclusive and exactly 0.0 gets dl0: 20.0 picks dl20 and
                // 20.4 picks dl40. A value below 0 or above 100 matches no bucket and leaves the
                // earlier drawable in place.
                when {
                    0.0 == electricQuantity -> {
                        val drawable = ContextCompat.getDrawable(this, R.mipmap.dl0)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, drawable, null)
                    }
                    0.0 < electricQuantity && electricQuantity <= 20.0 -> {
                        val drawable = ContextCompat.getDrawable(this, R.mipmap.dl20)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, drawable, null)
                    }
                    20.0 < electricQuantity && electricQuantity <= 40.0 -> {
                        val drawable = ContextCompat.getDrawable(this, R.mipmap.dl40)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, drawable, null)
                    }
                    40.0 < electricQuantity && electricQuantity <= 60.0 -> {
                        val drawable = ContextCompat.getDrawable(this, R.mipmap.dl60)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, drawable, null)
                    }
                    60.0 < electricQuantity && electricQuantity <= 80.0 -> {
                        val drawable = ContextCompat.getDrawable(this, R.mipmap.dl80)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, drawable, null)
                    }
                    80.0 < electricQuantity && electricQuantity <= 100.0 -> {
                        val drawable = ContextCompat.getDrawable(this, R.mipmap.dl100)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        viewBinding?.tvBatteryNum?.setCompoundDrawables(null, null, drawable, null)
                    }
                }
                TextViewCompat.setTextAppearance(
                    viewBinding?.tvBatteryNum!!,
                    R.style.text_11_black
                )
                // roundToInt rounds to the nearest whole number, so 96.42 shows as "96%".
                viewBinding?.tvBatteryNum?.text = "${electricQuantity.roundToInt()}%"
            }

        }
    }

    //SN号显示
    private fun setNumberText(type: Int) {
        if (type == 1) {
            viewBinding?.tvNumberSn?.text = getString(R.string.Unpaired)
            TextViewCompat.setTextAppearance(viewBinding?.tvNumberSn!!, R.style.text_11_gray4)
        } else{
            TextViewCompat.setTextAppearance(viewBinding?.tvNumberSn!!, R.style.text_11_black)
            //设备SN展示逻辑
            if (!TextUtils.isEmpty(loginInfoBean?.bindDevice)) {

                // Drops the first eight characters of bindDevice, uppercases the rest and adds the
                // "E3" prefix; for example "aabbccdd12ef" becomes "E312EF".
                viewBinding?.tvNumberSn?.text = "E3${loginInfoBean?.bindDevice?.substring(8)?.uppercase(Locale.getDefault())}"
            }
        }
    }

    //SN版本号显示
    private fun setVersion(type: Int) {
        if (type == 1) {
            viewBinding?.tvVersion?.text = getString(R.string.Unpaired)
            TextViewCompat.setTextAppearance(viewBinding?.tvVersion!!, R.style.text_11_gray4)
        } else{
            TextViewCompat.setTextAppearance(viewBinding?.tvVersion!!, R.style.text_11_black)
            if (!TextUtils.isEmpty(loginInfoBean?.bindVersion)) {
                // A version without dots is split into pairs, with a dot after every odd index:
                // "0110" builds "01.10.", becomes "v01.10." and loses its final dot to read
                // "v01.10", while an odd length such as "011" gives "v01.1" with nothing to trim.
                // A version that already has a dot is shown unchanged.
                if (loginInfoBean?.bindVersion?.contains(".") == false) {
                    val length = loginInfoBean?.bindVersion!!.length
                    val builder = StringBuilder()
                    for (i in 0 until length) {
                        builder.append(loginInfoBean?.bindVersion?.get(i))
                        if (i % 2 != 0){
                            builder.append(".")
                        }
                    }
                    val s = "v${builder}"
                    if (s.endsWith(".")){
                        val i = s.lastIndexOf(".")
                        viewBinding?.tvVersion?.text = s.substring(0, i)
                    } else{
                        viewBinding?.tvVersion?.text = s
                    }
                } else{
                    viewBinding?.tvVersion?.text = loginInfoBean?.bindVersion
                }
            } else{
                viewBinding?.tvVersion?.text = ""

            }
        }
    }

    // 0：断开连接
    // 1：未配对
    // 2：最新
    // 3：可升级
    private fun setUpdate(type: Int, vararg firmwareCheckBean: FirmwareCheckBean?) {
        when (type) {
            0 ->{
                viewBinding?.tvUpdateState?.text = getString(R.string.Disconnected)
                TextViewCompat.setTextAppearance(
                    viewBinding?.tvUpdateState!!,
                    R.style.text_11_gray4
                )
                viewBinding?.imNoRead?.visibility = View.GONE
                viewBinding?.tvUpdateState?.visibility = View.VISIBLE
                viewBinding?.imBackEnd?.visibility = View.GONE
                isUpdate = false

            }
            1 ->{
                viewBinding?.tvUpdateState?.text = getString(R.string.Unpaired)
                TextViewCompat.setTextAppearance(
                    viewBinding?.tvUpdateState!!,
                    R.style.text_11_gray4
                )
                viewBinding?.imNoRead?.visibility = View.GONE
                viewBinding?.tvUpdateState?.visibility = View.VISIBLE
                viewBinding?.imBackEnd?.visibility = View.GONE
                isUpdate = false

            }
            2 ->{
                viewBinding?.tvUpdateState?.text = getString(R.string.analyzer)
                TextViewCompat.setTextAppearance(
                    viewBinding?.tvUpdateState!!,
                    R.style.text_11_gray4
                )
                viewBinding?.imNoRead?.visibility = View.GONE
                viewBinding?.tvUpdateState?.visibility = View.VISIBLE
                viewBinding?.imBackEnd?.visibility = View.GONE
                isUpdate = false
            }
            else -> {
                // Type 3 reads firmwareCheckBean[0], so callers must pass a bean; it replaces
                // mFirmwareLink with that bean's url and enables the click only when its
                // upgradeFlag is not 0.
                mFirmwareLink = firmwareCheckBean[0]?.url
                //设备连接

                //升级标记为0表示不可升级
                viewBinding?.tvUpdateState?.visibility = View.GONE
                viewBinding?.imNoRead?.visibility = View.VISIBLE
                viewBinding?.imBackEnd?.visibility = View.VISIBLE
                isUpdate = firmwareCheckBean[0]?.upgradeFlag != 0
            }
        }
    }

    //判断是否可以升级
    override fun onUpgradeSuccess(data: FirmwareCheckBean) {
        setFirmwareCheckBean(data)
    }
    private fun setFirmwareCheckBean(firmwareCheckBeanList: FirmwareCheckBean?) {
        // Cleans up the presenter's result so that a missing or empty version, or an upgradeFlag
        // of 0, leaves dataBean null. Every path ends in setUpdate: no bound version gives 1,
        // bound but disconnected gives 0, connected gives 2, and 3 only when the server version is
        // newer.
        try {
            dataBean = if (TextUtils.isEmpty(firmwareCheckBeanList?.version)) null else firmwareCheckBeanList

            if (dataBean != null && dataBean?.upgradeFlag == 0) {
                dataBean = null
            }
        } catch (e: Exception) {
        }

        if (dataBean == null) {
            //默认不升级
            if (TextUtils.isEmpty(loginInfoBean?.bindVersion)) {
                setUpdate(1)
            }else{
                if (!BleControlProvider.get().isBTConnected()) {
                    setUpdate(0)
                } else if (BleControlProvider.get().isBTConnected()) {
                    setUpdate(2)
                }
            }
        } else {
            // The release notes are kept even when the version is not newer, and are only read
            // when the upgrade screen is opened.
            mFirmwareContent = dataBean!!.firmwareContent
            // This compares the server version with its dots removed against the bound version as
            // numbers, ignoring leading zeros. For example, "2.0.1" becomes "201" and beats "0110".
            // Text that is not all digits falls back to string comparison.
            if (isNewerVersion(dataBean!!.version.replace("\\.".toRegex(), ""), loginInfoBean?.bindVersion.toString())){
                mFirmwareLink = dataBean!!.url
                mFirmwareVersion = "v${dataBean!!.version}"
                // A null bindVersion reaches the comparison as the text "null", which forces the
                // string fallback; this branch then shows unpaired whatever the result.
                if (TextUtils.isEmpty(loginInfoBean?.bindVersion)) {
                    setUpdate(1)
                }else{
                    if (!BleControlProvider.get().isBTConnected()) {
                        setUpdate(0)
                    }else if (BleControlProvider.get().isBTConnected() && firmwareCheckBeanList != null) {
                        setUpdate(3, firmwareCheckBeanList)
                    }
                }
            }else{
                if (TextUtils.isEmpty(loginInfoBean?.bindVersion)) {
                    setUpdate(1)
                }else{
                    if (!BleControlProvider.get().isBTConnected()) {
                        setUpdate(0)
                    }else if (BleControlProvider.get().isBTConnected()) {
                        setUpdate(2)
                    }
                }
            }
        }

    }
    companion object {
        /**
         * Leading zeros are trimmed first. For two all-digit strings the longer one is newer and
         * equal lengths compare character by character: "1010" vs "999" is true by length, and
         * "0110" vs "110" is false because they are equal. "000" trims to an empty string, which
         * counts as all digits with length 0. Otherwise the untrimmed strings are compared as
         * text, so "1a" vs "19" is true because 'a' sorts after '9'.
         */
        fun isNewerVersion(server: String, bound: String): Boolean {
            val a = server.trimStart('0')
            val b = bound.trimStart('0')
            if (a.all { it.isDigit() } && b.all { it.isDigit() }) {
                return if (a.length != b.length) a.length > b.length else a > b
            }
            return server > bound
        }
    }

    /**
     * These contract callbacks are left empty, so their results change nothing on this screen.
     */
    override fun onCheck_After_Upload(data: RMessage.Reminders) {
    }

    override fun onAppUpgradeSuccess(data: AppUpgradeBean?) {
    }
    override fun onTest_History(data: GTestHistory, fromType: Int) {}


    override fun onDestroy() {
        // Removes every listener registered under this class's simple name before the base
        // teardown.
        EventBus.unregister(javaClass.simpleName)
        super.onDestroy()
    }

    override fun onUpgradeError() {}

    /**
     * Only a confirmed dialog acts, and its text selects the action, so these strings must match
     * the ones passed to newInstance. The Bluetooth-off dialog asks again to enable Bluetooth, and
     * the other dialogs open system or app settings.
     */
    override fun agreementOKDialogCallBack(tittle: String, isOk: Boolean) {
        if (!isOk) return
        when (tittle) {
            getString(R.string.my_has_locationpermission) ->{
                ActivitySkipUtil.openAppSetting(this)
            }
            getString(R.string.my_has_lPositioning_button) ->{
                ActivitySkipUtil.openAppLocation(this)
            }

            getString(R.string.my_has_buletooth) ->{
                openBluetooth()
            }

            getString(R.string.my_has_buletoothpermission) ->{
                ActivitySkipUtil.openAppSetting(this)
            }

        }
    }

    private fun openBluetooth() {
        // ACTION_REQUEST_ENABLE asks the system to show its enable-Bluetooth prompt; the result
        // arrives in enableBluetooth.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetooth.launch(enableBtIntent)
    }

    /**
     * 启动蓝牙
     */
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // On success the update chain runs again. A refusal shows the Bluetooth dialog, whose
        // confirmation calls openBluetooth again, so the prompt can repeat until the user declines
        // the dialog.
        if (it.resultCode == Activity.RESULT_OK) {
            checkPermissionsAndOpenUpdateActivity()
        } else{
            AgreementOKDialog.newInstance(getString(R.string.my_has_buletooth))
                .show(supportFragmentManager, "my_bluetooth")
        }
    }

    override fun onNotificationRecord(data: String) {

    }

    override fun onEquipmentSuccess(data: UPSucceedBean, type: String?) {

    }

    override fun onBindError() {
    }

    override fun onBindSuccess(res: Int?) {
    }
}

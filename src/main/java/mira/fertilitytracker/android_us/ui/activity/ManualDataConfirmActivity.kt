/*
 * Shows a read-only summary of a manually entered wand test result and lets the user either go
 * back to edit it or confirm and save it. `initView` takes the `ManualDataBean` from the launching
 * intent, fills in the date, time, hormone rows and photo strip, and writes a formatted `dateTime`
 * back into the same bean. Confirm hands that bean to the presenter, which reports back through
 * `onSaveDataSuccess` or `onSaveDataFail`. On failure, the server's response JSON is stored
 * locally in Room when it has enough fields, so the flow still moves on to the result screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.syteto.ble2.db.AppDatabase
import com.syteto.ble2.db.ManualAddData
import com.syteto.commonlib.base.ActivityStackManager
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.WandEnum
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.widget.GlideEngine
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.adapter.PicSelectorAdapter
import mira.fertilitytracker.android_us.control.ManualDataControl
import mira.fertilitytracker.android_us.databinding.ActivityManualdataConfirmBinding
import mira.fertilitytracker.android_us.presenter.ManualDataPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.ManualDataHistoryBean
import mira.fertilitytracker.android_us.requestbean.ManualDataBean
import org.json.JSONObject

class ManualDataConfirmActivity :
    MvpTitleBarActivity<ActivityManualdataConfirmBinding, ManualDataControl.View, ManualDataControl.ManualDataPresenter>(),
    ManualDataControl.View {

    /**
     * AM/PM suffixes from the `my_pm` string array, read in `initView`. `setTimeText` reads it
     * afterwards, so it must be assigned before any time is formatted.
     */
    private lateinit var pmData: List<String>

    /**
     * Record under review, or null when the intent carries no "data" extra. When null, no fields
     * are filled and confirm does nothing.
     */
    private var mManualDataBean: ManualDataBean? = null

    /**
     * Logged-in user read from MMKV; its `realUserId` is stored with any locally saved record.
     */
    var gLoginInfoBeen: GLoginInforBeen? = null

    override fun createViewBinding(): ActivityManualdataConfirmBinding {
        return ActivityManualdataConfirmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ManualDataControl.ManualDataPresenter {
        return ManualDataPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Order matters here: `pmData` is loaded before `setTimeText` runs, and `dateTime` is set on
     * the bean before confirm can send it.
     */
    private fun initView() {
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.confirm_your_data))
        mManualDataBean = intent.getParcelableExtra("data")
        val mmkv = MMKV.defaultMMKV()
        // Decoded from the "userInfor" key and may be null if nothing was stored there.
        gLoginInfoBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        pmData = resources.getStringArray(com.syteto.personal_centerlibrary.R.array.my_pm).toList()
        mManualDataBean?.let {
            val wandType = WandEnum.getByCode(it.wandTypeCode)
            // An unknown wand code leaves the wand type text unchanged.
            wandType?.let { viewBinding.wandType.text = getString(it.descriptionResId) }
            val calendar = Calendar.getInstance()
            // The calendar starts from the current instant and gets each field overwritten, so
            // only year through minute come from the bean. Seconds are zeroed.
            calendar.set(Calendar.YEAR, it.year)
            calendar.set(Calendar.MONTH, it.month)
            calendar.set(Calendar.DAY_OF_MONTH, it.dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, it.hourOfDay)
            calendar.set(Calendar.MINUTE, it.minute)
            calendar.set(Calendar.SECOND, 0)
            // This mutates the bean that is later passed to `presenter.saveData`, so the saved
            // record carries this Locale.US timestamp, e.g. "2023-04-05 14:07:00" style, whatever
            // the device locale.
            it.dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.time)
            viewBinding.datetime.text =
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(calendar.time)
            setTimeText(calendar)
            setWandTypeResultShow()
            viewBinding.tvLh.text = it.lh ?: ""
            viewBinding.tvE3g.text = it.e3g ?: ""
            viewBinding.tvPdg.text = it.pdg ?: ""
            viewBinding.tvFsh.text = it.fsh ?: ""
            initPhotoView()
        }
        //编辑
        viewBinding.edit.setOnClickListener {
            finish()
        }
        //确认
        viewBinding.confirm.setOnClickListener {
            // A false result from the click filter drops the tap, so rapid taps do not send
            // `saveData` more than once.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            mManualDataBean?.let {
                presenter.saveData(it)
            }
        }
    }

    /**
     * Converts 24-hour time to a 12-hour label. For example, 0:05 gives "12:05" plus `pmData[1]`,
     * 12:30 gives "12:30" plus `pmData[0]`, and 13:07 gives "1:07" plus `pmData[0]`.
     */
    private fun setTimeText(calendar: Calendar) {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val minite = if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
        val time = if (hour > 12) {
            "${hour - 12}"
        } else if (hour == 0) {
            "12"
        } else {
            "$hour"
        }
        // Index 0 is used from noon onward and index 1 before noon, so the resource array needs at
        // least two entries in that order.
        val ad = if (hour >= 12) {
            pmData[0].lowercase(Locale.ROOT)
        } else {
            pmData[1].lowercase(Locale.ROOT)
        }
        viewBinding.datetime2.text = "$time:$minite $ad"
    }

    /**
     * Each wand type shows only the hormone rows it measures. For example, FertilityMaxWand shows
     * LH, E3G and PdG, while OvumWand shows only FSH. A null or unrecognised code hides all four
     * rows.
     */
    private fun setWandTypeResultShow() {
        when (WandEnum.getByCode(mManualDataBean?.wandTypeCode)) {
            WandEnum.FertilityWand -> {
                viewBinding.rlLh.visibility = View.VISIBLE
                viewBinding.rlE3g.visibility = View.GONE
                viewBinding.rlPdg.visibility = View.GONE
                viewBinding.rlFsh.visibility = View.GONE
            }
            WandEnum.FertilityPlusWand -> {
                viewBinding.rlLh.visibility = View.VISIBLE
                viewBinding.rlE3g.visibility = View.VISIBLE
                viewBinding.rlPdg.visibility = View.GONE
                viewBinding.rlFsh.visibility = View.GONE
            }
            WandEnum.FertilityMaxWand -> {
                viewBinding.rlLh.visibility = View.VISIBLE
                viewBinding.rlE3g.visibility = View.VISIBLE
                viewBinding.rlPdg.visibility = View.VISIBLE
                viewBinding.rlFsh.visibility = View.GONE
            }
            WandEnum.ConfirmWand -> {
                viewBinding.rlLh.visibility = View.GONE
                viewBinding.rlE3g.visibility = View.GONE
                viewBinding.rlPdg.visibility = View.VISIBLE
                viewBinding.rlFsh.visibility = View.GONE
            }
            WandEnum.OvumWand -> {
                viewBinding.rlLh.visibility = View.GONE
                viewBinding.rlE3g.visibility = View.GONE
                viewBinding.rlPdg.visibility = View.GONE
                viewBinding.rlFsh.visibility = View.VISIBLE
            }
            else -> {
                viewBinding.rlLh.visibility = View.GONE
                viewBinding.rlE3g.visibility = View.GONE
                viewBinding.rlPdg.visibility = View.GONE
                viewBinding.rlFsh.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a horizontal, read-only photo strip at 85dp per image with 18dp transparent gaps and
     * no gap after the last item.
     */
    private fun initPhotoView() {
        val context = this
        val adapter = PicSelectorAdapter(context, null)
        adapter.setReadOnly(true)
        val dp85 = ScreenUtils.dp2px(context, 85f)
        adapter.setImageSize(dp85, dp85)
        // Tapping a photo opens a preview that starts at that position over the adapter's whole
        // list. The list is cast to `ArrayList<LocalMedia>` because the preview call takes that
        // type.
        adapter.setOnItemClickListener { position: Int, v: View? ->
            val selectList = adapter.list
            if (selectList.isNotEmpty()) {
                PictureSelector.create(this)
                    .openPreview()
                    .isPreviewFullScreenMode(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, selectList as ArrayList<LocalMedia>)
            }
        }
        // A null `photoList` is passed straight to the adapter.
        adapter.setList(mManualDataBean?.photoList)
        viewBinding.recyclerViewPhoto.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val decoration = DividerDecoration(
            context,
            RecyclerView.HORIZONTAL,
            com.syteto.personal_centerlibrary.R.color.transparent
        )
        decoration.dividerWidth = ScreenUtils.dp2px(getContext(), 18f)
        decoration.isFooterDividersEnabled = false
        viewBinding.recyclerViewPhoto.addItemDecoration(decoration)
        viewBinding.recyclerViewPhoto.adapter = adapter
    }

    /**
     * Posts both refresh events first so other screens reload, then opens the result screen. It
     * also closes `ManualDataActivity`, the entry form in the back stack, before finishing itself.
     */
    override fun onSaveDataSuccess() {
        EventBus.post(RefreshEvent())
        EventBus.post(RefreshChart())
        ARouter.getInstance().build("/main/ManualDataResultActivity").navigation()
        ActivityStackManager.finishActivity(ManualDataActivity::class.java, false)
        finish()
    }

    /**
     * Runs the JSON checks and the database insert on the IO dispatcher, then returns to the main
     * thread to hide the progress dialog and either navigate or show `errorMsg`.
     */
    override fun onSaveDataFail(jsonobj: JSONObject?, errorMsg: String?) {
        lifecycleScope.launch {
            // On upload failure, keep the record locally so it can be synced later
            val isSave2DB = withContext(Dispatchers.IO) {
                // A record is only kept when the response includes both `completeTime` and
                // `testWandType`. Otherwise the user just sees the error toast.
                if (jsonobj == null || jsonobj.optString("completeTime").isNullOrBlank()) {
                    return@withContext false
                }
                val completeTime = jsonobj.optString("completeTime")
                val wandType = jsonobj.optString("testWandType")
                if (completeTime.isBlank() || wandType.isBlank()) {
                    return@withContext false
                }
                // Local rows are written with `saveState` 1 and primary key 0, letting the
                // database assign the id.
                val saveState = 1
                val userId = gLoginInfoBeen?.realUserId.toString()
                val t1ConValue = jsonobj.optString("t1ConValue")
                val t2ConValue = jsonobj.optString("t2ConValue")
                val t3ConValue = jsonobj.optString("t3ConValue")
                val photoUrl1 = jsonobj.optString("photoUrl1")
                val photoUrl2 = jsonobj.optString("photoUrl2")
                val photoUrl3 = jsonobj.optString("photoUrl3")
                // The millisecond stamp is derived from the same `completeTime` string stored
                // alongside it.
                val longtimeTime = TimeUtil.TimeToStamp(completeTime)
                val addData = ManualAddData(
                    0,
                    userId,
                    completeTime,
                    wandType,
                    t1ConValue,
                    t2ConValue,
                    t3ConValue,
                    photoUrl1,
                    photoUrl2,
                    photoUrl3,
                    saveState,
                    longtimeTime
                )
                // The inserted row id must be positive to count as saved.
                val d = AppDatabase.getDatabase().manualAddDataDao().insert(addData)
                return@withContext d > 0
            }
            disProgressDialog()
            // A saved record takes the same exit as a successful upload, but without posting the
            // refresh events.
            if (isSave2DB) {
                ARouter.getInstance().build("/main/ManualDataResultActivity").navigation()
                ActivityStackManager.finishActivity(ManualDataActivity::class.java, false)
                finish()
            } else {
                ToastUtils.show(errorMsg)
            }
        }
    }

    /**
     * Adds nothing beyond the base behaviour; this screen makes no use of history results.
     */
    override fun onManualDataHistory(isSuccess: Boolean, bean: ManualDataHistoryBean?) {
        super.onManualDataHistory(isSuccess, bean)
    }
}

/*
 * Shows a paged list of manually entered test results, combining records cached in the local
 * database with pages requested through the presenter. refreshData reads the cache on the IO
 * dispatcher, resets the page index to 0 and asks the presenter for data; the presenter answers
 * through onManualDataHistory. For page 0 that callback replaces the list with cached rows
 * followed by server rows, and for later pages it appends. The shared RPage is advanced by
 * load-more and rolled back when a load fails. An EventBus subscription only sets a flag, so the
 * reload is deferred to onResume, and the inner adapter renders each record's wand label, date,
 * time, status badge and concentration rows.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.db.AppDatabase
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.WandEnum
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.module.LoadMoreModule
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ManualDataControl
import mira.fertilitytracker.android_us.databinding.ActivityManualdataHistoryBinding
import mira.fertilitytracker.android_us.event.RefreshManualDataHistoryEvent
import mira.fertilitytracker.android_us.presenter.ManualDataPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.ManualDataHistoryBean
import mira.fertilitytracker.android_us.requestbean.ManualDataBean
import mira.fertilitytracker.android_us.requestbean.RPage

class ManualDataHistoryActivity :
    MvpTitleBarActivity<ActivityManualdataHistoryBinding, ManualDataControl.View, ManualDataControl.ManualDataPresenter>(),
    ManualDataControl.View {

    private var gLoginInfoBeen: GLoginInforBeen? = null
    /**
     * Set by the EventBus handler and cleared in onResume, so any number of events received while
     * the page is hidden cause one reload when it becomes visible.
     */
    private var isShouldRefresh: Boolean = false
    private var adapter: ManualDataHistoryAdapter? = null
    /**
     * Shared by pull-to-refresh and load-more. The field current is a zero-based page index and
     * size is fixed at 10 in initView; onManualDataHistory branches on current to choose between
     * replacing and appending.
     */
    private val rPage = RPage()
    /**
     * Holds null rather than an empty list when the database has no rows for the user; these rows
     * are placed before the server rows of the first page.
     */
    private var mCacheData: ArrayList<ManualDataHistoryBean.Records>? = null
    private var mManualDataBean: ManualDataBean? = null
    /**
     * parseTimeText uses entry 0 for hours 12 to 23 and entry 1 for hours 0 to 11, so the array
     * must hold at least two entries.
     */
    private lateinit var pmData: List<String>

    override fun createViewBinding(): ActivityManualdataHistoryBinding {
        return ActivityManualdataHistoryBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ManualDataControl.ManualDataPresenter {
        return ManualDataPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // 进入页面先加载本地数据，再刷新
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        if (isShouldRefresh) {
            isShouldRefresh = false
            refreshData()
        }
    }

    override fun onDestroy() {
        // Uses the same simple class name key that initView registered with, so only this
        // activity's subscription is removed.
        val key = javaClass.simpleName
        EventBus.unregister(key)
        super.onDestroy()
    }


    /**
     * Shows the spinner, waits 500 ms, then loads the cache off the main thread. Because
     * withContext suspends until the read ends, mCacheData is set before the request that
     * onManualDataHistory answers; lifecycleScope cancels the whole sequence if the activity is
     * destroyed.
     */
    private fun refreshData() {
        lifecycleScope.launch {
            viewBinding.refresh.isRefreshing = true
            delay(500)
            withContext(Dispatchers.IO) {
                getCacheDBData()
            }
            // Must be reset after any load-more increments, otherwise the answer would be treated
            // as a later page and appended instead of replacing the list.
            rPage.current = 0
            presenter.getManualDataHistory(rPage)
        }
    }


    private fun initView() {
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.test_results))
        setRightTitleImage(R.drawable.ic_add_data)

        mManualDataBean = intent.getParcelableExtra("data")
        pmData = resources.getStringArray(com.syteto.personal_centerlibrary.R.array.my_pm).toList()
        // The stored user's realUserId is the key getCacheDBData filters cached rows by.
        gLoginInfoBeen =
            MMKV.defaultMMKV()
                .decodeParcelable("userInfor", GLoginInforBeen::class.java)

        rPage.current = 0
        rPage.size = 10

        adapter = ManualDataHistoryAdapter(
            R.layout.adapter_item_manualdata_history, null
        )
        viewBinding.recyclerView.adapter = adapter

        initRefreshLayout()

        EventBus.register(
            javaClass.simpleName, UI, RefreshManualDataHistoryEvent::class.java
        ) {
            // Only marks the page as stale; the request itself happens in onResume.
            isShouldRefresh = true
        }
    }

    private fun initRefreshLayout() {
        viewBinding.refresh.setColorSchemeResources(com.syteto.uilib.R.color.mira_theme_green)
        viewBinding.refresh.setOnRefreshListener {
            refreshData()
        }

        adapter?.loadMoreModule?.setPreLoadNumber(2)
        // The index is incremented before the request; on failure onManualDataHistory decrements
        // it again, so the next attempt asks for the same page.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            rPage.current += 1
            presenter.getManualDataHistory(rPage)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // The add button opens the manual entry screen by route and passes on this screen's own
        // key_data extra unchanged.
        if (v?.id == com.syteto.commonlib.R.id.rightBarButton) {
            ARouter.getInstance()
                .build("/main/ManualDataActivity")
                .withString("key_data", intent.getStringExtra("key_data"))
                .navigation()
        }
    }


    /**
     * Page 0 success shows the empty group only when both the cache and the server returned
     * nothing. Otherwise it shows cached rows first, then server rows. For example, 3 cached and
     * 10 server records give 13 rows, and load-more stays enabled because 10 is not below the page
     * size of 10.
     */
    override fun onManualDataHistory(isSuccess: Boolean, data: ManualDataHistoryBean?) {
        // 刷新成功
        if (isSuccess) {
            // 第一页的数据
            if (rPage.current <= 0) {
                // 缓存数据不存在并且接口返回的数据为空
                if ((mCacheData == null || mCacheData!!.isEmpty()) &&
                    data?.records.isNullOrEmpty()
                ) {
                    viewBinding.groupEmpty.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                } else {
                    viewBinding.groupEmpty.visibility = View.GONE
                    viewBinding.recyclerView.visibility = View.VISIBLE

                    val newList = ArrayList<ManualDataHistoryBean.Records>()

                    // 使用缓存
                    if (mCacheData != null && mCacheData!!.isNotEmpty()) {
                        newList.addAll(mCacheData!!)

                        // Tells subscribers, with uploadCacheData set, that unsynced cached rows
                        // are being shown.
                        val event = RefreshManualDataHistoryEvent()
                        event.uploadCacheData = true
                        EventBus.post(event)
                    }

                    if (!data?.records.isNullOrEmpty()) {
                        newList.addAll(data!!.records)
                    }
                    adapter?.setNewInstance(newList)

                    // Only the server count decides the end of paging, so cached rows never count
                    // toward the page size; 4 server records with 5 cached still end load-more.
                    if ((data?.records?.size ?: 0) < rPage.size) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    }
                }
                viewBinding.refresh.isRefreshing = false
            } else {
                if (data?.records.isNullOrEmpty()) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    // A short page ends paging, and a full page re-enables load-more for the next
                    // index; the rows are appended either way.
                    if (data!!.records.size < rPage.size) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                    data.records?.let {
                        adapter?.addData(it)
                    }
                }
            }
        } else {
            // 失败
            if (rPage.current <= 0) {
                viewBinding.refresh.isRefreshing = false
                // A failed first page keeps whatever rows the adapter already holds. The cache
                // read in refreshData is not added here, so the empty group appears only if the
                // list was already empty.
                if (adapter?.data.isNullOrEmpty()) {
                    viewBinding.groupEmpty.visibility = View.VISIBLE
                    viewBinding.recyclerView.visibility = View.GONE
                }
            } else {
                // Undoes the increment made by the load-more listener, so the page index again
                // matches the last page that arrived.
                rPage.current -= 1
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }
    }


    /**
     * Called on the IO dispatcher from refreshData. Each database row is copied into a Records
     * object with status -1, which setStatusView falls through to its pending badge because -1
     * matches none of the explicit codes.
     */
    fun getCacheDBData() {
        val list = AppDatabase.getDatabase().manualAddDataDao()
            .getAll(gLoginInfoBeen?.realUserId.toString())
        if (list.isEmpty()) {
            mCacheData = null
        } else {
            mCacheData = ArrayList()

            for (item in list) {
                mCacheData!!.add(
                    ManualDataHistoryBean.Records().apply {
                        testWandType = item.testWandType
                        completeTime = item.completeTime
                        t1ConValue = item.t1ConValue
                        t2ConValue = item.t2ConValue
                        t3ConValue = item.t3ConValue
                        photoUrl1 = item.photoUrl1
                        photoUrl2 = item.photoUrl2
                        photoUrl3 = item.photoUrl3
                        // 本地缓存数据，尚未同步
                        status = -1
                    }
                )
            }
        }
    }

    /**
     * Inner so that convert and its helpers can use the activity's getString and pmData.
     */
    inner class ManualDataHistoryAdapter(layoutResId: Int, data: ArrayList<ManualDataHistoryBean.Records>?) :
        BaseQuickAdapter<ManualDataHistoryBean.Records, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ManualDataHistoryBean.Records) {
            // An unknown code gives null, which yields an empty label and the else branch below
            // that hides all four value rows.
            val wandType = WandEnum.getByCode(item.testWandType)
            val wandTypeText = if (wandType != null && wandType.descriptionResId > 0) {
                this@ManualDataHistoryActivity.getString(wandType.descriptionResId)
            } else ""
            holder.setText(R.id.wand_type, wandTypeText)

            var formattedDatetime = ""
            var formattedTime = ""

            // If the time cannot be parsed, both date and time texts stay empty rather than
            // keeping text from a recycled row.
            TimeUtil.TimeToDate(item.completeTime)?.let { date: Date ->
                val df =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                formattedDatetime = df.format(date)
                formattedTime = parseTimeText(date)
            }

            holder.setText(R.id.datetime, formattedDatetime)
            holder.setText(R.id.datetime2, formattedTime)

            val statusView = holder.getView<TextView>(R.id.tv_status)
            setStatusView(statusView, item.status)

            // Every branch sets all four rows because holders are recycled; setGone with true
            // hides a row. Which value fills which row depends on the wand: Plus maps t1 to E3G
            // and t2 to LH, while Max maps t1 to LH, t2 to PdG and t3 to E3G.
            when (wandType) {
                WandEnum.FertilityWand -> {
                    holder.setGone(R.id.rl_lh, false)
                    holder.setGone(R.id.rl_e3g, true)
                    holder.setGone(R.id.rl_pdg, true)
                    holder.setGone(R.id.rl_fsh, true)

                    holder.setText(
                        R.id.tv_lh,
                        "${formatFloat(item.t1ConValue)} ${getString(R.string.unit_lh)}"
                    )
                }

                WandEnum.FertilityPlusWand -> {
                    holder.setGone(R.id.rl_lh, false)
                    holder.setGone(R.id.rl_e3g, false)
                    holder.setGone(R.id.rl_pdg, true)
                    holder.setGone(R.id.rl_fsh, true)

                    holder.setText(
                        R.id.tv_e3g,
                        "${formatFloat(item.t1ConValue)} ${getString(R.string.unit_e3g)}"
                    )
                    holder.setText(
                        R.id.tv_lh,
                        "${formatFloat(item.t2ConValue)} ${getString(R.string.unit_lh)}"
                    )
                }

                WandEnum.ConfirmWand -> {
                    holder.setGone(R.id.rl_lh, true)
                    holder.setGone(R.id.rl_e3g, true)
                    holder.setGone(R.id.rl_pdg, false)
                    holder.setGone(R.id.rl_fsh, true)

                    holder.setText(
                        R.id.tv_pdg,
                        "${formatFloat(item.t1ConValue)} ${getString(R.string.unit_pdg)}"
                    )
                }

                WandEnum.FertilityMaxWand -> {
                    holder.setGone(R.id.rl_lh, false)
                    holder.setGone(R.id.rl_e3g, false)
                    holder.setGone(R.id.rl_pdg, false)
                    holder.setGone(R.id.rl_fsh, true)

                    holder.setText(
                        R.id.tv_lh,
                        "${formatFloat(item.t1ConValue)} ${getString(R.string.unit_lh)}"
                    )
                    holder.setText(
                        R.id.tv_pdg,
                        "${formatFloat(item.t2ConValue)} ${getString(R.string.unit_pdg)}"
                    )
                    holder.setText(
                        R.id.tv_e3g,
                        "${formatFloat(item.t3ConValue)} ${getString(R.string.unit_e3g)}"
                    )
                }

                WandEnum.OvumWand -> {
                    holder.setGone(R.id.rl_lh, true)
                    holder.setGone(R.id.rl_e3g, true)
                    holder.setGone(R.id.rl_pdg, true)
                    holder.setGone(R.id.rl_fsh, false)

                    holder.setText(
                        R.id.tv_fsh,
                        "${formatFloat(item.t1ConValue)} ${getString(R.string.unit_lh)}"
                    )
                }

                else -> {
                    holder.setGone(R.id.rl_lh, true)
                    holder.setGone(R.id.rl_e3g, true)
                    holder.setGone(R.id.rl_pdg, true)
                    holder.setGone(R.id.rl_fsh, true)
                }
            }
        }

        /**
         * 格式化 Float 字符串，会 trim 掉冗余的 0
         */
        private fun formatFloat(input: String?): String {
            // BigDecimal keeps the digits exactly: "12.500" becomes "12.5", "3.0" becomes "3", and
            // "100" stays "100" because toPlainString avoids the "1E+2" form. Text that is not a
            // number is returned unchanged, and null gives "".
            return try {
                input?.let { BigDecimal(it).stripTrailingZeros().toPlainString() } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                input?: ""
            }
        }

        /**
         * Converts the 24-hour clock to 12-hour text with a two-digit minute. For example, 0:05
         * gives "12:05" with entry 1, 12:00 gives "12:00" with entry 0, and 13:30 gives "1:30"
         * with entry 0, each suffix lowercased.
         */
        private fun parseTimeText(date: Date): String {
            val calendar = Calendar.getInstance()
            calendar.time = date

            val hour24 = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val minuteText = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }

            val hour12 = if (hour24 > 12) {
                (hour24 - 12).toString()
            } else if (hour24 == 0) {
                "12"
            } else {
                hour24.toString()
            }

            val amPm = if (hour24 >= 12) {
                pmData[0].lowercase()
            } else {
                pmData[1].lowercase()
            }

            return "$hour12:$minuteText $amPm"
        }

        /**
         * Codes 2, 3, 4 and 5 have their own badges. Every other value, including the -1 given to
         * cached rows, shows the pending badge.
         */
        private fun setStatusView(statusView: TextView, status: Int) {
            when (status) {
                2 -> {                                                     // 成功
                    statusView.setBackgroundResource(R.drawable.bg_radius8_green_333fc15f)
                    statusView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_right_green, 0, 0, 0
                    )
                    statusView.setText(getString(R.string.manual_data_success))
                }

                3 -> {                                                     // 重复数据
                    statusView.setBackgroundResource(R.drawable.bg_radius8_red_1aff3b30)
                    statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_no, 0, 0, 0)
                    statusView.setText(getString(R.string.manual_data_same_data))
                }

                4,                                                         // 失败
                5 -> {                                                     // 失败(服务器返回)
                    statusView.setBackgroundResource(R.drawable.bg_radius8_red_1aff3b30)
                    statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_red, 0, 0, 0)
                    statusView.setText(getString(R.string.manual_data_incorrect))
                }

                else -> {                                                  // 同步中
                    statusView.setBackgroundResource(R.drawable.bg_radius8_yewllow_1affcc00)
                    statusView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_clock_yellow, 0, 0, 0
                    )
                    statusView.setText(getString(R.string.manual_data_pending))
                }
            }
        }
    }
}

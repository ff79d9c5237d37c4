/*
 * Shows a bottom-anchored, non-dimming dialog that lists wand test results, error rows and
 * untested placeholders parsed from a UPSucceedBean, with a ten-step progress animation that ends
 * in a tip chosen by the bean's barTip. parseData turns the bean into HomeTestBean rows held in
 * listData, which HomeTestAdapter renders by status (0 placeholder, 1 result, 2 error code); item
 * clicks open a shop page, post a HomeTestEvent or route to an error screen. A later UPSucceedBean
 * posted on the EventBus replays the animation and merges its rows into the same list under lock.
 * BBT rows can be deleted through the presenter, and the BBTDeleteEvent reply removes the matching
 * row; lifecycle callbacks post masking and floating-Bluetooth events and stop the timer.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.util.ExcutorPoolThreadUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.dialog.BaseDialog
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogHomeTestBinding
import mira.fertilitytracker.android_us.event.BBTDeleteEvent
import mira.fertilitytracker.android_us.event.HomeTestEvent
import mira.fertilitytracker.android_us.event.MaskingBackgroundEvent
import mira.fertilitytracker.android_us.presenter.DialogPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.HomeTestBean
import mira.fertilitytracker.android_us.ui.service.FloatingBluetoothService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Dialog fragment whose arguments are expected to hold a UPSucceedBean under Key, as newInstance
 * sets them; with no bean the list starts empty, and changeTip leaves the finished step-2 text in
 * place.
 */
class HomeTestDialog : BaseDialog<DialogHomeTestBinding>() {
    /**
     * Single-thread scheduled pool that runs every progress animation. The run started in onStart
     * and each run started by the UPSucceedBean handler share it, and onDestroyView shuts it down,
     * so it is tied to this fragment instance.
     */
    private val timer: ScheduledThreadPoolExecutor =
        ExcutorPoolThreadUtils.newScheduledThreadPool(1)
    /**
     * The same list instance is handed to HomeTestAdapter, so the code here mutates it directly
     * and then notifies the adapter; positions from click callbacks index straight into it.
     */
    private val listData = ArrayList<HomeTestBean>()
    /**
     * Null until initView builds it, which is why every use goes through a safe call; methods that
     * run before it is set do nothing to the adapter.
     */
    private var adapter: HomeTestAdapter? = null
    /**
     * Created in initView and used only to send deleteBBT requests from the remove icon.
     */
    private var dialogPresenterImpl: DialogPresenterImpl? = null
    /**
     * Held by both places that change listData after setup, the UPSucceedBean merge and
     * removeItem, so a merge and a removal never interleave.
     */
    private val lock = Any()
    /**
     * Set when a BBT delete request is sent and cleared by any BBTDeleteEvent, successful or not,
     * so at most one delete is in flight and remove taps are ignored meanwhile.
     */
    private var isDeleteBBTIng = false

    override fun createViewBinding(): DialogHomeTestBinding {
        return DialogHomeTestBinding.inflate(layoutInflater)
    }

    /**
     * Runs each time the dialog starts, so besides styling the window it schedules a fresh
     * progress run every time, for example again after returning from a screen opened by an item
     * click.
     */
    override fun onStart() {
        super.onStart()
        // Posts a MaskingBackgroundEvent with visible true; onDismiss posts the matching event
        // when the dialog closes.
        changeMaskingBackGround(true)
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH asks for ACTION_OUTSIDE events; together with dimAmount 0 the
        // screen behind stays visible and usable.
        dialog?.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            window.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            val params = window.attributes
            params.dimAmount = 0f
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // With Gravity.BOTTOM, params.y is the offset up from the bottom edge, so the dialog
            // sits just above a strip textIconTab_height tall while filling the width and wrapping
            // its content height.
            params.gravity = Gravity.BOTTOM
            params.y = resources.getDimensionPixelSize(R.dimen.textIconTab_height)
            params.dimAmount = 0f
            params.alpha = 1f
            window.attributes = params
        }
        // Step counter read and incremented only inside the posted block, so it is touched on the
        // main thread even though the scheduled runnable itself fires on the pool thread.
        var int = 1
        // Declared before scheduling so the runnable can cancel the future it belongs to; the
        // variable holds that future once scheduleAtFixedRate returns.
        var progressRun: ScheduledFuture<*>? = null
        // Fills the progress bar in ten 200 ms steps, then shows the result tip
        progressRun = timer.scheduleAtFixedRate(Runnable {
            // Each tick fires on the pool thread; post hands the view work to the main thread,
            // where the counter and the views are changed.
            viewBinding.pbUp?.post {
                // Exceptions in a tick, such as getString failing once the fragment is no longer
                // attached, are printed instead of propagating.
                try {
                    // Trace: ticks at 0 ms through 1800 ms see int from 1 to 10 and advance the
                    // bar; the tick at about 2000 ms sees 11, cancels the run and shows the
                    // result.
                    if (int > 10) {
                        // Only this run is cancelled, so a progress run started by the
                        // UPSucceedBean handler keeps going.
                        progressRun?.cancel(false)
                        // The finish sets the green buy button and the step-2 text and background
                        // first, so a barTip without a case in changeTip keeps exactly this look.
                        viewBinding.buy?.setBackgroundResource(R.drawable.bg_radius16_green)
                        viewBinding.test.background= ColorDrawable(Color.parseColor("#91C68D"))
                        viewBinding.test.text = getString(R.string.my_step2)
                        // The bean is read again from the arguments because the runnable holds no
                        // parsed data; it is the same bean initView parsed.
                        val bundle = arguments
                        val data: UPSucceedBean? = bundle?.getParcelable(Key)
                        changeTip(data)
                        return@post
                    }
                    // Float division keeps the steps: int 3 gives (3 / 10f) * 100 = 30, int 10
                    // gives 100, the full bar, whereas integer division would give 0 until the
                    // last step.
                    viewBinding.pbUp?.progress = ((int / 10f) * 100).roundToInt()
                    int++
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }, 0, 200, TimeUnit.MILLISECONDS)

    }

    /**
     * Builds the list and adapter from the argument bean, wires item, divider and dismiss
     * handling, and registers the UPSucceedBean handler; the adapter must be assigned before
     * initRemoveListener, which works through it.
     */
    override fun initView() {
        dialogPresenterImpl = DialogPresenterImpl()
        // Starting look of the step line and buy button; both progress runs restore this same look
        // before animating and replace it when they finish.
        viewBinding.test.text = getString(R.string.my_step1)
        viewBinding.test.background=null
        viewBinding.buy?.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        // Clearing first means a repeated initView on the same instance rebuilds the list rather
        // than appending a second copy of the rows.
        listData.clear()
        val bundle = arguments
        val data: UPSucceedBean? = bundle?.getParcelable(Key)
        // parseData returns result and error rows first, then placeholders, so the initial order
        // is results above untested rows.
        val parseList = parseData(data)
        listData.addAll(parseList)
        adapter = HomeTestAdapter(R.layout.dialog_home_test_item, listData)
        viewBinding.recyclerViewData.adapter = adapter
        // Clicks branch on the row's status: 0 opens the shop, 1 reopens the result, 2 routes by
        // error code.
        adapter?.setOnItemClickListener { _, _, position ->
            if (!FastClickUtils.isClickFilter()) return@setOnItemClickListener

            // The adapter position indexes listData directly; this holds because every change to
            // the list is followed by a matching notify call.
            val item = listData[position]
            when (item.status) {
                // Placeholder rows open the shop page in WebViewActivity with the shop string as
                // its title.
                0 -> {
                    val name = getString(R.string.shop)
                    // Example: a placeholder with productCode "03", "01" or "09" opens the shop
                    // with code "12"; "16" or "99" pass through unchanged.
                    var shopProductCode = item.productCode
                    when (item.productCode) {
                        "03" -> {
                            shopProductCode = "12"
                        }
                        "01" -> {
                            shopProductCode = "12"
                        }
                        "09" -> {
                            shopProductCode = "12"
                        }
                    }
                    // The page address is built from the current language flag, the TOKEN string
                    // from the default MMKV store and the shop product code, then passed as the
                    // url extra.
                    val flag = BaseApplication.getCurrentLanguageFlag()
                    val token = MMKV.defaultMMKV()!!.decodeString("TOKEN")
                    val url =
                        "https://shop.example/$flag/shop.html?token=$token&miraProductIndex=$shopProductCode"
                    ARouter.getInstance().build("/main/WebViewActivity").withString("tittle", name)
                        .withString("url", url).navigation()
                }
                // A result row closes the dialog and posts a HomeTestEvent carrying the raw test
                // time and the wand type for listeners elsewhere.
                1 -> {
                    dismiss()
                    val homeTestEvent = HomeTestEvent()
                    homeTestEvent.time = item.realTime
                    homeTestEvent.type = item.wandType
                    EventBus.post(homeTestEvent)
                }
                // Error rows route by error code: B03 behaves like a result row, the T and E02
                // codes share TemperatureErrorActivity with different tittle ints, and codes not
                // listed here do nothing on click.
                2 -> {
                    when (item.errorCode) {
                        "B01", "B02" -> {
                            // The row's productCode, not its wandType, is sent under the wandType
                            // extra.
                            ARouter.getInstance()
                                .build("/main/ResultOutOfConfidenceIntervalActivity")
                                .withString("wandType", item.productCode).navigation()
                        }
                        "B03" -> {
                            // Same handling as a status 1 row: close and post a HomeTestEvent with
                            // the raw time and wand type.
                            dismiss()
                            val homeTestEvent = HomeTestEvent()
                            homeTestEvent.time = item.realTime

                            homeTestEvent.type = item.wandType
                            EventBus.post(homeTestEvent)

                        }
                        "E01" -> ARouter.getInstance().build("/main/DeviceErrorActivity1").navigation()
                        "E03" -> ARouter.getInstance().build("/main/SampleErrorActivity").navigation()
                        "E04" -> ARouter.getInstance().build("/main/DeviceErrorActivity").navigation()
                        "E05" -> ARouter.getInstance().build("/main/SampleErrorActivity").navigation()
                        "E06" -> ARouter.getInstance().build("/main/DeviceErrorActivity").navigation()
                        "T01" -> ARouter.getInstance().build("/main/TemperatureErrorActivity")
                            .withInt("tittle", 2).navigation()
                        "T02" -> ARouter.getInstance().build("/main/TemperatureErrorActivity")
                            .withInt("tittle", 3).navigation()
                        "T03" -> ARouter.getInstance().build("/main/TemperatureErrorActivity")
                            .withInt("tittle", 4).navigation()
                        "T04" -> ARouter.getInstance().build("/main/TemperatureErrorActivity")
                            .withInt("tittle", 5).navigation()
                        "W01" -> ARouter.getInstance().build("/main/ReadingFailedActivity").navigation()
                        "W06" -> ARouter.getInstance().build("/main/TestWanExpiredActivity").navigation()
                        "W07" -> ARouter.getInstance().build("/main/UpdateAnalyzerSoftwareActivity").navigation()
                        "E02H" -> ARouter.getInstance().build("/main/TemperatureErrorActivity")
                            .withInt("tittle", 0).navigation()
                        "E02L" -> ARouter.getInstance().build("/main/TemperatureErrorActivity")
                            .withInt("tittle", 1).navigation()
                    }
                }
            }
        }
        // Called only after the adapter exists, since it registers child click ids and a listener
        // on it.
        initRemoveListener()
        // Transparent divider, so rows are separated by 10 dp gaps with no visible line.
        val itemDecoration =
            DividerDecoration(requireContext(), RecyclerView.VERTICAL, android.R.color.transparent)
        itemDecoration.dividerHeight = ScreenUtils.dp2px(context, 10f)
        val dialog = this
        viewBinding.recyclerViewData.addItemDecoration(itemDecoration)
        // Tapping the line view closes the dialog.
        viewBinding.line.setOnClickListener {
            dialog.dismiss()
        }
        // On a down press, the dialog closes when the point lies outside the bottom view's
        // rectangle, built from its x, y, width and height and compared with the event coordinates
        // in frameL.
        viewBinding.frameL.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val topRect = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                if (!topRect.contains(event.x, event.y)) {
                    dialog.dismiss()
                }
            }
            // Returning false leaves the touch unconsumed, so views under the touch still get it
            // even when the dialog is closing.
            false
        }

        // Handles a UPSucceedBean posted while the dialog is alive; it is registered under the
        // class simple name, the key onDestroy unregisters.
        EventBus.register(javaClass.simpleName, UI, UPSucceedBean::class.java) {
            // Before showing new data it posts a sticky FloatingBluetoothEvent with visible false
            // and type 7 and clears FloatingBluetoothService.isUpdate.
            val floatingBluetoothEvent = FloatingBluetoothEvent()
            floatingBluetoothEvent.visible = false
            FloatingBluetoothService.isUpdate = false
            floatingBluetoothEvent.type = 7
            EventBus.postSticky(floatingBluetoothEvent)
            // Its own counter and future, separate from onStart's, so cancelling this run leaves
            // any other run untouched; both update the same bar if they overlap.
            var hitCount = 1
            var resultRun: ScheduledFuture<*>? = null
            // Resets to the step-1 look so the new animation starts from the same state initView
            // set.
            viewBinding.test.text = getString(R.string.my_step1)
            viewBinding.test.background=null
            viewBinding.buy?.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
            resultRun = timer.scheduleAtFixedRate(Runnable {
                viewBinding.pbUp?.post {
                    // Same trace as onStart: the eleventh tick, about 2000 ms in, finishes, and
                    // changeTip gets the bean just received rather than the argument bean.
                    if (hitCount > 10) {
                        resultRun?.cancel(false)
                        viewBinding.buy?.setBackgroundResource(R.drawable.bg_radius16_green)
                        viewBinding.test.background= ColorDrawable(Color.parseColor("#91C68D"))
                        viewBinding.test.text = getString(R.string.my_step2)
                        changeTip(it)
                        return@post
                    }
                    viewBinding.pbUp?.progress = ((hitCount / 10f) * 100).roundToInt()
                    hitCount++
                }
            }, 0, 200, TimeUnit.MILLISECONDS)
            // Parsed outside the lock; only the list change below needs it.
            val parseListHistory = parseData(it)
            // Example: list [R1, P] and parsed [R2, P2] become [R1] after the placeholder removal,
            // then [R2, P2, R1]; the new batch brings its own placeholders.
            synchronized(lock) {
                // Drop the untested placeholders before adding the new results on top
                for (i in listData.size - 1 downTo 0) {
                    if (listData[i].status == 0) {
                        listData.removeAt(i)
                    }
                }
                // Inserting at 0 puts the newest batch on top; the whole list is refreshed because
                // removals and the insert both shift positions.
                listData.addAll(0, parseListHistory)
                adapter?.notifyDataSetChanged()
            }
        }
        // The buy button only closes the dialog here.
        viewBinding.buy.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Key names the argument slot written by newInstance and read in initView and at the end of
     * the onStart progress run.
     */
    companion object {
        const val Key = "HomeTestBean"
        /**
         * Stores the bean in the fragment arguments, which Android keeps across fragment
         * recreation, rather than in a field.
         */
        fun newInstance(listData: UPSucceedBean): HomeTestDialog {
            val dialog = HomeTestDialog()
            val bundle = Bundle()
            bundle.putParcelable(Key, listData)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Each resume posts a sticky FloatingBluetoothEvent with visible false and type -1; onDestroy
     * posts the same type with visible true.
     */
    override fun onResume() {
        super.onResume()
        val floatingBluetoothEvent = FloatingBluetoothEvent()
        floatingBluetoothEvent.visible = false
        floatingBluetoothEvent.type = -1
        EventBus.postSticky(floatingBluetoothEvent)

    }

    /**
     * Sets the step text and its background from barTip, each of the eight listed values with its
     * own string; a null bean, DTO or barTip, or any other value, leaves the current text and
     * background as they are.
     */
    private fun changeTip(it: UPSucceedBean?) {
        when (it?.dataHistoryDTO?.barTip) {
            0 -> {
                viewBinding.test.background= ColorDrawable(Color.parseColor("#C0E7E6"))
                viewBinding.test.text = getString(R.string.my_step3)
            }
            1 -> {
                viewBinding.test.background= ColorDrawable(Color.parseColor("#C0E7E6"))
                viewBinding.test.text = getString(R.string.my_step4)
            }
            2 -> {
                viewBinding.test.background= ColorDrawable(Color.parseColor("#F2BFD0"))
                viewBinding.test.text = getString(R.string.my_step5)
            }
            3 -> {
                viewBinding.test.background= ColorDrawable(Color.parseColor("#667789"))
                viewBinding.test.text = getString(R.string.my_step6)
            }
            9 -> {
                viewBinding.test.background=ColorDrawable(Color.parseColor("#67826A"))
                viewBinding.test.text = getString(R.string.my_step9)
            }
            14 -> {
                viewBinding.test.background= ColorDrawable(Color.parseColor("#F2BFD0"))
                viewBinding.test.text = getString(R.string.my_step14)
            }
            16 -> {
                viewBinding.test.background= ColorDrawable(Color.parseColor("#EBCCAC"))
                viewBinding.test.text = getString(R.string.my_step16)
            }
            99 -> {
                viewBinding.test.background=ColorDrawable(Color.parseColor("#AD82E3"))
                viewBinding.test.text = getString(R.string.my_step99)
            }
        }
    }

    /**
     * Binds each row by status. Holders are recycled, so each status branch sets the remove icon,
     * the type label's visibility and both bold flags itself, keeping a reused holder from showing
     * a previous row's state.
     */
    inner class HomeTestAdapter(layoutResId: Int, data: ArrayList<HomeTestBean>) :
        BaseQuickAdapter<HomeTestBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: HomeTestBean) {
            // Fields shared by every status are bound first; branches below may replace
            // type_Content with the value plus a unit.
            holder.setImageResource(R.id.imageLeft, item.leftImgId)
            holder.setImageResource(R.id.imageRight, item.rightImgId)
            holder.setText(R.id.type, item.typeTxt + ":")
            holder.setText(R.id.type_Content, item.value)
            holder.setText(R.id.content, item.time)
            // isFakeBoldText changes each TextView's own paint, which stays with the recycled
            // view, hence the explicit setting in every branch.
            val value = holder.getView<TextView>(R.id.type_Content)
            val time = holder.getView<TextView>(R.id.content)
            when (item.status) {
                // Placeholder rows: no remove icon, the time line in green and bold, the value
                // unbolded, and a background chosen by wand type.
                0 -> {
                    holder.setGone(R.id.iv_remove, true)
                    holder.setVisible(R.id.type, true)
                    holder.setTextColor(R.id.content, Color.parseColor("#91C68D"))
                    holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                    value.paint.isFakeBoldText = false
                    time.paint.isFakeBoldText = true
                    when (item.wandType) {
                        "LH" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_lh)
                        "BBT" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_bbt)
                        "E3G" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_e3g)
                        "FSH" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_fsh)
                        "HCG" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                        "PDG" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_pdg)
                        "HCG2" -> holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                    }

                }
                // Result rows append a unit by wand type; BBT and HCG2 get only a trailing space.
                1 -> {
                    when (item.wandType) {
                        "LH" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_lh)
                            holder.setText(R.id.type_Content, item.value + " mIU/ml")
                        }
                        "BBT" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_bbt)
                            holder.setText(R.id.type_Content, item.value + " ")

                        }
                        "E3G" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_e3g)
                            holder.setText(R.id.type_Content, item.value + " ng/ml")
                        }
                        "FSH" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_fsh)
                            holder.setText(R.id.type_Content, item.value + " mIU/ml")
                        }
                        "HCG" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                            holder.setText(R.id.type_Content, item.value + " mIU/ml")
                        }
                        "PDG" -> {
                            holder.setText(R.id.type_Content, item.value + " \u03bcg/ml")
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_pdg)
                        }
                        "HCG2" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                            holder.setText(R.id.type_Content, item.value + " ")
                        }
                    }
                    // Only BBT rows show the remove icon, matching the BBT check in
                    // initRemoveListener.
                    if (item.wandType == "BBT")
                        holder.setGone(R.id.iv_remove, false)
                    else
                        holder.setGone(R.id.iv_remove, true)
                    holder.setVisible(R.id.type, true)
                    holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                    holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                    value.paint.isFakeBoldText = false
                    time.paint.isFakeBoldText = false
                }
                // Error rows branch on the error code, not the wand type.
                2 -> {
                    when (item.errorCode) {
                        "B01", "B02" -> {
                            holder.setTextColor(R.id.type_Content, Color.parseColor("#EB5757"))
                            holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                            holder.setBackgroundResource(
                                R.id.item,
                                R.drawable.bg_radius16_white_green_border
                            )
                            holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                            when (item.wandType) {
                                "LH" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_lh
                                    )
                                }
                                "BBT" -> {
                                    holder.setText(R.id.type_Content, item.value + " ")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_bbt
                                    )

                                }
                                "E3G" -> {
                                    holder.setText(R.id.type_Content, item.value + " ng/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_e3g
                                    )
                                }
                                "FSH" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_fsh
                                    )
                                }
                                "HCG" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_hcg
                                    )
                                }
                                "PDG" -> {
                                    holder.setText(R.id.type_Content, item.value + " \u03bcg/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_pdg
                                    )
                                }
                                "HCG2" -> {
                                    holder.setText(R.id.type_Content, item.value + " ")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_hcg
                                    )
                                }
                            }

                            holder.setVisible(R.id.type, true)
                            value.paint.isFakeBoldText = true
                            time.paint.isFakeBoldText = false
                        }
                        "B03" -> {
                            holder.setVisible(R.id.type, true)
                            holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                            holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                            when (item.wandType) {
                                "LH" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_lh
                                    )
                                }
                                "BBT" -> {
                                    holder.setText(R.id.type_Content, item.value + " ")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_bbt
                                    )

                                }
                                "E3G" -> {
                                    holder.setText(R.id.type_Content, item.value + " ng/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_e3g
                                    )
                                }
                                "FSH" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_fsh
                                    )
                                }
                                "HCG" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_hcg
                                    )
                                }
                                "PDG" -> {
                                    holder.setText(R.id.type_Content, item.value + " \u03bcg/ml")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_pdg
                                    )
                                }
                                "HCG2" -> {
                                    holder.setText(R.id.type_Content, item.value + " ")
                                    holder.setBackgroundResource(
                                        R.id.item,
                                        R.drawable.bg_radius16_hcg
                                    )
                                }
                            }
                            value.paint.isFakeBoldText = false
                            time.paint.isFakeBoldText = false
                        }
                        else -> {
                            holder.setTextColor(R.id.type_Content, Color.parseColor("#EB5757"))
                            holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                            holder.setBackgroundResource(
                                R.id.item,
                                R.drawable.bg_radius16_white_green_border
                            )
                            holder.setVisible(R.id.type, false)
                            value.paint.isFakeBoldText = true
                            time.paint.isFakeBoldText = false
                        }
                    }
                    // As with results, only BBT error rows show the remove icon.
                    if (item.wandType == "BBT")
                        holder.setGone(R.id.iv_remove, false)
                    else
                        holder.setGone(R.id.iv_remove, true)
                }
            }

        }

    }

    /**
     * One unregister call covers the UPSucceedBean and BBTDeleteEvent handlers, both registered
     * under the class simple name; the sticky event then shows the floating Bluetooth view that
     * onResume hid.
     */
    override fun onDestroy() {
        EventBus.unregister(javaClass.simpleName)
        val floatingBluetoothEvent = FloatingBluetoothEvent()
        floatingBluetoothEvent.visible = true
        floatingBluetoothEvent.type = -1
        EventBus.postSticky(floatingBluetoothEvent)
        super.onDestroy()
    }

    /**
     * Clearing the queue drops the scheduled periodic runs and shutdown lets a running tick
     * finish; blocks a tick already posted to the main thread may still run.
     */
    override fun onDestroyView() {
        timer.queue?.clear()
        timer.shutdown()
        super.onDestroyView()
    }

    /**
     * Posts a MaskingBackgroundEvent with the given flag; onStart is the only caller, passing
     * true.
     */
    private fun changeMaskingBackGround(visible: Boolean) {
        val maskingBackgroundEvent = MaskingBackgroundEvent()
        maskingBackgroundEvent.visible = visible
        EventBus.post(maskingBackgroundEvent)
    }

    /**
     * Posts a MaskingBackgroundEvent carrying the fragment's isVisible value at dismiss time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val visible = isVisible
        val maskingBackgroundEvent = MaskingBackgroundEvent()
        maskingBackgroundEvent.visible = visible
        EventBus.post(maskingBackgroundEvent)
    }
    /**
     * Builds rows in two passes. Each wandTestDataList entry becomes a status 1 row when its ecode
     * is empty or a status 2 row otherwise; then each testingDTOS entry becomes a status 0 row. A
     * null bean, DTO or list yields no rows from that pass. Wand types map to a fixed productCode
     * and type, for example LH to "01" and 1, PDG to "09" and 9, BBT to "99" and 99.
     */
    private fun parseData(it: UPSucceedBean?): ArrayList<HomeTestBean> {
        val list = ArrayList<HomeTestBean>()
        it?.dataHistoryDTO?.wandTestDataList?.forEach {
            val homeTestBean = HomeTestBean()
            // Starts as a result row; the error branch changes this to 2.
            homeTestBean.status = 1
            homeTestBean.wandType = it.wandType
            // TextUtils.isEmpty treats null and "" alike, so either counts as a reading with no
            // error.
            if (TextUtils.isEmpty(it.ecode)) {
                // Results of an unknown wand type are not listed
                var isKnownType = true
                when (it.wandType) {
                    "LH" -> {
                        homeTestBean.productCode = "01"
                        homeTestBean.type = 1
                        homeTestBean.typeTxt = "LH"
                        homeTestBean.leftImgId = R.drawable.test_lh
                        homeTestBean.rightImgId = R.drawable.back_right
                        // time holds the formatted text shown in the row; realTime keeps the raw
                        // testTime used by HomeTestEvent and matched by removeItem.
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.realTime = it.testTime
                        homeTestBean.value = it.testValue
                    }
                    "BBT" -> {
                        homeTestBean.typeTxt = "BBT"
                        homeTestBean.productCode = "99"
                        homeTestBean.type = 99
                        homeTestBean.leftImgId = R.drawable.test_bbt
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }
                    "E3G" -> {
                        homeTestBean.productCode = "03"
                        homeTestBean.typeTxt = "E3G"
                        homeTestBean.type = 3
                        homeTestBean.leftImgId = R.drawable.test_e3g
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }
                    "FSH" -> {
                        homeTestBean.typeTxt = "FSH"
                        homeTestBean.type = 16
                        homeTestBean.productCode = "16"
                        homeTestBean.leftImgId = R.drawable.test_fsh
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }
                    "HCG" -> {
                        homeTestBean.typeTxt = "hCG"
                        homeTestBean.productCode = "02"
                        homeTestBean.type = 2
                        homeTestBean.leftImgId = R.drawable.test_hcg
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }
                    "PDG" -> {
                        homeTestBean.productCode = "09"
                        homeTestBean.typeTxt = "PdG"
                        homeTestBean.type = 9
                        homeTestBean.leftImgId = R.drawable.test_pdg
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }
                    "HCG2" -> {
                        homeTestBean.typeTxt = "hCG"
                        homeTestBean.type = 14
                        homeTestBean.productCode = "14"
                        homeTestBean.leftImgId = R.drawable.test_hcg
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }
                    else -> isKnownType = false
                }
                if (isKnownType) {
                    list.add(homeTestBean)
                }
            } else {
                when (it.wandType) {
                    "LH" -> {
                        homeTestBean.productCode = "01"
                        homeTestBean.type = 1
                    }
                    "BBT" -> {
                        homeTestBean.type = 99
                        homeTestBean.productCode = "99"
                    }
                    "E3G" -> {
                        homeTestBean.productCode = "03"
                        homeTestBean.type = 3
                    }
                    "FSH" -> {
                        homeTestBean.type = 16
                        homeTestBean.productCode = "16"
                    }
                    "HCG" -> {
                        homeTestBean.productCode = "02"
                        homeTestBean.type = 2


                    }
                    "PDG" -> {
                        homeTestBean.productCode = "09"
                        homeTestBean.type = 9
                    }
                    "HCG2" -> {
                        homeTestBean.type = 14
                        homeTestBean.productCode = "14"
                    }
                }
                // Label cleared for error rows; only B01, B02 and B03 with a listed wand type fill
                // it back in below.
                homeTestBean.typeTxt = ""
                homeTestBean.status = 2
                homeTestBean.errorCode = it.ecode
                // Each code picks its own images; E, T, W and E02 codes put a localized error
                // message in value, which the adapter's fallback branch shows in red.
                when (it.ecode) {
                    "B01", "B02" -> {
                        // B01 and B02 use the error images but, for listed wand types, keep the
                        // measured value and the type label.
                        homeTestBean.leftImgId = R.drawable.test_error9
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        // Known wand types add their label and value; time keeps the formatted
                        // value.
                        when (it.wandType) {
                            "LH" -> {
                                homeTestBean.typeTxt = "LH"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "BBT" -> {
                                homeTestBean.typeTxt = "BBT"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "E3G" -> {
                                homeTestBean.typeTxt = "E3G"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "FSH" -> {
                                homeTestBean.typeTxt = "FSH"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "HCG" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "PDG" -> {
                                homeTestBean.typeTxt = "PdG"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "HCG2" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                        }
                    }
                    "B03" -> {
                        // B03 rows use the same images as a successful result of that wand type,
                        // so the adapter draws them like result rows.
                        when (it.wandType) {
                            "LH" -> {
                                homeTestBean.typeTxt = "LH"
                                homeTestBean.leftImgId = R.drawable.test_lh
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "BBT" -> {
                                homeTestBean.typeTxt = "BBT"
                                homeTestBean.leftImgId = R.drawable.test_bbt
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "E3G" -> {
                                homeTestBean.typeTxt = "E3G"
                                homeTestBean.leftImgId = R.drawable.test_e3g
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "FSH" -> {
                                homeTestBean.typeTxt = "FSH"
                                homeTestBean.leftImgId = R.drawable.test_fsh
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "HCG" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.leftImgId = R.drawable.test_hcg
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "PDG" -> {
                                homeTestBean.typeTxt = "PdG"
                                homeTestBean.leftImgId = R.drawable.test_pdg
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                            "HCG2" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.leftImgId = R.drawable.test_hcg
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                        }
                    }
                    "E01" -> {
                        homeTestBean.leftImgId = R.drawable.test_error4
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error4)
                    }
                    "E03" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error8
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error7)
                    }
                    "E04" -> {
                        homeTestBean.leftImgId = R.drawable.test_error5
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error4)
                    }
                    "E05" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error8
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error7)
                    }
                    "E06" -> {
                        homeTestBean.leftImgId = R.drawable.test_error5
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error4)
                    }
                    "T01" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error6
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error_t01)
                    }
                    "T02" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error7
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.realTime = it.testTime
                        homeTestBean.value = getString(R.string.test_error6)
                    }
                    "T03" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error_t03
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.realTime = it.testTime
                        homeTestBean.value = getString(R.string.test_error_t03)
                    }
                    "T04" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error_t04
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.realTime = it.testTime
                        homeTestBean.value = getString(R.string.test_error_t04)
                    }
                    "W01" -> {
                        homeTestBean.leftImgId = R.drawable.test_error2
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error2)
                    }
                    "W06" -> {
                        homeTestBean.leftImgId = R.drawable.test_error1
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error1)
                    }
                    "W07" -> {
                        homeTestBean.leftImgId = R.drawable.test_error3
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error3)
                    }
                    "E02H" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error6
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.realTime = it.testTime
                        homeTestBean.value = getString(R.string.test_error5)
                    }
                    "E02L" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error7
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.realTime = it.testTime
                        homeTestBean.value = getString(R.string.test_error6)
                    }
                }
                list.add(homeTestBean)
            }
            // Logs "Test taken" for every wand entry, including unknown types that got no row;
            // test_value falls back to the row's value, for example the error message, then to "".
            LogEvent.logEvent2(
                "Test taken",
                mapOf(
                    "wand_type" to it.wandType,
                    "test_time" to it.testTime,
                    "test_value" to (it.testValue ?: homeTestBean.value ?: ""),
                    "error_code" to (it.ecode ?: "")
                )
            )
        }
        // Placeholder rows: status 0, the untest_top value, a time line chosen per biomarker and
        // the untest images; productCode comes from the DTO except for BBT, which is forced to
        // "99". An unlisted biomarker still adds a row with only status and productCode set.
        it?.dataHistoryDTO?.testingDTOS?.forEach {
            val homeTestBean = HomeTestBean()
            homeTestBean.status = 0
            homeTestBean.productCode = it.productCode
            when (it.biomarker) {
                "LH" -> {
                    homeTestBean.type = 1
                    homeTestBean.typeTxt = "LH"
                    homeTestBean.wandType = it.biomarker
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.time = getString(R.string.untest_bottom12)
                    homeTestBean.leftImgId = R.mipmap.untest_lh
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
                "BBT" -> {
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.time = getString(R.string.untest_bottom99)
                    homeTestBean.productCode = "99"
                    homeTestBean.typeTxt = "BBT"
                    homeTestBean.wandType = it.biomarker
                    homeTestBean.type = 99
                    homeTestBean.leftImgId = R.mipmap.untest_bbt
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
                "E3G" -> {
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.typeTxt = "E3G"
                    homeTestBean.wandType = it.biomarker
                    homeTestBean.time = getString(R.string.untest_bottom12)
                    homeTestBean.type = 3
                    homeTestBean.leftImgId = R.mipmap.untest_e3g
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
                "FSH" -> {
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.time = getString(R.string.untest_bottom16)
                    homeTestBean.typeTxt = "FSH"
                    homeTestBean.wandType = it.biomarker
                    homeTestBean.type = 16
                    homeTestBean.leftImgId = R.mipmap.untest_fsh
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
                "HCG" -> {
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.time = getString(R.string.untest_bottom3)
                    homeTestBean.typeTxt = "hCG"
                    homeTestBean.wandType = "HCG"
                    homeTestBean.type = 2
                    homeTestBean.leftImgId = R.mipmap.untest_h4g
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
                "PDG" -> {
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.time = getString(R.string.untest_bottom12)
                    homeTestBean.typeTxt = "PdG"
                    homeTestBean.wandType = it.biomarker
                    homeTestBean.type = 9
                    homeTestBean.leftImgId = R.mipmap.untest_pdg
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
                "HCG2" -> {
                    homeTestBean.value = getString(R.string.untest_top)
                    homeTestBean.time = getString(R.string.untest_bottom14)
                    homeTestBean.typeTxt = "hCG"
                    homeTestBean.wandType = it.biomarker
                    homeTestBean.type = 14
                    homeTestBean.leftImgId = R.mipmap.untest_h4g
                    homeTestBean.rightImgId = R.mipmap.untest_right
                }
            }
            list.add(homeTestBean)
        }
        return list
    }

    /**
     * Wires the remove icon and the delete reply; it must run after the adapter is created, since
     * both adapter calls are safe calls that would otherwise do nothing.
     */
    private fun initRemoveListener() {
        // The child click listener fires only for view ids registered here first.
        adapter?.addChildClickViewIds(R.id.iv_remove)
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (!FastClickUtils.isClickFilter()) return@setOnItemChildClickListener

            when (view.id) {
                R.id.iv_remove -> {
                    // While a delete request is pending, further remove taps are ignored.
                    if (isDeleteBBTIng) return@setOnItemChildClickListener

                    val remove: HomeTestBean = listData[position]
                    // Only BBT result or error rows send deleteBBT, keyed by the raw realTime;
                    // placeholders never do.
                    if (remove.wandType == "BBT") {
                        if (remove.status == 1 || remove.status == 2) {
                            isDeleteBBTIng = true
                            dialogPresenterImpl?.deleteBBT(remove.realTime)
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The flag is cleared before the success check, so a failed delete allows another attempt;
        // on success the row is found by the time carried in the event.
        EventBus.register(javaClass.simpleName, UI, BBTDeleteEvent::class.java) {
            isDeleteBBTIng = false
            if (it.isSuccess) {
                removeItem(it.time)
            }
        }
    }

    /**
     * Removes the first row whose realTime equals testTime and notifies the adapter; when nothing
     * matches, the list and adapter are left unchanged.
     */
    private fun removeItem(testTime: String) {
        try {
            synchronized(lock) {
                var index = -1
                for (i in 0 until listData.size) {
                    if (listData[i].realTime == testTime) {
                        index = i
                        break
                    }
                }
                // index stays -1 when no row matched, which fails this range check.
                if (index in 0 until listData.size) {
                    listData.removeAt(index)
                    // Example: 3 rows, match at index 1: removeAt(1), notifyItemRemoved(1), and
                    // since 1 < 2, notifyItemRangeChanged(1, 1) rebinds the row that moved up to
                    // position 1.
                    adapter?.notifyItemRemoved(index)
                    if (index < listData.size) {
                        adapter?.notifyItemRangeChanged(index, listData.size - index)
                    }
                    // Other screens are told to reload their chart and data after a successful
                    // delete.
                    EventBus.post(RefreshChart())
                    EventBus.post(RefreshEvent())
                    // Removing the last row closes the dialog; dismissAllowingStateLoss does not
                    // throw if the host state has already been saved.
                    if (listData.isEmpty()) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

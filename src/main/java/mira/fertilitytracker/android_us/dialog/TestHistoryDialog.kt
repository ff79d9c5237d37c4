/*
 * Shows a list of wand test history entries in a dialog and sends a tap on an entry to a result
 * screen, an error screen or the home screen. newInstance puts a GTestHistory parcel and a source
 * type into the arguments. initView turns them through parseData into HomeTestBean rows held in
 * listData, which the inner HomeTestAdapter draws and the item click handler reads by position.
 * Each row's status and errorCode, set in parseData, decide both how convert styles the row and
 * where a tap leads. The source type picks the window style and size in onStart. A sticky
 * FloatingBluetoothEvent is posted with isVisible false on resume and true on destroy.
 */
package mira.fertilitytracker.android_us.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.statusbar.StatusBarHelper
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.event.FloatingBluetoothEvent
import com.syteto.personal_centerlibrary.gbean.GTestHistory
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.dialog.BaseDialog
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV
import kotlin.math.roundToInt
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.DialogHistoryTestBinding
import mira.fertilitytracker.android_us.event.HomeTestEvent
import mira.fertilitytracker.android_us.reciverbean.HomeTestBean

/**
 * Must be created through newInstance, because initView reads the list and the source type only
 * from the arguments bundle. A dialog built without arguments shows the empty-state text over an
 * empty list. A host that wants close notifications implements CallBack, either as the parent
 * fragment or as the attached context.
 */
class TestHistoryDialog : BaseDialog<DialogHistoryTestBinding>() {
    override fun createViewBinding(): DialogHistoryTestBinding {
        return DialogHistoryTestBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is built on this same list, so an adapter position is also an index into
     * listData, and the click handler relies on that when it reads listData[position]. initView
     * clears and refills it.
     */
    private var listData: ArrayList<HomeTestBean> = arrayListOf()
    /**
     * The host told when the dialog is closed through the line view or by a press outside the
     * bottom panel. It is null when neither the parent fragment nor the context implements
     * CallBack, and those closes then only dismiss. Row taps never use it.
     */
    private var callBack: CallBack? = null
    private var adapter: HomeTestAdapter? = null
    /**
     * Stays KEY_DEFALUT until initView reads the arguments, so the click handler and onStart see
     * the requested source type only after initView has run.
     */
    private var fromType: Int = KEY_DEFALUT

    /**
     * Key and KEY_FROM are the argument keys that newInstance writes and initView reads back. The
     * three KEY_ constants are the source types that the click handler and onStart compare
     * against.
     */
    companion object {
        const val Key = "HomeTestBean"
        const val KEY_FROM = "FromType"
        const val KEY_DEFALUT = 0
        const val KEY_FROM_HOME_NEW = 1
        const val KEY_FROM_TESTFLOW = 2
        /**
         * The history goes in as a Parcelable and the source type as an int, both in the fragment
         * arguments, so they are restored with the fragment if it is recreated. Only
         * KEY_FROM_TESTFLOW also sets the bottom-sheet theme from the common library. Other source
         * types leave the style untouched here and are sized by hand in onStart instead.
         */
        fun newInstance(listData: GTestHistory, fromType: Int = KEY_DEFALUT): TestHistoryDialog {
            val dialog = TestHistoryDialog()
            val bundle = Bundle()
            bundle.putParcelable(Key, listData)
            bundle.putInt(KEY_FROM, fromType)
            dialog.arguments = bundle
            if (fromType == KEY_FROM_TESTFLOW) {
                dialog.setStyle(DialogFragment.STYLE_NORMAL, com.syteto.commonlib.R.style.BottomSheetDialogTheme)
            }
            return dialog
        }

    }

    /**
     * A no-argument hook that is called just before dismiss when the user closes the dialog
     * without choosing an entry.
     */
    interface CallBack {
        fun callBack()
    }

    /**
     * The parent fragment is checked before the context. When a fragment that implements CallBack
     * shows the dialog, that fragment is notified even if the activity implements CallBack too. If
     * neither implements it, callBack is left null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is CallBack) {
            callBack = parentFragment as CallBack
        } else if (context is CallBack) {
            callBack = context as CallBack?
        }
    }

    /**
     * Loads the rows, shows the empty-state text when there are none and binds the adapter. It
     * then wires taps on rows, on the close line and on the area outside the bottom panel.
     */
    override fun initView() {
        // Clearing first means a repeated call rebuilds the rows instead of appending the same
        // entries a second time.
        listData.clear()
        if (arguments != null) {
            // If KEY_FROM is missing, the source type falls back to KEY_DEFALUT, which gives the
            // default window sizing in onStart.
            fromType = requireArguments().getInt(KEY_FROM, KEY_DEFALUT)
            // getParcelable can return null here. parseData then returns an empty list, and the
            // empty-state text below is shown.
            val list = parseData(requireArguments().getParcelable(Key))
            listData.addAll(list)
        }
        // notText is only ever made visible here and never hidden, so it reflects the list as
        // loaded on this call.
        if (listData.size <= 0) {
            viewBinding.notText.visibility = View.VISIBLE
        }
        adapter = HomeTestAdapter(R.layout.dialog_home_test_item, listData)
        viewBinding.recyclerViewData.adapter = adapter
        // Dispatches on the row's status. Status 0 opens a shop web page for the product, 1
        // reports the test back to the home screen, and 2 routes by errorCode. A row with any
        // other status, or a status 2 row whose errorCode matches no branch, does nothing and the
        // dialog stays open.
        adapter?.setOnItemClickListener { _, _, position ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnItemClickListener
            }
            // The position comes from the adapter, which was built on listData, so it indexes the
            // row that was tapped.
            val data = listData[position]
            when (data.status) {
                0 -> {
                    // The string resource is passed as the page title under the key tittle. The
                    // URL carries the current language flag, the token stored in MMKV under TOKEN,
                    // and the row's productCode, for example 01 for an LH row.
                    val url = getString(R.string.shop)
                    val mUrl =
                        "https://front.shop.example/${
                            BaseApplication.getCurrentLanguageFlag()
                        }/shop.html?token=${MMKV.defaultMMKV()!!.decodeString("TOKEN")}&miraProductIndex=${data.productCode}"
                    ARouter.getInstance().build("/main/WebViewActivity")
                        .withString("tittle", url)
                        .withString("url", mUrl).navigation()
                }

                1 -> {
                    // When the dialog comes from the test flow, the MainActivity route is opened
                    // before the event is posted. From other sources only the event is posted,
                    // then the dialog closes.
                    if (fromType == KEY_FROM_TESTFLOW) {
                        ARouter.getInstance().build("/main/MainActivity").navigation()
                    }
                    // The event carries realTime, which is the raw testTime rather than the
                    // formatted time shown in the row, together with the wand type string such as
                    // LH or HCG2.
                    val eventBean = HomeTestEvent()
                    eventBean.time = data.realTime
                    eventBean.type = data.wandType
                    EventBus.post(eventBean)
                    dismiss()
                }

                2 -> {
                    // Each listed code opens its route and then dismisses. W01, W06, W07, E01,
                    // E03, E05, E04 and E06 pass no extras. E03 and E05 share one route, and so do
                    // E04 and E06.
                    when (data.errorCode) {
                        "W01" -> {
                            ARouter.getInstance().build("/main/ReadingFailedActivity").navigation()
                            dismiss()
                        }

                        "W06" -> {
                            ARouter.getInstance().build("/main/TestWanExpiredActivity").navigation()
                            dismiss()
                        }

                        "W07" -> {
                            ARouter.getInstance().build("/main/UpdateAnalyzerSoftwareActivity").navigation()
                            dismiss()
                        }

                        "E01" -> {
                            ARouter.getInstance().build("/main/DeviceErrorActivity1").navigation()
                            dismiss()
                        }

                        "E03" -> {
                            ARouter.getInstance().build("/main/SampleErrorActivity").navigation()
                            dismiss()
                        }

                        "E05" -> {
                            ARouter.getInstance().build("/main/SampleErrorActivity").navigation()
                            dismiss()
                        }

                        "E04" -> {
                            ARouter.getInstance().build("/main/DeviceErrorActivity").navigation()
                            dismiss()
                        }

                        "E06" -> {
                            ARouter.getInstance().build("/main/DeviceErrorActivity").navigation()
                            dismiss()
                        }

                        "T01" -> {
                            // All temperature-type codes open the same route and differ only in
                            // the int passed under tittle: E02H passes 0, E02L passes 1, T01
                            // passes 2, T02 passes 3, T03 passes 4 and T04 passes 5.
                            ARouter.getInstance().build("/main/TemperatureErrorActivity")
                                .withInt("tittle", 2).navigation()
                            dismiss()
                        }

                        "T02" -> {
                            ARouter.getInstance().build("/main/TemperatureErrorActivity")
                                .withInt("tittle", 3).navigation()
                            dismiss()
                        }

                        "T03" -> {
                            ARouter.getInstance().build("/main/TemperatureErrorActivity")
                                .withInt("tittle", 4).navigation()
                            dismiss()
                        }

                        "T04" -> {
                            ARouter.getInstance().build("/main/TemperatureErrorActivity")
                                .withInt("tittle", 5).navigation()
                            dismiss()
                        }

                        "B01" -> {
                            // B01 and B02 open the same route. They pass the row's productCode,
                            // not its wand type string, under the wandType key, so an LH row
                            // passes 01.
                            ARouter.getInstance()
                                .build("/main/ResultOutOfConfidenceIntervalActivity")
                                .withString("wandType", data.productCode).navigation()
                            dismiss()
                        }

                        "B02" -> {
                            ARouter.getInstance()
                                .build("/main/ResultOutOfConfidenceIntervalActivity")
                                .withString("wandType", data.productCode).navigation()
                            dismiss()
                        }

                        "B03" -> {
                            // B03 is handled exactly like a status 1 row, matching parseData,
                            // which gives B03 rows the normal result icon and the measured value.
                            if (fromType == KEY_FROM_TESTFLOW) {
                                ARouter.getInstance().build("/main/MainActivity").navigation()
                            }
                            val eventBean = HomeTestEvent()
                            eventBean.time = data.realTime
                            eventBean.type = data.wandType
                            EventBus.post(eventBean)
                            dismiss()
                        }

                        "E02L" -> {
                            ARouter.getInstance().build("/main/TemperatureErrorActivity")
                                .withInt("tittle", 1).navigation()
                            dismiss()
                        }

                        "E02H" -> {
                            ARouter.getInstance().build("/main/TemperatureErrorActivity")
                                .withInt("tittle", 0).navigation()
                            dismiss()
                        }
                    }
                }
            }
        }
        // Adds transparent spacing between rows. dp2px converts 10dp to pixels, for example 30 px
        // on a screen with density 3.
        val decoration = DividerDecoration(requireContext(), 1, android.R.color.transparent)
        decoration.dividerHeight = ScreenUtils.dp2px(context, 10F)
        viewBinding.recyclerViewData.addItemDecoration(decoration)
        // Tapping the line view notifies the host through callBack before the dialog is dismissed.
        viewBinding.line.setOnClickListener {
            callBack?.callBack()
            dismiss()
        }
        // A touch outside the bottom panel closes the dialog
        viewBinding.frameL.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The panel bounds are bottom's x and y, which include any translation, plus its
                // width and height. They are compared with the press position reported to frameL's
                // listener.
                val bounds = RectF(
                    viewBinding.bottom.x,
                    viewBinding.bottom.y,
                    viewBinding.bottom.x + viewBinding.bottom.width,
                    viewBinding.bottom.y + viewBinding.bottom.height
                )
                // Only an ACTION_DOWN outside the panel closes the dialog. A press inside the
                // panel, or any later move or up event, does nothing here.
                if (!bounds.contains(event.x, event.y)) {
                    callBack?.callBack()
                    dismiss()
                }
            }
            // Returns false so the touch is not consumed here, and frameL's own handling still
            // runs after this listener.
            false
        }
    }

    /**
     * Runs on every start of the dialog, so the window settings below are applied again each time
     * it becomes visible. The test flow keeps the bottom-sheet window from newInstance and only
     * clears the mask. Every other source type resizes the window and anchors it by hand.
     */
    override fun onStart() {
        super.onStart()
        if (fromType == KEY_FROM_TESTFLOW) {
            // With the bottom-sheet theme, the mask background is made transparent and the window
            // attributes are left as the theme set them.
            viewBinding.llMask.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.syteto.personal_centerlibrary.R.color.transparent
                )
            )
        } else {
            // If the dialog or its window is null, this block is skipped and the window keeps its
            // theme settings.
            dialog?.window?.let {
                // This tab bar dimension in pixels is used both to shorten the KEY_FROM_HOME_NEW
                // window and as the window's offset from the bottom edge.
                val bottomHeight =
                    resources.getDimensionPixelSize(R.dimen.textIconTab_height)
                val params = it.attributes
                // For default and other sources, the height is the screen height minus the status
                // and navigation bars, times 0.8659, rounded. With a 2400 px screen, an 80 px
                // status bar and a 120 px navigation bar that is 2200 × 0.8659 = 1904.98, which
                // rounds to 1905 px. KEY_FROM_HOME_NEW uses screen height minus bottomHeight, for
                // example 2400 − 168 = 2232 px.
                params.height = if (fromType != KEY_FROM_HOME_NEW) (
                        (ScreenUtils.getScreenHeight(context) - StatusBarHelper.getStatusBarHeight(
                            context
                        ) - StatusBarHelper.getNavigationBarHeight(
                            context
                        )) * 0.8659F
                        ).roundToInt() else (ScreenUtils.getScreenHeight(context)
                        .minus(bottomHeight))
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                // No dimming is applied, so the content behind the window stays fully visible.
                params.dimAmount = 0F
                params.alpha = 1.0F
                // With BOTTOM gravity, y moves the window up from the bottom edge, so the window
                // sits above a strip that is bottomHeight tall.
                params.gravity = Gravity.BOTTOM
                params.y = bottomHeight
                // The changed attributes object is written back to the window so the new size,
                // gravity and offset take effect.
                it.attributes = params
                // FLAG_NOT_TOUCH_MODAL passes touches that fall outside the window to the windows
                // behind it, instead of the dialog keeping them.
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                // FLAG_WATCH_OUTSIDE_TOUCH also reports those outside touches to this window as
                // ACTION_OUTSIDE. The frameL listener reacts only to ACTION_DOWN, so it handles
                // presses inside the window but outside the bottom panel.
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
            }
        }
    }

    /**
     * Posts a sticky FloatingBluetoothEvent with isVisible false and type -1 every time the dialog
     * resumes. onDestroy posts the matching event with isVisible true.
     */
    override fun onResume() {
        super.onResume()
        val event = FloatingBluetoothEvent()
        event.isVisible = false
        event.type = -1
        EventBus.postSticky(event)
    }

    /**
     * Builds the list items from the wand test history; entries with an error code
     * get the error icon and text for that code.
     */
    private fun parseData(data: GTestHistory?): ArrayList<HomeTestBean> {
        // A null history or a null list yields an empty list. Each entry starts as a status 1 row
        // with dataStatus copied from pending. TextUtils.isEmpty treats a null ecode like an empty
        // one, and either case keeps the row a normal result. Otherwise the row becomes status 2
        // and carries its errorCode.
        val list = ArrayList<HomeTestBean>()
        data?.wandTestDataList?.forEach {
            val homeTestBean = HomeTestBean()
            homeTestBean.dataStatus = it.pending
            homeTestBean.status = 1
            homeTestBean.wandType = it.wandType
            // Each known wand type sets its label, numeric type, productCode, icon, forward arrow
            // and formatted time. HCG and HCG2 share the hCG label and icon but differ in type and
            // productCode: 2 and 02 versus 14 and 14. For example, LH with testValue 25 gives type
            // 1, productCode 01 and value 25.
            if (TextUtils.isEmpty(it.ecode)) {
                when (it.wandType) {
                    "LH" -> {
                        homeTestBean.type = 1
                        homeTestBean.typeTxt = "LH"
                        homeTestBean.productCode = "01"
                        homeTestBean.leftImgId = R.drawable.test_lh
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        // time holds the display form from timeZoneToTime2. realTime keeps the raw
                        // testTime, which the click handler copies into HomeTestEvent.
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    "E3G" -> {
                        homeTestBean.productCode = "03"
                        homeTestBean.typeTxt = "E3G"
                        homeTestBean.type = 3
                        homeTestBean.leftImgId = R.drawable.test_e3g
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    "BBT" -> {
                        homeTestBean.typeTxt = "BBT"
                        homeTestBean.type = 99
                        homeTestBean.productCode = "99"
                        homeTestBean.leftImgId = R.drawable.test_bbt
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    "HCG" -> {
                        homeTestBean.typeTxt = "hCG"
                        homeTestBean.productCode = "02"
                        homeTestBean.type = 2
                        homeTestBean.leftImgId = R.drawable.test_hcg
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    "FSH" -> {
                        homeTestBean.typeTxt = "FSH"
                        homeTestBean.type = 16
                        homeTestBean.productCode = "16"
                        homeTestBean.leftImgId = R.drawable.test_fsh
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    "PDG" -> {
                        homeTestBean.productCode = "09"
                        homeTestBean.typeTxt = "PdG"
                        homeTestBean.type = 9
                        homeTestBean.leftImgId = R.drawable.test_pdg
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    "HCG2" -> {
                        homeTestBean.typeTxt = "hCG"
                        homeTestBean.type = 14
                        homeTestBean.productCode = "14"
                        homeTestBean.leftImgId = R.drawable.test_hcg
                        homeTestBean.rightImgId = R.drawable.back_right
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = it.testValue
                    }

                    // Unknown wand types are left out of the list
                    else -> return@forEach
                }
                list.add(homeTestBean)
            } else {
                // For error rows, only type and productCode depend on the wand type. An unknown
                // wand type leaves both unset, but unlike the normal branch the row is still
                // added.
                when (it.wandType) {
                    "LH" -> {
                        homeTestBean.productCode = "01"
                        homeTestBean.type = 1
                    }

                    "E3G" -> {
                        homeTestBean.productCode = "03"
                        homeTestBean.type = 3
                    }

                    "BBT" -> {
                        homeTestBean.type = 99
                        homeTestBean.productCode = "99"
                    }

                    "HCG" -> {
                        homeTestBean.productCode = "02"
                        homeTestBean.type = 2
                    }

                    "FSH" -> {
                        homeTestBean.type = 16
                        homeTestBean.productCode = "16"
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
                // typeTxt starts empty here. Only B01, B02 and B03 set a label again below, and
                // the adapter shows the label view only for those three codes.
                homeTestBean.typeTxt = ""
                homeTestBean.status = 2
                homeTestBean.errorCode = it.ecode
                // Each code sets an error icon, the shared error arrow, the time and a string
                // resource as the value. For example, E3G with W06 gives type 3, productCode 03,
                // status 2 and the test_error1 text, and a tap opens the expired-wand route. A
                // code with no branch here keeps its row, but this method sets no icon, time or
                // value for it.
                when (it.ecode) {
                    "W01" -> {
                        homeTestBean.leftImgId = R.drawable.test_error2
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error2)
                    }

                    "W06" -> {
                        homeTestBean.leftImgId = R.drawable.test_error1
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error1)
                    }

                    "W07" -> {
                        homeTestBean.leftImgId = R.drawable.test_error3
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error3)
                    }

                    "E01" -> {
                        homeTestBean.leftImgId = R.drawable.test_error4
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error4)
                    }

                    "E03" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error8
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error7)
                    }

                    "E05" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error8
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error7)
                    }

                    "E04" -> {
                        homeTestBean.leftImgId = R.drawable.test_error5
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error4)
                    }

                    "E06" -> {
                        homeTestBean.leftImgId = R.drawable.test_error5
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error4)
                    }

                    "T01" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error6
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error_t01)
                    }

                    "T02" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error7
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error6)
                    }

                    "T03" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error_t03
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error_t03)
                    }

                    "T04" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error_t04
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error_t04)
                    }

                    "B01" -> {
                        // B01 and B02 keep the error icon and arrow but also show the wand's label
                        // and measured value, so the adapter can print the value with a unit.
                        homeTestBean.leftImgId = R.drawable.test_error9
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        // The wand switch sets the label and the raw measured value. An unknown
                        // wand type keeps the error icon with an empty label and no value.
                        when (it.wandType) {
                            "LH" -> {
                                homeTestBean.typeTxt = "LH"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "E3G" -> {
                                homeTestBean.typeTxt = "E3G"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "BBT" -> {
                                homeTestBean.typeTxt = "BBT"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "HCG" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "FSH" -> {
                                homeTestBean.typeTxt = "FSH"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "PDG" -> {
                                homeTestBean.typeTxt = "PdG"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)

                                homeTestBean.value = it.testValue
                            }

                            "HCG2" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                        }
                    }

                    "B02" -> {
                        homeTestBean.leftImgId = R.drawable.test_error9
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        when (it.wandType) {
                            "LH" -> {
                                homeTestBean.typeTxt = "LH"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "E3G" -> {
                                homeTestBean.typeTxt = "E3G"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "BBT" -> {
                                homeTestBean.typeTxt = "BBT"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "HCG" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "FSH" -> {
                                homeTestBean.typeTxt = "FSH"
                                homeTestBean.time = TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "PDG" -> {
                                homeTestBean.typeTxt = "PdG"
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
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
                        // B03 rows are built like normal results: the wand's own icon, the forward
                        // arrow, the label and the measured value, while status stays 2 and
                        // errorCode stays B03. An unknown wand type gets no icon or time from this
                        // branch.
                        when (it.wandType) {
                            "LH" -> {
                                homeTestBean.typeTxt = "LH"
                                homeTestBean.leftImgId = R.drawable.test_lh
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "E3G" -> {
                                homeTestBean.typeTxt = "E3G"
                                homeTestBean.leftImgId = R.drawable.test_e3g
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "BBT" -> {
                                homeTestBean.typeTxt = "BBT"
                                homeTestBean.leftImgId = R.drawable.test_bbt
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "HCG" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.leftImgId = R.drawable.test_hcg
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "FSH" -> {
                                homeTestBean.typeTxt = "FSH"
                                homeTestBean.leftImgId = R.drawable.test_fsh
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "PDG" -> {
                                homeTestBean.typeTxt = "PdG"
                                homeTestBean.leftImgId = R.drawable.test_pdg
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }

                            "HCG2" -> {
                                homeTestBean.typeTxt = "hCG"
                                homeTestBean.leftImgId = R.drawable.test_hcg
                                homeTestBean.rightImgId = R.drawable.back_right
                                homeTestBean.realTime = it.testTime
                                homeTestBean.time =
                                    TimeUtil.timeZoneToTime2(it.testTime)
                                homeTestBean.value = it.testValue
                            }
                        }
                    }

                    "E02L" -> {
                        // E02L gets the same icon and text as T02. E02H gets T01's icon but a
                        // different text, test_error5.
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error7
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error6)
                    }

                    "E02H" -> {
                        homeTestBean.status = 2
                        homeTestBean.leftImgId = R.drawable.test_error6
                        homeTestBean.rightImgId = R.mipmap.right_test_error
                        homeTestBean.realTime = it.testTime
                        homeTestBean.time =
                            TimeUtil.timeZoneToTime2(it.testTime)
                        homeTestBean.value = getString(R.string.test_error5)
                    }
                }
                // Every entry that reaches the error branch is added, whatever its wand type or
                // error code.
                list.add(homeTestBean)
            }
        }
        return list
    }

    /**
     * Binds HomeTestBean rows to dialog_home_test_item. Rows are recycled, so for each status it
     * handles, convert sets the label visibility, text colors, bold flags and, for most wand
     * types, the background. This stops a row from keeping the styling of the item that was bound
     * to it before.
     */
    inner class HomeTestAdapter(layoutResId: Int, data: ArrayList<HomeTestBean>) :
        BaseQuickAdapter<HomeTestBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: HomeTestBean) {
            // These settings apply to every status: both icons, the label with a colon appended,
            // the value, the time, and the pending marker, which is shown only when dataStatus is
            // 1. The branches below may replace the value text with one that has a unit appended.
            holder.setImageResource(R.id.imageLeft, item.leftImgId)
            holder.setImageResource(R.id.imageRight, item.rightImgId)
            holder.setText(R.id.type, item.typeTxt + ":")
            holder.setText(R.id.type_Content, item.value)
            holder.setText(R.id.content, item.time)
            holder.setGone(R.id.pending, item.dataStatus != 1)
            val typeContent = holder.getView<TextView>(R.id.type_Content)
            val content = holder.getView<TextView>(R.id.content)
            when (item.status) {
                // Status 0 rows keep their value without a unit and show the time in green and
                // bold, on a background chosen by wand type.
                0 -> {
                    holder.setVisible(R.id.type, true)

                    holder.setTextColor(R.id.content, Color.parseColor("#91C68D"))
                    holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                    typeContent.paint.isFakeBoldText = false
                    content.paint.isFakeBoldText = true
                    when (item.wandType) {
                        "LH" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_lh)
                        }

                        "BBT" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_bbt)
                        }

                        "E3G" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_e3g)
                        }

                        "FSH" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_fsh)
                        }

                        "HCG" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                        }

                        "PDG" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_pdg)
                        }

                        "HCG2" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                        }
                    }
                }

                1 -> {
                    // The unit depends on the wand: mIU/ml for LH, FSH and HCG, ng/ml for E3G,
                    // μg/ml for PDG, and only a trailing space for BBT and HCG2. For example, an
                    // LH value of 25 becomes "25 mIU/ml". LH, HCG and PDG are drawn on white
                    // backgrounds, and BBT, FSH and HCG2 on their own tinted ones.
                    when (item.wandType) {
                        "LH" -> {
                            holder.setBackgroundResource(
                                R.id.item,
                                R.drawable.bg_radius16_white_radis
                            )
                            holder.setText(R.id.type_Content, item.value + " mIU/ml")
                        }

                        "BBT" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_bbt)
                            holder.setText(R.id.type_Content, item.value + " ")
                        }

                        "E3G" -> {
                            holder.setBackgroundResource(
                                R.id.item,
                                R.drawable.bg_radius16_white_radis1
                            )
                            holder.setText(R.id.type_Content, item.value + " ng/ml")
                        }

                        "FSH" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_fsh)

                            holder.setText(R.id.type_Content, item.value + " mIU/ml")
                        }

                        "HCG" -> {
                            holder.setBackgroundResource(
                                R.id.item,
                                R.drawable.bg_radius16_white_radis
                            )
                            holder.setText(R.id.type_Content, item.value + " mIU/ml")
                        }

                        "PDG" -> {
                            holder.setText(R.id.type_Content, item.value + " \u03bcg/ml")
                            holder.setBackgroundResource(
                                R.id.item,
                                R.drawable.bg_radius16_white_radis
                            )
                        }

                        "HCG2" -> {
                            holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                            holder.setText(R.id.type_Content, item.value + " ")
                        }
                    }
                    holder.setVisible(R.id.type, true)
                    holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                    holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                    typeContent.paint.isFakeBoldText = false
                    content.paint.isFakeBoldText = false
                }

                2 -> {
                    // B03 rows get the status 1 text styling and units, but every wand uses its
                    // own tinted background, including LH, E3G, HCG and PDG, which status 1 draws
                    // on white.
                    if (item.errorCode == "B03") {
                        holder.setVisible(R.id.type, true)
                        holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                        holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                        typeContent.paint.isFakeBoldText = false
                        content.paint.isFakeBoldText = false
                        when (item.wandType) {
                            "LH" -> {
                                holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_lh)
                            }

                            "BBT" -> {
                                holder.setText(R.id.type_Content, item.value + " ")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_bbt)
                            }

                            "E3G" -> {
                                holder.setText(R.id.type_Content, item.value + " ng/ml")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_e3g)
                            }

                            "FSH" -> {
                                holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_fsh)
                            }

                            "HCG" -> {
                                holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                            }

                            "PDG" -> {
                                holder.setText(R.id.type_Content, item.value + " \u03bcg/ml")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_pdg)
                            }

                            "HCG2" -> {
                                holder.setText(R.id.type_Content, item.value + " ")
                                holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                            }
                        }
                    } else {
                        // Other error rows start with red value text on a bordered background. B01
                        // and B02 then switch the value to dark text, show the label, append the
                        // unit and use the wand's background, as B03 does.
                        holder.setTextColor(R.id.type_Content, Color.parseColor("#EB5757"))
                        holder.setTextColor(R.id.content, Color.parseColor("#65717C"))
                        holder.setBackgroundResource(
                            R.id.item,
                            R.drawable.bg_radius16_white_green_border
                        )
                        if (item.errorCode == "B01" || item.errorCode == "B02") {
                            holder.setTextColor(R.id.type_Content, Color.parseColor("#032824"))
                            holder.setVisible(R.id.type, true)
                            when (item.wandType) {
                                "LH" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_lh)
                                }

                                "BBT" -> {
                                    holder.setText(R.id.type_Content, item.value + " ")
                                    holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_bbt)
                                }

                                "E3G" -> {
                                    holder.setText(R.id.type_Content, item.value + " ng/ml")
                                    holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_e3g)
                                }

                                "FSH" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_fsh)
                                }

                                "HCG" -> {
                                    holder.setText(R.id.type_Content, item.value + " mIU/ml")
                                    holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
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
                                    holder.setBackgroundResource(R.id.item, R.drawable.bg_radius16_hcg)
                                }
                            }
                        } else {
                            // The label is hidden for these rows because parseData left typeTxt
                            // empty, so it would show only ":".
                            holder.setVisible(R.id.type, false)
                        }
                        // The value is bold for every error row except B03, including B01 and B02,
                        // while the time text is not.
                        typeContent.paint.isFakeBoldText = true
                        content.paint.isFakeBoldText = false
                    }
                }
            }
        }

    }

    /**
     * Posts the isVisible true counterpart of the onResume event before super.onDestroy runs. It
     * is posted on every destroy, whether or not the dialog ever resumed.
     */
    override fun onDestroy() {
        val event = FloatingBluetoothEvent()
        event.isVisible = true
        event.type = -1
        EventBus.postSticky(event)
        super.onDestroy()
    }
}

/*
 * Collects one manually entered test result: the user picks a wand type from tabs, types the
 * hormone values that type shows, sets a date and time no later than now, and attaches photos. All
 * input goes into one ManualDataBean held by the activity. Tab changes, text watchers, photo
 * results and photo deletes each call changeBtnStatus, which enables confirm only when every
 * required value is in range and enough photos are attached. On confirm the values are normalized
 * and checked again, then the bean goes to the confirmation screen through ARouter.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.personal_centerlibrary.constant.WandEnum
import com.syteto.personal_centerlibrary.dialog.AgreementOKDialog
import com.syteto.personal_centerlibrary.util.Utils
import com.syteto.personal_centerlibrary.widget.GlideEngine
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.adapter.PicSelectorAdapter
import mira.fertilitytracker.android_us.control.ManualDataControl
import mira.fertilitytracker.android_us.databinding.ActivityManualdataBinding
import mira.fertilitytracker.android_us.presenter.ManualDataPresenterImpl
import mira.fertilitytracker.android_us.requestbean.ManualDataBean
import mira.fertilitytracker.android_us.widget.MaxTimePickerDialog

/**
 * Acts as the View side of ManualDataControl. The only exit path shown here is navigation to the
 * confirmation screen, and the success callback from the presenter does nothing.
 */
class ManualDataActivity : MvpTitleBarActivity<ActivityManualdataBinding?, ManualDataControl.View?, ManualDataControl.ManualDataPresenter?>(), ManualDataControl.View {
    /**
     * Nullable until initPhotoView builds it. Its list is passed to the gallery as the
     * already-selected data, so reopening the gallery keeps earlier picks.
     */
    private var picAdapter: PicSelectorAdapter? = null
    /**
     * Two localized period labels from the my_pm array. setTimeText uses index 0 for hours 12 and
     * above and index 1 otherwise, so the array order must match that.
     */
    private lateinit var pmData: List<String>
    /**
     * Index into wandTypeItems, not a wand code. It also equals the tab position, because tabs are
     * added in list order.
     */
    private var selectWandType = 0
    /**
     * Set once in initTabLayout. Every other method indexes it with selectWandType, so it must be
     * filled before setInputResultShow or changeBtnStatus runs.
     */
    private lateinit var wandTypeItems: List<WandEnum>
    /**
     * Single mutable record shared by all handlers. Its wand code, date, time, result strings and
     * photo list are exactly what the confirmation screen receives.
     */
    private var mManualDataBean = ManualDataBean()
    /**
     * Empty: nothing happens in this screen when the presenter reports success.
     */
    override fun onSaveDataSuccess() {
    }

    override fun createViewBinding(): ActivityManualdataBinding {
        return ActivityManualdataBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ManualDataControl.ManualDataPresenter {
        return ManualDataPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.add_test_results))
        pmData = resources.getStringArray(com.syteto.personal_centerlibrary.R.array.my_pm).asList()
        // Start with the add-photo button and its label shown and the thumbnail list hidden. The
        // click handler in setListener swaps them.
        viewBinding!!.addPhoto.visibility = View.VISIBLE
        viewBinding!!.addPhotoLabel.visibility = View.VISIBLE
        viewBinding!!.recyclerViewPhoto.visibility = View.GONE
        // This must come first, because setInputResultShow and changeBtnStatus read wandTypeItems
        // and selectWandType, which only initTabLayout sets.
        initTabLayout()
        setInputResultShow()
        initDateAndTimeView()
        initPhotoView()
        initConfrimView()
        // With all fields empty, no wand branch in changeBtnStatus passes, so confirm starts
        // disabled.
        changeBtnStatus()
        setListener()
    }

    private fun initTabLayout() {
        wandTypeItems = WandEnum.getWandListForManualData()
        // The selection starts at the position of the FertilityMaxWand entry.
        selectWandType = wandTypeItems.indexOf(WandEnum.FertilityMaxWand)
        val size = wandTypeItems!!.size
        // One tab per wand, in list order, so tab position i maps back to wandTypeItems[i].
        for (i in 0 until size) {
            val tab = viewBinding!!.tabLayout.newTab()
            viewBinding!!.tabLayout.addTab(tab)
            val view = layoutInflater.inflate(R.layout.tabitem_custom_manual_data, null)
            val textView = view.findViewById<TextView>(R.id.tv_item)
            textView.text = getString(wandTypeItems!![i]!!.descriptionResId)
            // The first tab gets 20dp of left padding and the last gets 20dp of right padding,
            // giving the row margins at both ends. With a single tab, both branches run on the
            // same view and the second setPadding replaces the first.
            if (i == 0) {
                val ll_view = view.findViewById<LinearLayout>(R.id.ll_item)
                ll_view.setPadding(ScreenUtils.dp2px(context, 20f), 0, 0, 0)
            }
            if (i == size - 1) {
                val ll_view = view.findViewById<LinearLayout>(R.id.ll_item)
                ll_view.setPadding(0, 0, ScreenUtils.dp2px(context, 20f), 0)
            }
            viewBinding!!.tabLayout.getTabAt(i)?.setCustomView(view)
        }
        // Selecting and reselecting a tab do the same four steps: update the index, swap the
        // visible input rows, store the new wand code, and recheck the button.
        viewBinding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    selectWandType = tab.position
                    setInputResultShow()
                    mManualDataBean.wandTypeCode = wandTypeItems!![selectWandType]!!.code
                    changeBtnStatus()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    selectWandType = tab.position
                    setInputResultShow()
                    mManualDataBean.wandTypeCode = wandTypeItems!![selectWandType]!!.code
                    changeBtnStatus()
                }
            }
        })
        // The default code is stored here because the listener only runs when a tab is selected or
        // reselected.
        mManualDataBean.wandTypeCode= wandTypeItems!![selectWandType]!!.code
        // The default tab is selected after a 100 ms delay on the lifecycle scope. If it is
        // already the selected tab, onTabReselected performs the same updates.
        lifecycleScope.launch {
            delay(100)
            viewBinding!!.tabLayout.getTabAt(selectWandType)?.select()
        }
    }

    private fun initDateAndTimeView() {
        // An optional key_data extra in yyyy-MM-dd form sets the date. A missing or blank extra
        // keeps today.
        val date = intent?.getStringExtra("key_data") ?: ""
        val mCalendar = Calendar.getInstance()
        if (date.isNotBlank()) {
            // Only the year, month and day are copied from the parsed date, so the hour and minute
            // stay at the current time. A string that fails to parse is logged, and today is used
            // instead.
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date1 = simpleDateFormat.parse(date)
                val calendar1  = Calendar.getInstance()
                calendar1.time = date1
                mCalendar[Calendar.YEAR] = calendar1[Calendar.YEAR]
                mCalendar[Calendar.MONTH] = calendar1[Calendar.MONTH]
                mCalendar[Calendar.DAY_OF_MONTH] = calendar1[Calendar.DAY_OF_MONTH]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The month is stored as Calendar's zero-based value, which is the same form
        // DatePickerDialog reports later in showDateDialog.
        mManualDataBean.year = mCalendar[Calendar.YEAR]
        mManualDataBean.month = mCalendar[Calendar.MONTH]
        mManualDataBean.dayOfMonth = mCalendar[Calendar.DAY_OF_MONTH]
        mManualDataBean.hourOfDay = mCalendar[Calendar.HOUR_OF_DAY]
        mManualDataBean.minute = mCalendar[Calendar.MINUTE]
        // The date label uses the device locale's medium date format. The same format is used
        // again in showDateDialog.
        viewBinding!!.date.text = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            .format(mCalendar.time)
        setTimeText(mCalendar)
        viewBinding!!.date.setOnClickListener { showDateDialog() }
        viewBinding!!.time.setOnClickListener { showTimeDialog() }
    }

    private fun setTimeText(mCalendar: Calendar?) {
        val hour = mCalendar!![Calendar.HOUR_OF_DAY]
        val minute = mCalendar[Calendar.MINUTE]
        // Minutes below 10 are padded, so 5 minutes gives "05".
        val minuteStr =
            if (minute < 10) "0$minute" else minute.toString()
        // Midnight (hour 0) is shown as 12 in the 12-hour format
        val hourStr = if (hour > 12) (hour - 12).toString() else if (hour == 0) "12" else hour.toString()
        // For example, 14:05 becomes hour "2", minutes "05" and the label at pmData index 0. 09:30
        // uses index 1. Noon keeps hour "12" and uses index 0.
        val pmStr = if (hour >= 12) pmData!![0] else pmData!![1]
        viewBinding!!.time.setTime(hourStr, minuteStr, pmStr)
    }

    private fun initPhotoView() {
        picAdapter = PicSelectorAdapter(this, object : PicSelectorAdapter.onPicClickListener {
            // The add tile inside the list reopens the gallery for at most three images, with the
            // current list preselected. The result comes back through onActivityResult with
            // request code 188.
            override fun onAddPicClick() {
                PictureSelector.create(this@ManualDataActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .isPreviewImage(true)
                    .isPreviewFullScreenMode(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(3)
                    .setSelectedData(picAdapter!!.list)
                    .forResult(188)
            }

            // Recheck the button after a delete. The photo count is read from
            // mManualDataBean.photoList, not from the adapter.
            override fun onDelPicClick() {
                changeBtnStatus()
            }
        })
        // A limit of three, matching setMaxSelectNum in both gallery launches.
        picAdapter!!.setSelectMax(3)
        picAdapter!!.setReadOnly(false)
        // Tapping a thumbnail opens a preview starting at that position. Nothing happens when the
        // list is empty.
        picAdapter!!.setOnItemClickListener { position, v ->
            val previewImages = picAdapter!!.list
            if (!previewImages.isEmpty()) {
                PictureSelector.create(this@ManualDataActivity)
                    .openPreview()
                    .isPreviewFullScreenMode(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false as Boolean, previewImages as ArrayList<LocalMedia?>)
            }
        }
        viewBinding!!.recyclerViewPhoto.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Transparent 19dp gaps go between thumbnails, and footer dividers are turned off.
        val itemDecoration = DividerDecoration(
            this,
            LinearLayoutManager.HORIZONTAL,
            com.syteto.personal_centerlibrary.R.color.transparent
        )
        itemDecoration.dividerWidth = ScreenUtils.dp2px(context, 19f)
        itemDecoration.isFooterDividersEnabled = false
        viewBinding!!.recyclerViewPhoto.addItemDecoration(itemDecoration)
        viewBinding!!.recyclerViewPhoto.adapter = picAdapter
    }

    /**
     * 去掉首尾空白，以小数点结尾时在末尾补 0
     */
    private fun checkEndWithPeriod(s: String): String {
        var s = s
        s = s.trim()
        // For example, " 12. " becomes "12.0". A blank field becomes empty, which the confirm
        // checks treat as a missing value.
        if (s.endsWith(Period)) {
            s += Zero
        }
        return s
    }

    private fun initConfrimView() {
        // Copies the four normalized fields into the bean. It then checks, in order, the required
        // values for the selected wand and then the photo count, and navigates only if both pass.
        viewBinding!!.tvConfirm.setOnClickListener {
            Utils.hideInput(this@ManualDataActivity)
            // The values are read from the fields again here, so a trailing period is completed
            // before the empty checks and before the bean leaves the screen.
            mManualDataBean.lh =  checkEndWithPeriod(viewBinding!!.resultLh.text.toString())
            mManualDataBean.e3g = checkEndWithPeriod(viewBinding!!.resultE3g.text.toString())
            mManualDataBean.pdg = checkEndWithPeriod(viewBinding!!.resultPdg.text.toString())
            mManualDataBean.fsh = checkEndWithPeriod(viewBinding!!.resultFsh.text.toString())
            // Each wand requires only the fields it shows. FertilityWand needs LH;
            // FertilityPlusWand needs LH and E3G; FertilityMaxWand needs LH, E3G and PdG;
            // ConfirmWand needs PdG; OvumWand needs FSH. The first missing value shows the same
            // error and ends the click. Only emptiness is checked here; the input filters and
            // changeBtnStatus handle ranges.
            val wandEnum = wandTypeItems!![selectWandType]
            when (wandEnum) {
                WandEnum.FertilityWand -> if (mManualDataBean.lh.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                }
                WandEnum.FertilityPlusWand -> if (mManualDataBean.lh.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                } else if (mManualDataBean.e3g.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                }
                WandEnum.FertilityMaxWand -> if (mManualDataBean.lh.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                } else if (mManualDataBean.e3g.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                } else if (mManualDataBean.pdg.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                }
                WandEnum.ConfirmWand -> if (mManualDataBean.pdg.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                }
                WandEnum.OvumWand -> if (mManualDataBean.fsh.isEmpty()) {
                    ToastUtils.show(
                        getText(
                            R.string.error_edit
                        )
                    )
                    return@setOnClickListener
                }
                else -> {}
            }
            // If there are no photos, a dialog is always shown. FertilityPlusWand with exactly one
            // photo, and FertilityMaxWand with any count other than three, show their own dialogs
            // instead of navigating. For example, FertilityMaxWand with two photos shows
            // toast_add_photo3.
            if (mManualDataBean.photoList == null || mManualDataBean.photoList.isEmpty()) {
                val dialog =
                    AgreementOKDialog.newInstance(getString(R.string.toast_add_photo))
                dialog.show(
                    supportFragmentManager,
                    "manualdata_addphoto"
                )
            } else if (wandEnum == WandEnum.FertilityPlusWand && mManualDataBean.getPhotoList().size == 1) {
                val dialog =
                    AgreementOKDialog.newInstance(getString(R.string.toast_add_photo2))
                dialog.show(
                    supportFragmentManager,
                    "manualdata_addphoto2"
                )
            } else if (wandEnum == WandEnum.FertilityMaxWand && mManualDataBean.getPhotoList().size != 3) {
                val dialog =
                    AgreementOKDialog.newInstance(getString(R.string.toast_add_photo3))
                dialog.show(
                    supportFragmentManager,
                    "manualdata_addphoto3"
                )
            } else {
                // All checks passed. The whole bean goes to the confirmation route under the
                // "data" key, and this activity is not finished.
                ARouter.getInstance().build("/main/ManualDataConfirmActivity")
                    .withParcelable(
                        "data",
                        mManualDataBean
                    )
                    .navigation()
            }
        }
    }

    private fun setInputResultShow() {
        // Shows exactly the input rows for the selected wand's measurements. Hidden rows keep
        // their text, and changeBtnStatus still copies it into the bean.
        val wandEnum = wandTypeItems!![selectWandType]
        when (wandEnum) {
            WandEnum.FertilityWand -> {
                viewBinding!!.llLh.visibility = View.VISIBLE
                viewBinding!!.llE3g.visibility = View.GONE
                viewBinding!!.llPdg.visibility = View.GONE
                viewBinding!!.llFsh.visibility = View.GONE
            }
            WandEnum.FertilityPlusWand -> {
                viewBinding!!.llLh.visibility = View.VISIBLE
                viewBinding!!.llE3g.visibility = View.VISIBLE
                viewBinding!!.llPdg.visibility = View.GONE
                viewBinding!!.llFsh.visibility = View.GONE
            }
            WandEnum.ConfirmWand -> {
                viewBinding!!.llLh.visibility = View.GONE
                viewBinding!!.llE3g.visibility = View.GONE
                viewBinding!!.llPdg.visibility = View.VISIBLE
                viewBinding!!.llFsh.visibility = View.GONE
            }
            WandEnum.FertilityMaxWand -> {
                viewBinding!!.llLh.visibility = View.VISIBLE
                viewBinding!!.llE3g.visibility = View.VISIBLE
                viewBinding!!.llPdg.visibility = View.VISIBLE
                viewBinding!!.llFsh.visibility = View.GONE
            }
            WandEnum.OvumWand -> {
                viewBinding!!.llLh.visibility = View.GONE
                viewBinding!!.llE3g.visibility = View.GONE
                viewBinding!!.llPdg.visibility = View.GONE
                viewBinding!!.llFsh.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun changeBtnStatus() {
        // Copies the raw field texts into the bean on every call, so the bean follows the fields
        // even before confirm normalizes them.
        mManualDataBean.lh = viewBinding!!.resultLh.text.toString()
        mManualDataBean.e3g = viewBinding!!.resultE3g.text.toString()
        mManualDataBean.pdg = viewBinding!!.resultPdg.text.toString()
        mManualDataBean.fsh = viewBinding!!.resultFsh.text.toString()
        var isenable = false
        // photoList can be null before the first gallery result; that counts as zero photos.
        val picSize = if(mManualDataBean.photoList!=null)  mManualDataBean.getPhotoList().size else 0
        // toFloat throws on text that is not a number. The catch leaves isenable false, so the
        // button ends up disabled rather than the app crashing.
        try {
            val wandEnum = wandTypeItems!![selectWandType]
            when (wandEnum) {
                WandEnum.FertilityWand -> if (mManualDataBean.lh.isNotBlank()
                    && mManualDataBean.lh.toFloat() in 1f..240f && picSize >= 1
                ) {
                    isenable = true
                }
                // For example, FertilityPlusWand with LH 45, E3G 5 and two photos stays disabled,
                // because 5 is below the E3G range of 10 to 640.
                WandEnum.FertilityPlusWand -> if (mManualDataBean.lh.isNotBlank()
                    && mManualDataBean.lh.toFloat() in 1f..240f
                    && mManualDataBean.e3g.isNotBlank()
                    && mManualDataBean.e3g.toFloat() in 10f..640f && picSize >= 2
                ) {
                    isenable = true
                }
                // FertilityMaxWand needs all three values in range and at least three photos.
                WandEnum.FertilityMaxWand -> if (mManualDataBean.lh.isNotBlank()
                    && mManualDataBean.lh.toFloat() in 1f..240f
                    && mManualDataBean.e3g.isNotBlank()
                    && mManualDataBean.e3g.toFloat() in 10f..640f
                    && mManualDataBean.pdg.isNotBlank()
                    && mManualDataBean.pdg.toFloat() in 1f..30f && picSize >= 3
                ) {
                    isenable = true
                }
                WandEnum.ConfirmWand -> if (mManualDataBean.pdg.isNotBlank()
                    && mManualDataBean.pdg.toFloat() in 1f..30f && picSize >= 1
                ) {
                    isenable = true
                }
                WandEnum.OvumWand -> if (mManualDataBean.fsh.isNotBlank()
                    && mManualDataBean.fsh.toFloat() in 1f..200f && picSize >= 1
                ) {
                    isenable = true
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding!!.tvConfirm.isEnabled = isenable
    }

    private fun setListener() {
        // This button opens the same gallery and then hides itself and its label, showing the
        // thumbnail list instead. The swap happens as soon as the gallery opens, whether or not a
        // photo is picked.
        viewBinding!!.addPhoto.setOnClickListener {
            Utils.hideInput(this@ManualDataActivity)
            PictureSelector.create(this@ManualDataActivity)
                .openGallery(SelectMimeType.ofImage())
                .isPreviewImage(true)
                .isPreviewFullScreenMode(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3)
                .setSelectedData(picAdapter?.list)
                .forResult(188)
            viewBinding!!.addPhoto.visibility = View.GONE
            viewBinding!!.addPhotoLabel.visibility = View.GONE
            viewBinding!!.recyclerViewPhoto.visibility = View.VISIBLE
        }
        // Each field gets its own upper bound and character limit: LH up to 240 in 5 characters,
        // E3G 640 in 5, PdG 30 in 4, and FSH 200 in 5.
        addTextChangedListener(viewBinding!!.resultLh, 240, 5)
        addTextChangedListener(viewBinding!!.resultE3g, 640, 5)
        addTextChangedListener(viewBinding!!.resultPdg, 30, 4)
        addTextChangedListener(viewBinding!!.resultFsh, 200, 5)
    }

    //最大值filter方法的实现，dest 是当前已输入的字符，source输入后的字符，通过dstart 和dend 获取到输入的字符
    private fun maxValueFilter(max: Int): InputFilter {
        return InputFilter label@{ source, start, end, dest, dstart, dend ->
            try {
                // Builds the text the field would hold after the edit: the kept prefix of dest,
                // then the new characters, then the kept suffix.
                @SuppressLint("DrawAllocation") val builder = StringBuilder()
                builder.append(dest?.subSequence(0, dstart))
                    .append(source?.subSequence(start, end))
                    .append(dest?.subSequence(dend, dest.length))
                val value = builder.toString()
                // Returning null accepts the edit unchanged. An empty result, such as a full
                // delete, is always accepted.
                if (value.isEmpty()) {
                    return@label null
                }
                // If the field would hold only "." or "0", the inserted characters are dropped by
                // returning an empty replacement.
                if (value.trim() == Period || value.trim() == Zero) {
                    return@label ""
                }
                // For example, with max 30, typing "5" after "2" gives 25 and is accepted. Typing
                // "3" after "4" gives 43, which shows value_high and falls through to rejection.
                val input = value.toDouble()
                //输入的数据不超过最大值时直接接受
                if (input <= max) return@label null
                ToastUtils.show(R.string.value_high)
            } catch (nfe: NumberFormatException) {
            }
            // Rejection returns the replaced span of dest, which keeps the old text. Text that
            // does not parse as a number also lands here and is rejected without a toast.
            dest?.subSequence(dstart, dend)
        }
    }

    private fun addTextChangedListener(editText: EditText, max: Int, length: Int) {
        // The length filter runs first and the value filter second, and both apply to typed and
        // pasted text alike.
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(length),
            maxValueFilter(max)
        )
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                var s = editable.toString()
                if (s.length > 0) {
                    // The watcher detaches itself while it rewrites the text, so its own replace
                    // calls do not run afterTextChanged again. It reattaches after the try block
                    // even if an exception was caught.
                    editText.removeTextChangedListener(this)
                    try {
                        if (s.contains(Period)) {
                            //"."后面最多保留 decimalDigits 位数字
                            if (s.length - 1 - s.indexOf(".") > decimalDigits) {
                                // With decimalDigits set to 1, "12.34" becomes "12.3": the cut
                                // keeps the text up to the period plus one digit.
                                s = s.substring(0, s.indexOf(".") + decimalDigits + 1)
                                editable.replace(0, editable.length, s.trim())
                            }
                        } else {
                            // Without a period, at most three digits are kept, so "1234" becomes
                            // "123".
                            if (s.length > 3) {
                                s = s.substring(0, 3)
                                editable.replace(0, editable.length, s.trim())
                            }
                        }
                        //当输入的值以"."或"0"开头时，清空输入
                        if (s.startsWith(Period) || s.startsWith(Zero)) {
                            editable.replace(0, editable.length, "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    editText.addTextChangedListener(this)
                }

                //判断当前文本是否为空
                if (editable.toString().isBlank()) {
                    // Clearing any of the four fields disables confirm directly. Any other edit
                    // runs the full changeBtnStatus check.
                    viewBinding!!.tvConfirm.isEnabled = false
                } else {
                    changeBtnStatus()
                }
            }
        })
    }

    private fun showTimeDialog() {
        val calendar =
            Calendar.getInstance()
        // The picker opens at the current clock time, not the stored hour and minute. The chosen
        // time updates both the label and the bean.
        val timePickerDialog = MaxTimePickerDialog(
            this,
            R.style.myDateDialog,
            { timePicker, hourOfDay, minute ->
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute
                setTimeText(calendar)
                mManualDataBean.hourOfDay = hourOfDay
                mManualDataBean.minute = minute
            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            true
        )
        // Whether the picker's upper limit is turned on depends on comparing the stored year,
        // month and day with today's values.
        if (mManualDataBean.year >= calendar[Calendar.YEAR]
            && mManualDataBean.month >= calendar[Calendar.MONTH]
            && mManualDataBean.dayOfMonth >= calendar[Calendar.DAY_OF_MONTH]
        ) {
            timePickerDialog.setEnableMax(true)
        } else {
            timePickerDialog.setEnableMax(false)
        }
        timePickerDialog.show()
    }

    private fun showDateDialog() {
        val calendar =
            Calendar.getInstance()
        val nowYear = calendar[Calendar.YEAR]
        val nowMonth = calendar[Calendar.MONTH]
        val nowDay = calendar[Calendar.DAY_OF_MONTH]
        val nowHour = calendar[Calendar.HOUR_OF_DAY]
        val nowMinute = calendar[Calendar.MINUTE]
        // The dialog opens on today, not on the stored date.
        val myDatePickerDialog = DatePickerDialog(
            this,
            R.style.myDateDialog,
            { view, year, month, dayOfMonth ->
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                viewBinding!!.date.text = DateFormat.getDateInstance(
                    DateFormat.MEDIUM,
                    Locale.getDefault()
                ).format(calendar.time)
                mManualDataBean.year = year
                mManualDataBean.month = month
                mManualDataBean.dayOfMonth = dayOfMonth
                // Picking today while the stored time is later than now pulls the time back to
                // now. For example, at 09:15 a stored 10:00 becomes 09:15, while a stored 08:00 is
                // kept.
                if (year == nowYear && month == nowMonth && dayOfMonth == nowDay
                    && (nowHour < mManualDataBean.hourOfDay
                            || (nowHour == mManualDataBean.hourOfDay && nowMinute < mManualDataBean.minute))
                ) {
                    calendar[Calendar.HOUR_OF_DAY] = nowHour
                    calendar[Calendar.MINUTE] = nowMinute
                    setTimeText(calendar)
                    mManualDataBean.hourOfDay = nowHour
                    mManualDataBean.minute = nowMinute
                }
            }, nowYear, nowMonth, nowDay
        )
        //此处最大时间为当前系统时间
        myDatePickerDialog.datePicker.maxDate = calendar.time.time
        myDatePickerDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result is handled. A cancelled gallery leaves the photos and button
        // state unchanged.
        if (resultCode == RESULT_OK) {
            val selectList =
                PictureSelector.obtainSelectorList(data) as MutableList<LocalMedia>
            when (requestCode) {
                188 -> {
                    //图片选择结果回调
                    picAdapter?.setList(selectList)
                    picAdapter?.notifyDataSetChanged()
                    // The adapter and the bean both receive selectList, and the button is then
                    // rechecked against the new count.
                    mManualDataBean.photoList = selectList
                    changeBtnStatus()
                }
            }
        }
    }

    companion object {
        /**
         * Text markers shared by checkEndWithPeriod, the value filter and the text watcher.
         */
        private const val Period = "."
        private const val One = "1"
        private const val Zero = "0"
        private const val decimalDigits = 1 //小数点后保留的位数
    }
}

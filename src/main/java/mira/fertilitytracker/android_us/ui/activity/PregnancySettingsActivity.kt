/*
 * Shows and edits the pregnancy settings: the last period date, which is only displayed and is
 * changed on another screen, plus a conception date, a due date and a number of children. On each
 * onResume, refreshData asks the presenter for the settings when isRefresh is set. The presenter
 * answers through onPregnancySettingsInfoResult, which stores the bean, and initData turns its
 * date strings into timestamps, dropping stored dates that fall outside the window allowed by the
 * last period date. initDateView then draws those fields, the date pickers change them, and Save
 * builds a new bean for the presenter. The isRefresh, isPaused and isLoading flags coordinate
 * refresh events, lifecycle callbacks and in-flight loads.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.getUI
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.MiraLog
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.event.RefreshEvent
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.PregnancySettingsControl
import mira.fertilitytracker.android_us.databinding.ActivityPregnancySettingsBinding
import mira.fertilitytracker.android_us.presenter.PregnancySettingsPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.PregnancySettingsBean
import mira.fertilitytracker.android_us.requestbean.PregnancyRemoveBean
import mira.fertilitytracker.android_us.util.LinkJumpUtils
import java.io.Serializable
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

class PregnancySettingsActivity :
    MvpTitleBarActivity<ActivityPregnancySettingsBinding, PregnancySettingsControl.View, PregnancySettingsControl.PregnancySettingsPresenter>(),
    PregnancySettingsControl.View {
    /**
     * Dates are midnight-aligned epoch milliseconds; null and 0 both mean unset, since every read
     * checks for a value greater than 0.
     */
    private var mLastPeriodDate: Long? = null
    private var mConceptionDate: Long? = null
    private var mDueDate: Long? = null

    /**
     * Last bean received from the presenter; null until a successful load, and read again by the
     * "no longer pregnant" button.
     */
    private var mPregnancySettingsBean: PregnancySettingsBean? = null

    override fun createViewBinding(): ActivityPregnancySettingsBinding {
        return ActivityPregnancySettingsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PregnancySettingsControl.PregnancySettingsPresenter {
        return PregnancySettingsPresenterImpl()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        setTitle(getString(R.string.pregnancy_mode))
        // Returning "" drops the whole inserted chunk, and returning null accepts it. Any
        // non-digit or '0' in the chunk rejects all of it, so together with LengthFilter(1) only
        // the digits 1 to 9 can be typed.
        val filter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
                if (source[i] == '0') {      //排除0的输入
                    return@InputFilter ""
                }
            }
            null
        }

        viewBinding.numberOfChildren.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(1),
                filter
            )
        )
        viewBinding.numberOfChildren.setTypeface(
            Typeface.createFromAsset(
                this@PregnancySettingsActivity.context.assets,
                "gibson_regular.ttf"
            )
        )

        initData()
        setListener()
        // A RefreshEvent only marks the data stale; it reloads at once when the screen is in
        // front, otherwise the next onResume does it. The class simple name is the key that
        // onDestroy uses to unregister.
        EventBus.register(this.javaClass.simpleName, getUI(), RefreshEvent::class.java) { t ->
            isRefresh = true
            if (!isPaused) {
                refreshData()
            }
        }
    }

    /**
     * Parses the loaded bean into the three timestamps and checks each date against the last
     * period date, so that invalid stored dates show as empty rather than as out-of-range picker
     * values.
     */
    private fun initData() {
        if (mPregnancySettingsBean != null) {

            mLastPeriodDate = if (!mPregnancySettingsBean!!.lastPeriodDate.isNullOrBlank()) {
                TimeUtil.TimeToStamp2(
                    mPregnancySettingsBean!!.lastPeriodDate
                )
            } else {
                null
            }
            // Writes the parsed value back, with 0 for absent, because the "no longer pregnant"
            // button reads it from the bean rather than from mLastPeriodDate.
            mPregnancySettingsBean!!.lastPeriodDateLong = mLastPeriodDate ?: 0

            if (mPregnancySettingsBean!!.numberOfChildren > 0) {
                viewBinding.numberOfChildren.setText(
                    mPregnancySettingsBean!!.numberOfChildren.toString()
                )
            } else {
                viewBinding.numberOfChildren.text.clear()
            }

            // The conception window is the last period date through the earlier of last period +
            // 70 days and today; without a last period date it is 0 through today.
            var minS: Long = 0
            var maxS: Long = 0

            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val today = calendar.time.time

            if (mLastPeriodDate != null && mLastPeriodDate!! > 0) {
                minS = mLastPeriodDate!!
                // 86400000 ms is one day. For example, with a last period 30 days ago, last period
                // + 70 days is still in the future, so the window ends today.
                if (mLastPeriodDate!! + 86400000L * 70 < today) {
                    maxS = mLastPeriodDate!! + 86400000L * 70
                } else {
                    maxS = today
                }
            } else {
                maxS = today
            }

            mConceptionDate = if (!mPregnancySettingsBean!!.conceptionDate.isNullOrBlank()) {
                TimeUtil.TimeToStamp2(
                    mPregnancySettingsBean!!.conceptionDate
                )
            } else {
                null
            }

            // A stored conception date outside [minS, maxS] is discarded.
            if (mConceptionDate != null && mConceptionDate!! >= minS && mConceptionDate!! <= maxS) {
                //数据ok
            } else {
                mConceptionDate = null
            }
            mPregnancySettingsBean!!.conceptionDateLong = mConceptionDate ?: 0

            // The due-date window is last period + 266 to 294 days (38 to 42 weeks). It stays 0..0
            // when there is no last period date, and then the check below is skipped.
            minS = 0
            maxS = 0
            if (mLastPeriodDate != null && mLastPeriodDate!! > 0) {
                minS = mLastPeriodDate!! + 86400000L * 266
                maxS = mLastPeriodDate!! + 86400000L * 294
            }
            var tmpDueDate: Long? = null

            if (!mPregnancySettingsBean!!.dueDate.isNullOrBlank()) {
                tmpDueDate =
                    TimeUtil.TimeToStamp2(mPregnancySettingsBean!!.dueDate)
                // maxS > minS holds only when a last period date exists, so without one any parsed
                // due date is kept unchecked.
                if (maxS > minS) {
                    if ((tmpDueDate == null) || (tmpDueDate in minS..maxS)) {
                        //数据ok
                    } else {
                        tmpDueDate = null
                    }
                } else {
                    //没有末次月经日期时直接填充
                }
            }
            mDueDate = tmpDueDate
            initDateView()
        } else {
            // With no bean, everything is reset to empty, and initDateView then disables Save
            // because there is no last period date.
            viewBinding.lastPeriodDate.setText("")
            viewBinding.numberOfChildren.text.clear()
            mLastPeriodDate = null
            mConceptionDate = null
            mDueDate = null
            initDateView()
        }
    }

    /**
     * Renders the three dates in the locale's medium format. Save is enabled only when a last
     * period date exists. For the two optional dates, either the value with its close button or
     * the "add" button is shown.
     */
    private fun initDateView() {
        val calendar = Calendar.getInstance()
        if (mLastPeriodDate != null && mLastPeriodDate!! > 0) {
            calendar.timeInMillis = mLastPeriodDate!!
            viewBinding.lastPeriodDate.setText(
                DateFormat.getDateInstance(
                    DateFormat.MEDIUM,
                    Locale.getDefault()
                ).format(calendar.time)
            )
            viewBinding.save.setEnabled(true)
        } else {
            viewBinding.lastPeriodDate.setText("")
            viewBinding.save.setEnabled(false)
        }

        if (mConceptionDate != null && mConceptionDate!! > 0) {
            calendar.timeInMillis = mConceptionDate!!
            viewBinding.conceptionDate.setText(
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                    .format(calendar.time)
            )
            viewBinding.conceptionDate.visibility = View.VISIBLE
            viewBinding.addConceptionDate.visibility = View.GONE
            viewBinding.closeConceptionDate.visibility = View.VISIBLE
        } else {
            viewBinding.conceptionDate.setText("")
            viewBinding.conceptionDate.visibility = View.GONE
            viewBinding.addConceptionDate.visibility = View.VISIBLE
            viewBinding.closeConceptionDate.visibility = View.GONE
        }

        if (mDueDate != null && mDueDate!! > 0) {
            calendar.timeInMillis = mDueDate!!
            viewBinding.dueDate.setText(
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                    .format(calendar.time)
            )
            viewBinding.dueDate.visibility = View.VISIBLE
            viewBinding.addDueDate.visibility = View.GONE
            viewBinding.closeDueDate.visibility = View.VISIBLE
        } else {
            viewBinding.dueDate.setText("")
            viewBinding.dueDate.visibility = View.GONE
            viewBinding.addDueDate.visibility = View.VISIBLE
            viewBinding.closeDueDate.visibility = View.GONE
        }
    }

    private fun setListener() {
        viewBinding.lastPeriodDateLabel.setOnClickListener {
            jumpToEditPeriod()
        }
        viewBinding.lastPeriodDate.setOnClickListener {
            jumpToEditPeriod()
        }
        viewBinding.nextLastPeriodDate.setOnClickListener {
            jumpToEditPeriod()
        }

        viewBinding.conceptionDate.setOnClickListener {
            showDateDialogForConception()
        }
        viewBinding.addConceptionDate.setOnClickListener {
            showDateDialogForConception()
        }
        // Clearing stores 0L rather than null. Both count as unset, so Save sends an empty string
        // for this date.
        viewBinding.closeConceptionDate.setOnClickListener {
            viewBinding.conceptionDate.setText("")
            viewBinding.conceptionDate.setVisibility(View.GONE)
            viewBinding.closeConceptionDate.setVisibility(View.GONE)
            viewBinding.addConceptionDate.setVisibility(View.VISIBLE)
            mConceptionDate = 0L
            clearEditTextFocus()
        }

        viewBinding.dueDate.setOnClickListener {
            showDateDialogForDue()
        }
        viewBinding.addDueDate.setOnClickListener {
            showDateDialogForDue()
        }
        viewBinding.closeDueDate.setOnClickListener {
            viewBinding.dueDate.setText("")
            viewBinding.dueDate.setVisibility(View.GONE)
            viewBinding.closeDueDate.setVisibility(View.GONE)
            viewBinding.addDueDate.setVisibility(View.VISIBLE)
            mDueDate = 0L
            clearEditTextFocus()
        }

        // Forwards only the last period and conception timestamps from the loaded bean. Unsaved
        // picker edits on this screen are not included.
        viewBinding.noLongerPregnant.setOnClickListener {
            if (FastClickUtils.isClickFilter() && !isLoading) {
                clearEditTextFocus()
                val bean = PregnancySettingsBean()
                bean.lastPeriodDateLong = mPregnancySettingsBean?.lastPeriodDateLong ?: 0
                bean.conceptionDateLong = mPregnancySettingsBean?.conceptionDateLong ?: 0
                ARouter.getInstance().build("/main/PregnancyNoLongerActivity")
                    .withSerializable(
                        "key_data",
                        bean as Serializable
                    )
                    .navigation()
            }
        }


        viewBinding.save.setOnClickListener {
            // Debounces repeated taps. isLoading is not checked here because refreshData disables
            // this button while a load is running.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            clearEditTextFocus()
            // An empty field fails toInt and leaves number at 0.
            var number = 0
            try {
                number = viewBinding.numberOfChildren.text.toString().toInt()
            } catch (e: Exception) {
            }

            val bean = PregnancySettingsBean()
            // Each date is formatted with StampToTimeYMD only when set (> 0); otherwise the field
            // is sent as "".
            bean.lastPeriodDate = if (mLastPeriodDate != null && mLastPeriodDate!! > 0) {
                TimeUtil.StampToTimeYMD(mLastPeriodDate!!)
            } else {
                ""
            }
            bean.conceptionDate = if (mConceptionDate != null && mConceptionDate!! > 0) {
                TimeUtil.StampToTimeYMD(mConceptionDate!!)
            } else {
                ""
            }
            bean.dueDate = if (mDueDate != null && mDueDate!! > 0) {
                TimeUtil.StampToTimeYMD(mDueDate!!)
            } else {
                ""
            }
            bean.numberOfChildren = number
            presenter.savePregnancySettingsInfo(bean)
            MiraLog.e(
                " ConceptionDate = " + mConceptionDate.toString() + "  ; DueDate = " + mDueDate.toString() +
                        " ; numberOfChildren = " + viewBinding.numberOfChildren.text.toString()
            )
        }

    }

    /**
     * Opens the period editor unless a load is in progress. On return, onResume reloads only if a
     * RefreshEvent has set isRefresh in the meantime.
     */
    private fun jumpToEditPeriod() {
        if (!FastClickUtils.isClickFilter() || isLoading) {
            return
        }
        clearEditTextFocus()

        LinkJumpUtils.jumpToEditPeriod(this)
    }

    /**
     * Hides the keyboard and drops focus from the children count before a dialog or navigation.
     * Exceptions are only printed, so the caller always continues.
     */
    private fun clearEditTextFocus() {
        try {
            hideSoftKeyBoardView()
            viewBinding.numberOfChildren.clearFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ignored while loading, so a picked date cannot be overwritten when the load result runs
     * initData.
     */
    private fun showDateDialogForConception() {
        if (isLoading) {
            return
        }
        clearEditTextFocus()
        // Midnight today is the picker's upper bound. It is also the initial selection unless a
        // conception date already exists.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val today = calendar.time.time
        if (mConceptionDate != null && mConceptionDate!! > 0) {
            calendar.timeInMillis = mConceptionDate!!
        }
        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]


        // The listener reuses calendar and changes only year, month and day, so the stored value
        // keeps the time of day of the initial date, which is midnight.
        val dialog = DatePickerDialog(
            this@PregnancySettingsActivity,
            R.style.myDateDialog,
            DatePickerDialog.OnDateSetListener { dialogv, y, m, d ->
                calendar[Calendar.YEAR] = y
                calendar[Calendar.MONTH] = m
                calendar[Calendar.DAY_OF_MONTH] = d
                viewBinding.conceptionDate.setText(
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    ).format(calendar.time)
                )
                mConceptionDate = calendar.time.time
                if (viewBinding.conceptionDate.visibility != View.VISIBLE) {
                    viewBinding.conceptionDate.visibility = View.VISIBLE
                    viewBinding.addConceptionDate.visibility = View.GONE
                }
                if (viewBinding.closeConceptionDate.visibility != View.VISIBLE) {
                    viewBinding.closeConceptionDate.visibility = View.VISIBLE
                }
            },
            year,
            month,
            day
        )
        // 设置日期选择范围
        dialog.datePicker.maxDate = today

        // With a last period date, the picker matches initData's window: from that date until the
        // earlier of +70 days and today.
        if (mLastPeriodDate != null && mLastPeriodDate!! > 0) {
            dialog.datePicker.minDate = mLastPeriodDate!!
            if (mLastPeriodDate!! + 86400000L * 70 < today) {
                dialog.datePicker.maxDate = mLastPeriodDate!! + 86400000L * 70
            } else {
                dialog.datePicker.maxDate = today
            }
        }
        dialog.show()
    }


    /**
     * Same flow as the conception picker, but for the due date, and with the range pointing
     * forward in time.
     */
    private fun showDateDialogForDue() {
        if (isLoading) {
            return
        }
        clearEditTextFocus()
        // Midnight today is the default lower bound and initial selection when no due date is set.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val today = calendar.time.time
        if (mDueDate != null && mDueDate!! > 0) {
            calendar.timeInMillis = mDueDate!!
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]


        val dialog = DatePickerDialog(
            this@PregnancySettingsActivity,
            R.style.myDateDialog,
            DatePickerDialog.OnDateSetListener { dialogv, y, m, d ->
                calendar[Calendar.YEAR] = y
                calendar[Calendar.MONTH] = m
                calendar[Calendar.DAY_OF_MONTH] = d
                viewBinding.dueDate.setText(
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    ).format(calendar.time)
                )
                mDueDate = calendar.time.time
                if (viewBinding.dueDate.visibility != View.VISIBLE) {
                    viewBinding.dueDate.visibility = View.VISIBLE
                    viewBinding.addDueDate.visibility = View.GONE
                }
                if (viewBinding.closeDueDate.visibility != View.VISIBLE) {
                    viewBinding.closeDueDate.visibility = View.VISIBLE
                }
            },
            year,
            month,
            day
        )
        // 设置日期选择范围
        dialog.datePicker.minDate = today
        // With a last period date, the range becomes last period + 266 to 294 days and replaces
        // the today bound. Without one, only the lower bound of today applies and there is no
        // upper bound.
        if (mLastPeriodDate != null && mLastPeriodDate!! > 0) {
            dialog.datePicker.minDate = mLastPeriodDate!! + 86400000L * 266
            dialog.datePicker.maxDate = mLastPeriodDate!! + 86400000L * 294
        }
        dialog.show()
    }

    /**
     * Set in onPause so that a RefreshEvent arriving in the background waits for onResume instead
     * of loading at once.
     */
    private var isPaused = false
    override fun onResume() {
        super.onResume()
        isPaused = false
        // Loads only when isRefresh is set, which covers the first resume and any resume after a
        // RefreshEvent.
        refreshData()
    }

    /**
     * True from the request until the presenter's result. It blocks the pickers, period navigation
     * and the "no longer pregnant" button.
     */
    private var isLoading = false

    /**
     * Clears isRefresh before requesting, so repeated calls start only one load until another
     * RefreshEvent arrives.
     */
    @Synchronized
    private fun refreshData() {
        if (isRefresh) {
            isRefresh = false
            isLoading = true
            viewBinding.save.setEnabled(false)
            presenter.getPregnancySettingsInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onDestroy() {
        // Uses the same key as the registration in initView.
        EventBus.unregister(this.javaClass.simpleName)
        super.onDestroy()
    }

    /**
     * Starts true so the first onResume triggers a load.
     */
    private var isRefresh = true
    override fun onPregnancySettingsInfoResult(isSuccess: Boolean, bean: PregnancySettingsBean?) {
        // On failure the current fields are kept unchanged. In either case Save is re-enabled and
        // isLoading is cleared afterwards.
        if (isSuccess) {
            mPregnancySettingsBean = bean
            initData()
        }
        viewBinding.save.setEnabled(true)
        isLoading = false
    }

    override fun onSavePregnancySettingsSuccess() {
        // After a successful save, shows a toast, opens the main screen through ARouter and closes
        // this one.
        ToastUtils.show(getString(com.syteto.personal_centerlibrary.R.string.my_Save_Success))
        ARouter.getInstance().build("/main/MainActivity").navigation()
        finish()
    }

    override fun onRemovePregnancyResult(isSuccess: Boolean, bean: PregnancyRemoveBean) {
    }
}

/*
 * Lets the user end a pregnancy by choosing a reason from a radio group and sending a removal
 * request through the presenter. Pregnancy settings and a goal schedule come in through the
 * intent. When a schedule is present, the form is locked and fresh settings are fetched, and
 * onPregnancySettingsInfoResult unlocks it again. Choosing delivery opens a date picker bounded by
 * today and by the stored last period or conception date. Miscarriage routes to another screen,
 * while abortion and skip go through a confirm dialog whose callBack sends the request. A
 * successful removal opens a result screen with code 1 or 2 and finishes.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.app.DatePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.dialog.ISConfirmDialog
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.PregnancySettingsControl
import mira.fertilitytracker.android_us.databinding.ActivityPregnancyNoLongerBinding
import mira.fertilitytracker.android_us.presenter.PregnancySettingsPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.PregnancySettingsBean
import mira.fertilitytracker.android_us.requestbean.PregnancyRemoveBean
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

class PregnancyNoLongerActivity :
    MvpTitleBarActivity<ActivityPregnancyNoLongerBinding, PregnancySettingsControl.View, PregnancySettingsControl.PregnancySettingsPresenter>(),
    PregnancySettingsControl.View, ISConfirmDialog.CallBack {

    /**
     * Comes from the intent and is replaced by the fetched settings on success; its
     * lastPeriodDateLong or conceptionDateLong sets the earliest date the picker allows.
     */
    private var mPregnancySettingsBean: PregnancySettingsBean? = null
    /**
     * Passed on unchanged as goalTestingScheduleDTO in every removal request and to the
     * miscarriage screen; being non-null is what triggers the settings fetch.
     */
    private var mGoalScheduleBean: GoalScheduleBean.Schedule? = null
    /**
     * Chosen delivery date in epoch millis, stays null until the picker first opens, which then
     * defaults it to today at local midnight.
     */
    private var mDeliveryDate: Long? = null

    override fun createViewBinding(): ActivityPregnancyNoLongerBinding {
        return ActivityPregnancyNoLongerBinding.inflate(
            layoutInflater
        )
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

        val typeface: Typeface = Typeface.createFromAsset(context.assets, "gibson_regular.ttf")
        viewBinding.deliveredMyBaby.typeface = typeface
        viewBinding.miscarriage.typeface = typeface
        viewBinding.abortion.typeface = typeface
        viewBinding.skip.typeface = typeface

        // Save starts disabled because the radio listener is what enables it once any reason is
        // checked.
        viewBinding.save.isEnabled = false

        mPregnancySettingsBean =
            intent?.getSerializableExtra("key_data") as? PregnancySettingsBean

        mGoalScheduleBean = intent?.getSerializableExtra("key_data_2") as? GoalScheduleBean.Schedule

        // Without a schedule, no fetch is made and the radio buttons stay enabled from the start.
        if (mGoalScheduleBean != null) {
            setLoadingEnable(false)
            presenter.getPregnancySettingsInfo()
        }

        setListener()

        LogEvent.logEvent2("Pregnancy_Settings_No_Longer")
    }

    private fun setListener() {
        // Checking delivery shows the date row and opens the picker at once; any other reason
        // hides the row and relabels save as a removal.
        viewBinding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.delivered_my_baby) {
                viewBinding.deliveredDate.visibility = View.VISIBLE
                viewBinding.save.text = getString(R.string.save_delivery_date)
                showDateDialog()

            } else {
                viewBinding.deliveredDate.visibility = View.GONE
                viewBinding.save.text = getString(R.string.remove_pregnancy)
            }
            viewBinding.save.isEnabled = true
        }

        viewBinding.deliveredDate.setOnClickListener {
            showDateDialog()
        }

        viewBinding.save.setOnClickListener {
            // Ignores the tap whenever FastClickUtils.isClickFilter() returns false.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            val selectedId = viewBinding.radioGroup.checkedRadioButtonId
            if (selectedId == R.id.delivered_my_baby) { //Delivered my baby
                setLoadingEnable(false)
                val pregnancyRemoveBean = PregnancyRemoveBean()
                // A positive date is formatted with TimeUtil.StampToTimeYMD, otherwise an empty
                // string is sent; checking delivery opens the picker, which sets mDeliveryDate, so
                // it is normally filled.
                pregnancyRemoveBean.deliveryDate = if (mDeliveryDate != null && mDeliveryDate!! > 0) TimeUtil.StampToTimeYMD(
                    mDeliveryDate!!
                ) else ""
                // Reason codes used by this screen: 1 for delivery here, 3 for abortion and 4 for
                // skip in callBack; onRemovePregnancyResult maps them to result screen codes.
                pregnancyRemoveBean.endReason = 1
                pregnancyRemoveBean.goalTestingScheduleDTO = mGoalScheduleBean

                presenter.removePregnancy(pregnancyRemoveBean)

            } else if (selectedId == R.id.miscarriage) {    // Miscarriage
                // No removal request is made here; only the schedule is passed on, and this
                // activity stays open underneath.
                ARouter.getInstance().build("/main/PregnancyMiscarriageActivity")
                    .withSerializable(
                        "key_data_2",
                        mGoalScheduleBean
                    ).navigation()

            } else if (selectedId == R.id.abortion || selectedId == R.id.skip) {  //Abortion -- End pregnancy   Skip
                // Abortion and skip wait for confirmation, and confirming invokes callBack() below
                // through ISConfirmDialog.CallBack.
                ISConfirmDialog.newInstance(
                    getString(R.string.remove_pregnancy_confirm),
                    "",
                    getString(R.string.Confirm)
                ).show(supportFragmentManager, "ISConfirmDialog")
            }

        }
    }

    /**
     * Locks or unlocks the save button and all four reason buttons together while a presenter call
     * is in flight.
     */
    private fun setLoadingEnable(isLoadingEnable: Boolean) {
        viewBinding.save.isEnabled = isLoadingEnable
        viewBinding.deliveredMyBaby.isEnabled = isLoadingEnable
        viewBinding.miscarriage.isEnabled = isLoadingEnable
        viewBinding.abortion.isEnabled = isLoadingEnable
        viewBinding.skip.isEnabled = isLoadingEnable
    }


    private fun showDateDialog() {
        //当前时间
        val calendar: Calendar = Calendar.getInstance()
        // Truncating to local midnight makes maxTime the start of today, which is both the latest
        // pickable day and the default delivery date.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val maxTime: Long = calendar.time.time

        // Only a positive stored date reopens the picker on that day; null or a non-positive value
        // resets it to today and shows that in the date row.
        if (mDeliveryDate != null) {
            if (mDeliveryDate!! > 0) {
                calendar.timeInMillis = mDeliveryDate!!
            } else {
                mDeliveryDate = calendar.time.time
                viewBinding.deliveredDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM,
                    Locale.getDefault()).format(calendar.time)
            }
        } else {
            mDeliveryDate = calendar.time.time
            viewBinding.deliveredDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM,
                Locale.getDefault()).format(calendar.time)
        }
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // The callback writes into the same calendar, so the time of day stays as set above;
        // pickedMonth is zero-based like Calendar.MONTH and is assigned directly.
        val datePickerDialog: DatePickerDialog = DatePickerDialog(this, R.style.myDateDialog,
            { _: DatePicker, pickedYear: Int, pickedMonth: Int, pickedDay: Int ->
                calendar[Calendar.YEAR] = pickedYear
                calendar[Calendar.MONTH] = pickedMonth
                calendar[Calendar.DAY_OF_MONTH] = pickedDay
                viewBinding.deliveredDate.text = DateFormat.getDateInstance(DateFormat.MEDIUM,
                    Locale.getDefault()).format(calendar.time)
                mDeliveryDate = calendar.time.time
            }, year,
            month, day)

        datePickerDialog.datePicker.maxDate = maxTime
        // The last period date takes precedence over the conception date; if neither is positive,
        // no lower bound is set.
        mPregnancySettingsBean?.let {
            if (it.lastPeriodDateLong > 0) {
                datePickerDialog.datePicker.minDate = it.lastPeriodDateLong
            } else if (it.conceptionDateLong > 0) {
                datePickerDialog.datePicker.minDate = it.conceptionDateLong
            }
        }

        datePickerDialog.show()

    }


    /**
     * The radio selection is read again when the dialog confirms, mapping abortion to 3 and skip
     * to 4.
     */
    override fun callBack() {
        setLoadingEnable(false)
        val pregnancyRemoveBean = PregnancyRemoveBean()
        pregnancyRemoveBean.deliveryDate = ""
        val selectedId = viewBinding.radioGroup.checkedRadioButtonId
        if (selectedId == R.id.abortion) {   //Abortion
            pregnancyRemoveBean.endReason = 3
        } else if (selectedId == R.id.skip) {  //Skip
            pregnancyRemoveBean.endReason = 4
        }
        // A request goes out only when one of those two codes was set; otherwise the form is
        // unlocked so the user can choose again.
        if (pregnancyRemoveBean.endReason != 0) {
            pregnancyRemoveBean.goalTestingScheduleDTO = mGoalScheduleBean

            presenter.removePregnancy(pregnancyRemoveBean)
        } else {
            setLoadingEnable(true)
        }
    }

    override fun onPregnancySettingsInfoResult(
        isSuccess: Boolean,
        bean: PregnancySettingsBean?
    ) {
        // On failure the settings from the intent are kept, and the form unlocks in both cases.
        if (isSuccess) {
            mPregnancySettingsBean = bean
        }
        setLoadingEnable(true)
    }

    override fun onRemovePregnancyResult(isSuccess: Boolean, bean: PregnancyRemoveBean) {
        // Unlocking first leaves the form usable for a retry when the request fails.
        setLoadingEnable(true)
        if (isSuccess) {
            // Result screen codes: request reason 1 stays 1, and 3 or 4 become 2; any other reason
            // leaves -1, so nothing opens and this screen stays.
            var pregnancyEndReason = -1
            when (bean.endReason) {
                1 -> { //Delivered my baby
                    pregnancyEndReason = 1
                }
                3, 4 -> { //Abortion, Skip
                    pregnancyEndReason = 2
                }
            }
            if (pregnancyEndReason > 0) {
                ARouter.getInstance().build("/main/PregnancyDeliveredOrRemovedActivity")
                    .withInt("key_data", pregnancyEndReason)
                    .navigation()
                finish()
            }
        }
    }

    override fun onSavePregnancySettingsSuccess() {

    }
}

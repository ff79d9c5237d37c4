/*
 * Shows a wheel of ages from 40 to 65 and a "none" checkbox, and keeps the choice in one
 * MenopauseSurveySelectBean that the survey activity reads through getData or getAdapterData.
 * initViews fills the wheel and sets age 45 as the default. It then restores an earlier choice:
 * first a bean passed in the arguments, otherwise the age stored in the survey result, where -1
 * means "none". The wheel and the checkbox listeners then write straight into that bean, and the
 * activity's button is switched on at once.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.uilib.R
import com.syteto.uilib.widget.ArrayWheelAdapter
import com.syteto.uilib.widget.WheelView
import mira.fertilitytracker.android_us.databinding.FragmentMenopauseSurveyAgeBinding
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import mira.fertilitytracker.android_us.ui.activity.MenopauseSurveyActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class MenopauseSurveyAgeFragment() :
    MvpFragment<FragmentMenopauseSurveyAgeBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    MenopauseSurveyActivity.FragmentData<MenopauseSurveySelectBean> {

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_DATA_2 = "key_data_2"
        /**
         * Puts both values in the arguments, but initViews reads the survey result only when the
         * bean under KEY_DATA is null.
         */
        fun newInstance(
            data: MenopauseSurveySelectBean?,
            surveyResult: MenopauseSurveyResult?
        ): MenopauseSurveyAgeFragment {
            val fragment = MenopauseSurveyAgeFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, data)
            bundle.putParcelable(KEY_DATA_2, surveyResult)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The single live result of this page: code holds the chosen age as an Int and isChecked holds
     * the "none" checkbox state.
     */
    private val menopauseSurveySelectBean = MenopauseSurveySelectBean()
    private val ageList = ArrayList<String>()
    private var surveyResult: MenopauseSurveyResult? = null

    override fun createViewBinding(): FragmentMenopauseSurveyAgeBinding {
        return FragmentMenopauseSurveyAgeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        // The range is inclusive, so it gives 26 strings, and index i stands for age 40 + i; for
        // example, index 5 is "45".
        for (i in 40..65) {
            ageList.add(i.toString())
        }
        viewBinding.wheelViewAge.setTextSize(19f)
        viewBinding.wheelViewAge.setLineSpacingMultiplier(3f)
        viewBinding.wheelViewAge.setAlphaGradient(true)
        viewBinding.wheelViewAge.setDividerType(WheelView.DividerType.FILL)
        viewBinding.wheelViewAge.setItemsVisibleCount(2)
        viewBinding.wheelViewAge.setDividerWidth(resources.getDimensionPixelSize(R.dimen.dp_1))
        viewBinding.wheelViewAge.adapter = ArrayWheelAdapter(ageList)
        // Turns the selected string back into an Int, so choosing index 10 stores 50 in code.
        viewBinding.wheelViewAge.setOnItemSelectedListener { index: Int ->
            menopauseSurveySelectBean.code = ageList[index].toInt()
        }

        // Setting the default before any restore means a page opened with no arguments still holds
        // 45, at wheel index 5.
        menopauseSurveySelectBean.code = 45
        viewBinding.wheelViewAge.currentItem = ageList.indexOf("45")

        // A bean passed in the arguments takes priority over the survey result, and its fields are
        // copied into the page's own bean.
        val item = arguments?.getParcelable<MenopauseSurveySelectBean>(KEY_DATA)
        if (item != null) {
            menopauseSurveySelectBean.code = item.code
            menopauseSurveySelectBean.isChecked = item.isChecked

            viewBinding.wheelViewAge.currentItem = ageList.indexOf(item.code.toString())
            viewBinding.checkNone.isChecked = item.isChecked
        } else {

            surveyResult = arguments?.getParcelable(KEY_DATA_2) as MenopauseSurveyResult?
            if (surveyResult != null) {
                // An age of -1 in the survey result means "none": the checkbox is ticked and the
                // wheel stays on the default 45.
                menopauseSurveySelectBean.isChecked = (surveyResult!!.motherEnterAge == -1)
                viewBinding.checkNone.isChecked = menopauseSurveySelectBean.isChecked
                if (surveyResult!!.motherEnterAge != -1) {
                    // 设置选中项
                    try {
                        menopauseSurveySelectBean.code = surveyResult!!.motherEnterAge
                        viewBinding.wheelViewAge.currentItem =
                            ageList.indexOf(menopauseSurveySelectBean.code.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        viewBinding.checkNone.typeface =
            Typeface.createFromAsset(requireContext().assets, "aeonikpro_regular.otf")
        // Only isChecked changes here; code keeps the wheel's age, so both values are returned
        // together.
        viewBinding.checkNone.setOnCheckedChangeListener { buttonView, isChecked ->
            menopauseSurveySelectBean.isChecked = isChecked
        }

        // The activity's button is enabled without a condition, because code always holds an age
        // from the default or a restore.
        val parentFragment = activity
        if (parentFragment is IChangeButton) {
            parentFragment.changeButton(true)
        }

    }

    /**
     * Both methods return the same bean instance, so the caller sees every later change made
     * through the listeners.
     */
    override fun getData(): MenopauseSurveySelectBean {
        return menopauseSurveySelectBean
    }

    override fun getAdapterData(): MenopauseSurveySelectBean {
        return menopauseSurveySelectBean
    }
}

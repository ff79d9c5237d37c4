/*
 * Shows a list of menopause symptoms, each with a segmented seek bar for its level, as one page of
 * a menopause survey activity. When the views are set up, the fragment either reuses a list passed
 * in through its arguments or builds a new one from the symptom enum, seeding each level from a
 * saved survey result. The adapter writes seek bar changes straight into the list's beans. The
 * activity then reads the user's edits through getData and getAdapterData, which both return that
 * same list.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.databinding.FragmentMenopauseSurveySymptomsBinding
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import mira.fertilitytracker.android_us.ui.activity.MenopauseSurveyActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton
import mira.fertilitytracker.android_us.view.SegmentSeekBar

class MenopauseSurveySymptomsFragment :
    MvpFragment<FragmentMenopauseSurveySymptomsBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    MenopauseSurveyActivity.FragmentData<ArrayList<MenopauseSurveySelectBean>> {

    companion object {

        /**
         * Either argument may be null. A non-empty list under "key_data" takes precedence in
         * initViews, and the survey result is used only when that list is null or empty.
         */
        fun newInstance(
            data: ArrayList<MenopauseSurveySelectBean>?,
            surveyResult: MenopauseSurveyResult?
        ): MenopauseSurveySymptomsFragment {
            val fragment = MenopauseSurveySymptomsFragment()
            val args = Bundle()
            args.putParcelableArrayList("key_data", data)
            args.putParcelable("key_data_2", surveyResult)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private var listAdapterData: ArrayList<MenopauseSurveySelectBean> = arrayListOf()
    private var surveyResult :MenopauseSurveyResult?= null

    override fun createViewBinding(): FragmentMenopauseSurveySymptomsBinding =
        FragmentMenopauseSurveySymptomsBinding.inflate(layoutInflater)

    override fun createPresenter() = EmptyControl.EmptyEmptyPresenterImpl()

    override fun initViews() {
        viewBinding.recyclerView.adapter = MenopauseSurveySymptomsAdapter(
            R.layout.fragment_menopause_survey_symptoms_item,
            listAdapterData
        )
        // Clearing first keeps repeated initViews calls from adding the rows twice.
        listAdapterData.clear()
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val fragmentData = arguments?.getParcelableArrayList<MenopauseSurveySelectBean>("key_data")
        if (fragmentData.isNullOrEmpty()){
            @Suppress("DEPRECATION")
            surveyResult = arguments?.getParcelable("key_data_2")
            val savedSymptoms = surveyResult?.menopauseSymptoms?.toMutableList()
            // Sorting by code fixes the row order whatever the enum's declaration order is.
            MenopauseSurveyEnums.MenopauseSymptomEnum.values().sortedBy {
                it.code
            }.forEach {
                val defValue = MenopauseSurveySelectBean().apply {
                    code = it.code
                    descriptionResId = it.descriptionResId
                    value = MenopauseSurveyEnums.DailySymptomLevelEnum.ZERO.code //初始为0
                }
                // Saved entries carry the symptom code in value and the level in level. A matched
                // entry is removed from a local copy of surveyResult's list, so each saved entry is
                // applied at most once.
                val setValue = savedSymptoms?.find { m->
                    m.value == defValue.code
                }
                // For example, a saved entry with value equal to this symptom's code and level 3
                // sets this row to 3. Symptoms with no saved entry keep ZERO.
                if (setValue!=null){
                    defValue.value = setValue.level
                    savedSymptoms?.remove(setValue)
                }
                listAdapterData.add(defValue)
            }
        }else{
            listAdapterData.addAll(fragmentData)
        }
        // The adapter was attached before the list was filled, so it must be told to refresh.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        // A null activity fails the is check, so changeButton is skipped.
        activity.let {
            if (it is IChangeButton) {
                it.changeButton(true)
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see the current seek bar values.
     */
    override fun getData(): ArrayList<MenopauseSurveySelectBean> {
        return listAdapterData
    }

    override fun getAdapterData(): ArrayList<MenopauseSurveySelectBean> {
        return listAdapterData
    }

    inner class MenopauseSurveySymptomsAdapter(
        layoutResId: Int,
        data: ArrayList<MenopauseSurveySelectBean>,
    ) : BaseQuickAdapter<MenopauseSurveySelectBean, BaseViewHolder>(layoutResId, data) {

        /**
         * The listener changes the bean but does not notify the adapter, so the list, not the
         * view, holds the selected level.
         */
        override fun convert(holder: BaseViewHolder, item: MenopauseSurveySelectBean) {
            holder.setText(R.id.tv_symptom_label, item.descriptionResId)
          holder.getView<SegmentSeekBar>(R.id.segmentSeekBar).let {
              it.setSelectValue(item.value)
              it.setOnSegmentChangeListener {value ->
                  item.value = value
              }
          }
        }
    }

}

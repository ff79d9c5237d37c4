/*
 * Builds a list of medications, each with a name, an amount and a unit, from two input fields and
 * a unit radio group, and shows the list in a RecyclerView. listAdapterData is the one shared
 * list: the adapter displays it, the add and delete handlers change it and then notify the
 * adapter, and getData hands it to the survey activity. initViews fills it first, from a passed-in
 * list if one is non-empty, otherwise from the survey result's medications. After every change to
 * the list, the activity's button is enabled only while the list has entries. The add icon is
 * enabled only while both input fields hold non-blank text.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.databinding.FragmentMenopauseSurveyMedicationBinding
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import mira.fertilitytracker.android_us.ui.activity.MenopauseSurveyActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class MenopauseSurveyMedicationFragment() :
    MvpFragment<FragmentMenopauseSurveyMedicationBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    MenopauseSurveyActivity.FragmentData<ArrayList<MenopauseSurveySelectBean>> {

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_DATA_2 = "key_data_2"
        fun newInstance(
            data: ArrayList<MenopauseSurveySelectBean>?,
            surveyResult: MenopauseSurveyResult?
        ): MenopauseSurveyMedicationFragment {
            val fragment = MenopauseSurveyMedicationFragment()
            val bundle = Bundle()
            // initViews uses the survey result only when this list is null or empty.
            bundle.putParcelableArrayList(KEY_DATA, data)
            bundle.putParcelable(KEY_DATA_2, surveyResult)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The adapter is created in initViews over listAdapterData itself, so changes to that list
     * appear on screen only after a notify call.
     */
    private var medicationAdapter: MenopauseSurveyMedicationAdapter? = null
    private val listAdapterData = ArrayList<MenopauseSurveySelectBean>()
    private var surveyResult: MenopauseSurveyResult? = null

    override fun createViewBinding(): FragmentMenopauseSurveyMedicationBinding {
        return FragmentMenopauseSurveyMedicationBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        medicationAdapter =
            MenopauseSurveyMedicationAdapter(
                R.layout.fragment_menopause_survey_medication_item,
                listAdapterData
            )
        viewBinding.recyclerView.adapter = medicationAdapter

        // Emptying the list first keeps a repeated initViews call from appending the restored
        // entries a second time.
        listAdapterData.clear()

        val dataList = arguments?.getParcelableArrayList<MenopauseSurveySelectBean>(KEY_DATA)
        if (dataList.isNullOrEmpty()) {

            surveyResult = arguments?.getParcelable(KEY_DATA_2) as MenopauseSurveyResult?

            surveyResult?.medications?.forEach {
                val selectBean = MenopauseSurveySelectBean()
                selectBean.description = it.name
                selectBean.valueStr = it.value
                selectBean.code =
                    if (it.unit == getString(MenopauseSurveyEnums.MenopauseUnit.MG.descriptionResId)) {
                        MenopauseSurveyEnums.MenopauseUnit.MG.code
                    } else {
                        MenopauseSurveyEnums.MenopauseUnit.ML.code
                    }
                listAdapterData.add(selectBean)
            }
        } else {
            listAdapterData.addAll(dataList)
        }

        // The list is filled after the adapter is attached, so a full refresh is needed to show
        // the restored rows.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()

        // At start changeSaveBtn reflects the restored list, and changeBtnStatus greys out the add
        // icon while the fields are still empty.
        changeSaveBtn()
        changeBtnStatus()
        initListener()
    }

    fun initListener() {
        medicationAdapter?.addChildClickViewIds(R.id.iv_delete)
        // Clicks for which FastClickUtils.isClickFilter() returns false are ignored, so rapid
        // repeat taps do not remove extra rows.
        medicationAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!FastClickUtils.isClickFilter()) return@setOnItemChildClickListener

            // The adapter is backed by this list, so the click position indexes it directly;
            // removing a row can disable the save button.
            listAdapterData.removeAt(position)
            adapter.notifyItemRemoved(position)

            changeSaveBtn()
        }

        addTextChangedListener(viewBinding.etMedication)
        addTextChangedListener(viewBinding.etMedicationValue)

        viewBinding.ivAdd.setOnClickListener { view ->
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            val medicationName = viewBinding.etMedication.text.toString()
            val medicationValue = viewBinding.etMedicationValue.text.toString()
            // Any checked id other than rb_unit_mg, including no selection at all, gives ML.
            val unit =
                if (viewBinding.radioGroup.checkedRadioButtonId == R.id.rb_unit_mg) MenopauseSurveyEnums.MenopauseUnit.MG
                else MenopauseSurveyEnums.MenopauseUnit.ML

            // This check repeats the add icon's enabled state as a guard, so blank entries are
            // never added.
            if (medicationName.isNotBlank() && medicationValue.isNotBlank()) {
                val menopauseSurveySelectBean = MenopauseSurveySelectBean()
                menopauseSurveySelectBean.description = medicationName
                menopauseSurveySelectBean.valueStr = medicationValue
                menopauseSurveySelectBean.code = unit.code
                // New entries go to the top of the list, which is why the insert is reported at
                // position 0 and not at the end.
                listAdapterData.add(0, menopauseSurveySelectBean)

                medicationAdapter?.notifyItemInserted(0)

                changeSaveBtn()

                // clear input
                viewBinding.etMedication.text.clear()
                // Clearing the fields fires afterTextChanged, which runs changeBtnStatus and greys
                // out the add icon again.
                viewBinding.etMedicationValue.text.clear()
            }
        }
    }

    private fun addTextChangedListener(editText: EditText) {
        // Only afterTextChanged does any work, so every edit to either field rechecks whether the
        // add icon can be used.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                changeBtnStatus()
            }

        })
    }

    /**
     * If either field is blank, the icon is disabled and tinted grey; otherwise it is enabled and
     * the tint is removed, so the drawable's own colors show.
     */
    private fun changeBtnStatus() {
        if (viewBinding.etMedication.text.toString().isBlank() || viewBinding.etMedicationValue.text.toString()
                .isBlank()
        ) {
            viewBinding.ivAdd.isEnabled = false
            viewBinding.ivAdd.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    com.syteto.uilib.R.color.mira_theme_gray_c4c4c4
                )
            )
        } else {
            viewBinding.ivAdd.isEnabled = true
            viewBinding.ivAdd.imageTintList = null
        }
    }

    /**
     * Called after restore, add and delete, so the activity's button is enabled exactly while at
     * least one medication is listed.
     */
    private fun changeSaveBtn() {
        val parentFragment = activity
        if (parentFragment is IChangeButton) {
            parentFragment.changeButton(listAdapterData.isNotEmpty())
        }
    }

    /**
     * Both methods return the live list, not a copy, so the activity sees later additions and
     * removals.
     */
    override fun getData(): ArrayList<MenopauseSurveySelectBean> {
        return listAdapterData
    }

    override fun getAdapterData(): ArrayList<MenopauseSurveySelectBean> {
        return listAdapterData
    }

    /**
     * Declared inner so that convert can use the fragment's getString to look up the unit's label.
     */
    inner class MenopauseSurveyMedicationAdapter(layoutResId: Int, data: ArrayList<MenopauseSurveySelectBean>) :
        BaseQuickAdapter<MenopauseSurveySelectBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: MenopauseSurveySelectBean) {
            holder.setText(R.id.tv_medication_name, item.description)
            // Shows the amount, a space, then the unit's localized description; for example, "10"
            // with the MG code shows "10 " followed by MG's description, and an unknown code shows
            // only "10 ".
            holder.setText(
                R.id.tv_medication_value,
                item.valueStr + " " + (MenopauseSurveyEnums.MenopauseUnit.getByCode(item.code)?.descriptionResId?.let {
                    getString(
                        it
                    )
                } ?: ""))
        }
    }

}

/*
 * Shows one page of a menopause survey as a list of checkable answers and tracks which answers are
 * selected. newInstance packs the page code, any rows built earlier, a caller tag and a saved
 * survey result into the arguments. initViews reads them, sets up the RecyclerView and calls
 * initData, which either reuses the passed rows or builds fresh rows from the page's enum and the
 * saved answers. The fragment and its inner adapter share two lists: listAdapterData holds every
 * row and listSelectedData holds the checked ones. The click handler keeps both lists, and each
 * row's isCheckable flag, in step, and the host reads them back through getAdapterData and
 * getData.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.core.content.ContextCompat

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseGoalEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseHrtTypeEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopausePageCodeEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopausePhysicallyActiveEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopausePhysicallyActiveTypeEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopausePregnantEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseProcedureEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseProcedureEnum.FOUR
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseProcedureEnum.ONE
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseProcedureEnum.ZERO
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseRegularPeriodEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseYesOrNoEnum
import mira.fertilitytracker.android_us.databinding.FragmentMenopauseSurveySelectListBinding
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import mira.fertilitytracker.android_us.ui.activity.MenopauseSurveyActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

/**
 * Acts as a FragmentData source for MenopauseSurveyActivity with a no-op presenter, so all
 * selection logic lives in this class and its adapter.
 */
class MenopauseSurveySelectListFragment :
    MvpFragment<FragmentMenopauseSurveySelectListBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    MenopauseSurveyActivity.FragmentData<ArrayList<MenopauseSurveySelectBean>> {

    /**
     * Page being shown; it decides both which rows initAdapterData builds and which subtitle
     * appears. A page code with no matching branch leaves the list empty and the subtitle blank.
     */
    private var mCurrentPage: MenopausePageCodeEnum? = null
    /**
     * Every row on screen, in display order. The adapter is given this same list, so filling it
     * and then notifying is how rows appear.
     */
    private val listAdapterData = ArrayList<MenopauseSurveySelectBean>()
    /**
     * The checked rows, holding the same bean objects as listAdapterData, so a change to isChecked
     * on one is seen through both lists. Its order follows when each row was added.
     */
    private val listSelectedData = ArrayList<MenopauseSurveySelectBean>()

    /**
     * Saved answers used to pre-check rows; read only when no earlier rows were passed in.
     */
    private var surveyResult: MenopauseSurveyResult? = null
    /**
     * Caller tag; the Conditions page loads stored user info only when it is 100 or 101.
     */
    private var from: Int = 0

    override fun createViewBinding(): FragmentMenopauseSurveySelectListBinding {
        return FragmentMenopauseSurveySelectListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }


    override fun initViews() {
        // Missing arguments fall back to 0 for the tag and -1 for the page code.
        from = arguments?.getInt("key_From", 0) ?: 0
        mCurrentPage = MenopausePageCodeEnum.getByCode(arguments?.getInt("key_data", -1))
        viewBinding.recyclerView.adapter =
            MenopauseSurveySelectListAdapter(
                R.layout.fragment_menopause_survey_select_list_item,
                listAdapterData
            )
        val decoration = DividerDecoration(
            requireContext(),
            1,
            android.R.color.transparent
        )
        // Conditions rows are spaced 4dp apart and every other page 8dp, converted to pixels for
        // the screen.
        decoration.dividerHeight =
            ScreenUtils.dp2px(
                context,
                if (mCurrentPage == MenopausePageCodeEnum.Conditions) 4F else 8F
            )
        viewBinding.recyclerView.addItemDecoration(decoration)
        // initData must run after the adapter is attached, since it ends by notifying that
        // adapter.
        initData()
        viewBinding.subTittle.text = getTitleStr()
        // The host's button starts enabled only if at least one row came in pre-checked.
        if (activity is IChangeButton) {
            (activity as IChangeButton).changeButton(listSelectedData.size > 0)
        }
    }


    /**
     * Saved rows take priority: a non-empty list under key_data_2 is shown as is, with its checked
     * and locked states, and the selection is rebuilt from rows whose isChecked is true. Only when
     * that list is null or empty is the saved survey result read and fresh rows built for the
     * current page. Both lists are cleared first so a second call does not duplicate rows.
     */
    private fun initData() {
        val data: ArrayList<MenopauseSurveySelectBean>? =
            arguments?.getParcelableArrayList("key_data_2")
        listAdapterData.clear()
        listSelectedData.clear()
        if (data == null || data.isEmpty()) {
            surveyResult = arguments?.getParcelable("key_data_3")
            initAdapterData(mCurrentPage)
        } else {
            listAdapterData.addAll(data)
            for (item in data) {
                if (item.isChecked) {
                    listSelectedData.add(item)
                }
            }
        }
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the live row list with its current check and lock state, which newInstance accepts
     * back as adapterData to restore this page.
     */
    override fun getAdapterData(): ArrayList<MenopauseSurveySelectBean> =
        listAdapterData

    /**
     * Builds one bean per enum value of the page's question and pre-checks rows whose code appears
     * in the saved answers. selectType steers the click handler: 1 is single choice, 0 is free
     * multi-choice, 2 is exclusive within a selectId group, and 3 is exclusive against every other
     * row.
     */
    private fun initAdapterData(currentPage: MenopausePageCodeEnum?) {
        when (currentPage) {
            MenopausePageCodeEnum.Conditions -> { //condition
                var userInfor: GLoginInforBeen? = null
                // For any other tag userInfor stays null, so no condition is pre-checked.
                if (from == 100 || from == 101) {
                    userInfor =
                        MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen::class.java)
                }
                // When the stored conditions include None, None is checked and every other
                // condition is unchecked and locked, matching what tapping None does.
                var isNoneChecked = userInfor != null
                        && userInfor.conditions?.contains(ConditionEnum.None.code) == true

                for (entity in ConditionEnum.getConditionsForMenopause()) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        description = getString(entity.descriptionResId)
                        // None gets selectType 3 so that tapping it clears and locks the rest; all
                        // other conditions are free multi-choice.
                        selectType = if (entity == ConditionEnum.None) {
                            3
                        } else {
                            0
                        }
                        if (isNoneChecked) {
                            if (entity == ConditionEnum.None) {
                                isChecked = true
                                isCheckable = true
                                listSelectedData.add(this)
                            } else {
                                isChecked = false
                                isCheckable = false
                            }
                        } else {
                            if (userInfor?.conditions?.contains(entity.code) == true) {
                                isChecked = true
                                listSelectedData.add(this)
                            }
                        }
                    }
                    listAdapterData.add(bean)
                }
            }
            MenopausePageCodeEnum.One -> { //procedure
                // A saved FOUR answer overrides every other saved procedure: FOUR alone is checked
                // and all the rest are locked.
                val isCheckedFour: Boolean =
                    surveyResult != null && surveyResult?.procedures?.contains(FOUR.code) == true
                // Maps each selectId group to the first row checked in it, so only one member per
                // group is pre-checked and its siblings can be locked afterwards.
                val idCheckedMap = mutableMapOf<Int, MenopauseSurveySelectBean>()
                // Sorting by code fixes both the display order and which group member wins. If the
                // saved procedures contain both the ZERO and ONE codes, whichever has the lower
                // code is checked, and the other is left unchecked and then locked.
                for (entity in MenopauseProcedureEnum.values()
                    .sortedWith(compareBy { it.code })) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        when (entity) {
                            // ZERO and ONE share group 1, so checking either one locks the other.
                            ZERO, ONE -> {
                                selectType = 2
                                selectId = 1
                            }
                            FOUR -> {
                                selectType = 3
                            }
                            else -> {
                                selectType = 0
                            }
                        }

                        if (isCheckedFour) {
                            if (entity == FOUR) {
                                isChecked = true
                                isCheckable = true
                                listSelectedData.add(this)
                            } else {
                                isChecked = false
                                isCheckable = false
                            }
                        } else {
                            if (surveyResult?.procedures?.contains(code) == true) {
                                // A grouped row is checked only if no earlier row of its group
                                // already was; ungrouped rows are checked whenever their code is
                                // saved.
                                if (selectId > 0) {

                                    if (!idCheckedMap.containsKey(selectId)) {
                                        isChecked = true
                                        isCheckable = true
                                        listSelectedData.add(this)
                                        idCheckedMap[selectId] = this
                                    }
                                } else {
                                    isChecked = true
                                    listSelectedData.add(this)
                                }
                            }
                        }
                    }
                    listAdapterData.add(bean)
                }

                //禁用其他选项
                for ((selectId, checkedItem) in idCheckedMap) {
                    val otherItems: MutableList<MenopauseSurveySelectBean> =
                        listAdapterData.filter { item ->
                            item != checkedItem && item.selectId == selectId
                        }.toMutableList()

                    for (otherItem in otherItems) {
                        otherItem.apply {

                            isCheckable = false
                            isChecked = false
                        }
                    }
                }
            }
            MenopausePageCodeEnum.Two -> { //2、是否吃过药物
                for (entity in MenopauseYesOrNoEnum.values()
                    .sortedByDescending { it.code }) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 1
                        // takeMedication holds one code, compared for equality with each row's
                        // code.
                        if (surveyResult != null && surveyResult?.takeMedication == code) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }
            MenopausePageCodeEnum.Four -> { //周期
                val entityList = MenopauseRegularPeriodEnum.values()
                    .sortedWith(compareBy { it.code })
                // Same first-checked-per-group bookkeeping as the procedure page.
                val idCheckedMap = mutableMapOf<Int, MenopauseSurveySelectBean>()
                for (entity in entityList) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        // Two groups: Regular and Irregular share selectId 1, and ShortCycles and
                        // LongCycles share selectId 2. Any other value is free multi-choice. For
                        // example, saved regularPeriods holding Irregular and LongCycles check
                        // both rows, one per group, and the loop below then locks Regular and
                        // ShortCycles.
                        when (entity) {
                            MenopauseRegularPeriodEnum.Regular,
                            MenopauseRegularPeriodEnum.Irregular -> {
                                selectType = 2
                                selectId = 1
                            }

                            MenopauseRegularPeriodEnum.ShortCycles,
                            MenopauseRegularPeriodEnum.LongCycles -> {
                                selectType = 2
                                selectId = 2
                            }

                            else -> {
                                selectType = 0
                            }
                        }
                        // Same first-wins rule per group as the procedure page; the saved list's
                        // order does not matter, only the sorted row order.
                        if (surveyResult?.regularPeriods?.contains(code) == true) {
                            if (selectId > 0) {

                                if (!idCheckedMap.containsKey(selectId)) {
                                    isChecked = true
                                    isCheckable = true
                                    listSelectedData.add(this)
                                    idCheckedMap[selectId] = this
                                }
                            } else {
                                isChecked = true
                                listSelectedData.add(this)
                            }
                        }
                    }
                    listAdapterData.add(bean)
                }

                //禁用其他选项
                for ((selectId, checkedItem) in idCheckedMap) {
                    val otherItems: MutableList<MenopauseSurveySelectBean> =
                        listAdapterData.filter { item ->
                            item != checkedItem && item.selectId == selectId
                        }.toMutableList()

                    for (otherItem in otherItems) {
                        otherItem.apply {

                            isCheckable = false
                            isChecked = false
                        }
                    }
                }
            }

            // Single yes/no choice like page Two, matched against the saved hrt code.
            MenopausePageCodeEnum.Six -> { //6、你是否正在接受激素替代疗法（HRT）？
                for (entity in MenopauseYesOrNoEnum.values()
                    .sortedByDescending { it.code }) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 1
                        if (surveyResult != null && surveyResult?.hrt == code) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }

            // Multi-choice; every row whose code is in the saved hrtTypes list is pre-checked.
            MenopausePageCodeEnum.Seven -> { //7、你正在使用哪种类型的激素替代疗法（HRT）？（选择所有适用的选项）
                for (entity in MenopauseHrtTypeEnum.values()
                    .sortedWith(compareBy { it.code })) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 0
                        if (surveyResult != null && surveyResult?.hrtTypes?.contains(code) == true) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }

            // Single choice matched against the saved everPregnant code.
            MenopausePageCodeEnum.Eight -> { //8、你曾经怀孕过吗？
                for (entity in MenopausePregnantEnum.values()
                    .sortedWith(compareBy { it.code })) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 1
                        if (surveyResult != null && surveyResult?.everPregnant == code) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }

            // Single choice matched against the saved physicallyActive code.
            MenopausePageCodeEnum.Nine -> {//9、你是否积极参与体育活动？
                for (entity in MenopausePhysicallyActiveEnum.values()
                    .sortedWith(compareBy { it.code })) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 1
                        if (surveyResult != null && surveyResult?.physicallyActive == code) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }

            // Multi-choice over activity types, pre-checked from physicallyActiveTypes.
            MenopausePageCodeEnum.Ten -> {//10、你正在参与哪些类型的体育活动？
                for (entity in MenopausePhysicallyActiveTypeEnum.values()
                    .sortedWith(compareBy { it.code })) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 0
                        if (surveyResult != null && surveyResult?.physicallyActiveTypes?.contains(
                                code
                            ) == true
                        ) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }

            MenopausePageCodeEnum.Eleven -> { //11、你选择这个计划的主要原因是什么？（选择哪些适用）
                // Goals are ordered by their index field rather than by code, so display order
                // does not depend on the stored codes.
                for (entity in MenopauseGoalEnum.values()
                    .sortedWith(compareBy { it.index })) {
                    val bean = MenopauseSurveySelectBean().apply {
                        code = entity.code
                        descriptionResId = entity.descriptionResId
                        selectType = 0
                        if (surveyResult != null && surveyResult?.menopauseGoals?.contains(code) == true) {
                            isChecked = true
                            listSelectedData.add(this)
                        }
                    }
                    listAdapterData.add(bean)
                }
            }
            else -> {

            }
        }
    }


    /**
     * Returns the live selection list, which the click handler keeps changing; a caller that holds
     * on to it sees later taps.
     */
    override fun getData(): ArrayList<MenopauseSurveySelectBean> {
        return listSelectedData
    }

    /**
     * Binds each bean to a row and enforces every selection rule, changing the fragment's two
     * lists directly.
     */
    inner class MenopauseSurveySelectListAdapter(
        layoutResId: Int, data: ArrayList<MenopauseSurveySelectBean>
    ) : BaseQuickAdapter<MenopauseSurveySelectBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: MenopauseSurveySelectBean) {
            // Text comes from the resource id; the description string filled on the Conditions
            // page is not used here.
            holder.setText(R.id.cycle_track, item.descriptionResId)
            val checkBox: CheckBox = holder.getView(R.id.checkBox)
            // selectType 1 gets the radio drawable and every other type the check-box drawable.
            if (item.selectType == 1) {
                checkBox.setButtonDrawable(com.syteto.personal_centerlibrary.R.drawable.radio_checked)
            } else {
                checkBox.setButtonDrawable(com.syteto.personal_centerlibrary.R.drawable.selector_checked2)

            }
            // Each rebind sets the checkbox from the bean, so bean state is what shows after every
            // notifyDataSetChanged.
            checkBox.isChecked = item.isChecked

            // Locked rows are greyed in both text and checkbox tint. Clearing the tint on unlocked
            // rows removes a grey tint left on a recycled view.
            if (item.isCheckable) {
                holder.setTextColorRes(
                    R.id.cycle_track,
                    com.syteto.uilib.R.color.mira_theme_dark_green_183b3f
                )
                checkBox.buttonTintList = null
            } else {
                holder.setTextColorRes(
                    R.id.cycle_track,
                    com.syteto.uilib.R.color.mira_theme_gray_a3b1b2
                )
                checkBox.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MenopauseSurveySelectListFragment.requireContext(),
                        com.syteto.uilib.R.color.mira_theme_gray_a3b1b2
                    )
                )
            }
            val checkL: View = holder.getView(R.id.checkL)


            // The whole row, not just the checkbox, takes the tap.
            checkL.setOnClickListener {
                // Locked rows ignore taps, and this is what enforces exclusive and grouped
                // choices.
                if (!item.isCheckable) {
                    return@setOnClickListener
                }
                // Single choice: every selected bean is unchecked and the selection becomes just
                // this row. Tapping a row that is already selected leaves it selected, since
                // nothing here unchecks it.
                if (item.selectType == 1) {//单选
                    for (bean in listSelectedData) {
                        bean.isChecked = false
                    }
                    listSelectedData.clear()
                    item.isChecked = true
                    listSelectedData.add(item)
                } else {
                    // The checkbox view is toggled first and its new state read back;
                    // item.isChecked is only updated at the end of this branch.
                    checkBox.isChecked = !checkBox.isChecked
                    val isChecked = checkBox.isChecked
                    // Exclusive row. Example: on Conditions with two conditions checked, tapping
                    // None unchecks both, leaves the selection as [None] and locks every other
                    // row. Tapping None again empties the selection and unlocks all rows, which
                    // stay unchecked.
                    if (item.selectType == 3) {
                        if (isChecked) {
                            for (bean in listSelectedData) {
                                bean.isChecked = false
                            }

                            listSelectedData.clear()
                            listSelectedData.add(item)

                            setAllCheckableStatus(false, item)
                        } else {
                            listSelectedData.clear()
                            setAllCheckableStatus(true, item)
                        }
                    } else if (item.selectType == 2) {
                        // Grouped row: siblings sharing its selectId are unchecked either way.
                        // They are locked when this row becomes checked and unlocked when it is
                        // cleared. Example: checking Irregular locks Regular, and unchecking
                        // Irregular frees it again.
                        val otherItems: MutableList<MenopauseSurveySelectBean> =
                            data.filter { i -> i != item && i.selectId == item.selectId }
                                .toMutableList()
                        for (otherItem in otherItems) {
                            if (isChecked) {
                                otherItem.apply {
                                    isCheckable = false
                                    this.isChecked = false
                                }
                            } else {
                                otherItem.apply {
                                    isCheckable = true
                                    this.isChecked = false
                                }
                            }
                        }

                        // Entries are added or removed only on a real change, so the same row
                        // never appears twice in the selection.
                        if (!listSelectedData.contains(item) && isChecked) {
                            listSelectedData.add(item)
                        } else if (listSelectedData.contains(item) && !isChecked) {
                            listSelectedData.remove(item)
                        }
                    } else {
                        // Free multi-choice rows simply join or leave the selection.
                        if (!listSelectedData.contains(item) && isChecked) {
                            listSelectedData.add(item)
                        } else if (listSelectedData.contains(item) && !isChecked) {
                            listSelectedData.remove(item)
                        }
                    }

                    item.isChecked = isChecked
                }

                // Redraws every row, since a tap can change the lock and check state of rows other
                // than this one, then tells the host whether anything is selected.
                notifyDataSetChanged()
                if (activity is IChangeButton) {
                    (activity as IChangeButton).changeButton(listSelectedData.size > 0)
                }
            }
        }

        /**
         * Changes only isCheckable on every row except currentItem; isChecked is left as it is.
         */
        private fun setAllCheckableStatus(
            isCheckable: Boolean,
            currentItem: MenopauseSurveySelectBean
        ) {
            data.forEach { item ->
                if (item != currentItem) {
                    item.isCheckable = isCheckable

                }
            }
        }

    }

    /**
     * Picks the subtitle for the current page; pages without a branch, including a null page, get
     * an empty string.
     */
    private fun getTitleStr(): String {
        return when (mCurrentPage) {
            MenopausePageCodeEnum.Conditions -> getString(R.string.register_onboarding_6_menopause_subtitle)
            MenopausePageCodeEnum.One -> getString(R.string.menopause_survey_page1_title)
            MenopausePageCodeEnum.Two -> getString(R.string.menopause_survey_page2_title)
            MenopausePageCodeEnum.Four -> getString(R.string.menopause_survey_page4_title)
            MenopausePageCodeEnum.Six -> getString(R.string.menopause_survey_page6_title)
            MenopausePageCodeEnum.Seven -> getString(R.string.menopause_survey_page7_title)
            MenopausePageCodeEnum.Eight -> getString(R.string.menopause_survey_page8_title)
            MenopausePageCodeEnum.Nine -> getString(R.string.menopause_survey_page9_title)
            MenopausePageCodeEnum.Ten -> getString(R.string.menopause_survey_page10_title)
            MenopausePageCodeEnum.Eleven -> getString(R.string.menopause_survey_page11_title)
            else -> ""
        }
    }

    companion object {
        /**
         * Bundles everything initViews and initData read back, and stores a null page as -1. A
         * non-empty adapterData wins over surveyResult, which is then ignored.
         */
        fun newInstance(
            page: MenopausePageCodeEnum?,
            adapterData: ArrayList<MenopauseSurveySelectBean>?,
            from: Int = 0,
            surveyResult: MenopauseSurveyResult?
        ) = MenopauseSurveySelectListFragment().apply {
            arguments = Bundle().apply {
                putInt("key_data", page?.code ?: -1)
                putParcelableArrayList("key_data_2", adapterData)
                putInt("key_From", from)
                putParcelable("key_data_3", surveyResult)
            }
        }
    }
}

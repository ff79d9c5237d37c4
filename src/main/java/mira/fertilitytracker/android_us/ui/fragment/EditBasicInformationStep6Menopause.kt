/*
 * Shows the menopause-related conditions as a checkable list and collects the user's picks for the
 * edit-basic-information flow. The rows live in listAdapterData, which is built on the first
 * onResume, and listSelectedData holds the rows the user has ticked. The inner adapter's click
 * handler keeps both lists in step and tells the host activity, when it implements IChangeButton,
 * whether any row is selected. The None condition is exclusive: ticking it clears every other pick
 * and locks all rows but the last, and unticking it unlocks them. getData turns the selection into
 * parallel lists of codes and display strings.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep6MenopauseBinding
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep6Menopause : MvpFragment<FragmentEditbasicStep6MenopauseBinding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(), EditBasicInformationActivity.FragmentData<RContionsBean> {


    /**
     * [EditBasicInformationStep5Adapter]
     * 的数据
     */
    private val listAdapterData = ArrayList<SelectCheckBean>()

    /**
     * 保存被选择的数据
     * 如果不为空表示对应的 [ConditionEnum] 被选定
     */
    private val listSelectedData = ArrayList<SelectCheckBean>()

    /**
     * Guards initData so the list and selection are built only on the first resume, and later
     * resumes keep what the user ticked.
     */
    private var isFirstLoad = true

    override fun createViewBinding(): FragmentEditbasicStep6MenopauseBinding {
        return FragmentEditbasicStep6MenopauseBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }


    override fun initViews() {
        viewBinding.recyclerView.adapter = EditBasicInformationStep5Adapter(R.layout.fragment_editbasic_step6_item_menopause, listAdapterData)
        viewBinding.recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                1,
                android.R.color.transparent
            ).apply {
                // Gives 4dp of transparent space between rows.
                this.dividerHeight = ScreenUtils.dp2px(context, 4f)
            }
        )
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Clearing both lists first keeps rows from doubling if this runs again.
        listAdapterData.clear()
        listSelectedData.clear()

        for (item in ConditionEnum.getConditionsForMenopause()) {
            val data = SelectCheckBean(item)
            listAdapterData.add(data)
        }
        // Refreshes the list so the rows added above are drawn.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            initData()
        }
        // Sent again on every resume so the activity's button matches this step's selection when
        // the user comes back to it.
        val activity = this.activity
        if (activity is IChangeButton) {
            activity.changeButton(listSelectedData.size > 0)
        }
    }

    /**
     * Codes and strings are added in the order the rows were ticked, so index i of conditions
     * matches index i of conditionsStr. With nothing selected, both lists are empty.
     */
    override fun getData(): RContionsBean {
        val result = RContionsBean()
        val conditions = ArrayList<Int>()
        val conditionsStr = ArrayList<String>()
        for (item in listSelectedData) {
            conditionsStr.add(getString(item.condition.descriptionResId))
            conditions.add(item.condition.code)
        }
        result.conditions = conditions
        result.conditionsStr = conditionsStr
        return result
    }

    /**
     * Holds one row's state. isChecked drives the check box, and isCheckable greys the row and
     * blocks clicks.
     */
    data class SelectCheckBean(
        var condition: ConditionEnum,
        var isChecked: Boolean = false,
        /** 有的条件是在被选择之后不在可选择 */
        var isCheckable: Boolean = true
    )

    inner class EditBasicInformationStep5Adapter(
        layoutResId: Int,
        data: ArrayList<SelectCheckBean>
    ) :
        BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(R.id.cycle_track, item.condition.descriptionResId)
            val checkBox = holder.getView<CheckBox>(R.id.checkBox)
            // Clears any listener left on this view before isChecked is set, so restoring the
            // bound state fires nothing.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isChecked
            // Locked rows get grey text and a grey check box tint, and unlocked rows go back to
            // the default tint.
            if (item.isCheckable) {
                holder.setTextColorRes(R.id.cycle_track, com.syteto.uilib.R.color.mira_theme_dark_green_183b3f)
                checkBox.buttonTintList = null
            } else {
                holder.setTextColorRes(R.id.cycle_track, com.syteto.uilib.R.color.mira_theme_gray_a3b1b2)
                checkBox.buttonTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            com.syteto.uilib.R.color.mira_theme_gray_a3b1b2
                        )
                    )
            }

            holder.getView<View>(R.id.checkL).setOnClickListener {
                // Clicks on locked rows are ignored.
                if (!item.isCheckable) {
                    return@setOnClickListener
                }
                // The new state comes from flipping the check box and is copied to item.isChecked
                // further down.
                checkBox.isChecked = !checkBox.isChecked
                val checked = checkBox.isChecked
                // Ticking None unticks and drops every earlier pick, keeps only None and locks the
                // other rows. Unticking None empties the selection and unlocks them.
                if (item.condition == ConditionEnum.None) {
                    if (checked) {
                        listSelectedData.forEach {
                            it.isChecked = false
                        }
                        listSelectedData.clear()
                        listSelectedData.add(item)
                        setAllCheckableStatus(false)
                    } else {
                        listSelectedData.clear()
                        setAllCheckableStatus(true)
                    }
                } else {
                    // The contains checks stop a row from being added twice or removed when it is
                    // not in the list.
                    if (!listSelectedData.contains(item) && checked) {
                        listSelectedData.add(item)
                    } else if (listSelectedData.contains(item) && !checked) {
                        listSelectedData.remove(item)
                    }
                }

                item.isChecked = checked
                // Rebinds every row so the unticks and lock changes made above show on screen.
                notifyDataSetChanged()
                val activity = this@EditBasicInformationStep6Menopause.activity
                if (activity is IChangeButton) {
                    activity.changeButton(listSelectedData.size > 0)
                }
            }
        }

        /**
         * Every row but the last gets the new isCheckable value, and the last row is left as it
         * is.
         */
        private fun setAllCheckableStatus(isCheckable: Boolean) {
            data.forEachIndexed { index, selectCheckBean ->
                if (index != data.size - 1) {
                    selectCheckBean.isCheckable = isCheckable
                }
            }
        }
    }
}

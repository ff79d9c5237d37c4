/*
 * Shows the strings of the step7 array as a single-choice list. Each string is wrapped in a
 * SelectCheckBean and drawn by the inner adapter, with 6dp transparent spacers between rows.
 * Tapping a row toggles its checkbox, unchecks the bean held in currentSelectCheckBean and redraws
 * every row.
 */
package com.syteto.personal_centerlibrary.fragment

import android.view.View
import android.widget.CheckBox
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.FragmentEditbasicStep7Binding
import com.syteto.uilib.adapterbean.SelectCheckBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration

class EditBasicInformationStep7 :
    MvpFragment<FragmentEditbasicStep7Binding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    private lateinit var data: List<String>
    private val listData = ArrayList<SelectCheckBean>()

    override fun createViewBinding(): FragmentEditbasicStep7Binding {
        return FragmentEditbasicStep7Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        // Each array entry becomes one bean, and every bean starts unchecked.
        data = resources.getStringArray(R.array.step7).asList()
        data.forEach {
            listData.add(SelectCheckBean(it))
        }
        viewBinding.recyclerView.adapter =
            EditBasicInformationStep5Adapter(R.layout.fragment_editbasic_step7_item, listData)
        val dividerDecoration = DividerDecoration(requireContext(), 1, android.R.color.transparent)
        // dp2px converts 6dp to pixels for the current screen.
        dividerDecoration.dividerHeight = ScreenUtils.dp2px(context, 6f)
        viewBinding.recyclerView.addItemDecoration(dividerDecoration)
    }

    inner class EditBasicInformationStep5Adapter(
        layoutResId: Int, data: ArrayList<SelectCheckBean>
    ) : BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(R.id.cycle_track, item.dataText)
            val checkBox: CheckBox = holder.getView(R.id.checkBox)
            val checkL: View = holder.getView(R.id.checkL)
            // The tap is taken on the row container, and the checkbox is flipped from there.
            checkL.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
                val isChecked: Boolean = checkBox.isChecked
                if (isChecked) {
                    // Example: A is checked and B is tapped, so A becomes false, B becomes true
                    // and B becomes current. Tapping B again unchecks it, but
                    // currentSelectCheckBean still points to B.
                    currentSelectCheckBean?.isChecked = false
                }
                item.isChecked = isChecked
                if (isChecked) {
                    currentSelectCheckBean = item
                }
                // Redraws all rows so the row that was previously selected shows its unchecked
                // state.
                notifyDataSetChanged()
            }
            // Any checked-change listener is cleared before the box is set from the bean, so a
            // recycled view shows this item's state without firing one.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isChecked
        }
    }

    /**
     * Holds the one selected bean, and is null until a row is first checked.
     */
    private var currentSelectCheckBean: SelectCheckBean? = null

}

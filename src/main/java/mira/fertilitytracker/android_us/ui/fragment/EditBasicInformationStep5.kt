/*
 * Shows the goal options as a single-choice list and tells the host activity, through
 * IChangeButton, whether the save button can be enabled. initViews builds the rows from the
 * step5_select_register array, restores the last choice saved under the MMKV key "step5", and
 * keeps only the options allowed by the stored user info. currentSelectCheckBean is the selection
 * shared by the adapter's listeners, onResume and getData. getData turns that selection into an
 * RGoalBean, and onPause writes it back under "step5" for the next initViews. getData reads the
 * lateinit data field, so it needs initViews to have run first.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.view.View
import android.widget.CheckBox
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.personal_centerlibrary.R
import com.syteto.uilib.adapterbean.SelectCheckBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep5Binding
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RGoalBean
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

/**
 * Step for selecting the goal status.
 */
class EditBasicInformationStep5 :
    MvpFragment<FragmentEditbasicStep5Binding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),
    EditBasicInformationActivity.FragmentData<RGoalBean> {
    override fun createViewBinding(): FragmentEditbasicStep5Binding {
        return FragmentEditbasicStep5Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    /**
     * Rows the adapter shows, which is the subset of the full option list that passes the
     * user-info filter.
     */
    private var listData = ArrayList<SelectCheckBean>()
    private lateinit var data: List<String>
    override fun onResume() {
        super.onResume()
        val activity = activity
        //有选中项时保存按钮可点击，否则不可点击
        if (currentSelectCheckBean != null) {
            if (activity is IChangeButton) {
                activity.changeButton(true)
            }
        } else {
            if (activity is IChangeButton) {
                activity.changeButton(false)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // The position of each entry in this array is the goalStatus value, both when restoring
        // with list[it] and when mapping in getData.
        data = resources.getStringArray(R.array.step5_select_register).asList()

        val list = arrayListOf<SelectCheckBean>()
        data.forEach {
            list.add(SelectCheckBean(it))
        }
        // The saved goalStatus indexes the unfiltered list. If the index is out of range, list[it]
        // throws before the assignment, so no option is selected.
        MMKV.defaultMMKV()!!.decodeParcelable("step5", RGoalBean::class.java)?.apply {
            goalStatus?.also {
                try {
                    currentSelectCheckBean = list[it]
                    currentSelectCheckBean?.isChecked = true
                } catch (e: Exception) {
                }
            }
        }

        listData = arrayListOf()
        MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            .apply {
                list.forEachIndexed { index, selectCheckBean ->
                    if (this == null || goalStatusOptions?.contains(index) != false) {
                        listData.add(selectCheckBean)
                    }
                }
            }

        // Drops a restored choice that the filter hid, so the save button stays disabled until the
        // user picks a visible option.
        currentSelectCheckBean?.apply {
            if (!listData.contains(this)) {
                currentSelectCheckBean = null
            }
        }

        viewBinding.recyclerView.adapter =
            EditBasicInformationStep5Adapter(mira.fertilitytracker.android_us.R.layout.fragment_editbasic_step5_item, listData)
        viewBinding.recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                1,
                android.R.color.transparent
            ).apply {
                dividerHeight = ScreenUtils.dp2px(context, 10f)
            })
    }

    /**
     * Matches the selected text against the full array rather than the filtered position, so
     * goalStatus stays stable under filtering. Picking the third entry gives goalStatus 2 and
     * goalStatusStr "TTC". The first entry keeps its label text with goalStatus 0. With no
     * selection, the bean keeps its default fields.
     */
    override fun getData(): RGoalBean {
        val data = RGoalBean()
        currentSelectCheckBean?.apply {
            data.goalStatusStr = this.dataText
            when (this.dataText) {
                this@EditBasicInformationStep5.data[0] -> {
                    data.goalStatus = 0
                }
                this@EditBasicInformationStep5.data[1] -> {
                    data.goalStatus = 1
                    data.goalStatusStr = "TTA"
                }
                this@EditBasicInformationStep5.data[2] -> {
                    data.goalStatus = 2
                    data.goalStatusStr = "TTC"
                }
                this@EditBasicInformationStep5.data[3] -> {
                    data.goalStatus = 3
                }
                this@EditBasicInformationStep5.data[4] -> {
                    data.goalStatus = 4
                }
            }
        }
        return data
    }

    /**
     * step5 选中项
     */
    private var currentSelectCheckBean: SelectCheckBean? = null

    inner class EditBasicInformationStep5Adapter(
        layoutResId: Int,
        data: ArrayList<SelectCheckBean>
    ) :
        BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(mira.fertilitytracker.android_us.R.id.cycle_track, item.dataText)
            val checkbox = holder.getView<CheckBox>(mira.fertilitytracker.android_us.R.id.checkBox)
            // Tapping an already-checked row does nothing, so a choice can be changed but not
            // cleared. Otherwise, checking the box fires the change listener below.
            holder.getView<View>(mira.fertilitytracker.android_us.R.id.checkL).setOnClickListener {
                if (checkbox.isChecked) {
                    return@setOnClickListener
                }
                checkbox.isChecked = !checkbox.isChecked
                notifyDataSetChanged()
            }

            // Removes the listener before binding so that setting a recycled checkbox's state
            // doesn't run the previous item's listener.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = item.isChecked
            //选中之后改变checkbox样式同时记录选中
            checkbox.setOnCheckedChangeListener { _, b ->
                checkbox.isChecked = b
                // Unchecks the previously selected bean. The notifyDataSetChanged at the end
                // rebinds its row so it shows as unchecked.
                if (b) {
                    //选中之前记录的选中取消选中，然后记录新的选中
                    currentSelectCheckBean?.apply {
                        isChecked = false
                    }
                }
                item.isChecked = b

                if (b) {
                    //记录选中
                    currentSelectCheckBean = item
                }
                val activity = activity
                if (currentSelectCheckBean != null) {
                    if (activity is IChangeButton) {
                        activity.changeButton(true)
                    }
                } else {
                    if (activity is IChangeButton) {
                        activity.changeButton(false)
                    }
                }
                notifyDataSetChanged()
            }
            // Only the row click handler can change the checkbox.
            checkbox.isClickable = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the current choice so the next initViews can restore it.
        MMKV.defaultMMKV()!!.encode("step5", getData())
    }
}

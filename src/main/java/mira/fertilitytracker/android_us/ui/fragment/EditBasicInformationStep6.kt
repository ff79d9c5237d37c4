/*
 * Lets the user pick several conditions or symptoms and gives them to the host activity as an
 * RContionsBean of numeric codes plus display texts. On the first onResume, initData reads the
 * cached user record: goalStatus "1" loads the conditions array, and any other value loads the
 * symptoms array. The adapter's row tap keeps listSeleteData and each bean's isCheckable flag in
 * step. It treats the last entry as exclusive and, for conditions, entries 6 and 7 as mutually
 * exclusive. onPause saves getData() to MMKV, and the host button is enabled while anything is
 * selected.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import com.syteto.uilib.adapterbean.SelectCheckBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep6Binding
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep6 :
    MvpFragment<FragmentEditbasicStep6Binding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),  EditBasicInformationActivity.FragmentData<RContionsBean> {

    /**
     * 0 for the conditions list and 1 for symptoms; it picks getData's code table and whether the
     * 6/7 exclusion applies. It stays 0 with an empty list if no user record or goalStatus is
     * cached.
     */
    private var type = 0

    private var listData:ArrayList<SelectCheckBean> = ArrayList()

    /**
     * Selected beans in the order they were checked; getData emits codes in this order, and the
     * host button depends on its size.
     */
    private var listSeleteData:ArrayList<SelectCheckBean>  = ArrayList()

    /**
     * Size of data at load time; dataSize - 1 is the index of the exclusive last option.
     */
    private var dataSize:Int = 0

    private var data: List<String> = ArrayList()

    override fun createViewBinding(): FragmentEditbasicStep6Binding {
        return FragmentEditbasicStep6Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    override fun initViews() {
        viewBinding.recyclerView.adapter = EditBasicInformationStep5Adapter(R.layout.fragment_editbasic_step6_item, listData)
        val decoration = DividerDecoration(
            requireContext(),
            1, android.R.color.transparent
        )
        decoration.dividerHeight = ScreenUtils.dp2px(context, 10F)
        viewBinding.recyclerView.addItemDecoration(decoration)


    }

    private var isFirstLoad = true
    override fun onResume() {
        super.onResume()
        // The list is loaded only once, so coming back to this step keeps the existing selections
        // instead of rebuilding them.
        if (isFirstLoad) {
            isFirstLoad = false

            initData()
        }
        val activity = activity;
        if (activity is IChangeButton) {
            activity.changeButton(listSeleteData.size>0)
        }
    }

    private fun initData() {
        val mmkv: MMKV = MMKV.defaultMMKV()!!
        val been:GLoginInforBeen? =
            mmkv.decodeParcelable<GLoginInforBeen>("userInfor", GLoginInforBeen::class.java)
        been?.goalStatus?.let { goalStatus ->
            when (goalStatus) {
                "1" -> {
                    //type 0 Condition，1 symptom
                    type = 0
                    data = resources.getStringArray(com.syteto.personal_centerlibrary.R.array.step6_select).asList()
                }

                else -> {
                    type = 1
                    data = resources.getStringArray(com.syteto.personal_centerlibrary.R.array.step6_select1).asList()
                }
            }
        }
        dataSize = data.size
        // listData is refilled in place rather than replaced, because the adapter created in
        // initViews was given this same list.
        listData.clear()
        // Cleared together with the items so that listSeleteData cannot hold beans from an earlier
        // load.
        listSeleteData.clear()
        data.forEach(){
            val bean =  SelectCheckBean(it)
            listData.add(bean)
        }
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        val mmkv: MMKV = MMKV.defaultMMKV()!!
        // The current selection is saved every time the step is left.
        mmkv.encode("step6",getData())
    }

    override fun getData(): RContionsBean {
        val bean =  RContionsBean()
        var loadData:MutableList<Int> = ArrayList()
        var conditionsStr:List<String> = ArrayList()
        // Each selected text is looked up by its position in data and mapped to a code that
        // differs from that position after the first four; e.g. picking data[4] then data[0] gives
        // conditions [7, 0].
        if(type==0){
            //Condition
            listSeleteData.forEach {
                (conditionsStr as ArrayList<String>).add(it.dataText)
                when(it.dataText){
                    data[0]-> {
                        loadData.add(0)
                    }

                    data[1]-> {
                        loadData.add(1)
                    }
                    data[2]-> {
                        loadData.add(2)
                    }
                    data[3]-> {
                        loadData.add(3)
                    }
                    data[4]-> {
                        loadData.add(7)
                    }
                    data[5]-> {
                        loadData.add(4)
                    }
                    data[6]-> {
                        loadData.add(5)
                    }
                    data[7]-> {
                        loadData.add(8)
                    }
                    data[8]-> {
                        loadData.add(10)
                    }
                    data[9]-> {
                        loadData.add(6)
                    }
                }
            }
        }else{
            //SYMPTOM
            listSeleteData.forEach {
                (conditionsStr as ArrayList<String>).add(it.dataText)
                // Symptoms map positions 0 to 5 unchanged, 6 to 10 and 7 to 6.
                when(it.dataText){
                    data[0]-> {
                        loadData.add(0)
                    }
                    data[1]-> {
                        loadData.add(1)
                    }
                    data[2]-> {
                        loadData.add(2)
                    }
                    data[3]-> {
                        loadData.add(3)
                    }
                    data[4]-> {
                        loadData.add(4)
                    }
                    data[5]-> {
                        loadData.add(5)
                    }
                    data[6]-> {
                        loadData.add(10)
                    }
                    data[7]-> {
                        loadData.add(6)
                    }
                }
            }
        }
        bean.conditions = loadData
        bean.conditionsStr = conditionsStr;
        return bean
    }

    inner class EditBasicInformationStep5Adapter(
        layoutResId: Int,
        data: ArrayList<SelectCheckBean>
    ) : BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(R.id.cycle_track, item.dataText)
            val mCheckbox = holder.getView<CheckBox>(R.id.checkBox);
            // Detached before restoring the bound state so that binding a recycled view runs no
            // listener.
            mCheckbox.setOnCheckedChangeListener(null);
            mCheckbox.isChecked = item.isChecked
            // Checkable rows get dark green text and no tint override; rows locked by an exclusion
            // are greyed in both text and box.
            if (item.isCheckable) {
                holder.setTextColorRes(
                    R.id.cycle_track,
                    com.syteto.uilib.R.color.mira_theme_dark_green_183b3f
                )
                mCheckbox.buttonTintList = null
            } else {
                holder.setTextColorRes(
                    R.id.cycle_track,
                    com.syteto.uilib.R.color.mira_theme_gray_a3b1b2
                )
                mCheckbox.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        com.syteto.uilib.R.color.mira_theme_gray_a3b1b2
                    )
                )
            }
            holder.getView<View>(R.id.checkL).setOnClickListener { v: View? ->
                if (!item.isCheckable) {
                    return@setOnClickListener
                }
                // Toggles from the box's current state; isChecked then holds 1 or 0, and both the
                // model and the selection list follow it.
                mCheckbox.isChecked = !mCheckbox.isChecked
                val isChecked = if (mCheckbox.isChecked) 1 else 0
                // the last item excludes all the others
                if (item.dataText == this@EditBasicInformationStep6.data[dataSize - 1]) {
                    if (isChecked != 0) {
                        listSeleteData.forEach {
                            it.isChecked = false
                        }
                        listSeleteData.clear()
                        listSeleteData.add(item)
                        setAllCheckableStatus(false)
                    } else {
                        listSeleteData.clear()
                        setAllCheckableStatus(true)
                    }

                } else {
                    //conditions
                    if (type == 0) {
                        // Checking data[6] sends 1 and locks data[7]; checking data[7] sends 2 and
                        // locks data[6]; unchecking either sends 0 and unlocks both.
                        if (item.dataText == this@EditBasicInformationStep6.data[6]) {
                            setBreastfeedingAndPostpartumCheckable(isChecked)
                        } else if (item.dataText == this@EditBasicInformationStep6.data[7]) {
                            setBreastfeedingAndPostpartumCheckable(if (isChecked != 0) 2 else 0)
                        }
                    }
                    // The contains checks keep each bean in the list at most once.
                    if (!listSeleteData.contains(item) && isChecked != 0) {
                        listSeleteData.add(item)
                    } else if (listSeleteData.contains(item) && isChecked == 0) {
                        listSeleteData.remove(item)
                    }
                }

                item.isChecked = isChecked != 0
                // Redraws every row so colours and boxes show the isCheckable flags set above.
                notifyDataSetChanged()
                val activity = activity
                if (activity is IChangeButton) {
                    activity.changeButton(listSeleteData.size>0)
                }
            }
        }

        private fun getTypeface(isCheckable: Boolean): Typeface {
            val typeface: Typeface
            if (isCheckable) {
                typeface = Typeface.createFromAsset(context.assets, "aeonikpro_regular.otf")
            } else {
                typeface = Typeface.createFromAsset(context.assets, "gibson_light.ttf")
            }
            return typeface
        }

        private fun setAllCheckableStatus(isCheckable: Boolean) {
            // Works on the adapter's bean list, since the outer string list has no isCheckable;
            // the last index is skipped so the exclusive option stays tappable.
            val size: Int = data.size
            for ((index, bean1) in data.withIndex()) {
                if (index == size - 1) {
                    continue
                }
                bean1.isCheckable = isCheckable
            }
        }

        private fun setBreastfeedingAndPostpartumCheckable(status: Int) {
            // Acts only on the conditions list with more than eight items; status 1 keeps 6 open
            // and locks 7, status 2 does the reverse, and any other value opens both.
            if (type == 0 && data.size > 8) {
                when (status) {
                    1 -> {
                        data[6].isCheckable = true
                        data[7].isCheckable = false
                    }
                    2 -> {
                        data[6].isCheckable = false
                        data[7].isCheckable = true
                    }
                    else -> {
                        data[6].isCheckable = true
                        data[7].isCheckable = true
                    }
                }
            }
        }
    }

}

/*
 * Shows the goal options from a string resource as a single-choice list and gives the chosen goal
 * to the host activity through getData. initViews keeps only the options allowed by the user
 * record cached in MMKV and binds them to the RecyclerView. The adapter's row tap sets
 * currentSelectCheckBean. onResume and the checkbox listener both read it to enable or disable the
 * host's button through IChangeButton. getData turns the selected text back into a goalStatus
 * number, using its position in the unfiltered array.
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
import mira.fertilitytracker.android_us.databinding.FragmentEditbasicStep5TwoBinding
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.requestbean.RGoalBean
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity
import mira.fertilitytracker.android_us.ui.port.IChangeButton

class EditBasicInformationStep5Two :
    MvpFragment<FragmentEditbasicStep5TwoBinding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),
    EditBasicInformationActivity.FragmentData<RGoalBean> {

    private var listData: ArrayList<SelectCheckBean> = ArrayList()

    /**
     * The selected option, or null until a row is tapped; it is assigned only when a checkbox
     * turns on and never set back to null, so the button stays enabled once a choice exists.
     */
    private var currentSelectCheckBean: SelectCheckBean? = null

    /**
     * Unfiltered option texts in resource order; getData matches against these positions even when
     * listData has been filtered.
     */
    private lateinit var data: List<String>

    override fun createViewBinding(): FragmentEditbasicStep5TwoBinding {
        return FragmentEditbasicStep5TwoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter {
        return EditBasicInformationPresenterImpl()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Copied to a local so the is-checks below can smart-cast it; this re-syncs the host
        // button whenever the step is shown again.
        val activity =  activity;
        if( currentSelectCheckBean!=null){
            if (activity is IChangeButton) {
                activity.changeButton(true)
            }
        }else{
            if (activity is IChangeButton) {
                activity.changeButton(false)
            }
        }

    }

    override fun initViews() {
        super.initViews()

        data = resources.getStringArray(R.array.step5two_select_register).asList()
        val list = mutableListOf<SelectCheckBean>()
        data.forEach(){
            val bean =  SelectCheckBean(it)
            list.add(bean)
        }
        val mmkv: MMKV = MMKV.defaultMMKV()!!
        val been:GLoginInforBeen? = mmkv.decodeParcelable("userInfor",GLoginInforBeen::class.java)
        // keep only the goal options offered to this user
        listData = list.filterIndexed { index, selectCheckBean ->
            if(been==null||been.goalStatusOptions==null||been.goalStatusOptions?.contains(index)!!){
                true
            }else{
                false
            }
        } as ArrayList<SelectCheckBean>

        viewBinding.recyclerView.adapter = EditBasicInformationStep5Adapter(mira.fertilitytracker.android_us.R.layout.fragment_editbasic_step5_item, listData)
        val decoration = DividerDecoration(
            requireContext(),
            1, android.R.color.transparent
        )
        decoration.dividerHeight = ScreenUtils.dp2px(context, 10F)
        viewBinding.recyclerView.addItemDecoration(decoration);
    }

    override fun getData(): RGoalBean {
        // With nothing selected, the bean goes back with its defaults untouched.
        var bean = RGoalBean()
        currentSelectCheckBean?.let {
            bean.goalStatusStr = it.dataText
            // Matching is by text against the unfiltered array, so the code is the original
            // position: with options [0, 2] shown, picking the second row gives goalStatus 2, not
            // 1.
            when(it.dataText){
                data.get(0) ->{
                    bean.goalStatus = 0
                }
                data.get(1) ->{
                    bean.goalStatus = 1
                    // Indices 1 and 2 send a fixed short label in place of the display text; the
                    // other indices keep the text set above.
                    bean.goalStatusStr = "TTA"
                }
                data.get(2) ->{
                    bean.goalStatus = 2
                    bean.goalStatusStr = "TTC"
                }
                data.get(3) ->{
                    bean.goalStatus = 3
                }
                data.get(4) ->{
                    bean.goalStatus = 4
                }
            }
        }

        return bean
    }

    inner class EditBasicInformationStep5Adapter(
        layoutResId: Int,
        data: ArrayList<SelectCheckBean>
    ) : BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(mira.fertilitytracker.android_us.R.id.cycle_track, item.dataText)
            val mCheckbox = holder.getView<CheckBox>(mira.fertilitytracker.android_us.R.id.checkBox)
            // A tap on an already checked row returns early, so a choice can be replaced but never
            // cleared.
            holder.getView<View>(mira.fertilitytracker.android_us.R.id.checkL).setOnClickListener {
                if(mCheckbox.isChecked){
                    return@setOnClickListener
                }
                mCheckbox.isChecked = !mCheckbox.isChecked
                notifyDataSetChanged()
            }

            // Detached before restoring the item's state so that binding a recycled view does not
            // run the selection logic.
            mCheckbox.setOnCheckedChangeListener(null)
            mCheckbox.isChecked = item.isChecked
            mCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                mCheckbox.isChecked = isChecked
                if(isChecked){
                    // Unchecks the previous choice's model; the notifyDataSetChanged below redraws
                    // that row unchecked, which keeps the choice single.
                    currentSelectCheckBean?.isChecked = false
                }
                item.isChecked = isChecked

                val activity = activity
                if(isChecked){
                    currentSelectCheckBean = item
                }
                if( currentSelectCheckBean!=null){
                    if (activity is IChangeButton) {
                        activity.changeButton(true)
                    }
                }else{
                    if (activity is IChangeButton) {
                        activity.changeButton(false)
                    }
                }
                notifyDataSetChanged()
            }
            // The box ignores direct touches, so only the row listener can change it.
            mCheckbox.isClickable = false
        }
    }


}

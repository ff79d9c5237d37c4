/*
 * Shows a single-choice list of hormonal birth control options from the step7 string array and
 * preselects the index stored in the MMKV "userInfor" record. On save, it sends the chosen index
 * to the presenter. The inner adapter binds the rows and tracks the one selected item in
 * currentSelectCheckBean, and changeButton enables save only while that item is checked. When the
 * presenter reports success, onBirthSuccess navigates, shows a toast or opens a dialog depending
 * on the "type" extra read in onCreate. onStop writes the checked index back into the cached user
 * info.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.HormonnalBirthControl
import com.syteto.personal_centerlibrary.databinding.FragmentEditbasicStep7Binding
import com.syteto.personal_centerlibrary.dialog.TTADialog
import com.syteto.personal_centerlibrary.presenter.HormonnaBirthPresenterImpl
import com.syteto.uilib.adapterbean.SelectCheckBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV

class HormonalBirthActivity:
    MvpTitleBarActivity<FragmentEditbasicStep7Binding, HormonnalBirthControl.View, HormonnalBirthControl.HormonnalBirthControlPresenter>(),
    HormonnalBirthControl.View {
    /**
     * Branches on type. 0 opens the main screen without finishing. -1 shows a toast, opens the
     * health profile and finishes. -3 shows a toast and finishes. Every other value, including 7,
     * shows a TTADialog.
     */
    override fun onBirthSuccess() {
        if (type== 0) {
            ARouter.getInstance()
                .build("/main/MainActivity")
                .navigation()
        } else {
                if (type==-1){
                    ToastUtils.show(R.string.my_Save_Success)
                    ARouter.getInstance()
                        .build("/personal/HealthProfileActivity")
                        .navigation()
                    finish()
                }else if(type==-3){
                    ToastUtils.show(R.string.my_Save_Success)
                    finish()
                }else {
                   if (type==-2) {
                       var  tTADialog: TTADialog
                       if (gLoginInfoBeen?.conditions!=null) {
                           // The first argument is 8 when the stored user has more than one
                           // condition, and 5 for one condition or a null list. The -2 branch also
                           // passes 1 as a second argument.
                           tTADialog = if (gLoginInfoBeen?.conditions!!.size > 1) {
                               TTADialog.newInstance(8, 1)
                           } else {
                               TTADialog.newInstance(5, 1)
                           }
                       }else{
                           tTADialog = TTADialog.newInstance(5, 1)
                       }
                       tTADialog.show(supportFragmentManager, "TTADialog")
                   }else{
                       var  tTADialog: TTADialog
                       if (gLoginInfoBeen?.conditions!=null) {
                           tTADialog = if (gLoginInfoBeen?.conditions!!.size > 1) {
                               TTADialog.newInstance(8)
                           } else {
                               TTADialog.newInstance(5)
                           }
                       }else{
                           tTADialog = TTADialog.newInstance(5)
                       }
                       tTADialog.show(supportFragmentManager, "TTADialog")
                   }
                }

        }
    }

    /**
     * A failed save leaves the screen as it is, with the selection and button state unchanged.
     */
    override fun onBirthError() {

    }

    companion object{
        const val  TYPE="type"
    }
    private var gLoginInfoBeen: GLoginInforBeen?=null
    private val listData = ArrayList<SelectCheckBean>()
    private lateinit var data: List<String>
    /**
     * Defaults to 0 when the intent carries no TYPE extra.
     */
    private var type=0
    override fun createViewBinding(): FragmentEditbasicStep7Binding {
        return FragmentEditbasicStep7Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): HormonnalBirthControl.HormonnalBirthControlPresenter {
        return HormonnaBirthPresenterImpl()
    }
    /**
     * Shared by the row click handler, the save listener and onStop. After a row is unchecked,
     * this can still point at that unchecked item.
     */
    private  var currentSelectCheckBean:SelectCheckBean?=null
    private fun changeButton(){
        if (currentSelectCheckBean!=null){
            // The button follows the tracked item's checked flag, so unchecking the selected row
            // disables save.
            viewBinding.save.isEnabled=currentSelectCheckBean!!.isChecked
        }else{
            viewBinding.save.isEnabled=false
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper.initNewStyle()
        type=intent.getIntExtra(TYPE,0)
        viewBinding.indicator.visibility=View.INVISIBLE
        title=""
        data= resources.getStringArray(R.array.step7).asList()
        for (dataItem in data){
            val selectCheckBean= SelectCheckBean(dataItem)
            listData.add(selectCheckBean)
        }
        val mmkv = MMKV.defaultMMKV()!!
        gLoginInfoBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        gLoginInfoBeen?.let {
            it.hormonalBirthControl?.let {
                // The stored value is used directly as a list index; for example, 2 checks the
                // third row. An out-of-range value throws inside the try, which leaves nothing
                // preselected and save disabled.
                try {
                    listData[it].isChecked=true
                    currentSelectCheckBean=listData[it]
                }catch (e :Exception){

                }

            }
        }
        viewBinding.recyclerView.adapter= EditBasicInformationStep5Adapter(R.layout.fragment_editbasic_step7_item,listData)
        val wrapper = DividerDecoration(this, LinearLayoutManager.VERTICAL, android.R.color.transparent)
        wrapper.dividerHeight = ScreenUtils.dp2px( context, 6f )
        viewBinding.recyclerView.addItemDecoration(wrapper)
        viewBinding.save.setOnClickListener {
                if (!FastClickUtils.isClickFilter()) {
                    return@setOnClickListener
                }
                // Nothing is sent when no item was ever selected, so this 0 is only a starting
                // value.
                var hormonal:Int=0
                currentSelectCheckBean?.let {
                    // Maps the row text back to its position by comparing it against the first six
                    // array entries. Selecting the third row matches data[2] and gives 2. If the
                    // text matches no entry, the result is 0, and duplicate texts resolve to the
                    // earliest match.
                    hormonal=when (it.dataText) {
                        data[0] -> 0
                        data[1] -> 1
                        data[2] -> 2
                        data[3] -> 3
                        data[4] -> 4
                        data[5] -> 5
                        else -> 0
                    }
                    // Type 7 uses save_birth_Control and logs an analytics event carrying the
                    // selected text. All other types use birth_Control.
                    if (type ==7){
                        presenter.save_birth_Control(hormonal)
                        LogEvent.logEvent2("Additional conditions added",
                            mapOf("property1 2" to "Onboarding","property2 2" to it.dataText.toString()
                            ))
                    }else {
                        presenter.birth_Control(hormonal)
                    }
                }

            }
        changeButton()
    }

    override fun onStop() {
        super.onStop()
        // Runs only while the tracked item is still checked. It decodes a fresh copy of the user
        // info, so fields changed elsewhere are kept, then stores the same index mapping the save
        // button uses. The local copy shadows the field, which stays as loaded in onCreate.
        currentSelectCheckBean?.takeIf { it.isChecked }?.let { selectCheckBean ->
            val mmkv = MMKV.defaultMMKV()!!
            val gLoginInfoBeen = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
            gLoginInfoBeen?.let {
                it.hormonalBirthControl=when (selectCheckBean.dataText) {
                    data[0] -> 0
                    data[1] -> 1
                    data[2] -> 2
                    data[3] -> 3
                    data[4] -> 4
                    data[5] -> 5
                    else -> 0
                }
                mmkv.encode("userInfor",gLoginInfoBeen)
            }

        }
    }
    inner class EditBasicInformationStep5Adapter(layoutResId: Int, data: ArrayList<SelectCheckBean>)
        :  BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId,data){
        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(R.id.cycle_track,item.dataText)
            val cycleTrackText= holder.getView<CheckBox>(R.id.checkBox)
            val booleanResult=holder.getView<View>(R.id.checkL)
            // Toggles the row's checkbox. When a row becomes checked, the previous selection is
            // cleared first, so at most one bean is checked at a time. Unchecking a row leaves it
            // as the tracked item.
            booleanResult.setOnClickListener(View.OnClickListener {
                cycleTrackText.isChecked=!cycleTrackText.isChecked
                val isChecked=cycleTrackText.isChecked
                if (isChecked) {
                    currentSelectCheckBean?.let {
                        it.isChecked=false
                    }
                }
                item.isChecked=isChecked
                if (isChecked) {
                    currentSelectCheckBean=item
                }
                // Rebinds every row so the previously checked row's box picks up its cleared flag.
                notifyDataSetChanged()
                changeButton()
            })
            // Clears any checked-change listener before the box is set from item.isChecked, so
            // binding cannot fire one, and the box always mirrors the bean.
            cycleTrackText.setOnCheckedChangeListener(null)
            cycleTrackText.isChecked=item.isChecked

        }

    }
}

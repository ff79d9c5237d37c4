/*
 * Lets the user pick health conditions from a checkbox list, saves the choice through the
 * presenter, then routes onward. onCreate reads the cached user profile from MMKV, builds one
 * SelectCheckBean per condition and restores earlier choices into listSeleteData. It also wires
 * the confirm button, the title bar and the RecyclerView. The adapter's click handler keeps
 * listSeleteData, each bean's flags and the confirm button in step: None excludes every other
 * choice, and when type is 0 Breastfeeding and Postpartum exclude each other. After a successful
 * save, the chosen codes go back into the cached profile, and goalStatus, the From extra and those
 * codes decide between opening another route, showing a TTADialog or finishing.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.personal_centerlibrary.control.EditContionsControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditContionsBinding
import com.syteto.personal_centerlibrary.dialog.TTADialog
import com.syteto.personal_centerlibrary.event.HormalBirthControlEvent
import com.syteto.personal_centerlibrary.presenter.EditContionsPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.syteto.uilib.view.TypefaceView
import com.tencent.mmkv.MMKV

class EditConditionsActivity :
    MvpActivity<ActivityEditContionsBinding, EditContionsControl.View, EditContionsControl.EditContionsControlPresenter>(),
    EditContionsControl.View {
    /**
     * Key of the intent extra whose value is later compared with "/personal/HealthProfileActivity"
     * or "LinkJump" to choose where to go after saving.
     */
    companion object {
        //分流
        const val From = "from"
    }
    /**
     * Stays null when the extra is absent, which sends a goalStatus "1" save into the last routing
     * branch of onEditEditContionsSuccess.
     */
    private var from: String? = null

    //goalStatus为"1"时为0，否则为1
    private var type = 0

    //选中的数据
    private val listSeleteData = arrayListOf<SelectCheckBean>()

    /**
     * Every row shown by the adapter, built once in onCreate; listSeleteData holds references to
     * these same beans, so changing isChecked through one list changes the row itself.
     */
    private val listData = arrayListOf<SelectCheckBean>()

    override fun createViewBinding(): ActivityEditContionsBinding {
        return ActivityEditContionsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EditContionsControl.EditContionsControlPresenter {
        return EditContionsPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = intent?.getStringExtra(From)
        // The !! makes this throw if defaultMMKV returns null.
        val kv = MMKV.defaultMMKV()!!
        val userInfor = kv.decodeParcelable("userInfor", GLoginInforBeen::class.java) // 取出数据
        // type stays 0 when there is no cached profile or no goalStatus; only type 0 applies the
        // Breastfeeding/Postpartum exclusion.
        userInfor?.goalStatus?.let {
            type = when (it) {
                "1" -> 0
                else -> 1
            }
        }
        //初始化数据
        ConditionEnum.getConditionsForMenopause().forEach {
            SelectCheckBean(it).let { data ->
                listData.add(data)
            }
        }
        //回显数据
        if (userInfor?.conditions != null) run {
            if (type == 0) {
                // When both Breastfeeding and Postpartum are saved, return@run skips everything
                // below, so no saved condition is ticked at all.
                if (userInfor.conditions.contains(ConditionEnum.Breastfeeding.code) && userInfor.conditions.contains(ConditionEnum.Postpartum.code)) {
                    return@run
                } else if (userInfor.conditions.contains(ConditionEnum.Breastfeeding.code)) {
                    // With only one of the pair saved, the saved one stays tappable and the other
                    // is locked, the same state setBreastfeedingAndPostpartumCheckable gives on a
                    // click.
                    listData.find { it.condition == ConditionEnum.Breastfeeding }?.isCheckable = true
                    listData.find { it.condition == ConditionEnum.Postpartum }?.isCheckable = false
                } else if (userInfor.conditions.contains(ConditionEnum.Postpartum.code)) {
                    listData.find { it.condition == ConditionEnum.Breastfeeding }
                        ?.isCheckable = false
                    listData.find { it.condition == ConditionEnum.Postpartum }?.isCheckable = true
                }

            }
            // A lone saved None code ticks None and locks and unticks every other row; if None is
            // saved alongside other codes, nothing is restored.
            if (userInfor.conditions.size > 0 && userInfor.conditions.contains(ConditionEnum.None.code)) {
                if (userInfor.conditions.size > 1) {
                    //不可能存在的
                } else {
                    listData.forEach { bean ->
                        if (bean.condition == ConditionEnum.None) {
                            bean.isCheckable = true
                            bean.isChecked = true
                            listSeleteData.add(bean)
                        } else {
                            bean.isCheckable = false
                            bean.isChecked = false
                        }
                    }
                }
            } else {
                // Each saved code is matched to its row by code, and codes with no row are
                // skipped; for example, saved [2, 5] ticks those two rows and adds them in that
                // order.
                userInfor.conditions.forEach {
                    val data = listData.find { bean ->
                        bean.condition.code == it
                    }
                    if (data != null) {
                        data.isChecked = true
                        listSeleteData.add(data)
                    }
                }
            }
        }
        // Confirm starts enabled only if restoration ticked at least one row.
        changeButton(listSeleteData.isNotEmpty())

        viewBinding.tvConfirm.setOnClickListener {
            // The request carries the codes and their localized descriptions in listSeleteData
            // order.
            if (FastClickUtils.isClickFilter()) {
                val bean = RContionsBean()
                val list = arrayListOf<Int>()
                val strBean = arrayListOf<String>()
                listSeleteData.forEach {
                    strBean.add(this@EditConditionsActivity.getString(it.condition.descriptionResId))
                    list.add(it.condition.code)
                }
                bean.conditions = list
                bean.conditionsStr = strBean
                presenter.edit_Contions(bean)
            }
        }
        viewBinding.included.tittle.text = getString(R.string.my_Conditions)
        viewBinding.included.back.setOnClickListener {
            finish()
        }
        viewBinding.recyclerView.adapter = EditGoalAdapter(R.layout.edit_contions_item, listData)
        val decoration = DividerDecoration(
            getContext(),
            1,
            android.R.color.transparent
        )
        // The rows are spaced 10 dp apart, converted to pixels for this screen.
        decoration.dividerHeight = (
            ScreenUtils.dp2px(
                getContext(), 10F
            )
        )
        viewBinding.recyclerView.addItemDecoration(decoration)
    }

    /**
     * Called after restoration and after every row tap, so the button's look and isEnabled always
     * follow whether anything is selected.
     */
    fun changeButton(isEnabled: Boolean) {
        if (isEnabled) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
        } else {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        }
        viewBinding.tvConfirm.isEnabled = isEnabled
    }

    /**
     * One condition row; isCheckable false means taps on it are ignored and its label uses the
     * light typeface.
     */
    data class SelectCheckBean(
        var condition: ConditionEnum,
        var isChecked: Boolean = false,
        var isCheckable: Boolean = true
    )

    /**
     * Inner so the click handler can reach listSeleteData, type and changeButton of the activity.
     */
    inner class EditGoalAdapter(
        layoutResId: Int,
        data: ArrayList<SelectCheckBean>
    ) :
        BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setText(R.id.cycle_track, item.condition.descriptionResId)
                .getView<TypefaceView>(R.id.cycle_track).setTypeface(this.getTypeface(item.isCheckable))
            val checkBox = holder.getView<CheckBox>(R.id.checkBox)
            // The listener is cleared before isChecked is set from the bean, so the rebind fires
            // no change listener; taps are handled by the checkL view instead.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isChecked
            holder.getView<View>(R.id.checkL).setOnClickListener {
                if (!item.isCheckable) {
                    return@setOnClickListener
                }
                // Flip the checkbox and read back its new state; everything below uses this value.
                var isChecked = checkBox.isChecked
                checkBox.isChecked = !isChecked
                isChecked = checkBox.isChecked

                // Ticking None unticks and drops all earlier selections and locks the other rows;
                // unticking it empties the selection and unlocks them.
                if (item.condition == ConditionEnum.None) {
                    if (isChecked) {
                        listSeleteData.forEach { it.isChecked = false }
                        listSeleteData.clear()
                        listSeleteData.add(item)
                        setAllCheckableStatus(false)
                    } else {
                        listSeleteData.clear()
                        setAllCheckableStatus(true)
                    }
                } else {
                    if (type == 0) {
                        if (item.condition == ConditionEnum.Breastfeeding) {
                            // Ticking Breastfeeding passes 1, ticking Postpartum passes 2, and
                            // unticking either passes 0 so both become tappable again.
                            setBreastfeedingAndPostpartumCheckable(if(isChecked) 1 else 0)
                        } else if (item.condition == ConditionEnum.Postpartum) {
                            setBreastfeedingAndPostpartumCheckable(if(isChecked) 2 else 0)
                        }
                    }
                    // Add or remove only when the state really changed, so the same bean is never
                    // added twice.
                    if (!listSeleteData.contains(item) && isChecked) {
                        listSeleteData.add(item)
                    } else if (listSeleteData.contains(item) && !isChecked) {
                        listSeleteData.remove(item)
                    }
                }

                item.isChecked = isChecked
                // A full refresh is needed because one tap can change the flags of other rows, not
                // only this one.
                notifyDataSetChanged()
                changeButton(listSeleteData.size > 0)
            }
        }

        /**
         * Returns the regular font for tappable rows and the light one for locked rows, loading
         * the font file from assets on each call.
         */
        private fun getTypeface(isCheckable: Boolean): android.graphics.Typeface {
            return if (isCheckable) {
                android.graphics.Typeface.createFromAsset(
                    context.assets, "gibson_regular.ttf"
                )
            } else {
                android.graphics.Typeface.createFromAsset(
                    context.assets, "gibson_light.ttf"
                )
            }
        }

        /**
         * Sets isCheckable on every entry except the last one in the adapter data; the last entry
         * keeps whatever flag it had.
         */
        private fun setAllCheckableStatus(isCheckable: Boolean) {
            val size = data.size
            data.forEachIndexed { index, bean ->
                if (index != size - 1) {
                    bean.isCheckable = isCheckable
                }
            }
        }

        /**
         * Case 0 unlocks both, 1 keeps Breastfeeding and locks Postpartum, 2 does the reverse; any
         * other case, or type other than 0, changes nothing.
         */
        private fun setBreastfeedingAndPostpartumCheckable(case: Int) {
            if (type == 0) {
                val bean1 = data.find { it.condition == ConditionEnum.Breastfeeding }
                val bean2 = data.find { it.condition == ConditionEnum.Postpartum }
                when (case){
                    0 -> {
                        bean1?.isCheckable = true
                        bean2?.isCheckable = true
                    }
                    1 -> {
                        bean1?.isCheckable = true
                        bean2?.isCheckable = false
                    }
                    2 -> {
                        bean1?.isCheckable = false
                        bean2?.isCheckable = true
                    }
                }
            }
        }
    }

    /**
     * Called by the presenter after the edit succeeds. The cached conditions are rebuilt from
     * listSeleteData, not from the returned bean. When no profile is cached, encode is called with
     * null and the code ends in finish.
     */
    override fun onEditEditContionsSuccess(bean: RContionsBean) {
        ToastUtils.show(getString(R.string.my_Save_Success))
        val kv = MMKV.defaultMMKV()!!
        val userInfor = kv.decodeParcelable("userInfor", GLoginInforBeen::class.java) // 取出数据
        if (userInfor != null) {
            val list = arrayListOf<Int>()
            listSeleteData.forEach {
                list.add(it.condition.code)
            }
            userInfor.conditions = list
        }
        kv.encode("userInfor", userInfor)
        // Routing only happens for goalStatus "1"; any other status, or no cached profile, just
        // closes the screen.
        if (userInfor?.goalStatus == "1") {
            if (userInfor?.conditions != null) {
                // From the health profile screen or a link jump, a HormalBirthControlEvent is
                // posted first. If code 7 is saved, the hormonal birth route opens with type -1,
                // -3, or -2 for any other origin. finish runs only when navigation returns null.
                if (from == "/personal/HealthProfileActivity") {
                    EventBus.post(HormalBirthControlEvent())
                    if (userInfor.conditions.contains(7)) {
                        ARouter.getInstance().build("/personal/hormonalbirthactivity")
                            .withInt("type", -1).navigation() ?: finish()
                    } else {
                        finish()
                    }
                } else if (from == "LinkJump") {
                    EventBus.post(HormalBirthControlEvent())
                    if (userInfor.conditions.contains(7)) {
                        ARouter.getInstance().build("/personal/hormonalbirthactivity")
                            .withInt("type", -3).navigation() ?: finish()
                    } else {
                        finish()
                    }
                } else {
                    if (userInfor.conditions.contains(7)) {
                        ARouter.getInstance().build("/personal/hormonalbirthactivity")
                            .withInt("type", -2).navigation() ?: finish()
                    } else {
                        // A single saved code picks the first TTADialog argument (a lone 5 shows
                        // newInstance(1, 1)), and an unlisted code finishes; two or more codes
                        // without 7 always show newInstance(8, 1).
                        if (userInfor.conditions.size == 1) {
                            when (userInfor.conditions[0]) {
                                6 -> TTADialog.newInstance(0, 1).show(supportFragmentManager, "TTADialog")
                                5 -> TTADialog.newInstance(1, 1).show(supportFragmentManager, "TTADialog")
                                2 -> TTADialog.newInstance(2, 1).show(supportFragmentManager, "TTADialog")
                                3 -> TTADialog.newInstance(3, 1).show(supportFragmentManager, "TTADialog")
                                1 -> TTADialog.newInstance(4, 1).show(supportFragmentManager, "TTADialog")
                                8 -> TTADialog.newInstance(7, 1).show(supportFragmentManager, "TTADialog")
                                0 -> TTADialog.newInstance(8, 1).show(supportFragmentManager, "TTADialog")
                                4 -> TTADialog.newInstance(6, 1).show(supportFragmentManager, "TTADialog")
                                else -> finish()
                            }
                        } else {
                            TTADialog.newInstance(8, 1).show(supportFragmentManager, "TTADialog")
                        }
                    }
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }
}

/*
 * Lets the user pick one goal from a list of goal texts loaded from resources, submit it, then
 * update the cached user record and move to the next screen. onCreate builds the options, filters
 * them by the cached user's allowed indexes and hands them to EditGoalAdapter. The adapter's check
 * listener records the single selection in currentSelectCheckBean and turns the confirm button on
 * through changeButton. Confirm maps the selected text back to its index and sends it through the
 * presenter. The presenter's success callback writes the new status to MMKV, posts refresh events
 * and picks the next screen from the old and new status.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.control.EditGoalControl
import com.syteto.personal_centerlibrary.databinding.ActivityEditGoalOftBinding
import com.syteto.personal_centerlibrary.event.RefreshChart
import com.syteto.personal_centerlibrary.event.RefreshEvent
import com.syteto.personal_centerlibrary.event.RefreshHomeBannerEvent
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.personal_centerlibrary.presenter.EditGoalPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RGoalBean
import com.syteto.uilib.adapterbean.SelectCheckBean
import com.syteto.uilib.baseadapter.BaseQuickAdapter
import com.syteto.uilib.baseadapter.viewholder.BaseViewHolder
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.syteto.uilib.view.DividerDecoration
import com.tencent.mmkv.MMKV

// 该页面 操作改为了新的goal接口,2023-03-06 过期
@Deprecated("Deprecated after new goal design, 2023-03-06")
class EditGoalOFTActivity :
    MvpActivity<ActivityEditGoalOftBinding, EditGoalControl.View, EditGoalControl.EditGoalControlPresenter>(),
    EditGoalControl.View {
    /**
     * The one selected option, shared by the adapter, the confirm handler and the success
     * callback. It stays null until the user checks a row, which keeps confirm disabled.
     */
    private var currentSelectCheckBean: SelectCheckBean? = null
    /**
     * Full, unfiltered goal texts. A text's position here is its goal status, so statuses stay the
     * same even when some options are filtered out.
     */
    private lateinit var data: List<String>

    private var listData: ArrayList<SelectCheckBean> = ArrayList()
    override fun createViewBinding()=ActivityEditGoalOftBinding.inflate(layoutInflater)

    override fun createPresenter(): EditGoalControl.EditGoalControlPresenter =
        EditGoalPresenterImpl()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val kv = MMKV.defaultMMKV()!!
        var userInfor = kv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        data = resources.getStringArray(R.array.step5two_select_register).asList()
        var tempListData = arrayListOf<SelectCheckBean>()
        data.forEachIndexed { index, text ->
            val bean = SelectCheckBean(text)
            when (index) {
                0 -> bean.imgSrc = R.mipmap.ic_goal1.toString()
                1 -> bean.imgSrc = R.mipmap.ic_goal2.toString()
                2 -> bean.imgSrc = R.mipmap.ic_goal3.toString()
                3 -> bean.imgSrc = R.mipmap.ic_goal4.toString()
                4 -> bean.imgSrc = R.mipmap.ic_goal5.toString()
            }
            tempListData.add(bean)
        }
        // An option at index i is kept only when the user has no goalStatusOptions or the options
        // contain i. With no cached user, every option stays. Example: options [0, 2] keep only
        // the first and third texts.
        listData = tempListData.filterIndexedTo(arrayListOf()) { index: Int, selectCheckBean: SelectCheckBean ->
            userInfor == null || userInfor.goalStatusOptions == null || userInfor.goalStatusOptions.contains(index)
        }

        // Nothing is selected yet at this point, so this path leaves confirm gray and disabled.
        if (currentSelectCheckBean != null) {
            changeButton(true)
        } else {
            changeButton(false)
        }
        viewBinding.tvConfirm.setOnClickListener {
            // Taps that the fast-click filter rejects are dropped, so one press cannot submit
            // twice.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            var rGoalBean = RGoalBean()
            // The selection is matched by text against data, so the status is its position in the
            // full array; if two texts are the same, the first one wins. No request is sent while
            // nothing is selected.
            currentSelectCheckBean?.apply {
                when (dataText) {
                    data[0] -> {
                        rGoalBean.goalStatus = 0
                    }

                    data[1] -> {
                        rGoalBean.goalStatus = 1
                    }

                    data[2] -> {
                        rGoalBean.goalStatus = 2
                    }

                    data[3] -> {
                        rGoalBean.goalStatus = 3
                    }

                    data[4] -> {
                        rGoalBean.goalStatus = 4
                    }
                }
                presenter.edit_Goal(
                    rGoalBean
                )
                LogEvent.logEvent2("edit_Goal", mapOf("content" to "Modification Goal"))
            }

        }

        viewBinding.included.tittle.text = ""
        viewBinding.included.back.setOnClickListener {
            finish()

        }

        // The adapter gets listData itself, so the check state it writes onto the beans is the
        // same state the confirm handler reads.
        viewBinding.recyclerView.adapter =
            EditGoalAdapter(R.layout.edit_goal_item, listData)
        viewBinding.recyclerView.addItemDecoration(
            DividerDecoration(context, RecyclerView.VERTICAL, android.R.color.transparent)
                .apply {
                    dividerHeight = ScreenUtils.dp2px(context, 10f)
                }
        )
    }

    /**
     * The background drawable is switched together with isEnabled, so the button's look always
     * matches whether it accepts taps.
     */
    fun changeButton(isEnabled: Boolean) {
        if (isEnabled) {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_green)
        } else {
            viewBinding.tvConfirm.setBackgroundResource(R.drawable.bg_radius16_graybdbd)
        }
        viewBinding.tvConfirm.isEnabled = isEnabled
    }


    override fun onGoalScheduleSuccess(bean: GoalScheduleBean?) {

    }

    /**
     * Runs after the presenter reports the edit as saved. It relies on currentSelectCheckBean
     * still holding the submitted choice.
     */
    override fun onEditEditGoalSuccess() {
        ToastUtils.show(getString(R.string.my_Save_Success))
        val kv = MMKV.defaultMMKV()!!
        var userInfor = kv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        // The previous status is captured before it is overwritten. "-1" stands for no cached
        // user, so it never equals "1" below.
        var old: String
        if (userInfor != null) {
            old = userInfor.goalStatus
            currentSelectCheckBean?.apply {
                when (dataText) {
                    data[0] -> {
                        userInfor.goalStatus = "0"
                    }

                    data[1] -> {
                        userInfor.goalStatus = "1"
                    }

                    data[2] -> {
                        userInfor.goalStatus = "2"
                    }

                    data[3] -> {
                        userInfor.goalStatus = "3"
                    }

                    data[4] -> {
                        userInfor.goalStatus = "4"
                    }
                }

            }
        } else {
            old = "-1"
        }
        val kv2 = MMKV.defaultMMKV()!!
        // Writes the updated record back under the same key, so other screens read the new goal.
        kv2.encode("userInfor", userInfor)
        EventBus.post(RefreshHomeBannerEvent())
        EventBus.post(RefreshEvent())
        EventBus.post(RefreshChart())
        // Status "1" always opens the conditions editor and keeps this screen on the stack.
        // Leaving "1" for another status also opens it when conditions contain 7 or 8. For
        // example, "1" to "3" with conditions [7] opens the editor, while "0" to "3" returns to
        // the main screen and closes this one.
        if (userInfor?.goalStatus == "1") {
            ARouter.getInstance().build("/personal/EditConditionsActivity").navigation()
        } else {
            if (old == "1") {
                if (userInfor?.conditions?.contains(7) == true) {
                    ARouter.getInstance().build("/personal/EditConditionsActivity").navigation()
                } else if (userInfor?.conditions?.contains(8) == true) {
                    ARouter.getInstance().build("/personal/EditConditionsActivity").navigation()
                } else {
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    finish()
                }
            } else {
                ARouter.getInstance().build("/main/MainActivity").navigation()
                finish()
            }

        }

    }

    override fun onMenopauseSurveyPageCode(menopauseSurveyPageCode: Int?) {
        super<EditGoalControl.View>.onMenopauseSurveyPageCode(menopauseSurveyPageCode)
    }

    override fun onEditGoalScheduleSuccess() {
    }

    /**
     * Binds each option as a row with text, image and a check box. It keeps a single selection by
     * unchecking the previous bean and rebinding the whole list.
     */
    inner class EditGoalAdapter(layoutResId: Int, data: ArrayList<SelectCheckBean>) :
        BaseQuickAdapter<SelectCheckBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: SelectCheckBean) {
            holder.setGone(R.id.image, true)

            holder.setText(R.id.cycle_track, item.dataText)
            // A non-numeric imgSrc fails toInt, and the catch ignores it, leaving the image view
            // unchanged.
            try {
                holder.setImageResource(R.id.image, item.imgSrc.toInt())
            } catch (e: Exception) {
            }
            val checkBox = holder.getView<CheckBox>(R.id.checkBox)
            val checkL = holder.getView<View>(R.id.checkL)
            // The listener is removed before the checked state is restored. Otherwise a recycled
            // row would fire the previous item's listener and change that item's selection.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isChecked
            // Tapping a row only ever checks it; a checked row ignores taps, so the user can move
            // the selection but never clear it.
            checkL.setOnClickListener {
                if (checkBox.isChecked) {
                    return@setOnClickListener
                }
                checkBox.isChecked = !checkBox.isChecked
                notifyDataSetChanged()
            }

            // Checking a row clears the old bean's flag, stores this item and enables confirm.
            // notifyDataSetChanged then rebinds every row, so the old row's box shows as
            // unchecked.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    currentSelectCheckBean?.apply {
                        this.isChecked = false
                    }
                }
                item.isChecked = isChecked
                if (isChecked) {
                    currentSelectCheckBean = item
                }
                if (currentSelectCheckBean != null) {
                    changeButton(true)
                } else {
                    changeButton(false)
                }
                notifyDataSetChanged()
            }
            // The box itself ignores taps, so every change goes through the row click above.
            checkBox.isClickable = false
        }

    }
}

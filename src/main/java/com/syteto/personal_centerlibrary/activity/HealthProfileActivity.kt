/*
 * Shows the health profile screen. It reads the user record that MMKV stores under "userInfor" to
 * fill the goal, cycle length and period length texts. It also uses that record to decide which
 * rows are visible. Taps on the rows open edit screens through ARouter. initValue runs on every
 * resume, so values changed on those screens show when the user returns.
 * setBirthControlOptionVisibility recomputes the row layout on create, on a new intent and
 * whenever a HormalBirthControlEvent arrives.
 */
package com.syteto.personal_centerlibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.application.BaseApplication
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.eventbus.UI
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivityHealthProfileNewBinding
import com.syteto.personal_centerlibrary.event.HormalBirthControlEvent
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

class HealthProfileActivity :
    MvpTitleBarActivity<ActivityHealthProfileNewBinding,
            EmptyControl.View,
            EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    override fun createViewBinding(): ActivityHealthProfileNewBinding? {
        return ActivityHealthProfileNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter? {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }
    /**
     * Goal labels taken from R.array.step5_select and indexed by the numeric goalStatus. The list
     * is null until onCreate fills it, and initValue skips the goal text while it is null.
     */
    private var data:List<String>?=null

    /**
     * Reset to false at the start of each setBirthControlOptionVisibility call, so a true from an
     * earlier record cannot keep the row shown.
     */
    private var isBirthControlOption = false


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Rechecks visibility so an instance that is already open reflects the current stored
        // record when a new intent brings it forward.
        setBirthControlOptionVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.health_profile))

        val resources = resources.getStringArray(R.array.step5_select)
        // The spread operator copies the resource array into a List for indexed lookups.
        data = listOf(*resources)
        setBirthControlOptionVisibility()
        initListener()

        // The subscription is keyed by the simple class name. Each HormalBirthControlEvent
        // re-reads the stored user record and updates the birth-control row.
        EventBus.register(this.javaClass.simpleName, UI, HormalBirthControlEvent::class.java) {
            setBirthControlOptionVisibility()
        }

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so edits saved by the routed edit screens appear
        // here on return.
        initValue()
    }

    private fun initValue() {
        val mmkv = MMKV.defaultMMKV()!!
        // A null result, meaning no stored record, leaves all three texts unchanged.
        val userModel = mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        userModel?.let {
            val goalStatus = it.goalStatus
            if (goalStatus != null && data != null) {
                try {
                    // goalStatus is a string used as a list index: "1" picks the second label. A
                    // non-numeric or out-of-range value throws, the catch handles it, and the
                    // previous text stays.
                    viewBinding!!.tryingToC.text = data!![goalStatus.toInt()]
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
            val avgLenCycle = it.avgLenCycle
            if (avgLenCycle != null) {
                // For example, avgLenCycle 28 shows "28 " followed by the localized days string.
                viewBinding!!.cycleLength.text = "$avgLenCycle ${getString(R.string.days)}"
            }
            val avgLenPeriod = it.avgLenPeriod
            if (avgLenPeriod != null) {
                viewBinding!!.periodLength.text = "$avgLenPeriod ${getString(R.string.days)}"
            }
        }
    }

    private fun initListener() {
        viewBinding!!.clGoal.setOnClickListener {
            // Each handler returns without acting when FastClickUtils.isClickFilter returns false.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/personal/EditGoalActivity").navigation();
        }
        viewBinding!!.clCycleAnalysis.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            val currentLanguageFlag =
                BaseApplication.getCurrentLanguageFlag()
            val mmkv = MMKV.defaultMMKV()!!
            // The page address combines the current language flag with the token stored in MMKV
            // under "TOKEN".
            val url =
                "https://web.example/" + currentLanguageFlag + "/cycleAnalysis.html?token=${mmkv.decodeString("TOKEN")}";
            ARouter.getInstance().build("/main/WebViewActivity").withString("url", url)
                .withInt("imgId", R.mipmap.chart_share)
                .withBoolean("ISDIMISS", true)
                .withString("tittle", getString(R.string.cycle_analysis))
                .navigation()
            // Logged after navigation is requested.
            LogEvent.logEvent2("Cycle analysis click");

        }
        viewBinding!!.clCycleLength.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/personal/EditCycleLenthActivity").navigation();

        }
        viewBinding!!.clPeriodLength.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            ARouter.getInstance().build("/personal/EditPeriodLenthActivity").navigation();

        }
        viewBinding!!.clCycleRegularity.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
        }
        viewBinding!!.clHeathConditions.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener

            // Passes this screen's route as "from" to the conditions editor.
            ARouter.getInstance().build("/personal/EditConditionsActivity")
                .withString("from", "/personal/HealthProfileActivity").navigation();

        }
        /**
         * 激素类避孕选项
         */
        viewBinding!!.clBirthControlOption.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Opens the hormonal birth-control screen with type -1.
            ARouter.getInstance().build("/personal/hormonalbirthactivity").withInt("type",-1)
                .navigation();
        }
    }

    /**
     * 判断是否显示激素类避孕选项
     * 特殊帐号隐藏目标、健康状况和避孕选项
     */
    private fun setBirthControlOptionVisibility(info: GLoginInforBeen? = null) {
        /**
         * 激素类避孕选项
         */
        isBirthControlOption = false
        // info defaults to null, and every call here passes nothing, so the record is read from
        // MMKV.
        var userModel = info
        if (userModel == null) {
            userModel = MMKV.defaultMMKV()!!.decodeParcelable(
                "userInfor",
                GLoginInforBeen::class.java
            )
        }

        userModel?.let {
            /** 特殊帐号判断 */
            if (it.isSpecialAccountType()) {
                viewBinding!!.clGoal.visibility = View.GONE
                viewBinding!!.clPeriodLength.setBackgroundResource(R.drawable.bg_radius8_bottom_white)
                viewBinding!!.clHeathConditions.visibility = View.GONE
                viewBinding!!.clBirthControlOption.visibility = View.GONE
                return
            }
            // Restores the rows and the plain white period background, since an earlier call for a
            // special account may have changed them on these same views.
            viewBinding!!.clGoal.visibility = View.VISIBLE
            viewBinding!!.clPeriodLength.setBackgroundColor(resources.getColor(com.syteto.uilib.R.color.white))
            viewBinding!!.clHeathConditions.visibility = View.VISIBLE
            /** 激素类避孕选项判断 */
            when (it.goalStatus) {
                "1" -> {
                    it.conditions?.let { list ->
                        if (list.contains(7)) {
                            isBirthControlOption = true
                        }
                    }
                }
            }
        }

        // Also reached with false when no record is stored. The conditions row gets plain white
        // when the birth-control row is shown below it, and the bottom-rounded drawable otherwise.
        if (isBirthControlOption) {
            viewBinding!!.clBirthControlOption.visibility = View.VISIBLE
            viewBinding!!.clHeathConditions.setBackgroundColor(resources.getColor(com.syteto.uilib.R.color.white))
        } else {
            viewBinding!!.clBirthControlOption.visibility = View.GONE
            viewBinding!!.clHeathConditions.setBackgroundResource(R.drawable.bg_radius8_bottom_white)
        }
    }

}

/*
 * Runs a first-login onboarding wizard: a ViewPager holds seven step fragments, and Save reads the
 * current fragment's value through FragmentData and passes it to the matching presenter call. Each
 * presenter success callback calls changePage, so the page only moves forward after a save reports
 * back. The step counter is shared by the page listener, Back, Save and changePage, and page 5 is
 * skipped in both directions unless the stored birth date passes the 35-year check made after page
 * 4 is saved. The STEP extra sets the first page and the lowest page Back can reach. The final
 * save routes to another screen or shows a TTADialog, depending on the chosen conditions.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.dialog.TTADialog
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.adapter.UserSharedAdapter
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.control.EditBasicInformationControl
import mira.fertilitytracker.android_us.databinding.ActivityEditbasicinformationBinding
import mira.fertilitytracker.android_us.event.EditBasicStepEvent1
import mira.fertilitytracker.android_us.presenter.EditBasicInformationPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.GEditBasicInformation
import mira.fertilitytracker.android_us.requestbean.RAverPeriodBean
import mira.fertilitytracker.android_us.requestbean.RBirthdayBeen
import mira.fertilitytracker.android_us.requestbean.RPeriodBean
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep1
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep2
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep3
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep4
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep5Menopause
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep6Menopause
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep7MenopauseTracking
import mira.fertilitytracker.android_us.ui.port.IChangeButton

/**
 * Describe: 首次登录填写基本数据
 */
class EditBasicInformationActivity : MvpActivity<ActivityEditbasicinformationBinding, EditBasicInformationControl.View, EditBasicInformationControl.EditBasicInformationPresenter>(),
    EditBasicInformationControl.View, IChangeButton, OnboardingControl.View {
    /**
     * Second presenter, attached in onCreate and detached and cleared in onDestroy; here it is
     * used only to log the final step's page view.
     */
    private var onboardingPresenter: OnboardingPresenterImpl? = null

    companion object{
        /**
         * Intent extra key for the page to open on; the same value becomes skip, the floor for
         * Back.
         */
        const val STEP = "step"
    }

    /**
     * Holds the latest result from getAvgParam and is reset to null on error; nothing in this
     * class reads it back.
     */
    private var editBasic: GEditBasicInformation? = null

    override fun createViewBinding(): ActivityEditbasicinformationBinding = ActivityEditbasicinformationBinding.inflate(layoutInflater)

    override fun createPresenter(): EditBasicInformationControl.EditBasicInformationPresenter = EditBasicInformationPresenterImpl()

    /**
     * Order matters: index 5 is the menopause tracking page and index 6 the Step6 page, matching
     * the Save branches and the page-5 skip.
     */
    private val listFragment = ArrayList<Fragment>()
    /**
     * Current page index, written by swipes (onPageSelected), Back and changePage.
     */
    private var step = 0
    /**
     * Lowest page Back may reach, taken from the STEP extra (0 when absent).
     */
    private var skip = 0
    /**
     * Set only in onSaveConceiveCheck; until then it is false, so page 5 is skipped.
     */
    private var isShowMenopauseTracking = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingPresenter = OnboardingPresenterImpl().apply { attachView(this@EditBasicInformationActivity) }
        initView()
        // Five dots cover pages 0 to 4; changeIndicator hides the indicator on pages 5 and 6.
        viewBinding.indicator.setCount(5)
        viewBinding.indicator.setProgressIndicator(true)

    }

    private fun initView(){
        listFragment.add(EditBasicInformationStep1())
        listFragment.add(EditBasicInformationStep2())
        listFragment.add(EditBasicInformationStep3())
        listFragment.add(EditBasicInformationStep4())
        listFragment.add(EditBasicInformationStep5Menopause())
        listFragment.add(EditBasicInformationStep7MenopauseTracking())
        listFragment.add(EditBasicInformationStep6Menopause())
        // Keeps all seven pages attached, so each fragment in listFragment stays live while the
        // user moves away and back.
        viewBinding.viewPager.offscreenPageLimit = 7
        viewBinding.viewPager.setAdapter(UserSharedAdapter(supportFragmentManager, listFragment))
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps step in line with pages changed by swiping, not only by the buttons.
            override fun onPageSelected(position: Int) {
                step = position
                changeIndicator(position)
            }

        })
        // Example: on page 6 with tracking off, step drops to 5 and then to 4. With skip = 2 on
        // page 2, step becomes 1, which is below skip, so it is clamped back to 2.
        viewBinding.back.setOnClickListener { view ->
            step--
            // 不显示绝经追踪时跳过第5页
            if (!isShowMenopauseTracking && step == 5) {
                step-- 
            }
            if(step >= skip){
                viewBinding.viewPager.currentItem = step
            } else {
                step = skip
                viewBinding.viewPager.currentItem = step
            }
            changeIndicator(step)
        }
        // Save never moves the page itself; the page advances only when the presenter calls the
        // matching onSave callback.
        viewBinding.save.setOnClickListener { view ->
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            when(step){
                0 -> {
                    val fragment1 = listFragment[0]
                    // A fragment that does not implement FragmentData is skipped without saving.
                    // If getData returns a type other than the expected one, the cast throws.
                    if(fragment1 is FragmentData<*>){
                        presenter.save_Birthday(fragment1.getData() as RBirthdayBeen)
                    }
                }
                1 -> {
                    val fragment2 = listFragment[1]
                    if(fragment2 is FragmentData<*>){
                        presenter.save_Period_Length(fragment2.getData() as RPeriodBean)
                    }
                }
                2 -> {
                    val fragment3 = listFragment[2]
                    if(fragment3 is FragmentData<*>){
                        presenter.save_Period(fragment3.getData() as String)
                    }
                }
                3 -> {
                    val fragment4 = listFragment[3]
                    if(fragment4 is FragmentData<*>){
                        presenter.save_Cycle_Length(fragment4.getData() as RAverPeriodBean)
                    }
                }
                4 -> {
                    val fragment5 = listFragment[4]
                    if(fragment5 is FragmentData<*>){
                        presenter.saveConceiveCheck(fragment5.getData() as Boolean)
                    }
                }
                5 -> {
                    val fragment6 = listFragment[5]
                    if(fragment6 is FragmentData<*>){
                        presenter.saveMenopauseTrackCheck(fragment6.getData() as Boolean)
                    }
                }
                6 -> {
                    val fragment7 = listFragment[6]
                    if(fragment7 is FragmentData<*>){
                        presenter.saveConditionsV5(fragment7.getData() as RContionsBean)
                    }
                    // The page view is logged right after the save request is sent, whether or not
                    // that save succeeds.
                    onboardingPresenter?.saveOnboardingPageView("MonitorPage")
                }
            }
        }
        // This runs after the listener is set, so moving to a non-zero skip fires onPageSelected
        // and sets step. When skip is 0 the page does not change and step keeps its initial 0.
        skip = intent.getIntExtra(STEP, 0)
        viewBinding.viewPager.currentItem = skip
        // Asynchronous; the result arrives in onAvgParam, and a failure arrives in onError.
        loadData()
    }


    /**
     * Example: from page 4 with tracking off, step goes to 5 and then to 6. Going past the last
     * index clamps step to 6, so Save on page 6 stays on page 6.
     */
    private fun changePage(){

        step++
        // 不显示绝经追踪时跳过第5页
        if (!isShowMenopauseTracking && step == 5) {
            step++
        }
        if(step <= listFragment.size - 1){
            viewBinding.viewPager.currentItem = step
        } else {
            step = listFragment.size - 1
            viewBinding.viewPager.currentItem = step
        }
        changeIndicator(step)
    }

    /**
     * Pages 5 and 6 select the last dot and hide the indicator, so the final dot is visible only
     * on page 4.
     */
    private fun changeIndicator(position : Int){
        if(position >= 5) viewBinding.indicator.setSelectPosition(4) else viewBinding.indicator.setSelectPosition(position)
        if(position >= 5) viewBinding.indicator.visibility = View.INVISIBLE else viewBinding.indicator.visibility = View.VISIBLE
        viewBinding.indicator.postInvalidate()
    }

    private fun loadData() {
        presenter.getAvgParam()

    }

    /**
     * Wraps the data in EditBasicStepEvent1 and posts it on the EventBus for other listeners.
     */
    override fun onAvgParam(it: GEditBasicInformation) {
        editBasic = it
        val editBasicStepEvent1 = EditBasicStepEvent1()
        editBasicStepEvent1.setgEditBasicInformation(it)
        EventBus.post(editBasicStepEvent1)

    }

    override fun onError() {
        editBasic = null
    }

    override fun onSave_Birthday() {
        changePage()
    }

    override fun onSave_Period_Length() {
        changePage()
    }

    override fun onSave_Period() {
        changePage()
    }

    override fun onSave_Cycle_Length() {
        changePage()
    }

    /**
     * The request value is ignored. Birth year, month and day come from the stored userInfor
     * record. A missing record, or a month or day that is not numeric, becomes 0 before the
     * 35-year check decides whether page 5 is shown.
     */
    override fun onSaveConceiveCheck(request: Boolean) {
        var year : Int? = null
        var month : Int? = null
        var date : Int? = null
        MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)?.let {
            year = it.birthYear
            month =  it.birthMonth?.toIntOrNull()
            date =it.birthDay?.toIntOrNull()
        } ?: let {
            year = 0
            month = 0
            date = 0
        }
        if (TimeUtil.isAtLeast35YearsOld(year ?: 0, month ?: 0, date ?: 0)) {
            isShowMenopauseTracking = true
        } else {
            isShowMenopauseTracking = false
        }
        changePage()
    }

    /**
     * Records the choice as the Amplitude user property "Menopause tracking" and in the stored
     * userInfor record. Choosing true opens the menopause survey and finishes this activity, so
     * page 6 is never reached on that path.
     */
    override fun onSaveMenopauseTrackCheck(request: Boolean) {
        val identify = Identify()
        identify.set("Menopause tracking", if (request) "Active" else "Inactive")
        Amplitude.getInstance().identify(identify)
        val been = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        been?.let {
            it.trackingMenopause = if (request) MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code else MenopauseSurveyEnums.MenopauseYesOrNoEnum.No.code
        }
        // The record is written back even when decodeParcelable returned null.
        MMKV.defaultMMKV()!!.encode("userInfor", been)
        if (request) {
            ARouter.getInstance().build("/main/MenopauseSurveyActivity").navigation()
            finish()
        } else {
            changePage()
        }
    }

    /**
     * Final step: logs completion and copies the conditions into the stored userInfor record. Only
     * goalStatus "1" routes by conditions; any other value opens the invite-partner screen with
     * from = 1.
     */
    override fun onSaveConditionsV5(request: RContionsBean) {
        LogEvent.logEvent2("Onboarding complete")
        val been = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        been?.let {
            it.conditions = request.conditions
        }
        MMKV.defaultMMKV()!!.encode("userInfor", been)
        if ("1" == been?.goalStatus) {
            // A null or empty list opens the invite-partner screen. Any code 7 opens the hormonal
            // birth screen and returns at once. Exactly one code maps to a TTADialog type, for
            // example 6 to 0, 1 to 4 and 0 to 8, and an unmapped single code opens invite-partner.
            // Two or more codes without 7 show type 8.
            request.conditions?.takeIf { it.isNotEmpty() }?.let {
                if (it.isNotEmpty()) {
                    for (i in it) {
                        if (i == 7) {
                            ARouter.getInstance().build("/personal/hormonalbirthactivity").withInt("type", 7).navigation()
                            return
                        }
                    }
                    if (it.size == 1) {
                        when (it[0]) {
                            6 -> {
                                val dialog = TTADialog.newInstance(0)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            5 -> {
                                val dialog = TTADialog.newInstance(1)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            2 -> {
                                val dialog = TTADialog.newInstance(2)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            3 -> {
                                val dialog = TTADialog.newInstance(3)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            1 -> {
                                val dialog = TTADialog.newInstance(4)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            8 -> {
                                val dialog = TTADialog.newInstance(7)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            0 -> {
                                val dialog = TTADialog.newInstance(8)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            4 -> {
                                val dialog = TTADialog.newInstance(6)
                                dialog.show(supportFragmentManager, "TTADialog")
                            }
                            else -> {
                                ARouter.getInstance().build("/personal/invitepartneractivity").withInt("from", 1).navigation()
                            }
                        }
                    } else {
                        val dialog = TTADialog.newInstance(8)
                        dialog.show(supportFragmentManager, "TTADialog")
                    }
                }
            } ?: run {
                ARouter.getInstance().build("/personal/invitepartneractivity").withInt("from", 1).navigation()
            }
        } else {
            ARouter.getInstance().build("/personal/invitepartneractivity").withInt("from", 1).navigation()
        }

    }

    /**
     * Called through IChangeButton so the current step can enable or disable Save.
     */
    override fun changeButton(isEnabled:Boolean){
        viewBinding?.save?.isEnabled = isEnabled
    }




    /**
     * Fragment 实现此接口，向 Activity 提供当前步骤要保存的数据
     */
    interface FragmentData<T>{
        /**
         * Returns the current step's value. The activity casts it to what that step's presenter
         * call expects, for example Boolean on pages 4 and 5 and String on page 2.
         */
        fun getData(): T
    }

    /**
     * Detaches the onboarding presenter and unregisters this class's EventBus key before the base
     * teardown runs.
     */
    override fun onDestroy() {
        onboardingPresenter?.detachView()
        onboardingPresenter = null
        EventBus.unregister(this.javaClass.simpleName)
        super.onDestroy()
    }


}

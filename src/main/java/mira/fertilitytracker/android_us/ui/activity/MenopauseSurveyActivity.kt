/*
 * Runs a multi-page menopause questionnaire inside one activity. Step -1 shows an intro screen,
 * and every other page code shows its own fragment in the fl_content container. The save button
 * reads the current fragment through FragmentData, caches its list by step and hands the answer to
 * the presenter. Only the presenter's onSave callbacks move the wizard forward through changePage,
 * and some answers make it jump over one page. The back button walks step down again, undoing
 * recorded jumps through skipList, and rebuilds the page from the cache. The last page's callback
 * stores flags, logs analytics and routes onward according to the launch source held in from.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.RContionsBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopausePageCodeEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopausePhysicallyActiveEnum
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums.MenopauseYesOrNoEnum
import mira.fertilitytracker.android_us.control.MenopauseSurveyControl
import mira.fertilitytracker.android_us.databinding.ActivityMenopauseSurveyBinding
import mira.fertilitytracker.android_us.presenter.MenopauseSurveyPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.MenopauseSurveyResult
import mira.fertilitytracker.android_us.requestbean.MenopauseSurveySelectBean
import mira.fertilitytracker.android_us.ui.fragment.MenopauseSurveyAgeFragment
import mira.fertilitytracker.android_us.ui.fragment.MenopauseSurveyMedicationFragment
import mira.fertilitytracker.android_us.ui.fragment.MenopauseSurveySelectListFragment
import mira.fertilitytracker.android_us.ui.fragment.MenopauseSurveySymptomsFragment
import mira.fertilitytracker.android_us.ui.port.IChangeButton

/**
 * Serves as the view for both the survey presenter and a separate onboarding presenter, and as the
 * IChangeButton target that enables or disables the save button.
 */
class MenopauseSurveyActivity : MvpActivity<ActivityMenopauseSurveyBinding, MenopauseSurveyControl.View, MenopauseSurveyControl.MenopauseSurveyPresenter>(), MenopauseSurveyControl.View, IChangeButton, OnboardingControl.View {

    companion object {
        /**
         * Intent extra key for the page code to open first; that value also becomes the lowest
         * step the back button can reach.
         */
        const val STEP = "step"
        /**
         * Values of the key_From extra. With 100, the activity goes to the test schedule screen
         * after the last page. With 101 (edit mode), it closes at the end or on back from the
         * first page, and 1 is sent as the update flag.
         */
        const val FROM_MENOPAUSE_TRANSITION = 100
        const val FROM_MENOPAUSE_TRANSITIONS_EDIT = 101
    }
    /**
     * Launch source read from key_From; it is 0 when absent, which takes the onboarding route at
     * the end.
     */
    private var from=0
    /**
     * Page code currently shown; -1 is the intro screen whose button reads one-more.
     */
    private var step=-1
    /**
     * Previous answers from the key_data extra, passed unchanged to every page fragment.
     */
    private var menopauseSurveyResult: MenopauseSurveyResult? = null
    private var currentFragment: Fragment? = null
    /**
     * Number of dots given to the indicator; changeIndicator maps page codes onto these positions.
     */
    private var indicatorCount = 11
    /**
     * Steps jumped over by changePage(true), so that back can jump over them again in reverse.
     */
    private val skipList = mutableListOf<Int>()
    /**
     * Starting step from the STEP extra, -1 when absent; back never goes below it.
     */
    private var skip=-1
    /**
     * Adapter data from each saved page, keyed by page code, so that revisiting a page restores
     * its earlier state.
     */
    private val cacheListData = mutableMapOf<Int, ArrayList<MenopauseSurveySelectBean>>()
    override fun createViewBinding(): ActivityMenopauseSurveyBinding {
        return ActivityMenopauseSurveyBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MenopauseSurveyControl.MenopauseSurveyPresenter {
        return MenopauseSurveyPresenterImpl()
    }

    /**
     * Second presenter, used only to record the onboarding page view on the final page; it is
     * attached in initView and detached in onDestroy.
     */
    private var onboardingPresenter: OnboardingControl.OnboardingPresenter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Reads the intent extras before the first setPage call, because the chosen page and its
     * fragment depend on from, skip and the survey result.
     */
    private fun initView() {
        onboardingPresenter=OnboardingPresenterImpl()
        onboardingPresenter?.attachView(this)
        from=intent.getIntExtra("key_From", 0)
        skip = intent.getIntExtra(STEP, -1)
        menopauseSurveyResult = intent.getParcelableExtra("key_data")
        viewBinding.indicator.setCount(indicatorCount)
        step=skip
        setPage(step)
        initListener()
    }


    /**
     * Update flag passed to every presenter save call: 1 in edit mode, otherwise null.
     */
    private fun getUpdateFrom():Int?{
        if(from== FROM_MENOPAUSE_TRANSITIONS_EDIT){
            return 1
        }
        return null
    }
    /**
     * Shows either the intro screen (pageCode -1, back hidden, save enabled) or a page fragment
     * chosen by page code, with save disabled at first. Pages Three, Five and Twelve have their
     * own fragment types, and every other code uses the generic list fragment, which also receives
     * from. isBack swaps the slide animations so that going back enters from the left.
     */
    private fun setPage(pageCode: Int,isBack:Boolean=false) {
        if(pageCode==-1){
            viewBinding.back.visibility = View.INVISIBLE
            viewBinding.nestedScrollView.visibility = View.VISIBLE
            viewBinding.flContent.visibility = View.GONE
            viewBinding.flContent.removeAllViews()
            viewBinding.save.text = getString(R.string.menopause_survey_one_more_button)
            changeButton(true)
        }else {
            changeButton(false)
            viewBinding.back.visibility = View.VISIBLE
            viewBinding.nestedScrollView.visibility = View.GONE
            viewBinding.flContent.visibility = View.VISIBLE
            viewBinding.save.text = getString(com.syteto.personal_centerlibrary.R.string.save)
            // Any result other than Three, Five or Twelve falls to the else branch and is passed
            // as is to the generic list fragment.
            val page = MenopauseSurveyEnums.MenopausePageCodeEnum.getByCode(pageCode)
            when (page) {
                    MenopausePageCodeEnum.Three -> {
                        currentFragment = MenopauseSurveyMedicationFragment.newInstance(
                            cacheListData[pageCode],
                            menopauseSurveyResult
                        )
                    }

                    MenopausePageCodeEnum.Five -> {
                        // saveData caches the age page as a one-item list, so only its first
                        // element is handed back.
                        val firstListData: ArrayList<MenopauseSurveySelectBean>? = cacheListData[pageCode]
                        currentFragment = MenopauseSurveyAgeFragment.newInstance(
                            firstListData?.firstOrNull(),
                            menopauseSurveyResult
                        )
                    }

                    MenopausePageCodeEnum.Twelve -> {
                        currentFragment = MenopauseSurveySymptomsFragment.newInstance(
                            cacheListData[pageCode],
                            menopauseSurveyResult
                        )
                    }

                    else -> {
                        currentFragment = MenopauseSurveySelectListFragment.newInstance(
                            page,
                            cacheListData[pageCode],
                            from,
                            menopauseSurveyResult
                        )
                    }
                }
        }
        currentFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            if (isBack) {
                transaction?.setCustomAnimations(
                    com.syteto.commonlib.R.anim.slide_in_left,
                    com.syteto.commonlib.R.anim.slide_out_right,
                    com.syteto.commonlib.R.anim.slide_in_right,
                    com.syteto.commonlib.R.anim.slide_out_left
                )
            } else {
                transaction?.setCustomAnimations(
                    com.syteto.commonlib.R.anim.slide_in_right,
                    com.syteto.commonlib.R.anim.slide_out_left,
                    com.syteto.commonlib.R.anim.slide_in_left,
                    com.syteto.commonlib.R.anim.slide_out_right
                )
            }
            // commitAllowingStateLoss does not throw if the activity state was already saved, but
            // in that case the swap may not be restored.
            transaction?.replace(R.id.fl_content, it)?.commitAllowingStateLoss()
           }
        changeIndicator(pageCode)
    }

    /**
     * Maps a page code to an indicator dot: codes below Three keep their value, codes from Three
     * up to before Seven move back one, and codes from Seven on move back two. For example, the
     * page with code Seven.code lights dot Seven.code - 2. Negative codes hide the indicator.
     */
    private fun changeIndicator(position: Int) {
        if (position <= -1) {
            viewBinding.indicator.visibility = View.INVISIBLE
        } else {
            viewBinding.indicator.visibility = View.VISIBLE
            if (position < MenopauseSurveyEnums.MenopausePageCodeEnum.Three.code) {
                viewBinding.indicator.setSelectPosition(position)
            } else if (position >= MenopauseSurveyEnums.MenopausePageCodeEnum.Three.code && position < MenopauseSurveyEnums.MenopausePageCodeEnum.Seven.code) {
                viewBinding.indicator.setSelectPosition(position - 1)
            } else if (position >= MenopauseSurveyEnums.MenopausePageCodeEnum.Seven.code) {
                viewBinding.indicator.setSelectPosition(position - 2)
            }
            viewBinding.indicator.postInvalidate()
        }
    }


    private fun initListener() {
        // Back from the starting step does nothing, except in edit mode, where it closes the
        // activity.
        viewBinding.back.setOnClickListener {
            if(!FastClickUtils.isClickFilter()) return@setOnClickListener
            if (step == skip) {
                if (from == FROM_MENOPAUSE_TRANSITIONS_EDIT) {
                    finish()
                }
            } else {
                // Undoes one forward move. If a No at step 2 made changePage add 3 to skipList and
                // land on 4, back from 4 drops to 3, finds it in skipList, removes it and lands on
                // 2.
                step--
                if (skipList.contains(step)) {
                    skipList.remove(step)
                    step--
                }
                // Keeps step from falling below the starting page.
                if (step < skip) step = skip
                setPage(step, true)
            }
        }
        viewBinding.save.setOnClickListener {
            // Returns early when FastClickUtils.isClickFilter() is false, so a filtered tap
            // neither saves nor navigates.
            if(!FastClickUtils.isClickFilter()) return@setOnClickListener
            saveData()
        }
    }

    /**
     * Advances one step. With isSkip, the next step is recorded in skipList (only once, even on
     * repeat) and passed over, so the wizard moves two steps.
     */
    private fun changePage(isSkip: Boolean = false) {
        step++

        if (isSkip) {
            if (!skipList.contains(step)) {
                skipList.add(step)
            }
            step++
        }
        setPage(step)
    }

    /**
     * On the intro screen, save just moves to the first page. On other steps nothing advances
     * here, because changePage runs only from the presenter's onSave callbacks. Each branch stores
     * the fragment's adapter data under the step before calling the presenter, and a fragment that
     * is not a FragmentData is ignored.
     */
    private fun saveData() {
        if (step == -1) {
            changePage()
        } else {
            currentFragment?.let {
                when (step) {
                    // Splits the selected items into parallel lists of codes and descriptions for
                    // the conditions request.
                    MenopausePageCodeEnum.Conditions.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            val dataBean: ArrayList<MenopauseSurveySelectBean> = data.getData()
                            val request = RContionsBean()
                            val requestCode = arrayListOf<Int>()
                            val strList = arrayListOf<String>()
                            dataBean.forEach { it ->
                                strList.add(it.description)
                                requestCode.add(it.code)
                            }
                            request.setConditions(requestCode)
                            request.setConditionsStr(strList)
                            // Edit mode updates the existing conditions instead of saving new ones
                            if(from==FROM_MENOPAUSE_TRANSITIONS_EDIT){
                                presenter.updateConditions(request)
                            }else {
                                presenter.saveConditionsV5(request)
                            }
                        }
                    }

                    MenopausePageCodeEnum.One.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey1(data.getData(),getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Two.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            // Single-choice page: only the first returned item's code is sent, so
                            // the fragment must return at least one item. Pages Six, Eight and
                            // Nine read their answer the same way.
                            val value = data.getData()[0].code
                            presenter.saveMenopauseSurvey2(value,getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Three.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey3(data.getData(),getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Four.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey4(data.getData(),getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Five.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<MenopauseSurveySelectBean>)
                            // The age page yields one bean, wrapped in a list for the cache; a
                            // checked bean sends -1 instead of its code.
                            cacheListData[step] = arrayListOf(data.getData())
                            val value = if (data.getData().isChecked) -1 else data.getData().code
                            presenter.saveMenopauseSurvey5(value,getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Six.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            val value = data.getData()[0].code
                            presenter.saveMenopauseSurvey6(value,getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Seven.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey7(data.getData(),getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Eight.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            val value = data.getData()[0].code
                            presenter.saveMenopauseSurvey8(value,getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Nine.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            val value = data.getData()[0].code
                            presenter.saveMenopauseSurvey9(value,getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Ten.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey10(data.getData(),getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Eleven.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey11(data.getData(),getUpdateFrom())
                        }
                    }

                    MenopausePageCodeEnum.Twelve.code -> {
                        if(it is FragmentData<*>){
                            val data = (it as FragmentData<ArrayList<MenopauseSurveySelectBean>>)
                            val listData = data.getAdapterData()
                            cacheListData[step] = listData
                            presenter.saveMenopauseSurvey12(data.getData(),getUpdateFrom())
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the saved condition codes into the login info cached in MMKV under userInfor, then
     * moves on. If no login info is stored, the encode call still runs with the null value.
     */
    override fun onSaveConditionsV5(request: RContionsBean) {
        val spConfig = MMKV.defaultMMKV()!!
        val loginInfo = spConfig.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        loginInfo?.let {
            it.conditions = request.conditions
        }
        val spConfig2 = MMKV.defaultMMKV()!!
        spConfig2.encode("userInfor", loginInfo)
        changePage()
    }

    override fun onSaveMenopauseSurvey1() {
        changePage()
    }

    /**
     * A Yes answer goes to the next page; any other value jumps over it through changePage(true).
     */
    override fun onSaveMenopauseSurvey2(select: Int) {
        if (select == MenopauseYesOrNoEnum.Yes.code) {
            changePage()
        } else {
            changePage(true)
        }
    }

    override fun onSaveMenopauseSurvey3() {
        changePage()
    }

    override fun onSaveMenopauseSurvey4() {
        changePage()
    }

    override fun onSaveMenopauseSurvey5() {
        changePage()
    }

    /**
     * Branches the same way as page Two, and also sets the HRT taken user property in Amplitude
     * from the answer.
     */
    override fun onSaveMenopauseSurvey6(select: Int) {
        val identify = Identify()
        if (select == MenopauseYesOrNoEnum.Yes.code) {
            changePage()
            identify.set("HRT taken", "Yes")
        } else {
            changePage(true)
            identify.set("HRT taken", "No")
        }
        Amplitude.getInstance().identify(identify)
    }

    override fun onSaveMenopauseSurvey7() {
        changePage()
    }

    override fun onSaveMenopauseSurvey8() {
        changePage()
    }

    /**
     * Only the NEVER answer jumps over the following page; every other value advances by one.
     */
    override fun onSaveMenopauseSurvey9(value: Int) {
        if (value == MenopausePhysicallyActiveEnum.NEVER.code) {
            changePage(true)
        } else {
            changePage()
        }
    }

    override fun onSaveMenopauseSurvey10() {
        changePage()
    }

    /**
     * Advances first, then sets the tracking goal user property to the goals' localized
     * descriptions.
     */
    override fun onSaveMenopauseSurvey11(data: ArrayList<MenopauseSurveySelectBean>) {
        changePage()
        val identify = Identify()
        val list = arrayListOf<String>()
        data.forEach {
            val string = getString(it.descriptionResId)
            list.add(string)
        }
        identify.set("Menopause tracking goal", list.toTypedArray())// 更新这个值
        Amplitude.getInstance().identify(identify) // 更新
    }

    /**
     * Final page; it does not call changePage, so step stays here. It marks the survey as done in
     * MMKV, logs each symptom against its level description, then routes by from.
     */
    override fun onSaveMenopauseSurvey12(data: ArrayList<MenopauseSurveySelectBean>) {
        val spConfig = MMKV.defaultMMKV()
        spConfig.encode("menopause_survey_page", true)
        val map = mutableMapOf<String, String>()
        data.forEach {
            val string = getString(it.descriptionResId)
            val enums=MenopauseSurveyEnums.DailySymptomLevelEnum.getByCode(it.value)
            val resId = enums?.descriptionResId ?: 0
            // A code with no level enum, or a level without a positive resource id, is logged as
            // an empty string.
            val value = if (resId <= 0) "" else getString(resId)
            map[string] = value
        }
        LogEvent.logEvent2("Onboarding symptoms logged", map)
        when (from) {
            // Launched from the transition flow: marks menopause tracking Yes in the stored login
            // info, opens the test schedule screen with the same from value and closes this one.
            FROM_MENOPAUSE_TRANSITION -> {
                val spConfig = MMKV.defaultMMKV()
                val loginInfo =
                    spConfig.decodeParcelable("userInfor", GLoginInforBeen::class.java)
                loginInfo?.let { loginInfoBeen ->
                    loginInfoBeen.trackingMenopause =
                        MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code
                }
                val spConfig2 = MMKV.defaultMMKV()
                spConfig2.encode("userInfor", loginInfo)
                ARouter.getInstance().build("/main/MenopauseTestScheduleActivity").withInt("key_From",from)
                    .navigation()
                this.finish()
            }

            FROM_MENOPAUSE_TRANSITIONS_EDIT -> {
                finish()
            }

            else -> {
                // Any other source is treated as onboarding: the page view is recorded and the
                // partner invite screen opens, and this activity is not finished here.
                onboardingPresenter?.saveOnboardingPageView("MonitorPage")
                ARouter.getInstance().build("/personal/invitepartneractivity").withInt("from", 1)
                    .navigation()
            }
        }
        // Edit mode logs no launch event; source 100 is reported as profile, and any other source
        // as onboarding.
        if(from!=FROM_MENOPAUSE_TRANSITIONS_EDIT) {
            val map1  = hashMapOf(Pair("from", if(from== FROM_MENOPAUSE_TRANSITION){"profile"}else{"onboarding"}))
            LogEvent.logEvent2("Launch menopause mode", map1)
        }
    }



    /**
     * IChangeButton hook; setPage also uses it to enable save on the intro and to disable it on
     * each new page.
     */
    override fun changeButton(isEnabled: Boolean) {
        viewBinding?.save?.isEnabled = isEnabled
    }

    /**
     * Contract each page fragment must meet for saveData. getAdapterData returns what is cached
     * per step and passed back to newInstance on revisit, and getData returns the answer sent to
     * the presenter. The type argument is a list for most pages and a single bean for the age
     * page.
     */
    interface FragmentData<T> {
        fun getAdapterData(): T
        fun getData(): T
    }
    /**
     * Unregisters the EventBus entry keyed by this class's simple name and detaches the onboarding
     * presenter before the base teardown.
     */
    override fun onDestroy() {
        val key=this::class.java.simpleName
        EventBus.unregister(key)
        onboardingPresenter?.detachView()
        onboardingPresenter=null
        super.onDestroy()
    }
    }

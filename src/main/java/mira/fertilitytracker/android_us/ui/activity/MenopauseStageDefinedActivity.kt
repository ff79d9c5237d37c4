/*
 * Shows a menopause stage status screen. On creation it reads a cached user profile to learn
 * whether an irregular cycle condition is recorded, hides the content and asks the presenter for
 * stage info. The presenter answers through onMenopauseStageInfoResult, which stores the bean,
 * maps backendStatus to a step constant and defineStage to a stage enum, then calls setPageView.
 * setPageView decides per step whether the stage group, icon and defined date appear, and passes
 * the tip area to setDefinedProgress and the how-to-test text to setHowtoTestView. Those helpers
 * read the shared fields, so the fields must be set before setPageView runs.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.TimeUtil
import com.syteto.personal_centerlibrary.constant.ConditionEnum
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseStageEnums
import mira.fertilitytracker.android_us.control.MenopauseControl
import mira.fertilitytracker.android_us.databinding.ActivityMenopauseStageDefinedBinding
import mira.fertilitytracker.android_us.presenter.MenopausePresenterImpl
import mira.fertilitytracker.android_us.reciverbean.MenopauseStageInfoBean

/**
 * 绝经更年期阶段正在识别中的状态页面
 *
 */
class MenopauseStageDefinedActivity : MvpTitleBarActivity<ActivityMenopauseStageDefinedBinding, MenopauseControl.View, MenopauseControl.MenopausePresenter>(),MenopauseControl.View {

    /**
     * Stays at the first step until a successful result replaces it in onMenopauseStageInfoResult.
     */
    private var stageDefinedStep = STAGE_DEFINED_FIRST //0 首次进入 1 定义期开始 2 测试期开始 3 正在进行
    /**
     * Read once in onCreate and used only by setHowtoTestView to choose between the irregular and
     * regular instructions.
     */
    private var isIrregular = false
    private var mStageInfoBean:MenopauseStageInfoBean?=null
    private var menopauseStage : MenopauseStageEnums?=null

    override fun createViewBinding(): ActivityMenopauseStageDefinedBinding {
        return ActivityMenopauseStageDefinedBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MenopauseControl.MenopausePresenter {
        return MenopausePresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        setTitle(getString(R.string.menopause_stage))

        val mmkv = MMKV.defaultMMKV()!!
        // If no profile is stored under this key, or it has no conditions, isIrregular keeps its
        // default of false.
        val userInfo =
            mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        userInfo?.let {
            it.conditions?.let {
                isIrregular = it.contains(ConditionEnum.IrregularCycle.code)
            }
        }
        // The container stays hidden until a usable result arrives, so an empty layout is never
        // shown while the request is pending.
        viewBinding.clParent.visibility = View.GONE
        presenter.getMenopauseStageInfo()
        initListener()
    }

    private fun initListener() {
        viewBinding.tvbtnReadMore.setOnClickListener {
            // Passes the stage code to the results screen, or 0 when no stage has been resolved
            // yet.
            ARouter.getInstance().build("/main/MenopauseStageResultsActivity").withInt("key_data",menopauseStage?.code?:0).navigation()
        }
        viewBinding.tvBtnStart.setOnClickListener {
            ToastUtils.show(R.string.start_testing)
        }
    }

    //显示控件
    private fun setPageView(){
        viewBinding.clParent.visibility = View.VISIBLE
        // Each step sets every dependent view explicitly, so redrawing with a new step leaves no
        // visibility from the previous one.
        when(stageDefinedStep){
            STAGE_DEFINED_FIRST->{
                viewBinding.groupStage.visibility = View.GONE //defined
                setDefinedProgress(true)
                setHowtoTestView(true)
            }
            STAGE_DEFINED_WAITING->{
                viewBinding.groupStage.visibility = View.VISIBLE //defined
                setIconImage()
                setStageDefinedDate()
                setDefinedProgress(false)
                setHowtoTestView(false)
            }
            STAGE_DEFINED_START_TESTING->{
                viewBinding.groupStage.visibility = View.VISIBLE //defined
                setIconImage()
                setStageDefinedDate()
                setDefinedProgress(false,true)
                setHowtoTestView(false)
            }
            STAGE_DEFINED_PROGRESS->{
                viewBinding.groupStage.visibility = View.VISIBLE //defined
                setIconImage()
                setStageDefinedDate()
                setDefinedProgress(true)
                setHowtoTestView(true)
            }
            else -> {
                viewBinding.clParent.visibility = View.GONE
            }
        }

    }

    /**
     * Drives the tip area in three modes: isProgress shows the progress bar and percentage;
     * !isProgress with isStart shows the start-testing tip and button; otherwise it shows the FSH
     * test day, or a fallback label when there is none.
     */
    private fun setDefinedProgress(isProgress:Boolean,isStart:Boolean=false){
        if(isProgress){
            //text label
            viewBinding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
            viewBinding.tvLabel.text = getString(R.string.defining_menopause_stage)

            //icon img
            viewBinding.ivReminder.setImageResource(R.drawable.ic_search_green)

            //progress
            viewBinding.progress.visibility = View.VISIBLE

            //date_progress
            viewBinding.tvDateProgress.visibility = View.VISIBLE
            // progressStatus is treated as a fraction, so 0.375 becomes the text "37" (toInt
            // truncates) and is passed unchanged to setPercent; a missing bean or value gives 0.
            val percent = mStageInfoBean?.progressStatus?:0F
            viewBinding.tvDateProgress.text = getString(R.string.menopause_progress_defined_format,((percent*100).toInt().toString()))
            viewBinding.progress.setPercent(percent)
        }else{
            //icon img
            viewBinding.ivReminder.setImageResource(R.drawable.ic_reminder_green)

            if(isStart){
                viewBinding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,16F)
                viewBinding.tvLabel.text = getString(R.string.menopause_start_testing_tip)
                viewBinding.progress.visibility = View.GONE
                viewBinding.tvDateProgress.visibility = View.GONE
            }else{
                //progress
                viewBinding.progress.visibility = View.GONE

                //test date
                if(mStageInfoBean?.fshTestDay.isNullOrBlank()){
                    viewBinding.tvDateProgress.visibility = View.GONE
                    //label
                    viewBinding.tvLabel.text = getString(R.string.menopause_invite_test_date_label_null)
                    // With the date line gone, the label is re-centred vertically in clTip so it
                    // does not sit off-centre above an empty gap.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(viewBinding.clTip)
                    constraintSet.centerVertically(viewBinding.tvLabel.id,ConstraintSet.PARENT_ID)
                    constraintSet.applyTo(viewBinding.clTip)
                }else{
                    viewBinding.tvDateProgress.visibility = View.VISIBLE
                    //label
                    viewBinding.tvLabel.text = getString(R.string.menopause_invite_test_date_label)
                    // The blank check above means this branch always has a non-blank day, so the
                    // empty fallback is not used here.
                    viewBinding.tvDateProgress.text = mStageInfoBean?.fshTestDay?:""
                }

                //label
                viewBinding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
            }
        }

        // The start button is visible only in the start-testing mode, that is when isProgress is
        // false and isStart is true.
        viewBinding.tvBtnStart.visibility = if(isProgress){
            View.GONE
        }else{
            if(isStart){
                View.VISIBLE
            }else{
                View.GONE
            }
        }
    }

    private fun setHowtoTestView(isVisible: Boolean){
        if(isVisible){
            viewBinding.groupTest.visibility = View.VISIBLE
            //menopause_how_to_test_irregular
            viewBinding.tvTest.text = if(isIrregular)getString(R.string.menopause_how_to_test_irregular) else getString(R.string.menopause_how_to_test_regular)
        }else{
            viewBinding.groupTest.visibility = View.GONE
        }
    }

    private fun setIconImage(){
        // Each base stage and its OneMonth variant share one icon; a null or unlisted stage gives
        // resource 0, which leaves the ImageView with no image.
        val stageIcon = when(menopauseStage){
            MenopauseStageEnums.LateReproductiveAge,MenopauseStageEnums.OneMonthLateReproductiveAge->{
                R.drawable.ic_late_reproductive_age
            }
            MenopauseStageEnums.EarlyMenopauseTransition,MenopauseStageEnums.OneMonthEarlyMenopauseTransition->{
                R.drawable.ic_early_menopause_transition
            }
            MenopauseStageEnums.LateMenopauseTransition,MenopauseStageEnums.OneMonthLateMenopauseTransition->{
                R.drawable.ic_late_menopause_transition
            }
            MenopauseStageEnums.Menopause,MenopauseStageEnums.OneMonthMenopause->{
                R.drawable.ic_menopause
            }
            MenopauseStageEnums.Postmenopause,MenopauseStageEnums.OneMonthPostmenopause->{
                R.drawable.ic_postmenopause
            }
            MenopauseStageEnums.Undefined,MenopauseStageEnums.OneMonthUndefined->{
                R.drawable.ic_menopause_undefined
            }
            else->{
                0
            }
        }
        viewBinding.ivIcon.setImageResource(stageIcon)
    }

    private fun setStageDefinedDate(){
        // The date comes from the bean's defineStageDate, so this must run after mStageInfoBean is
        // set.
        viewBinding.tvDefinedDate.text = getString(R.string.menopause_stage_defined_date_format, TimeUtil.formatDate(mStageInfoBean?.defineStageDate))
    }


    override fun onMenopauseStageInfoResult(
        isSuccess: Boolean,
        bean: MenopauseStageInfoBean?,
        msg: String?
    ) {
        // A result is shown only when the call succeeded, the bean is present and backendStatus is
        // positive. For example, a success with backendStatus 0 hides the page without a toast,
        // while a failure hides it and toasts msg.
        if(isSuccess && bean != null && bean.backendStatus>0){
            //数据
            mStageInfoBean = bean
            // Maps 1 to the first step, 2 to waiting and 3 to in progress. Any other positive
            // status becomes STAGE_DEFINED_UNKNOW, which setPageView handles by hiding the
            // container.
            stageDefinedStep = when(bean.backendStatus){
                1->{
                    STAGE_DEFINED_FIRST
                }
                2->{
                    STAGE_DEFINED_WAITING
                }
                3->{
                    STAGE_DEFINED_PROGRESS
                }
                else->{
                    STAGE_DEFINED_UNKNOW
                }
            }
            // Stored for both the stage icon and the code sent by the read-more button, so it must
            // be set before setPageView.
            menopauseStage = MenopauseStageEnums.getByCode(bean.defineStage)
            //view
            setPageView()
        }else{
            //error
            viewBinding.clParent.visibility = View.GONE
            if(!isSuccess){
                ToastUtils.show(msg)
            }
        }

    }

    /**
     * These values are the cases setPageView switches on; -1 reaches its else branch.
     */
    companion object{
        const val STAGE_DEFINED_UNKNOW = -1 //未启用
        const val STAGE_DEFINED_FIRST = 0 //首次进入
        const val STAGE_DEFINED_WAITING = 1 //定义期-开始
        const val STAGE_DEFINED_START_TESTING = 2 //测试期-开始
        const val STAGE_DEFINED_PROGRESS = 3 //正在进行
    }
}

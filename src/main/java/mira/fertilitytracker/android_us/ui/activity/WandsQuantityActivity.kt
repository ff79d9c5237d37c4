/*
 * Lets the user enter counts for four kinds of wands, which are loaded from and saved through the
 * onboarding presenter, then plays a timed loading sequence before moving to the next screen.
 * onCreate disables both buttons and asks the presenter for the stored counts, and
 * onGetWandsCountResult re-enables the buttons and fills the four number widgets. Either button
 * switches the screen to the creating state, records the start time and sends a WandsBean to the
 * presenter. onSaveWandsCount then stretches the creating animation to five seconds, shows the
 * ready animation for three more, and picks the next screen from the saved user's
 * menopause-tracking flag. setViewStatus is the one place that swaps between the form and the two
 * loading states.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.control.OnboardingControl
import com.syteto.personal_centerlibrary.presenter.OnboardingPresenterImpl
import com.syteto.personal_centerlibrary.rbean.WandsBean
import com.syteto.personal_centerlibrary.widget.GifDrawableOnceTarget
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseSurveyEnums
import mira.fertilitytracker.android_us.databinding.ActivityWandsQuantityBinding

class WandsQuantityActivity :
    MvpTitleBarActivity<ActivityWandsQuantityBinding, OnboardingControl.View, OnboardingControl.OnboardingPresenter>(),
    OnboardingControl.View {

    /**
     * Read from the "key_From" extra. Only the value 1 logs the onboarding page view, and the
     * value is passed on unchanged to whichever screen follows the save.
     */
    private var from = 0

    override fun createViewBinding(): ActivityWandsQuantityBinding {
        return ActivityWandsQuantityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OnboardingControl.OnboardingPresenter {
        return OnboardingPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarHelper?.initNewStyle()
        title = ""
        from = intent.getIntExtra("key_From", 0)
        if (from == 1) {
            presenter.saveOnboardingPageView("WandsNumber")
        }
        setViewStatus()
        initListener()
        // 先禁用两个按钮，获取到数量后再启用
        viewBinding.tvDoNot.isEnabled = false
        viewBinding.next.isEnabled = false

        presenter.getWandsCount()
    }

    private fun initListener() {
        viewBinding.tvDoNot.setOnClickListener {
            setViewStatus(STATUS_CREATING)
            startSaveTime = System.currentTimeMillis()
            // Declining saves an empty WandsBean rather than the numbers currently in the widgets.
            presenter.saveWandsCount(WandsBean())
        }
        viewBinding.next.setOnClickListener {
            setViewStatus(STATUS_CREATING)
            // onSaveWandsCount measures its five-second minimum from the startSaveTime set here.
            startSaveTime = System.currentTimeMillis()
            presenter.saveWandsCount(
                WandsBean().also {
                    it.max = viewBinding.numMax.getContentNum()
                    it.ovum = viewBinding.numOvum.getContentNum()
                    it.plus = viewBinding.numPlus.getContentNum()
                    it.confirm = viewBinding.numConfirm.getContentNum()
                }
            )
        }
    }

    /**
     * With no argument this gives the form state, and any status other than STATUS_CREATING or
     * STATUS_READY also falls through to the form branch. The title bar's left button is hidden in
     * every branch.
     */
    private fun setViewStatus(status: Int = STATUS_DEFAULT) {
        isProgramCreating = status != STATUS_DEFAULT
        if (status == STATUS_CREATING) {
            titleBarHelper.leftBar.isVisible = false
            viewBinding.nestedScrollView.isVisible = false
            viewBinding.ivLoading.isVisible = true
            viewBinding.tvLoadingLabel1.isVisible = true
            viewBinding.tvLoadingLabel2.isVisible = true

            Glide.with(this).asGif().load(R.drawable.ic_program_loading).into(viewBinding.ivLoading)
            viewBinding.tvLoadingLabel1.text = getString(R.string.creating_program)
        }
        else if (status == STATUS_READY) {
            titleBarHelper.leftBar.isVisible = false
            viewBinding.nestedScrollView.isVisible = false
            viewBinding.ivLoading.isVisible = true
            viewBinding.tvLoadingLabel1.isVisible = true
            viewBinding.tvLoadingLabel2.isVisible = false

            Glide.with(this).asGif().load(R.drawable.ic_program_ready)
                .into(GifDrawableOnceTarget(viewBinding.ivLoading))
            viewBinding.tvLoadingLabel1.text = getString(R.string.program_ready)
        }
        else {
            titleBarHelper.leftBar.isVisible = false
            viewBinding.nestedScrollView.isVisible = true
            viewBinding.ivLoading.isVisible = false
            viewBinding.tvLoadingLabel1.isVisible = false
            viewBinding.tvLoadingLabel2.isVisible = false
        }
    }


    /**
     * isSuccess is not checked. A null bean leaves the widgets at their initial values, but the
     * buttons are still enabled.
     */
    override fun onGetWandsCountResult(isSuccess: Boolean, bean: WandsBean?) {
        viewBinding.tvDoNot.isEnabled = true
        viewBinding.next.isEnabled = true
        if (bean != null) {
            viewBinding.numMax.setContentNum(bean.max)
            viewBinding.numOvum.setContentNum(bean.ovum)
            viewBinding.numPlus.setContentNum(bean.plus)
            viewBinding.numConfirm.setContentNum(bean.confirm)
        }
    }

    private var isProgramCreating = false
    private var startSaveTime = 0L
    override fun onSaveWandsCount(isSuccess: Boolean) {
        if (isSuccess) {

            // 为了保证整个动画展示5秒，所以需要用这个方式来更新展示的时间
            val timeBuffer = 5000 - (System.currentTimeMillis() - startSaveTime)

            // lifecycleScope cancels this coroutine if the activity is destroyed, so the remaining
            // delays, navigation and reset are dropped.
            lifecycleScope.launch {
                if (timeBuffer > 0) {
                    delay(timeBuffer)
                }
                setViewStatus(STATUS_READY)
                delay(3000L)
                // The user record is read from MMKV under "userInfor". A missing record, or any
                // other flag value, routes to MeetTestingPlanActivity.
                val beenUser = MMKV.defaultMMKV().decodeParcelable(
                    "userInfor",
                    GLoginInforBeen::class.java
                )
                if (beenUser != null && beenUser.trackingMenopause == MenopauseSurveyEnums.MenopauseYesOrNoEnum.Yes.code) {
                    ARouter.getInstance().build("/main/MenopauseTestScheduleActivity")
                        .withInt("key_From", from).navigation()
                } else {
                    ARouter.getInstance().build("/main/MeetTestingPlanActivity")
                        .withInt("key_From", from).navigation()
                }
                delay(200)
                // Resets to the form after navigating, so coming back to this activity shows the
                // form rather than the ready animation.
                setViewStatus()
            }
        } else {
            // On a failed save the form reappears with the entered numbers still in the widgets,
            // so the user can press again.
            setViewStatus()
        }
    }

    /**
     * super is not called, so the system back action does nothing on this screen.
     */
    override fun onBackPressed() {
        // 此页面不允许返回
    }

    companion object {
        const val STATUS_DEFAULT = 0
        const val STATUS_CREATING = 1
        const val STATUS_READY = 2
    }
}

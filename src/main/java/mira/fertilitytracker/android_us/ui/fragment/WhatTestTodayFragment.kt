/*
 * Shows a "what to test today" screen with a recommendation from the presenter and a 20-second
 * countdown timer for a test wand. initViews reads the saved login info from MMKV, sets up the
 * title bar, picks the bottom button label, wires the timer and buttons, then asks the presenter
 * for a recommendation. The presenter answers through onTestRecommendWandsResult, which fills in
 * the title, content, image and history button, or shows a default text with a link. The timer's
 * state is shared by countDown, mTimeLeft and the visibility of the timer buttons, and the two
 * bottom buttons stay disabled while a countdown runs.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV

import kotlin.math.floor

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.WhatTestTodayControl
import mira.fertilitytracker.android_us.databinding.FragmentWhatTestTodayBinding
import mira.fertilitytracker.android_us.event.OpenTestHistoryEvent
import mira.fertilitytracker.android_us.presenter.WhatTestTodayPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.TestRecommendWandsBean
import mira.fertilitytracker.android_us.util.CommonUtils
import mira.fertilitytracker.android_us.util.CountDownTimerUtil
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class WhatTestTodayFragment : MvpTitleBarFragment<FragmentWhatTestTodayBinding, WhatTestTodayControl.View, WhatTestTodayControl.WhatTestTodayPresenter>(),
    WhatTestTodayControl.View {
    /**
     * Login info decoded from MMKV under "userInfor". It stays null when nothing was saved, which
     * makes the gotIt label fall back to start_testing.
     */
    private var mGLoginInfoBeen: GLoginInforBeen? = null
    override fun createPresenter(): WhatTestTodayControl.WhatTestTodayPresenter {
        return WhatTestTodayPresenterImpl()
    }

    override fun createViewBinding(): FragmentWhatTestTodayBinding {
        return FragmentWhatTestTodayBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val mmkv = MMKV.defaultMMKV()!!
        mGLoginInfoBeen =
            mmkv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text = getString(R.string.what_to_test_today)
        setLeftTitleImage(com.syteto.personal_centerlibrary.R.drawable.mira_ic_x)
        titleBarHelper?.leftBarButton?.visibility = View.VISIBLE
        // Lets clickable spans in the label's content respond to taps.
        viewBinding.label.setMovementMethod(LinkMovementMethod.getInstance())
        // A null bean and a blank first-bind time give the same result. The chosen label text is
        // compared again in the gotIt listener to decide where to navigate.
        if (mGLoginInfoBeen?.firstBindDeviceTime.isNullOrBlank()) {
            viewBinding.gotIt.text = getString(R.string.start_testing)
        } else {
            viewBinding.gotIt.text = getString(R.string.got_it_lower)
        }
        initTimer()
        setListener()
        // The result arrives asynchronously in onTestRecommendWandsResult.
        presenter.getTestRecommendWands(null)
    }

    /**
     * Called with false each time a countdown starts and with true when it stops or finishes, so
     * neither button can be pressed mid-countdown.
     */
    private fun enableButton(isEnable: Boolean) {
        viewBinding.showNext.isEnabled = isEnable
        viewBinding.gotIt.isEnabled = isEnable

    }

    /**
     * Starts with only the start button visible. Each handler returns early when
     * FastClickUtils.isClickFilter rejects the click.
     */
    private fun initTimer() {
        viewBinding.includedTimer.tvStartTimer.visibility = View.VISIBLE
        viewBinding.includedTimer.clProgressContainer.visibility = View.GONE
        viewBinding.includedTimer.tvStartTimer.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            initTimerProgress()
            startTimer(maxTime)
        }
        viewBinding.includedTimer.tvStop.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            stopTimer()
        }
        viewBinding.includedTimer.tvResume.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            resumeTimer()
        }
        viewBinding.includedTimer.tvRestart.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            reStartTimer()
        }
    }

    /**
     * Puts the progress layout in its fresh running state: label at maxTime seconds, only stop
     * visible, empty bar.
     */
    private fun initTimerProgress() {

        viewBinding.includedTimer.tvStartTimer.visibility = View.GONE
        viewBinding.includedTimer.clProgressContainer.visibility = View.VISIBLE
        viewBinding.includedTimer.tvTimerLabel.text = "${maxTime}s"
        viewBinding.includedTimer.tvStop.visibility = View.VISIBLE
        viewBinding.includedTimer.line.visibility = View.GONE
        viewBinding.includedTimer.tvResume.visibility = View.GONE
        viewBinding.includedTimer.tvRestart.visibility = View.GONE
        viewBinding.includedTimer.progressBar.max = maxTime
        viewBinding.includedTimer.progressBar.progress = 0


    }

    /**
     * Non-null exactly while a countdown runs. startTimer does nothing while it is set, so
     * repeated calls never stack timers; stop, finish and onDestroyView clear it.
     */
    private var countDown: CountDownTimerUtil? = null
    private fun startTimer(totalTime: Int) {
        if (countDown == null) {
            enableButton(false)
            // totalTime is in seconds and becomes milliseconds, with a tick every 1000 ms.
            countDown = object : CountDownTimerUtil((totalTime * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds down to whole seconds. For example, 19,600 ms gives 19.6, which
                    // floors to 19, so the label shows "19s" and the bar shows 1.
                    val time = floor((millisUntilFinished / 1000f)).toInt()
                    setProgress(time)
                }

                override fun onFinish() {
                    // Cleared first so a later restart or resume can create a new timer.
                    countDown = null
                    setProgress(0)
                    viewBinding.includedTimer.tvStop.visibility = View.GONE
                    viewBinding.includedTimer.tvRestart.visibility = View.VISIBLE
                    viewBinding.includedTimer.tvRestart.setTextColor(resources.getColor(com.syteto.uilib.R.color.mira_theme_green))

                    CommonUtils.playDefaultSoundAndVibrate(requireActivity() as Activity)
                    enableButton(true)
                }
            }.start2()
        }
    }

    /**
     * Timer length in seconds. It is the progress bar's max and the duration used by start and
     * restart.
     */
    private val maxTime = 20
    /**
     * Last clamped remaining time shown. resumeTimer continues from it.
     */
    private var mTimeLeft = 0
    /**
     * Clamps timeLeft to 0..maxTime, and the bar fills by elapsed time. For example, 25 clamps to
     * 20 and gives progress 0; 7 gives progress 13; 0 shows the ready text with progress 20.
     */
    private fun setProgress(timeLeft: Int) {

        var left = timeLeft
        if (left > maxTime) {

            left = maxTime
        }
        if (left < 0) {

            left = 0
        }
        if (left == 0) {
            viewBinding.includedTimer.tvTimerLabel.text = getString(R.string.your_wand_is_ready)

        } else {
            viewBinding.includedTimer.tvTimerLabel.text = "${left}s"
        }

        viewBinding.includedTimer.progressBar.progress = maxTime - left
        mTimeLeft = left
    }

    /**
     * Pauses by dropping the timer. resumeTimer later builds a new one from mTimeLeft. Restart is
     * shown dark green here and theme green after a finish.
     */
    private fun stopTimer() {
        countDown?.cancel()
        countDown = null
        viewBinding.includedTimer.tvStop.visibility = View.GONE
        viewBinding.includedTimer.tvResume.visibility = View.VISIBLE
        viewBinding.includedTimer.line.visibility = View.VISIBLE
        viewBinding.includedTimer.tvRestart.visibility = View.VISIBLE
        viewBinding.includedTimer.tvRestart.setTextColor(resources.getColor(com.syteto.uilib.R.color.mira_theme_dark_green_466265))
        enableButton(true)
    }

    private fun resumeTimer() {
        enableButton(false)

        viewBinding.includedTimer.tvStop.visibility = View.VISIBLE
        viewBinding.includedTimer.tvResume.visibility = View.GONE
        viewBinding.includedTimer.line.visibility = View.GONE
        viewBinding.includedTimer.tvRestart.visibility = View.GONE
        // A value of 0, which is the initial value or the value after finishing, means there is
        // nothing to resume, so a full maxTime run starts instead.
        if (mTimeLeft <= 0) {

            mTimeLeft = maxTime
        }
        startTimer(mTimeLeft)
    }

    /**
     * Resets the remaining time and layout, then runs a full countdown.
     */
    private fun reStartTimer() {
        mTimeLeft = 0
        initTimerProgress()
        startTimer(maxTime)
    }

    private fun setListener() {
        viewBinding.gotIt.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // The label equals start_testing only when no device bind time was saved. In that case
            // the Bluetooth connection explanation opens with key_From 2; the activity finishes
            // either way.
            if ((it as? TextView)?.text ?: "" == getString(R.string.start_testing)) {
                ARouter.getInstance()
                    .build("/personal/BluetoothConnectionExplainActivity")
                    .withInt("key_From", 2).navigation()
            }
            requireActivity().finish()

        }
        viewBinding.showNext.setOnClickListener(View.OnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@OnClickListener
            }

            // Opens the take-a-test video screen by ARouter path.
            ARouter.getInstance().build("/main/TakeATestVideoActivity").navigation()
        })
        viewBinding.tvHistory.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            // Posts an OpenTestHistoryEvent on the common EventBus for whichever subscriber
            // handles it.
            EventBus.post(OpenTestHistoryEvent())
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun onTestRecommendWandsResult(
        isSuccess: Boolean,
        testRecommendWandsBean: TestRecommendWandsBean?
    ) {
        // Only a successful call with a non-null bean fills the screen from server data. The
        // history button text is set either way, but the button is visible only when buttonType is
        // 1.
        if (isSuccess && testRecommendWandsBean != null) {
            viewBinding.tvHistory.setText(testRecommendWandsBean.buttonText ?: "")
            if (testRecommendWandsBean.buttonType == 1) {
                viewBinding.tvHistory.visibility = View.VISIBLE
            } else {
                viewBinding.tvHistory.visibility = View.GONE

            }
            viewBinding.tvTitle.text = testRecommendWandsBean.title
            viewBinding.label.text = testRecommendWandsBean.content

            // Loads the bean's image into ivIcon, with the request tied to the fragment's context.
            Glide.with(requireContext()).load(testRecommendWandsBean.image)
                .into(viewBinding.ivIcon)

        } else {
            // Failure path: a local illustration, the default text with its link, an empty label
            // and a hidden history button.
            viewBinding.ivIcon.setImageResource(R.drawable.img_girl_tea)
            // Without LinkMovementMethod, the ClickableSpan in the default text would not receive
            // taps.
            viewBinding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance())
            viewBinding.tvTitle.text = getDefaultText()
            viewBinding.label.text = ""
            viewBinding.tvHistory.visibility = View.GONE
        }
    }

    private fun getDefaultText(): SpannableString {
        val span = SpannableString(getString(R.string.what_to_test_today_default))
        // Make the last occurrence of the "here" word a link to the calendar log
        val lastIndex = span.toString().lastIndexOf(getString(R.string.here))
        // The span covers the word exactly. For example, "here" found at 40 gives 40..44,
        // exclusive at both ends.
        val end = lastIndex + getString(R.string.here).length
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!FastClickUtils.isClickFilter()) return
                LinkJumpUtils.jumpToCalendarLog()
            }

            // Draws the link in the theme green, without underline or fake bold.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(com.syteto.uilib.R.color.mira_theme_green)
                ds.isUnderlineText = false
                ds.isFakeBoldText = false
            }
        }, lastIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Cancelled here because onTick and onFinish write to viewBinding, which must not be touched
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        countDown?.cancel()
        countDown = null
        super.onDestroyView()


    }
}

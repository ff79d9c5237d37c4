/*
 * Runs a step-by-step test tutorial: three streamed clips play one at a time in a VideoView, with
 * a 20-second countdown timer shown only on the first step. initViews reads the launch source and
 * the saved login info, picks the starting clip and whether Skip and Next are usable, then wires
 * the listeners and starts playback. Playback state (currentPosition, duration, isCompletion,
 * isPause) is shared between the media callbacks and onPause/onResume, so a paused or finished
 * clip is restored by seeking instead of reloading. Leaving the tutorial goes through
 * actionLastVideoPlay. While the timer runs, Next, Previous and Skip are disabled.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.ble2.BleControlProvider
import com.syteto.ble2.event.DeviceConnectEvent
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.NetCheckUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.FragmentTakeATestVideoBinding
import mira.fertilitytracker.android_us.util.CommonUtils
import mira.fertilitytracker.android_us.util.CountDownTimerUtil

/**
 * The presenter is empty, so all state and flow live in this fragment.
 */
class TakeATestVideoFragment :
    MvpTitleBarFragment<FragmentTakeATestVideoBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    /**
     * A value of -1 means there is nothing to resume. onPause stores the playback position here,
     * or the duration once the clip has finished. onResume seeks when the value is above 0, and
     * the play button reloads the clip when it is below 0.
     */
    private var currentPosition: Int = -1
    /**
     * The clip length in ms, taken from the prepared player. It stays 0 until onPrepared runs and
     * is reset by startPlay.
     */
    private var duration = 0
    /**
     * Set by the completion listener. It makes onPause store the full duration and stops the
     * seek-complete listener from restarting playback.
     */
    private var isCompletion = false
    /**
     * Marks a pending seek that should resume playback once the seek-complete listener fires.
     */
    private var isPause = false
    private var mGLoginInfoBeen: GLoginInforBeen? = null

    /**
     * Launch source read from "key_From". The values 1 and 2 force the user to watch every clip,
     * with Skip hidden.
     */
    private var from = 0

    companion object {
        /**
         * A null source is stored as 0, the default path.
         */
        fun newInstance(from: Int? = 0): TakeATestVideoFragment {
            val fragment = TakeATestVideoFragment()
            val args = Bundle()
            args.putInt("key_From", from ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index into videoList (0..2). Next only moves from 0 to 1; index 2 is reached through
     * initViews or actionLastVideoPlay.
     */
    private var currentIndex = 0
    /**
     * Non-null only while a countdown is running. startTimer does nothing while this is set.
     */
    private var countDown: CountDownTimerUtil? = null
    private var isTimerRunning = false
    /**
     * Seconds left at the last tick, which resumeTimer continues from.
     */
    private var mTimeLeft = 0
    /**
     * Skips the reload on the first onResume, because initViews has already started playback.
     */
    private var isFirst: Boolean = true

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun createViewBinding(): FragmentTakeATestVideoBinding = FragmentTakeATestVideoBinding.inflate(layoutInflater)

    private val maxTime = 20

    private val videoList = listOf(
        "https://media.example/picture/default/video/how_to_test_hormones/dipping/dipping.m3u8",
        "https://media.example/picture/default/video/how_to_test_hormones/switch_cap/switch_cap.m3u8",
        "https://media.example/picture/default/video/how_to_test_hormones/insearting_wand/insearting_wand.m3u8"
    )

    /**
     * One flag per clip saying whether it counts as watched. The completion listener sets the
     * entry for the current clip.
     */
    private var playStatus = mutableListOf(true, true, true)

    override fun initViews() {
        from = arguments?.getInt("key_From", 0) ?: 0
        val kv = MMKV.defaultMMKV()!!
        mGLoginInfoBeen = kv.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        titleBarHelper?.initNewStyle()
        titleBarHelper?.title?.text = getString(R.string.how_to_test_hormones)
        setLeftTitleImage(com.syteto.personal_centerlibrary.R.drawable.mira_ic_x)
        titleBarHelper?.leftBarButton?.visibility = View.VISIBLE
        enableNextButton(true)

        setRightTitleText(R.string.skip)
        titleBarHelper.rightBarButton.setTextColor(
            resources.getColorStateList(
                com.syteto.personal_centerlibrary.R.color.selector_text_mira_green, null
            )
        )
        // Example: with from == 1, every clip starts unwatched and Next stays disabled until a
        // clip finishes. A user who has a first-bind time and a connected device jumps straight to
        // index 2 with Next hidden.
        currentIndex = 0
        if (from == 1 || from == 2) {
            setSkipButtonEnable(false)
            playStatus = mutableListOf(false, false, false)
            enableNextButton(false)
        } else if (mGLoginInfoBeen?.firstBindDeviceTime != null && mGLoginInfoBeen?.firstBindDeviceTime?.isNotBlank() == true) {
            //需要跳过
            if (BleControlProvider.get().isBTConnected()) {
                viewBinding.next.visibility = View.GONE
                setSkipButtonEnable(false)
                currentIndex = videoList.size - 1
            } else {
                setSkipButtonEnable(true)
            }
        } else {
            playStatus = mutableListOf(false, false, false)
            enableNextButton(false)
            setSkipButtonEnable(false)
        }

        // The listeners are installed before startPlay so the first clip's prepare and completion
        // events are caught.
        setPreviewBtnVisibility()

        initPlayBtn()
        setVideoViewWidthAndHeight()
        setVideoListener()
        viewBinding.maskView.visibility = View.VISIBLE
        startPlay(currentIndex)
        setListener()

        initTimer()
        // The timer panel belongs to the first step only.
        showTimer(currentIndex == 0)
    }


    private fun setPreviewBtnVisibility() {
        viewBinding.ivPreview.visibility = if (currentIndex == 0) View.GONE else View.VISIBLE
    }

    private fun setSkipButtonEnable(isEnable: Boolean) {
        titleBarHelper?.rightBarButton?.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE
        titleBarHelper?.rightBarButton?.isEnabled = isEnable
    }

    @Suppress("DEPRECATION")
    private fun startPlay(index: Int) {
        // Out-of-range indexes are ignored and leave the current clip as it is.
        if (index < 0 || index > videoList.size - 1) {
            return
        }


        // The text is chosen from currentIndex, so callers set currentIndex before passing the
        // same value as index.
        val videoTitle: String = when (currentIndex) {
            0 -> getString(R.string.dipping)
            1 -> getString(R.string.switching_cap)
            2 -> getString(R.string.inserting_the_wand)
            else -> ""
        }

        val videoContent: String = when (currentIndex) {
            0 -> getString(R.string.dipping_content)
            1 -> getString(R.string.switching_cap_content)
            2 -> getString(R.string.inserting_the_wand_content)
            else -> ""
        }

        viewBinding.tvTitle.text = videoTitle
        viewBinding.label.text = videoContent
        // Lets links inside the step text respond to taps.
        viewBinding.label.movementMethod = LinkMovementMethod.getInstance()

        // The insert/progress label is shown only for the third clip.
        setLabelInsertOrProgressView(index == 2)

        viewBinding.ivPlay.visibility = View.GONE

        // Resets the playback state so values from the previous clip do not affect the new one's
        // callbacks.
        duration = 0
        isCompletion = false
        isPause = false
        currentPosition = -1


        val string: String = videoList[index]
        val uri: Uri = Uri.parse(string)
        viewBinding.videoView.setVideoURI(uri)
        viewBinding.videoView.requestFocus()

        // Without a network connection the clip is not started. The play button is shown instead,
        // and because currentPosition is -1, tapping it calls startPlay again.
        if (!NetCheckUtils.isNetworkConnected(requireContext())) {
            viewBinding.ivPlay.visibility = View.VISIBLE
            ToastUtils.show(com.syteto.commonlib.R.string.net_error)
        } else {
            viewBinding.videoView.start()
            // Reveals the view 500 ms after the start, and only while the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                delay(500)
                viewBinding.videoView.visibility = View.VISIBLE
            }
        }
    }


    private fun setVideoListener() {
        // duration is captured here for the comparisons in onResume and onPause.
        viewBinding.videoView.setOnPreparedListener { mp ->
            duration = mp.duration
            mp?.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    viewBinding.videoView.setBackgroundColor(Color.TRANSPARENT)
                    viewBinding.maskView.visibility = View.GONE
                }
                // Returning true marks the info event as handled.
                true
            }

            // Resumes playback only after a seek that came from pausing or replaying, and never on
            // a finished clip.
            mp?.setOnSeekCompleteListener {
                if (isPause) {
                    isPause = false
                    // 避免不必要的播放
                    if (!isCompletion) {
                        viewBinding.videoView.start()
                    }
                }

                // For a finished clip, clears the background set by onPause 200 ms after the seek
                // completes.
                if (isCompletion) {
                    viewBinding.videoView?.postDelayed({
                        viewBinding?.videoView?.setBackgroundColor(Color.TRANSPARENT)
                    }, 200)
                }
            }
        }

        viewBinding.videoView.setOnCompletionListener { mp ->
            isCompletion = true
            // Setting the position to the duration makes the play button replay the clip from 0 by
            // seeking instead of reloading it.
            currentPosition = mp.duration
            viewBinding.ivPlay.visibility = View.VISIBLE
            playStatus[currentIndex] = true
            enableNextButton(true)
        }

        // The extra code -1004 is the platform's I/O error, which is reported as a network
        // failure. Setting the position to -1 makes the play button reload the clip, and returning
        // true marks the error as handled.
        viewBinding.videoView.setOnErrorListener { _, _, extra ->
            if (extra == -1004) {
                ToastUtils.show(com.syteto.commonlib.R.string.net_error)
            }
            currentPosition = -1
            viewBinding.ivPlay.visibility = View.VISIBLE
            true
        }
    }

    private fun setListener() {
        // At index 0, Next advances to clip 1. At index 1, it leaves the tutorial through
        // actionLastVideoPlay. At index 2, Next is hidden.
        viewBinding.next.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            when (currentIndex) {
                0 -> {
                    currentIndex++
                    if (playStatus[1]) {
                        enableNextButton(true)
                    } else {
                        // If clip 1 has not been watched, Next stays enabled only for a user with
                        // a first-bind time who did not come from source 1 or 2.
                        val isAcivtie: Boolean =
                            from != 1 && from != 2
                                    && mGLoginInfoBeen?.firstBindDeviceTime != null
                                    && mGLoginInfoBeen?.firstBindDeviceTime?.isNotBlank() == true
                        enableNextButton(isAcivtie)
                    }
                    viewBinding.maskView.visibility = View.VISIBLE
                    startPlay(currentIndex)
                    setPreviewBtnVisibility()
                }
                1 -> {
                    actionLastVideoPlay()
                }
            }

            // Updates the timer panel after the index may have changed.
            showTimer(currentIndex == 0)
        }

        viewBinding.ivPreview.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            // Clamped so Previous can never go below the first clip.
            currentIndex--
            if (currentIndex < 0) {
                currentIndex = 0
            }
            setPreviewBtnVisibility()
            // Going back re-enables Next, unless the timer is running, and restores Skip by the
            // same rules as initViews.
            enableNextButton(true)
            viewBinding.next.visibility = View.VISIBLE
            if (from == 1 || from == 2) {
                setSkipButtonEnable(false)
            } else if (mGLoginInfoBeen?.firstBindDeviceTime != null && mGLoginInfoBeen?.firstBindDeviceTime?.isNotBlank() == true) {
                setSkipButtonEnable(true)
            } else {
                setSkipButtonEnable(false)
            }

            viewBinding.maskView.visibility = View.VISIBLE
            startPlay(currentIndex)

            showTimer(currentIndex == 0)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun actionLastVideoPlay() {
        // Checked in order: no login info opens the connect screen; no first-bind time opens the
        // explanation screen with source 2; no bound device opens the explanation screen; a
        // connected device plays the last clip in place. Otherwise a connect event is posted and
        // the main screen opens. Every branch except the connected one finishes the host activity.
        if (mGLoginInfoBeen == null) {
            ARouter.getInstance()
                .build("/personal/ConnectBluetoothMainActivity")
                .navigation()
        } else if (mGLoginInfoBeen?.firstBindDeviceTime == null || mGLoginInfoBeen?.firstBindDeviceTime?.isBlank() == true) {
            ARouter.getInstance()
                .build("/personal/BluetoothConnectionExplainActivity")
                .withInt("key_From", 2)
                .navigation()
        } else if (mGLoginInfoBeen?.bindDevice == null || mGLoginInfoBeen?.bindDevice?.isBlank() == true) {
            ARouter.getInstance()
                .build("/personal/BluetoothConnectionExplainActivity")
                .navigation()
        } else if (BleControlProvider.get().isBTConnected()) {
            viewBinding.maskView.visibility = View.VISIBLE
            currentIndex = 2
            startPlay(currentIndex)
            setSkipButtonEnable(false)
            viewBinding.next.visibility = View.GONE

            setPreviewBtnVisibility()
            // Returns early so the activity stays open on the last clip.
            return
        } else {
            //连接蓝牙
            EventBus.post(DeviceConnectEvent(null, "start_mira"))
            ARouter.getInstance().build("/main/MainActivity").navigation()
        }

        requireActivity().finish()
    }

    @SuppressLint("SetTextI18n")
    private fun setLabelInsertOrProgressView(isShow: Boolean) {
        if (isShow) {
            // The label reads "test in progress" only when the connected device reports incubation
            // status "01". When the label is hidden, its text is left unchanged.
            if (BleControlProvider.get().isBTConnected()) {
                val deviceInfo = BleControlProvider.get().getDeviceInfo()
                if (deviceInfo?.incubationStatus == "01") {
                    viewBinding.labelInsertOrProgress.text = getString(R.string.test_in_progress)
                } else {
                    viewBinding.labelInsertOrProgress.text = getString(R.string.insert_wand_start)
                }
            } else {
                viewBinding.labelInsertOrProgress.text = getString(R.string.insert_wand_start)
            }
        }

        viewBinding.labelInsertOrProgress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // The right bar button is Skip. It is disabled first so a repeated tap cannot run the
        // routing twice.
        if (view?.id == com.syteto.commonlib.R.id.rightBarButton) {
            if (!FastClickUtils.isClickFilter()) {
                return
            }

            setSkipButtonEnable(false)
            actionLastVideoPlay()
            showTimer(currentIndex == 0)
        }
    }


    /**
     * Makes the video square, sized to the smaller side of the container. Example: a 1080x1500
     * container gives a ratio of 0.72, which is at most 1, so the video is 1080x1080. A 1200x800
     * container gives 1.5, so it is 800x800. The listener removes itself, so the sizing runs once.
     */
    private fun setVideoViewWidthAndHeight() {
        try {
            viewBinding.rlVideo.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        viewBinding.rlVideo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val height: Int = viewBinding.rlVideo.measuredHeight
                        val width: Int = viewBinding.rlVideo.measuredWidth
                        // A height of 0 gives an infinite ratio, or NaN if the width is also 0,
                        // and both fall into the else branch.
                        val realWidth: Float = width / height.toFloat()
                        if (realWidth <= 1) {
                            viewBinding.videoView.layoutParams.height = width
                            viewBinding.videoView.layoutParams.width = width
                        } else {
                            viewBinding.videoView.layoutParams.height = height
                            viewBinding.videoView.layoutParams.width = height
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun initPlayBtn() {
        viewBinding.ivPlay.visibility = View.GONE
        viewBinding.ivPlay.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            if (!NetCheckUtils.isNetworkConnected(requireContext())) {
                viewBinding.ivPlay.visibility = View.VISIBLE
                ToastUtils.show(com.syteto.commonlib.R.string.net_error)
                return@setOnClickListener
            }

            viewBinding.ivPlay.visibility = View.GONE
            // A negative position means the clip never loaded or failed, so it is reloaded.
            // Otherwise the clip is replayed from 0 by seeking, with isPause set so the
            // seek-complete listener starts playback.
            if (currentPosition < 0) {
                startPlay(currentIndex)
            } else {
                currentPosition = 0
                isPause = true
                isCompletion = false
                viewBinding.videoView.seekTo(currentPosition)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: a clip paused at 4000 of 10000 ms clears isCompletion and seeks back to 4000. A
        // finished clip stored its duration, so isCompletion stays set and the seek does not
        // restart it.
        if (currentPosition < duration) {
            isCompletion = false
        }
        if (currentPosition > 0) {
            viewBinding.videoView.seekTo(currentPosition)
        } else {
            // Later resumes with no stored position reload the current clip.
            if (isFirst) {
                isFirst = false
            } else {
                startPlay(currentIndex)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // A white background covers the view while paused. The info and seek-complete listeners
        // clear it.
        viewBinding.videoView.setBackgroundColor(resources.getColor(R.color.white))
        // 记录播放的位置以及状态
        currentPosition =
            if (isCompletion) duration else viewBinding.videoView.currentPosition
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
            isPause = true
        }
    }

    override fun onDestroyView() {
        try {
            // Detaches the callbacks and suspends the player before the views are torn down.
            viewBinding.videoView.setOnPreparedListener(null)
            viewBinding.videoView.setOnCompletionListener(null)
            viewBinding.videoView.suspend()
        } catch (e: Exception) {
        }

        // Cancelled here so onFinish cannot touch views after they are destroyed.
        countDown?.cancel()
        countDown = null
        super.onDestroyView()
    }

    private fun showTimer(isShow: Boolean) {
        viewBinding.includedTimer.clContainerTimer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun enableNextButton(isEnable: Boolean) {
        if (isEnable) {
            if (!isTimerRunning) {
                // While the timer is stopped, users with a first-bind time who did not come from
                // source 1 or 2 can always use Next. All others depend on playStatus[0].
                val isActive = (from != 1 && from != 2)
                        && (mGLoginInfoBeen?.firstBindDeviceTime != null
                        && mGLoginInfoBeen?.firstBindDeviceTime?.isNotBlank() == true)
                viewBinding.next.isEnabled = if (isActive) true else playStatus[0]
            } else {
                // A running countdown always forces Next off.
                viewBinding.next.isEnabled = false
            }
        } else {
            viewBinding.next.isEnabled = false
        }
    }

    /**
     * Changes only the enabled state of Previous and Skip, not their visibility.
     */
    private fun enableButton(isEnable: Boolean) {
        enableNextButton(isEnable)
        viewBinding.ivPreview.isEnabled = isEnable
        titleBarHelper?.rightBarButton?.isEnabled = isEnable
    }

    @SuppressLint("SetTextI18n")
    private fun initTimer() {
        viewBinding.includedTimer.tvStartTimer.visibility = View.VISIBLE
        viewBinding.includedTimer.clProgressContainer.visibility = View.GONE
        // Start and Restart begin a full countdown. Stop cancels it but keeps mTimeLeft. Resume
        // continues from mTimeLeft.
        viewBinding.includedTimer.tvStartTimer.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            initTimerProgress()
            startTimer(maxTime)
        }
        viewBinding.includedTimer.tvStop.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            stopTimer()
        }
        viewBinding.includedTimer.tvResume.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            resumeTimer()
        }
        viewBinding.includedTimer.tvRestart.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }

            reStartTimer()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTimerProgress() {
        viewBinding.includedTimer.tvStartTimer.visibility = View.GONE
        viewBinding.includedTimer.clProgressContainer.visibility = View.VISIBLE
        // Shows the full time before the first tick arrives.
        viewBinding.includedTimer.tvTimerLabel.text = "${maxTime}s"


        viewBinding.includedTimer.tvStop.visibility = View.VISIBLE
        viewBinding.includedTimer.line.visibility = View.GONE
        viewBinding.includedTimer.tvResume.visibility = View.GONE
        viewBinding.includedTimer.tvRestart.visibility = View.GONE
        viewBinding.includedTimer.progressBar.max = maxTime
        viewBinding.includedTimer.progressBar.progress = 0
    }

    /**
     * 开始定时器
     */
    private fun startTimer(totalTime: Int) {
        if (countDown == null) {
            isTimerRunning = true
            enableButton(false)
            // Ticks once per second. Example: totalTime 20 gives a 20000 ms countdown.
            countDown = object : CountDownTimerUtil(totalTime * 1000L, 1000L) {
                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    // Cleared first so a later startTimer can create a new countdown.
                    countDown = null
                    setProgress(0)

                    viewBinding.includedTimer.tvStop.visibility = View.GONE
                    viewBinding.includedTimer.tvRestart.visibility = View.VISIBLE
                    viewBinding.includedTimer.tvRestart.setTextColor(resources.getColor(com.syteto.uilib.R.color.mira_theme_green))

                    //提醒
                    CommonUtils.playDefaultSoundAndVibrate(requireActivity())
                    isTimerRunning = false

                    enableButton(true)
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Converts to whole seconds left, rounded down. Example: 12500 ms becomes 12.
                    val millis = Math.floor((millisUntilFinished / 1000.0f).toDouble()).toInt()
                    setProgress(millis)
                }
            }
            countDown?.start2()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setProgress(timeLeft: Int) {
        // Clamped to 0..20. The bar shows elapsed time: 12 seconds left gives progress 8 of 20,
        // and 0 shows the ready text.
        var left = timeLeft
        if (left > 20) {
            left = 20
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

    @SuppressLint("SetTextI18n")
    private fun stopTimer() {
        countDown?.cancel()
        // Cleared so resumeTimer can start a new countdown, while mTimeLeft keeps the last tick.
        countDown = null
        viewBinding.includedTimer.tvStop.visibility = View.GONE
        viewBinding.includedTimer.tvResume.visibility = View.VISIBLE
        viewBinding.includedTimer.line.visibility = View.VISIBLE
        viewBinding.includedTimer.tvRestart.visibility = View.VISIBLE
        viewBinding.includedTimer.tvRestart.setTextColor(resources.getColor(com.syteto.uilib.R.color.mira_theme_dark_green_466265))

        isTimerRunning = false
        enableButton(true)
    }

    @SuppressLint("SetTextI18n")
    private fun resumeTimer() {
        enableButton(false)
        viewBinding.includedTimer.tvStop.visibility = View.VISIBLE
        viewBinding.includedTimer.tvResume.visibility = View.GONE
        viewBinding.includedTimer.line.visibility = View.GONE
        viewBinding.includedTimer.tvRestart.visibility = View.GONE
        // If no time is recorded, resuming starts over from the full 20 seconds.
        if (mTimeLeft <= 0) {
            mTimeLeft = maxTime
        }
        startTimer(mTimeLeft)
    }

    private fun reStartTimer() {
        // Clears the time left from an earlier stop so the new countdown starts from the full
        // time.
        mTimeLeft = 0
        initTimerProgress()
        startTimer(maxTime)
    }
}

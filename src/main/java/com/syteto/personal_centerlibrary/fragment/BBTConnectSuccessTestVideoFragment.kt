/*
 * Plays a single tutorial video in a VideoView sized to a portrait 9:16 box, and moves on to the
 * main screen when Next is tapped. Next starts disabled when the host activity reports a first BBT
 * connection, and the completion callback enables it. Playback state lives in duration,
 * isCompletion, isPause and currentPosition. startPlay resets it, the player callbacks update it,
 * and onPause and onResume save and restore it so the clip resumes where it stopped. The play
 * button either restarts through startPlay or seeks to 0 and lets the seek-complete callback
 * resume.
 */
package com.syteto.personal_centerlibrary.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.toast.ToastUtils
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.activity.BBTConnectSuccessActivity
import com.syteto.personal_centerlibrary.databinding.FragmentBbtConnectSuccessTestVideoBinding
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.NetCheckUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay

/**
 * bbt连接成功-如何测试BBT
 * */

class BBTConnectSuccessTestVideoFragment: MvpTitleBarFragment<FragmentBbtConnectSuccessTestVideoBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(){

    private var mGLoginInfoBeen: GLoginInforBeen?=null

    /**
     * 关键字段
     * */
    private var duration = 0
    private var isCompletion = false
    /**
     * Set when onPause pauses a playing video or the play button seeks to 0. The seek-complete
     * listener clears it and restarts playback.
     */
    private  var isPause = false
    /**
     * -1 means there is no position to resume from. The play button then calls startPlay instead
     * of seeking, and onResume does not seek either.
     */
    private var currentPosition = -1
    /**
     * Skips the onResume that follows initViews, because startPlay has already run there.
     */
    private var isFirst = true
    /**
     * 视频资源列表
     * */
    private val videoList = listOf(
        "https://videos.example/default/video/troubleshoots/how_to_test/index.m3u8",
    )
    /**
     * currentIndex为videoList 的下标
     * */
    private var currentIndex: Int = 0

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding() = FragmentBbtConnectSuccessTestVideoBinding.inflate(layoutInflater)


    override fun initViews() {
        mGLoginInfoBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        titleBarHelper?.run {
            initNewStyle()
            title?.text = getString(R.string.how_to_test_bbt)
        }
        setLeftTitleImage(R.drawable.mira_ic_x)
        titleBarHelper?.leftBarButton?.visibility = View.VISIBLE
        // If the host is another activity type, the safe cast gives null, which is not true, so
        // Next is enabled.
        viewBinding.next.isEnabled = (requireActivity() as? BBTConnectSuccessActivity)?.isFirstConnectedBBT() != true
        //初始化播放按钮
        initPlayBtn()
        //设置videoView 宽高
        setVideoViewWidthAndHeight()
        //设置视频监听回调
        setVideoListener()
        //开始播放
        startPlay(currentIndex)
        setListener()
    }

    private fun startPlay(index: Int) {
        // An out-of-range index returns silently; with a one-item list only index 0 plays.
        if (index<0 || index > videoList.size - 1) return
        viewBinding.ivPlay.visibility = View.GONE
        duration = 0
        isCompletion = false
        isPause = false
        currentPosition = -1
        val url = videoList[index]
        val uri = Uri.parse(url)
        viewBinding.videoView.setVideoURI(uri)
        viewBinding.videoView.requestFocus()
        // The URI is already set when offline, but currentPosition stays -1, so tapping play
        // retries the whole startPlay.
        if (!NetCheckUtils.isNetworkConnected(requireContext())) {
            viewBinding.ivPlay.visibility = View.VISIBLE
            ToastUtils.show(com.syteto.commonlib.R.string.net_error)
            return
        }
        viewBinding.videoView.start()
        // launchWhenResumed suspends while the fragment is not resumed, so the view is revealed
        // 500 ms after start only once it is resumed.
        lifecycleScope.launchWhenResumed {
            delay(500L)
            viewBinding.videoView.visibility = View.VISIBLE
        }
    }

    private fun setVideoListener() {
        // duration is captured here; onPause stores it as the position after completion.
        viewBinding.videoView.setOnPreparedListener { mediaPlayer ->
            duration = mediaPlayer.duration
            //处理闪屏
            mediaPlayer?.setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                    || what == MediaPlayer.MEDIA_INFO_BUFFERING_START
                    || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    viewBinding.videoView.setBackgroundColor(Color.TRANSPARENT)
                }
                // Returning true marks every info event as handled.
                true
            }
            //seek 完成后再取消封面，防止闪屏
            mediaPlayer?.setOnSeekCompleteListener {
                // Runs after any seekTo from onResume or the play button. It restarts playback
                // only if a pause was recorded and the clip has not finished.
                if (isPause) {
                    isPause = false
                    if (!isCompletion) viewBinding.videoView.start()
                }
                if (isCompletion) {
                    viewBinding.videoView?.postDelayed({
                        viewBinding.videoView?.setBackgroundColor(Color.TRANSPARENT)
                    },200)
                }
            }
        }
        // Storing the full duration makes onResume seek to the end rather than restart. It also
        // shows the replay button and unlocks Next.
        viewBinding.videoView.setOnCompletionListener { mediaPlayer ->
            isCompletion = true
            currentPosition = mediaPlayer.duration
            viewBinding.ivPlay.visibility = View.VISIBLE
            viewBinding.next.isEnabled = true
        }
        // Returning true tells VideoView the error is handled, so it shows no dialog and does not
        // call the completion listener. Resetting the position to -1 makes the play button call
        // startPlay.
        viewBinding.videoView.setOnErrorListener { mediaPlayer, what, extra ->
            if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                ToastUtils.show(com.syteto.commonlib.R.string.net_error)
            }
            currentPosition = -1
            viewBinding.ivPlay.visibility = View.VISIBLE
            true
        }
    }

    private fun setListener() {
        viewBinding.next.setOnClickListener {
            // When isClickFilter returns false, the tap is dropped.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            //跳转到首页
            ARouter.getInstance().build("/main/MainActivity").navigation()
            //关闭当前页面
            requireActivity().finish()

        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == com.syteto.commonlib.R.id.leftBarButton) {
            if (!FastClickUtils.isClickFilter()) return
            (activity as? BBTConnectSuccessActivity?)?.backPage()
        }
    }

    private fun setVideoViewWidthAndHeight() {
        //控制videoView在屏幕上显示为16：9
        try {
            // The listener removes itself on its first call, so the sizing runs once after layout.
            viewBinding.rlVideo.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        viewBinding.rlVideo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val parentHeight: Int = viewBinding.rlVideo.measuredHeight
                        val parentWidth: Int = viewBinding.rlVideo.measuredWidth
                        val parentRatio: Float = parentWidth.toFloat() / parentHeight
                        // 0.5625 is 9/16. For a 1080x1920 parent, videoHeight is 1070, giving a
                        // width of 1070 and a height of 1070*16/9=1902. For a 1080x1200 parent,
                        // videoWidth is 1190, giving a height of 1190 and a width of
                        // 1190*9/16=669.
                        if (parentRatio <= 0.5625f) {
                            val videoHeight = parentWidth - 10
                            viewBinding.videoView.layoutParams.height = videoHeight * 16 / 9
                            viewBinding.videoView.layoutParams.width = videoHeight
                        } else {
                            val videoWidth = parentHeight - 10
                            viewBinding.videoView.layoutParams.height = videoWidth
                            viewBinding.videoView.layoutParams.width = videoWidth * 9 / 16
                        }
                    } catch (_: Exception) {
                    }
                }
            })
        } catch (_: Exception) { }
    }

    private fun initPlayBtn() {
        viewBinding.ivPlay.visibility = View.GONE
        viewBinding.ivPlay.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            if (!NetCheckUtils.isNetworkConnected(requireContext())) {
                viewBinding.ivPlay.visibility = View.VISIBLE
                ToastUtils.show(com.syteto.commonlib.R.string.net_error)
                return@setOnClickListener
            }
            viewBinding.ivPlay.visibility = View.GONE
            // A negative position means nothing has played yet or an error occurred. Otherwise it
            // replays by seeking to 0, with isPause set so seek-complete starts it.
            if (currentPosition < 0) {
                startPlay(currentIndex)
            } else {
                currentPosition = 0
                isPause = true
                isCompletion = false
                viewBinding.videoView.seekTo(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, a saved 5000 against a duration of 8000 clears the completed flag.
        if (currentPosition < duration) {
            isCompletion = false
        }
        // A positive saved position is restored by seeking, and playback resumes only if onPause
        // recorded a pause. Otherwise the first resume is skipped, and later resumes reload from
        // the start.
        if (currentPosition > 0) {
            viewBinding.videoView.seekTo(currentPosition)
        } else {
            if (isFirst) {
                isFirst = false
            } else {
                startPlay(currentIndex)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The white background hides the frame while paused; the info and seek-complete callbacks
        // make it transparent again.
        viewBinding.videoView.setBackgroundColor(resources.getColor(com.syteto.commonlib.R.color.white))
        if (isCompletion) {
            currentPosition = duration
        } else {
            currentPosition = viewBinding.videoView.currentPosition
        }
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
            isPause = true
        }
    }

    override fun onDestroyView() {
        try {
            // Listeners are detached and the player is suspended before the view goes away. Any
            // exception here is ignored so that super.onDestroyView still runs.
            viewBinding.videoView.setOnPreparedListener(null)
            viewBinding.videoView.setOnCompletionListener(null)
            viewBinding.videoView.suspend()
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }
}

/*
 * Plays a guide video bundled in the app's assets inside a title-bar fragment, with a next button
 * that opens a success dialog. initViews copies the asset into a directory the app owns, points
 * the VideoView at that copy and starts playback. The fields currentPosition, duration, isPause
 * and isCompletion carry playback state across lifecycle calls. onPause saves the position and
 * pauses, and onResume seeks back to it. The seek-complete listener then restarts playback when
 * isPause is set and the video has not finished, and the replay button uses the same path by
 * seeking to 0.
 */
package com.syteto.personal_centerlibrary.fragment

import android.content.res.AssetManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.MediaController
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.FragmentConnectBluetoothSuccessVideoBinding
import com.syteto.personal_centerlibrary.dialog.ConnectBluetoothSuccessDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Deprecated("For new onboarding logic, this file will not use any more")
class ConnectBleSuccessVideoFragment :
    MvpTitleBarFragment<FragmentConnectBluetoothSuccessVideoBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    /**
     * Used both as the asset name to open and as the file name of the copy on disk.
     */
    val videoFileName = "user_guide.mp4"
    var mediaController: MediaController? = null
    var isPause = false
    /**
     * -1 means no position has been saved yet, so the first onResume does not seek.
     */
    var currentPosition = -1
    /**
     * Stays 0 until the player is prepared, and is then set in milliseconds.
     */
    var duration = 0
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun createViewBinding(): FragmentConnectBluetoothSuccessVideoBinding {
        return FragmentConnectBluetoothSuccessVideoBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        titleBarHelper.initNewStyle()
        titleBarHelper?.title?.text = getString(R.string.my_how_mira_works)
        viewBinding.next.setOnClickListener {
            val temp = ConnectBluetoothSuccessDialog()
            temp.show(
                this.childFragmentManager, "ConnectBluetoothSuccessDialog"
            )
        }
        initPlayBtn()
        setVideoViewWidthAndHeight()
        // Directory the bundled video is copied to; falls back to the cache dir
        var cachePath =
            try {
                // The ?. chain gives null when no external files directory is returned, and the
                // catch also gives null, so both cases fall back to the cache dir.
                requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path?.plus("/video")
            } catch (e: Exception) {
                null
            }
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = (requireContext().cacheDir.path)
        }
        // The copy runs on the calling thread before setVideoPath, so the file is on disk when the
        // path is set.
        Deposit(cachePath!!, videoFileName)
        val videoUri = "${cachePath}/${videoFileName}"
        viewBinding.videoView.setVideoPath(videoUri)
        viewBinding.videoView.setOnPreparedListener { mp1 ->
            duration = mp1.duration
            // Rendering and buffering events clear the background that onPause sets to white,
            // which shows the video surface again. Returning true marks each info event as
            // handled.
            mp1?.setOnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ||
                    what == MediaPlayer.MEDIA_INFO_BUFFERING_START ||
                    what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                ) {
                    viewBinding?.videoView?.setBackgroundColor(Color.TRANSPARENT);
                }
                return@setOnInfoListener true;
            };
            // A seek finishes after onResume or after a replay tap. isPause marks that playback
            // should restart, and it is cleared so that later seeks do not start playback again.
            mp1?.setOnSeekCompleteListener {
                if (isPause) {
                    isPause = false
                    if (!isCompletion) {
                        viewBinding.videoView.start()
                    }
                }
                if (isCompletion) {
                    // When the video has finished, only the background is cleared, after 200 ms,
                    // and playback stays stopped.
                    viewBinding?.videoView?.postDelayed({
                        viewBinding?.videoView?.setBackgroundColor(Color.TRANSPARENT);
                    }, 200)
                }
            }
        }
        // Storing the duration as the position makes onResume seek to the end instead of
        // restarting, and the play button becomes the way to replay.
        viewBinding.videoView.setOnCompletionListener(MediaPlayer.OnCompletionListener {
            isCompletion = true
            currentPosition = it.duration
            viewBinding.ivPlay.visibility = View.VISIBLE
        })
        viewBinding.videoView.requestFocus()
        viewBinding.videoView.start()
    }

    private fun setVideoViewWidthAndHeight() {
        try {
            viewBinding.rlVideo.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        // Removed first so the sizing runs on the first layout pass only.
                        viewBinding.rlVideo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        var layoutHeight = viewBinding.rlVideo.measuredHeight
                        var layoutWidth = viewBinding.rlVideo.measuredWidth
                        // Fits a 9:16 box with 10 px less than the limiting side. For 1080x1920,
                        // 0.5625 <= 0.5625, so the size is 1070 wide and 1902 high. For 1200x1600,
                        // 0.75 is larger, so the size is 1590 high and 894 wide.
                        if (layoutWidth.toFloat() / layoutHeight.toFloat() <= 9.toFloat() / 16.toFloat()) {
                            viewBinding.videoView.layoutParams.height = (layoutWidth - 10) * 16 / 9
                            viewBinding.videoView.layoutParams.width = (layoutWidth - 10)
                        } else {
                            viewBinding.videoView.layoutParams.height = (layoutHeight - 10)
                            viewBinding.videoView.layoutParams.width = (layoutHeight - 10) * 9 / 16
                        }

                    } catch (e: Exception) {

                    }
                }
            })
        } catch (e: Exception) {

        }
    }

    var isCompletion = false
    private fun initPlayBtn() {
        viewBinding.ivPlay.visibility = View.GONE
        viewBinding.ivPlay.setOnClickListener {
            // The click proceeds only when isClickFilter returns true.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            viewBinding.ivPlay.visibility = View.GONE
            currentPosition = 0
            // isPause tells the seek-complete listener to start playback once the seek to 0
            // finishes.
            isPause = true
            isCompletion = false
            viewBinding.videoView.seekTo(0);
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: paused at 5000 of 30000 ms, so isCompletion is cleared and the seek to 5000
        // restarts playback. After completion, currentPosition equals duration, so isCompletion
        // stays true and the video stays at its end.
        if (currentPosition < duration) {
            isCompletion = false
        }
        if (currentPosition > -1) {
            viewBinding.videoView.seekTo(currentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        // The white background covers the view while paused, until an info event or a seek
        // completion clears it.
        viewBinding?.videoView?.setBackgroundColor(
            resources.getColor(com.syteto.commonlib.R.color.white)
        )
        if (isCompletion) {
            currentPosition = duration
        } else {
            currentPosition = viewBinding?.videoView?.currentPosition!!
        }
        // isPause is set only when the video was actually playing, so a video already stopped is
        // not restarted on resume.
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
            isPause = true
        }

    }

    override fun onDestroyView() {
        try {
            // Listeners are cleared before suspend so no prepare or completion callback reaches
            // the view after it is torn down.
            viewBinding?.videoView?.setOnPreparedListener(null)
            viewBinding?.videoView?.setOnCompletionListener(null)
            viewBinding?.videoView?.suspend()
        } catch (e: Exception) {

        }
        super.onDestroyView()
    }


    // Copies the asset file to the given directory unless it already exists there
    fun Deposit(path: String, fileName: String): Boolean? {
        // Returns true when the file already exists or the copy succeeds, and false on
        // IOException. The data is written to a .tmp file and then renamed, so the final name
        // never refers to a partial copy. An interrupted run leaves a .tmp file that the next call
        // overwrites.
        try {
            val video = File("$path/$fileName")
            if (!video.exists()) {
                val assetManager: AssetManager = requireContext().assets
                val `in`: InputStream = assetManager.open(fileName)
                `in`.use {
                    val outDir = File(path)
                    if (!outDir.exists()) {
                        outDir.mkdirs()
                    }
                    val out = FileOutputStream("$path/$fileName.tmp")
                    out.use {
                        val buf = ByteArray(1024)
                        var len: Int
                        // read returns -1 at end of stream, and the > 0 test ends the loop then.
                        while (`in`.read(buf).also { len = it } > 0) {
                            out.write(buf, 0, len)
                        }
                        out.flush()
                    }
                }
                File("$path/$fileName.tmp").renameTo(video)
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }


}

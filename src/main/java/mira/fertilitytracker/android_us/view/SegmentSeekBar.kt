/*
 * Provides a seek bar that snaps to one of four stops (progress 0, 30, 60 or 90) when the user
 * releases the thumb, and reports the chosen stop index to an optional listener. The view
 * registers itself as its own change listener. Replacing that listener through
 * setOnSeekBarChangeListener would therefore stop the snapping.
 */
package mira.fertilitytracker.android_us.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 分3部分的 SeekBar
 */
class SegmentSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    // 最大进度
    private val MAX_PROGRESS = 90

    // 分段
    private val SEGMENTS = 3

    // 每个部分的大小
    private val segmentSize = MAX_PROGRESS / SEGMENTS

    private var mOnSegmentChangeListener: OnSegmentChangeListener? = null

    private var currentSegment = 0

    init {
        init()
    }

    private fun init() {
        this.max = MAX_PROGRESS
        this.progress = 0
        this.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // 根据用户进行停止，四舍五入到最近的档位
        currentSegment = getSegment(seekBar.progress)
        // Moves the thumb to the stop's exact progress before notifying, so the listener sees the
        // final position.
        seekBar.progress = currentSegment * segmentSize
        mOnSegmentChangeListener?.onSegmentChange(currentSegment)

    }

    // 根据进度获取档位
    private fun getSegment(progress: Int): Int {
        // Each stop owns half a segment on either side: 0-14 gives 0, 15-44 gives 1, 45-74 gives
        // 2, and 75-90 falls through to 3.
        if (progress < segmentSize / 2) return 0
        for (i in 1 until SEGMENTS) {
            val start = i * segmentSize - segmentSize / 2
            val end = (i + 1) * segmentSize - segmentSize / 2
            if (progress in start until end) return i
        }
        return SEGMENTS
    }

    fun getSelectValue(): Int {
        return currentSegment
    }

    /**
     * Clamps the index to 0..SEGMENTS and moves the thumb without calling the segment listener.
     */
    fun setSelectValue(segment: Int) {
        var setValue = segment
        if (segment < 0) {
            setValue = 0
        } else if (segment > SEGMENTS) {
            setValue = SEGMENTS
        }
        currentSegment = setValue
        this.progress = setValue * segmentSize
    }

    fun setOnSegmentChangeListener(listener: OnSegmentChangeListener?) {
        this.mOnSegmentChangeListener = listener
    }

    fun interface OnSegmentChangeListener {
        fun onSegmentChange(segment: Int)
    }
}

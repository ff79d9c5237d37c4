/*
 * Reads maxHeight from the MaxHeightRecyclerView styleable at construction. While that value is
 * positive, it measures with an AT_MOST spec of that size instead of the parent's height spec.
 */
package mira.fertilitytracker.android_us.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import mira.fertilitytracker.android_us.R

/**
 * RecyclerView that grows with its content up to maxHeight (0 = no limit).
 */
class MaxHeightRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight = 0
        set(value) {
            field = value
            // Asks for a new layout at once so that a changed limit takes effect.
            requestLayout()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's spec is dropped. For example, a limit of 600 px caps rows adding up to 1000
        // px at 600 px.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}

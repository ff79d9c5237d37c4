/*
 * Draws a horizontal range bar: a rounded track spanning rangeMin to rangeMax, a filled segment
 * between minValue and maxValue, a capsule label with a vertical tick above each selected value,
 * and the range-end numbers plus "Min"/"Max" captions beneath. The numbers come from XML
 * attributes or setRangeAndValue. onMeasure computes the text and capsule heights that onDraw and
 * its two draw helpers use for every vertical position, so drawing depends on a measure pass
 * having run. Selected values map linearly onto the view width, and labels are clamped so they
 * stay on screen and apart.
 */
package mira.fertilitytracker.android_us.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import java.text.DecimalFormat
import mira.fertilitytracker.android_us.R

class RangeProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Created lazily by formatFloatUsingDecimalFormat and then reused for every label.
     */
    private var decimalFormat: DecimalFormat? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }
    private val topIndicatorTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.createFromAsset(context.assets, "aeonikpro_regular.otf")
        textAlign = Paint.Align.CENTER
    }
    private val bottomIndicatorTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.createFromAsset(context.assets, "aeonikpro_regular.otf")
        textAlign = Paint.Align.CENTER
    }

    /**
     * -1 marks an unset value.
     */
    private var minValue = -1f
    private var maxValue = -1f
    private var rangeMin = 0f
    private var rangeMax = 600f // default range
    private var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private var progressHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    /**
     * Height of a top capsule: the text height plus vertical padding on both sides. It is only set
     * in onMeasure, so it stays 0 until the first measure pass.
     */
    private var indicatorMeasureHeight = 0f
    private var topIndicatorTextPaddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
    private var topIndicatorTextPaddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    private var linePaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
    /**
     * Ascent-to-descent font height, cached in onMeasure for the baseline math in drawRangeText.
     */
    private var textMeasureHeight = 0f

    /**
     * Reads each styleable attribute and keeps the field value or the listed colour as the
     * default. The text size goes to both text paints so the top and bottom labels match. The
     * TypedArray is recycled once all values are read.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RangeProgressBar, 0, 0)
        backgroundPaint.color = array.getColor(R.styleable.RangeProgressBar_backgroundColor, Color.parseColor("#EAE7F4"))
        progressPaint.color = array.getColor(R.styleable.RangeProgressBar_progressColor, Color.parseColor("#8673C9"))
        lineIndicatorPaint.color = array.getColor(R.styleable.RangeProgressBar_lineIndicatorColor, Color.BLACK)
        topIndicatorTextPaint.color = array.getColor(R.styleable.RangeProgressBar_topIndicatorTextColor, Color.WHITE)
        bottomIndicatorTextPaint.color = array.getColor(R.styleable.RangeProgressBar_bottomIndicatorTextColor, Color.parseColor("#466265"))
        textSize = array.getDimension(R.styleable.RangeProgressBar_textSize, textSize)
        topIndicatorTextPaint.textSize = textSize
        bottomIndicatorTextPaint.textSize = textSize

        // Initialize minValue, maxValue, rangeMin and rangeMax
        minValue = array.getFloat(R.styleable.RangeProgressBar_minValue, minValue)
        maxValue = array.getFloat(R.styleable.RangeProgressBar_maxValue, maxValue)
        rangeMin = array.getFloat(R.styleable.RangeProgressBar_rangeMin, rangeMin)
        rangeMax = array.getFloat(R.styleable.RangeProgressBar_rangeMax, rangeMax)

        progressHeight = array.getDimension(R.styleable.RangeProgressBar_progressHeight, progressHeight)
        topIndicatorTextPaddingVertical = array.getDimension(R.styleable.RangeProgressBar_topIndicatorTextPaddingVertical, topIndicatorTextPaddingVertical)
        topIndicatorTextPaddingHorizontal = array.getDimension(R.styleable.RangeProgressBar_topIndicatorTextPaddingHorizontal, topIndicatorTextPaddingHorizontal)
        linePaddingTop = array.getDimension(R.styleable.RangeProgressBar_linePaddingTop, linePaddingTop)
        array.recycle()
    }

    /**
     * Width is the spec size as given. Height is the desired stack resolved against the spec: the
     * capsule, the line padding, one empty bar-height gap, the bar, one more bar height below it,
     * the bottom text and 10 extra pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = topIndicatorTextPaint.fontMetrics.run {
            descent - ascent
        }
        textMeasureHeight = textHeight
        indicatorMeasureHeight = textHeight + 2 * topIndicatorTextPaddingVertical
        val desiredHeight = (indicatorMeasureHeight + linePaddingTop + progressHeight * 3 + textHeight + 10).toInt()
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width.toFloat()
        // The bar starts one progressHeight below the capsule and its padding, which leaves room
        // for the tick lines drawn down from there.
        val progressTop = indicatorMeasureHeight + linePaddingTop + progressHeight
        val progressBottom = progressTop + progressHeight

        // Draw background progress bar
        canvas.drawRoundRect(0f, progressTop, viewWidth, progressBottom, progressHeight / 2, progressHeight / 2, backgroundPaint)

        // Draw range values
        val textY = progressBottom

        var leftStart = 0f
        var leftRangeMinInfo = formatFloatUsingDecimalFormat(rangeMin)
        var minTextLength = bottomIndicatorTextPaint.measureText(leftRangeMinInfo)
        // Passing x 0 and the text width left-aligns the range-min number, because drawRangeText
        // centers the text within that width.
        drawRangeText(canvas, leftStart, textY, minTextLength, leftRangeMinInfo)

        var rightRangeInfo = formatFloatUsingDecimalFormat(rangeMax)
        var rangeMaxLength = bottomIndicatorTextPaint.measureText(rightRangeInfo)
        // rightStart is reused below as the right boundary that the Min and Max captions must stay
        // left of.
        var rightStart = viewWidth - rangeMaxLength
        drawRangeText(canvas, rightStart, textY, rangeMaxLength, rightRangeInfo)

        // The track and range numbers are already drawn at this point. With no valid selection,
        // drawing stops here. That covers negative values and minValue not below maxValue. It also
        // covers setRangeAndValue with null values, since both become 0 and 0 is not below 0.
        if (minValue < 0 || maxValue < 0 || minValue >= maxValue) {
            return
        }
        // Linear mapping clamped to the view. With range 0..600 and width 300, minValue 150 gives
        // x 75 and maxValue 450 gives x 225, while a maxValue of 900 would clamp to 300.
        var minIndicatorX = Math.max(0f, (minValue - rangeMin) / (rangeMax - rangeMin) * viewWidth)
        var maxIndicatorX = Math.min(viewWidth, (maxValue - rangeMin) / (rangeMax - rangeMin) * viewWidth)
        if (minIndicatorX > maxIndicatorX) {
            return
        }
        var nextIndicatorLeft = -1f
        // Two ticks may be closer than one capsule's horizontal padding plus the average of the
        // two text widths. In that case the capsules would collide, so both are laid out against
        // the midpoint: the min capsule ends there and the max capsule starts there.
        if ((maxIndicatorX - minIndicatorX) < (topIndicatorTextPaddingHorizontal * 2 + (topIndicatorTextPaint.measureText(formatFloatUsingDecimalFormat(minValue)) + topIndicatorTextPaint.measureText(
                formatFloatUsingDecimalFormat(maxValue)
            )) / 2)) {
            nextIndicatorLeft = minIndicatorX + (maxIndicatorX - minIndicatorX) / 2
        }
        // Draw progress
        canvas.drawRoundRect(minIndicatorX, progressTop, maxIndicatorX, progressBottom, 0f, 0f, progressPaint)

        // Draw top indicators
        val minValueString = formatFloatUsingDecimalFormat(minValue)
        val minIndicatorTextLength = topIndicatorTextPaint.measureText(minValueString)
        val minIndicatorLeftMeasure = topIndicatorTextPaddingHorizontal * 2 + minIndicatorTextLength
        val maxValueString = formatFloatUsingDecimalFormat(maxValue)
        val maxIndicatorTextLength = topIndicatorTextPaint.measureText(maxValueString)
        val maxIndicatorLeftMeasure = maxIndicatorTextLength + topIndicatorTextPaddingHorizontal * 2
        // By default the capsule is centered on its tick.
        var minIndicatorLeft = minIndicatorX - (minIndicatorTextLength / 2) - topIndicatorTextPaddingHorizontal
        if (nextIndicatorLeft > 0) {
            minIndicatorLeft = nextIndicatorLeft - minIndicatorLeftMeasure
        }
        if (minIndicatorLeft < 0) {
            minIndicatorLeft = 0f
        }
        // Leaves room on the right for the max capsule plus a 2px gap, so the pair does not run
        // past the right edge.
        if (minIndicatorLeft + minIndicatorLeftMeasure + maxIndicatorLeftMeasure + 2 > viewWidth) {
            minIndicatorLeft = viewWidth - minIndicatorLeftMeasure - maxIndicatorLeftMeasure - 2
        }
        var maxIndicatorLeft = maxIndicatorX - (maxIndicatorTextLength / 2) - topIndicatorTextPaddingHorizontal
        if (nextIndicatorLeft > 0) {
            maxIndicatorLeft = nextIndicatorLeft
        }
        // Keeps at least 1px between the capsules. The right-edge clamp that follows runs last, so
        // it takes precedence.
        if (maxIndicatorLeft <= minIndicatorLeft + minIndicatorLeftMeasure) {
            maxIndicatorLeft = minIndicatorLeft + minIndicatorLeftMeasure + 1
        }
        if (maxIndicatorLeft + maxIndicatorLeftMeasure > viewWidth) {
            maxIndicatorLeft = viewWidth - maxIndicatorLeftMeasure
        }
        drawTopIndicator(canvas, minIndicatorX, progressTop, progressBottom, viewWidth, minValueString, minIndicatorTextLength, minIndicatorLeft)
        drawTopIndicator(canvas, maxIndicatorX, progressTop, progressBottom, viewWidth, maxValueString, maxIndicatorTextLength, maxIndicatorLeft)

        val maxPaintlength = bottomIndicatorTextPaint.measureText("Max")
        val minPaintlength = bottomIndicatorTextPaint.measureText("Min")
        // The Min caption ends at the min tick. It is pushed right of the range-min number, then
        // pulled left if Min, Max and the range-max number would not otherwise fit.
        var minTextLeft = minIndicatorX - minPaintlength
        if (minTextLeft < minTextLength) {
            minTextLeft = minTextLength + 5
        }
        if (minTextLeft + minPaintlength + maxPaintlength + rangeMaxLength + 5 > viewWidth) {
            minTextLeft = rightStart - maxPaintlength - minPaintlength - 5
        }
        drawRangeText(canvas, minTextLeft, textY, minPaintlength, "Min")

        // The Max caption starts at the max tick. It sits at least 2px after Min and ends at least
        // 5px before the range-max number.
        var maxTextLeft = maxIndicatorX
        if (maxIndicatorX < minTextLeft + minPaintlength) {
            maxTextLeft = minTextLeft + minPaintlength + 2
        }
        if (maxTextLeft + maxPaintlength + rangeMaxLength + 5 > viewWidth) {
            maxTextLeft = rightStart - maxPaintlength - 5
        }
        drawRangeText(canvas, maxTextLeft, textY, maxPaintlength, "Max")
    }

    /**
     * textPadding is the text width: with center alignment, left + width/2 makes the text span
     * from left to left + width. The baseline centers the glyphs on a point one progressHeight
     * plus half a text height below start.
     */
    private fun drawRangeText(canvas: Canvas, left: Float, start: Float, textPadding: Float, rangeMaxInfo: String) {
        val fm = bottomIndicatorTextPaint.fontMetrics
        val textY = start + progressHeight + textMeasureHeight / 2 - fm.top / 2 - fm.bottom / 2
        canvas.drawText(rangeMaxInfo, left + textPadding / 2, textY, bottomIndicatorTextPaint)
    }

    private fun drawTopIndicator(
        canvas: Canvas,
        indicatorX: Float,
        start: Float,
        end: Float,
        viewWidth: Float,
        text: String,
        textLength: Float,
        indicatorLeft: Float,
    ) {
        // A tick exactly on either edge is moved 2px inward so its stroke is not half clipped by
        // the view bounds.
        val centerX = if (indicatorX == viewWidth) {
            indicatorX - 2

        } else if (indicatorX == 0f) {
            2f

        } else {
            indicatorX
        }
        // Draw the line indicator
        canvas.drawLine(
            centerX, start - progressHeight, centerX, end + linePaddingTop / 2, lineIndicatorPaint
        )
        // Draw the top indicator text
        val indicatorRight = indicatorLeft + textLength + 2 * topIndicatorTextPaddingHorizontal
        // The capsule runs from y 0 to indicatorMeasureHeight with a corner radius of half its
        // height, which gives fully round ends. It reuses the progress colour.
        canvas.drawRoundRect(
            indicatorLeft,
            0f,
            indicatorRight,
            indicatorMeasureHeight,
            indicatorMeasureHeight / 2,
            indicatorMeasureHeight / 2,
            progressPaint
        )
        val fm = topIndicatorTextPaint.fontMetrics
        // Subtracting the average of the font's top and bottom from the capsule's midline centers
        // the glyph box vertically.
        val textY = indicatorMeasureHeight / 2 - fm.top / 2 - fm.bottom / 2
        canvas.drawText(text, indicatorLeft + topIndicatorTextPaddingHorizontal + textLength / 2, textY, topIndicatorTextPaint)
    }

    /**
     * Formats with at most two fraction digits and no trailing zeros, so 150f gives 150 and 5.5f
     * gives 5.5. Separators follow the default locale.
     */
    private fun formatFloatUsingDecimalFormat(value: Float): String {
        if (decimalFormat == null) {
            // Define the pattern for at most two decimal places
            val pattern = "#.##"
            decimalFormat = DecimalFormat(pattern)
        }
        return decimalFormat!!.format(value)
    }

    // Method to set the range bounds and the selected values
    fun setRangeAndValue(rangeMin: Float?, rangeMax: Float?, minValue: Float?, maxValue: Float?) {
        // Null bounds fall back to a 0..600 range, and null values fall back to 0. invalidate only
        // schedules a redraw; the height is not re-measured.
        this.rangeMin = rangeMin ?: 0F
        this.rangeMax = rangeMax ?: 600F
        this.minValue = minValue ?: 0f
        this.maxValue = maxValue ?: 0f
        invalidate()
    }
}

/*
 * Draws a fixed-width rounded bar that sweeps across its bounds as the drawable level goes from 0
 * to 10000. Each level change triggers a redraw. Each bounds change refreshes the cached width and
 * height that draw reads. While the bar straddles either edge, only the part inside the bounds is
 * painted.
 */
package com.syteto.uilib.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class LoopProgressDrawable(color: Int, edgesWidth: Int, radius: Float) : Drawable() {
    private val paint = Paint()
    private var width = 0
    private var height = 0
    private val rectF: RectF
    private val edgesRectF: RectF
    private val cornerRadius: Float

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        cornerRadius = radius
        // rectF's width is the bar width for the whole lifetime of the drawable; updateBounds sets
        // only its bottom.
        rectF = RectF(0F, 0F, edgesWidth.toFloat(), bounds.height().toFloat())
        edgesRectF = RectF(0F, 0F, edgesWidth.toFloat(), bounds.height().toFloat())
        updateBounds()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds()
    }

    private fun updateBounds() {
        width = bounds.width()
        height = bounds.height()
        rectF.bottom = height.toFloat()
        edgesRectF.bottom = height.toFloat()
    }

    override fun draw(canvas: Canvas) {
        // Level maps onto a travel of width plus bar width, starting fully left of the bounds:
        // width 100, bar 20, level 5000 gives 120*0.5-20 = 40, so the bar covers 40..60.
        var viewLeft = (width + rectF.width()) * (level / 10000F) - rectF.width()
        if (viewLeft > width) {
            viewLeft -= (rectF.width() + width)
        }
        val viewRight = viewLeft + rectF.width()
        // Partial bars are drawn through edgesRectF so that rectF keeps its width, which the next
        // draw still needs as the bar width.
        if (viewLeft < 0 || viewRight > width) {
            if (viewLeft < 0) {
                // Entering from the left: only 0..viewRight is shown.
                edgesRectF[0F, 0F, viewRight] = height.toFloat()
                canvas.drawRoundRect(edgesRectF, cornerRadius, cornerRadius, paint)
            }
            if (viewRight > width) {
                // Leaving on the right: only viewLeft..width is shown.
                edgesRectF[viewLeft, 0F, width.toFloat()] = height.toFloat()
                canvas.drawRoundRect(edgesRectF, cornerRadius, cornerRadius, paint)
            }
        } else {
            rectF[viewLeft, 0F, viewRight] = height.toFloat()
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        // Returning true reports that the appearance changed with the level.
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

package com.syteto.commonlib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class CornerCommonWebView : CommonWebView {

    private lateinit var mPath: Path

    private lateinit var mRect: RectF

    private var mRadius = 0f

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, useCache: Boolean) : super(context, useCache) {
        init()
    }

    private fun init() {
        mPath = Path()
        mRect = RectF()
    }

    /**
     * The new radius takes effect on the next onDraw. A value of 0 or less leaves the content
     * unclipped.
     */
    fun setRadius(radius: Float) {
        mRadius = radius
    }

    override fun onDraw(canvas: Canvas) {
        // Clip the web content to a rounded rectangle when a radius is set
        if (mRadius > 0) {
            val w = width
            val h = height
            val x = scrollX.toFloat()
            val y = scrollY.toFloat()
            mPath.reset()
            // The indexed assignment calls RectF.set(left, top, right, bottom), so the rect covers
            // the visible area at the current scroll offset; for example, 0,0 to 300,200 for an
            // unscrolled 300x200 view.
            mRect[x, y, x + w] = y + h
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW)
            canvas.clipPath(mPath)
        }
        // This runs after clipPath so the page is drawn inside the rounded corners.
        super.onDraw(canvas)
    }
}

/*
 * Draws a drawable as dividers between RecyclerView items in a vertical or horizontal list.
 * getItemOffsets reserves a strip after every item, before the first item when header dividers are
 * on, and drops the strip after the last item when footer dividers are off. onDraw then paints the
 * drawable into those same strips, using each child's decorated bounds. Both paths share the
 * drawable, the orientation and the divider size. The size falls back to the drawable's intrinsic
 * size when no positive size has been set. Every constructor checks the orientation through
 * setOrientation.
 */
package com.syteto.uilib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @description it could draw vertical or horizontal divider in RecyclerView
 */
class DividerDecoration : RecyclerView.ItemDecoration {
    /**
     * 间隔线起始的margin
     *
     * @return
     */
    var marginStart = 0

    /**
     * 间隔线结束的margin
     *
     * @return
     */
    var marginEnd = 0
    /**
     * One drawable serves both painting and the size fallback, and it is dereferenced with !! on
     * every use.
     */
    private var mDivider: Drawable? = null
    /**
     * Scratch rect that is reused for each child's decorated bounds so that drawing allocates
     * nothing per child.
     */
    private val mBounds = Rect()

    /**
     * 获取分割线高度
     *
     * @return
     */
    var dividerHeight: Int
        get() {
            // A positive explicit height wins; zero or negative falls back to the drawable, e.g.
            // unset (0) with a 2px intrinsic height gives 2.
            var dividerHeight = mHeight
            if (dividerHeight <= 0) {
                dividerHeight = mDivider!!.intrinsicHeight
            }
            return dividerHeight
        }
        set(height) {
            mHeight = height
        }

    /**
     * 获取分割线宽度
     *
     * @return
     */
    var dividerWidth: Int
        get() {
            // Mirrors dividerHeight: a positive explicit width wins, otherwise the drawable's
            // intrinsic width is used.
            var dividerWidth = mWidth
            if (dividerWidth <= 0) {
                dividerWidth = mDivider!!.intrinsicWidth
            }
            return dividerWidth
        }
        set(width) {
            mWidth = width
        }
    /**
     * 当前的布局方向
     * 0 : LinearLayoutManager.HORIZONTAL
     * 1 : LinearLayoutManager.VERTICAL
     */
    protected var mOrientation = 0
    /**
     * Explicit sizes; 0 means the intrinsic size of the drawable is used.
     */
    private var mHeight = 0
    private var mWidth = 0

    /**
     * 是否需要绘制头部分割线，默认不绘制
     */
    var isHeaderDividersEnabled: Boolean = false

    /**
     * 是否需要绘制底部分割线，默认绘制
     */
    var isFooterDividersEnabled: Boolean = true

    constructor(context: Context, orientation: Int) {
        // Reads the theme's listDivider drawable; index 0 is the only entry in ATTRS, and the
        // TypedArray is recycled right after.
        val array = context.obtainStyledAttributes(ATTRS)
        mDivider = array.getDrawable(0)
        array.recycle()
        setOrientation(orientation)
    }

    /**
     * @param context     Current context, it is used to load orientationDrawable from resources.
     * @param orientation Divider orientation. Should be HORIZONTAL or VERTICAL.
     * @param drawableId  Divider orientationDrawable in drawable.
     */
    constructor(context: Context, orientation: Int, drawableId: Int) {
        // Resolves the drawable by resource id without passing a theme.
        mDivider = context.resources.getDrawable(drawableId)
        setOrientation(orientation)
    }

    /**
     * @param context     Current context, it is used to load orientationDrawable from resources.
     * @param orientation Divider orientation. Should be HORIZONTAL or VERTICAL.
     * @param drawable    Divider orientationDrawable.
     */
    constructor(context: Context?, orientation: Int, drawable: Drawable?) {
        mDivider = drawable
        setOrientation(orientation)
    }

    /**
     * 设置方向
     *
     * @param orientation
     */
    fun setOrientation(orientation: Int) {
        // Only HORIZONTAL (0) or VERTICAL (1) passes; any other value throws
        // IllegalArgumentException before the field changes.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "invalid orientation" }
        mOrientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // A vertical list gets dividers below its items, a horizontal list gets them to the right
        // of its items.
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else if (mOrientation == HORIZONTAL) {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saved so that the padding clip applied below is undone by the restore at the end.
        canvas.save()
        val left: Int
        val right: Int

        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.clipToPadding) {
            // With clipToPadding, dividers span the padded width inset by the margins, and the
            // clip stops scrolled items' dividers from painting over the padding.
            left = parent.paddingLeft + marginStart
            right = parent.width - parent.paddingRight - marginEnd
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            // Without clipping, dividers span the full width minus the margins.
            left = marginStart
            right = parent.width - marginEnd
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // These bounds include the offsets from getItemOffsets, so their edges are the ends of
            // the reserved divider strips.
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Every item except the last gets a trailing divider; the last item gets one only when
            // footer dividers are enabled.
            if (!isLast(parent, child) || isFooterDividersEnabled) {
                // translationY keeps the divider attached to a moving item; the divider takes the
                // last dividerHeight pixels, e.g. bottom 200 and height 2 give 198..200.
                val bottom = mBounds.bottom + Math.round(child.translationY)
                val top = bottom - dividerHeight
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
            // The header divider fills the top strip reserved for adapter position 0, so it is
            // drawn only while that item is attached.
            if (isFirst(parent, child) && isHeaderDividersEnabled) {
                val top = mBounds.top + Math.round(child.translationY)
                val bottom = top + dividerHeight
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        //noinspection AndroidLintNewApi - NewApi lint fails to handle overrides.
        if (parent.clipToPadding) {
            // Horizontal dividers span the padded height, and marginStart and marginEnd are not
            // applied here.
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The bounds lookup goes through the layout manager here rather than the RecyclerView.
            parent.layoutManager!!
                .getDecoratedBoundsWithMargins(child, mBounds)
            if (!isLast(parent, child) || isFooterDividersEnabled) {
                // The divider ends at the right edge of the decorated bounds and is shifted by the
                // item's translationX.
                val right = mBounds.right + Math.round(child.translationX)
                val left = right - dividerWidth
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
            if (isFirst(parent, child) && isHeaderDividersEnabled) {
                // The header divider starts at the first item's left edge, inside the strip
                // reserved for it.
                val left = mBounds.left + Math.round(child.translationX)
                val right = left + dividerWidth
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // These offsets must match what onDraw paints; a strip reserved here with nothing drawn
        // shows as an empty gap.
        if (mOrientation == VERTICAL) {
            var top: Int
            var bottom: Int
            // A single-item list is both first and last, so the header and footer flags each
            // decide one side on their own.
            if (isFirst(parent, view) && isLast(parent, view)) {
                top = if (isHeaderDividersEnabled) dividerHeight else 0
                bottom = if (isFooterDividersEnabled) dividerHeight else 0
            } else if (isFirst(parent, view)) {
                top = if (isHeaderDividersEnabled) dividerHeight else 0
                bottom = dividerHeight
            } else if (isLast(parent, view)) {
                // The last of several items never reserves leading space; its trailing strip
                // depends on the footer flag.
                top = 0
                bottom = if (isFooterDividersEnabled) dividerHeight else 0
            } else {
                // Middle items reserve only a trailing strip, so each gap between two items holds
                // exactly one divider.
                top = 0
                bottom = dividerHeight
            }
            outRect.set(0, top, 0, bottom)
        } else if (mOrientation == HORIZONTAL) {
            var left: Int
            var right: Int
            if (isFirst(parent, view) && isLast(parent, view)) {
                left = if (isHeaderDividersEnabled) dividerWidth else 0
                right = if (isFooterDividersEnabled) dividerWidth else 0
            } else if (isFirst(parent, view)) {
                left = if (isHeaderDividersEnabled) dividerWidth else 0
                right = dividerWidth
            } else if (isLast(parent, view)) {
                // Same rule as the vertical case: the last item reserves a right strip only when
                // footer dividers are on.
                if (isFooterDividersEnabled) {
                    left = 0
                    right = dividerWidth
                } else {
                    left = 0
                    right = 0
                }
            } else {
                left = 0
                right = dividerWidth
            }
            outRect.set(left, 0, right, 0)
        }
    }

    private fun isLast(parent: RecyclerView, view: View): Boolean {
        // Adapter positions are used, not child indexes, so with 20 items only the view at
        // position 19 counts as last, even when many views are attached.
        val childCount = parent.layoutManager!!.itemCount
        val position = parent.layoutManager!!.getPosition(view)
        return position == childCount - 1
    }

    private fun isFirst(parent: RecyclerView, view: View): Boolean {
        return parent.layoutManager!!.getPosition(view) == 0
    }

    companion object {
        /**
         * Theme attribute read by the context-only constructor.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}

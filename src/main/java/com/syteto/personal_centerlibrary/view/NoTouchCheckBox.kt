/*
 * A checkbox whose touch handling is turned off, so its checked state is driven from code.
 */
package com.syteto.personal_centerlibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatCheckBox

class  NoTouchCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {
    /**
     * Returns false without calling super, so touches are neither handled nor consumed here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }


}

/*
 * Text view that applies one of several bundled font files from the app's assets, chosen by the
 * font_Type attribute. The one- and two-argument constructors chain into the three-argument one,
 * which loads the font after the superclass has set up the view. A font is loaded from assets each
 * time a view is built.
 */
package com.syteto.uilib.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.syteto.uilib.R

class TypefaceView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.typefaceView)
        // When the attribute is absent the value falls back to 0, the first font.
        val type = typedArray.getInt(R.styleable.typefaceView_font_Type, 0)
        val typeface = when(type) {
            0 -> Typeface.createFromAsset(context.assets, "gibson_bold.ttf")
            1 -> Typeface.createFromAsset(context.assets, "gibson_bold_italic.ttf")
            2 -> Typeface.createFromAsset(context.assets, "gibson_light.ttf")
            3 -> Typeface.createFromAsset(context.assets, "gibson_regular.ttf")
            4 -> Typeface.createFromAsset(context.assets, "gibson_semibold.ttf")
            5 -> Typeface.createFromAsset(context.assets, "steinbeck_regular.ttf")
            6 -> Typeface.createFromAsset(context.assets, "gibson_light_italic.ttf")
            7 -> Typeface.createFromAsset(context.assets, "gibson_semibold_italic.ttf")
            8 -> Typeface.createFromAsset(context.assets, "aeonikpro_regular.otf")
            else -> null
        }
        // Values outside 0..8 give null, which leaves the typeface the view already had.
        if (typeface != null) {
            this.typeface = typeface
        }
        // The TypedArray is recycled only after the last read from it.
        typedArray.recycle()
    }
}

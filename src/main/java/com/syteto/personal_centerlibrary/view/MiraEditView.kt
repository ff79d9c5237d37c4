/*
 * A FrameLayout that inflates an edit field and checks its text against one rule (email, name,
 * verification code or password), set through XML attributes along with the hint, error texts,
 * font, IME action and error margins. The check runs when the field loses focus or on the IME next
 * or done action. checkoutMode picks a mode, changeColorByMode and changeVisibilityByMode restyle
 * the field and the format text, and checkConfirm may then replace the result with a mismatch
 * message. A touch or gaining focus switches to the focus styling. Each text edit calls callBack,
 * and the password rule adds an eye icon that toggles between visible and hidden input.
 */
package com.syteto.personal_centerlibrary.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.MiraEditViewBinding
import com.syteto.personal_centerlibrary.util.Utils

class MiraEditView : FrameLayout {

    /**
     * Assigned in the constructor before init runs, because init and every listener read the child
     * views through it.
     */
    lateinit var viewBinding: MiraEditViewBinding

    /**
     * Rule value other than the four companion constants gets no left drawable, and checkoutMode
     * leaves it in default mode, so any text passes.
     */
    private var rule = RULE_EMAIL
    /**
     * Text shown in error mode, and also in the other modes when errorTxtNormal is null or blank.
     */
    private var errorTxt: String? = ""
    private var errorTxtNormal: String? = ""
    private var errorTxtConfirm: String? = ""
    /**
     * Compared with this field's text by checkConfirm; null or blank turns the mismatch check off.
     */
    private var confirmText: String? = null
    private var fontType: Int = 8  //0：gibson_bold; 1:gibson_bold_italic; 2:gibson_light; 3:gibson_regular; 4:gibson_semibold; 5:steinbeck_regular; 6:gibson_light_italic; 7:gibson_semibold_italic; 8:aeonikpro_regular
    /**
     * Cached: once it is set, initTypeface reapplies it without reloading, even if fontType
     * changes.
     */
    private var customFont: Typeface? = null
    /**
     * ERROR_SHOW_MODE_ALWAYS keeps tvFormat visible in default and focus modes;
     * ERROR_SHOW_MODE_ONLY_ERROR shows it only in error mode.
     */
    private var errorShowMode = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        viewBinding =
            MiraEditViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // All attributes are read into fields or locals before the recycle call, since the
        // TypedArray must not be used after it.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MiraEditView
        )
        rule = typedArray.getInt(R.styleable.MiraEditView_miraRule, RULE_EMAIL)
        fontType = typedArray.getInt(R.styleable.MiraEditView_miraFontType, 8)
        val hint =
            typedArray.getString(R.styleable.MiraEditView_miraHintText) ?: (context.getText(R.string.Email)).toString()
        val tittle =
            typedArray.getString(R.styleable.MiraEditView_miraSupTittleText) ?: (context.getText(R.string.Email)).toString()
        errorTxt = typedArray.getString(R.styleable.MiraEditView_miraErrorText) ?: (context.getText(R.string.EmailAddressIsInvalid)).toString()
        errorTxtNormal = typedArray.getString(R.styleable.MiraEditView_miraErrorTextNormal)
        errorTxtConfirm = typedArray.getString(R.styleable.MiraEditView_miraErrorTextConfirm)
        // The default of -1 leaves the imeOptions that the layout defines.
        val action = typedArray.getInt(R.styleable.MiraEditView_miraAction, -1)
        errorShowMode = typedArray.getInt(R.styleable.MiraEditView_miraErrorShowMode, ERROR_SHOW_MODE_ONLY_ERROR)
        // getDimension returns pixels as a float, so the dp_8 fallback is converted to match and
        // truncated to Int later.
        val marginTop = typedArray.getDimension(R.styleable.MiraEditView_miraErrorMarginTop, resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_8).toFloat())
        val marginBottom = typedArray.getDimension(R.styleable.MiraEditView_miraErrorMarginBottom, 0f)
        typedArray.recycle()

        // Starts with errorTxtNormal, or errorTxt if that is blank, so tvFormat has text before
        // any check runs.
        setErrorFormatText(MODE_DEFAULT)
        // The cast requires tvFormat's parent to be a ConstraintLayout and throws
        // ClassCastException otherwise. The margins change the existing params object in place.
        val layoutParams = viewBinding.tvFormat.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_4), marginTop.toInt(), 0, marginBottom.toInt())

        if (errorShowMode == ERROR_SHOW_MODE_ALWAYS) {
            showAccountFormatView()
        } else {
            hideAccountFormatView()
        }

        // 0 and 1 map to next and done, the two actions the editor action listener checks on.
        when (action) {
            0 ->{
                viewBinding.etContent.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            1 ->{
                viewBinding.etContent.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            else -> {}
        }

        viewBinding.etContent.hint = hint

        when (rule) {
            RULE_NAME -> {
                viewBinding.etContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            RULE_EMAIL -> {
                viewBinding.etContent.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_email,
                    0,
                    0,
                    0
                )
            }
            RULE_VERIFY_CODE -> {
                viewBinding.etContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                viewBinding.etContent.inputType = InputType.TYPE_CLASS_NUMBER
                // Replacing the filters array drops any filters set in the layout and caps input
                // at six characters.
                viewBinding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
            }
            RULE_PASSWORD -> {
                viewBinding.etContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // The right padding of dp_48 leaves room for the ivPassword icon so text does not
                // run under it.
                viewBinding.etContent.setPadding(
                    resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_16),
                    0,
                    resources.getDimensionPixelSize(com.syteto.uilib.R.dimen.dp_48),
                    0
                )
                viewBinding.ivPassword.visibility = View.VISIBLE
                // This view's own isSelected copies the icon's starting state, and from then on
                // the click listener treats this view's flag as the source and mirrors it back to
                // the icon.
                isSelected = viewBinding.ivPassword.isSelected
                if (isSelected) {
                    viewBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    viewBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            else -> {
                viewBinding.etContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Called after inputType is set, because TextView can switch to a monospace typeface for
        // password variations.
        initTypeface()

        setListener()
    }

    private fun initTypeface(){
        if(customFont == null){
            // A fontType outside 0..8 gives null, so the EditText keeps its default typeface.
            customFont = when(fontType){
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
        }
        customFont?.let { viewBinding.etContent.typeface = it }

    }

    private fun setListener() {
        viewBinding.ivPassword.setOnClickListener {
            // Returns early when FastClickUtils.isClickFilter() is false, so only clicks it lets
            // through toggle the state.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            isSelected = !this.isSelected
            viewBinding.ivPassword.isSelected = this.isSelected

            if (this.isSelected) {
                viewBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Reapplies the custom font that the inputType change may have replaced.
                initTypeface()
            } else {
                viewBinding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                initTypeface()
            }

            // Puts the cursor back at the end after the input type switch, but only while focused
            // and the text is not empty.
            if (viewBinding.etContent.isFocused && text.isNotEmpty()) {
                viewBinding.etContent.setSelection(text.length)
            }
        }
        // ACTION_DOWN shows the focus styling before focus arrives. Returning false lets the
        // EditText still handle the touch.
        viewBinding.etContent.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                changeColorByMode(MODE_FOCUS)
                changeVisibilityByMode(MODE_FOCUS)
            }
            false
        }
        // Losing focus runs the full check; gaining focus clears any error styling.
        viewBinding.etContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                changeColorByMode(MODE_FOCUS)
                changeVisibilityByMode(MODE_FOCUS)
            } else {
                actionTextCheck()
            }
        }
        // clearFocus fires the focus listener, so the check runs a second time through it.
        // Returning false leaves the default IME handling in place.
        viewBinding.etContent.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    actionTextCheck()
                    v.clearFocus()
                }
                else -> {}
            }
            false
        }
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            // Fires on every edit, including setText and clear, so the callback can recompute its
            // button state.
            override fun afterTextChanged(s: Editable) {
                callBack?.changeButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * checkConfirm comes last so that a mismatch message and red styling override the rule result.
     */
    private fun actionTextCheck() {
        val mode = checkoutMode()
        changeColorByMode(mode)
        changeVisibilityByMode(mode)
        checkConfirm()
    }

    /**
     * Default and focus differ only in the background drawable; error mode tints the text, icons
     * and format text with one red.
     */
    private fun changeColorByMode(mode: Int) {
        when (mode) {
            MODE_DEFAULT -> {
                viewBinding.etContent.setBackgroundResource(R.drawable.shape_mira_edit_view_bg_normal)
                viewBinding.etContent.compoundDrawableTintList = null
                viewBinding.etContent.setTextColor(context.getColor(com.syteto.uilib.R.color.mira_theme_dark_green_183b3f))
                viewBinding.tvFormat.setTextColor(context.getColor(com.syteto.uilib.R.color.mira_theme_gray_a3b1b2))
                viewBinding.ivPassword.imageTintList = null
            }
            MODE_FOCUS -> {
                viewBinding.etContent.setBackgroundResource(R.drawable.shape_mira_edit_view_bg_forced)
                viewBinding.etContent.compoundDrawableTintList = null
                viewBinding.etContent.setTextColor(context.getColor(com.syteto.uilib.R.color.mira_theme_dark_green_183b3f))
                viewBinding.tvFormat.setTextColor(context.getColor(com.syteto.uilib.R.color.mira_theme_gray_a3b1b2))
                viewBinding.ivPassword.imageTintList = null
            }
            MODE_ERROR -> {
                viewBinding.etContent.setBackgroundResource(R.drawable.shape_mira_edit_view_bg_error)
                val col = ContextCompat.getColor(context, com.syteto.uilib.R.color.mira_theme_red_ff3b30)
                viewBinding.etContent.compoundDrawableTintList = ColorStateList.valueOf(col)
                viewBinding.etContent.setTextColor(col)
                viewBinding.tvFormat.setTextColor(col)
                viewBinding.ivPassword.imageTintList = ColorStateList.valueOf(col)
            }
            else -> {}
        }
    }

    /**
     * Ends by setting tvFormat's text for the same mode, so visibility and text change together.
     */
    private fun changeVisibilityByMode(mode: Int) {
        when (mode) {
            MODE_DEFAULT -> {
                viewBinding.ivError.visibility = View.GONE
                viewBinding.tvFormat.visibility = if(errorShowMode == ERROR_SHOW_MODE_ALWAYS) View.VISIBLE else View.GONE
            }
            MODE_FOCUS -> {
                viewBinding.ivError.visibility = View.GONE
                viewBinding.tvFormat.visibility = if(errorShowMode == ERROR_SHOW_MODE_ALWAYS) View.VISIBLE else View.GONE
            }
            MODE_ERROR -> {
                viewBinding.ivError.visibility = View.VISIBLE
                viewBinding.tvFormat.visibility = View.VISIBLE
            }
            else -> {}
        }
        setErrorFormatText(mode)
    }

    /**
     * Error mode always shows errorTxt. Other modes show errorTxtNormal when it has content,
     * otherwise errorTxt.
     */
    private fun setErrorFormatText(mode: Int){
        if(mode == MODE_ERROR)
            viewBinding.tvFormat.text = errorTxt
        else if(errorTxtNormal.isNullOrBlank()){
            viewBinding.tvFormat.text = errorTxt
        }else{
            viewBinding.tvFormat.text = errorTxtNormal
        }
    }

    private fun showAccountFormatView() {
        viewBinding.tvFormat.visibility = View.VISIBLE
    }

    private fun hideAccountFormatView() {
        viewBinding.tvFormat.visibility = View.GONE
    }

    /**
     * Blank text stays in MODE_DEFAULT, so an empty field never shows an error. Otherwise the mode
     * is MODE_ERROR only when the Utils check for the rule returns false.
     */
    private fun checkoutMode(): Int {
        val content = text
        var mode = MODE_DEFAULT
        if (content.isNotBlank()) {
            when (rule) {
                RULE_EMAIL -> {
                    mode = if (Utils.isEmail(content)) {
                        MODE_DEFAULT
                    } else {
                        MODE_ERROR
                    }
                }
                RULE_NAME -> {
                    mode = if (Utils.isName(content)) {
                        MODE_DEFAULT
                    } else {
                        MODE_ERROR
                    }
                }
                RULE_VERIFY_CODE -> {
                    mode = if (Utils.isVerifyCode(content)) {
                        MODE_DEFAULT
                    } else {
                        MODE_ERROR
                    }
                }
                RULE_PASSWORD -> {
                    mode = if (Utils.isPassword1(content)) {
                        MODE_DEFAULT
                    } else {
                        MODE_ERROR
                    }
                }
            }
        }
        return mode
    }

    /**
     * The check runs at once only when the field is not focused. A focused field is checked when
     * it loses focus, so no error appears while the user is typing.
     */
    fun setConfirmText(confirmText: String?) {
        this.confirmText = confirmText
        if (!viewBinding.etContent.isFocused) {
            actionTextCheck()
        }
    }

    /**
     * Returns true and shows errorTxtConfirm only when both errorTxtConfirm and confirmText have
     * content, this text is not blank, it passes its rule and it differs from confirmText. For
     * example, with confirmText "abc" and a valid text "abd", the mismatch message is shown.
     */
    private fun checkConfirm(): Boolean {
        if (!errorTxtConfirm.isNullOrBlank() && !confirmText.isNullOrBlank()) {
            val content = text
            if (content.isNotBlank()) {
                val isPwdOk = checkoutMode() == MODE_DEFAULT
                if (isPwdOk && text != confirmText) {
                    viewBinding.tvFormat.text = errorTxtConfirm
                    changeColorByMode(MODE_ERROR)
                    viewBinding.ivError.visibility = View.VISIBLE
                    viewBinding.tvFormat.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    /**
     * Never null: it returns an empty string when the EditText has no text.
     */
    val text: String
        get() = viewBinding?.etContent?.text?.toString() ?: ""

    /**
     * Null is written as an empty string. Like any edit, this fires the text watcher and so
     * callBack.
     */
    fun setText(content: String?) {
        viewBinding?.etContent?.setText(content ?: "")
    }

    fun clear() {
        viewBinding?.etContent?.text?.clear()
    }

    interface CallBack {
        fun changeButton()
    }

    /**
     * When null, edits notify nobody.
     */
    var callBack: CallBack? = null

    /**
     * The RULE and ERROR_SHOW_MODE values are compared with the integers read from the XML
     * attributes, while the MODE values are only used inside this class.
     */
    companion object {
        private const val RULE_EMAIL = 0
        private const val RULE_NAME = 1
        private const val RULE_VERIFY_CODE = 2
        private const val RULE_PASSWORD = 3

        private const val MODE_DEFAULT = 0
        private const val MODE_FOCUS = 1
        private const val MODE_ERROR = 2

        private const val ERROR_SHOW_MODE_ONLY_ERROR = 0
        private const val ERROR_SHOW_MODE_ALWAYS = 1
    }
}

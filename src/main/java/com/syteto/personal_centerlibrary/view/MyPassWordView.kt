/*
 * A password input built by inflating MyPasswordVerifyBinding into this FrameLayout, with a label,
 * an underline, a message line and an eye icon. The constructor inflates the layout, then init
 * reads attributes and attaches listeners to edPassword that recolor vLine3, passwordLable,
 * tvFormat1 and imPassword. Full validation runs only on a keyboard NEXT or DONE action or when
 * composing finishes: length 8 to 30, isPassword, and no character found by isEmoji2. Ordinary
 * typing only switches between the empty and non-empty looks. The host can force a look through
 * changeState or changeState1, and it hears about edits through callBack.changeButton.
 */
package com.syteto.personal_centerlibrary.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.MyPasswordVerifyBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class MyPassWordView : FrameLayout {


    /**
     * Message shown in tvFormat1 when validation fails. It comes from the errorTxt attribute, or
     * from password_corrent when that attribute is absent, and stays null when the view is built
     * without attributes.
     */
    var errorTxt: String? = null

    /**
     * Set in the constructor before init runs, so every listener attached in init finds it
     * initialized.
     */
    lateinit var viewBinding: MyPasswordVerifyBinding


    /**
     * Receives changeButton after each text change and each finished composition; while null,
     * nobody is notified.
     */
    var callBack: EmailView.CallBack? = null

    /**
     * JvmOverloads supplies the (Context, AttributeSet) form that XML inflation calls.
     */
    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        val rootView =
            MyPasswordVerifyBinding.inflate(LayoutInflater.from(context), this, true)
        // Must be assigned before init, because everything init sets up reads viewBinding.
        viewBinding = rootView
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // When the view is created from code there are no attributes, so the hint, label, message
        // and IME action stay as the layout defines them.
        if (attrs != null) {
            // Uses the EmailView styleable, so this view takes the same attribute names as
            // EmailView.
            val a = context.obtainStyledAttributes(attrs, R.styleable.EmailView)
            var hitText: String? = a.getString(R.styleable.EmailView_hitTxt)
            val mira_rule: Int = a.getInt(R.styleable.EmailView_mira_rule, 0)
            if (hitText == null) {
                hitText = context.getText(R.string.Password).toString()
            }
            var supTittle_txt: String? = a.getString(R.styleable.EmailView_supTittle_txt)
            if (supTittle_txt == null) {
                supTittle_txt = context.getText(R.string.Password).toString()
            }
            errorTxt = a.getString(R.styleable.EmailView_errorTxt)
            if (errorTxt == null) {
                errorTxt = context.getText(R.string.password_corrent).toString()
            }
            // Defaults to -1, which leaves imeOptions as the layout sets them; 0 selects NEXT and
            // 1 selects DONE, and any other value also changes nothing.
            val action: Int = a.getInt(R.styleable.EmailView_mira_action, -1)


            // Recycled only after every attribute has been read, since the TypedArray must not be
            // used after recycle.
            a.recycle()

            viewBinding?.edPassword?.setHint(hitText)
            viewBinding?.passwordLable?.setText(supTittle_txt)
            viewBinding?.tvFormat1?.setText(errorTxt)

            when (action) {
                -1 -> {

                }

                0 -> {
                    viewBinding?.edPassword?.imeOptions = EditorInfo.IME_ACTION_NEXT
                }

                1 -> {
                    viewBinding?.edPassword?.imeOptions = EditorInfo.IME_ACTION_DONE

                }
            }

        }
        /**
         * 设置输入框的点击事件
         */
        viewBinding?.edPassword?.setOnTouchListener { v, event ->
            if (viewBinding?.edPassword?.getText().toString().length > 0) {
                // On each touch, any non-empty text gets the valid look without checking the
                // rules, which hides an error left by the last check.
                viewBinding?.vLine3?.setBackgroundResource(R.color.green)
                viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                viewBinding?.tvFormat1?.setVisibility(View.GONE)
                viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)
            } else {
                viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                viewBinding?.passwordLable?.setVisibility(View.INVISIBLE)
                viewBinding?.imPassword?.setVisibility(View.INVISIBLE)
                viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
            }
            // Returning false leaves the event to the EditText, so focus, cursor placement and the
            // keyboard still work.
            false
        }


        /**
         * 设置输入框的焦点变化事件
         */
        viewBinding?.edPassword?.setOnFocusChangeListener { view, hasFocus ->
            val content: String = viewBinding?.edPassword?.getText().toString()
            // Losing focus changes nothing, so the look from the last check stays in place.
            if (hasFocus) {
                if (content.length > 0) {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.green)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                    viewBinding?.tvFormat1?.setVisibility(View.GONE)
                    viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)
                } else {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                    viewBinding?.passwordLable?.setVisibility(View.INVISIBLE)
                    viewBinding?.imPassword?.setVisibility(View.INVISIBLE)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                }
            }

        }
        /**
         * 软键盘动作键监听
         */
        viewBinding?.edPassword?.setOnEditorActionListener { v, actionId, event ->
            // 下一项或完成时校验密码
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                var content: String = viewBinding?.edPassword?.getText().toString()
                if (content.length > 0) {
                    viewBinding?.imPassword?.setVisibility(View.VISIBLE)
                    viewBinding?.passwordLable?.setVisibility(View.VISIBLE)
                    // This is the same rule used in finishComposing. For example, "abc12345"
                    // passes, while "abcdefgh" fails for lack of a digit and shows errorTxt in
                    // red.
                    if (content.length in 8..30 && isPassword(content) && !isEmoji2(content)) {
                        viewBinding?.vLine3?.setBackgroundResource(R.color.green)
                        viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                        viewBinding?.tvFormat1?.setVisibility(View.GONE)
                        viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)

                    } else {
                        viewBinding?.vLine3?.setBackgroundColor(Color.parseColor("#EB5757"))
                        viewBinding?.passwordLable?.setTextColor(Color.parseColor("#EB5757"))
                        viewBinding?.tvFormat1?.setVisibility(View.VISIBLE)
                        viewBinding?.tvFormat1?.setText(errorTxt)
                        viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye_red)

                    }


                } else {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                    viewBinding?.passwordLable?.setVisibility(View.INVISIBLE)
                    viewBinding?.imPassword?.setVisibility(View.INVISIBLE)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                }
            }


            // Returning false lets the EditText still perform its default action, such as moving
            // focus on NEXT or closing the keyboard on DONE.
            false
        }
        // When edPassword reports that composing has ended, this repeats the editor-action
        // validation and then notifies callBack.
        viewBinding?.edPassword?.setOnFinishComposingListener(object :
            KeyboardEditText.OnFinishComposingListener {
            override fun finishComposing() {
                var content: String = viewBinding?.edPassword?.getText().toString()
                if (content.length > 0) {
                    viewBinding?.imPassword?.setVisibility(View.VISIBLE)
                    viewBinding?.passwordLable?.setVisibility(View.VISIBLE)
                    if (content.length in 8..30 && isPassword(content.toString()) && !isEmoji2(
                            content.toString()
                        )
                    ) {
                        viewBinding?.vLine3?.setBackgroundResource(R.color.green)
                        viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                        viewBinding?.tvFormat1?.setVisibility(View.GONE)
                        viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)

                    } else {
                        viewBinding?.vLine3?.setBackgroundColor(Color.parseColor("#EB5757"))
                        viewBinding?.passwordLable?.setTextColor(Color.parseColor("#EB5757"))
                        viewBinding?.tvFormat1?.setVisibility(View.VISIBLE)
                        viewBinding?.tvFormat1?.setText(errorTxt)
                        viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye_red)

                    }


                } else {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                    viewBinding?.passwordLable?.setVisibility(View.INVISIBLE)
                    viewBinding?.imPassword?.setVisibility(View.INVISIBLE)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                }
                // The notification comes after the look is updated, so the host sees the final
                // state.
                if (null != callBack) {

                    callBack?.changeButton()
                }
            }

        })
        viewBinding?.edPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit only distinguishes empty from non-empty text, so a non-empty field drops
            // the red error until the next full check.
            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                    viewBinding?.passwordLable?.setVisibility(View.INVISIBLE)
                    viewBinding?.imPassword?.setVisibility(View.INVISIBLE)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))

                } else {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.green)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                    viewBinding?.tvFormat1?.setVisibility(View.GONE)
                    viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)
                }
                if (null != callBack) {

                    callBack?.changeButton()
                }

            }
        })

        // The view's own isSelected mirrors the eye icon's selected state and serves as the toggle
        // flag. When selected, the text is shown; otherwise it is masked.
        isSelected = viewBinding?.imPassword?.isSelected!!
        if (isSelected) {
            viewBinding?.edPassword?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) // 正常显示
        } else {
            viewBinding?.edPassword?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) // 文本不显示
        }
        viewBinding?.imPassword?.setOnClickListener {
            // Clicks for which FastClickUtils.isClickFilter returns false are ignored.
            if (!FastClickUtils.isClickFilter()) return@setOnClickListener
            isSelected = !isSelected
            // The icon's selection is kept equal to this view's isSelected so the two stay in
            // step.
            viewBinding?.imPassword?.isSelected = isSelected
            if (isSelected) {
                viewBinding?.edPassword?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) // 正常显示
            } else {
                viewBinding?.edPassword?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) // 文本不显示
            }

        }
    }

    /**
     * Needs a non-null argument, since password!! throws on null. Returns true only for a length
     * of 8 to 30 with at least one ASCII letter and one digit; matches() must cover the whole
     * string, hence the .* on both sides. For example, "pass1234" gives true, "12345678" gives
     * false, and "ab1" fails on length.
     */
    fun isPassword(password: String?): Boolean {
        var isValid = false
        if ((password!!.length in 8..30)) {
            val expression = ".*[a-zA-Z]+.*"
            val expression2 = ".*\\d+.*"
            val inputStr: CharSequence = password
            val pattern = Pattern.compile(expression)
            val pattern2 = Pattern.compile(expression2)
            val matcher = pattern.matcher(inputStr)
            val matcher2 = pattern2.matcher(inputStr)
            if (matcher.matches() && matcher2.matches()) {
                isValid = true
            }
        }
        return isValid
    }

    /**
     * State 0 shows the red error look and uses the first text, if any, as the message. Any other
     * state returns toward normal, but while the field holds text only the underline turns green,
     * and the label color, message and icon are left unchanged. Texts after the first are ignored.
     */
    fun changeState(state: Int, vararg text: String) {
        if (state == 0) {

            viewBinding?.vLine3?.setBackgroundColor(Color.parseColor("#EB5757"))
            viewBinding?.passwordLable?.setTextColor(Color.parseColor("#EB5757"))
            viewBinding?.tvFormat1?.setVisibility(View.VISIBLE)
            if (text.isNotEmpty()) {
                viewBinding?.tvFormat1?.setText(text[0])
            }
            viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye_red)
        } else {
            if (viewBinding?.edPassword?.text.toString().length > 0) {
                viewBinding?.vLine3?.setBackgroundResource(R.color.green)
            } else {
                viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                viewBinding?.tvFormat1?.setVisibility(View.GONE)
                viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)
            }
        }

    }

    /**
     * State 0 and state 2 both show the error look with an orange_red message. State 1 shows the
     * message in the normal color with the normal icon. Any other state acts like the non-zero
     * branch of changeState. Text colors set on tvFormat1 here stay in place, because the
     * validation listeners never reset them.
     */
    fun changeState1(state: Int, vararg text: String) {
        when (state) {

            0 -> {
                viewBinding?.vLine3?.setBackgroundColor(Color.parseColor("#EB5757"))
                viewBinding?.passwordLable?.setTextColor(Color.parseColor("#EB5757"))
                viewBinding?.tvFormat1?.setTextColor(ContextCompat.getColor(context, R.color.orange_red))
                viewBinding?.tvFormat1?.setVisibility(View.VISIBLE)
                if (text.isNotEmpty()) {
                    viewBinding?.tvFormat1?.setText(text[0])
                }
                viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye_red)
            }
            1 -> {
                viewBinding?.tvFormat1?.setVisibility(View.VISIBLE)
                viewBinding?.vLine3?.setBackgroundColor(Color.parseColor("#032824"))
                if (text.isNotEmpty()) {
                    viewBinding?.tvFormat1?.setText(text[0])
                }
                viewBinding?.tvFormat1?.setTextColor(Color.parseColor("#032824"))
                viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)

            }
            2 -> {
                viewBinding?.tvFormat1?.setVisibility(View.VISIBLE)
                if (text.isNotEmpty()) {
                    viewBinding?.tvFormat1?.setText(text[0])
                }
                viewBinding?.tvFormat1?.setTextColor(ContextCompat.getColor(context, R.color.orange_red))
                viewBinding?.vLine3?.setBackgroundColor(Color.parseColor("#EB5757"))
                viewBinding?.passwordLable?.setTextColor(Color.parseColor("#EB5757"))
                viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye_red)
            }
            else -> {
                if (viewBinding?.edPassword?.text.toString().length > 0) {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.green)
                } else {
                    viewBinding?.vLine3?.setBackgroundResource(R.color.gray_6)
                    viewBinding?.passwordLable?.setTextColor(Color.parseColor("#032824"))
                    viewBinding?.tvFormat1?.setVisibility(View.GONE)
                    viewBinding?.imPassword?.setImageResource(R.drawable.selector_right_eye)
                }
            }
        }

    }

    /**
     * Returns true when find() locates a single character from the listed ranges anywhere in str.
     * The first two ranges are surrogate pairs with high surrogate D83C or D83D, and the last is
     * U+2600 to U+27FF. A null str makes Pattern.matcher throw.
     */
    fun isEmoji2(str: String?): Boolean {
        var pattern: Pattern =
            Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
            )
        val matcher: Matcher = pattern.matcher(str)
        return if (matcher.find()) {
            return true
        } else false
    }

    /**
     * Never returns null: a missing Editable yields an empty string.
     */
    fun getText(): String {
        return viewBinding?.edPassword?.text?.toString() ?: ""
    }

    fun setText(content: String?) {
        // Setting text fires afterTextChanged, so the look and callBack update as they do for
        // typed input.
        viewBinding?.edPassword?.setText(content)
    }

    fun clear() {
        // Clearing also fires afterTextChanged, which switches to the empty look and notifies
        // callBack.
        viewBinding?.edPassword?.text?.clear()
    }
}

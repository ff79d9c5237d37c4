/*
 * A single-line input with a label, underline, error text and a clear icon (imAccount), set up
 * from EmailView styleable attributes. Validation runs only when the IME sends Next or Done, or
 * when the edit text reports finished composing. Typing, touching or gaining focus only clears the
 * error styling. The mira_rule attribute picks the check: 0 for an email address, 1 for 2 to 60
 * characters with no character in the emoji ranges. Hosts read the text with getText, force a
 * state with changeState, and are told through callBack after each edit or finished composition.
 */
package com.syteto.personal_centerlibrary.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView.OnEditorActionListener
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.EmailVerifyBinding
import java.util.regex.Pattern

/**
 * Inflates EmailVerifyBinding into itself before init(attrs) runs, so the bound views exist before
 * any attribute or listener is applied.
 */
class EmailView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    var viewBinding: EmailVerifyBinding
    /**
     * Notified after every text change and every finished composition, but not after IME actions.
     */
    var callBack: CallBack? = null
    /**
     * The default error message. changeState may replace the shown text, and showAccountFormatView
     * restores this one.
     */
    private var errorTxt: String? = null

    interface CallBack {
        fun changeButton()
    }

    init {
        viewBinding = EmailVerifyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmailView)
        // Each text attribute falls back to a string resource when absent; the hint and the label
        // both default to R.string.Email.
        var hitTxt = typedArray.getString(R.styleable.EmailView_hitTxt)
        val rule = typedArray.getInt(R.styleable.EmailView_mira_rule, 0)
        if (hitTxt == null) {
            hitTxt = context.getText(R.string.Email).toString()
        }
        var supTittleTxt: String? = typedArray.getString(R.styleable.EmailView_supTittle_txt)
        if (supTittleTxt == null) {
            supTittleTxt = context.getText(R.string.Email).toString()
        }
        errorTxt = typedArray.getString(R.styleable.EmailView_errorTxt)
        if (errorTxt == null) {
            errorTxt =   context.getText(R.string.EmailAddressIsInvalid).toString()
        }
        // 0 sets IME Next and 1 sets Done; the default -1 keeps the imeOptions from the layout.
        val action = typedArray.getInt(R.styleable.EmailView_mira_action, -1)

        // All attributes are read before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        when (action) {
            0 -> {
                viewBinding.edAccount.imeOptions = EditorInfo.IME_ACTION_NEXT;
            }
            1 -> {
                viewBinding.edAccount.imeOptions = EditorInfo.IME_ACTION_DONE;
            }
            else -> {}
        }
        viewBinding.edAccount.hint = hitTxt
        viewBinding.emailLable.text = supTittleTxt
        viewBinding.tvFormat.text = errorTxt

        // Returning false leaves the action unconsumed, so the default Next or Done behaviour
        // still runs after validation.
        viewBinding.edAccount.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    val account = viewBinding.edAccount.text.toString()
                    // Empty text resets to the neutral state: gray line, with the clear icon,
                    // label and error all hidden.
                    if (account.isNotEmpty()) {
                        viewBinding.imAccount.visibility = VISIBLE
                        // Any other rule value validates nothing but still shows the clear icon.
                        when (rule) {
                            0 -> {
                                if (!isEmail(account.trim())) {
                                    showAccountFormatView()
                                    // Error style: the label and underline take #EB5757 alongside
                                    // the visible message.
                                    viewBinding.emailLable.setTextColor(Color.parseColor("#EB5757"))
                                    viewBinding.vLine2.setBackgroundColor(Color.parseColor("#EB5757"))
                                } else {
                                    hideAccountFormatView()
                                    viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                                    // Valid input turns the underline green and sets the label to
                                    // #032824.
                                    viewBinding.vLine2.setBackgroundResource(R.color.green)
                                }
                                viewBinding.emailLable.visibility = VISIBLE
                            }
                            1 -> {
                                // Rule 1 measures the untrimmed text. "ab" passes and "a" fails,
                                // and so do 61 characters or any emoji-range character.
                                if (isEmoji2(account) || account.length < 2 || account.length > 60) {
                                    showAccountFormatView()
                                    viewBinding.emailLable.setTextColor(Color.parseColor("#EB5757"))
                                    viewBinding.vLine2.setBackgroundColor(Color.parseColor("#EB5757"))
                                } else {
                                    hideAccountFormatView()
                                    viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                                    viewBinding.vLine2.setBackgroundResource(R.color.green)
                                }
                                viewBinding.emailLable.visibility = VISIBLE
                            }
                            else -> {
                            }
                        }
                    } else {
                        viewBinding.vLine2.setBackgroundResource(R.color.gray_6)
                        viewBinding.imAccount.visibility = GONE
                        hideAccountFormatView()
                        viewBinding.emailLable.visibility = INVISIBLE
                    }
                }
            }
            false
        })
        // Touching clears any error style without validating: a green line when text is present,
        // the gray neutral state when empty. Returning false lets the EditText still handle the
        // touch.
        viewBinding. edAccount.setOnTouchListener { _, _ ->
            if (viewBinding.edAccount.text.toString().isNotEmpty()) {
                viewBinding.imAccount.visibility = VISIBLE
                hideAccountFormatView()
                viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                viewBinding.vLine2.setBackgroundResource(R.color.green)
            } else {
                viewBinding.vLine2.setBackgroundResource(R.color.gray_6)
                viewBinding.imAccount.visibility = GONE
                hideAccountFormatView()
                viewBinding.emailLable.visibility = INVISIBLE
            }
            false
        }
        // Only gaining focus restyles; losing focus changes nothing.
        viewBinding.edAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewBinding.edAccount.text.toString().isNotEmpty()) {
                    viewBinding.imAccount.visibility = VISIBLE
                    hideAccountFormatView()
                    viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                    viewBinding.vLine2.setBackgroundResource(R.color.green)
                } else {
                    viewBinding.vLine2.setBackgroundResource(R.color.gray_6)
                    viewBinding.imAccount.visibility = GONE
                    hideAccountFormatView()
                    viewBinding.emailLable.visibility = INVISIBLE
                }
            }
        }
        // Runs the same validation as the IME action, then notifies callBack.
        viewBinding.edAccount.setOnFinishComposingListener(object :
            KeyboardEditText.OnFinishComposingListener {
            override fun finishComposing() {
                val account = viewBinding.edAccount.text.toString()
                if (account.isNotEmpty()) {
                    viewBinding.imAccount.visibility = VISIBLE
                    when (rule) {
                        0 -> {
                            if (!isEmail(account.trim())) {
                                showAccountFormatView()
                                viewBinding.emailLable.setTextColor(Color.parseColor("#EB5757"))
                                viewBinding.vLine2.setBackgroundColor(Color.parseColor("#EB5757"))
                            } else {
                                hideAccountFormatView()
                                viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                                viewBinding.vLine2.setBackgroundResource(R.color.green)
                            }
                            viewBinding.emailLable.visibility = VISIBLE
                        }
                        1 -> {
                            if (isEmoji2(account) || account.length < 2 || account.length > 60) {
                                showAccountFormatView()
                                viewBinding.emailLable.setTextColor(Color.parseColor("#EB5757"))
                                viewBinding.vLine2.setBackgroundColor(Color.parseColor("#EB5757"))
                            } else {
                                hideAccountFormatView()
                                viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                                viewBinding.vLine2.setBackgroundResource(R.color.green)
                            }
                            viewBinding.emailLable.visibility = VISIBLE
                        }
                        else -> {
                        }
                    }
                } else {
                    viewBinding.vLine2.setBackgroundResource(R.color.gray_6)
                    viewBinding.imAccount.visibility = GONE
                    hideAccountFormatView()
                    viewBinding.emailLable.visibility = INVISIBLE
                }
                // Called after every composition, whether the input is valid or not.
                callBack?.changeButton()
            }
        })
        viewBinding.edAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any edit clears the error styling. The text is checked again only on the next IME
            // action or finished composition.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    viewBinding.vLine2.setBackgroundResource(R.color.gray_6)
                    viewBinding.imAccount.visibility = GONE
                    hideAccountFormatView()
                    viewBinding.emailLable.visibility = INVISIBLE
                } else {
                    hideAccountFormatView()
                    viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
                    viewBinding.vLine2.setBackgroundResource(R.color.green)
                }
                callBack?.changeButton()
            }
        })
        // Clearing the text fires afterTextChanged, which resets the view and calls callBack.
        viewBinding.imAccount.setOnClickListener {
            viewBinding.edAccount.setText("")
        }
    }

    /**
     * 显示账号格式错误提示文字
     */
    private fun showAccountFormatView() {
        // Resets the text to errorTxt, undoing any message set by changeState.
        viewBinding.tvFormat.text = errorTxt
        viewBinding.tvFormat.visibility = VISIBLE
    }

    /**
     * 不显示账号格式错误提示文字
     */
    private fun hideAccountFormatView() {
        // Only hides the message; its text stays until the next show or changeState.
        viewBinding.tvFormat.visibility = GONE
    }

    /**
     * find() searches anywhere in the string, so a single such character in a long string returns
     * true.
     */
    fun isEmoji2(str: String?): Boolean {
        val pattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(str)
        return matcher.find()
    }


    fun isEmail(email: String?): Boolean {
        //正则表达式判断邮箱
        val RuleEmail = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        val pEmail =
            Pattern.compile(RuleEmail)
        val m = pEmail.matcher(email)
        return m.matches()
    }
    /**
     * Lets a host set the state directly. Status 0 shows the error style and, if given, args[0] as
     * the message. Any other status clears the error and colors the line by whether text is
     * present. The label's visibility is left unchanged.
     */
    fun changeState(status:Int,vararg args:String){
        if (status==0){
            viewBinding.vLine2.setBackgroundColor(Color.parseColor("#EB5757"))
            viewBinding.emailLable.setTextColor(Color.parseColor("#EB5757"))
            viewBinding.tvFormat.visibility = VISIBLE
            if (args.isNotEmpty()){
                viewBinding.tvFormat.text = args[0]
            }
        } else {
            if (viewBinding.edAccount.text.toString().isNotEmpty()){
                viewBinding.vLine2.setBackgroundResource(R.color.green)
            }else{
                viewBinding.vLine2.setBackgroundResource(R.color.gray_6)
            }
            viewBinding.emailLable.setTextColor(Color.parseColor("#032824"))
            viewBinding.tvFormat.visibility = GONE

        }
    }

    /**
     * Returns the raw text, untrimmed.
     */
    fun getText(): String {
        return viewBinding?.edAccount?.text?.toString()?: ""
    }

    /**
     * Goes through afterTextChanged, so it resets styling and notifies callBack just like typing.
     */
    fun setText(content: String?) {
        viewBinding?.edAccount?.setText(content)
    }
}

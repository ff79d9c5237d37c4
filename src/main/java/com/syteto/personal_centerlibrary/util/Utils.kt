package com.syteto.personal_centerlibrary.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import java.util.regex.Pattern

/**
 * Input checks shared by the account screens (the same rules EmailView and MyPassWordView apply)
 * and a few small UI helpers.
 */
object Utils {
    private val EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
    private val EMOJI = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )
    private val LETTER = Pattern.compile(".*[a-zA-Z]+.*")
    private val DIGIT = Pattern.compile(".*\\d+.*")
    private val VERIFY_CODE = Pattern.compile("\\d{6}")

    /** An email address, checked on the trimmed text. */
    fun isEmail(email: String?): Boolean =
        email != null && EMAIL.matcher(email.trim()).matches()

    /** A name: 2 to 60 characters without emoji. */
    fun isName(name: String?): Boolean =
        name != null && name.length in 2..60 && !isEmoji2(name)

    /** A password: 8 to 30 characters with at least one letter and one digit, no emoji. */
    fun isPassword1(password: String?): Boolean =
        password != null && password.length in 8..30 && LETTER.matcher(password).matches()
                && DIGIT.matcher(password).matches() && !isEmoji2(password)

    /** The 6-digit code sent by email. */
    fun isVerifyCode(code: String?): Boolean =
        code != null && VERIFY_CODE.matcher(code.trim()).matches()

    /** True for null, empty or whitespace-only text. */
    fun isEmpty(str: String?): Boolean = str == null || str.trim().isEmpty()

    /** True when the text holds any emoji character. */
    fun isEmoji2(str: String?): Boolean = str != null && EMOJI.matcher(str).find()

    /** Opens the user's mail app so the confirmation mail sent to [email] can be read. */
    fun openEmail(context: Context, email: String?) {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Hides the soft keyboard of the activity's focused view. */
    fun hideInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

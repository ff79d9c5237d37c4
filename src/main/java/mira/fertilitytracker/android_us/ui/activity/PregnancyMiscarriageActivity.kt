/*
 * Shows a two-step screen for ending a pregnancy after a miscarriage. Step 0 asks for
 * confirmation, and step 1 shows follow-up guidance with bullet points and a support link. In step
 * 0 the save button opens a confirm dialog, whose callBack sends a removal request through the
 * presenter; onRemovePregnancyResult moves the screen to step 1 on success. The field index holds
 * the current step and decides what switchText shows, what the save button does and where back
 * leads. Bracketed parts of the step 1 texts become spans, and "[here]" opens a support page
 * chosen from the stored user's region.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.personal_centerlibrary.dialog.ISConfirmDialog
import com.syteto.personal_centerlibrary.gbean.GoalScheduleBean
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.ScreenUtils
import com.tencent.mmkv.MMKV

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.PregnancySettingsControl
import mira.fertilitytracker.android_us.databinding.ActivityPregnancyMiscarriageBinding
import mira.fertilitytracker.android_us.presenter.PregnancySettingsPresenterImpl
import mira.fertilitytracker.android_us.reciverbean.PregnancySettingsBean
import mira.fertilitytracker.android_us.requestbean.PregnancyRemoveBean
import mira.fertilitytracker.android_us.ui.port.TipsUtils
import mira.fertilitytracker.android_us.util.CustomBulletSpan
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class PregnancyMiscarriageActivity : MvpTitleBarActivity<ActivityPregnancyMiscarriageBinding, PregnancySettingsControl.View, PregnancySettingsControl.PregnancySettingsPresenter>(), PregnancySettingsControl.View,
    ISConfirmDialog.CallBack{

    /**
     * Current step: 0 for confirmation, 1 after a successful removal. It is read from the intent,
     * so a caller can open the screen directly at step 1.
     */
    private var index = 0
    /**
     * Schedule supplied by the caller and attached unchanged to the removal request; it stays null
     * if the extra is missing or has another type.
     */
    private var mGoalScheduleBean: GoalScheduleBean.Schedule?=null
    override fun createViewBinding(): ActivityPregnancyMiscarriageBinding = ActivityPregnancyMiscarriageBinding.inflate(layoutInflater)
    override fun createPresenter(): PregnancySettingsControl.PregnancySettingsPresenter = PregnancySettingsPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // A missing intent or extra gives step 0.
        index = intent?.getIntExtra("key_data" ,0)?:0
        mGoalScheduleBean = intent?.getSerializableExtra("key_data_2") as? GoalScheduleBean.Schedule
        switchText()
        viewBinding.save.setOnClickListener {
            // Clicks are acted on only when FastClickUtils.isClickFilter returns true.
            if (FastClickUtils.isClickFilter()) {
                if (index == 0) {
                    // The dialog removes nothing itself; confirming it reaches callBack below,
                    // which sends the request.
                    val inforDialog = ISConfirmDialog.newInstance(getString(
                        R.string.miscarriage_confirm),"",getString(R.string.Confirm))
                    inforDialog.show(supportFragmentManager, "ISConfirmDialog")
                }else{
                    // At step 1 the pregnancy is already removed, so the button opens the main
                    // screen and closes this one.
                    ARouter.getInstance().build("/main/MainActivity").navigation()
                    finish()
                }

            }

        }
    }

    override fun onBackPressed() {
        // Before removal, back just closes the screen. After removal it goes to the main screen
        // like the button does, since switchText hides the title bar's left button at step 1.
        if (index <= 0) {
            finish()
        } else {
            ARouter.getInstance().build("/main/MainActivity").navigation()
            finish()
        }
    }


    private fun switchText(){
        title = if (index==0) getString(R.string.pregnancy_mode) else ""
        when(index){
            0->{
                // The subtitle's top margin is 15dp at step 0 and 0 at step 1; each branch sets it
                // because the same params object is reused.
                val layoutParams = viewBinding.subtitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, ScreenUtils.dp2px(this, 15f),0, 0)
                viewBinding.subtitle.text = getString(R.string.miscarriage_title1)
                viewBinding.label1.text = getString(R.string.miscarriage_label1)
                // Step 0 uses only the subtitle and label1.
                viewBinding.label2.visibility = View.GONE
                viewBinding.label3.visibility = View.GONE
                viewBinding.label4.visibility = View.GONE
                viewBinding.label5.visibility = View.GONE
                viewBinding.save.text = getString(R.string.remove_pregnancy)
                titleBarHelper.leftBar.visibility = View.VISIBLE
            }
            1->{
                viewBinding.label2.visibility = View.VISIBLE
                viewBinding.label3.visibility = View.VISIBLE
                viewBinding.label4.visibility = View.VISIBLE
                viewBinding.label5.visibility = View.VISIBLE
                // Labels 1 to 4 get a bullet; label5 is spanned but has no bullet.
                viewBinding.label1.text = createSpannableString(getString(R.string.miscarriage_ok_label1)).also{
                    setCustomBulletSpan(it)
                }
                viewBinding.label2.text = createSpannableString(getString(R.string.miscarriage_ok_label2)).also{
                    setCustomBulletSpan(it)
                }
                viewBinding.label3.text = createSpannableString(getString(R.string.miscarriage_ok_label3)).also{
                    setCustomBulletSpan(it)
                }

                viewBinding.label4.text = createSpannableString(getString(R.string.miscarriage_ok_label4)).also{
                    setCustomBulletSpan(it)
                }
                // Only label4 gets a movement method, so taps reach spans only in label4; spans in
                // the other labels are styled but not tappable.
                viewBinding.label4.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.label5.text = createSpannableString(getString(R.string.miscarriage_ok_label5))
                val layoutParams = viewBinding.subtitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(0, 0,0, 0)
                viewBinding.subtitle.text = getString(R.string.miscarriage_title)
                viewBinding.save.text = getString(com.syteto.personal_centerlibrary.R.string.Ok)
                titleBarHelper.leftBar.visibility = View.GONE
            }
        }
    }


    // Picks the support page by the stored user's country code, falling back to the continent code
   private fun getJumpUrl():String{
       // A missing stored user skips the whole block and falls to the default page below.
       MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)?.let {
           // The code is uppercased so lower-case values match; a null code goes to the else
           // branch.
           return when(it.countryCode?.uppercase()){
               "NA" -> {
                "https://www.miscarriageassociation.org.uk/";
               }
                "AU" -> {
                    "https://miscarriageaustralia.com.au/";
                }else ->{
                // The continent code is checked only when the country code matched neither case.
                if("EU" == it.continentCode?.uppercase()){
                    "https://www.miscarriageassociation.org.uk/";
                }else{
                    "https://www.marchofdimes.org/find-support/topics/miscarriage-loss-and-grief";
                }
               }
           }
       }
       return "https://www.marchofdimes.org/find-support/topics/miscarriage-loss-and-grief";
   }
       /**
        * Called by the confirm dialog. Save stays disabled until onRemovePregnancyResult
        * re-enables it, so no second request starts while one is pending.
        */
       override fun callBack() {
        viewBinding.save.isEnabled = false
        val bean = PregnancyRemoveBean()
           // The fixed reason code 2 and an empty delivery date are sent for every removal from
           // this screen.
           bean.endReason = 2
           bean.deliveryDate =""
           bean.goalTestingScheduleDTO =mGoalScheduleBean
           presenter.removePregnancy(bean)
    }

    /**
     * The bullet span covers the whole text, so each label renders as one bulleted item.
     */
    private fun setCustomBulletSpan(spannableString: SpannableString) {
        spannableString.setSpan(
            CustomBulletSpan(30, 10f, ScreenUtils.sp2px(context, 6f)),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    // Removes the [..] markers and puts a span on each bracketed part; only "[here]" is a clickable link
    private fun createSpannableString(template: String): SpannableString {
        // The lazy match makes "[a] and [b]" give two matches instead of one spanning both;
        // [\s,\S] matches any character, newlines included.
        val matches: List<String> = TipsUtils.find("\\[[\\s,\\S]*?\\]", template)
        if (matches.isEmpty()) {
            return SpannableString(template)
        }
        // Every bracket is stripped, so resultText is shorter than template and span positions
        // must be shifted.
        val resultText = template.replace("[", "").replace("]", "")
        val spannableString = SpannableString(resultText)
        // Holds the number of bracket characters removed before the current match. For "Tap [here]
        // or [there]", "[here]" at 4 gives s=4 and delta becomes 2, then "[there]" at 14 gives
        // s=12, covering "there" in "Tap here or there".
        var delta = 0
        matches.forEach { match ->
            val isClickableSpan = match == "[here]"
            val clickableSpan = createClickableSpan(isClickableSpan, this)
            // The position is taken from the first occurrence of the match text in the template.
            val index = template.indexOf(match)
            val realLength = match.replace("[", "").replace("]", "").length
            val s = index - delta
            delta += match.length - realLength
            spannableString.setSpan(clickableSpan, s, s + realLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    private fun createClickableSpan(isClickableSpan: Boolean, context: Context): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Non-link spans do nothing on tap.
                if (!isClickableSpan) {
                    return
                }
                LinkJumpUtils.jumpToWebViewActivity(getJumpUrl())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Every bracketed part gets the same color, a 0.9 horizontal scale and the asset
                // font; only links are underlined. The font is loaded from assets on each
                // draw-state update.
                ds.color = Color.parseColor("#032824")
                ds.isUnderlineText = isClickableSpan
                ds.isFakeBoldText = false
                ds.textScaleX = 0.9f
                ds.typeface = Typeface.createFromAsset(context.assets, "gibson_regular.ttf")
            }
        }
    }

    override fun onSavePregnancySettingsSuccess() {

    }

    override fun onPregnancySettingsInfoResult(isSuccess: Boolean, bean: PregnancySettingsBean?) {
        
    }

    /**
     * On failure the screen stays at step 0 and the button is enabled again, so the user can retry
     * through the dialog.
     */
    override fun onRemovePregnancyResult(isSuccess: Boolean, bean: PregnancyRemoveBean) {
        if (isSuccess){
            index = 1
            switchText()
        }
        viewBinding.save.isEnabled = true
    }

}

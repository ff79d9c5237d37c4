/*
 * A dialog-style screen, opened from a notification record, asks the user to pick one of five
 * faces, sends the score through the presenter and then routes by score. A score of three or less
 * turns the same screen into a contact-support mode. Four or five opens the in-app Play review,
 * the Play listing or an Amazon review page, chosen from the stored login info. The `type` field
 * decides both the texts setViewContent shows and what the right button does, so each change of
 * `type` here is followed by setViewContent. Dismissing without rating sends -2, except in the low
 * mode.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.RectF
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.syteto.commonlib.mvp.MvpTitleBarFragment
import com.syteto.commonlib.util.FastClickUtils
import com.syteto.commonlib.util.LogEvent
import com.syteto.personal_centerlibrary.gbean.RMessage
import com.syteto.personal_centerlibrary.util.CustomerSupportManager
import com.syteto.uilib.bean.GLoginInforBeen
import com.syteto.uilib.util.PackageUtils
import com.syteto.uilib.util.ScreenUtils
import com.tencent.mmkv.MMKV
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.control.ProfileFragmentControl
import mira.fertilitytracker.android_us.databinding.FragmentNotificationRateStyleBinding
import mira.fertilitytracker.android_us.presenter.ProfileFragmentPresenterImpl
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity
import mira.fertilitytracker.android_us.util.LinkJumpUtils

class NotificationDialogRateStyleFragment : MvpTitleBarFragment<FragmentNotificationRateStyleBinding, ProfileFragmentControl.View, ProfileFragmentControl.ProfileFragmentPresenter>(),
    ProfileFragmentControl.View {

    /**
     * Notification payload read from the "key_data" argument; it is null when newInstance got
     * null, which leaves type at 26.
     */
    private var mRecords: RMessage.Records? = null
    /**
     * Set from the checked face as 1..5, or 0 for an unmapped id; tvBtn2 is enabled only while it
     * is above zero.
     */
    private var mStarNum = 0 //用户的星级
    /**
     * Starts as the record's defineId, and the tvBtn2 handler can move it to TYPE_LOW or
     * TYPE_AMAZON. A defineId outside the five constants shows the 26 texts but makes tvBtn2 only
     * finish the activity.
     */
    private var type = TYPE_DEFINEID_26 //type 为26、27、28、low、amazon 5种

    private var reviewManager: ReviewManager? = null
    /**
     * Set only when requestReviewFlow succeeds, and stays null until that listener runs.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Read from MMKV under "userInfor"; its amazonUser flag picks the Amazon branch in
     * highStarJump.
     */
    private var gLoginInfoBeen: GLoginInforBeen? = null


    override fun createPresenter() = ProfileFragmentPresenterImpl()

    override fun createViewBinding(): FragmentNotificationRateStyleBinding = FragmentNotificationRateStyleBinding.inflate(layoutInflater)

    override fun onUploadSuccess(url: String?) {

    }


    override fun initViews() {
        titleBarHelper?.hideTittleBar()

        // Caps the rating panel at 80% of the screen height, e.g. 1600 px on a 2000 px screen.
        val layoutParams = viewBinding.bottom.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            (layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = (ScreenUtils.getScreenHeight(requireContext()) * 0.80f).toInt()
        }
        //禁止返回键
        (requireActivity() as? NotificationDialogContainersActivity)?.isBackPressedAble(false)
        //通知推送过来的参数
        mRecords = arguments?.getParcelable<RMessage.Records>("key_data") as? RMessage.Records
        // A missing record or defineId falls back to 26.
        type = mRecords?.defineId ?: TYPE_DEFINEID_26

        gLoginInfoBeen = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)

        // Started before listeners exist, so the review request can complete while the user
        // chooses; highStarJump opens the Play listing if it has not.
        initReviewInfo()
        setViewContent()
        initListener()
    }

    private fun initListener() {
        // Close control: sends -2 unless already in low mode, where the real score was already
        // sent, then logs the cancel and finishes.
        viewBinding.rlLine.setOnClickListener {
            // Clicks rejected by FastClickUtils are dropped.
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            if (type != TYPE_LOW) {
                //提交
                callRateApi(-2)
            }
            (requireActivity() as? NotificationDialogContainersActivity)?.logCancelEvent()
            requireActivity().finish()
        }

        // A touch-down outside the bottom panel's bounds acts like the close control. Returning
        // false leaves the event to other views.
        viewBinding.frameL.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val rect = RectF(viewBinding.bottom.x, viewBinding.bottom.y, viewBinding.bottom.x + viewBinding.bottom.width, viewBinding.bottom.y + viewBinding.bottom.height)
                if (!rect.contains(event.x, event.y)) {
                    if (type != TYPE_LOW) {
                        callRateApi(-2)
                    }
                    (requireActivity() as? NotificationDialogContainersActivity)?.logCancelEvent()
                    requireActivity().finish()
                }
            }
            false
        }

        // An id other than face1..face5 gives 0 and disables tvBtn2.
        viewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            mStarNum = when (checkedId) {
                R.id.face1 -> 1
                R.id.face2 -> 2
                R.id.face3 -> 3
                R.id.face4 -> 4
                R.id.face5 -> 5
                else -> 0
            }
            viewBinding.tvBtn2.isEnabled = mStarNum > 0
        }
        // Cancel button: same -2 rule as the close control, without the cancel log.
        viewBinding.tvBtn1.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            if (type != TYPE_LOW) {
                callRateApi(-2)
            }
            requireActivity().finish()
        }
        viewBinding.tvBtn2.setOnClickListener {
            if (!FastClickUtils.isClickFilter()) {
                return@setOnClickListener
            }
            when (type) {
                TYPE_DEFINEID_26, TYPE_DEFINEID_27, TYPE_DEFINEID_28 -> {
                    // Guards against a submit with no face checked.
                    if (mStarNum <= 0) return@setOnClickListener
                    // A score such as 2 sends the score and switches this screen to low mode with
                    // the face kept. A 4 or 5 sends the score and leaves through highStarJump.
                    if (mStarNum <= 3) {
                        type = TYPE_LOW
                        setViewContent()
                        callRateApi(mStarNum)
                    } else {
                        callRateApi(mStarNum)
                        highStarJump()
                    }
                }
                // In low mode this button reads Contact Us. Errors opening support are swallowed,
                // and the activity still finishes.
                TYPE_LOW -> {
                    try {
                        CustomerSupportManager.openConversation(requireContext())
                        LogEvent.logEvent2("Rate APP_Contact Us_Click", mapOf("Property" to "Star=$mStarNum"))
                    } catch (e: Exception) {
                    }
                    requireActivity().finish()
                }
                // Opens the Amazon review page in a browser, then closes.
                TYPE_AMAZON -> {
                    LinkJumpUtils.jumpToChrome("https://amazon.com/review/create-review/?asin=B08XMWZJ1S", requireContext())
                    LogEvent.logEvent2("Rate APP_Amazon_Click")
                    requireActivity().finish()
                }
                else -> {
                    requireActivity().finish()
                }
            }

        }
    }

    /**
     * Asks for ReviewInfo once; on failure reviewInfo stays null, and exceptions are only printed.
     */
    private fun initReviewInfo() {
        try {
            reviewManager = ReviewManagerFactory.create(requireContext())
            reviewManager?.requestReviewFlow()?.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewInfo = request.result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Amazon users stay here in Amazon mode without finishing. Others get the in-app review, or
     * the Play listing when the Play Store app is absent or reviewInfo isn't ready. The activity
     * then finishes.
     */
    private fun highStarJump() {
        if (gLoginInfoBeen?.amazonUser == 1) {
            type = TYPE_AMAZON
            setViewContent()
        } else {
            try {
                val isInstallGooglePlayApp: Boolean
                if (!PackageUtils.isAppInstalled(requireContext(), "com.android.vending")) {
                    isInstallGooglePlayApp = false
                    LinkJumpUtils.jumpToGooglePlay(requireContext())
                } else {
                    isInstallGooglePlayApp = true
                    if (reviewManager != null && reviewInfo != null) {
                        reviewManager?.launchReviewFlow(requireActivity(), reviewInfo!!)?.addOnCompleteListener {

                        }
                    } else {
                        LinkJumpUtils.jumpToGooglePlay(requireContext())
                    }
                }

                LogEvent.logEvent2(
                    "Rate APP_APP Store_Click",
                    mapOf("Property1" to "Star=$mStarNum", "Property2" to "isInstallGooglePlayApp=$isInstallGooglePlayApp")
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Finishes at once, without waiting for the review flow's completion listener.
            requireActivity().finish()
        }
    }


    /**
     * Locks or unlocks the group and each RadioButton child so the chosen face can't change.
     */
    private fun setRadioGroupEnable(isEnable: Boolean) {
        viewBinding.radioGroup.isEnabled = isEnable
        for (i in 0 until viewBinding.radioGroup.childCount) {
            val childView = viewBinding.radioGroup.getChildAt(i)
            if (childView is RadioButton) {
                childView.isEnabled = isEnable
            }
        }
    }

    /**
     * Resets to rating defaults, with the faces shown and enabled and the right button off until a
     * face is picked, then overrides for the current type.
     */
    private fun setViewContent() {
        viewBinding.group.visibility = View.VISIBLE
        viewBinding.tvBtn2.isEnabled = false
        setRadioGroupEnable(true)
        when (type) {
            // Low mode locks the faces and enables Contact Us at once.
            TYPE_LOW -> {
                viewBinding.tvBtn2.isEnabled = true
                setRadioGroupEnable(false)
                initContent(R.string.rate_title_low, R.string.rate_content_low, com.syteto.personal_centerlibrary.R.string.ContactUs)
            }
            TYPE_DEFINEID_27 -> {
                initContent(R.string.rate_title27, R.string.rate_content27, R.string.submit)
            }
            TYPE_DEFINEID_28 -> {
                initContent(R.string.rate_title28, R.string.rate_content28, R.string.submit)
            }
            // Amazon mode hides the faces, so the right button starts enabled.
            TYPE_AMAZON -> {
                viewBinding.tvBtn2.isEnabled = true
                viewBinding.group.visibility = View.GONE
                initContent(R.string.rate_title_amazon, R.string.rate_content_amazon, R.string.rate_jump_amazon)
            }
            else -> {
                initContent(R.string.rate_title26, R.string.rate_content26, R.string.submit)
            }
        }
    }

    /**
     * Scrolls back to the top because the same views are reused when type changes. A failure
     * setting texts is swallowed, but the "Rate APP" title event is still logged.
     */
    private fun initContent(title: Int, content: Int, right: Int) {
        try {
            viewBinding.tvTitle.text = getString(title)
            viewBinding.tvContent.text = getString(content)
            viewBinding.scrollView.scrollTo(0, 0)
            viewBinding.tvBtn2.text = getString(right)
            viewBinding.tvBtn1.text = getString(com.syteto.personal_centerlibrary.R.string.Cancel)
        } catch (e: Exception) {
        }

        LogEvent.logEvent2("Rate APP", mapOf("Property" to "Title : ${getString(title)}"))
    }

    /**
     * Exceptions from the presenter are ignored, so closing goes on after a failed submission.
     */
    private fun callRateApi(score: Int) {
        try {
            presenter?.rateApp(score)
        } catch (e: Exception) {
        }
    }

    companion object {
        //26、27、28、low、amazon 5种情况
        const val TYPE_DEFINEID_26 = 26L
        const val TYPE_DEFINEID_27 = 27L
        const val TYPE_DEFINEID_28 = 28L
        /**
         * Runtime-only modes; 1 and 2 differ from the 26..28 defineIds.
         */
        private const val TYPE_LOW = 1L
        private const val TYPE_AMAZON = 2L

        /**
         * Stores the record under "key_data", the key initViews reads.
         */
        fun newInstance(data: RMessage.Records?): NotificationDialogRateStyleFragment {
            return NotificationDialogRateStyleFragment().apply {
                val arguments = Bundle()
                arguments.putParcelable("key_data", data)
                this.arguments = arguments
            }
        }
    }
}

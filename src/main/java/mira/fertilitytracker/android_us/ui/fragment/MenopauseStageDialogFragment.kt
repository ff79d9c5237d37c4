/*
 * Builds a scrolling detail page for one menopause stage out of rounded cards that are created in
 * code and appended to the layout's llContainer. initViews reads a stage code from the fragment
 * arguments and resolves it to menopauseStage. setContent then picks one of five page builders.
 * Each builder puts together its cards through shared helpers: a card container, an inline icon, a
 * title, and plain, bullet or line text rows. Every text row goes through a TipsUtils span builder
 * with a link movement method. menopauseStage must be set before the builders run, because the
 * stage icon and stage title getters read it. The close and next buttons both finish the host
 * activity, and next first routes to another screen.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseStageEnums
import mira.fertilitytracker.android_us.databinding.DialogMenopauseReportDetailBinding
import mira.fertilitytracker.android_us.ui.port.TipsUtils

/**
 * Fragment on the shared MVP base with an empty presenter, so all work happens in view setup and
 * click handlers. It also implements the empty view contract that the base type needs.
 */
class MenopauseStageDialogFragment: MvpFragment<DialogMenopauseReportDetailBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {

    companion object {
        /**
         * Factory that stores the stage code under "key_data". initViews reads the code back from
         * that same key, so the two must stay in step.
         */
        fun newInstance(code: Int): MenopauseStageDialogFragment {
            val fragment = MenopauseStageDialogFragment()
            val bundle = Bundle()
            bundle.putInt("key_data", code)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initViews resolves the argument. setContent sends a null stage to the LRA
     * page, and the stageIconImageRes and stageTitle getters fall back to 0 and an empty title.
     */
    private var menopauseStage: MenopauseStageEnums? = null

    override fun createViewBinding(): DialogMenopauseReportDetailBinding {
        return DialogMenopauseReportDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        // Presenter required by the base class; nothing in this fragment calls it.
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun initViews() {
        // A missing argument bundle gives 0 through the elvis. A bundle without the key also gives
        // 0, because Bundle.getInt defaults to 0. Either way getByCode receives 0.
        val menopauseStageCode = arguments?.getInt("key_data") ?: 0
        // Must run before setContent, because the builders read stageIconImageRes and stageTitle,
        // and both are computed from this field on each access.
        menopauseStage = MenopauseStageEnums.getByCode(menopauseStageCode)

        viewBinding.tvTitle.text = getString(R.string.menopause_stage)
        viewBinding.tvNext.text = getString(R.string.next_hormones_analysis)
        // The next-step footer is made visible here, so this page always offers the follow-up
        // route below.
        viewBinding.flNext.visibility = View.VISIBLE

        // Builders only append to llContainer and nothing clears it first. Running initViews again
        // on the same view would stack a second copy of every card.
        setContent()
        // Listeners are attached after the content is built. The next handler reads menopauseStage
        // only when tapped, so it sees the stage resolved above.
        initListener()
    }

    private fun initListener() {
        viewBinding.ivClose.setOnClickListener {
            // Closing finishes the whole host activity rather than popping this fragment, so any
            // other content in that activity closes too.
            requireActivity().finish()
        }

        viewBinding.tvNext.setOnClickListener {
            // Opens the route "/main/MenopauseDialogActivity" with the fixed value 2 under
            // "key_data" and the stage code under "key_data_2".
            val postcard = ARouter.getInstance().build("/main/MenopauseDialogActivity").withInt("key_data", 2)
            // A null stage sends 0 as the stage code.
            postcard.withInt("key_data_2", menopauseStage?.code ?: 0).navigation()
            // Finishing right after navigation takes this page off the back stack, so Back from
            // the opened screen does not return here.
            requireActivity().finish()
        }
    }

    private fun setContent() {
        // Each base stage and its OneMonth counterpart share one builder; for example,
        // OneMonthMenopause goes to setMenopauseContentView. Undefined, OneMonthUndefined and null
        // all fall to the else branch and get the LRA page.
        when (menopauseStage) {
            MenopauseStageEnums.LateReproductiveAge, MenopauseStageEnums.OneMonthLateReproductiveAge -> setLRAContentView()
            MenopauseStageEnums.EarlyMenopauseTransition, MenopauseStageEnums.OneMonthEarlyMenopauseTransition -> setEMTContentView()
            MenopauseStageEnums.LateMenopauseTransition, MenopauseStageEnums.OneMonthLateMenopauseTransition -> setLMTContentView()
            MenopauseStageEnums.Menopause, MenopauseStageEnums.OneMonthMenopause -> setMenopauseContentView()
            MenopauseStageEnums.Postmenopause, MenopauseStageEnums.OneMonthPostmenopause -> setPMContentView()
            else -> setLRAContentView()
        }
    }

    /**
     * Builds five cards. The first uses the stage icon and a 25sp stage title with a 24dp top
     * margin. Cards two, three and five each have a fixed icon and a shared title. Card four has
     * no icon or title.
     */
    private fun setLRAContentView() {
        //section1
        val parentLayout1 = createParentView(marginTop = dp16)
        addIcon(parentLayout1, stageIconImageRes)
        val title1 = createTitleView(stageTitle, 25F, dp24)
        parentLayout1.addView(title1)
        val contentView1 = createContentView(R.string.menopause_detail_stage_LRA_section1_content)
        parentLayout1.addView(contentView1)
        viewBinding.llContainer.addView(parentLayout1)

        //section2
        val parentLayout2 = createParentView()
        addIcon(parentLayout2, R.drawable.ic_menopause_stage_section2)
        val title2 = createTitleView(getString(R.string.menopause_detail_stage_section2_title))
        parentLayout2.addView(title2)
        val contentView2 = createContentView(R.string.menopause_detail_stage_LRA_section2_content)
        parentLayout2.addView(contentView2)
        viewBinding.llContainer.addView(parentLayout2)

        //section3
        val parentLayout3 = createParentView()
        addIcon(parentLayout3, R.drawable.ic_menopause_stage_section3)
        val title3 = createTitleView(getString(R.string.menopause_detail_stage_section3_title))
        parentLayout3.addView(title3)
        val dotContentView1 = createDotContentView(R.string.menopause_detail_stage_LRA_section3_content1)
        val dotContentView2 = createDotContentView(R.string.menopause_detail_stage_LRA_section3_content2)
        parentLayout3.addView(dotContentView1)
        parentLayout3.addView(dotContentView2)
        viewBinding.llContainer.addView(parentLayout3)

        //section4
        val parentLayout4 = createParentView()
        // Top margin 0 because this line row is the only child of its card, so there is no title
        // above to space it from.
        val lineContentView = createLineContentView(R.string.menopause_detail_stage_LRA_section4_content, 0)
        parentLayout4.addView(lineContentView)
        viewBinding.llContainer.addView(parentLayout4)

        //section5
        val parentLayout5 = createParentView()
        // The fifth card reuses the section4 drawable, so icon names and section labels are offset
        // by one from here on.
        addIcon(parentLayout5, R.drawable.ic_menopause_stage_section4)
        val title5 = createTitleView(getString(R.string.menopause_detail_stage_section5_title))
        parentLayout5.addView(title5)
        val contentView5 = createContentView(R.string.menopause_detail_stage_LRA_section5_content)
        parentLayout5.addView(contentView5)
        viewBinding.llContainer.addView(parentLayout5)
    }

    /**
     * Builds four cards and has no line-row card. The section labels keep the "section5" numbering
     * used in the string names. The second card mixes a paragraph, two bullets and a closing
     * paragraph, in that order.
     */
    private fun setEMTContentView() {
        //section1
        val parentLayout1 = createParentView(marginTop = dp16)
        addIcon(parentLayout1, stageIconImageRes)
        val title1 = createTitleView(stageTitle, 25F, dp24)
        parentLayout1.addView(title1)
        val contentView1 = createContentView(R.string.menopause_detail_stage_EMT_section1_content)
        parentLayout1.addView(contentView1)
        viewBinding.llContainer.addView(parentLayout1)

        //section2
        val parentLayout2 = createParentView()
        addIcon(parentLayout2, R.drawable.ic_menopause_stage_section2)
        val title2 = createTitleView(getString(R.string.menopause_detail_stage_section2_title))
        parentLayout2.addView(title2)
        // Rows appear in the order they are added, so the content1 to content4 sequence must be
        // kept for the text to read correctly.
        val contentView2 = createContentView(R.string.menopause_detail_stage_EMT_section2_content1)
        parentLayout2.addView(contentView2)
        val dotContentView1 = createDotContentView(R.string.menopause_detail_stage_EMT_section2_content2)
        parentLayout2.addView(dotContentView1)
        val dotContentView2 = createDotContentView(R.string.menopause_detail_stage_EMT_section2_content3)
        parentLayout2.addView(dotContentView2)
        val contentView3 = createContentView(R.string.menopause_detail_stage_EMT_section2_content4)
        parentLayout2.addView(contentView3)
        viewBinding.llContainer.addView(parentLayout2)

        //section3
        val parentLayout3 = createParentView()
        addIcon(parentLayout3, R.drawable.ic_menopause_stage_section3)
        val title3 = createTitleView(getString(R.string.menopause_detail_stage_section3_title))
        parentLayout3.addView(title3)
        val dotContentView3 = createDotContentView(R.string.menopause_detail_stage_EMT_section3_content1)
        val dotContentView4 = createDotContentView(R.string.menopause_detail_stage_EMT_section3_content2)
        parentLayout3.addView(dotContentView3)
        parentLayout3.addView(dotContentView4)
        viewBinding.llContainer.addView(parentLayout3)

        //section5
        val parentLayout5 = createParentView()
        addIcon(parentLayout5, R.drawable.ic_menopause_stage_section4)
        val title5 = createTitleView(getString(R.string.menopause_detail_stage_section5_title))
        parentLayout5.addView(title5)
        val contentView6 = createContentView(R.string.menopause_detail_stage_EMT_section5_content1)
        val contentView7 = createContentView(R.string.menopause_detail_stage_EMT_section5_content2)
        parentLayout5.addView(contentView6)
        parentLayout5.addView(contentView7)
        viewBinding.llContainer.addView(parentLayout5)
    }

    /**
     * Same four-card layout as the EMT page but with LMT strings. The third card indents its
     * middle bullet.
     */
    private fun setLMTContentView() {
        //section1
        val parentLayout1 = createParentView(marginTop = dp16)
        addIcon(parentLayout1, stageIconImageRes)
        val title1 = createTitleView(stageTitle, 25F, dp24)
        parentLayout1.addView(title1)
        val contentView1 = createContentView(R.string.menopause_detail_stage_LMT_section1_content)
        parentLayout1.addView(contentView1)
        viewBinding.llContainer.addView(parentLayout1)

        //section2
        val parentLayout2 = createParentView()
        addIcon(parentLayout2, R.drawable.ic_menopause_stage_section2)
        val title2 = createTitleView(getString(R.string.menopause_detail_stage_section2_title))
        parentLayout2.addView(title2)
        val contentView2 = createContentView(R.string.menopause_detail_stage_LMT_section2_content1)
        parentLayout2.addView(contentView2)
        val dotContentView1 = createDotContentView(R.string.menopause_detail_stage_LMT_section2_content2)
        parentLayout2.addView(dotContentView1)
        val dotContentView2 = createDotContentView(R.string.menopause_detail_stage_LMT_section2_content3)
        parentLayout2.addView(dotContentView2)
        viewBinding.llContainer.addView(parentLayout2)

        //section3
        val parentLayout3 = createParentView()
        addIcon(parentLayout3, R.drawable.ic_menopause_stage_section3)
        val title3 = createTitleView(getString(R.string.menopause_detail_stage_section3_title))
        parentLayout3.addView(title3)
        val dotContentView3 = createDotContentView(R.string.menopause_detail_stage_LMT_section3_content1)
        // The middle bullet gets a 20dp left margin, so it shows as a sub-point of the bullet
        // above. It is the only caller that passes an indent.
        val dotContentView4 = createDotContentView(R.string.menopause_detail_stage_LMT_section3_content2, dp20)
        val dotContentView5 = createDotContentView(R.string.menopause_detail_stage_LMT_section3_content3)
        parentLayout3.addView(dotContentView3)
        parentLayout3.addView(dotContentView4)
        parentLayout3.addView(dotContentView5)
        viewBinding.llContainer.addView(parentLayout3)

        //section5
        val parentLayout5 = createParentView()
        addIcon(parentLayout5, R.drawable.ic_menopause_stage_section4)
        val title5 = createTitleView(getString(R.string.menopause_detail_stage_section5_title))
        parentLayout5.addView(title5)
        val contentView6 = createContentView(R.string.menopause_detail_stage_LMT_section5_content1)
        val contentView7 = createContentView(R.string.menopause_detail_stage_LMT_section5_content2)
        parentLayout5.addView(contentView6)
        parentLayout5.addView(contentView7)
        viewBinding.llContainer.addView(parentLayout5)
    }

    /**
     * Four cards, with a longer first card: three paragraphs, then two bullets under the stage
     * title. The third card's first bullet uses the second span builder.
     */
    private fun setMenopauseContentView() {
        //section1
        val parentLayout1 = createParentView(marginTop = dp16)
        addIcon(parentLayout1, stageIconImageRes)
        val title1 = createTitleView(stageTitle, 25F, dp24)
        parentLayout1.addView(title1)
        val contentView1 = createContentView(R.string.menopause_detail_stage_Menopause_section1_content1)
        parentLayout1.addView(contentView1)
        val contentView2 = createContentView(R.string.menopause_detail_stage_Menopause_section1_content2)
        parentLayout1.addView(contentView2)
        val contentView3 = createContentView(R.string.menopause_detail_stage_Menopause_section1_content3)
        parentLayout1.addView(contentView3)
        val dotContentView1 = createDotContentView(R.string.menopause_detail_stage_Menopause_section1_content4)
        parentLayout1.addView(dotContentView1)
        val dotContentView2 = createDotContentView(R.string.menopause_detail_stage_Menopause_section1_content5)
        parentLayout1.addView(dotContentView2)
        viewBinding.llContainer.addView(parentLayout1)

        //section2
        val parentLayout2 = createParentView()
        addIcon(parentLayout2, R.drawable.ic_menopause_stage_section2)
        val title2 = createTitleView(getString(R.string.menopause_detail_stage_section2_title))
        parentLayout2.addView(title2)
        val dotContentView3 = createDotContentView(R.string.menopause_detail_stage_Menopause_section2_content1)
        val dotContentView4 = createDotContentView(R.string.menopause_detail_stage_Menopause_section2_content2)
        parentLayout2.addView(dotContentView3)
        parentLayout2.addView(dotContentView4)
        viewBinding.llContainer.addView(parentLayout2)

        //section3
        val parentLayout3 = createParentView()
        addIcon(parentLayout3, R.drawable.ic_menopause_stage_section3)
        val title3 = createTitleView(getString(R.string.menopause_detail_stage_section3_title))
        parentLayout3.addView(title3)
        // isTips2 sends this string through TipsUtils.getSpannableString2 instead of
        // getSpannableString.
        val dotContentView5 = createDotContentView(R.string.menopause_detail_stage_Menopause_section3_content1_tip2, isTips2 = true)
        val dotContentView6 = createDotContentView(R.string.menopause_detail_stage_Menopause_section3_content2)
        val dotContentView7 = createDotContentView(R.string.menopause_detail_stage_Menopause_section3_content3)
        parentLayout3.addView(dotContentView5)
        parentLayout3.addView(dotContentView6)
        parentLayout3.addView(dotContentView7)
        viewBinding.llContainer.addView(parentLayout3)

        //section5
        val parentLayout5 = createParentView()
        addIcon(parentLayout5, R.drawable.ic_menopause_stage_section4)
        val title5 = createTitleView(getString(R.string.menopause_detail_stage_section5_title))
        parentLayout5.addView(title5)
        val contentView8 = createContentView(R.string.menopause_detail_stage_Menopause_section5_content1)
        val contentView9 = createContentView(R.string.menopause_detail_stage_Menopause_section5_content2)
        parentLayout5.addView(contentView8)
        parentLayout5.addView(contentView9)
        viewBinding.llContainer.addView(parentLayout5)
    }

    /**
     * Same card structure as the Menopause page, with PM strings, including the
     * getSpannableString2 bullet at the start of the third card.
     */
    private fun setPMContentView() {
        //section1
        val parentLayout1 = createParentView(marginTop = dp16)
        addIcon(parentLayout1, stageIconImageRes)
        val title1 = createTitleView(stageTitle, 25F, dp24)
        parentLayout1.addView(title1)
        val contentView1 = createContentView(R.string.menopause_detail_stage_PM_section1_content1)
        parentLayout1.addView(contentView1)
        val contentView2 = createContentView(R.string.menopause_detail_stage_PM_section1_content2)
        parentLayout1.addView(contentView2)
        val contentView3 = createContentView(R.string.menopause_detail_stage_PM_section1_content3)
        parentLayout1.addView(contentView3)
        val dotContentView1 = createDotContentView(R.string.menopause_detail_stage_PM_section1_content4)
        parentLayout1.addView(dotContentView1)
        val dotContentView2 = createDotContentView(R.string.menopause_detail_stage_PM_section1_content5)
        parentLayout1.addView(dotContentView2)
        viewBinding.llContainer.addView(parentLayout1)

        //section2
        val parentLayout2 = createParentView()
        addIcon(parentLayout2, R.drawable.ic_menopause_stage_section2)
        val title2 = createTitleView(getString(R.string.menopause_detail_stage_section2_title))
        parentLayout2.addView(title2)
        val dotContentView3 = createDotContentView(R.string.menopause_detail_stage_PM_section2_content1)
        val dotContentView4 = createDotContentView(R.string.menopause_detail_stage_PM_section2_content2)
        parentLayout2.addView(dotContentView3)
        parentLayout2.addView(dotContentView4)
        viewBinding.llContainer.addView(parentLayout2)

        //section3
        val parentLayout3 = createParentView()
        addIcon(parentLayout3, R.drawable.ic_menopause_stage_section3)
        val title3 = createTitleView(getString(R.string.menopause_detail_stage_section3_title))
        parentLayout3.addView(title3)
        // As on the Menopause page, only this first bullet of the third card uses the second span
        // builder.
        val dotContentView5 = createDotContentView(R.string.menopause_detail_stage_PM_section3_content1_tip2, isTips2 = true)
        val dotContentView6 = createDotContentView(R.string.menopause_detail_stage_PM_section3_content2)
        val dotContentView7 = createDotContentView(R.string.menopause_detail_stage_PM_section3_content3)
        parentLayout3.addView(dotContentView5)
        parentLayout3.addView(dotContentView6)
        parentLayout3.addView(dotContentView7)
        viewBinding.llContainer.addView(parentLayout3)

        //section5
        val parentLayout5 = createParentView()
        addIcon(parentLayout5, R.drawable.ic_menopause_stage_section4)
        val title5 = createTitleView(getString(R.string.menopause_detail_stage_section5_title))
        parentLayout5.addView(title5)
        val contentView8 = createContentView(R.string.menopause_detail_stage_PM_section5_content1)
        val contentView9 = createContentView(R.string.menopause_detail_stage_PM_section5_content2)
        parentLayout5.addView(contentView8)
        parentLayout5.addView(contentView9)
        viewBinding.llContainer.addView(parentLayout5)
    }

    /**
     * Creates one vertical card. Its background comes from the style passed as defStyleRes in the
     * four-argument LinearLayout constructor. Side margins are always 16dp. Callers here only
     * change marginTop, so marginBottom stays 0 and the spacing between cards comes only from top
     * margins.
     */
    private fun createParentView(marginTop: Int = dp8, marginBottom: Int = 0): LinearLayout {
        val parentLayout = LinearLayout(
            context,
            null,
            0,
            R.style.menopause_report_detail_item_bg_style
        )
        parentLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = marginTop
        layoutParams.leftMargin = dp16
        layoutParams.rightMargin = dp16
        layoutParams.bottomMargin = marginBottom
        // LinearLayout.LayoutParams fit because every card is added to llContainer. Those params
        // would only apply if that container is itself a LinearLayout.
        parentLayout.layoutParams = layoutParams
        return parentLayout
    }

    private fun addIcon(parentLayout: LinearLayout, drawableResId: Int) {
        // Inflates with attachToRoot true, so the views are added straight into the card and the
        // call returns the card. The icon is then found by R.id.icon inside the card. Each builder
        // calls this before adding any other child, so the icon sits at the top.
        val iconView = layoutInflater.inflate(R.layout.merge_imageview_round8, parentLayout, true).findViewById<ImageView>(R.id.icon)
        iconView.setImageResource(drawableResId)
    }

    /**
     * The style supplies the base look, and setTextSize then sets the size in sp. Defaults are
     * 19sp and an 8dp top margin. The stage title passes 25F and dp24.
     */
    private fun createTitleView(title: String, textSize: Float = 19F, marginTop: Int = dp8): TextView {
        val titleView =
            TextView(context, null, 0, com.syteto.personal_centerlibrary.R.style.mira_title_size19)
        // Reads the lazily loaded asset font, so the first title built triggers the asset load.
        titleView.typeface = mTypeface
        val titleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        titleParams.topMargin = marginTop
        titleView.layoutParams = titleParams
        titleView.text = title
        // COMPLEX_UNIT_SP makes the size follow the user's font scale as well as screen density.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        return titleView
    }

    /**
     * Builds a full-width paragraph with an 8dp top margin. The resource string is turned into
     * styled text by TipsUtils.getSpannableString with the flag true and underlining on.
     */
    private fun createContentView(contentResId: Int): TextView {
        val contentTextView =
            TextView(context, null, 0, com.syteto.personal_centerlibrary.R.style.mira_content_size14)
        // The font is set in code after construction, so it replaces any font the style may set.
        contentTextView.typeface = mTypeface
        val contentParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        contentParams.topMargin = dp8
        contentTextView.layoutParams = contentParams
        // LinkMovementMethod lets clickable spans in the returned text respond to taps. Without it
        // they would show but do nothing.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        contentTextView.text = TipsUtils.getSpannableString(getString(contentResId), true, context = requireContext(), hasUnderLine = true)
        return contentTextView
    }

    /**
     * Inflates the bullet row layout and fills its R.id.content text view. marginStart is applied
     * as a left margin, not a start margin, so it does not flip in right-to-left layouts.
     */
    private fun createDotContentView(contentResId: Int, marginStart: Int = 0, isTips2: Boolean = false): View {
        val itemView =
            layoutInflater.inflate(R.layout.menopause_part_dot_textview_size14, null)
        val contentParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        contentParams.topMargin = dp8
        contentParams.leftMargin = marginStart
        itemView.layoutParams = contentParams
        val contentTextView = itemView.findViewById<TextView>(R.id.content)
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        // Only the two third-card bullets on the Menopause and PM pages pass true. Every other row
        // uses getSpannableString.
        if (isTips2) {
            contentTextView.text = TipsUtils.getSpannableString2(getString(contentResId), true, context = requireContext(), hasUnderLine = true)
        } else {
            contentTextView.text = TipsUtils.getSpannableString(getString(contentResId), true, context = requireContext(), hasUnderLine = true)
        }
        return itemView
    }

    /**
     * Same build as the bullet row but from the line layout, with a settable top margin. The only
     * caller passes 0.
     */
    private fun createLineContentView(contentResId: Int, marginTop: Int = dp8): View {
        val itemView =
            layoutInflater.inflate(R.layout.menopause_part_line_textview_size14, null)
        val contentParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        contentParams.topMargin = marginTop
        itemView.layoutParams = contentParams
        val contentTextView = itemView.findViewById<TextView>(R.id.content)
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        contentTextView.text = TipsUtils.getSpannableString(getString(contentResId), true, context = requireContext(), hasUnderLine = true)
        return itemView
    }

    /**
     * Worked out again on each access from menopauseStage. Undefined and OneMonthUndefined get
     * their own icon here, yet setContent sends them to the LRA page. They therefore show the
     * undefined icon with LRA text. A null stage gives 0.
     */
    private val stageIconImageRes get() = when(menopauseStage) {
        MenopauseStageEnums.LateReproductiveAge, MenopauseStageEnums.OneMonthLateReproductiveAge -> R.drawable.ic_late_reproductive_age
        MenopauseStageEnums.EarlyMenopauseTransition, MenopauseStageEnums.OneMonthEarlyMenopauseTransition -> R.drawable.ic_early_menopause_transition
        MenopauseStageEnums.LateMenopauseTransition, MenopauseStageEnums.OneMonthLateMenopauseTransition -> R.drawable.ic_late_menopause_transition
        MenopauseStageEnums.Menopause, MenopauseStageEnums.OneMonthMenopause -> R.drawable.ic_menopause
        MenopauseStageEnums.Postmenopause, MenopauseStageEnums.OneMonthPostmenopause -> R.drawable.ic_postmenopause
        MenopauseStageEnums.Undefined, MenopauseStageEnums.OneMonthUndefined -> R.drawable.ic_menopause_undefined
        else -> 0
    }

    /**
     * Uses the enum's descriptionResId as the stage title. A null stage gives an empty title view.
     */
    private val stageTitle get() = menopauseStage?.let { getString(it.descriptionResId) } ?: ""

    /**
     * applyDimension multiplies by screen density and toInt truncates. At density 2.75, for
     * example, 8dp gives 22.0 and so 22px. Lazy loading delays the resources lookup until first
     * use, after the fragment is attached.
     */
    private val dp8 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt() }
    private val dp16 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, resources.displayMetrics).toInt() }
    /**
     * At density 2.75 this gives 55px. Only the indented LMT bullet uses it.
     */
    private val dp20 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, resources.displayMetrics).toInt() }
    /**
     * Used only as the stage title's top margin on the first card of each page.
     */
    private val dp24 by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics).toInt() }

    /**
     * Loaded once per fragment instance on first use and shared by every title and paragraph.
     * createFromAsset throws if the asset file is missing.
     */
    private val mTypeface by lazy { Typeface.createFromAsset(requireContext().assets, "aeonikpro_regular.otf") }

}

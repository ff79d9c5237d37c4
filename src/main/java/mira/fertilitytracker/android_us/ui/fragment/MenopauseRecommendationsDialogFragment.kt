/*
 * Builds a scrolling recommendations screen for one menopause stage entirely in code, adding no
 * views from XML beyond the binding's own layout. A stage code passed to newInstance is read back
 * in initViews and mapped to a MenopauseStageEnums value, and setContent hands control to one of
 * six builder methods. Each builder appends a fixed sequence of card-like sections to
 * viewBinding.llContainer. It uses createParentView for the card, addIcon for the header image,
 * createTitleView for the heading, and createContentView, createDotContentView or
 * createLineContentView for body rows. Body strings go through TipsUtils to become spanned text
 * with tappable links, and the dp sizes and typeface are resolved lazily on first use.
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

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpFragment

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseStageEnums
import mira.fertilitytracker.android_us.databinding.DialogMenopauseReportDetailBinding
import mira.fertilitytracker.android_us.ui.port.TipsUtils

/**
 * Fragment that owns the generated binding and a presenter with no behaviour. All screen logic is
 * local view construction driven by one stage code held in the fragment arguments.
 */
class MenopauseRecommendationsDialogFragment :
    MvpFragment<DialogMenopauseReportDetailBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {

    /**
     * Stage chosen for this screen. It stays null until initViews runs and also stays null if
     * MenopauseStageEnums.getByCode returns null for the stored code. setContent's else branch
     * handles that null case by falling back to the late reproductive age content.
     */
    private var menopauseStage: MenopauseStageEnums? = null
    /**
     * Eight density-independent pixels converted to whole pixels. It is lazy because resources is
     * only reachable once the fragment is attached, and the first read happens inside initViews.
     * applyDimension multiplies by the display density and toInt truncates. At density 2.625 that
     * gives 8 × 2.625 = 21.0, so 21 px. It is the default top gap for sections and every body row.
     */
    private val dp8 by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()
    }
    /**
     * Sixteen dp in pixels, truncated the same way; at density 3.0 this is 48 px. Every section
     * card uses it for its left and right margins. The first section of each stage uses it as its
     * top margin, and the last section uses it as its bottom margin.
     */
    private val dp16 by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        ).toInt()
    }
    /**
     * Twenty dp in pixels. Truncation shows here at fractional densities: at 2.625 the product is
     * 52.5, and toInt yields 52. Only one bullet row in the LRA layout passes it, as an extra left
     * indent.
     */
    private val dp20 by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            resources.displayMetrics
        ).toInt()
    }
    /**
     * Twenty-four dp in pixels, for example 48 px at density 2.0. It is the default top margin of
     * every section title, separating the heading from the icon added just above it.
     */
    private val dp24 by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
    }
    /**
     * Font loaded once per fragment instance from the app assets and reused by every TextView that
     * createTitleView and createContentView build. requireContext throws IllegalStateException if
     * this is first touched while the fragment is detached. Dot and line rows never set it; their
     * typeface comes from their inflated layouts.
     */
    private val mTypeface by lazy {
        Typeface.createFromAsset(requireContext().assets, "aeonikpro_regular.otf")
    }

    companion object {
        /**
         * Creates the fragment with the stage code stored in its arguments. The key written here
         * must match the key read in initViews; otherwise the read falls back to 0.
         */
        fun newInstance(code: Int) =
            MenopauseRecommendationsDialogFragment().apply {
                val bundle = Bundle()
                // The code is stored as an Int and not as the enum, so it survives argument saving
                // and restoring as a plain primitive.
                bundle.putInt("key_data", code)
                arguments = bundle
            }
    }


    /**
     * Inflates the binding without a parent; the base class decides how the root is attached.
     */
    override fun createViewBinding(): DialogMenopauseReportDetailBinding {
        return DialogMenopauseReportDetailBinding.inflate(layoutInflater)
    }


    /**
     * Presenter with no behaviour. Nothing on this screen loads data, so everything shown comes
     * from string and drawable resources.
     */
    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    /**
     * Runs the full screen setup in a fixed order. The stage must be resolved before setContent,
     * because setContent branches on menopauseStage. With arguments missing, or with the key
     * absent, the code read is 0, and its meaning depends on getByCode.
     */
    override fun initViews() {
        // Both the null-arguments case and the missing-key case yield 0, so getByCode always
        // receives a non-null Int.
        val data = arguments?.getInt("key_data", 0) ?: 0
        menopauseStage = MenopauseStageEnums.getByCode(data)
        viewBinding.tvTitle.text = getString(R.string.recommendations)
        // The binding's flNext area is hidden here, and nothing in this class sets a listener on
        // it.
        viewBinding.flNext.visibility = View.GONE
        // setContent only appends children to llContainer and never removes existing ones. Calling
        // it a second time on the same view would stack a second copy of every section below the
        // first.
        setContent()
        initListener()
    }

    /**
     * The close control finishes the whole host activity, not only this fragment, so any other
     * content in that activity is closed with it.
     */
    private fun initListener() {
        viewBinding.ivClose.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun setContent() {
        // Each stage and its OneMonth variant share one builder, so both show identical content.
        // For example, OneMonthMenopause and Menopause both reach setMenopauseContentView. The
        // when is over a nullable enum, which is why an else branch is required here.
        when (menopauseStage) {
            MenopauseStageEnums.LateReproductiveAge, MenopauseStageEnums.OneMonthLateReproductiveAge -> {
                setLRAContentView()
            }
            MenopauseStageEnums.EarlyMenopauseTransition, MenopauseStageEnums.OneMonthEarlyMenopauseTransition -> {
                setEMTContentView()

            }
            MenopauseStageEnums.LateMenopauseTransition, MenopauseStageEnums.OneMonthLateMenopauseTransition -> {
                setLMTContentView()

            }
            MenopauseStageEnums.Menopause, MenopauseStageEnums.OneMonthMenopause -> {
                setMenopauseContentView()

            }
            MenopauseStageEnums.Postmenopause, MenopauseStageEnums.OneMonthPostmenopause -> {
                setPMContentView()
            }
            MenopauseStageEnums.Undefined, MenopauseStageEnums.OneMonthUndefined -> {
                setUndefinedContentView()

            }
            else -> {
                // Reached when menopauseStage is null or is any enum value not listed above. In
                // either case the late reproductive age content is shown as the default.
                setLRAContentView()
            }
        }
    }

    /*** LRA：生殖晚期*/
    private fun setLRAContentView() {
        // The first section of every stage uses the same shape: a dp16 top margin, no icon, and a
        // title with zero top margin, because nothing sits above the heading inside the card.
        val section1 = createParentView(marginTop = dp16)
        val section1Title = getString(R.string.menopause_detail_recommendations_section1_title)
        // The section titles come from shared section1 to section7 title strings used by every
        // stage; only the body strings differ per stage.
        section1.addView(createTitleView(section1Title, marginTop = 0))
        section1.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section1_content
            )
        )
        // Sections are appended in call order, so the order of these builder blocks is exactly the
        // on-screen order from top to bottom.
        viewBinding.llContainer.addView(section1)

        // Sections after the first keep the default dp8 top margin, so consecutive cards are
        // separated by that gap.
        val section2 = createParentView()
        // The icon is added before the title so it becomes the card's first child and renders
        // above the heading. The icon drawables are shared across all stages.
        addIcon(section2, R.drawable.ic_menopause_recommendations_section2)
        val section2Title = getString(R.string.menopause_detail_recommendations_section2_title)
        section2.addView(createTitleView(section2Title))
        // Section 2 of this stage mixes three plain paragraphs, three bullet rows and one
        // line-style row, in that order.
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content1
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content2
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content3
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content4
            )
        )
        // The only call in the file that passes marginLeft. The dp20 indent shifts this bullet
        // right of its neighbours, so it reads as nested under the bullet above it.
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content5,
                dp20
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content6
            )
        )
        // Line-style rows appear only in the LRA and EMT layouts. createLineContentView offers no
        // isTips2 option, so these rows always go through TipsUtils.getSpannableString.
        section2.addView(
            createLineContentView(
                R.string.menopause_detail_recommendations_LRA_section2_content7
            )
        )
        viewBinding.llContainer.addView(section2)

        val section3 = createParentView()
        addIcon(section3, R.drawable.ic_menopause_recommendations_section3)
        val section3Title = getString(R.string.menopause_detail_recommendations_section3_title)
        section3.addView(createTitleView(section3Title))
        // Section 3 here is one plain paragraph, two bullets, another plain paragraph and a
        // closing line-style row.
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section3_content1
            )
        )
        section3.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section3_content2
            )
        )
        section3.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section3_content3
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section3_content4
            )
        )
        section3.addView(
            createLineContentView(
                R.string.menopause_detail_recommendations_LRA_section3_content5
            )
        )
        viewBinding.llContainer.addView(section3)

        val section4 = createParentView()
        addIcon(section4, R.drawable.ic_menopause_recommendations_section4)
        val section4Title = getString(R.string.menopause_detail_recommendations_section4_title)
        section4.addView(createTitleView(section4Title))
        // Section 4 opens with two plain paragraphs followed by three bullet rows.
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section4_content1
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section4_content2
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section4_content3
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section4_content4
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section4_content5
            )
        )
        viewBinding.llContainer.addView(section4)

        val section5 = createParentView()
        addIcon(section5, R.drawable.ic_menopause_recommendations_section5)
        val section5Title = getString(R.string.menopause_detail_recommendations_section5_title)
        section5.addView(createTitleView(section5Title))
        // Section 5 alternates an intro paragraph with a block of three bullets, twice: content1
        // with content2 to content4, then content5 with content6 to content8.
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content1
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content2
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content3
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content4
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content5
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content6
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content7
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section5_content8
            )
        )
        viewBinding.llContainer.addView(section5)

        val section6 = createParentView()
        addIcon(section6, R.drawable.ic_menopause_recommendations_section6)
        val section6Title = getString(R.string.menopause_detail_recommendations_section6_title)
        section6.addView(createTitleView(section6Title))
        // Section 6 has two plain paragraphs and ends with a line-style row.
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section6_content1
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section6_content2
            )
        )
        section6.addView(
            createLineContentView(
                R.string.menopause_detail_recommendations_LRA_section6_content3
            )
        )
        viewBinding.llContainer.addView(section6)
        // The last section of a stage takes a dp16 bottom margin. This keeps the gap below the
        // final card equal to the side margins; the default bottom margin of 0 would leave it
        // flush with the container end.
        val section7 = createParentView(marginBottom = dp16)
        addIcon(section7, R.drawable.ic_menopause_recommendations_section7)
        val section7Title = getString(R.string.menopause_detail_recommendations_section7_title)
        section7.addView(createTitleView(section7Title))
        section7.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LRA_section7_content1
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section7_content2
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LRA_section7_content3
            )
        )
        viewBinding.llContainer.addView(section7)
    }

    /** EMT：绝经早期过渡期*/
    private fun setEMTContentView() {
        // The dp16 here is passed positionally and binds to marginTop, the first parameter, so it
        // matches the named marginTop used by the other builders.
        val section1 = createParentView(dp16)
        val section1Title = getString(R.string.menopause_detail_recommendations_section1_title)
        section1.addView(createTitleView(section1Title, marginTop = 0))
        section1.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section1_content
            )
        )
        viewBinding.llContainer.addView(section1)

        // EMT's section 2 contains only plain paragraphs, three of them, with no bullets.
        val section2 = createParentView()
        addIcon(section2, R.drawable.ic_menopause_recommendations_section2)
        val section2Title = getString(R.string.menopause_detail_recommendations_section2_title)
        section2.addView(createTitleView(section2Title))
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section2_content1
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section2_content2
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section2_content3
            )
        )
        viewBinding.llContainer.addView(section2)

        // Section 3 is one paragraph, three bullets and a closing line-style row, the only line
        // row in this stage.
        val section3 = createParentView()
        addIcon(section3, R.drawable.ic_menopause_recommendations_section3)
        val section3Title = getString(R.string.menopause_detail_recommendations_section3_title)
        section3.addView(createTitleView(section3Title))
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section3_content1
            )
        )
        section3.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section3_content2
            )
        )
        section3.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section3_content3
            )
        )
        section3.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section3_content4
            )
        )
        section3.addView(
            createLineContentView(
                R.string.menopause_detail_recommendations_EMT_section3_content5
            )
        )
        viewBinding.llContainer.addView(section3)

        // Section 4 follows the intro-then-bullets shape: one paragraph, then three bullet rows.
        val section4 = createParentView()
        addIcon(section4, R.drawable.ic_menopause_recommendations_section4)
        val section4Title = getString(R.string.menopause_detail_recommendations_section4_title)
        section4.addView(createTitleView(section4Title))
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section4_content1
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section4_content2
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section4_content3
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section4_content4
            )
        )
        viewBinding.llContainer.addView(section4)

        // Section 5 is content1 with two bullets, then content4 with three more bullets, giving
        // two intro-plus-list groups.
        val section5 = createParentView()
        addIcon(section5, R.drawable.ic_menopause_recommendations_section5)
        val section5Title = getString(R.string.menopause_detail_recommendations_section5_title)
        section5.addView(createTitleView(section5Title))
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content1
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content2
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content3
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content4
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content5
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content6
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section5_content7
            )
        )
        viewBinding.llContainer.addView(section5)

        // Section 6 is one paragraph followed by three bullet rows.
        val section6 = createParentView()
        addIcon(section6, R.drawable.ic_menopause_recommendations_section6)
        val section6Title = getString(R.string.menopause_detail_recommendations_section6_title)
        section6.addView(createTitleView(section6Title))
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section6_content1
            )
        )
        section6.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section6_content2
            )
        )
        section6.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section6_content3
            )
        )
        section6.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section6_content4
            )
        )
        viewBinding.llContainer.addView(section6)
        // Closing card with the dp16 bottom margin, holding one paragraph and two bullets.
        val section7 = createParentView(marginBottom = dp16)
        addIcon(section7, R.drawable.ic_menopause_recommendations_section7)
        val section7Title = getString(R.string.menopause_detail_recommendations_section7_title)
        section7.addView(createTitleView(section7Title))
        section7.addView(
            createContentView(
                R.string.menopause_detail_recommendations_EMT_section7_content1
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section7_content2
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_EMT_section7_content3
            )
        )
        viewBinding.llContainer.addView(section7)
    }

    /** LMT：绝经晚期过渡期*/
    private fun setLMTContentView() {
        // LMT uses no line-style rows, and it is the only stage that sends a bullet row through
        // the isTips2 path.
        val section1 = createParentView(marginTop = dp16)
        val section1Title = getString(R.string.menopause_detail_recommendations_section1_title)
        section1.addView(createTitleView(section1Title, marginTop = 0))
        section1.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section1_content
            )
        )
        viewBinding.llContainer.addView(section1)

        // Section 2 is three plain paragraphs followed by three bullets.
        val section2 = createParentView()
        addIcon(section2, R.drawable.ic_menopause_recommendations_section2)
        val section2Title = getString(R.string.menopause_detail_recommendations_section2_title)
        section2.addView(createTitleView(section2Title))
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section2_content1
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section2_content2
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section2_content3
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section2_content4
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section2_content5
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section2_content6
            )
        )
        viewBinding.llContainer.addView(section2)

        // Section 3 contains three plain paragraphs only.
        val section3 = createParentView()
        addIcon(section3, R.drawable.ic_menopause_recommendations_section3)
        val section3Title = getString(R.string.menopause_detail_recommendations_section3_title)
        section3.addView(createTitleView(section3Title))
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section3_content1
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section3_content2
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section3_content3
            )
        )
        viewBinding.llContainer.addView(section3)

        val section4 = createParentView()
        addIcon(section4, R.drawable.ic_menopause_recommendations_section4)
        val section4Title = getString(R.string.menopause_detail_recommendations_section4_title)
        section4.addView(createTitleView(section4Title))
        // isTips2 switches formatting to TipsUtils.getSpannableString2 instead of
        // getSpannableString. In every call in this file, isTips2 is paired with a string resource
        // whose name ends in _tip2.
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section4_content1_tip2,
                isTips2 = true
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section4_content2
            )
        )
        // After the tips2 opener and one plain paragraph, section 4 lists three bullets.
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section4_content3
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section4_content4
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section4_content5
            )
        )
        viewBinding.llContainer.addView(section4)

        val section5 = createParentView()
        addIcon(section5, R.drawable.ic_menopause_recommendations_section5)
        val section5Title = getString(R.string.menopause_detail_recommendations_section5_title)
        section5.addView(createTitleView(section5Title))
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section5_content1
            )
        )
        // Section 5 has four ordinary bullets and then a fifth that uses the tips2 formatting.
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section5_content2
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section5_content3
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section5_content4
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section5_content5
            )
        )
        // The only dot row in the file created with isTips2 = true. createDotContentView applies
        // the same getSpannableString2 branch as createContentView does.
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section5_content6_tip2,
                isTips2 = true
            )
        )
        viewBinding.llContainer.addView(section5)

        val section6 = createParentView()
        addIcon(section6, R.drawable.ic_menopause_recommendations_section6)
        val section6Title = getString(R.string.menopause_detail_recommendations_section6_title)
        section6.addView(createTitleView(section6Title))
        // Section 6 opens with a tips2 paragraph and continues with two ordinary paragraphs.
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section6_content1_tip2,
                isTips2 = true
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section6_content2
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section6_content3
            )
        )
        viewBinding.llContainer.addView(section6)
        // The last LMT card, with the dp16 bottom margin, holds one paragraph and three bullets.
        val section7 = createParentView(marginBottom = dp16)
        addIcon(section7, R.drawable.ic_menopause_recommendations_section7)
        val section7Title = getString(R.string.menopause_detail_recommendations_section7_title)
        section7.addView(createTitleView(section7Title))
        section7.addView(
            createContentView(
                R.string.menopause_detail_recommendations_LMT_section7_content1
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section7_content2
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section7_content3
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_LMT_section7_content4
            )
        )
        viewBinding.llContainer.addView(section7)
    }

    /**
     * The content for undefined stages has six sections, not seven: the card with the section 6
     * icon is the last one and takes the bottom margin, and the section 7 title and icon are never
     * used.
     */
    private fun setUndefinedContentView() {
        val section1 = createParentView(marginTop = dp16)
        val section1Title = getString(R.string.menopause_detail_recommendations_section1_title)
        section1.addView(createTitleView(section1Title, marginTop = 0))
        section1.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section1_content
            )
        )
        viewBinding.llContainer.addView(section1)

        // Section 2 is two paragraphs, two bullets, one more paragraph and a closing tips2
        // paragraph.
        val section2 = createParentView()
        addIcon(section2, R.drawable.ic_menopause_recommendations_section2)
        val section2Title = getString(R.string.menopause_detail_recommendations_section2_title)
        section2.addView(createTitleView(section2Title))
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section2_content1
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section2_content2
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section2_content3
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section2_content4
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section2_content5
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section2_content6_tip2,
                isTips2 = true
            )
        )
        viewBinding.llContainer.addView(section2)

        // Section 3 contains four plain paragraphs only.
        val section3 = createParentView()
        addIcon(section3, R.drawable.ic_menopause_recommendations_section3)
        val section3Title = getString(R.string.menopause_detail_recommendations_section3_title)
        section3.addView(createTitleView(section3Title))
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section3_content1
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section3_content2
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section3_content3
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section3_content4
            )
        )
        viewBinding.llContainer.addView(section3)

        // Section 4 is one paragraph, three bullets, two paragraphs and a final tips2 paragraph.
        val section4 = createParentView()
        addIcon(section4, R.drawable.ic_menopause_recommendations_section4)
        val section4Title = getString(R.string.menopause_detail_recommendations_section4_title)
        section4.addView(createTitleView(section4Title))
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content1
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content2
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content3
            )
        )
        section4.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content4
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content5
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content6
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section4_content7_tip2,
                isTips2 = true
            )
        )
        viewBinding.llContainer.addView(section4)

        // Section 5 is two paragraphs, three bullets and two closing paragraphs; it has no tips2
        // row.
        val section5 = createParentView()
        addIcon(section5, R.drawable.ic_menopause_recommendations_section5)
        val section5Title = getString(R.string.menopause_detail_recommendations_section5_title)
        section5.addView(createTitleView(section5Title))
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content1
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content2
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content3
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content4
            )
        )
        section5.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content5
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content6
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section5_content7
            )
        )
        viewBinding.llContainer.addView(section5)

        // Because this is the final card for the undefined content, it gets the dp16 bottom margin
        // that other stages give to section 7.
        val section6 = createParentView(marginBottom = dp16)
        addIcon(section6, R.drawable.ic_menopause_recommendations_section6)
        val section6Title = getString(R.string.menopause_detail_recommendations_section6_title)
        section6.addView(createTitleView(section6Title))
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section6_content1
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section6_content2
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section6_content3
            )
        )
        // The closing row of the undefined content uses the tips2 formatting.
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Undefined_section6_content4_tip2,
                isTips2 = true
            )
        )
        viewBinding.llContainer.addView(section6)
    }

    /** Menopause：绝经期*/
    private fun setMenopauseContentView() {
        // The menopause layout uses bullets only in sections 2 and 7. Sections 3 to 6 consist of
        // plain paragraphs, with tips2 rows in sections 3 and 5.
        val section1 = createParentView(marginTop = dp16)
        val section1Title = getString(R.string.menopause_detail_recommendations_section1_title)
        section1.addView(createTitleView(section1Title, marginTop = 0))
        section1.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section1_content1
            )
        )
        viewBinding.llContainer.addView(section1)

        // Section 2 is two paragraphs, two bullets and a closing paragraph.
        val section2 = createParentView()
        addIcon(section2, R.drawable.ic_menopause_recommendations_section2)
        val section2Title = getString(R.string.menopause_detail_recommendations_section2_title)
        section2.addView(createTitleView(section2Title))
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section2_content1
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section2_content2
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Menopause_section2_content3
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Menopause_section2_content4
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section2_content5
            )
        )
        viewBinding.llContainer.addView(section2)

        // Section 3 is three plain paragraphs and a final tips2 paragraph.
        val section3 = createParentView()
        addIcon(section3, R.drawable.ic_menopause_recommendations_section3)
        val section3Title = getString(R.string.menopause_detail_recommendations_section3_title)
        section3.addView(createTitleView(section3Title))
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section3_content1
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section3_content2
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section3_content3
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section3_content4_tip2,
                isTips2 = true
            )
        )
        viewBinding.llContainer.addView(section3)

        // Section 4 is four plain paragraphs.
        val section4 = createParentView()
        addIcon(section4, R.drawable.ic_menopause_recommendations_section4)
        val section4Title = getString(R.string.menopause_detail_recommendations_section4_title)
        section4.addView(createTitleView(section4Title))
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section4_content1
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section4_content2
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section4_content3
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section4_content4
            )
        )
        viewBinding.llContainer.addView(section4)

        // In section 5 the tips2 row is third of four, so formatting can switch in the middle of a
        // card.
        val section5 = createParentView()
        addIcon(section5, R.drawable.ic_menopause_recommendations_section5)
        val section5Title = getString(R.string.menopause_detail_recommendations_section5_title)
        section5.addView(createTitleView(section5Title))
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section5_content1
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section5_content2
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section5_content3_tip2,
                isTips2 = true
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section5_content4
            )
        )
        viewBinding.llContainer.addView(section5)

        // Section 6 is four plain paragraphs.
        val section6 = createParentView()
        addIcon(section6, R.drawable.ic_menopause_recommendations_section6)
        val section6Title = getString(R.string.menopause_detail_recommendations_section6_title)
        section6.addView(createTitleView(section6Title))
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section6_content1
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section6_content2
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section6_content3
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section6_content4
            )
        )
        viewBinding.llContainer.addView(section6)
        // The final card, with the dp16 bottom margin: one paragraph and three bullets.
        val section7 = createParentView(marginBottom = dp16)
        addIcon(section7, R.drawable.ic_menopause_recommendations_section7)
        val section7Title = getString(R.string.menopause_detail_recommendations_section7_title)
        section7.addView(createTitleView(section7Title))
        section7.addView(
            createContentView(
                R.string.menopause_detail_recommendations_Menopause_section7_content1
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Menopause_section7_content2
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Menopause_section7_content3
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_Menopause_section7_content4
            )
        )
        viewBinding.llContainer.addView(section7)
    }

    /** PM：绝经后*/
    private fun setPMContentView() {
        // The postmenopause layout has the same row structure as the menopause layout, row for
        // row, and draws only on PM string resources.
        val section1 = createParentView(marginTop = dp16)
        val section1Title = getString(R.string.menopause_detail_recommendations_section1_title)
        section1.addView(createTitleView(section1Title, marginTop = 0))
        section1.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section1_content1
            )
        )
        viewBinding.llContainer.addView(section1)

        // Section 2 is two paragraphs, two bullets and a closing paragraph.
        val section2 = createParentView()
        addIcon(section2, R.drawable.ic_menopause_recommendations_section2)
        val section2Title = getString(R.string.menopause_detail_recommendations_section2_title)
        section2.addView(createTitleView(section2Title))
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section2_content1
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section2_content2
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_PM_section2_content3
            )
        )
        section2.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_PM_section2_content4
            )
        )
        section2.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section2_content5
            )
        )
        viewBinding.llContainer.addView(section2)

        // Section 3 is three plain paragraphs and a tips2 paragraph.
        val section3 = createParentView()
        addIcon(section3, R.drawable.ic_menopause_recommendations_section3)
        val section3Title = getString(R.string.menopause_detail_recommendations_section3_title)
        section3.addView(createTitleView(section3Title))
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section3_content1
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section3_content2
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section3_content3
            )
        )
        section3.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section3_content4_tip2,
                isTips2 = true
            )
        )
        viewBinding.llContainer.addView(section3)

        // Section 4 is four plain paragraphs.
        val section4 = createParentView()
        addIcon(section4, R.drawable.ic_menopause_recommendations_section4)
        val section4Title = getString(R.string.menopause_detail_recommendations_section4_title)
        section4.addView(createTitleView(section4Title))
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section4_content1
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section4_content2
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section4_content3
            )
        )
        section4.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section4_content4
            )
        )
        viewBinding.llContainer.addView(section4)

        // Section 5 places its tips2 row third of four, as the menopause layout does.
        val section5 = createParentView()
        addIcon(section5, R.drawable.ic_menopause_recommendations_section5)
        val section5Title = getString(R.string.menopause_detail_recommendations_section5_title)
        section5.addView(createTitleView(section5Title))
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section5_content1
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section5_content2
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section5_content3_tip2,
                isTips2 = true
            )
        )
        section5.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section5_content4
            )
        )
        viewBinding.llContainer.addView(section5)

        // Section 6 is four plain paragraphs.
        val section6 = createParentView()
        addIcon(section6, R.drawable.ic_menopause_recommendations_section6)
        val section6Title = getString(R.string.menopause_detail_recommendations_section6_title)
        section6.addView(createTitleView(section6Title))
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section6_content1
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section6_content2
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section6_content3
            )
        )
        section6.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section6_content4
            )
        )
        viewBinding.llContainer.addView(section6)
        // The closing card, with the dp16 bottom margin: one paragraph and three bullets.
        val section7 = createParentView(marginBottom = dp16)
        addIcon(section7, R.drawable.ic_menopause_recommendations_section7)
        val section7Title = getString(R.string.menopause_detail_recommendations_section7_title)
        section7.addView(createTitleView(section7Title))
        section7.addView(
            createContentView(
                R.string.menopause_detail_recommendations_PM_section7_content1
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_PM_section7_content2
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_PM_section7_content3
            )
        )
        section7.addView(
            createDotContentView(
                R.string.menopause_detail_recommendations_PM_section7_content4
            )
        )
        viewBinding.llContainer.addView(section7)
    }

    /**
     * Creates one vertical section card. The four-argument constructor passes defStyleAttr 0 and a
     * style resource, so that style supplies the card's default attributes. Width is the parent's
     * width minus dp16 on each side; on a 1080 px screen at density 3.0 that is 1080 − 48 − 48 =
     * 984 px. Callers vary only the top and bottom margins.
     */
    private fun createParentView(marginTop: Int = dp8, marginBottom: Int = 0) =
        LinearLayout(
            context,
            null,
            0,
            R.style.menopause_report_detail_item_bg_style
        ).apply {
            // Vertical orientation stacks icon, title and body rows top to bottom in the order
            // they are added.
            orientation = LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Defaults of dp8 top and 0 bottom give every card except the first and last a gap
            // only above it.
            layoutParams.topMargin = marginTop
            layoutParams.leftMargin = dp16
            layoutParams.rightMargin = dp16
            layoutParams.bottomMargin = marginBottom
            setLayoutParams(layoutParams)
        }


    /**
     * Inflates the icon layout straight into the section with attachToRoot true. In that mode
     * inflate returns parentView itself, so findViewById searches the whole card. It is always
     * called right after createParentView, so the only R.id.icon in the card is the one just
     * added. A second call on the same card would set the image on the first match.
     */
    private fun addIcon(parentView: LinearLayout, resId: Int) {
        layoutInflater.inflate(
            R.layout.merge_imageview_round8,
            parentView,
            true
        )
            .findViewById<ImageView>(R.id.icon)
            .setImageResource(resId)
    }

    /**
     * Builds a section heading from a resolved string. The size is applied with setTextSize after
     * the style, so the textSize argument in sp takes precedence over any size the style sets.
     * marginTop defaults to dp24; callers pass 0 only for the icon-less first section.
     */
    private fun createTitleView(text: String, textSize: Float = 19f, marginTop: Int = dp24) =
        TextView(
            context,
            null,
            0,
            com.syteto.personal_centerlibrary.R.style.mira_title_size19
        ).apply {
            // The heading uses the shared asset font, which replaces the style's typeface.
            typeface = mTypeface
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = marginTop
            setLayoutParams(layoutParams)
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

    /**
     * Builds one plain body paragraph. It resolves the string resource, formats it through
     * TipsUtils with the flag true and isDetail true, and applies the shared font. isTips2 only
     * chooses between the two TipsUtils formatters; layout and margins are the same in both cases.
     */
    private fun createContentView(
        resId: Int,
        marginTop: Int = dp8,
        isTips2: Boolean = false
    ): TextView {
        return TextView(
            context,
            null,
            0,
            com.syteto.personal_centerlibrary.R.style.mira_subTitle_size16
        ).apply {
            typeface = mTypeface
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = marginTop
            setLayoutParams(layoutParams)
            // LinkMovementMethod makes any clickable spans in the formatted text respond to taps.
            // Without it, those spans would display but do nothing when tapped.
            movementMethod = LinkMovementMethod.getInstance()
            // Both branches pass the same arguments and differ only in which TipsUtils function
            // runs, so any change to the flags must be made in both.
            if (isTips2) {
                text = TipsUtils.getSpannableString2(
                    getString(resId),
                    true,
                    context = requireContext(),
                    isDetail = true
                )
            } else {
                text = TipsUtils.getSpannableString(
                    getString(resId),
                    true,
                    context = requireContext(),
                    isDetail = true
                )
            }
        }
    }

    /**
     * Builds a bullet row from a dedicated layout and returns the inflated root, so the caller
     * adds the whole row, not just its text. marginLeft defaults to 0, and only one LRA bullet
     * indents it. The font is not set here.
     */
    private fun createDotContentView(
        resId: Int,
        marginLeft: Int = 0,
        isTips2: Boolean = false
    ): View {
        // Inflating with a null parent drops any layout parameters declared on the XML root. That
        // is why LinearLayout params with the dp8 top gap and the left indent are built and set by
        // hand right after.
        val ll = layoutInflater
            .inflate(R.layout.menopause_part_dot_textview_size16, null).apply {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = dp8
                layoutParams.leftMargin = marginLeft
                setLayoutParams(layoutParams)
            }
        // The row layout must contain a TextView with id content. The formatted text and link
        // handling are applied to that child, not to the row.
        ll.findViewById<TextView>(R.id.content).apply {
            movementMethod = LinkMovementMethod.getInstance()
            if (isTips2) {
                text = TipsUtils.getSpannableString2(
                    getString(resId),
                    true,
                    context = requireContext(),
                    isDetail = true
                )
            } else {
                text = TipsUtils.getSpannableString(
                    getString(resId),
                    true,
                    context = requireContext(),
                    isDetail = true
                )
            }
        }
        // The row root is returned so the caller's addView uses the layout params set above.
        return ll
    }

    /**
     * Builds a line-style row the same way as createDotContentView but from a different layout. It
     * has no left-indent parameter and no isTips2 choice: the text always goes through
     * TipsUtils.getSpannableString.
     */
    private fun createLineContentView(
        resId: Int,
        marginTop: Int = dp8
    ): View {
        // The null parent again discards the root's XML layout parameters, so the top margin is
        // applied manually below.
        val ll = layoutInflater
            .inflate(R.layout.menopause_part_line_textview_size16, null)
            .apply {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = marginTop
                setLayoutParams(layoutParams)
            }
        // The line layout must also provide a TextView with id content to receive the formatted
        // text.
        ll.findViewById<TextView>(R.id.content).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = TipsUtils.getSpannableString(
                getString(resId),
                true,
                context = requireContext(),
                isDetail = true
            )
        }
        // Returns the whole inflated row so its layout params travel with it into the section.
        return ll
    }
}

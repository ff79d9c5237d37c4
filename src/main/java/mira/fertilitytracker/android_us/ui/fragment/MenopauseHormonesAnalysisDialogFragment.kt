/*
 * Shows a hormone analysis for one menopause stage, filling FSH, E3G, LH and PdG range bars and
 * stage-specific explanatory text. initViews reads the stage code from the arguments and works out
 * the user's age from the stored profile. It then asks the presenter for data; nothing is drawn
 * until onMenopauseHormonesAnalysis stores the result in hormonesAnalysis and calls setContent.
 * setContent selects the second data range by default and passes it to setRangeView. setRangeView
 * fills the FSH text through setFshLabel, the bars, the LH and PdG labels, and finally calls
 * setCycleTitleContent. The two cycle tabs re-run setRangeView from the stored analysis, so they
 * do nothing before data has arrived.
 */
package mira.fertilitytracker.android_us.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.MvpFragment
import com.syteto.commonlib.util.TimeUtil
import com.syteto.uilib.bean.GLoginInforBeen
import com.tencent.mmkv.MMKV
import java.text.DecimalFormat
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.constant.MenopauseStageEnums
import mira.fertilitytracker.android_us.control.MenopauseControl
import mira.fertilitytracker.android_us.databinding.DialogMenopauseHormonesAnalysisBinding
import mira.fertilitytracker.android_us.presenter.MenopausePresenterImpl
import mira.fertilitytracker.android_us.reciverbean.HormonesAnalysis
import mira.fertilitytracker.android_us.reciverbean.HormonesDataRange
import mira.fertilitytracker.android_us.ui.port.TipsUtils

class MenopauseHormonesAnalysisDialogFragment :
    MvpFragment<DialogMenopauseHormonesAnalysisBinding, MenopauseControl.View, MenopauseControl.MenopausePresenter>(),
    MenopauseControl.View {

    companion object {
        /**
         * Stores the stage code under "key_data"; initViews reads it back with a default of 0.
         */
        fun newInstance(stage: Int): MenopauseHormonesAnalysisDialogFragment {
            val bundle = Bundle()
            bundle.putInt("key_data", stage)
            val fragment = MenopauseHormonesAnalysisDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until onMenopauseHormonesAnalysis runs; the tab listeners and setContent skip all
     * work while it is null.
     */
    private var hormonesAnalysis: HormonesAnalysis? = null
    /**
     * May be null if the code matches no stage, in which case setFshLabel falls into its empty
     * branch and hides both FSH texts.
     */
    private var menopauseStage: MenopauseStageEnums? = null
    /**
     * Created lazily on the first call to formatValue and reused afterwards.
     */
    private var decimalFormat: DecimalFormat? = null
    /**
     * Age in years, computed once in initViews and read by setFshLabel to pick the Menopause and
     * Postmenopause age notes.
     */
    private var age = 0

    override fun createViewBinding(): DialogMenopauseHormonesAnalysisBinding {
        return DialogMenopauseHormonesAnalysisBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MenopauseControl.MenopausePresenter {
        return MenopausePresenterImpl()
    }

    override fun initViews() {
        // A missing arguments bundle or key both give stage code 0.
        val type = arguments?.getInt("key_data", 0) ?: 0
        menopauseStage = MenopauseStageEnums.getByCode(type)
        viewBinding.tvTitle.text = getString(R.string.hormones_analysis)
        viewBinding.tvNext.text = getString(R.string.next_recommendations)
        viewBinding.flNext.visibility = View.VISIBLE
        // The content block stays hidden until setContent has an analysis to show.
        viewBinding.llContainer.visibility = View.GONE

        // Each part defaults to 0 when there is no stored user info, and stays 0 when a stored
        // field is null or does not parse.
        var year: Int? = 0
        var month: Int? = 0
        var day: Int? = 0
        val userInfo = MMKV.defaultMMKV()!!.decodeParcelable("userInfor", GLoginInforBeen::class.java)
        if (userInfo != null) {
            year = userInfo.birthYear
            // Month and day are stored as strings, so a non-numeric value becomes null here and
            // then 0 in the getAge call.
            month = userInfo.birthMonth?.toIntOrNull()
            day = userInfo.birthDay?.toIntOrNull()
        }

        age = TimeUtil.getAge(year ?: 0, month ?: 0, day ?: 0)
        // The result comes back through onMenopauseHormonesAnalysis, which renders the content.
        presenter.getMenopauseHormonesAnalysis()
        initListener()
    }

    private fun initListener() {
        viewBinding.ivClose.setOnClickListener {
            requireActivity().finish()
        }

        viewBinding.tvNext.setOnClickListener {
            // Opens the next dialog screen with type 3 under "key_data" and the current stage code
            // (0 when unknown) under "key_data_2", then closes this host activity.
            val type = 3
            ARouter.getInstance().build("/main/MenopauseDialogActivity")
                .withInt("key_data", type).withInt("key_data_2", menopauseStage?.code ?: 0).navigation()
            requireActivity().finish()
        }

        // The first tab shows dataRanges[0]. Its highlight changes even when no analysis is loaded
        // yet.
        viewBinding.tv1cycle.setOnClickListener {
            viewBinding.tv2cycle.background = null
            viewBinding.tv1cycle.setBackgroundResource(R.drawable.bg_radius8_white)
            hormonesAnalysis?.let {
                val ranges = it.dataRanges
                // Fewer than two ranges, including a null list, draws the empty state through
                // setRangeView(null) instead of indexing. This check keeps both tabs consistent
                // with setContent.
                if (ranges.isNullOrEmpty() || ranges.size < 2) {
                    setRangeView(null)
                    return@let
                }
                setRangeView(ranges[0])
            }
        }

        // The second tab shows dataRanges[1], the same range setContent selects by default.
        viewBinding.tv2cycle.setOnClickListener {
            viewBinding.tv1cycle.background = null
            viewBinding.tv2cycle.setBackgroundResource(R.drawable.bg_radius8_white)
            hormonesAnalysis?.let {
                val ranges = it.dataRanges
                if (ranges.isNullOrEmpty() || ranges.size < 2) {
                    setRangeView(null)
                    return@let
                }
                setRangeView(ranges[1])
            }
        }
    }

    /**
     * Builds the two FSH sentences for the current stage. Late reproductive age shows fixed text
     * and ignores min and max. The other stages fill in min and max only when both are non-blank.
     * Menopause and Postmenopause also add an age note for ages under 40 or 40–44; age 45 or over
     * gets no note. Example: Menopause, age 42, min "5.0", max "7.456" gives the 40–44 note and a
     * sentence with "5" and "7.46".
     */
    private fun setFshLabel(min: String?, max: String?) {
        var content = ""
        var content2 = ""
        when (menopauseStage) {
            MenopauseStageEnums.LateReproductiveAge,
            MenopauseStageEnums.OneMonthLateReproductiveAge -> {
                content = getString(R.string.hormones_analysis_section1_content2_LRA)
                content2 = ""
            }
            MenopauseStageEnums.EarlyMenopauseTransition,
            MenopauseStageEnums.OneMonthEarlyMenopauseTransition -> {
                if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
                    content = getString(R.string.hormones_analysis_section1_content2_EMT, formatValue(min), formatValue(max))
                    content2 = ""
                }
            }
            MenopauseStageEnums.LateMenopauseTransition,
            MenopauseStageEnums.OneMonthLateMenopauseTransition -> {
                if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
                    content = getString(R.string.hormones_analysis_section1_content2_LMT, formatValue(min), formatValue(max))
                    content2 = ""
                }
            }
            MenopauseStageEnums.Menopause,
            MenopauseStageEnums.OneMonthMenopause -> {
                if (age < 40) content2 = getString(R.string.hormones_analysis_section1_content2_Menopause_age40_under)
                else if (age in 40..44) content2 = getString(R.string.hormones_analysis_section1_content2_Menopause_age40_44)
                if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
                    content = getString(R.string.hormones_analysis_section1_content2_Menopause, formatValue(min), formatValue(max))
                }
            }
            MenopauseStageEnums.Postmenopause,
            MenopauseStageEnums.OneMonthPostmenopause -> {
                if (age < 40) content2 = getString(R.string.hormones_analysis_section1_content2_PM_age40_under)
                else if (age in 40..44) content2 = getString(R.string.hormones_analysis_section1_content2_PM_age40_44)
                if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
                    content = getString(R.string.hormones_analysis_section1_content2_PM, formatValue(min), formatValue(max))
                }
            }
            else -> {}
        }

        // A blank sentence, such as one left unset because min or max was missing, hides the view
        // instead of showing an empty line.
        if (content.isBlank()) {
            viewBinding.tvHormonesContentFsh2.visibility = View.GONE
        } else {
            viewBinding.tvHormonesContentFsh2.visibility = View.VISIBLE
            viewBinding.tvHormonesContentFsh2.text = content
        }

        if (content2.isNullOrBlank().not()) {
            viewBinding.tvHormonesContentFsh3.visibility = View.VISIBLE
            // LinkMovementMethod lets any clickable spans in the spannable text respond to taps.
            viewBinding.tvHormonesContentFsh3.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.tvHormonesContentFsh3.text = TipsUtils.getSpannableString(content2, true, null, requireContext(), 0f, true)
        } else {
            viewBinding.tvHormonesContentFsh3.visibility = View.GONE
        }
    }

    /**
     * Switches the layout between the FSH-only result and the full four-hormone result, then
     * renders the default range.
     */
    private fun setContent() {
        hormonesAnalysis?.let {
            viewBinding.llContainer.visibility = View.VISIBLE
            // When only FSH was tested, the explanation, the cycle tabs and the extra section are
            // hidden. setRangeView is told to stop after FSH, so the E3G, LH and PdG views and the
            // cycle title are left untouched.
            if (it.onlyTestFsh == 1) {
                viewBinding.tvHormonesContentFsh1.text = getString(R.string.hormones_analysis_section1_content1_onlyFsh)
                viewBinding.clWhatHormones.visibility = View.GONE
                viewBinding.llCycleCheck.visibility = View.GONE
                viewBinding.clHormonesMore.visibility = View.GONE

                val ranges = it.dataRanges
                if (ranges.isNullOrEmpty() || ranges.size < 2) {
                    setRangeView(null, true)
                    return@let
                }
                setRangeView(ranges[1], true)
            } else {
                viewBinding.tvHormonesContentFsh1.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvHormonesContentFsh1.text =
                    TipsUtils.getSpannableString(getString(R.string.hormones_analysis_section1_content1), true, null, requireContext(), 0f, true)
                viewBinding.clWhatHormones.visibility = View.VISIBLE
                viewBinding.llCycleCheck.visibility = View.VISIBLE
                viewBinding.clHormonesMore.visibility = View.VISIBLE

                // Resets the tab highlight to the second tab so it matches ranges[1], which is
                // rendered below.
                viewBinding.tv1cycle.background = null
                viewBinding.tv2cycle.setBackgroundResource(R.drawable.bg_radius8_white)

                val ranges = it.dataRanges
                if (ranges.isNullOrEmpty() || ranges.size < 2) {
                    setRangeView(null)
                    return@let
                }
                setRangeView(ranges[1])
            }
        }
    }

    /**
     * Renders one data range. For each hormone, the first two data values and the first two limit
     * values are passed to its bar. A null range shows the no-data state for every hormone.
     */
    private fun setRangeView(dataRanges: HormonesDataRange?, onlyTestFsh: Boolean = false) {
        // The first two FSH data strings are passed as min and max to setFshLabel. A null or short
        // list passes nulls, which hides the stage sentences that need numbers.
        dataRanges?.fshDatas?.let {
            if (it.isEmpty() || it.size < 2) setFshLabel(null, null)
            else setFshLabel(it[0], it[1])
        } ?: run {
            setFshLabel(null, null)
        }

        // Elvis binds tighter than the comparison, so a null list counts as size 0 and fails the
        // check. A failed bar is set INVISIBLE rather than GONE, which keeps its space in the
        // layout. Strings that do not parse reach setRangeAndValue as null floats.
        if (dataRanges?.fshDatas.isNullOrEmpty() || dataRanges?.fshDatas?.size ?: 0 < 2 ||
            dataRanges?.fshLimit.isNullOrEmpty() || dataRanges?.fshLimit?.size ?: 0 < 2
        ) {
            viewBinding.labelNoDataFsh.visibility = View.VISIBLE
            viewBinding.rpbFsh.visibility = View.INVISIBLE
        } else {
            viewBinding.labelNoDataFsh.visibility = View.GONE
            viewBinding.rpbFsh.visibility = View.VISIBLE
            viewBinding.rpbFsh.setRangeAndValue(
                dataRanges?.fshLimit?.get(0)?.toFloatOrNull(),
                dataRanges?.fshLimit?.get(1)?.toFloatOrNull(),
                dataRanges?.fshDatas?.get(0)?.toFloatOrNull(),
                dataRanges?.fshDatas?.get(1)?.toFloatOrNull(),
            )
        }

        if (onlyTestFsh) return  // 仅测过FSH, 则不执行后面的 e2/lh/pdg 数据

        if (dataRanges?.e3gDatas.isNullOrEmpty() || dataRanges?.e3gDatas?.size ?: 0 < 2 ||
            dataRanges?.e3gLimit.isNullOrEmpty() || dataRanges?.e3gLimit?.size ?: 0 < 2
        ) {
            viewBinding.labelNoDataE3g.visibility = View.VISIBLE
            viewBinding.rpbE3g.visibility = View.INVISIBLE
        } else {
            viewBinding.labelNoDataE3g.visibility = View.GONE
            viewBinding.rpbE3g.visibility = View.VISIBLE
            viewBinding.rpbE3g.setRangeAndValue(
                dataRanges?.e3gLimit?.get(0)?.toFloatOrNull(),
                dataRanges?.e3gLimit?.get(1)?.toFloatOrNull(),
                dataRanges?.e3gDatas?.get(0)?.toFloatOrNull(),
                dataRanges?.e3gDatas?.get(1)?.toFloatOrNull(),
            )
        }

        if (dataRanges?.lhDatas.isNullOrEmpty() || dataRanges?.lhDatas?.size ?: 0 < 2 ||
            dataRanges?.lhLimit.isNullOrEmpty() || dataRanges?.lhLimit?.size ?: 0 < 2
        ) {
            viewBinding.labelNoDataLh.visibility = View.VISIBLE
            viewBinding.rpbLh.visibility = View.INVISIBLE
        } else {
            viewBinding.labelNoDataLh.visibility = View.GONE
            viewBinding.rpbLh.visibility = View.VISIBLE
            viewBinding.rpbLh.setRangeAndValue(
                dataRanges?.lhLimit?.get(0)?.toFloatOrNull(),
                dataRanges?.lhLimit?.get(1)?.toFloatOrNull(),
                dataRanges?.lhDatas?.get(0)?.toFloatOrNull(),
                dataRanges?.lhDatas?.get(1)?.toFloatOrNull(),
            )
        }

        // The label depends only on lhPeak being non-blank, whether or not the LH bar had data.
        viewBinding.labelLh.text = getString(if (dataRanges?.lhPeak.isNullOrBlank()) R.string.surge_detected_not else R.string.surge_detected)

        if (dataRanges?.pdgDatas.isNullOrEmpty() || dataRanges?.pdgDatas?.size ?: 0 < 2 ||
            dataRanges?.pdgLimit.isNullOrEmpty() || dataRanges?.pdgLimit?.size ?: 0 < 2
        ) {
            viewBinding.labelNoDataPdg.visibility = View.VISIBLE
            viewBinding.rpbPdg.visibility = View.INVISIBLE
        } else {
            viewBinding.labelNoDataPdg.visibility = View.GONE
            viewBinding.rpbPdg.visibility = View.VISIBLE
            viewBinding.rpbPdg.setRangeAndValue(
                dataRanges?.pdgLimit?.get(0)?.toFloatOrNull(),
                dataRanges?.pdgLimit?.get(1)?.toFloatOrNull(),
                dataRanges?.pdgDatas?.get(0)?.toFloatOrNull(),
                dataRanges?.pdgDatas?.get(1)?.toFloatOrNull(),
            )
        }

        // The same applies here: only pdgRise being non-blank decides the label, independent of
        // the PdG bar.
        viewBinding.labelPdg.text = getString(if (dataRanges?.pdgRise.isNullOrBlank()) R.string.rise_detected_not else R.string.rise_detected)

        setCycleTitleContent(dataRanges)
    }

    /**
     * Picks one of four title and content pairs from whether lhPeak and pdgRise are non-blank. A
     * null range gets the same pair as a range with neither.
     */
    private fun setCycleTitleContent(dataRanges: HormonesDataRange?) {
        var title = ""
        var content = ""
        if (dataRanges == null) {
            title = getString(R.string.hormones_analysis_section3_title_NoLH_NoPdG)
            content = getString(R.string.hormones_analysis_section3_content_NoLH_NoPdG)
        } else if (!dataRanges.lhPeak.isNullOrBlank() && !dataRanges.pdgRise.isNullOrBlank()) {
            title = getString(R.string.hormones_analysis_section3_title_LH_PdG)
            content = getString(R.string.hormones_analysis_section3_content_LH_PdG)
        } else if (!dataRanges.lhPeak.isNullOrBlank()) {
            title = getString(R.string.hormones_analysis_section3_title_LH_NoPdG)
            content = getString(R.string.hormones_analysis_section3_content_LH_NoPdG)
        } else if (!dataRanges.pdgRise.isNullOrBlank()) {
            title = getString(R.string.hormones_analysis_section3_title_NoLH_PdG)
            content = getString(R.string.hormones_analysis_section3_content_NoLH_PdG)
        } else {
            title = getString(R.string.hormones_analysis_section3_title_NoLH_NoPdG)
            content = getString(R.string.hormones_analysis_section3_content_NoLH_NoPdG)
        }
        viewBinding.tvHormonesMoreTitle.text = title
        viewBinding.tvHormonesMoreContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvHormonesMoreContent.text = TipsUtils.getSpannableString(content, true, null, requireContext(), 0f, true)
    }

    /**
     * Replaces any earlier analysis and re-renders. If the analysis is null, setContent does
     * nothing, so the content block stays as it was.
     */
    override fun onMenopauseHormonesAnalysis(analysis: HormonesAnalysis?) {
        this.hormonesAnalysis = analysis
        setContent()
    }


    /**
     * Parses the string as a Float and formats it with at most two decimals, for example "7.456"
     * to "7.46" and "5.0" to "5". Any parse failure returns the input unchanged, so "abc" stays
     * "abc".
     */
    private fun formatValue(value: String): String {
        return try {
            if (decimalFormat == null) {
                decimalFormat = DecimalFormat("#.##")
            }
            val v = value.toFloat()
            decimalFormat!!.format(v)
        } catch (e: Exception) {
            value
        }
    }
}

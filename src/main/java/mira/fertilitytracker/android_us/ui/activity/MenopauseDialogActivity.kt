/*
 * Hosts one of three menopause dialog fragments in a full-screen window that slides in from and
 * out to the bottom. The "key_data" extra selects which fragment to show, matched against the
 * TYPE_ constants. "key_data_2" is handed to that fragment's newInstance, defaulting to 0. The
 * fragment is added only on a fresh start, because on recreation the FragmentManager brings back
 * the one already shown.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.ViewGroup

import com.syteto.commonlib.R
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity

import mira.fertilitytracker.android_us.databinding.ActivityMenopauseContainersDialogBinding
import mira.fertilitytracker.android_us.ui.fragment.MenopauseHormonesAnalysisDialogFragment
import mira.fertilitytracker.android_us.ui.fragment.MenopauseRecommendationsDialogFragment
import mira.fertilitytracker.android_us.ui.fragment.MenopauseStageDialogFragment

class MenopauseDialogActivity :
    MvpActivity<ActivityMenopauseContainersDialogBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    /**
     * Values compared with the "key_data" extra. Any other value, including 0 when the extra is
     * missing, adds no fragment and leaves the container empty.
     */
    companion object {
        const val TYPE_STAGE = 1
        const val TYPE_HORMONES_ANALYSIS = 2
        const val TYPE_RECOMMENDATIONS = 3
    }

    override fun createViewBinding(): ActivityMenopauseContainersDialogBinding {
        return ActivityMenopauseContainersDialogBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyEmptyPresenterImpl {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the opening slide-in applies to this activity's entry.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        super.onCreate(savedInstanceState)
        // Stretches the window to full width and height after the content is set up.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Both values are Int?, only null when there is no intent. The dataId ?: 0 defaults below
        // cover that case.
        val type = intent?.getIntExtra("key_data", 0)
        val dataId = intent?.getIntExtra("key_data_2", 0)
        // After recreation the FragmentManager has restored the fragment already.
        if (savedInstanceState != null) return
        if (type == TYPE_STAGE){
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved, at the cost that the transaction may not be kept if state is lost.
            supportFragmentManager.beginTransaction().add(
                com.syteto.personal_centerlibrary.R.id.container, MenopauseStageDialogFragment.newInstance(
                    dataId ?: 0
                )
            ).commitAllowingStateLoss()
        }else if (type == TYPE_HORMONES_ANALYSIS){
            supportFragmentManager.beginTransaction().add(
                com.syteto.personal_centerlibrary.R.id.container, MenopauseHormonesAnalysisDialogFragment.newInstance(
                    dataId ?: 0
                )
            ).commitAllowingStateLoss()
        }else if (type == TYPE_RECOMMENDATIONS){
            supportFragmentManager.beginTransaction().add(
                com.syteto.personal_centerlibrary.R.id.container, MenopauseRecommendationsDialogFragment.newInstance(
                    dataId ?: 0
                )
            ).commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the bottom slide-out plays on exit, and the screen beneath
        // appears without an enter animation.
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }
}

/*
 * Screen that explains long cycles and offers two choices. "Not adjust" closes it at once;
 * "adjust" opens LongCycleDialog with argument 1.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity

import mira.fertilitytracker.android_us.databinding.ActivityLongcycleLeanmoreBinding
import mira.fertilitytracker.android_us.dialog.LongCycleDialog

class LongCycleLeanMoreActivity : MvpTitleBarActivity<ActivityLongcycleLeanmoreBinding?, EmptyControl.View?, EmptyControl.EmptyPresenter?>(),
    EmptyControl.View, LongCycleDialog.CallBack {
    override fun createViewBinding(): ActivityLongcycleLeanmoreBinding {
        return ActivityLongcycleLeanmoreBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        viewBinding?.adjustNot?.setOnClickListener {
            finish()
        }
        viewBinding?.adjust?.setOnClickListener {
            LongCycleDialog.newInstance(1).showAllowingStateLoss(supportFragmentManager, "LongCycleDialog")
        }
    }

    /**
     * The screen also closes once the dialog reports that it was dismissed.
     */
    override fun onLongCycleDialogDismiss() {
        finish()
    }
}

/*
 * Hosts TakeATestVideoFragment in the container view, reusing the layout binding of the
 * take-a-test screen.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.R
import mira.fertilitytracker.android_us.databinding.ActivityTakeATestBinding
import mira.fertilitytracker.android_us.ui.fragment.TakeATestVideoFragment

class TakeATestVideoActivity : MvpActivity<ActivityTakeATestBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {

    override fun createViewBinding(): ActivityTakeATestBinding =
        ActivityTakeATestBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when there is no saved state, because the FragmentManager
        // restores it on recreation. commitAllowingStateLoss does not throw if state was already
        // saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.container, TakeATestVideoFragment())
            .commitAllowingStateLoss()
    }
}

/*
 * Hosts one confirmation fragment, delivered or removed, chosen by the "key_data" int extra and
 * placed in R.id.cl_content under a fixed tag. initView looks up that tag before creating
 * anything, so a fragment the fragment manager restored after recreation is reused and a second
 * one is not added. The title bar shows an empty title and hides its left button. Back routes to
 * "/main/MainActivity" through ARouter and then finishes.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity

import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.databinding.ActivityPregnancyDeliveredRemovedBinding
import mira.fertilitytracker.android_us.ui.fragment.PregnancyDeliveredConfirmFragment
import mira.fertilitytracker.android_us.ui.fragment.PregnancyRemovedConfirmFragment

class PregnancyDeliveredOrRemovedActivity :
    MvpTitleBarActivity<ActivityPregnancyDeliveredRemovedBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {

    /**
     * Fixed tag used to find the hosted fragment again after the activity is recreated.
     */
    private val fragmentTag = "PregnancyDeliveredOrRemovedActivity"

    override fun createViewBinding(): ActivityPregnancyDeliveredRemovedBinding =
        ActivityPregnancyDeliveredRemovedBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        title = ""
        titleBarHelper.leftBar.visibility =View.GONE

        val type: Int = this.intent.getIntExtra(
            "key_data",
            0
        )

        // A missing extra reads as 0. In that case no fragment is added and the activity stays
        // open with empty content.
        if (type == 0) {
            return
        }

        var pregnancyFragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)

        if (pregnancyFragment == null) {
            // Any nonzero type other than TYPE_DELIVERED, including TYPE_REMOVED, gets the
            // removed-confirmation fragment.
            pregnancyFragment = (if (type == TYPE_DELIVERED) {
                PregnancyDeliveredConfirmFragment()
            } else {
                PregnancyRemovedConfirmFragment()
            })
            supportFragmentManager.beginTransaction().add(R.id.cl_content, pregnancyFragment, fragmentTag)
                .commit()
        } else {
            // A found fragment that is still added is only shown. Otherwise it is added again
            // under the same tag, so later lookups still find it.
            if (pregnancyFragment.isAdded) {
                supportFragmentManager.beginTransaction().show(pregnancyFragment).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.cl_content, pregnancyFragment, fragmentTag)
                    .commit()
            }
        }
    }

    companion object {
        const val TYPE_DELIVERED  = 1
        const val TYPE_REMOVED  = 2
    }

    /**
     * Back opens the main screen by route and then closes this one, instead of simply returning to
     * whatever screen opened it.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/main/MainActivity").navigation()
        finish()
    }
}

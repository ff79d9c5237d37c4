/*
 * Hosts a profile fragment in fl_content under a fixed tag. It uses ProfileFragment when
 * mAccountType is 1 and ProfileNewFragment otherwise. A fragment already found by the tag, for
 * example one restored after recreation, is reused instead of creating a new one.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpTitleBarActivity
import com.syteto.personal_centerlibrary.R
import mira.fertilitytracker.android_us.databinding.ActivityTabProfileBinding
import mira.fertilitytracker.android_us.ui.fragment.ProfileFragment
import mira.fertilitytracker.android_us.ui.fragment.ProfileNewFragment

class TabProfileActivity : MvpTitleBarActivity<ActivityTabProfileBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(), EmptyControl.View {
    /**
     * Looking the fragment up by this tag stops a second copy being stacked when the
     * FragmentManager restores the first.
     */
    private val fragmentTag = "TabProfileFragment"

    override fun createViewBinding(): ActivityTabProfileBinding = ActivityTabProfileBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (null == fragment) {
            fragment = if (mAccountType == 1) ProfileFragment() else ProfileNewFragment()
            supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment, fragmentTag).commit()
        } else {
            // An added fragment is only shown. A found fragment that is not added is added again
            // under the same tag.
            if (fragment.isAdded) {
                supportFragmentManager.beginTransaction().show(fragment).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment, fragmentTag).commit()
            }
        }
    }
}

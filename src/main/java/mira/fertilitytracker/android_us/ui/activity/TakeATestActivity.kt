/*
 * Hosts WhatTestTodayFragment in the container view of its layout and adds no other behaviour.
 */
package mira.fertilitytracker.android_us.ui.activity

import android.os.Bundle
import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.R
import mira.fertilitytracker.android_us.databinding.ActivityTakeATestBinding
import mira.fertilitytracker.android_us.ui.fragment.WhatTestTodayFragment

class TakeATestActivity : MvpActivity<ActivityTakeATestBinding, EmptyControl.View, EmptyControl.EmptyPresenter>() {
    override fun createViewBinding(): ActivityTakeATestBinding = ActivityTakeATestBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyControl.EmptyPresenter = EmptyControl.EmptyEmptyPresenterImpl()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores it and adding again would duplicate it. commitAllowingStateLoss
        // does not throw if state was already saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, WhatTestTodayFragment()).commitAllowingStateLoss()
        }
    }
}

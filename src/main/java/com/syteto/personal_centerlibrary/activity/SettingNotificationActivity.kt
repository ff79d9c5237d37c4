/*
 * Hosts one notification-settings fragment in fl_content, using the partner variant when
 * mAccountType is 1 and the main variant otherwise. The fragment is looked up by FragmentTag
 * first, so after recreation the restored instance is reused instead of a second one being added.
 */
package com.syteto.personal_centerlibrary.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.syteto.commonlib.mvp.EmptyControl
import com.syteto.commonlib.mvp.MvpActivity
import com.syteto.personal_centerlibrary.R
import com.syteto.personal_centerlibrary.databinding.ActivitySettingNotificationBinding
import com.syteto.personal_centerlibrary.fragment.SettingNotificationMainFragment
import com.syteto.personal_centerlibrary.fragment.SettingNotificationPartnerFragment

class SettingNotificationActivity : MvpActivity<ActivitySettingNotificationBinding, EmptyControl.View, EmptyControl.EmptyPresenter>(),
    EmptyControl.View {
    private val FragmentTag = "SettingNotificationFragment"
    override fun createViewBinding(): ActivitySettingNotificationBinding {
        return ActivitySettingNotificationBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyControl.EmptyPresenter {
        return EmptyControl.EmptyEmptyPresenterImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var settingFrg = supportFragmentManager.findFragmentByTag(FragmentTag)
        if (settingFrg == null) {
            // The variant is chosen only when the fragment is first created; a restored fragment
            // keeps its type even if mAccountType has changed.
            var fragment: Fragment = if(mAccountType == 1) SettingNotificationPartnerFragment() else
                SettingNotificationMainFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, fragment, FragmentTag)
                .commit()
        } else {
            // A found fragment that is already added is only shown. One that is not yet added is
            // attached under the same tag.
            if (settingFrg.isAdded) {
                supportFragmentManager.beginTransaction().show(settingFrg).commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, settingFrg, FragmentTag)
                    .commit()
            }
        }


    }
}

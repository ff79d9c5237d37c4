/*
 * Troubleshooting contract: the presenter makes a request with no arguments, and the view receives
 * a non-null list of GTroubleShootingBeen entries that may be empty.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.GTroubleShootingBeen

class TroubleshootingControl {
    interface View: BaseView{
        fun onTroubleshootingSuccess(bean: List<GTroubleShootingBeen>)
    }

    abstract class TroubleshootingControlPresenter: KotlinPresenter<View>(){
        abstract fun troubleshooting()
    }
}

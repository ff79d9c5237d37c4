/*
 * App-update contract: the presenter requests update data by an Int type, and the view receives a
 * nullable GUpdateAppBean that it must null-check.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.GUpdateAppBean

class UpdateAppControl {
    interface View: BaseView{
        fun onUpdateApp(data: GUpdateAppBean?)
    }

    abstract class UpdateAppPresenter: KotlinPresenter<View>(){
        abstract fun getUpdateApp(type:Int)
    }
}

/*
 * Birth-control setting contract: each of the two abstract presenter methods takes an Int setting.
 * The view has one success and one error callback, neither carrying data.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter

class HormonnalBirthControl {
    interface View : BaseView {
        fun onBirthSuccess()
        fun onBirthError()
    }

    abstract class HormonnalBirthControlPresenter : KotlinPresenter<View>()
    {
        abstract fun birth_Control(hormonalBirthControl:Int)
        abstract fun save_birth_Control(hormonalBirthControl:Int)


    }
}

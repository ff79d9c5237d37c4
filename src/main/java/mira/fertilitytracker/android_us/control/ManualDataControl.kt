/*
 * Declares the manual-data contract: a View with optional save and history callbacks, and a
 * presenter typed to that View. The presenter saves data, reads paged history and uploads cached
 * data.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import mira.fertilitytracker.android_us.reciverbean.ManualDataHistoryBean
import mira.fertilitytracker.android_us.requestbean.ManualDataBean
import mira.fertilitytracker.android_us.requestbean.RPage
import org.json.JSONObject

class ManualDataControl {

    interface View : BaseView {
        fun onSaveDataSuccess(){}
        fun onSaveDataFail(jsonObject: JSONObject?, errorMsg: String?){}
        /**
         * The bean defaults to null, so a failure can be reported with just the false flag.
         */
        fun onManualDataHistory(isSuccess: Boolean, manualDataHistoryBean: ManualDataHistoryBean?=null){}
    }

    abstract class ManualDataPresenter : KotlinPresenter<View>() {
        abstract fun saveData(manualDataBean: ManualDataBean)
        /**
         * This overloads the bean version. Kotlin picks the overload from the argument's static
         * type at compile time.
         */
        abstract fun saveData(jsonObject: JSONObject)
        abstract fun getManualDataHistory(requestBean: RPage)
        abstract fun uploadCacheDBData()
    }
}

/*
 * Analyzer contract covering test history, equipment and BBT uploads, firmware and app upgrade
 * checks, reminders after upload, and notification records. The abstract presenter mixes requests
 * that take arguments, such as history by date string and uploads of a NewUploadDataRequestBean,
 * with checks that take none. Every view callback has an empty default body, so a view overrides
 * only the results it shows.
 */
package com.syteto.personal_centerlibrary.control

import com.syteto.ble2.bean.NewUploadDataRequestBean
import com.syteto.ble2.bean.UPSucceedBean
import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.AppUpgradeBean
import com.syteto.personal_centerlibrary.gbean.FirmwareCheckBean
import com.syteto.personal_centerlibrary.gbean.GTestHistory
import com.syteto.personal_centerlibrary.gbean.RMessage

class MyMiraAnalyzerControl {
    interface View: BaseView{
        fun onTest_History(data: GTestHistory, fromType: Int){}

        fun onUpgradeSuccess(data: FirmwareCheckBean) {}

        fun onUpgradeError() {}

        /**
         * type is nullable, so views must handle an upload result that has no type.
         */
        fun onEquipmentSuccess(data: UPSucceedBean, type: String?) {}

        fun onAppUpgradeSuccess(data: AppUpgradeBean?) {}

        fun onCheck_After_Upload(data: RMessage.Reminders) {}

        fun onNotificationRecord(data: String){}
    }

    abstract class MyMiraAnalyzerControlPresenter: KotlinPresenter<View>(){
        abstract fun getTest_History(date: String, fromType: Int)

        abstract fun upload_Equipment(bean: NewUploadDataRequestBean)

        abstract fun upload_BBTData(bean: NewUploadDataRequestBean)

        abstract fun saveThresholdMode(thresholdMode: Int)

        abstract fun getUpgrade()

        /**
         * Identifies the record to delete by its uptime string, the same form deleteUPForBBT
         * takes.
         */
        abstract fun deleteUP(uptime:String)
        /***删除bbtdeleteUP*/
        abstract fun deleteUPForBBT(uptime:String)

        abstract fun checkAppUpgrade()

        abstract fun check_After_Upload()

        abstract fun max_Complete()

        abstract fun getNotificationRecord()
    }
}

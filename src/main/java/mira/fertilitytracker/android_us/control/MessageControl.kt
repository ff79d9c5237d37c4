/*
 * Declares the notification-message contract: a View with optional callbacks and a presenter typed
 * to that View. The callbacks cover paged records, errors, closing, read state, deletion and
 * aggregate types. Each record-changing request takes the existing record. Its result callback
 * returns a success flag with nullable records, so a View can act on the record it changed.
 */
package mira.fertilitytracker.android_us.control

import com.syteto.commonlib.mvp.BaseView
import com.syteto.commonlib.mvp.KotlinPresenter
import com.syteto.personal_centerlibrary.gbean.RMessage
import mira.fertilitytracker.android_us.reciverbean.AggregateTypeBean
import mira.fertilitytracker.android_us.requestbean.RMessageDeleteBean
import mira.fertilitytracker.android_us.requestbean.RPage

class MessageControl {

    interface View : BaseView {
        fun onNotification_Record(message: RMessage?){}
        fun onNotification_Error(errorMessage: String?){}
        fun onCloseNotification_Record(){}
        /**
         * Delete reports two nullable records, while the read and unread callbacks report one. The
         * names dataDelete and dataNew tell them apart.
         */
        fun onDeleteNotificationRecordResult(isSuccess: Boolean, dataDelete: RMessage.Records?,dataNew: RMessage.Records?){}
        fun onUnReadNotificationRecordResult(isSuccess: Boolean, dataDelete: RMessage.Records?){}
        fun onReadNotificationRecordResult(isSuccess: Boolean, dataDelete: RMessage.Records?){}
        fun onAggregateTypeListResult(isSuccess: Boolean, aggregateTypeList: List<AggregateTypeBean>?){}
    }

    abstract class MessageControlPresenter : KotlinPresenter<View>() {
        abstract fun notification_Record(requestRPage: RPage)
        /**
         * Closing comes in two forms: one takes a definition id plus a user id, and the other
         * takes a single notification id.
         */
        abstract fun closeNotification_RecordExternal(mNotificationDefineId: Long, mUserId: Int)
        abstract fun closeNotification_Record(notificationId: Long)
        /**
         * Takes both the old record and a separate delete request bean. The read and unread
         * requests take only the record.
         */
        abstract fun deleteNotificationRecord(oldData: RMessage.Records, requestBean: RMessageDeleteBean)
        abstract fun unReadNotificationRecord(oldData: RMessage.Records)
        abstract fun readNotificationRecord(oldData: RMessage.Records)

        abstract fun getAggregateTypeList()
        abstract fun getSilentNotification()
    }
}

package mira.fertilitytracker.android_us.firebaseservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syteto.commonlib.eventbus.EventBus
import com.syteto.personal_centerlibrary.gbean.RMessage
import mira.fertilitytracker.android_us.R
import mira.fertilitytracker.android_us.event.SilentEvent
import mira.fertilitytracker.android_us.ui.activity.SplashActivity

/**
 * Receives FCM messages while the app runs. A message with nothing to show (no notification part,
 * no title or content in its data) is a silent one: it asks MainActivity to fetch the pending
 * in-app notification. Any other is shown in the tray and, when tapped, opens SplashActivity with
 * the data as extras (forwarded to MainActivity).
 */
class FireBaseInformIDService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Braze messages are handled by Braze itself.
        if ("true" == data["_ab"]) return
        val notification = message.notification
        val record = parseRemoteMessage(data, -1)
        if (notification == null && record.title.isNullOrEmpty() && record.content.isNullOrEmpty()) {
            EventBus.postSticky(SilentEvent())
            return
        }
        showNotification(notification?.title ?: record.title, notification?.body ?: record.content, data)
    }

    private fun showNotification(title: String?, body: String?, payload: Map<String, String>) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val intent = Intent(this, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            payload.forEach { (key, value) -> putExtra(key, value) }
        }
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, flags)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        manager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    companion object {
        private const val CHANNEL_ID = "push_default"

        /**
         * Turns a push data payload into the record the notification dialog shows. Keys are the
         * record's field names; numbers arrive as strings. A missing expireTime means no expiry
         * (-1). showFrom tells where the record came from (-1 = push).
         */
        @JvmStatic
        fun parseRemoteMessage(data: Map<String, String>, showFrom: Int): RMessage.Records {
            val records = RMessage.Records()
            records.button1 = data["button1"]
            records.button1Link = data["button1Link"]
            records.button2 = data["button2"]
            records.button2Link = data["button2Link"]
            records.content = data["content"]
            records.contentType = data["contentType"].toIntOr(0)
            records.createTimeStr = data["createTimeStr"]
            records.createTime = data["createTime"]
            records.defineId = data["defineId"].toLongOr(0L)
            records.expireTime = data["expireTime"].toLongOr(-1L)
            records.icon = data["icon"]
            records.pictureUrl = data["pictureUrl"]
            records.read = data["read"].toIntOr(0)
            records.recordId = data["recordId"].toLongOr(0L)
            records.subType = data["subType"].toIntOr(0)
            records.title = data["title"]
            records.type = data["type"].toIntOr(0)
            records.clinicName = data["clinicName"]
            records.styleType = data["styleType"].toIntOr(0)
            records.backgroundImage = data["backgroundImage"]
            records.backgroundColor = data["backgroundColor"]
            records.readMoreStatus = data["readMoreStatus"].toIntOr(0)
            records.extra1Link = data["extra1Link"]
            records.extra2Link = data["extra2Link"]
            records.showFrom = showFrom
            return records
        }

        private fun String?.toIntOr(default: Int): Int = this?.trim()?.toIntOrNull() ?: default

        private fun String?.toLongOr(default: Long): Long = this?.trim()?.toLongOrNull() ?: default
    }
}

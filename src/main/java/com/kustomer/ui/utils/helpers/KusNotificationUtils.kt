/*
 * Posts a chat push notification and registers the channel it is posted to. The send function
 * derives one integer id from the message text and conversation id. It uses that id for the
 * notification, the pending-intent request code and the "pushNotificationId" extra, so a repeat of
 * the same message replaces the earlier one. The tap target is an activity whose class name comes
 * from a string resource. createKustomerNotificationChannel must run on API 26+ before posting,
 * because the builder refers to the same channel id resource.
 */
package com.kustomer.ui.utils.helpers

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.IconCompat

import com.kustomer.core.providers.KusPushNotification
import com.kustomer.core.utils.log.KusLog
import com.kustomer.ui.R

import io.noties.markwon.Markwon

import java.util.Calendar

internal fun NotificationManager.sendKustomerChatNotification(
    pushNotification: KusPushNotification,
    applicationContext: Context,
    customBackStack: TaskStackBuilder?
) {
    // Hash of "displayText-conversationId": the same text in the same conversation gives the same
    // id. A different conversation or text gives a new, separate notification, barring hash
    // collisions.
    val notificationId = "${pushNotification.displayText}-${pushNotification.conversationId}".hashCode()

    // Build the extras so that the sdk knows what to do when the notification is tapped
    val extraKeys = Bundle()
    // Read by the activity on tap; the new-conversation key is put explicitly as null alongside
    // the conversation id.
    extraKeys.putString("openConversationWithId", pushNotification.conversationId)
    extraKeys.putString("openNewConversationWithDefaultMessage", null)
    extraKeys.putBoolean("show_chat", true)
    extraKeys.putBoolean("from_push_notification", true)
    extraKeys.putInt("pushNotificationId", notificationId)

    // Create an intent and add the extras to the bundle to tie it all together
    val intent = Intent()
    // The target activity is resolved by class name from a resource string, so the notification
    // module does not reference that activity's class directly.
    intent.setClassName(applicationContext, applicationContext.resources.getString(R.string.kus_notification_activity))
    intent.putExtras(extraKeys)

    // Use the custom back stack if there is one, otherwise fall back to a plain activity intent
    val pendingIntent = customBackStack?.apply {
        addNextIntentWithParentStack(intent)
    }?.getPendingIntent(notificationId, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        ?: PendingIntent.getActivity(applicationContext, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    val currentTimeInLong = Calendar.getInstance().timeInMillis
    var style: NotificationCompat.Style? = null
    // The app icon is used both as the large icon and as the sender avatar; a
    // NameNotFoundException leaves it null.
    val bitmap = try {
        applicationContext.packageManager.getApplicationIcon(applicationContext.packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        KusLog.kusLogDebug("Error getting app icon from package manager")
        null
    }?.toBitmap()

    var title = pushNotification.title
    // Only when the push has no title is one built from the app label plus the chat string. For
    // example, label "Shop" gives "Shop " followed by the kus_chat text; a failed lookup leaves a
    // leading space.
    if(title.isNullOrEmpty()){
        val applicationName: String = try {
            applicationContext.packageManager.getApplicationLabel(
                applicationContext.packageManager.getApplicationInfo(applicationContext.applicationInfo.packageName, 0)) as String
        } catch (e: PackageManager.NameNotFoundException) {
            KusLog.kusLogDebug("Error getting app name from package manager")
            ""
        }
        title = "$applicationName ${applicationContext.getString(R.string.kus_chat)}"
    }
    // MessagingStyle is used only when the icon bitmap exists, with the title as the sender name.
    if (bitmap != null) {
        val person = Person.Builder()
            .setName(title)
            .also {
                it.setIcon(IconCompat.createWithBitmap(bitmap))
            }
            .build()
        val newMessage = NotificationCompat.MessagingStyle.Message(
            Markwon.create(applicationContext).toMarkdown(pushNotification.displayText.trim()),
            currentTimeInLong,
            person
        )
        style = NotificationCompat.MessagingStyle(person)
            .addMessage(newMessage)
    }
    val notificationBuilder = NotificationCompat.Builder(applicationContext, applicationContext.resources.getString(R.string.kus_channel_id))
        .setSmallIcon(R.drawable.ic_kus_chat_notification)
        .setLargeIcon(bitmap)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .apply {
            // Without a style, the content title comes from the push's own title only, not from
            // the fallback built above; with no push title, only the text is shown.
            if (style != null) {
                setStyle(style)
            } else {
                pushNotification.title?.let {
                    setContentTitle(
                        Markwon.create(applicationContext)
                            .toMarkdown(it.trim())
                    )
                }
                setContentText(
                    Markwon.create(applicationContext)
                        .toMarkdown(pushNotification.displayText.trim())
                )
            }
        }
    // Failures from notify are logged rather than thrown, so a posting error does not reach the
    // caller.
    try {
        notify(
            notificationId,
            notificationBuilder.build()
        )
    } catch(e: Exception) {
        KusLog.kusLogInfo("Error showing push notification", e)
    }
}

internal fun Application.createKustomerNotificationChannel() {
    // Notification channels exist only from API 26 (O); on older versions nothing is created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            resources.getString(R.string.kus_channel_id),
            resources.getString(R.string.kus_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setShowBadge(false)
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            // A single zero-length entry in the vibration pattern.
            vibrationPattern = longArrayOf(0)
            description = resources.getString(R.string.kus_channel_description)
        }
        // getSystemService can return null here, so channel creation is skipped rather than
        // crashing.
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(notificationChannel)
    }
}

// Stand-in for the Klaviyo SDK entry point (com.klaviyo.analytics.Klaviyo). No Klaviyo back end
// exists here: it keeps the profile, the push token (and logs it) and the opened pushes it is told about.
package com.klaviyo.analytics

import android.content.Intent
import com.klaviyo.analytics.model.ProfileKey

object Klaviyo {
    /**
     * Extra that Klaviyo puts into the intent of a notification it sent.
     */
    private const val KLAVIYO_TRACKING_KEY = "com.klaviyo._k"

    private var profileEmail: String? = null
    private val profileAttributes = mutableMapOf<ProfileKey, String>()
    private var pushToken: String? = null
    private val openedPushes = mutableListOf<String>()

    @Synchronized
    fun setEmail(email: String): Klaviyo {
        profileEmail = email
        return this
    }

    fun getEmail(): String? = profileEmail

    @Synchronized
    fun setProfileAttribute(propertyKey: ProfileKey, value: String): Klaviyo {
        profileAttributes[propertyKey] = value
        return this
    }

    /**
     * Forgets the profile; the push token stays.
     */
    @Synchronized
    fun resetProfile(): Klaviyo {
        profileEmail = null
        profileAttributes.clear()
        return this
    }

    @Synchronized
    fun setPushToken(pushToken: String): Klaviyo {
        this.pushToken = pushToken
        android.util.Log.i("Klaviyo", "Push token set: $pushToken")
        return this
    }

    fun getPushToken(): String? = pushToken

    /**
     * Records the open of a Klaviyo notification; other intents are ignored.
     */
    @Synchronized
    fun handlePush(intent: Intent?): Klaviyo {
        if (isKlaviyoIntent(intent)) {
            openedPushes.add(intent!!.getStringExtra(KLAVIYO_TRACKING_KEY)!!)
        }
        return this
    }

    fun isKlaviyoIntent(intent: Intent?): Boolean =
        !intent?.getStringExtra(KLAVIYO_TRACKING_KEY).isNullOrEmpty()
}

// Stand-in for the Kustomer chat SDK's KusPushNotification (a chat push message to show).
package com.kustomer.core.providers

data class KusPushNotification(
    val displayText: String,
    val title: String? = null,
    val conversationId: String? = null
)

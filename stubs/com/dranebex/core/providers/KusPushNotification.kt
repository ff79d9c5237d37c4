// Stand-in for the chat SDK's KusPushNotification (a chat push message to show).
package com.dranebex.core.providers

data class KusPushNotification(
    val displayText: String,
    val title: String? = null,
    val conversationId: String? = null
)

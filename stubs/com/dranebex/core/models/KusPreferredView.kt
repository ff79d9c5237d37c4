// Stand-in for the chat SDK's KusPreferredView (which screen open() shows).
package com.dranebex.core.models

enum class KusPreferredView {
    CHAT_ONLY
}

// Stand-in for the Kustomer chat SDK's KusPreferredView (which screen open() shows).
package com.kustomer.core.models

enum class KusPreferredView {
    CHAT_ONLY
}

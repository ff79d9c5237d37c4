// Stand-in for the Klaviyo SDK's profile attribute keys (com.klaviyo.analytics.model.ProfileKey).
package com.klaviyo.analytics.model

enum class ProfileKey {
    FIRST_NAME,
    LAST_NAME
}

// Stand-in for the chat SDK's KusEmail (one customer email address).
package com.dranebex.core.models.chat

data class KusEmail(val email: String)

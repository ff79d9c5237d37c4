// Stand-in for the Kustomer chat SDK's KusEmail (one customer email address).
package com.kustomer.core.models.chat

data class KusEmail(val email: String)

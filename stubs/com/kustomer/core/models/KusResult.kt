// Stand-in for the Kustomer chat SDK's result type (com.kustomer.core.models.KusResult).
package com.kustomer.core.models

sealed class KusResult<out T> {
    data class Success<out T>(val data: T) : KusResult<T>()

    data class Error(val exception: Exception) : KusResult<Nothing>()

    val dataOrNull: T?
        get() = (this as? Success)?.data
}

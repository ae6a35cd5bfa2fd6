/*
 * Sealed result type: Success wraps non-null data, Error wraps an exception as Result<Nothing>,
 * and toString prints each case's payload.
 */
package com.valvolia.boya.ui

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

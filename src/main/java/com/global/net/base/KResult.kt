package com.global.net.base

/** The outcome of a request: its data, or the error. */
sealed class KResult<out T> {
    data class Success<out T>(val data: T) : KResult<T>()
    /**
     * Nothing as the type lets an Error stand for a KResult of any T.
     */
    data class Error(val error: Throwable) : KResult<Nothing>()
}

package com.global.repository.net.dada

/**
 * The envelope of every answer of the app's server: a head with the status (0 = ok), and the data.
 */
data class ZawaRemoteData<T>(val head: Head, val data: T)

/**
 * Every field has a default, so a field the answer leaves out keeps it.
 */
data class Head(val status: Int = 0, val code: Int = 0, val msg: String = "")

/** The data of a call that only answers whether it was done. */
data class CommonRemoteData(val success: Boolean = false) {
    fun valid() = success
}

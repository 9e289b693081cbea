/*
 * Holds the mutable goldenCoin balance that CallRequest.requestBalance returns as a Long.
 */
package com.global.zawa.call.data

data class BalanceRemoteData(
    var goldenCoin: Long
)

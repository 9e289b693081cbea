/*
 * Holds the integer code that CallRequest.checkVideoCall returns to its caller.
 */
package com.global.zawa.call.data

data class CheckVideoCallData(val code: Int)

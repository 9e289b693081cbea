/*
 * Holds the token that CallRequest.getAgoraToken returns from its response data.
 */
package com.global.zawa.call.data

data class AgoraTokenData(val token: String)

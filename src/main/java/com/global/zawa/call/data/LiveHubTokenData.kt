package com.global.zawa.call.data

/**
 * Holds the rtcToken string that CallRequest.createLiveHubCall returns after posting.
 */
data class LiveHubTokenData (val rtcToken: String)

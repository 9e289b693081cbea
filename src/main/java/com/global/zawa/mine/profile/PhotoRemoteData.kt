/*
 * Holds a single photo URL string as an immutable value.
 */
package com.global.zawa.mine.profile

data class PhotoRemoteData(val url: String)

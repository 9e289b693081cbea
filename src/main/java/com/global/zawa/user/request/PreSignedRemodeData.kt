/*
 * Holds a signed URL together with its corresponding real URL.
 */
package com.global.zawa.user.request

data class PreSignedRemodeData(
  val signedUrl: String,
  val realUrl: String,
)

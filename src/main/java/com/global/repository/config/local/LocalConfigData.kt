/*
 * Immutable holder for one local config entry: a package string, host and web host strings, two
 * display flags, and pin and sha strings.
 */
package com.global.repository.config.local

data class LocalConfigData(
    val pkg : String,
    val host_formal : String,
    val host_product : String,
    val web_host_formal : String,
    val web_host_product : String,
    val light_theme: Boolean,
    val transparent_bar : Boolean,
    val host_root : String,
    val pin_1 : String,
    val pin_2 : String,
    val web_sha : String
)

/*
 * Holds the remote config flag for audit mode.
 */
package com.global.repository.config

data class ConfigData(
    val auditMode: Boolean
)

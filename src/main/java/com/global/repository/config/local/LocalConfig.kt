/*
 * Wraps the list of LocalConfigData entries.
 */
package com.global.repository.config.local

data class LocalConfig(
    val config : List<LocalConfigData>
)

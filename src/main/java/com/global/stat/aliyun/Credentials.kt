/*
 * Holds a temporary key pair, security token and expiration string.
 */
package com.global.stat.aliyun

data class Credentials(
    val accessKeySecret: String,
    val accessKeyId: String,
    val expiration: String,
    val securityToken: String,
)

package com.global.net.http

import net.ixvito.ServiceFactory.ServiceConfig

/**
 * 配置 Service
 */
val create1: ServiceConfig.() -> Unit = {
}

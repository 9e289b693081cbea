@file:JvmName("NavControllerKt")

package app.base.core

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * NavController扩展方法
 */

/**
 * 安全地导航到目标页面
 * @param destinationId 目标页面id
 * @param args 参数
 */
fun NavController.navigateSafely(destinationId: Int, args: Bundle?) {
    // Failures such as a destination unknown to the current graph are swallowed, and the caller
    // gets no signal.
    try {
        navigate(destinationId, args)
    } catch (e: Exception) {
        // 捕获导航异常
    }
}

/**
 * 安全地导航到目标页面（使用导航方向）
 * @param navController 导航控制器
 * @param directions 导航方向
 */
fun navigateSafelyWithDirections(navController: NavController, directions: NavDirections) {
    // As above: a failed navigate leaves the current screen as it is.
    try {
        navController.navigate(directions)
    } catch (e: Exception) {
        // 捕获导航异常
    }
}

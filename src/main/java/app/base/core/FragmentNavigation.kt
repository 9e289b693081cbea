/*
 * Fragment extensions that navigate through the fragment's NavController; every overload ends in
 * navigateSafelyWithArgs, so a failed navigation silently does nothing.
 */
@file:JvmName("FragmentNavigationKt")

package app.base.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Fragment导航扩展方法
 */

/**
 * 安全地导航到目标页面
 * @param destinationId 目标页面id
 */
fun Fragment.navigateSafely(destinationId: Int) = navigateSafelyWithArgs(destinationId, null)

fun Fragment.navigateSafely(destinationId: Int, args: Bundle?) = navigateSafelyWithArgs(destinationId, args)

/**
 * 安全地导航到目标页面（带参数）
 * @param destinationId 目标页面id
 * @param args 参数
 */
fun Fragment.navigateSafelyWithArgs(destinationId: Int, args: Bundle?) {
    // Drops the error when no nav host is found or the destination cannot be reached.
    try {
        NavHostFragment.findNavController(this).navigate(destinationId, args)
    } catch (e: Exception) {
        // 捕获导航异常
    }
}

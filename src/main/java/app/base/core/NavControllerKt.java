package app.base.core;

import android.os.Bundle;

import androidx.navigation.NavController;

import f.t.m_2;

import j.x.c.s;

/**
 * NavController扩展方法
 */
public final class NavControllerKt {
    /**
     * 安全地导航到目标页面
     * @param navController 导航控制器
     * @param destinationId 目标页面id
     * @param args 参数
     */
    public static final void navigateSafely(NavController navController, int destinationId, Bundle args) {
        s.e(navController, "$this$safeNavigate");
        try {
            navController.m(destinationId, args);
        } catch (Exception e) {
            // 捕获导航异常
        }
    }

    /**
     * 安全地导航到目标页面（使用导航方向）
     * @param navController 导航控制器
     * @param directions 导航方向
     */
    public static final void navigateSafelyWithDirections(NavController navController, m_2 directions) {
        s.e(navController, "$this$safeNavigate");
        s.e(directions, "directions");
        try {
            navController.q(directions);
        } catch (Exception e) {
            // 捕获导航异常
        }
    }
}

package app.base.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import j.x.c.s;

/**
 * Fragment导航扩展方法
 */
public final class FragmentNavigationKt {
    /**
     * 安全地导航到目标页面
     * @param fragment 当前Fragment
     * @param destinationId 目标页面id
     */
    public static final void navigateSafely(Fragment fragment, int destinationId) {
        s.e(fragment, "$this$safeNavigate");
        try {
            NavController navController = f.t.w.a.a(fragment);
            navController.l(destinationId);
        } catch (Exception e) {
            // 捕获导航异常
        }
    }

    /**
     * 安全地导航到目标页面（带参数）
     * @param fragment 当前Fragment
     * @param destinationId 目标页面id
     * @param args 参数
     */
    public static final void navigateSafelyWithArgs(Fragment fragment, int destinationId, Bundle args) {
        s.e(fragment, "$this$safeNavigate");
        try {
            NavController navController = f.t.w.a.a(fragment);
            navController.m(destinationId, args);
        } catch (Exception e) {
            // 捕获导航异常
        }
    }
}

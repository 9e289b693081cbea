/*
 * Base fragment that turns lifecycle callbacks into visibility hooks and adds an opt-in back-press
 * handler. Every onResume calls onVisible, and then either the one-time load path or onRevisible.
 * loadOnce only marks its first call and runs onFirstLoad on every later call. Because
 * onActivityCreated makes the first, marking call, the first resume is what triggers onFirstLoad.
 */
package app.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.global.baselib.utils.AndroidUtilsCompat;

import androidx.activity.OnBackPressedCallback;

import app.core.AppContextHolder;

import java.util.HashMap;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Inner rather than static, so each callback forwards to its own fragment; while it is enabled
     * it takes the back press in place of the default behaviour.
     */
    public final class BackPressCallback extends OnBackPressedCallback {
        public BackPressCallback(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            onBackPressed();
        }
    }

    /**
     * 是否是第一次可见
     */
    public boolean isFirstVisit = true;

    /**
     * 是否已经标记过加载
     */
    public boolean isLoaded;

    public BackPressCallback backPressCallback;

    /**
     * Fragment可见时调用
     */
    public abstract void onVisible();

    /**
     * Fragment重新可见时调用
     */
    public abstract void onRevisible();

    /**
     * 第一次加载时调用
     */
    public abstract void onFirstLoad();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOnce();
    }

    /**
     * 为子类提供默认实现的点击回退键方法
     */
    public void onBackPressed() {
    }

    /**
     * 开启回退键监听
     *
     * @param enabled 是否开启监听
     */
    public final void setBackPressEnabled(boolean enabled) {
        // No-op until registerBackPress has created the callback.
        if (backPressCallback != null) {
            backPressCallback.setEnabled(enabled);
        }
    }

    /**
     * 第一次调用只做标记，之后的调用执行 {@link #onFirstLoad}
     */
    public final synchronized void loadOnce() {
        // isLoaded is never reset, so each call after the first runs onFirstLoad again.
        if (isLoaded) {
            onFirstLoad();
        } else {
            isLoaded = true;
        }

    }

    /**
     * 注册返回键
     *
     * @param enabled 是否开启
     */
    public final void registerBackPress(boolean enabled) {
        if (backPressCallback == null) {
            // The callback is made once and reused, so the enabled argument only counts on the
            // first call.
            backPressCallback = new BackPressCallback(enabled);
        }
        ComponentActivity componentActivity = getActivity();
        if (componentActivity != null) {
            OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // getViewLifecycleOwner throws unless the view exists, so call this between
                // onCreateView and onDestroyView; binding to the view lifecycle removes the
                // callback when the view is destroyed.
                dispatcher.addCallback(
                        getViewLifecycleOwner(),
                        backPressCallback
                );
            }
        }
    }

    /**
     * toast封装，使用string资源
     *
     * @param msg 资源
     */
    public void showToastRes(int msg) {
        if (!AndroidUtilsCompat.isActivityGone(getActivity())) {
            showToast(AppContextHolder.getContext().getString(msg));
        }
    }

    /**
     * toast封装，使用string值
     *
     * @param msg 文本
     */
    public void showToast(String msg) {
        if (!AndroidUtilsCompat.isActivityGone(getActivity())) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
        // Example: the first resume gives onVisible then onFirstLoad; each later resume gives
        // onVisible then onRevisible.
        if (isFirstVisit) {
            loadOnce();
            isFirstVisit = false;
        } else {
            onRevisible();
        }
    }

    // 布局缓存
    public HashMap viewCache;

    // 清除布局缓存
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    // 一并清除布局缓存
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied, not set to null, so the same map stays available for a recreated
        // view.
        clearViewCache();
    }
}

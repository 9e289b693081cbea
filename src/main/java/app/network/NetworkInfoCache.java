/*
 * Keeps the last active NetworkInfo from ConnectivityManager in a static field and rereads it when
 * a caller asks for real time or when nothing is cached.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.AppContextHolder;

/**
 * 网络信息工具类
 */
public class NetworkInfoCache {
    /**
     * Filled at class initialization by a real-time read.
     */
    public static NetworkInfo cachedInfo = getNetworkInfo(true);

    public static NetworkInfo getNetworkInfo(boolean realTime) {
        return fetchNetworkInfo(realTime);
    }

    /**
     * 获取网络信息
     *
     * @param realTime 是否重新获取网络信息
     * @return 网络信息
     */
    public static NetworkInfo fetchNetworkInfo(boolean realTime) {
        // With realTime false the cached value is reused, but a null cache still forces a read. A
        // missing manager or any thrown error leaves the previous value in place.
        if (cachedInfo == null || realTime) {
            try {
                ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    cachedInfo = manager.getActiveNetworkInfo();
                }
            } catch (Throwable throwable) {
                // Ignore.
            }
        }
        return cachedInfo;
    }
}

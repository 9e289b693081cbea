/*
 * Lazily creates one shared NetworkStatus that supplies resolution and OS version strings, and
 * offers static Wi-Fi and Ethernet checks built on NetworkInfoCache. Each string getter returns
 * its field when the field is non-empty and otherwise falls back to a value read from the device.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import app.core.AppContextHolder;
import app.core.ScreenUtils;

/**
 * 网络状态
 * 用于获取服务器的，请求参数，如分辨率之类
 * 以及检验网络状态等。
 */

public class NetworkStatus {

    public static volatile NetworkStatus instance;

    public String resolution;

    public String osVersion;

    /**
     * Double-checked locking on a volatile field, so only one thread builds the instance and
     * others see it fully constructed.
     */
    public static NetworkStatus getInstance() {
        if (instance == null) {
            synchronized (NetworkStatus.class) {
                if (instance == null) {
                    instance = new NetworkStatus();
                }
            }
        }
        return instance;
    }

    /**
     * 是否通过以太网连接（使用缓存的网络信息）
     *
     * @return 是否连接
     */
    public static boolean isEthernetConnected() {
        // Always reads the cached info, whatever the caller of isWifiOrEthernetConnected asked
        // for.
        NetworkInfo networkInfo = getNetworkInfo(false);
        return networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET
                && networkInfo.isConnected();
    }

    /**
     * 判断网络是否连接
     *
     * @param realTime 是否实时获取
     * @return 是否连接
     */
    public static boolean isWifiOrEthernetConnected(boolean realTime) {
        NetworkInfo networkInfo = getNetworkInfo(realTime);
        boolean isConnected = networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                && networkInfo.isConnected();
        if (!isConnected) {
            // This fallback reads the cache, which the Wi-Fi check just refreshed when realTime is
            // true.
            isConnected = isEthernetConnected();
        }
        return isConnected;
    }

    /**
     * 获取分辨率
     *
     * @return 分辨率
     */
    public String getResolution() {
        // On a 1080 by 1920 display this gives "1080x1920"; the display metrics are fetched once
        // for each dimension.
        return TextUtils.isEmpty(resolution)
                ? ScreenUtils.getDisplayMetrics(AppContextHolder.getContext()).widthPixels + "x" + ScreenUtils.getDisplayMetrics(AppContextHolder.getContext()).heightPixels
                : resolution;
    }

    /**
     * 获取系统版本号
     *
     * @return 系统版本号
     */
    public String getOsVersion() {
        // The fallback is the SDK level as text, e.g. "30".
        return TextUtils.isEmpty(osVersion)
                ? Build.VERSION.SDK_INT + ""
                : osVersion;
    }

    /**
     * 获取当前的网络信息
     *
     * @param realTime 是否实时
     * @return 网络信息
     */
    public static NetworkInfo getNetworkInfo(boolean realTime) {
        return NetworkInfoCache.fetchNetworkInfo(realTime);
    }
}

package app.framework.net.info;

import android.app.Application;

/**
 * What the network layer needs to know of the app: version, language, and which server set to use.
 */
public interface NetworkRequestInfo {
    Application getApplication();

    boolean isDebug();

    /**
     * Sent with every request as the "vc" header, as text; getVersionName goes as "vn".
     */
    int getVersionCode();

    String getVersionName();

    String getLanguage();

    /**
     * Sent with every request as the "pkg" header.
     */
    String getAppName();

    /** True for the formal servers, false for the product (test) ones. */
    boolean isRelease();

    boolean isSecure();
}

/*
 * Supplies build, locale and app-identity values to the networking layer through
 * NetworkRequestInfo. Only the Application is set at runtime, by the constructor; every other
 * getter returns a hard-coded constant, so changing the build type does not change isDebug,
 * isRelease or isSecure.
 */
package app.config2;

import android.app.Application;

import app.framework.net.info.NetworkRequestInfo;

public final class AppConfig implements NetworkRequestInfo {

    public Application application;

    public AppConfig(Application context) {
        application = context;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return 10110;
    }

    @Override
    public String getVersionName() {
        return "1.1.10";
    }

    @Override
    public String getLanguage() {
        return "en";
    }

    @Override
    public String getAppName() {
        return "zawa";
    }

    @Override
    public boolean isRelease() {
        return true;
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}

/*
 * Gives the NetworkApi base the web host pair from AppConfig and picks the current base URL from a
 * shared request-info object. setRequestInfo stores that object in a static field that every
 * instance reads. Until it is set, getCurrentBaseUrl returns the product host.
 * Companion.getInstance creates the single instance lazily.
 */
package app.network2;

import com.global.net.base.NetworkApi;

import app.framework.net.info.NetworkRequestInfo;
import app.config.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebNetworkApi extends NetworkApi {
    public static NetworkRequestInfo requestInfo;
    public static volatile WebNetworkApi instance;
    public static final Companion Companion = new Companion();

    public static final void setRequestInfo(@Nullable NetworkRequestInfo networkRequestInfo) {
        requestInfo = networkRequestInfo;
    }

    @NotNull
    public static final WebNetworkApi getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(@Nullable WebNetworkApi webNetworkApi) {
        instance = webNetworkApi;
    }

    @Override
    @NotNull
    public String getFormalHost() {
        return AppConfig.getInstance().getWebHost(true);
    }

    @Override
    @NotNull
    public String getProductHost() {
        return AppConfig.getInstance().getWebHost(false);
    }

    @NotNull
    public final String getCurrentBaseUrl() {
        String baseUrl;
        if (requestInfo != null) {
            // A release request info selects the formal web host, and any other selects the
            // product host.
            baseUrl = requestInfo.isRelease() ? this.getFormalHost() : this.getProductHost();
        } else {
            baseUrl = this.getProductHost();
        }

        return baseUrl;
    }

    public WebNetworkApi() {
    }

    public static final class Companion {
        public final void setRequestInfo(@NotNull NetworkRequestInfo networkRequestInfo) {
            WebNetworkApi.setRequestInfo(networkRequestInfo);
        }

        @NotNull
        public final WebNetworkApi getInstance() {
            WebNetworkApi api = WebNetworkApi.instance;
            if (api == null) {
                // The second read inside the lock stops two racing callers from each creating an
                // instance.
                synchronized(this) {
                    api = WebNetworkApi.instance;
                    if (api == null) {
                        api = new WebNetworkApi();
                        WebNetworkApi.setInstance(api);
                    }
                }
            }

            return api;
        }

        public Companion() {
        }
    }
}

/*
 * Supplies the NetworkApi base class with the main API hosts, certificate pins, per-request user
 * headers and detection of server errors. Host and pin values are read from the AppConfig
 * singleton on every call. The user id and token are loaded from stored preferences when the
 * singleton is created, and setUser replaces them later. The header interceptor reads those fields
 * while each request is built, so a setUser call affects requests built after it.
 */
package app.network2;

import android.text.TextUtils;

import com.global.net.base.NetworkApi;
import com.global.net.error.ExceptionHandler;
import com.global.repository.net.dada.ZawaRemoteData;

import app.core.PreferenceStore;
import app.framework.net.info.NetworkRequestInfo;
import app.net.interceptor.HeaderInterceptor;
import app.config.AppConfig;
import app.user.UserSession;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainNetworkApi extends NetworkApi {
    /**
     * The header interceptor reads these fields for each request, and a null field means its
     * header is left out.
     */
    public String userToken;
    public String userId;
    public static volatile MainNetworkApi instance;

    @NotNull
    public static final MainNetworkApi getInstance() {
        return Companion.getInstance();
    }

    @Override
    @NotNull
    public String getFormalHost() {
        return AppConfig.getInstance().getHost(true);
    }

    @Override
    @NotNull
    public String getProductHost() {
        return AppConfig.getInstance().getHost(false);
    }

    @Override
    @Nullable
    public CertificatePinner getCertificatePinner() {
        String hostRoot = AppConfig.getInstance().getHostRoot();
        String pin_1 = AppConfig.getInstance().getPin1();
        String pin_2 = AppConfig.getInstance().getPin2();
        // Pinning needs the host and both pins, and if any of them is empty no pinner is built and
        // null is returned. Both pins are added for the same host, so OkHttp accepts a certificate
        // chain that matches either pin.
        return !TextUtils.isEmpty(hostRoot) && !TextUtils.isEmpty(pin_1) && !TextUtils.isEmpty(pin_2) ?
                (new CertificatePinner.Builder()).add(hostRoot, pin_1).add(hostRoot, pin_2).build() : null;

    }

    @Override
    @Nullable
    public Interceptor getInterceptor() {
        return null;
    }

    @Override
    @NotNull
    public HeaderInterceptor createHeaderInterceptor(@NotNull NetworkRequestInfo networkRequestInfo) {
        return new HeaderInterceptor(networkRequestInfo) {
            @Override
            public void onBuildRequest(@NotNull Request.Builder builder) {
                if(null != MainNetworkApi.this.userId) {
                    builder.addHeader("userId", MainNetworkApi.this.userId);
                }

                if(null != MainNetworkApi.this.userToken) {
                    builder.addHeader("userToken", MainNetworkApi.this.userToken);
                }
            }
        };
    }

    // A response whose head carries a non-zero status is reported as a server error.
    @Override
    public <T> ExceptionHandler.ServerException getServerException(T response) {
        if (response instanceof ZawaRemoteData && ((ZawaRemoteData)response).getHead().getStatus() != 0) {
            return new ExceptionHandler.ServerException(
                    ((ZawaRemoteData)response).getHead().getCode(), ((ZawaRemoteData)response).getHead().getMsg());
        } else {
            // Responses of any other type are left to the base class handling.
            return super.getServerException(response);
        }

    }

    public final void setUser(@NotNull String userId, @NotNull String userToken) {
        this.userId = userId;
        this.userToken = userToken;
    }

    public static final class Companion {
        @NotNull
        public final MainNetworkApi getInstance() {
            MainNetworkApi api = MainNetworkApi.instance;
            if (api == null) {
                // Locks on the Companion object; the volatile field and the second read inside the
                // lock keep construction to one instance.
                synchronized(this) {
                    api = MainNetworkApi.instance;
                    if (api == null) {
                        api = new MainNetworkApi();
                        MainNetworkApi.instance = api;
                    }
                }
            }

            return api;
        }

        public Companion() {
        }
    }

    public MainNetworkApi() {
        // The id is read directly from preferences, while the token goes through
        // UserSession.getUserToken, which decrypts the stored value.
        userId = PreferenceStore.get("zawa_config").getString("user_id");
        userToken = UserSession.getUserToken();
    }

    public static final Companion Companion = new Companion();
}

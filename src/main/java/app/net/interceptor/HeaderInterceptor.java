/*
 * Rebuilds each outgoing request with the platform, version code and name, app name and language
 * from NetworkRequestInfo. It then lets the subclass add to the builder and sends the result down
 * the chain.
 */
package app.net.interceptor;

import java.io.IOException;

import app.framework.net.info.NetworkRequestInfo;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers to every request; a subclass adds its own in {@link #onBuildRequest}.
 */
public abstract class HeaderInterceptor implements Interceptor {
    private final NetworkRequestInfo requestInfo;

    public HeaderInterceptor(NetworkRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public abstract void onBuildRequest(Request.Builder builder);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .addHeader("os", "android")
                .addHeader("vc", String.valueOf(requestInfo.getVersionCode()))
                .addHeader("vn", requestInfo.getVersionName())
                .addHeader("pkg", requestInfo.getAppName())
                .addHeader("lang", requestInfo.getLanguage());
        // Runs after the common headers; addHeader appends, so a same-named header added here
        // sends both values.
        onBuildRequest(builder);
        return chain.proceed(builder.build());
    }
}

// Stand-in for Agora RTM (not served) and RTC (native, no use on a JVM): the HTTP link of the io.agora.rtm and io.agora.rtc stand-ins to the stub server.
package io.agora;

import app.network2.MainNetworkApi;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Calls the stub server (base URL from MainNetworkApi.getFormalHost()) and unwraps its {head, data} envelope. */
public final class StubHttp {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private StubHttp() {}

    /** A failed call: the server's error code (head.code), the HTTP status, or -1 when the server was not reached. */
    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** {k1, v1, k2, v2, ...} as a JSON object; null values are left out. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    public static JsonElement post(String path, JsonObject body) throws Failure {
        return call(new Request.Builder().url(url(path)).post(RequestBody.create(GSON.toJson(body), JSON)).build());
    }

    /** GET path with query parameters {k1, v1, ...}. */
    public static JsonElement get(String path, String... query) throws Failure {
        HttpUrl.Builder b = HttpUrl.get(url(path)).newBuilder();
        for (int i = 0; i + 1 < query.length; i += 2) b.addQueryParameter(query[i], query[i + 1]);
        return call(new Request.Builder().url(b.build()).build());
    }

    private static String url(String path) {
        return MainNetworkApi.getInstance().getFormalHost() + path;
    }

    private static JsonElement call(Request request) throws Failure {
        int http;
        String text;
        try (Response r = HTTP.newCall(request).execute()) {
            ResponseBody body = r.body();
            http = r.code();
            text = body == null ? "" : body.string();
        } catch (IOException e) {
            throw new Failure(-1, String.valueOf(e));
        }
        JsonObject env;
        try {
            env = GSON.fromJson(text, JsonObject.class);
        } catch (RuntimeException e) {
            env = null;
        }
        JsonObject head = env == null || !env.has("head") ? null : env.getAsJsonObject("head");
        if (head == null) throw new Failure(http, "HTTP " + http + " " + request.url());
        if (head.get("status").getAsInt() != 0) throw new Failure(head.get("code").getAsInt(), head.get("msg").getAsString());
        return env.get("data");
    }
}

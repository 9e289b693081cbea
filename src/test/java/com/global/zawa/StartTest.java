/*
 * Checks the app's start against the test server: the host taken from config, the "online" stat
 * reaching the server's logs, where the splash screen goes with and without a stored user, that
 * NonForeverLiveData reaches every observer, and that services built by ServiceFactory on one base
 * URL keep separate HTTP clients. The static post and get helpers send JSON requests over one
 * shared OkHttpClient and return the response's "data" object; UserDetailTest also calls get.
 */
package com.global.zawa;

import android.app.Application;
import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.global.nimlib.login.IMLoginManager;
import com.global.zawa.splash.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.core.PreferenceStore;
import app.livedata.NonForeverLiveData;
import kotlin.Unit;
import net.ixvito.ServiceFactory;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: config, the "online" stat reaching the log store, where the splash screen routes, and the live data and
 * services that the pages rest on. */
public class StartTest extends AppTest {

    @Test
    public void startReadsBundledConfigAndSendsOnlineStat() {
        // getHost(true) must return the test server's URL, as the bundled config provides.
        assertEquals(server.url(), AppConfig.getInstance().getHost(true));
        // The stat may arrive late, so the wait allows up to 60 s; each log entry is a string map.
        assertTrue(waitFor(() -> server.logs().stream().anyMatch(log -> "online".equals(log.get("result"))), 60_000));
        Map<String, String> online = server.logs().stream().filter(log -> "online".equals(log.get("result"))).findFirst().get();
        assertEquals("com.global.zawa", online.get("pkg"));
        assertEquals("1.1.10", online.get("version"));
    }

    @Test
    public void splashWithoutStoredUserOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) splash.getSupportFragmentManager().findFragmentById(R.id.splash_nav_fragment);
        // With no stored user, the splash navigates to loginFragment and stays open.
        assertTrue(waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.loginFragment, 5_000));
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void splashWithStoredUserStartsMainAndImLogin() throws IOException {
        // No userId is passed, so the login request goes out without auth headers.
        JsonObject user = post("user/login", "{\"loginUserId\":\"fb-start\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"Start\"}", null, null);
        String userId = user.get("userId").getAsString();
        String yxToken = get("yx/token", userId, user.get("userToken").getAsString()).get("yxToken").getAsString();
        // The stored user id and IM credentials are what make the splash treat the user as logged
        // in.
        PreferenceStore.get("zawa_config").putString("user_id", userId);
        PreferenceStore.get("chat_config").putString("yx_uid", userId);
        PreferenceStore.get("chat_config").putString("yx_token", yxToken);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts MainActivity and finishes itself; the IM login then completes in the
        // background.
        assertTrue(waitFor(splash::isFinishing, 5_000));
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(waitFor(() -> IMLoginManager.Companion.getInstance().isLoggedIn(), 10_000));
    }

    @Test
    public void eachObserverOfAPageGetsThePageEvent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NonForeverLiveData<Integer> event = new NonForeverLiveData<>();
        List<String> got = new ArrayList<>();
        // Both observers are tied to the same activity; each must receive the value, in the order
        // they were added.
        event.observeInActivity(splash, value -> got.add("first " + value));
        event.observeInActivity(splash, value -> got.add("second " + value));
        event.setValue(1);
        assertEquals(Arrays.asList("first 1", "second 1"), got);
    }

    interface Ping {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    interface Pong {
        @GET("pong")
        Call<ResponseBody> pong();
    }

    @Test
    public void servicesOnOneServerKeepTheirOwnClient() throws IOException {
        List<String> seen = new ArrayList<>();
        // Ping is created first with the default client on the same server; it is never called.
        ServiceFactory.INSTANCE.createService(Ping.class, config -> {
            config.setBaseUrl(server.url());
            return Unit.INSTANCE;
        });
        ServiceFactory.INSTANCE.createService(Pong.class, config -> {
            config.setBaseUrl(server.url());
            // Pong gets its own client whose interceptor records each request path; seeing only
            // "/pong" shows that Pong's call went through that client even though Ping was made
            // first.
            config.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
                seen.add(chain.request().url().encodedPath());
                return chain.proceed(chain.request());
            }).build());
            return Unit.INSTANCE;
        }).pong().execute();
        assertEquals(Arrays.asList("/pong"), seen);
    }

    /**
     * One client is shared by post and get.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    static JsonObject post(String path, String json, String userId, String token) throws IOException {
        return call(new Request.Builder().url(server.url() + path).post(RequestBody.create(json, MediaType.get("application/json"))), userId, token);
    }

    static JsonObject get(String path, String userId, String token) throws IOException {
        return call(new Request.Builder().url(server.url() + path), userId, token);
    }

    private static JsonObject call(Request.Builder request, String userId, String token) throws IOException {
        // Auth headers are added only when userId is not null.
        if (userId != null) request.header("userId", userId).header("userToken", token);
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            // Returns the response's "data" member; try-with-resources closes the response even if
            // parsing throws.
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }
}

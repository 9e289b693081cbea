package com.global.zawa.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.global.nimlib.IMAssistant;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.stub.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.config.AppConfig;
import app.network2.MainNetworkApi;
import app.user.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README's start command, not a test): the stub server runs on the port of the
 * bundled config, the application starts as the manifest names it, then its launcher activity; every activity the app starts is
 * started in turn, as Android would; with -Dzawa.start.user=ACCOUNT a user is stored first, as an earlier run would
 * have left it. It drives nothing: it lets the main looper run for zawa.start.seconds, then
 * prints the current activity and the texts on screen and writes a screenshot (zawa.start.png).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        StubServer.shared();
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(context, found.get(0).activityInfo.name);
        String account = System.getProperty("zawa.start.user");
        if (account != null) storeUser(account);
        Activity current = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        long end = System.currentTimeMillis() + 1000L * Long.getLong("zawa.start.seconds", 5);
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf((android.app.Application) context).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        View root = current.getWindow().getDecorView();
        System.out.println("Current activity: " + current.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Texts on screen:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("zawa.start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /** A user stored by an earlier run: signed in (and registered) on the stub server, session and IM login saved. */
    private static void storeUser(String account) throws Exception {
        JsonObject user = call("user/login", "{\"loginUserId\":\"" + account + "\",\"loginToken\":\"t\",\"loginType\":2,\"nickName\":\"" + account + "\"}", null);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setUserToken(user.get("userToken").getAsString());
        if (!user.get("registered").getAsBoolean()) call("user/register", "{\"nickName\":\"" + account + "\",\"age\":20,\"gender\":1}", info);
        UserSession.saveUser(info);
        MainNetworkApi.getInstance().setUser(info.getUserId(), info.getUserToken());
        IMAssistant.saveYxCredentials(info.getUserId(), call("yx/token", null, info).get("yxToken").getAsString());
    }

    private static JsonObject call(String path, String json, UserInfo user) throws Exception {
        Request.Builder request = new Request.Builder().url(AppConfig.getInstance().getHost(true) + path);
        if (json != null) request.post(RequestBody.create(json, MediaType.get("application/json")));
        if (user != null) request.header("userId", user.getUserId()).header("userToken", user.getUserToken());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

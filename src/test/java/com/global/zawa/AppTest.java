package com.global.zawa;

import android.os.Looper;

import com.global.repository.config.local.LocalConfigData;
import com.global.zawa.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.config.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in this JVM on a free port, and the app's config points at it
 * before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Started once per JVM and kept for later test classes; port 0 lets the system pick a free
        // port.
        if (server == null) server = StubServer.start(0);
        AppConfig config = new AppConfig();
        config.config = new LocalConfigData("com.global.zawa", server.url(), server.url(), server.url(), server.url(),
                true, false, "", "", "", "");
        // Replaced for every test class, with all four urls pointing at the stub.
        AppConfig.setInstance(config);
    }

    /** Runs the main looper until {@code done} holds or the time is up (network answers arrive on other threads). */
    protected static boolean waitFor(java.util.function.BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper by 100 ms so posted and delayed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                // Gives worker threads time to post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        // One last check after the deadline.
        return done.getAsBoolean();
    }
}

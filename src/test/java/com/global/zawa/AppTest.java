package com.global.zawa;

import android.os.Looper;

import com.global.zawa.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in this JVM on the port the bundled config names, before the
 * application starts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
    }

    /** Runs the main looper until {@code done} holds or the time is up (network answers arrive on other threads). */
    protected static boolean waitFor(java.util.function.BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return done.getAsBoolean();
    }
}

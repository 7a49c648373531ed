/*
 * Gives Robolectric tests a shared base that starts StubServer once per class, before any test
 * runs. The main looper stays paused, so tests run queued work with idle. Asynchronous tests call
 * waitUntil, which alternates draining the looper with short sleeps so that io-thread results can
 * be posted back.
 */
package com.drareza.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Base of the app's tests: the stand-in server runs before App starts, and the main looper is driven by hand. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** Runs what a test left due on the main looper, such as ButterKnife's re-enabling of clicks. */
    @After
    public void finishMainLooper() {
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drives the main looper until the condition holds, while background threads (network) finish. */
    public static void waitUntil(BooleanSupplier condition) {
        // 200 rounds of 50 ms make up the 10 second limit named in the failure message.
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives background threads time to post their results before the next
                // drain.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }
}

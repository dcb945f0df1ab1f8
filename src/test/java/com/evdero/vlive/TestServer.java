/*
 * Shared by the tests that need a server. start launches the local API server once, points the
 * rewrite property at it and drops any earlier request queue. idleUntil alternates short sleeps
 * with runs of the main looper so replies from Volley's network thread get delivered.
 */
package com.evdero.vlive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import network.VolleySingleton;

/** Starts the stand-in server once per JVM, points a fresh request queue at it, and waits for its answers. */
public final class TestServer {
    private static String address;

    public static synchronized void start() throws java.io.IOException {
        // The port is read back from the running server, not fixed.
        if (address == null) {
            address = "http://127.0.0.1:" + ApiServer.start(0).getAddress().getPort();
        }
        System.setProperty("api.server", address);
        // each test is a fresh app: a request left unanswered by an earlier test would hold back its URL
        if (VolleySingleton.instance != null) {
            VolleySingleton.instance.requestQueue.stop();
            VolleySingleton.instance = null;
        }
    }

    /** Runs the main looper, where Volley answers, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so one that already holds returns at once;
        // the final assert checks once more after the last run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}

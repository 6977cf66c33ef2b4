package com.alrovia.lettuce;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrovia.lettuce.config.AppConfig;

import java.io.File;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/** Starts the API server stand-in for a test and runs the main looper as the app's replies arrive. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** A fresh server from the seed data, with the app's server setting pointed at it. */
    public static ApiServer startServer() {
        ApiServer server = new ApiServer(new File("stubs/server/data.json"));
        AppConfig.serverUrl = server.start();
        return server;
    }

    /** Runs the main looper until done answers true (replies come from OkHttp's threads). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

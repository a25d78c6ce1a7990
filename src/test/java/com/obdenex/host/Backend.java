package com.obdenex.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The backend stand-in shared by the tests of one run: started once on localhost, with the app's
 * server setting (obdenex.server.url) pointed at it. A test class that starts the app calls
 * {@link #server()} in a @BeforeClass method: Robolectric runs that before it creates the app of
 * the first test, so the setting is in place before any app class reads it.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                System.setProperty("obdenex.server.url", server.start(0));
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }
        return server;
    }

    /** Calls an admin endpoint of the stand-in (e.g. "/admin/dispatch?phone=...") as the dispatcher would; returns its answer. */
    public static String admin(String pathAndQuery) throws IOException {
        Request request = new Request.Builder().url(server().url() + pathAndQuery).post(RequestBody.create(new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Lets the main looper run (up to 10 s) until the stand-in's answer has been handled. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue("no answer from the stand-in", done.getAsBoolean());
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}

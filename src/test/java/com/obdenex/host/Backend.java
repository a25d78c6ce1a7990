package com.obdenex.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obdenex.db.RealmManager;
import com.obdenex.manager.AppPreferences;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.user.LoginSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * The backend stand-in shared by the tests of one run: started once on localhost, with the app's
 * server setting (obdenex.server.url) pointed at it. The test app (com.obdenex.common.app.TestCyyApplication)
 * calls {@link #server()} before the app starts, so the setting is in place before any app class reads it.
 */
public final class Backend {

    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                server.start(Integer.getInteger("obdenex.stub.port", 0));
            } catch (Exception e) {
                throw new ExceptionInInitializerError(e);
            }
        }
        // each Robolectric sandbox has its own stand-in: the setting follows the one whose app starts now
        System.setProperty("obdenex.server.url", server.url());
        return server;
    }

    /**
     * A driver who logged in before: a token from the stand-in, kept in the session, the preferences
     * and the database setting the way the login screen keeps them.
     */
    public static void loggedIn(String phone) {
        String token = server().store.newToken(phone);
        LoginSession.getInstance().setLoggedIn(true);
        LoginSession.getInstance().setPhone(phone);
        LoginSession.getInstance().setToken(token);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo(token, phone, false);
        RealmManager.initConfig(phone);
    }

    /** Calls an admin endpoint of the stand-in (e.g. "/admin/dispatch?phone=...") as the dispatcher would; returns its answer. */
    public static String admin(String pathAndQuery) throws IOException {
        Request request = new Request.Builder().url(server().url() + pathAndQuery).post(RequestBody.create(new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Lets the main looper run (up to 30 s) until the stand-in's answer has been handled. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await("no answer from the stand-in", done);
    }

    /** Lets the main looper run (up to 30 s) until the condition holds; fails saying what did not happen. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The app's next start of that screen, or null while it has started none (the other screens it started meanwhile are passed over). */
    public static Intent nextStart(Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        return null;
    }

    /** The class names of the activities the app started since the last look, in order (the seeded driver's paid mall order opens its screen as he logs in, before or after the main one). */
    public static List<String> startedScreens() {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) started.add(next.getComponent().getClassName());
        }
        return started;
    }
}

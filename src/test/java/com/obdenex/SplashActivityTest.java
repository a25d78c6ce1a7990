package com.obdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.setting.ui.activity.GuideActivity;
import com.obdenex.user.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.user.LoginSession;

/** Job 1: the launcher screen sends the driver to the guide, the login screen or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        Backend.server(); // before the app starts, so that it reads its server setting from there
    }

    private static final int VERSION_CODE = 33511; // android:versionCode of the manifest

    /** Starts the launcher activity as Android does and returns the screen it opens after its delay. */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost.setUp(Robolectric.buildActivity(SplashActivity.class, launcher));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    private static AppPreferences preferences() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withNoStoredTokenTheLauncherOpensTheLoginScreen() {
        preferences().setMyVersion(VERSION_CODE);
        LoginSession.getInstance().setToken("");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void leftBeforeItsDelayTheLauncherOpensNothingUntilTheDriverComesBack() {
        preferences().setMyVersion(VERSION_CODE);
        LoginSession.getInstance().setToken("");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = AppHost.setUp(Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        splash.pause().stop(); // the driver goes Home at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterAVersionChangeTheGuideComesFirstOnce() {
        preferences().setMyVersion(VERSION_CODE - 1);
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(VERSION_CODE, preferences().getMyVersion());
    }

    @Test
    public void withAStoredTokenTheLauncherOpensTheMainScreen() {
        preferences().setMyVersion(VERSION_CODE);
        LoginSession.getInstance().setToken("stored-token");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}

package com.obdenex.mainframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.SplashActivity;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.process_phoenix.AppRestarter;
import com.obdenex.process_phoenix.PhoenixProcessBase;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.LoginSession;
import stubserver.StubServer;

/** Jobs 6 and 7: the main screen of a logged-in driver, and going online with its status button; job 1's crash restart. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String PHONE = "13800000001"; // the stand-in's seeded driver
    static StubServer server;

    @BeforeClass
    public static void startTheStandIn() {
        server = Backend.server(); // before the app starts, so that it reads its server setting from there
    }

    private MainActivity main;

    /** A driver who logged in before opens the app; the phone lets it locate him. */
    @Before
    public void openTheMainScreenLoggedIn() throws Exception {
        server.store.drivers.get(PHONE).online = false;
        Backend.loggedIn(PHONE);
        AppHost.setUpPhone(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> LoginSession.getInstance().getUser() != null
                && "测试司机".equals(LoginSession.getInstance().getUser().personName));
        // the driver taps once the screen has all its answers
        Backend.await(() -> HttpManager.callbackCache.get(main.hashCode()) == null);
    }

    @Test
    public void theMainScreenLoadsTheProfileAndKeepsTheSocketOpen() throws Exception {
        assertEquals(PHONE, LoginSession.getInstance().getUser().regPhone);
        Backend.await(() -> ConnectionManager.getInstance().getWsManager() != null
                && ConnectionManager.getInstance().getWsManager().isWsConnected());
    }

    @Test
    public void theStatusButtonTakesTheDriverOnline() throws Exception {
        main.findViewById(R.id.btn_status).performClick();
        Backend.await(() -> server.store.drivers.get(PHONE).online);
    }

    @Test
    public void aCrashInTheAppRestartsItAtTheLauncher() {
        EventBus.getDefault().post(new PhoenixProcessBase()); // what the crash handler posts for a crash in the app's code
        Intent restart;
        do {
            restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no restart", restart);
        } while (!AppRestarter.RestartActivity.class.getName().equals(restart.getComponent().getClassName()));
        assertTrue(main.isFinishing());
        AppRestarter.RestartActivity phoenix = Robolectric.buildActivity(AppRestarter.RestartActivity.class, restart).create().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(phoenix).getNextStartedActivity().getComponent().getClassName());
    }
}

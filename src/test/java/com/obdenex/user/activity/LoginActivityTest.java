package com.obdenex.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.user.dao.UserDao;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.user.LoginSession;
import stubserver.StubServer;

/** Job 4 and the checks of job 3: logging in by SMS code, and the login screen's refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static StubServer server;
    static final String PHONE = "13800000001"; // the stand-in's seeded driver, password 123456

    @BeforeClass
    public static void startTheStandIn() {
        server = Backend.server(); // before the app starts, so that it reads its server setting from there
    }

    private LoginActivity screen;

    @Before
    public void openLoginScreen() {
        LoginSession.getInstance().setToken("");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setFirstShowProtocol(false);
        screen = AppHost.setUp(Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginType", 1))).get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void login(String phone, String password) {
        type(R.id.et_phone, phone);
        type(R.id.et_password, password);
        screen.findViewById(R.id.im_choose_policy).performClick();
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loggingInWithTheSmsCodeTheServerSentStoresTheSessionAndOpensTheMainScreen() throws Exception {
        screen.findViewById(R.id.tv_go_code_login).performClick();
        type(R.id.et_phone, PHONE);
        screen.findViewById(R.id.tv_get_code).performClick();
        Backend.await(() -> server.store.smsCodes.containsKey("LOGIN:" + PHONE));
        type(R.id.et_verification_code, server.store.smsCodes.get("LOGIN:" + PHONE));
        screen.findViewById(R.id.im_choose_policy).performClick();
        screen.findViewById(R.id.btn_login).performClick();
        Backend.await(() -> !LoginSession.getInstance().getToken().isEmpty());

        assertEquals(PHONE, server.store.tokens.get(LoginSession.getInstance().getToken()));
        assertEquals(PHONE, AppPreferences.getInstance(screen).getRegPhone());
        assertNotNull(new UserDao(screen).findUser(PHONE));
        assertTrue(Backend.startedScreens().contains(MainActivity.class.getName()));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndLogsNobodyIn() throws Exception {
        login(PHONE, "654321");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", LoginSession.getInstance().getToken());
        assertFalse(Backend.startedScreens().contains(MainActivity.class.getName()));
    }

    @Test
    public void withoutTheTermsTickedOrWithAMalformedPhoneTheLoginStopsWithAHint() {
        type(R.id.et_phone, PHONE);
        type(R.id.et_password, "123456");
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals("登录前请阅读并勾选同意以下条款", ShadowToast.getTextOfLatestToast());

        openLoginScreen(); // a fresh screen: its login button ignores a second tap within 500 ms
        login("1380000000", "123456");
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", LoginSession.getInstance().getToken());
    }

    @Test
    public void closingTheScreenDuringTheCodeCountdownStopsTheCountdown() throws Exception {
        ActivityController<LoginActivity> controller = AppHost.setUp(Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("loginType", 1)));
        screen = controller.get();
        screen.findViewById(R.id.tv_go_code_login).performClick();
        type(R.id.et_phone, PHONE);
        TextView getCode = screen.findViewById(R.id.tv_get_code);
        getCode.performClick();
        Backend.await(() -> getCode.getText().toString().contains("秒后"));

        controller.pause().stop().destroy(); // the person leaves the screen while the countdown runs
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = getCode.getText().toString();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the closed screen still counts down", shown, getCode.getText().toString());
        synchronized (server.store) {
            server.store.smsCodes.remove("LOGIN:" + PHONE); // the next code login waits for a code of its own
        }
    }
}

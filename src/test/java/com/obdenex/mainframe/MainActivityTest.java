package com.obdenex.mainframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dradavel.ciara.net.HttpManager;
import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.user.LoginSession;
import stubserver.StubServer;

/** Jobs 6 and 7: the main screen of a logged-in driver, its bound car and going online with its status button; job 1's crash restart. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String PHONE = "13800000001"; // the stand-in's seeded driver
    static StubServer server;

    @BeforeClass
    public static void startTheStandIn() {
        server = Backend.server(); // before the app starts, so that it reads its server setting from there
    }

    private ActivityController<MainActivity> screen;
    private MainActivity main;

    /** A driver who logged in before opens the app; the phone lets it locate him. */
    @Before
    public void openTheMainScreenLoggedIn() throws Exception {
        server.store.drivers.get(PHONE).online = false;
        Backend.loggedIn(PHONE);
        AppHost.setUpPhone(RuntimeEnvironment.getApplication());
        screen = AppHost.setUp(Robolectric.buildActivity(MainActivity.class));
        main = screen.get();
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
    public void homeShowsTheBoundCarWhoseTapOpensTheCarChoiceAndTheStatusButtonTakesTheDriverOnline() throws Exception {
        // he leaves the app and comes back: 首页 knows his profile now, whose mall puts its tabs above the page
        screen.pause().stop().restart().start().resume();
        View car = main.findViewById(R.id.ll_content_car_info);
        TextView plate = car.findViewById(R.id.tv_content_car_number);
        Backend.await("the bound car is not on 首页", () -> onScreen(plate) && "沪A12345".contentEquals(plate.getText()));
        car.performClick();
        Backend.await("no car choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && onScreen(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "沪B67890")));
        ShadowDialog.getLatestDialog().dismiss();

        View status = main.findViewById(R.id.btn_status);
        assertTrue(onScreen(status));
        status.performClick();
        Backend.await(() -> server.store.drivers.get(PHONE).online);
    }

    @Test
    public void aSecondTapOnTheOrderSearchClosesItAndLeavesTheTabsTappable() throws Exception {
        screen.pause().stop().restart().start().resume(); // the profile with its mall is known now
        main.findViewById(R.id.main_tab_order_list).performClick();
        Backend.await("no search on 订单", () -> onScreen(main.findViewById(R.id.tl_iv_search)));
        View search = main.findViewById(R.id.tl_iv_search);
        Thread.sleep(600); // at a person's pace: the app drops a tap within 500 ms of the last
        search.performClick(); // opens the search
        Thread.sleep(600);
        search.performClick(); // closes it
        TabLayout tabs = ((View) search.getParent()).findViewById(R.id.tl_tabs); // beside the search, not 首页's
        View shop = tabs.getTabAt(1).view; // 商城订单, tapped by a finger
        long time = SystemClock.uptimeMillis();
        shop.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shop.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void aTapOnTheServiceTypesBeforeTheyArriveClosesItsLoadingOnceTheyDo() throws Exception {
        main.findViewById(R.id.main_tab_hall).performClick();
        main.getSupportFragmentManager().executePendingTransactions(); // 大厅 is up, its service types still on the way
        main.findViewById(R.id.rl_project_type).performClick();
        assertTrue("no loading", ShadowDialog.getLatestDialog().isShowing());
        Backend.await(() -> HttpManager.callbackCache.get(main.hashCode()) == null);
        assertFalse("the loading stays over 大厅", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMessageTabMadeAgainWhenTheScreenIsRecreatedListsOnlyItsKindOfMessages() throws Exception {
        server.store.addMessage(PHONE, "REQ_MESSAGE", "NEW_TASK", "任务通知", "新的救援任务", null, null);
        main.findViewById(R.id.main_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // the phone turned, or the system brought the app back
        main = screen.get();
        main.findViewById(R.id.main_tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.findViewById(R.id.vp_message);
        pages.setCurrentItem(1); // 任务通知
        Backend.await(() -> AppHost.find(pages, "新的救援任务") != null);
        assertNull("a system message among the task notices", AppHost.find(pages, "欢迎使用"));
    }

    /** Shown to the person: visible, with room on the screen. */
    private static boolean onScreen(View view) {
        return view != null && view.isShown() && view.getHeight() > 0 && view.getWidth() > 0;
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

package com.obdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.user.activity.LoginActivity;
import com.obdenex.utils.CommonUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;
import stubserver.StubServer;
import stubserver.Store;

/**
 * The app's backend jobs against the backend stand-in (stubs/server) on localhost, each through the
 * app's own classes: logging in on the login screen, going online over the WebSocket, a dispatched
 * task reaching the driver and his task list, and a task photo uploaded by the upload service.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackendJobsTest {

    /** A driver seeded in the stand-in; the jobs that give a driver tasks use a driver of their own. */
    static final String PHONE = "13800000001";
    static final List<String> LOG = new CopyOnWriteArrayList<>();
    static StubServer server;
    static String otherServerUrl;

    /**
     * Runs before Robolectric creates the app for the first test, so that the app reads the stand-in's URL. The
     * shadows below give this class a sandbox and so a stand-in of its own: the setting is handed back afterwards.
     */
    @BeforeClass
    public static void startBackend() {
        otherServerUrl = System.getProperty("obdenex.server.url");
        server = Backend.server();
        System.setProperty("obdenex.server.url", server.url());
        java.util.function.Consumer<String> log = server.log;
        server.log = line -> {
            LOG.add(line);
            log.accept(line);
        };
    }

    @AfterClass
    public static void handBackSetting() {
        if (otherServerUrl == null) {
            System.clearProperty("obdenex.server.url");
        } else {
            System.setProperty("obdenex.server.url", otherServerUrl);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** What a new start of the app would not carry over: the socket of the last driver and his current task. */
    @After
    public void tearDown() {
        ConnectionManager.getInstance().reset();
        TaskManager.setTaskContext("-1", -1, "");
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        String token = logIn(PHONE);

        assertEquals(PHONE, server.store.tokens.get(token));
        assertTrue(LOG.stream().anyMatch(l -> l.startsWith("POST /agency/v1/login?callphone=" + PHONE) && l.endsWith("code 200")));
        assertEquals(server.url(), AppPreferences.getInstance(app).getWebsocketHost());
        assertTrue(Backend.startedScreens().contains(MainActivity.class.getName()));
    }

    @Test
    public void goesOnlineOverTheWebSocket() {
        String token = logIn(PHONE);
        connect();
        await(() -> LOG.stream().anyMatch(l -> l.startsWith("WS  CHECK_STATE") && l.endsWith("from " + PHONE + " -> code 200")), "CHECK_STATE answered");

        // as the main screen's online switch does it (MainStatusFragment.sendStatusRequest)
        AtomicReference<String> reply = new AtomicReference<>();
        long msgId = System.currentTimeMillis();
        ConnectionManager.getInstance().send(ImRequestBuilder.buildOnline(token, "沪A12345", msgId), msgId, new Packetlistener() {
            @Override
            public void onSuccess(Object element) {
                reply.set(element.toString());
            }

            @Override
            public void onFaild() {
                reply.set("failed");
            }

            @Override
            public void onTimeout() {
                reply.set("timeout");
            }
        });
        await(() -> reply.get() != null, "ONLINE answered");

        IMResponseResult result = ImResponseParser.parseResponse(reply.get());
        assertEquals("ONLINE", result.getAction());
        assertEquals(200, result.getCode());
        assertTrue(server.store.drivers.get(PHONE).online);
    }

    @Test
    public void receivesADispatchedTaskInItsTaskList() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        String requestId = dispatchAndAccept(phone);

        assertEquals("ACCEPTED", server.store.task(requestId).status);
        TaskInfo saved = new TaskInfoDao(app).findByRequestId(requestId);
        assertNotNull(saved);
        assertEquals(phone, saved.getUserName());
        assertTrue(CommonUtil.getUnfinishedTaskList().stream().anyMatch(t -> requestId.equals(t.getRequestId())));
    }

    @Test
    public void uploadsATaskPhoto() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        String requestId = dispatchAndAccept(phone);

        // as the task screens do (e.g. TaskDoingPresenter.startTrailer): the photo on its command, the task marked for upload, the upload service started
        TaskInfoDao dao = new TaskInfoDao(app);
        TaskInfoDTO task = new TaskInfoDTO().copyRealmObjectToDTO(dao.findByRequestId(requestId));
        CommandDTO photo = task.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands.get(0);
        File file = new File(app.getFilesDir(), new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        photo.picPath = file.getAbsolutePath();
        task.taskStatus = 3;
        task.totalImg = 1;
        task.imgIsUpload = false;
        dao.update(task.convertToRealmObject());

        Robolectric.buildService(UploadImagesService.class).create().startCommand(0, 1);

        Store.Task stored = server.store.task(requestId);
        await(() -> {
            synchronized (server.store) {
                return stored.assets.size() > 0;
            }
        }, "photo stored");
        JsonObject asset = stored.assets.get(0).getAsJsonObject();
        assertEquals(String.valueOf(photo.id), asset.get("commandId").getAsString());
        String key = asset.get("key").getAsString();
        assertTrue(key, key.startsWith("orders/img/") && key.endsWith("/" + requestId + "/" + photo.type + "/" + file.getName()));
        assertEquals(file.length(), server.store.files.get(key).length);
        await(() -> new TaskInfoDao(app).findByRequestId(requestId).isImgIsUpload(), "upload counted");
        assertEquals(1, new TaskInfoDao(app).findByRequestId(requestId).getCountImg());
        assertEquals(1, stored.assets.size());
    }

    // ---------------------------------------------------------------- the steps

    /** A driver registered in the stand-in for one test, so that no other test's tasks reach him. */
    private static String newDriver() {
        String phone = String.valueOf(13900000000L + server.store.nextId());
        server.store.addDriver(phone, "123456", "司机" + phone.substring(7));
        return phone;
    }

    /** Logs in on the login screen with phone and password, as the driver does; returns the app's token. */
    private String logIn(String phone) {
        int before = LOG.size();
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("loginType", 1));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.im_choose_policy).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(() -> LOG.stream().skip(before).anyMatch(l -> l.startsWith("LOGIN " + phone))
                && server.store.tokens.containsKey(LoginSession.getInstance().getToken()) && login.isFinishing(), "login");
        return LoginSession.getInstance().getToken();
    }

    /** Waits for the app's WebSocket to the stand-in, opened after the login. */
    private void connect() {
        await(() -> ConnectionManager.getInstance().getWsManager() != null && ConnectionManager.getInstance().getWsManager().isWsConnected(), "WebSocket open");
    }

    /** Has the stand-in dispatch a task to the driver, and accepts it on the task screen that the app opens for it. */
    private String dispatchAndAccept(String phone) throws Exception {
        JsonObject dispatched = JsonParser.parseString(Backend.admin("/admin/dispatch?phone=" + phone)).getAsJsonObject();
        String requestId = dispatched.getAsJsonObject("data").get("requestId").getAsString();
        AtomicReference<Intent> opened = new AtomicReference<>();
        await(() -> {
            if (opened.get() == null) opened.set(Backend.nextStart(TaskDetailActivity.class));
            return opened.get() != null;
        }, "task screen opened");
        TaskDetailActivity detail = AppHost.start(TaskDetailActivity.class, opened.get());
        assertEquals(requestId, detail.mTaskInfoDTO.requestId);
        detail.clickButton.performClick();
        await(() -> new TaskInfoDao(app).findByRequestId(requestId) != null, "task accepted and saved");
        return requestId;
    }

    /** Lets the app's main thread run until the condition holds (30 s at most). */
    private static void await(BooleanSupplier condition, String what) {
        try {
            Backend.await("timed out waiting for: " + what, condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

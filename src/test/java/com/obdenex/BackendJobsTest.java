package com.obdenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.IMResponseResult;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.impush.websocket.ImResponseParser;
import com.obdenex.impush.websocket.listener.Packetlistener;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.mainframe.ui.TaskServiceTypeSelector;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.service.UploadImagesService;
import com.obdenex.setting.ui.activity.TaskInfoDetailActivity;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskListRequestDTO;
import com.obdenex.task.dto.TaskListServiceTypeDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.net.AccountApi;
import com.obdenex.task.ui.activity.InspectionActivity;
import com.obdenex.task.ui.activity.TaskAccidentActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.TaskInfoCache;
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
    /** The services the app started, held as Android holds them. */
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();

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

    /** Nor the dispatches the last app kept in memory (which it would open on its next screen). */
    @After
    public void forgetDispatches() {
        for (Long requestId : new ArrayList<>(server.store.tasks.keySet())) {
            TaskInfoCache.removeTask(String.valueOf(requestId));
        }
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
        IMResponseResult result = ImResponseParser.parseResponse(socket(ImRequestBuilder.buildOnline(token, "沪A12345", System.currentTimeMillis())));
        assertEquals("ONLINE", result.getAction());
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

    @Test
    public void anAssistTaskIsWorkedToItsEndWithItsOptionAndPhotos() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        phone();
        TaskDetailActivity detail = dispatched(phone, "&serviceId=23");
        String requestId = detail.mTaskInfoDTO.requestId;
        accept(detail);
        setOut(detail);
        slide(detail.findViewById(R.id.btn_done)); // at the scene
        Intent doing = startOf(TaskAccidentActivity.class);
        shotsTaken(requestId, 0);

        TaskAccidentActivity screen = AppHost.setUp(Robolectric.buildActivity(TaskAccidentActivity.class, doing)).get();
        await(() -> screen.optionsLayout.findViewById(R.id.field_value) != null, "the option's field shown");
        ((EditText) screen.optionsLayout.findViewById(R.id.field_value)).setText("换保险丝");
        await(() -> (Boolean) screen.doneButton.getTag(), "done allowed with the option's shots taken");
        aSecondLater(); // the repair
        screen.doneButton.performClick();

        Store.Task stored = server.store.task(requestId);
        await(() -> {
            runStartedServices();
            synchronized (server.store) {
                return "COMPLETED".equals(stored.status) && stored.assets.size() == 3;
            }
        }, "task completed and its shots stored");
        assertTrue(stored.doneOptions.toString(), stored.doneOptions.toString().contains("\"values\":\"换保险丝\""));
    }

    @Test
    public void arrivingFarFromTheSceneAsksAndAtTheSceneAsksNothing() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        phone();
        LocationManager gps = app.getSystemService(LocationManager.class);
        Location far = AppHost.fix();
        far.setLatitude(far.getLatitude() + 0.045); // 5 km north
        shadowOf(gps).simulateLocation(far);
        MediaAndBackgroundJobsTest.newInstanceFor(LocationManager2.class); // the location client of this test's app
        TaskDetailActivity detail = dispatched(phone, "");
        accept(detail);
        setOut(detail);

        slide(detail.findViewById(R.id.btn_done));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(AppHost.find(asked.getWindow().getDecorView(), "您距离报案地点似乎还有一段距离，是否确认已经到达现场？"));
        AppHost.find(asked.getWindow().getDecorView(), "取消").performClick();
        assertNull(Backend.nextStart(TaskDoingTuocheActivity.class));

        shadowOf(gps).simulateLocation(AppHost.fix()); // at the scene
        MediaAndBackgroundJobsTest.newInstanceFor(LocationManager2.class);
        slide(detail.findViewById(R.id.btn_done));
        assertSame(asked, ShadowDialog.getLatestDialog());
        startOf(TaskDoingTuocheActivity.class);
    }

    @Test
    public void theCaseReasonGivenByThePlatformShowsOnTheTaskDetail() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        phone();
        TaskDetailActivity detail = dispatched(phone, "&reason=" + java.net.URLEncoder.encode("电瓶亏电", "UTF-8"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_case_reason).getVisibility());
        assertEquals("电瓶亏电", ((TextView) detail.findViewById(R.id.tv_case_reason)).getText().toString());
    }

    @Test
    public void anInspectionEndsCompletedOnItsLastStatusReport() throws Exception {
        String phone = newDriver();
        String token = logIn(phone);
        connect();
        for (String[] steps : new String[][]{{"31", "CAR_TAKEN", "DONE", "CAR_RETURN"}, {"32", "DATA_TAKEN", "DONE", "DATA_RETURN"}}) {
            JsonObject dispatched = JsonParser.parseString(Backend.admin("/admin/dispatch?phone=" + phone + "&serviceId=" + steps[0])).getAsJsonObject();
            String requestId = dispatched.getAsJsonObject("data").get("requestId").getAsString();
            socket(ImRequestBuilder.buildReceiveRequest(token, requestId, null, System.currentTimeMillis()));
            for (int i = 1; i < steps.length; i++) {
                assertEquals(steps[0] + " before " + steps[i], "ACCEPTED", server.store.task(requestId).status);
                socket(ImRequestBuilder.buildSetViStatus(token, requestId, steps[i], CommonUtil.getFormattedTime(), System.currentTimeMillis()));
            }
            assertEquals(steps[0], "COMPLETED", server.store.task(requestId).status);
        }
    }

    @Test
    public void anInspectionGoesOnOnceTheCustomerConfirmsTheHandoverPhotos() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        phone();
        String requestId = dispatch(phone, "&serviceId=31");
        ActivityController<InspectionActivity> controller = Robolectric.buildActivity(InspectionActivity.class, startOf(InspectionActivity.class));
        InspectionActivity screen = AppHost.setUp(controller).get();
        assertEquals("7座以下车辆", ((TextView) screen.findViewById(R.id.tv_car_type)).getText().toString());
        screen.doneButton.performClick(); // 抢单
        await(() -> screen.doneButton.getText().toString().contains("预约"), "grabbed");
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000));
        screen.onDateSelected(tomorrow, "10:00-11:00"); // the handover booked on the date picker
        TextView counter = screen.cameraLayout.findViewById(R.id.type_number);
        assertEquals("（0/2）", counter.getText().toString());
        shotsTaken(requestId, 0);
        controller.pause().resume(); // back from the camera screen
        assertEquals("（2/2）", ((TextView) screen.cameraLayout.findViewById(R.id.type_number)).getText().toString());
        screen.doneButton.performClick(); // 取到车辆
        await(() -> {
            runStartedServices();
            return "CAR_TAKEN".equals(server.store.task(requestId).viStatus);
        }, "car taken");

        Backend.admin("/admin/viConfirm?requestId=" + requestId);
        await(() -> "办理完成，预约还车".contentEquals(screen.doneButton.getText()), "the customer's confirmation");
    }

    @Test
    public void anInspectionClosedUntakenComesNotBackOnTheNextScreenAndTheNextDispatchOpensItsOwn() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        phone();
        dispatch(phone, "&serviceId=31");
        ActivityController<InspectionActivity> controller = AppHost.setUp(Robolectric.buildActivity(InspectionActivity.class, startOf(InspectionActivity.class)));
        controller.get().findViewById(R.id.iv_tools_left).performClick(); // closed untaken
        controller.pause().stop().destroy();
        TaskInfoCache.saveFirstTask(app); // what the next screen that resumes does
        String next = dispatch(phone, "&serviceId=32");
        assertEquals(next, startOf(InspectionActivity.class).getStringExtra("extra_new_request"));
    }

    @Test
    public void aTaskCompletedAMomentAgoTakesAnAddedPhotoOnItsReshootTab() throws Exception {
        String phone = newDriver();
        logIn(phone);
        connect();
        phone();
        AppHost.startProviders(app); // the file provider that hands the camera its file
        TaskDetailActivity task = dispatched(phone, "&serviceId=2");
        String requestId = task.mTaskInfoDTO.requestId;
        accept(task);
        OfflineDoneTask done = new OfflineDoneTask(); // the driver completes it
        done.setTaskId(requestId);
        done.setActionTime(CommonUtil.getActionTime());
        done.setResult("救援成功");
        socket(ImRequestBuilder.buildCompleteService(System.currentTimeMillis(), done));

        TaskInfoDetailActivity detail = AppHost.setUp(Robolectric.buildActivity(TaskInfoDetailActivity.class,
                new Intent(app, TaskInfoDetailActivity.class).putExtra("EXTRA_REQUEST_ID", Long.parseLong(requestId)))).get();
        await(() -> detail.findViewById(R.id.taskstatus) != null && "救援成功".contentEquals(((TextView) detail.findViewById(R.id.taskstatus)).getText()), "the result's name");
        AtomicReference<View> tab = new AtomicReference<>();
        await(() -> tab.updateAndGet(t -> t != null ? t : AppHost.find(detail.findViewById(R.id.tl_tabs), "补拍")) != null, "补拍 tab");
        View finger = tab.get();
        while (!finger.isClickable()) finger = (View) finger.getParent();
        finger.performClick();
        await(() -> detail.findViewById(R.id.rv_photo) != null, "the 补拍 page");
        RecyclerView photos = detail.findViewById(R.id.rv_photo);
        await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 1, "the task's photo groups");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_photo_over_time_tips).getVisibility());

        // the add cell of the first group, then the camera
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA);
        RecyclerView.ViewHolder group = photos.getAdapter().createViewHolder(photos, photos.getAdapter().getItemViewType(1));
        photos.getAdapter().bindViewHolder(group, 1);
        GridView grid = group.itemView.findViewById(R.id.gv_photo);
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.iv_photo).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != null, "camera or album asked");
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);

        Store.Task stored = server.store.task(requestId);
        await(() -> {
            synchronized (server.store) {
                return stored.assets.size() == 1;
            }
        }, "added photo stored");
    }

    @Test
    public void aTaskRecordClosedLeavesNoCachedCopyOfItsPhotos() throws Exception {
        String phone = newDriver();
        logIn(phone);
        String url = server.url() + "/files/example/shot.jpg";
        Store.Task t;
        synchronized (server.store) {
            t = server.store.newTask(1, 31.2404, 121.4837, "记录路8号");
            t.driver = phone;
            t.status = "COMPLETED";
            t.acceptTime = t.dispatchTime = Store.now();
            t.assets.add(Store.J.o("id", server.store.nextId(), "picUrl", url, "commandId", server.store.photoCategories(t).get(0).getAsJsonObject().get("commandId").getAsString(),
                    "commandType", "SHOOT", "commandName", "照片", "requestId", String.valueOf(t.id), "key", "example/shot.jpg"));
        }
        AtomicReference<File> cached = new AtomicReference<>(); // the photo, as Glide keeps it once a screen has shown it
        new Thread(() -> {
            try {
                cached.set(Glide.with(app).downloadOnly().load(url).submit().get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).start();
        await(() -> cached.get() != null && cached.get().exists(), "the photo in Glide's disk cache");

        ActivityController<TaskInfoDetailActivity> record = AppHost.setUp(Robolectric.buildActivity(TaskInfoDetailActivity.class,
                new Intent(app, TaskInfoDetailActivity.class).putExtra("EXTRA_REQUEST_ID", t.id)));
        await(() -> AppHost.find(record.get().getWindow().getDecorView(), t.plate) != null, "the task's record");
        record.pause().stop().destroy();
        await(() -> !cached.get().exists(), "the photo's cached copy deleted");
    }

    @Test
    public void theTaskListFilterOffersTheSurveyGroupAndAppliesIt() throws Exception {
        String phone = newDriver();
        logIn(phone);
        String survey = JsonParser.parseString(Backend.admin("/admin/dispatch?phone=" + phone + "&serviceId=11")).getAsJsonObject()
                .getAsJsonObject("data").get("requestId").getAsString();
        Backend.admin("/admin/dispatch?phone=" + phone + "&serviceId=1");
        startOf(TaskDetailActivity.class); // the screen the app opens for the first (the second waits behind it)

        // the filter of the task list (MainTaskListFragment): the groups the server names, the survey group chosen
        BaseResponse2 types = HttpManager.createService(AccountApi.class).getServiceTypes().execute().body();
        TaskServiceTypeSelector picker = new TaskServiceTypeSelector(new ContextThemeWrapper(app, R.style.AppTheme));
        picker.setData(new Gson().fromJson(new Gson().toJson(types.getData()), new TypeToken<List<TaskListServiceTypeDTO>>() {
        }.getType()));
        AtomicReference<List<Integer>> chosen = new AtomicReference<>();
        picker.setOnOptionClickListener(chosen::set);
        RecyclerView rows = picker.getContentView().findViewById(R.id.rv_data);
        RecyclerView.ViewHolder group = null;
        for (int i = 0; i < rows.getAdapter().getItemCount() && group == null; i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            group = "查勘".contentEquals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText()) ? row : null;
        }
        assertNotNull("no 查勘 group offered", group);
        group.itemView.performClick();
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of(11), chosen.get());

        TaskListRequestDTO request = new TaskListRequestDTO(); // as the task list asks with the filter applied
        request.setToken(LoginSession.getInstance().getToken());
        request.setServiceIds(chosen.get());
        List<HistoryTaskDTO> listed = HttpManager.createService(AccountApi.class).getMyTasks(JsonManager.toString(request)).execute().body().getRequests();
        assertEquals(1, listed.size());
        assertEquals(survey, String.valueOf(listed.get(0).id));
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

    /** The phone's part (storage, permissions, sound, a GPS fix at the default scene of /admin/dispatch), its location client this test app's. */
    private void phone() throws Exception {
        AppHost.setUpPhone(app);
        MediaAndBackgroundJobsTest.newInstanceFor(LocationManager2.class);
    }

    /** Has the stand-in dispatch a task to the driver once its socket is bound (more: further fields, "&name=value"); the task's request id. */
    private String dispatch(String phone, String more) throws Exception {
        await(() -> LOG.stream().anyMatch(l -> l.startsWith("WS  CHECK_STATE") && l.endsWith("from " + phone + " -> code 200")), "socket bound to the driver");
        return JsonParser.parseString(Backend.admin("/admin/dispatch?phone=" + phone + more)).getAsJsonObject()
                .getAsJsonObject("data").get("requestId").getAsString();
    }

    /** Has the stand-in dispatch a task to the driver (more: further fields, "&name=value"); the task screen the app opens for it. */
    private TaskDetailActivity dispatched(String phone, String more) throws Exception {
        String requestId = dispatch(phone, more);
        Intent shown;
        do { // the screen of this task (a screen another test's app asked for may come first)
            shown = startOf(TaskDetailActivity.class);
        } while (!requestId.equals(shown.getStringExtra("extra_new_request")));
        return AppHost.setUp(Robolectric.buildActivity(TaskDetailActivity.class, shown)).get();
    }

    /** The driver accepts the task on its screen. */
    private void accept(TaskDetailActivity detail) {
        String requestId = detail.mTaskInfoDTO.requestId;
        detail.clickButton.performClick();
        await(() -> new TaskInfoDao(app).findByRequestId(requestId) != null && "ACCEPTED".equals(server.store.task(requestId).status), "task accepted");
    }

    /** The driver calls the owner and sets out; he arrives in a later second. */
    private void setOut(TaskDetailActivity detail) {
        String requestId = detail.mTaskInfoDTO.requestId;
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        detail.findViewById(R.id.btn_call).performClick();
        await(() -> detail.mTaskInfoDTO.callPhoneState, "owner called");
        detail.findViewById(R.id.btn_setup).performClick();
        await(() -> {
            runStartedServices();
            return "PEND_PROCESSING".equals(server.store.task(requestId).status);
        }, "set out");
        aSecondLater();
    }

    /** Lets a whole second pass: the app keys its queued task actions by the second they happened in, by its own clock (the server's time). */
    private static void aSecondLater() {
        long start = System.currentTimeMillis();
        await(() -> System.currentTimeMillis() - start >= 1000, "a second later");
    }

    /** The driver's finger drags the slider of a SlideView to its end. */
    private static void slide(View slideView) {
        AppHost.drag(slideView.findViewById(R.id.slider));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The required shots (with an example picture) of the task's group, taken: a picture each, as the camera screen stores it. */
    private void shotsTaken(String requestId, int group) throws Exception {
        TaskInfoDTO task = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(requestId));
        for (CommandDTO shot : task.serviceTypeDTO.taskFlowDTO.commandDTOList.get(group).commands) {
            if (shot.thumbnailUrl == null) continue;
            File file = new File(app.getFilesDir(), (20240301123045000L + shot.id) + ".png"); // named by the time taken, as the camera names it
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shot.picPath = file.getAbsolutePath();
            shot.isComplete = true;
        }
        new TaskInfoDao(app).updateTaskInfo(task.convertToRealmObject());
    }

    /** The app's next start of that screen (30 s at most). */
    private static Intent startOf(Class<? extends Activity> screen) {
        AtomicReference<Intent> opened = new AtomicReference<>();
        await(() -> {
            if (opened.get() == null) opened.set(Backend.nextStart(screen));
            return opened.get() != null;
        }, screen.getSimpleName() + " started");
        return opened.get();
    }

    /** Runs the upload services the app started, as Android does, each once (they send the queued task actions and pictures). */
    private void runStartedServices() {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            for (Class<? extends Service> upload : List.of(OfflineUploadDataService.class, UploadImagesService.class)) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(upload.getName())) {
                    services.computeIfAbsent(upload, c -> Robolectric.buildService(c).create()).withIntent(next).startCommand(0, services.size());
                }
            }
        }
    }

    /** Sends a message on the app's socket; waits for its answer, which says 200. */
    private static String socket(String message) {
        AtomicReference<String> reply = new AtomicReference<>();
        long msgId = JsonParser.parseString(message).getAsJsonObject().get("msgId").getAsLong();
        ConnectionManager.getInstance().send(message, msgId, new Packetlistener() {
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
        await(() -> reply.get() != null, "answer to " + message);
        assertEquals(reply.get(), 200, ImResponseParser.parseResponse(reply.get()).getCode());
        return reply.get();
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

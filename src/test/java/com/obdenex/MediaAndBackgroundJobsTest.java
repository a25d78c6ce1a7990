package com.obdenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.dradavel.ciara.keepalive.KeepAliveManager;
import com.dradavel.ciara.model.PhotoParam;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.db.RealmManager;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.keepalive.KeepAliveHelper;
import com.obdenex.keepalive.KeepAliveService;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.OptionalDirection;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.SoundDownloader;
import com.obdenex.manager.StoragePaths;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.manager.VoiceManager;
import com.obdenex.service.ClickUploadLogService;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.service.TransitService;
import com.obdenex.service.UpdateAppService;
import com.obdenex.service.UploadFileService;
import com.obdenex.service.UploadImagesService;
import com.obdenex.service.UploadStarService;
import com.obdenex.service.VideoProcessService;
import com.obdenex.setting.ui.activity.AboutActivity;
import com.obdenex.setting.ui.activity.KeepAliveSettingActivity;
import com.obdenex.setting.ui.activity.tips.PhotoViewActivity;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineDoneTask;
import com.obdenex.task.entity.OfflineSetup;
import com.obdenex.task.entity.OfflineStartTask;
import com.obdenex.task.entity.TaskVideoProcess;
import com.obdenex.task.ui.activity.FormActivity;
import com.obdenex.task.ui.activity.SignatureActivity;
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.task.ui.activity.TaskDoingChaKanActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
import com.obdenex.task.ui.activity.TaskStorageBatteryScanResultActivity;
import com.obdenex.task.ui.activity.TaskStorageBatteryScannerActivity;
import com.obdenex.task.ui.activity.TaskVideoCaptureActivity;
import com.obdenex.task.ui.activity.TaskVideoPreviewActivity;
import com.obdenex.user.biz.UserDataBiz;
import com.obdenex.utils.CameraLauncher;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;
import com.otaliastudios.cameraview.CameraView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.db.OfflineTaskKeyDao;
import app.db.TaskInfoDao;
import app.db.TaskVideoProcessDao;
import app.session.TaskManager;
import app.task.state.TaskCacheManager;
import app.user.LoginSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Jobs 13-16, 25, 26 and 37-42 against the backend stand-in: task photos, video, signatures, the praise photo, the
 * battery check, a survey's service form, keep-alive, location reporting, offline data, push, about/update/logs, analytics.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MediaAndBackgroundJobsTest {

    static StubServer server;

    /** A driver of his own for each test, so that no other test's tasks or upload queues reach him. */
    static String phone;

    @BeforeClass
    public static void startTheStandIn() {
        server = Backend.server(); // before Robolectric creates the app: it reads its server setting from there
    }

    @Before
    public void logIn() {
        phone = String.valueOf(13700000000L + server.store.nextId());
        server.store.addDriver(phone, "123456", "司机" + phone.substring(7));
        LoginSession session = LoginSession.getInstance();
        session.setLoggedIn(true);
        session.setPhone(phone);
        session.setToken(server.store.newToken(phone));
        RealmManager.initConfig(phone);
        session.saveUser(new UserDataBiz().getUserInfo(session.getToken()).toBlocking().first());
    }

    // ------------------------------------------------------------------ job 13: required photos

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the phone (and the host) draws: the watermark is drawn on the photo's real pixels
    public void takenPhotosAreWatermarkedAndUploadedAndAPhotoNotTakenSendsItsReason() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.setUpPhone(app);
        TaskInfoDTO task = localTask(2, 5);
        List<CommandDTO> scene = task.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands;
        File front = photo("20240301123045123.jpg");
        byte[] taken = Files.readAllBytes(front.toPath());
        scene.get(0).picPath = front.getAbsolutePath(); // taken without a network: its watermark still lacks the address
        scene.get(0).latituide = 31.2304;
        scene.get(0).longituide = 121.4737;
        scene.get(0).picTime = "2024-03-01 12:30:45";
        scene.get(0).needReWaterMark = true;
        scene.get(1).picPath = photo("20240301123046123.jpg").getAbsolutePath();
        scene.get(2).noCompleteReason = "车架号被遮挡"; // not taken, with the reason picked for it
        task.totalImg = 3;
        new TaskInfoDao(app).updateTaskInfo(task.convertToRealmObject());

        app.startService(new Intent(app, UploadImagesService.class));
        startService(UploadImagesService.class);
        await("all photos of the task uploaded", () -> stored(task.requestId).imgIsUpload);

        Store.Task onServer = server.store.task(task.requestId);
        assertEquals(List.of("11", "12", "13"), assetIds(onServer));
        byte[] sent = server.store.files.get("orders/img/2024/03/01/" + task.requestId + "/SHOOT/20240301123045123.jpg");
        assertFalse("the photo went up with its new watermark", Arrays.equals(taken, sent));
        assertFalse(stored(task.requestId).serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).commands.get(0).needReWaterMark);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoWhoseAddressIsUnknownGetsNoAddressLineInItsWatermark() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap photo = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        OptionalDirection direction = OptionalDirection.create(true, OptionalDirection.NORTH_WEST);
        Bitmap unknown = PhotoProcessor.drawWatermark(app, photo,
                new PhotoParam("测试司机", 31.2304, 121.4737, null, "2024-03-01 12:30:45", ""), direction);
        Bitmap none = PhotoProcessor.drawWatermark(app, photo,
                new PhotoParam("测试司机", 31.2304, 121.4737, "", "2024-03-01 12:30:45", ""), direction);
        assertTrue("no \"null\" drawn for the address", unknown.sameAs(none));
    }

    // ------------------------------------------------------------------ job 14: video

    @Test
    public void aVideoWhoseTextBurnInFailsIsKeptAsRecordedAndTriedAgainUntilDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskInfoDTO task = localTask(2, 2);
        // the flow's video step on the task screen: its empty slot opens the video camera
        Activity screen = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, new Intent().putExtra("extra_taskInfodto_id", task.requestId))).get();
        GridView videos = screen.findViewById(R.id.gv_video);
        videos.getAdapter().getView(0, null, videos).findViewById(R.id.iv_video).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskVideoCaptureActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(task.requestId, camera.getStringExtra("EXTRA_REQUEST_ID"));
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the task screen started are not this test's
        }
        File video = new File(app.getExternalFilesDir(null), "20240301123045123.mp4");
        byte[] recorded = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        Files.write(video.toPath(), recorded);
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // as the video screen queues what it recorded (TaskVideoCaptureActivity.saveVideoAsync)
        TaskVideoProcess process = new TaskVideoProcess();
        process.setRequestId(task.requestId);
        process.setWatermark(new Gson().toJson(new PhotoParam("测试司机", 31.2304, 121.4737, "示例路1号", "2024-03-01 12:30:45", "")));
        process.setFilePath(video.getAbsolutePath());
        process.setCreateTime(System.currentTimeMillis());
        VideoProcessManager.getInstance().addVideoProcess(process);
        VideoProcessManager.getInstance().startVideoProcessService(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VideoProcessService.class.getName(), start.getComponent().getClassName());
        VideoProcessService service = Robolectric.buildService(VideoProcessService.class, start).create().get();
        try {
            // not through the controller, which idles the main looper: a failed run is tried again at once, for ever
            service.onStartCommand(start, 0, 1);
            // the burn-in ends (ffmpeg cannot read what was recorded): the failure path runs and the video is tried again
            long firstRun = VideoProcessManager.getInstance().getVideoProcess(video.getAbsolutePath()).getProcessId();
            await("tried again", () -> VideoProcessManager.getInstance().getVideoProcess(video.getAbsolutePath()).getProcessId() != firstRun);
            assertArrayEquals("the recorded video is kept as it was", recorded, Files.readAllBytes(video.toPath()));
            assertFalse("the half-written copy is removed", new File(VideoProcessManager.tempFileName(video.getAbsolutePath())).exists());
            assertTrue("still queued", VideoProcessManager.getInstance().hasVideoProcess(video.getAbsolutePath()));
        } finally {
            // the driver deletes the video (VideoProcessManager.cancelVideoProcess): queue and row go,
            // the tries stop
            VideoProcessManager.getInstance().cancelVideoProcess(app, video.getAbsolutePath());
            service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(VideoProcessManager.getInstance().hasVideoProcess(null));
        assertTrue(new TaskVideoProcessDao().queryAll().isEmpty());
    }

    @Test
    public void aQueuedVideoWhoseFileIsGoneDoesNotHoldUpTheNextOne() {
        Application app = RuntimeEnvironment.getApplication();
        TaskInfoDTO task = localTask(2, 2);
        VideoProcessService service = null;
        for (String name : new String[]{"20240301123045123.mp4", "20240301124045123.mp4"}) { // both deleted before their turn
            TaskVideoProcess process = new TaskVideoProcess();
            process.setRequestId(task.requestId);
            process.setFilePath(new File(app.getExternalFilesDir(null), name).getAbsolutePath());
            process.setCreateTime(System.currentTimeMillis());
            VideoProcessManager.getInstance().addVideoProcess(process);
            VideoProcessManager.getInstance().startVideoProcessService(app);
            Intent start = shadowOf(app).getNextStartedService();
            if (service == null) service = Robolectric.buildService(VideoProcessService.class, start).create().get();
            service.onStartCommand(start, 0, 1);
        }
        assertFalse(VideoProcessManager.getInstance().hasVideoProcess(null));
        assertTrue(new TaskVideoProcessDao().queryAll().isEmpty());
    }

    @Test
    public void aRecordedVideoIsWatermarkedAndReachesTheServerAsItsStepsAsset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.setUpPhone(app);
        TaskInfoDTO task = localTask(2, 2);
        Activity screen = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, new Intent().putExtra("extra_taskInfodto_id", task.requestId))).get();
        GridView videos = screen.findViewById(R.id.gv_video);
        videos.getAdapter().getView(0, null, videos).findViewById(R.id.iv_video).performClick();
        Intent opened = Backend.nextStart(TaskVideoCaptureActivity.class);
        TaskVideoCaptureActivity capture = AppHost.setUp(Robolectric.buildActivity(TaskVideoCaptureActivity.class, opened)).get();
        CameraView camera = capture.findViewById(R.id.sv_camera_view);
        await("camera open", camera::isOpened);

        capture.findViewById(R.id.btn_capture).performClick(); // record
        File[] asked = new File(StoragePaths.getVideosDir(app)).listFiles();
        assertEquals(1, asked.length);
        File recorded = asked[0];
        capture.findViewById(R.id.btn_capture).performClick(); // stop
        // the camera hands in what it recorded there (ShadowSnapshotVideoRecorder), and the screen plays it
        await("recorded", () -> recorded.getAbsolutePath().equals(shadowOf((VideoView) capture.findViewById(R.id.vv_video)).getVideoPath()));
        byte[] taken = Files.readAllBytes(recorded.toPath());

        capture.findViewById(R.id.ll_capture_confirm).performClick(); // 确认
        assertTrue(capture.isFinishing());
        await("the watermark started", () -> shadowOf(app).getAllStartedServices().stream()
                .anyMatch(i -> VideoProcessService.class.getName().equals(i.getComponent().getClassName())));
        startService(VideoProcessService.class);
        await("watermarked", () -> !VideoProcessManager.getInstance().hasVideoProcess(null));
        byte[] watermarked = Files.readAllBytes(recorded.toPath());
        assertFalse(Arrays.equals(taken, watermarked));
        runUploads(app); // the upload the watermark's end started: nothing queued yet

        // the driver completes the task, which queues its videos (TaskDoingPresenter.completeTask), and is back on the main screen
        TaskInfoDTO done = stored(task.requestId);
        CommandDTO video = done.serviceTypeDTO.taskFlowDTO.commandDTOList.get(opened.getIntExtra("command_parent_pos", -1)).commands.get(0);
        assertEquals(recorded.getAbsolutePath(), video.picPath);
        assertEquals(1, TaskUtils.uploadVideos(done));
        AppHost.setUp(Robolectric.buildActivity(MainActivity.class)); // MainProcessingTaskFragment.onResume starts the upload
        runUploads(app);
        Store.Task onServer = server.store.task(task.requestId);
        await("video uploaded", () -> assetIds(onServer).contains(String.valueOf(video.id)));
        assertTrue(server.store.files.values().stream().anyMatch(f -> Arrays.equals(watermarked, f)));
    }

    @Test
    public void aVideoPreviewTurnedWithThePhoneStillLoadsItsVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String video = new File(StoragePaths.getVideosDir(app), "preview.mp4").getAbsolutePath();
        ActivityController<TaskVideoPreviewActivity> screen = AppHost.setUp(Robolectric.buildActivity(TaskVideoPreviewActivity.class,
                new Intent().putStringArrayListExtra("VIDEO_PATH", new ArrayList<>(List.of(video)))));
        VideoView shown = screen.get().findViewById(R.id.vv_video);
        assertEquals(video, shadowOf(shown).getVideoPath());
        screen.recreate(); // the phone turned: the page comes back through its empty constructor
        shadowOf(Looper.getMainLooper()).idle();
        View page = screen.get().getWindow().getDecorView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(video, shadowOf((VideoView) screen.get().findViewById(R.id.vv_video)).getVideoPath());
        assertEquals(View.GONE, screen.get().findViewById(R.id.iv_back).getVisibility()); // the page tells the screen it plays
    }

    // ------------------------------------------------------------------ job 15: signatures

    @Test
    public void aBlankSignatureIsRejectedAndNothingIsSaved() throws Exception {
        TaskInfoDTO task = localTask(2, 3);
        int group = 2; // 现场照片, 完工照片, 客户签字 for a light service
        AppHost.setUpPhone(RuntimeEnvironment.getApplication());
        // what SignatureView starts for the tapped signature
        SignatureActivity activity = AppHost.setUp(Robolectric.buildActivity(SignatureActivity.class, new Intent()
                .putExtra("extra_taskInfodto_id", task.requestId).putExtra("extra_release_pos", -1)
                .putExtra("extra_type_id", group).putExtra("command_pos", 0))).get();
        shadowOf(Looper.getMainLooper()).idle();
        CommandDTO sign = task.serviceTypeDTO.taskFlowDTO.commandDTOList.get(group).commands.get(0);
        assertEquals(sign.name + "签名", ((TextView) activity.findViewById(R.id.tv_title_center)).getText().toString());
        View pad = activity.findViewById(R.id.signature_pad);
        View confirm = activity.findViewById(R.id.sign_confirm);
        assertTrue("a pad to sign on", pad.getWidth() > 0 && pad.getHeight() > 0);

        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        assertTrue("signing enables the confirm button", confirm.isEnabled());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("签名内容不符合要求，请重新签名", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(stored(task.requestId).serviceTypeDTO.taskFlowDTO.commandDTOList.get(group).commands.get(0).picPath);
    }

    // ------------------------------------------------------------------ job 16: five-star-praise photo

    @Test
    public void aPraisePhotoTakenWithTheCameraIsUploadedWhenTheScreenCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskInfoDTO task = localTask(2, 3);
        List<CommandDTO> flow = task.serviceTypeDTO.taskFlowDTO.commandDTOList;
        CommandDTO praise = flow.stream().filter(c -> "OTHER".equals(c.type)).findFirst().orElseThrow(); // the flow's praise group, as the completion hands it on
        AppHost.setUpPhone(app);
        StarPraiseActivity activity = AppHost.setUp(Robolectric.buildActivity(StarPraiseActivity.class, new Intent()
                .putExtra("EXTRA_REQUEST_ID", task.requestId).putExtra("COMMAND_PHOTO", praise).putExtra("COMMAND_PHOTO_POSITION", flow.indexOf(praise)))).get();

        activity.findViewById(R.id.tv_capture).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes the photo where it was asked to (under the file provider's "external" root)
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(photo("camera.jpg").renameTo(new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""))));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TextView title = activity.findViewById(R.id.tv_title_center);
        await("photo taken", () -> title.getText().toString().equals("五星好评(1/1)"));

        activity.findViewById(R.id.tv_finish).performClick();
        assertTrue(activity.isFinishing());
        startService(UploadStarService.class);
        Store.Task onServer = server.store.task(task.requestId);
        await("praise photo uploaded", () -> assetIds(onServer).contains(String.valueOf(praise.commands.get(0).id)));
    }

    @Test
    public void thePhoneCameraAnswersUnderTheRequestCodeItWasLaunchedWith() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.setUpPhone(app);
        Activity activity = AppHost.setUp(Robolectric.buildActivity(Activity.class)).get();
        CameraLauncher.launchCamera(activity, 7, new File(app.getExternalFilesDir(null), "shot.jpg"), false);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(7, camera.requestCode);
    }

    @Test
    public void leavingAHelpImageWhileItDownloadsClosesItCleanly() throws Exception {
        try (ServerSocket host = new ServerSocket(0)) { // the image's host, which answers once the driver has left
            ActivityController<PhotoViewActivity> screen = AppHost.setUp(Robolectric.buildActivity(PhotoViewActivity.class,
                    new Intent().putExtra("HELP_URL", "http://127.0.0.1:" + host.getLocalPort() + "/help.jpg")));
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
            try (Socket download = host.accept()) {
                byte[] image = server.store.files.get("example/shot.jpg");
                download.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + image.length + "\r\n\r\n").getBytes());
                download.getOutputStream().write(image);
                for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(25)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
            }
        }
    }

    // ------------------------------------------------------------------ job 25: battery QR check

    @Test
    public void theBatteryCheckShowsTheServersResultAndHandsItBackOrAsksToScanAgain() throws Exception {
        JsonObject result = new JsonObject();
        result.addProperty("encryptInfo", "QR-OK");
        result.addProperty("batteryType", "EFB");
        result.addProperty("batteryVoltage", "12.6V");
        result.addProperty("referenceElectricity", "680");
        result.addProperty("inputReferenceValue", "650");
        result.addProperty("determinationResult", "良好");
        postJson("/admin/battery", result); // the tester's result, kept by the server under the code's contents
        TaskInfoDTO task = localTask(5, 2); // a battery replacement: its task screen has the battery row
        Activity screen = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, new Intent().putExtra("extra_taskInfodto_id", task.requestId))).get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_storage_battery_result).getVisibility());
        screen.findViewById(R.id.iv_storage_battery_scanner).performClick();
        Intent scanner = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskStorageBatteryScannerActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(task.requestId, scanner.getStringExtra("BUNDLE_ORDER_ID"));

        // the scanner read the code: its result screen
        Activity shown = AppHost.setUp(Robolectric.buildActivity(TaskStorageBatteryScanResultActivity.class,
                new Intent().putExtra("BUNDLE_QRCODE", "QR-OK").putExtra("BUNDLE_REQUEST_ID", task.requestId))).get();
        TextView voltage = shown.findViewById(R.id.tv_voltage);
        await("result shown", () -> "12.6V".contentEquals(voltage.getText()));
        assertEquals("良好", ((TextView) shown.findViewById(R.id.tv_result)).getText().toString());
        shown.findViewById(R.id.btn_ok).performClick();
        assertTrue(shown.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已扫描蓄电池", ((TextView) screen.findViewById(R.id.tv_storage_battery_result)).getText().toString());
        assertEquals("12.6V", new JSONObject(stored(task.requestId).storageBatteryInfo).getString("batteryVoltage"));

        // a code the server has no result for: the error view, and the button asks to scan again
        Activity unknown = AppHost.setUp(Robolectric.buildActivity(TaskStorageBatteryScanResultActivity.class,
                new Intent().putExtra("BUNDLE_QRCODE", "QR-UNKNOWN").putExtra("BUNDLE_REQUEST_ID", task.requestId))).get();
        TextView again = unknown.findViewById(R.id.btn_ok);
        await("the button asks to scan again", () -> "重新扫码".contentEquals(again.getText())); // once the server's answer is in
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.layout_success).getVisibility());
    }

    // ------------------------------------------------------------------ job 26: H5 service form

    @Test
    public void aFormSavedOnThePageIsKeptWithTheTaskAndSentWithItsCompletion() throws Exception {
        TaskInfoDTO task = localTask(11, 2); // a survey: its flow begins with its forms
        TaskManager.getInstance().setCurrentServiceId(task.requestId);
        TaskDoingChaKanActivity survey = AppHost.setUp(Robolectric.buildActivity(TaskDoingChaKanActivity.class)).get();
        GridView forms = survey.findViewById(R.id.grid_flow);
        forms.performItemClick(forms.getAdapter().getView(0, null, forms), 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("SURVEY", opened.getStringExtra("chakan_code"));
        FormActivity activity = AppHost.setUp(Robolectric.buildActivity(FormActivity.class, opened)).get();
        // the page calls the app's "save" handler through its JavaScript bridge
        String form = "{\"data\":[{\"percentage\":100},{\"percentage\":50}],\"owner\":\"张三\"}";
        Object bridge = shadowOf((BridgeWebView) activity.findViewById(R.id.my_webview)).getJavascriptInterface("_jsbridge");
        Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(bridge, new JSONObject().put("handlerName", "save").put("data", form).toString());
        await("form saved and page closed", activity::isFinishing);
        CommandDTO group = stored(task.requestId).serviceTypeDTO.taskFlowDTO.commandDTOList.get(0);
        assertEquals(form, group.formJson);
        assertEquals(100, group.commands.get(0).formProgress);
        assertEquals(50, group.commands.get(1).formProgress);

        // once the server has taken the completion, the form goes up with it (OfflineTaskReporter)
        OfflineDoneTask done = new OfflineDoneTask();
        done.setTaskId(task.requestId);
        done.setFormsJson(group.formJson);
        OfflineUploadDataService.uploadFormData(done);
        Store.Task onServer = server.store.task(task.requestId);
        await("form on the server", () -> form.equals(onServer.form));
    }

    // ------------------------------------------------------------------ job 37: keep-alive and permission settings

    @Test
    public void keepAliveRunsInTheForegroundAndTheSettingsScreenOpensTheBatterySetting() {
        Application app = RuntimeEnvironment.getApplication();
        // as Android does when the process starts: androidx.startup sets up WorkManager
        ProviderInfo startup = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".androidx-startup", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(InitializationProvider.class).create(startup);
        KeepAliveHelper.startKeepAlive2(app);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertTrue("an exact alarm allowed in doze", alarms.stream().anyMatch(ShadowAlarmManager.ScheduledAlarm::isAllowWhileIdle));
        assertTrue("a repeating alarm", alarms.stream().anyMatch(a -> a.getIntervalMs() > 0));
        KeepAliveService service = startService(KeepAliveService.class);
        assertNotNull("in the foreground", shadowOf(service).getLastForegroundNotification());

        // the phone's settings app, which asks the driver to let the app ignore battery optimisation
        ComponentName request = new ComponentName("com.android.settings", "com.android.settings.RequestIgnoreBatteryOptimizations");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(request).exported = true;
        IntentFilter filter = new IntentFilter(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(request, filter);

        KeepAliveSettingActivity settings = AppHost.setUp(Robolectric.buildActivity(KeepAliveSettingActivity.class)).get();
        RecyclerView list = settings.findViewById(R.id.rv_permissions);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("前去电量优化页面:", ((TextView) list.getChildAt(0).findViewById(R.id.tv_option_name)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View goSetting = list.getChildAt(0).findViewById(R.id.tv_go_setting);
        assertEquals(View.VISIBLE, goSetting.getVisibility());
        goSetting.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());
    }

    @Test
    public void aDestroyedKeepAliveServiceTakesNoMoreWakeUps() {
        ServiceController<KeepAliveService> first = Robolectric.buildService(KeepAliveService.class).create();
        int registered = KeepAliveManager.getInstance().callbacks.size();
        first.destroy();
        Robolectric.buildService(KeepAliveService.class).create(); // the system creates it again (START_STICKY)
        assertEquals("only the living service is woken", registered, KeepAliveManager.getInstance().callbacks.size());
    }

    // ------------------------------------------------------------------ job 38: location reporting

    @Test
    public void aWakeUpStartsLocatingAndTheHeartbeatReportsTheFixToTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.setUpPhone(app);
        LocationManager gps = app.getSystemService(LocationManager.class);
        newInstanceFor(LocationManager2.class); // Robolectric makes a new app for each test; the location client belongs to its app
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class).create().get();
        try {
            service.onWakeUp(); // as the keep-alive alarm, job and worker wake it
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2304);
            fix.setLongitude(121.4737);
            fix.setAccuracy(12);
            fix.setTime(System.currentTimeMillis());
            shadowOf(gps).simulateLocation(fix);
            await("fix recorded", () -> LocationManager2.getInstance().getLastRecord() != null);
            double recorded = LocationManager2.getInstance().getLastRecord().getLatituide();
            assertEquals("kept as BD-09", 31.2304, recorded, 0.01);
            Store.Driver driver = server.store.drivers.get(phone);
            await("position reported by the heartbeat", () -> driver.lastLocation != null && driver.lastLocation.has("latituide")
                    && driver.lastLocation.get("latituide").getAsDouble() == recorded);
        } finally {
            service.onDestroy();
        }
    }

    // ------------------------------------------------------------------ job 39: offline upload of pending data

    @Test
    public void aSetOutRecordedWithoutAConnectionReachesTheServerOnceConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskInfoDTO task = localTask(2, 1);
        Store.Task onServer = server.store.task(task.requestId);
        onServer.status = "ACCEPTED";
        ConnectionManager.getInstance().reset(); // no connection
        // as the task screen records "set out" (TaskDetailPresenter.sendSetout)
        OfflineSetup setup = new OfflineSetup();
        setup.setRequestId(task.requestId);
        setup.setActionTime(CommonUtil.currentDateTime());
        OfflineTaskKeyDao dao = new OfflineTaskKeyDao();
        dao.saveIfAbsent(dao.fromSetup(setup), "SETOUT offline task.");
        CommonUtil.recordAction(app, "SETOUT");
        startService(OfflineUploadDataService.class);
        await("connected again", () -> ConnectionManager.getInstance().getWsManager() != null
                && ConnectionManager.getInstance().getWsManager().isWsConnected());
        assertEquals("ACCEPTED", onServer.status);

        CommonUtil.recordAction(app, "SETOUT"); // the next try
        OfflineUploadDataService running = startService(OfflineUploadDataService.class);
        await("set out on the server", () -> "PEND_PROCESSING".equals(onServer.status));
        Reference.reachabilityFence(running); // Android holds a started service; its upload handler refers to it weakly
        await("record done", () -> dao.getIncompleteByUser(phone).isEmpty());
    }

    @Test
    public void aSetOutAndAStartOfServiceRecordedWithoutAConnectionBothReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskInfoDTO task = localTask(2, 1);
        Store.Task onServer = server.store.task(task.requestId);
        onServer.status = "ACCEPTED";
        ConnectionManager.getInstance().reset(); // no connection
        while (TaskCacheManager.getInstance().pollNextRecord(null) != null) {
            // what an earlier test left queued is dropped (two tries each)
        }
        OfflineSetup setup = new OfflineSetup();
        setup.setRequestId(task.requestId);
        setup.setActionTime(CommonUtil.currentDateTime());
        OfflineTaskKeyDao dao = new OfflineTaskKeyDao();
        dao.saveIfAbsent(dao.fromSetup(setup), "SETOUT offline task.");
        // as the task screen records "start of service" (TaskDetailPresenter)
        OfflineStartTask startTask = new OfflineStartTask();
        startTask.setUserName(phone);
        startTask.setTaskId(task.requestId);
        startTask.setAction("START_SERVICE");
        startTask.setActionTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(CommonUtil.getServerTimeMillis() + 60_000))); // a minute later
        startTask.setIsComplete(false);
        startTask.setServiceTypeOverride(task.serviceTypeDTO.id + "");
        dao.save(dao.fromStartTask(startTask));
        CommonUtil.recordAction(app, "SETOUT");
        startService(OfflineUploadDataService.class);
        await("connected again", () -> ConnectionManager.getInstance().getWsManager() != null
                && ConnectionManager.getInstance().getWsManager().isWsConnected());

        CommonUtil.recordAction(app, "SETOUT");
        OfflineUploadDataService running = startService(OfflineUploadDataService.class);
        await("set out on the server", () -> "PEND_PROCESSING".equals(onServer.status));
        await("set-out answered", () -> TaskCacheManager.getInstance().findRecord(task.requestId, "SETOUT") == null);
        CommonUtil.recordAction(app, "START_SERVICE"); // the set-out sent, the start of service goes next
        OfflineUploadDataService again = startService(OfflineUploadDataService.class);
        await("service started on the server", () -> "PROCESSING".equals(onServer.status));
        Reference.reachabilityFence(running);
        Reference.reachabilityFence(again);
        await("records done", () -> dao.getIncompleteByUser(phone).isEmpty());
    }

    // ------------------------------------------------------------------ job 40: push notifications

    @Test
    public void aPushedSystemMessageIsNotifiedAndOpeningItMarksItRead() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject message = server.store.addMessage(phone, "SYSTEM", "SYSTEM", "系统通知", "今晚系统维护", null, null);
        JsonObject push = new JsonObject();
        push.addProperty("type", "SYSTEM");
        push.addProperty("msgId", message.get("id").getAsString());
        push.addProperty("content", "今晚系统维护");
        // what JPush's service hands the app's receiver
        app.sendBroadcast(new Intent(cn.jpush.android.service.JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra("op", "message").putExtra("message", push.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = null;
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("今晚系统维护".contentEquals(shadowOf(n).getContentText())) shown = n;
        }
        assertNotNull("notified", shown);

        // the driver opens it
        Robolectric.buildService(TransitService.class, shadowOf(shown.fullScreenIntent).getSavedIntent()).create().startCommand(0, 1);
        await("message read on the server", () -> "READED".equals(message.get("status").getAsString()));
    }

    @Test
    public void anOpenedCancelPushMarksTheStoredTaskCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        TaskInfoDTO task = localTask(2, 2);
        Intent opened = new Intent(app, TransitService.class).putExtra("type", "CANCELED").putExtra("requestId", task.requestId);
        Robolectric.buildService(TransitService.class, opened).create().startCommand(0, 1);
        assertEquals(7, new TaskInfoDao(app).findByRequestId(task.requestId).getTaskStatus());
    }

    // ------------------------------------------------------------------ job 41: about, update, logs

    @Test
    public void theAboutScreenChecksForAnUpdateAndTheLogsGoUp() {
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity about = AppHost.setUp(Robolectric.buildActivity(AboutActivity.class)).get();
        about.findViewById(R.id.ll_check_update).performClick();
        await("version checked", () -> ShadowToast.getLatestToast() != null);
        assertEquals("已经是最新版本了.", textIn(ShadowToast.getLatestToast().getView())); // the server's version is this one

        about.findViewById(R.id.ll_upload_log).performClick();
        await("log upload started", () -> shadowOf(app).peekNextStartedService() != null);
        startService(ClickUploadLogService.class);
        await("logs uploaded", () -> "日志上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.files.keySet().stream().anyMatch(k -> k.startsWith("applogs/agencyapp/android/" + phone + "_")));
    }

    @Test
    public void aPublishedUpdateIsDownloadedAndNotInstalledWhenNotSignedLikeTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject version = new JsonObject();
        version.addProperty("version", "3.36.0");
        postJson("/admin/version", version); // the platform publishes a newer version, with a package the stand-in made (signed by no one)
        try {
            AboutActivity about = AppHost.setUp(Robolectric.buildActivity(AboutActivity.class)).get();
            about.findViewById(R.id.ll_check_update).performClick();
            await("update offered", () -> ShadowDialog.getLatestDialog() != null
                    && AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 -v3.36.0") != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick(); // 立即下载
            startService(UpdateAppService.class);
            await("download ended", () -> !UpdateAppService.isDownloading);
            await("refused", () -> "安装包下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                assertNotEquals("no installer opened", "application/vnd.android.package-archive", started.getType());
            }
        } finally {
            postJson("/admin/version", new JsonObject()); // the app's own version again
        }
    }

    // ------------------------------------------------------------------ job 42: analytics

    @Test
    public void anEventReachesTheTrackingEndpointWithTheDriversTags() {
        int before = server.store.events.size();
        EventTracker.sendEvent("任务管理", "订单报备");
        await("event written", () -> server.store.events.size() > before);
        JsonObject event = server.store.events.get(before).getAsJsonObject();
        assertEquals("appMetrics", event.get("measurement").getAsString());
        JsonObject tags = event.getAsJsonObject("tags");
        assertEquals("订单报备", tags.get("action").getAsString());
        assertEquals("任务管理", tags.get("module").getAsString());
        assertEquals(String.valueOf(server.store.drivers.get(phone).personId), tags.get("personId").getAsString());
    }

    // ------------------------------------------------------------------ sounds

    @Test
    public void aCancelPushedByThePlatformPlaysItsAnnouncement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.startProviders(app); // AndroidUtilCode's among them
        AppHost.setUpPhone(app);
        byte[] canceled = Files.readAllBytes(Path.of("src/main/assets/sound/order_canceled.mp3"));
        List<byte[]> played = new ArrayList<>();
        DataSource.setFileDescriptorTransform((fd, offset) -> { // what the player was handed: the sound's bytes in the app's package
            try {
                Field number = FileDescriptor.class.getDeclaredField("fd");
                number.setAccessible(true);
                try (RandomAccessFile file = new RandomAccessFile("/proc/self/fd/" + number.getInt(fd), "r")) {
                    byte[] sound = new byte[(int) Math.min(canceled.length, file.length() - offset)];
                    file.seek(offset);
                    file.readFully(sound);
                    played.add(sound);
                }
                return fd + "@" + offset;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        TaskInfoDTO task = localTask(1, 2);
        TaskManager.getInstance().taskIds.put(task.requestId, "GO"); // the task he works on, as accepting it keeps it
        AppPreferences.getInstance(app).setWebsocketHost(server.url());
        ConnectionManager.getInstance().reset();
        ConnectionManager.getInstance().init(app);
        ConnectionManager.getInstance().onStart();
        Request state = new Request.Builder().url(server.url() + "/admin/state").build();
        await("his connection joined", () -> {
            try (Response r = new OkHttpClient().newCall(state).execute()) {
                return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("drivers").asList().stream()
                        .anyMatch(d -> phone.equals(d.getAsJsonObject().get("phone").getAsString()) && d.getAsJsonObject().get("sockets").getAsInt() > 0);
            } catch (java.io.IOException e) {
                return false;
            }
        });

        Backend.admin("/admin/cancel?requestId=" + task.requestId);
        await("the cancel announced", () -> VoiceManager.getInstance(app).isActive());
        assertEquals(1, played.size());
        assertArrayEquals(canceled, played.get(0));
    }

    @Test
    public void aTapOnTheKeepAliveNotificationOpensTheMainScreenItself() {
        ServiceController<KeepAliveService> keepAlive = Robolectric.buildService(KeepAliveService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(keepAlive.get()).getLastForegroundNotification();
        // since Android 12 a screen opened by a receiver after a notification tap is blocked
        assertTrue("the tap goes through a receiver", shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        keepAlive.destroy();
    }

    @Test
    public void anAlertSoundThatCannotBeDownloadedReportsItsErrorAndDoesNotCrashTheApp() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort(); // closed as the block ends: the sound's host cannot be reached
        }
        String sound = "http://127.0.0.1:" + closed + "/alert.mp3"; // a pushed COMMON_TIP's sound (TaskReceiver -> VoiceManager)
        List<Throwable> crashes = new CopyOnWriteArrayList<>(), errors = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler printing = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on the phone the app restarts or dies
        try {
            SoundDownloader.INSTANCE.download(sound, new SoundDownloader.SoundDownloadCallback() { // as VoiceManager.downloadAndPlay
                @Override public void onSuccess(String url, File file) {}
                @Override public void onError(Throwable error) { errors.add(error); }
                @Override public void onProgress(int progress) {}
            });
            await("the download ended", () -> !crashes.isEmpty() || !errors.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(printing);
        }
        assertEquals("no crash", List.of(), crashes);
        assertEquals(1, errors.size());
        assertFalse(SoundDownloader.INSTANCE.isDownloaded(sound));
    }

    // ------------------------------------------------------------------ the phone and the stand-in

    /** Runs the main looper until the condition holds (background threads and the stand-in answer meanwhile). */
    static void await(String what, BooleanSupplier condition) {
        try {
            Backend.await(what, condition);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A task of the driver on the stand-in, kept on the phone as the app keeps a task it works on (IMPacketDispatcher's parse). */
    static TaskInfoDTO localTask(int serviceId, int taskStatus) {
        Store.Task t = server.store.newTask(serviceId, 31.2304, 121.4737, "示例路1号");
        t.driver = phone;
        t.status = "PROCESSING";
        TaskInfoDTO dto = new Gson().fromJson(server.store.taskInfo(t), TaskInfoDTO.class);
        dto.serviceTypeDTO.jsonToTaskFlowDTO();
        dto.userName = phone;
        dto.taskStatus = taskStatus;
        new TaskInfoDao(RuntimeEnvironment.getApplication()).updateTaskInfo(dto.convertToRealmObject());
        return dto;
    }

    static TaskInfoDTO stored(String requestId) {
        return new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(RuntimeEnvironment.getApplication()).findByRequestId(requestId));
    }

    static List<String> assetIds(Store.Task t) {
        List<String> ids = new ArrayList<>();
        for (JsonElement a : t.assets) ids.add(a.getAsJsonObject().get("commandId").getAsString());
        return ids;
    }

    /** A camera photo: a small JPEG. */
    static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0x3366cc);
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Starts, as Android would, the service of that class that the app asked for. */
    static <T extends Service> T startService(Class<T> cls) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Android hands each start of UploadFileService the app made to the running one, or to a new one once it has stopped itself. */
    void runUploads(Application app) {
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (UploadFileService.class.getName().equals(start.getComponent().getClassName())) {
                upload = (upload == null || shadowOf(upload.get()).isStoppedBySelf() ? Robolectric.buildService(UploadFileService.class).create() : upload)
                        .withIntent(start).startCommand(0, 1);
            }
        }
    }

    private ServiceController<UploadFileService> upload;

    /** The app's singleton of that class is made anew on its next use. */
    static void newInstanceFor(Class<?> cls) {
        try {
            Field instance = cls.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the first TextView in the view (AndroidUtilCode's toasts carry their own view). */
    static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** Posts JSON to an admin call of the stand-in. */
    static void postJson(String path, JsonElement body) throws Exception {
        Request request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}

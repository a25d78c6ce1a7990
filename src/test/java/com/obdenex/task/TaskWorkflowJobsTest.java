package com.obdenex.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.dradavel.ciara.net.HttpManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdenex.R;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.map.MapLocation;
import com.obdenex.host.AppHost;
import com.obdenex.host.Backend;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.service.UploadImagesService;
import com.obdenex.service.UserNameFetchRunnable;
import com.obdenex.setting.ui.activity.OfflinePayActivity;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.net.AccountApi;
import com.obdenex.task.ui.activity.CancelOrderActivity;
import com.obdenex.task.ui.activity.FallEmptySecondActivity;
import com.obdenex.task.ui.activity.FormActivity;
import com.obdenex.task.ui.activity.FlowTrailerActivity;
import com.obdenex.task.ui.activity.InspectInfoActivity;
import com.obdenex.task.ui.activity.InspectionActivity;
import com.obdenex.task.ui.activity.StarPraiseActivity;
import com.obdenex.task.ui.activity.TaskAccidentActivity;
import com.obdenex.task.ui.activity.TaskCommonAlertActivity;
import com.obdenex.task.ui.activity.TaskCompleteActivity;
import com.obdenex.task.ui.activity.TaskDestinationChangeActivity;
import com.obdenex.task.ui.activity.TaskDestinationSearchActivity;
import com.obdenex.task.ui.activity.TaskDetailActivity;
import com.obdenex.task.ui.activity.TaskDoingChaKanActivity;
import com.obdenex.task.ui.activity.TaskDoingTuocheActivity;
import com.obdenex.task.ui.activity.TaskReleaseActivity;
import com.obdenex.task.ui.activity.TaskReportActivity;
import com.obdenex.task.ui.activity.TaskTransferActivity;
import com.obdenex.task.ui.activity.TaskVideoCaptureActivity;
import com.obdenex.task.ui.activity.UpdateLocalOrderActivity;
import com.obdenex.task.ui.activity.UpdateOrderActivity;
import com.obdenex.utils.ChangeTaskFlowUtils;
import com.otaliastudios.cameraview.CameraView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.task.state.TaskCacheManager;
import app.user.LoginSession;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;
import stubserver.StubServer;

/** Jobs 8, 12, 17-24, 26 (and the praise photo's start, 16): a dispatched task worked through its steps, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskWorkflowJobsTest {

    static final StubServer SERVER = Backend.server(); // the backend stand-in the test app starts with

    static final String COMPANY = "示例救援公司";
    private static int drivers;
    private Application app;
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();
    private int starts;
    /** A new driver of a company for each test, so that no task of another test is in his way. */
    private String phone;

    /** The driver is logged in as LoginActivity leaves him and the app's WebSocket is bound to him. */
    @Before
    public void loggedInAndConnected() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.startProviders(app); // AndroidUtilCode's provider among them
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the phone plays the app's sounds
        phone = String.format("1360000%04d", ++drivers);
        SERVER.store.addDriver(phone, "123456", "司机" + drivers).shopName = COMPANY;
        Backend.loggedIn(phone);
        AppPreferences.getInstance(app).setWebsocketHost(SERVER.url()); // as the login answer gives it
        while (TaskCacheManager.getInstance().pollNextRecord(null) != null) {
            // what the driver of the test before left queued is dropped (two tries each), so that it does not go out under this login
        }
        TaskManager.setTaskContext("-1", -1, "");
        TaskManager.getInstance().taskIds.clear();
        new UserNameFetchRunnable(app).run(); // the profile, as after the login
        until(() -> LoginSession.getInstance().getUser() != null && phone.equals(LoginSession.getInstance().getUser().regPhone));
        ConnectionManager.getInstance().reset();
        ConnectionManager.getInstance().init(app);
        ConnectionManager.getInstance().onStart();
        until(() -> admin("GET", "/admin/state").getAsJsonObject("data").getAsJsonArray("drivers").asList().stream()
                .anyMatch(d -> phone.equals(d.getAsJsonObject().get("phone").getAsString()) && d.getAsJsonObject().get("sockets").getAsInt() > 0));
    }

    // ------------------------------------------------------------------ job 8

    @Test
    public void aDispatchedOrderOpensItsDetailScreenAndAcceptingItTakesItOnBothSides() throws Exception {
        TaskDetailActivity screen = acceptedTask("1");
        String id = screen.mTaskInfoDTO.requestId;
        assertEquals("ACCEPTED", task(id).status);
        assertEquals(1, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());
        assertTrue(TaskManager.getInstance().taskIds.containsKey(id));
    }

    @Test
    public void changingTheServiceTypeKeepsTheSignatureTheNewFlowRequires() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        for (CommandDTO group : dto.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            for (CommandDTO item : "SIGNATURE".equals(group.type) ? group.commands : List.<CommandDTO>of()) {
                item.code = "OWNER-SIGNATURE"; // the old flow's own signature, optional there and not given
                item.optional = true;
            }
        }
        Object workflow = ((Map<?, ?>) HttpManager.createService(AccountApi.class).getRequestWorkflow(id, "2").execute().body().getData()).get("workflow");
        assertTrue(ChangeTaskFlowUtils.changeTaskFlow(workflow.toString(), dto, 2, "搭电").first); // as the service type pop-up changes it
        CommandDTO signature = dto.serviceTypeDTO.taskFlowDTO.commandDTOList.stream().filter(g -> "SIGNATURE".equals(g.type)).findFirst().get();
        assertEquals("CUSTOMER-SIGNATURE", signature.commands.get(0).code);
        assertFalse(signature.commands.get(0).optional); // the customer's signature stays required
    }

    @Test
    public void rejectingADispatchedOrderHandsItBackToTheServer() throws Exception {
        TaskDetailActivity screen = dispatchedTask("1");
        String id = screen.mTaskInfoDTO.requestId;
        screen.findViewById(R.id.iv_tools_left).performClick();
        assertTrue(tapInDialog("确定"));
        until(() -> "IGNORED".equals(task(id).status));
        assertNull(task(id).driver);
        assertTrue(screen.isFinishing());
    }

    // ------------------------------------------------------------------ job 12

    @Test
    public void settingOutAndArrivingStartTheServiceAndOpenTheScreenOfItsFlow() throws Exception {
        TaskDetailActivity screen = acceptedTask("1");
        String id = screen.mTaskInfoDTO.requestId;
        screen.findViewById(R.id.btn_setup).performClick(); // not before the owner was called
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("电话联系车主后才能立即出发！", ShadowToast.getTextOfLatestToast());
        assertEquals("ACCEPTED", task(id).status);

        Intent tow = arrive(screen, TaskDoingTuocheActivity.class);
        assertTrue(task(id).activities.toString().contains("PHONE"));
        assertEquals("PROCESSING", task(id).status);
        assertEquals(2, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());
        assertEquals(id, tow.getStringExtra("extra_taskInfodto_id"));
        TaskDoingTuocheActivity towScreen = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, tow)).get();
        assertTrue(findView(towScreen.findViewById(R.id.btn_done), TextView.class).getText().toString().contains("开始拖车"));
        // the scene's three required photos are counted, and the tow does not start without them
        assertEquals("0/3", ((TextView) towScreen.findViewById(R.id.tv_match_photo_count)).getText().toString());
        slide(towScreen.findViewById(R.id.btn_done));
        assertTrue(tapInDialog(app.getString(R.string.task_capture_to_capture)));
        assertEquals("PROCESSING", task(id).status);

        // a survey task and an assist task (each for a driver of its own) open the screens of their flows
        loggedInAndConnected();
        arrive(acceptedTask("11"), TaskDoingChaKanActivity.class);
        loggedInAndConnected();
        arrive(acceptedTask("23"), TaskAccidentActivity.class);
    }

    // ------------------------------------------------------------------ job 17

    @Test
    public void theTrailerLegIsStartedAndEndedOnTheServer() throws Exception {
        Intent started = arrive(acceptedTask("1"), TaskDoingTuocheActivity.class);
        String id = started.getStringExtra("extra_taskInfodto_id");
        taken(id, "SHOOT");
        TaskDoingTuocheActivity tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get();
        slide(tow.findViewById(R.id.btn_done));
        dialogView(R.id.btn_confirm).performClick(); // the service details are as ordered
        until(() -> tapInDialog("确认")); // start counting the trailer time and miles
        Intent trailer = started(FlowTrailerActivity.class);
        until(() -> "START_TRAILER".equals(task(id).status));
        assertEquals(3, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());

        until(() -> task(id).assets.size() == 3); // the scene's photos went up as the tow started
        FlowTrailerActivity screen = AppHost.setUp(Robolectric.buildActivity(FlowTrailerActivity.class, trailer)).get();
        Thread.sleep(1000); // the tow: the app keys its queued actions by the second they happened in
        slide(screen.findViewById(R.id.btn_done));
        until(() -> "END_TRAILER".equals(task(id).status));
        assertEquals(4, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theServiceDetailsShownAsTheTowStartsStayUpWhenThePhoneIsTurned() throws Exception {
        Intent started = arrive(acceptedTask("1"), TaskDoingTuocheActivity.class);
        taken(started.getStringExtra("extra_taskInfodto_id"), "SHOOT");
        ActivityController<TaskDoingTuocheActivity> tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started));
        slide(tow.get().findViewById(R.id.btn_done));
        dialogView(R.id.btn_confirm); // the service details are shown
        tow.recreate(); // turned: the screen and its dialog are made anew
        DialogFragment details = (DialogFragment) tow.get().getSupportFragmentManager().findFragmentByTag("TaskInfoConfirmDialog");
        assertTrue(details.getDialog().isShowing());
    }

    @Test
    public void aTaskUpdateMidTowLeavesTheTrackGrowingWithLaterFixes() throws Exception {
        Intent started = arrive(acceptedTask("1"), TaskDoingTuocheActivity.class);
        String id = started.getStringExtra("extra_taskInfodto_id");
        taken(id, "SHOOT");
        slide(AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get().findViewById(R.id.btn_done));
        dialogView(R.id.btn_confirm).performClick();
        until(() -> tapInDialog("确认"));
        FlowTrailerActivity screen = AppHost.setUp(Robolectric.buildActivity(FlowTrailerActivity.class, started(FlowTrailerActivity.class))).get();
        fixAt(31.2304); // the tow's track is drawn from the first fix
        List<LatLng> drawn = screen.trackPoints;
        admin("POST", "/admin/change", "requestId", id, "comment", "x"); // the update refreshes the screen, which reloads the track
        until(() -> screen.trackPoints != drawn);
        fixAt(31.2314); // the driver moves on, about 110 m a fix
        fixAt(31.2324);
        assertTrue(screen.trackPoints.contains(new LatLng(31.2324, 121.4737)));
    }

    @Test
    public void choosingAnotherRepairShopChangesTheDestinationOnTheServer() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        TaskDestinationChangeActivity screen = AppHost.setUp(Robolectric.buildActivity(TaskDestinationChangeActivity.class,
                new Intent(app, TaskDestinationChangeActivity.class).putExtra("EXTRA_REQUEST_ID", id)
                        .putExtra("LATITUDE", 31.2304).putExtra("LONGITUDE", 121.4737))).get();
        screen.findViewById(R.id.layout_search).performClick();
        Intent searching = shadowOf(screen).getNextStartedActivityForResult().intent;
        TaskDestinationSearchActivity search = AppHost.setUp(Robolectric.buildActivity(TaskDestinationSearchActivity.class, searching)).get();
        await(() -> rowWith(findView(search.findViewById(R.id.plv_data), RecyclerView.class), "修理厂2")).performClick();
        assertTrue(search.isFinishing());
        shadowOf(screen).receiveResult(searching, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        screen.findViewById(R.id.btn_confirm).performClick();
        until(() -> task(id).dAddress.startsWith("修理厂2"));
        until(() -> ShadowDialog.getLatestDialog() != null && AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "目的地切换成功") != null);
        assertTrue(tapInDialog(app.getString(R.string.task_sure)));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    // ------------------------------------------------------------------ job 18

    @Test
    public void completingTheServiceReachesTheServerAndTheOfflineChargesCanBeAdjusted() throws Exception {
        Intent started = arrive(acceptedTask("2", "offlineFee", "80"), TaskDoingTuocheActivity.class); // the owner pays 80 on the spot
        String id = started.getStringExtra("extra_taskInfodto_id");
        taken(id, "SHOOT");
        taken(id, "SIGNATURE");
        TaskDoingTuocheActivity tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get();
        slide(tow.findViewById(R.id.btn_done));
        dialogView(R.id.btn_confirm).performClick(); // the service details are as ordered
        // the flow's praise group (the owner's five stars) opens its screen after the completion's (the newest start is taken first)
        assertEquals(id, started(StarPraiseActivity.class).getStringExtra("EXTRA_REQUEST_ID"));
        Intent completed = started(TaskCompleteActivity.class);
        until(() -> "COMPLETED".equals(task(id).status));
        assertEquals("SUCCESS", task(id).result);
        assertEquals(5, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());

        TaskCompleteActivity screen = AppHost.setUp(Robolectric.buildActivity(TaskCompleteActivity.class, completed)).get();
        until(() -> screen.findViewById(R.id.ll_offline_charges).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_offline_charges_option).performClick();
        Intent paying = shadowOf(screen).getNextStartedActivityForResult().intent;
        OfflinePayActivity pay = AppHost.setUp(Robolectric.buildActivity(OfflinePayActivity.class, paying)).get();
        until(() -> ((TextView) pay.findViewById(R.id.tv_total)).getText().toString().contains("80")); // the charges loaded
        pay.findViewById(R.id.btn_adjust_fee).performClick();
        ((EditText) dialogView(R.id.et_other_fee)).setText("120");
        dialogView(R.id.btn_ok).performClick();
        until(() -> task(id).offlineCharges.get("offlineOtherFee").getAsDouble() == 120.0);
    }

    // ------------------------------------------------------------------ job 19

    @Test
    public void releasingATaskWithItsPhotoSignatureAndReasonEndsItOnTheServer() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        // the release step as the task screen's menu adds it, its photo taken and the owner's signature given
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        CommandDTO release = new CommandDTO(), photo = new CommandDTO(), signature = new CommandDTO();
        release.id = 666; // their ids as the task screen makes them (TaskDoingTuocheActivity.startFallEmptyFlow)
        release.type = "FALLEMPTY";
        release.name = "放空照";
        release.maxAssetCount = "3";
        photo.id = System.currentTimeMillis();
        photo.type = "SHOOT";
        photo.name = "放空现场拍照";
        photo.thumbnailUrl = "/files/s/5/1.jpg";
        photo.sortId = 1;
        photo.picPath = picture("release-" + id + ".jpg");
        photo.isComplete = true;
        signature.id = 902;
        signature.type = "SIGNATURE";
        signature.name = "客户签名";
        signature.picPath = picture("release-signature-" + id + ".png");
        release.commands = new ArrayList<>(List.of(photo, signature));
        dto.serviceTypeDTO.taskFlowDTO.commandDTOList.add(release);
        new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());

        FallEmptySecondActivity screen = AppHost.setUp(Robolectric.buildActivity(FallEmptySecondActivity.class, new Intent(app, FallEmptySecondActivity.class)
                .putExtra("extra_taskInfodto_id", id).putExtra("COMMAND_PHOTO", release)
                .putExtra("COMMAND_PHOTO_POSITION", dto.serviceTypeDTO.taskFlowDTO.commandDTOList.size() - 1))).get();
        screen.findViewById(R.id.rbtn_release_none).performClick();
        slide(screen.findViewById(R.id.btn_done));
        until(() -> "MIDDLE".equals(task(id).result)); // released on the way there
        assertEquals("COMPLETED", task(id).status);
        assertEquals(app.getString(R.string.task_release_reason_none), task(id).cancelReason); // the reason the driver chose, in words
        runStartedServices();
        until(() -> task(id).assets.toString().contains("\"" + photo.id + "\"")); // its photo, and the task list (订单) reads the task with it
        assertTrue(HttpManager.createService(AccountApi.class).getMyTasks("{}").execute().body().getRequests().stream().anyMatch(t -> id.equals(String.valueOf(t.id))));
    }

    @Test
    public void theReleaseScreenOfATaskWithoutAFlowBuildsItsReleaseStep() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        dto.serviceTypeDTO.taskFlowDTO = null; // a service type that came without its flow
        new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());
        TaskReleaseActivity screen = AppHost.start(TaskReleaseActivity.class, new Intent(app, TaskReleaseActivity.class).putExtra("extra_taskInfodto_id", id));
        assertEquals("RELEASE", screen.taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(0).type);
    }

    @Test
    public void aFailedRescueReachesTheServerWithTheChosenReason() throws Exception {
        Intent started = arrive(acceptedTask("2"), TaskDoingTuocheActivity.class);
        String id = started.getStringExtra("extra_taskInfodto_id");
        taken(id, "SIGNATURE");
        TaskDoingTuocheActivity tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get();
        tow.findViewById(R.id.cb_task_fail).performClick();
        tow.findViewById(R.id.rbtn_fail_tool).performClick();
        slide(tow.findViewById(R.id.btn_done));
        until(() -> "COMPLETED".equals(task(id).status));
        assertEquals("FAILURE", task(id).result);
        assertEquals(app.getString(R.string.task_fail_reason_tool), task(id).cancelReason);
    }

    @Test
    public void aFailedRescueWithANoteOfTheFullTwoHundredCharactersReachesTheServer() throws Exception {
        Intent started = arrive(acceptedTask("2"), TaskDoingTuocheActivity.class);
        String id = started.getStringExtra("extra_taskInfodto_id");
        taken(id, "SIGNATURE");
        TaskDoingTuocheActivity tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get();
        tow.findViewById(R.id.cb_task_fail).performClick();
        tow.findViewById(R.id.rbtn_fail_tool).performClick();
        tow.commentEdit.setText("车".repeat(200)); // as many characters as the screen's message allows
        slide(tow.findViewById(R.id.btn_done));
        until(() -> "COMPLETED".equals(task(id).status));
        assertEquals("FAILURE", task(id).result);
    }

    // ------------------------------------------------------------------ job 20

    @Test
    public void aPlatformCancelMarksTheTaskCancelledAndItsNoticeClosesTheTaskScreen() throws Exception {
        TaskDetailActivity detail = acceptedTask("1");
        String id = detail.mTaskInfoDTO.requestId;
        admin("POST", "/admin/cancel", "requestId", id, "reason", "客户已自行离开");
        Intent notice = started(CancelOrderActivity.class);
        assertEquals(id, notice.getStringExtra("extra_taskInfodto_id"));
        assertEquals(7, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());
        assertFalse(TaskManager.getInstance().taskIds.containsKey(id));

        CancelOrderActivity screen = AppHost.setUp(Robolectric.buildActivity(CancelOrderActivity.class, notice)).get();
        assertTrue(screen.messageView.getText().toString().contains("客户已自行离开"));
        screen.confirmButton.performClick();
        until(detail::isFinishing);
        assertEquals("-1", TaskManager.getInstance().getCurrentServiceId());
    }

    @Test
    public void theDriverCancelsAnAcceptedTaskFromItsMenuWithAReason() throws Exception {
        TaskDetailActivity detail = acceptedTask("1");
        String id = detail.mTaskInfoDTO.requestId;
        detail.findViewById(R.id.tv_tools_right).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        await(() -> rowWith(findView(menu, RecyclerView.class), app.getString(R.string.menu_order_cancel))).performClick();
        View reasons = shadowOf(app).getLatestPopupWindow().getContentView();
        reasons.findViewById(R.id.cb_check1).performClick();
        reasons.findViewById(R.id.btn_done).performClick();
        until(() -> "CANCELED".equals(task(id).status));
        assertEquals(((TextView) reasons.findViewById(R.id.cb_check1)).getText().toString(), task(id).cancelReason);
        until(detail::isFinishing);
        assertEquals(6, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());
    }

    @Test
    public void aReasonOptionTheDriverUnticksAfterWritingHisOwnIsNotSent() throws Exception {
        TaskDetailActivity detail = acceptedTask("1");
        String id = detail.mTaskInfoDTO.requestId;
        detail.findViewById(R.id.tv_tools_right).performClick();
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        await(() -> rowWith(findView(menu, RecyclerView.class), app.getString(R.string.menu_order_cancel))).performClick();
        View reasons = shadowOf(app).getLatestPopupWindow().getContentView();
        String option = ((TextView) reasons.findViewById(R.id.cb_check1)).getText().toString();
        reasons.findViewById(R.id.cb_check1).performClick();
        ((EditText) reasons.findViewById(R.id.et_other)).setText("客户改约");
        reasons.findViewById(R.id.cb_check1).performClick(); // unticked: his own text stays the reason
        reasons.findViewById(R.id.btn_done).performClick();
        until(() -> "CANCELED".equals(task(id).status));
        assertTrue(task(id).cancelReason, task(id).cancelReason.endsWith("客户改约"));
        assertFalse(task(id).cancelReason, task(id).cancelReason.contains(option));
    }

    // ------------------------------------------------------------------ job 21

    @Test
    public void transferringATaskHandsItToTheChosenColleague() throws Exception {
        String colleague = "1360001" + phone.substring(7); // another driver of the company
        SERVER.store.addDriver(colleague, "123456", "同事" + drivers).shopName = COMPANY;
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        TaskTransferActivity screen = AppHost.setUp(Robolectric.buildActivity(TaskTransferActivity.class,
                new Intent(app, TaskTransferActivity.class).putExtra("EXTRA_REQUEST_ID", id))).get();
        findView(screen.findViewById(R.id.et_search), EditText.class).setText(colleague); // looked up by his number
        View row = await(() -> rowWith(findView(screen.findViewById(R.id.plv_staff), RecyclerView.class), colleague));
        findView(row, RadioButton.class).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        until(screen::isFinishing);
        assertEquals(colleague, task(id).driver);
        assertEquals("DISPATCHED", task(id).status);
        assertNull(new TaskInfoDao(app).findByRequestId(id));
    }

    // ------------------------------------------------------------------ job 22

    @Test
    public void aTaskReportReachesTheServerWithTheChosenType() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        TaskReportActivity screen = AppHost.setUp(Robolectric.buildActivity(TaskReportActivity.class,
                new Intent(app, TaskReportActivity.class).putExtra("EXTRA_REQUEST_ID", id))).get();
        View row = await(() -> rowWith(screen.findViewById(R.id.rv_report), "道路受阻"));
        row.performClick();
        ((EditText) screen.findViewById(R.id.et_content)).setText("前方封路，绕行中");
        screen.findViewById(R.id.tv_submit).performClick();
        until(screen::isFinishing);
        JsonObject report = task(id).reports.get(0).getAsJsonObject();
        assertEquals("道路受阻", report.get("type").getAsString());
        assertEquals("前方封路，绕行中", report.get("content").getAsString());
    }

    // ------------------------------------------------------------------ job 23

    @Test
    public void aDestinationChangedByThePlatformIsStoredShownAndItsMessageRead() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        admin("POST", "/admin/push?phone=" + phone, "{\"action\":\"UPDATE_DEST_TIP\",\"requestId\":\"" + id + "\",\"content\":\"目的地已变更\"}");
        admin("POST", "/admin/change", "requestId", id, "destAddress", "示例4S店", "destLat", "31.25", "destLng", "121.50");
        Intent shown = started(UpdateOrderActivity.class);
        assertTrue(new TaskInfoDao(app).findByRequestId(id).getCarDestinationJson().contains("示例4S店"));

        UpdateOrderActivity screen = AppHost.setUp(Robolectric.buildActivity(UpdateOrderActivity.class, shown)).get();
        assertTrue(screen.messageView.getText().toString().contains("示例4S店"));
        until(() -> SERVER.store.messages.asList().stream().map(JsonElement::getAsJsonObject)
                .anyMatch(m -> "UPDATE_DEST_TIP".equals(m.get("type").getAsString()) && id.equals(m.get("requestId").getAsString())
                        && "READED".equals(m.get("status").getAsString())));

        admin("POST", "/admin/change", "requestId", id, "priceSpread", "50"); // the owner has a price spread yet to pay
        Intent unpaid = started(TaskCommonAlertActivity.class);
        assertTrue(new TaskInfoDao(app).findByRequestId(id).isPriceSpreadUnPaid());
        assertTrue(unpaid.getStringExtra("data").endsWith("须补差价：50.0元"));
    }

    @Test
    public void aRepeatedUnpaidAlertClosingDoesNotLetAThirdOneOpenBesideTheFirst() throws Exception {
        Intent alert = new Intent(app, TaskCommonAlertActivity.class).setAction("ACTION_UPDATE_PRICE_SPREAD_UNPAID")
                .putExtra("EXTRA_REQUEST_ID", "unpaid-" + phone).putExtra("data", "须补差价：50.0元");
        ActivityController<TaskCommonAlertActivity> first = AppHost.setUp(Robolectric.buildActivity(TaskCommonAlertActivity.class, new Intent(alert)));
        ActivityController<TaskCommonAlertActivity> second = Robolectric.buildActivity(TaskCommonAlertActivity.class, new Intent(alert)).create();
        assertTrue(second.get().isFinishing()); // the first one shows the alert for the request
        second.destroy();
        assertTrue(Robolectric.buildActivity(TaskCommonAlertActivity.class, new Intent(alert)).create().get().isFinishing());
        first.pause().stop().destroy();
    }

    @Test
    public void aCarLocationChangedByThePlatformShowsTheOldAddressAndTheNew() throws Exception {
        String id = acceptedTask("1").mTaskInfoDTO.requestId;
        admin("POST", "/admin/change", "requestId", id, "address", "新故障地停车场", "lat", "31.24", "lng", "121.48");
        UpdateLocalOrderActivity screen = AppHost.setUp(Robolectric.buildActivity(UpdateLocalOrderActivity.class,
                started(UpdateLocalOrderActivity.class))).get();
        assertTrue(screen.messageView.getText().toString().contains("故障地：示例路1号\n更新后：\n故障地：新故障地停车场"));
    }

    // ------------------------------------------------------------------ job 24

    @Test
    public void anAnnualInspectionTaskOpensTheInspectionScreenWhereItIsTakenAndItsFirstStepShown() throws Exception {
        String id = admin("POST", "/admin/dispatch", "phone", phone, "serviceId", "32").getAsJsonObject("data").get("requestId").getAsString();
        Intent shown = started(InspectionActivity.class);
        InspectionActivity screen = AppHost.setUp(Robolectric.buildActivity(InspectionActivity.class, shown)).get();
        TextView done = screen.findViewById(R.id.btn_vi_done);
        assertTrue(done.getText().toString().contains("抢单"));
        done.performClick();
        until(() -> "ACCEPTED".equals(task(id).status) && screen.receivedTasks > 0);
        assertEquals("ACCEPTED", new TaskInfoDao(app).findByRequestId(id).getViStatus());
        assertEquals("已取到客户资料", done.getText().toString());

        // where the papers are taken: the shop's information, with its map
        TextView taken = screen.findViewById(R.id.click_vi_taken);
        assertEquals("查看信息", taken.getText().toString());
        taken.performClick();
        InspectInfoActivity info = AppHost.setUp(Robolectric.buildActivity(InspectInfoActivity.class, started(InspectInfoActivity.class))).get();
        until(() -> "示例保险".contentEquals(((TextView) info.findViewById(R.id.label_store)).getText())); // the shop the platform names
        info.findViewById(R.id.click_location).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_map).getVisibility());
        info.findViewById(R.id.closeMap).performClick();
        assertEquals(View.GONE, info.findViewById(R.id.layout_map).getVisibility());
    }

    @Test
    public void eachStepOfAnInspectionUploadsItsPhotosAndTheLastStepSubmitsTheReturn() throws Exception {
        String id = admin("POST", "/admin/dispatch", "phone", phone, "serviceId", "32").getAsJsonObject("data").get("requestId").getAsString();
        ActivityController<InspectionActivity> controller = AppHost.setUp(Robolectric.buildActivity(InspectionActivity.class, started(InspectionActivity.class)));
        InspectionActivity screen = controller.get();
        screen.findViewById(R.id.btn_vi_done).performClick(); // 抢单
        until(() -> "ACCEPTED".equals(task(id).status) && screen.receivedTasks > 0);
        int steps = 0;
        for (String step : List.of("DATA_TAKEN", "DONE", "DATA_RETURN")) {
            // the step's photos, as the camera screen stores them; back from it, the screen reads the task again
            TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
            for (CommandDTO group : dto.serviceTypeDTO.taskFlowDTO.commandDTOList) {
                for (CommandDTO item : step.equals(group.attribute) ? group.commands : List.<CommandDTO>of()) {
                    if (item.id > 0) item.picPath = picture((20240301123045000L + item.id) + ".png"); // named by the time taken, as the camera names it
                }
            }
            new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());
            controller.pause().resume();
            Thread.sleep(2000); // the photos take the driver a while: the app sends its queued inspection actions at most every 2 s
            screen.findViewById(R.id.btn_vi_done).performClick(); // 已取到客户资料, 办理完成, 资料已归还
            int photos = 2 * ++steps;
            until(() -> step.equals(task(id).viStatus) && task(id).assets.size() == photos);
        }
        assertEquals(List.of("511", "512", "521", "522", "531", "532"),
                task(id).assets.asList().stream().map(a -> a.getAsJsonObject().get("commandId").getAsString()).sorted().toList());
        assertEquals("6", task(id).assetsCount);
        started(TaskCompleteActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals(5, new TaskInfoDao(app).findByRequestId(id).getTaskStatus());
    }

    // ------------------------------------------------------------------ job 26

    @Test
    public void aSurveysFormPageSavesTheFormsProgressAndTheTaskCompletesWithIt() throws Exception {
        TaskDetailActivity detail = acceptedTask("11");
        String id = detail.mTaskInfoDTO.requestId;
        Intent started = arrive(detail, TaskDoingChaKanActivity.class);
        taken(id, "SHOOT");
        ActivityController<TaskDoingChaKanActivity> survey = AppHost.setUp(Robolectric.buildActivity(TaskDoingChaKanActivity.class, started));
        GridView forms = findView(survey.get().addItemLayout, GridView.class); // the form group's forms: 现场查勘表, 损失清单
        forms.performItemClick(forms.getChildAt(0), 0, 0);
        Intent opened = started(FormActivity.class);
        assertEquals("SURVEY", opened.getStringExtra("chakan_code"));

        // the page ships with the app and loads; the bridge hands it the form's code
        FormActivity form = AppHost.setUp(Robolectric.buildActivity(FormActivity.class, opened)).get();
        BridgeWebView page = form.findViewById(R.id.my_webview);
        File html = new File(app.getFilesDir(), "html/index.html");
        assertEquals("file://" + html, shadowOf(page).getLastLoadedUrl());
        assertTrue(html.length() > 0);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().matches("(?s).*initialize.*SURVEY.*"));
        // its 保存, as the page's script sends it through the bridge (Robolectric's WebView runs no script)
        Object bridge = shadowOf(page).getJavascriptInterface("_jsbridge");
        Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(bridge, new JSONObject().put("handlerName", "save").put("data",
                "{\"data\":[{\"code\":\"SURVEY\",\"percentage\":100},{\"code\":\"LOSS\",\"percentage\":50}]}").toString());
        until(form::isFinishing);
        CommandDTO group = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id)).serviceTypeDTO.taskFlowDTO.commandDTOList.get(0);
        assertEquals(List.of(100, 50), group.commands.stream().map(c -> c.formProgress).toList());

        survey.pause().resume(); // back from the form
        slide(survey.get().findViewById(R.id.btn_done));
        until(() -> "COMPLETED".equals(task(id).status) && task(id).form != null);
        assertTrue(task(id).form.contains("\"percentage\":100"));
    }

    @Test
    public void aSurveyCommentOfTheFullTwoHundredCharactersGoesWithItsCompletion() throws Exception {
        TaskDetailActivity detail = acceptedTask("11");
        String id = detail.mTaskInfoDTO.requestId;
        Intent started = arrive(detail, TaskDoingChaKanActivity.class);
        taken(id, "SHOOT");
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        for (CommandDTO group : dto.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            for (CommandDTO form : "FORM".equals(group.type) ? group.commands : List.<CommandDTO>of()) form.formProgress = 100; // filled in on their page
        }
        new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());
        TaskDoingChaKanActivity survey = AppHost.setUp(Robolectric.buildActivity(TaskDoingChaKanActivity.class, started)).get();
        String comment = "现场车辆已查勘".repeat(28) + "完毕请知"; // 200 characters, as many as the screen says it takes
        ((EditText) survey.findViewById(R.id.comment_content)).setText(comment);
        slide(survey.findViewById(R.id.btn_done));
        until(() -> "COMPLETED".equals(task(id).status));
        assertEquals(comment, task(id).cancelReason);
    }

    // ------------------------------------------------------------------ helpers

    /** A new task dispatched to the driver (more: further fields of the dispatch), on the detail screen the app opens for it. */
    private TaskDetailActivity dispatchedTask(String serviceId, String... more) throws Exception {
        List<String> form = new ArrayList<>(List.of("phone", phone, "serviceId", serviceId));
        form.addAll(List.of(more));
        String id = admin("POST", "/admin/dispatch", form.toArray(new String[0])).getAsJsonObject("data").get("requestId").getAsString();
        Intent shown = started(TaskDetailActivity.class);
        assertEquals(id, shown.getStringExtra("extra_new_request"));
        return AppHost.start(TaskDetailActivity.class, shown);
    }

    /** A new task dispatched to the driver and accepted on its detail screen. */
    private TaskDetailActivity acceptedTask(String serviceId, String... more) throws Exception {
        TaskDetailActivity screen = dispatchedTask(serviceId, more);
        String id = screen.mTaskInfoDTO.requestId;
        screen.findViewById(R.id.btn_click).performClick();
        until(() -> "ACCEPTED".equals(task(id).status) && screen.receivedTasks > 0);
        return screen;
    }

    /** On the detail screen of an accepted task: the owner called, set out, arrived (a second later); the start of the screen of its flow that follows. */
    private Intent arrive(TaskDetailActivity screen, Class<? extends Activity> flowScreen) throws Exception {
        String id = screen.mTaskInfoDTO.requestId;
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        screen.findViewById(R.id.btn_call).performClick();
        until(() -> screen.mTaskInfoDTO.callPhoneState);
        screen.findViewById(R.id.btn_setup).performClick();
        until(() -> "PEND_PROCESSING".equals(task(id).status));
        Thread.sleep(1000); // the drive to the scene: the app keys its queued actions by the second they happened in
        slide(screen.findViewById(R.id.btn_done));
        Intent doing = started(flowScreen);
        until(() -> "PROCESSING".equals(task(id).status));
        return doing;
    }

    /** A picture the phone took, in the app's files; its path. */
    private String picture(String name) throws Exception {
        File picture = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture.getAbsolutePath();
    }

    /** The items of the task's groups of that type (SHOOT, SIGNATURE) done on their screens: a picture each, as the camera and signature screens store it. */
    private void taken(String id, String type) throws Exception {
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        for (CommandDTO group : dto.serviceTypeDTO.taskFlowDTO.commandDTOList) {
            for (CommandDTO item : type.equals(group.type) ? group.commands : List.<CommandDTO>of()) {
                item.picPath = picture((20240301123045000L + item.id) + ".png"); // named by the time taken, as the camera names it
                item.isComplete = true;
            }
        }
        new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());
    }

    /** Starts the app's upload services as Android does, each once, and hands them each start the app makes (they send the queued task actions and pictures). */
    private void runStartedServices() {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            for (Class<? extends Service> upload : List.of(OfflineUploadDataService.class, UploadImagesService.class)) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(upload.getName())) {
                    services.computeIfAbsent(upload, c -> Robolectric.buildService(c).create()).withIntent(next).startCommand(0, ++starts);
                }
            }
        }
    }

    /** A fix of the phone at that latitude, as the app's locating hands it to its screens. */
    private static void fixAt(double latitude) {
        MapLocation fix = new MapLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(121.4737);
        EventBus.getDefault().post(new LocationEvent("self", fix));
    }

    /** The driver's finger dragging the slider of a SlideView to its end. */
    private static void slide(View slideView) {
        AppHost.drag(findView(slideView, SeekBar.class));
    }

    /** Taps the button with that text in the newest dialog on the screen that has one; false when none has. */
    private static boolean tapInDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View button = shown.get(i).isShowing() ? AppHost.find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    /** The view of the newest dialog on the screen that has it (once one has). */
    private View dialogView(int id) throws InterruptedException {
        return await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
                if (view != null) return view;
            }
            return null;
        });
    }

    /** The text view that has the text in its text. */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list that shows the text, once the list has it on the screen (a row with room there). */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null && list.getChildAt(i).getHeight() > 0) return list.getChildAt(i);
        }
        return null;
    }

    private Store.Task task(String id) {
        return SERVER.store.task(id);
    }

    /** The next start of that screen by the app (other screens it starts meanwhile are passed over). */
    private Intent started(Class<? extends Activity> screen) throws InterruptedException {
        return await(() -> Backend.nextStart(screen));
    }

    /** An admin call of the stand-in, with form fields or (one argument) a JSON body. */
    private static JsonObject admin(String method, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        Request.Builder request = new Request.Builder().url(SERVER.url() + path);
        if (method.equals("POST")) request.post(form.length == 1 ? RequestBody.create(form[0], MediaType.get("application/json")) : body.build());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app run until the condition holds (the stand-in answers on its own threads). */
    private void until(BooleanSupplier done) throws InterruptedException {
        await(() -> done.getAsBoolean() ? Boolean.TRUE : null);
    }

    private <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            T v = value.get();
            if (v != null) return v;
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        throw new AssertionError("the app did not get there");
    }

    // ------------------------------------------------------------------ the flow's video, fees and offline charges

    @Test
    public void aVideoTheFlowAsksForWithoutWatermarkIsNotQueuedForOne() throws Exception {
        AppHost.setUpPhone(app);
        Intent started = arrive(acceptedTask("2"), TaskDoingTuocheActivity.class);
        String id = started.getStringExtra("extra_taskInfodto_id");
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        for (CommandDTO group : dto.serviceTypeDTO.taskFlowDTO.commandDTOList) group.withoutWatermark |= "VIDEO".equals(group.type); // its videos go without one
        new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());
        TaskDoingTuocheActivity tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get();
        GridView videos = tow.findViewById(R.id.gv_video);
        videos.getAdapter().getView(0, null, videos).findViewById(R.id.iv_video).performClick();
        TaskVideoCaptureActivity capture = AppHost.setUp(Robolectric.buildActivity(TaskVideoCaptureActivity.class, started(TaskVideoCaptureActivity.class))).get();
        CameraView camera = capture.findViewById(R.id.sv_camera_view);
        until(camera::isOpened);
        capture.findViewById(R.id.btn_capture).performClick(); // record
        capture.findViewById(R.id.btn_capture).performClick(); // stop
        until(() -> shadowOf((VideoView) capture.findViewById(R.id.vv_video)).getVideoPath() != null);
        capture.findViewById(R.id.ll_capture_confirm).performClick(); // 确认
        assertTrue(capture.isFinishing());
        Thread.sleep(1000); // the screen queues a video for its watermark on a thread of its own
        assertFalse(VideoProcessManager.getInstance().hasVideoProcess(null));
    }

    @Test
    public void theFeeTotalIsShownToTheCentAndDoneWithoutTheOtherFeesNoteLeavesTheTaskScreenAsItWas() throws Exception {
        Intent started = arrive(acceptedTask("1"), TaskDoingTuocheActivity.class);
        String id = started.getStringExtra("extra_taskInfodto_id");
        TaskInfoDTO dto = new TaskInfoDTO().copyRealmObjectToDTO(new TaskInfoDao(app).findByRequestId(id));
        CommandDTO fees = new CommandDTO();
        fees.type = "FEE";
        fees.name = "收费金额";
        fees.commands = new ArrayList<>();
        for (String[] item : new String[][]{{"trailerFee", "拖车费"}, {"mileFee", "超公里费"}, {"otherFee", "其他费用"}, {"remark", "其他费用说明"}}) {
            CommandDTO fee = new CommandDTO();
            fee.type = "FEE";
            fee.code = item[0];
            fee.name = item[1];
            fees.commands.add(fee);
        }
        dto.serviceTypeDTO.taskFlowDTO.commandDTOList.add(fees);
        new TaskInfoDao(app).updateTaskInfo(dto.convertToRealmObject());
        TaskDoingTuocheActivity tow = AppHost.setUp(Robolectric.buildActivity(TaskDoingTuocheActivity.class, started)).get();
        ((ViewGroup) ((ViewGroup) tow.findViewById(R.id.add_fee_item)).getChildAt(0)).getChildAt(0).performClick(); // the fee step
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup rows = popup.findViewById(R.id.layout_fee_item);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_fee_value)).setText("10.1");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edit_fee_value)).setText("2.2");
        assertEquals("12.3", ((TextView) popup.findViewById(R.id.tv_fee_total)).getText().toString());

        TaskInfoDTO shown = tow.taskInfo;
        ((EditText) rows.getChildAt(2).findViewById(R.id.edit_fee_value)).setText("50");
        popup.findViewById(R.id.btn_done).performClick(); // no note of what the other fee is for
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入其他费用说明", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertTrue(tow.taskInfo == shown);
    }

    @Test
    public void anOfflineChargeSubmittedAsTheScreenIsClosedDoesNotReachTheClosedScreen() throws Exception {
        String id = acceptedTask("2", "offlineFee", "80").mTaskInfoDTO.requestId;
        ActivityController<OfflinePayActivity> paying = AppHost.setUp(Robolectric.buildActivity(OfflinePayActivity.class,
                new Intent(app, OfflinePayActivity.class).putExtra("EXTRA_REQUEST_ID", id)));
        OfflinePayActivity pay = paying.get();
        until(() -> ((TextView) pay.findViewById(R.id.tv_total)).getText().toString().contains("80")); // the charges loaded
        String total = ((TextView) pay.findViewById(R.id.tv_total)).getText().toString();
        pay.findViewById(R.id.btn_adjust_fee).performClick();
        ((EditText) dialogView(R.id.et_other_fee)).setText("120");
        dialogView(R.id.btn_ok).performClick();
        for (long end = System.currentTimeMillis() + 30_000; task(id).offlineCharges == null || task(id).offlineCharges.get("offlineOtherFee").getAsDouble() != 120.0; ) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(25); // the screen does not take the answer yet
        }
        Thread.sleep(500); // the answer is back, waiting for the screen
        int toasts = ShadowToast.shownToastCount();
        paying.pause().stop().destroy(); // the driver left meanwhile
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(total, ((TextView) pay.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}

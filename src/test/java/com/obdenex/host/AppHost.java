package com.obdenex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


/**
 * The host that starts the app on this machine (./start.sh): Robolectric stands in for the phone.
 * The backend stand-in runs on localhost with the app's server setting (obdenex.server.url) pointed at it
 * (TestCyyApplication, Backend); Robolectric creates the app from its manifest, the host sets up the phone
 * ({@link #setUpPhone}), launches the launcher activity with the launcher intent and then lets the app run by itself
 * for obdenex.run.seconds, doing what Android does: it keeps the app's activities on a stack (honouring CLEAR_TASK,
 * CLEAR_TOP, SINGLE_TOP and REORDER_TO_FRONT; pausing the covered one, resuming the one that comes back when the top
 * one finishes, with its result), answers permission requests, runs the services the app starts and the jobs it
 * schedules, and reports the phone's GPS fix each second. Each screen that comes up is printed (pictures in
 * target/screens/).
 * The person's part: obdenex.taps names, comma-separated, what to do in turn, each once its view is on the screen:
 * "text" taps the view showing that text, "#id" taps the view with that id, "#id=text" types the text into that field.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** An activity of the app's task: its controller, the start that made it (intent and request code), and its caller. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        ShadowActivity.IntentForResult start;
        Screen caller;

        Activity activity() {
            return controller.get();
        }
    }

    /** The app's task, bottom first: the top one is resumed, the others are stopped. */
    private final List<Screen> stack = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private final Map<JobInfo, Long> jobsDue = new HashMap<>();
    private Application app;
    private ShadowActivity.PermissionsRequest answered;
    private int screens, serviceStarts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("[host] backend stand-in at " + Backend.server().url());
        setUpPhone(app);
        startProviders(app);
        start(new ShadowActivity.IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("obdenex.run.seconds", 20);
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("obdenex.taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        LocationManager gps = app.getSystemService(LocationManager.class);
        for (int turn = 1; System.currentTimeMillis() < end; turn++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            if (turn % 5 == 0) {
                shadowOf(gps).simulateLocation(fix());
            }
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next); // Robolectric hands the newest first
            }
            shadowOf(app).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult next : started) {
                start(next);
            }
            finishActivities();
            runServices();
            answerPermissionRequest();
            View view = taps.isEmpty() ? null : onScreen(taps.peek());
            if (view != null) {
                String tap = taps.poll();
                System.out.println("[host] " + tap);
                if (tap.startsWith("#") && tap.contains("=")) {
                    ((EditText) view).setText(tap.substring(tap.indexOf('=') + 1));
                } else if (slider(view) != null) { // a finger drags a slider to its end
                    SeekBar bar = slider(view);
                    SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
                    listener.onStartTrackingTouch(bar);
                    bar.setProgress(bar.getMax());
                    listener.onProgressChanged(bar, 1, true);
                    listener.onStopTrackingTouch(bar);
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View) { // a finger's tap reaches the row that takes it
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
            }
            Thread.sleep(50);
        }
    }

    /**
     * What a phone gives every app, shared by the host and the tests: a mounted shared storage volume that holds the
     * public folders and the app's external files (the file provider's roots), with this machine's free room; the
     * permissions the app asks for and all-files access, allowed as the person taps "allow"; the GPS on, with a fix;
     * sound (the media player plays the app's sounds); a back camera, which records 720p.
     */
    public static void setUpPhone(Application app) throws Exception {
        File volume = ShadowEnvironment.addExternalDir("emulated/0");
        ShadowEnvironment.setExternalStorageDirectory(volume.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(volume.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/", (int) (volume.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (volume.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (volume.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        LocationManager gps = app.getSystemService(LocationManager.class);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).simulateLocation(fix());
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96_000, 44100, 1));
    }

    /** The phone's GPS fix now: obdenex.gps ("latitude,longitude"), by default in Shanghai. */
    public static Location fix() {
        String[] at = System.getProperty("obdenex.gps", "31.2304,121.4737").split(",");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0]));
        fix.setLongitude(Double.parseDouble(at[1]));
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** Android creates the manifest's content providers when the process starts (androidx.startup, the file providers). */
    public static void startProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo info : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(cls).create(info);
        }
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Android's start of an activity of the app, as its flags ask: a new one on top, or the one there brought back with the intent. */
    @SuppressWarnings("unchecked")
    private void start(ShadowActivity.IntentForResult start) throws Exception {
        Intent intent = start.intent;
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("[host] no screen of the app for " + intent);
            return;
        }
        int flags = intent.getFlags();
        Screen old = top(), same = null;
        for (Screen screen : stack) {
            if (screen.activity().getClass().getName().equals(component.getClassName())) {
                same = screen;
            }
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            stack.forEach(screen -> screen.activity().finish());
            same = null;
        } else if (same != null && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            stack.subList(stack.indexOf(same) + 1, stack.size()).forEach(screen -> screen.activity().finish());
            if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
                same.activity().finish();
                same = null;
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0
                && !(same == old && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            same = null;
        }
        if (old != null) {
            old.controller.pause();
        }
        if (same == old && same != null) {
            same.controller.newIntent(intent).resume();
            return;
        }
        System.out.println("[host] starting " + component.getClassName());
        if (same == null) {
            same = new Screen();
            same.controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(component.getClassName()), intent);
            same.start = start;
            same.caller = old;
            stack.add(same);
            same.controller.setup();
        } else {
            stack.remove(same);
            stack.add(same);
            same.controller.newIntent(intent).restart().resume();
        }
        if (old != null) {
            old.controller.stop();
        }
        print(same.activity());
    }

    /** The activities that finished go; the one that comes back on top gets the results meant for it and is resumed. */
    private void finishActivities() {
        Screen top = top();
        List<Screen> gone = new ArrayList<>();
        for (Screen screen : stack) {
            if (screen.activity().isFinishing()) {
                gone.add(screen);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        stack.removeAll(gone);
        Screen back = gone.contains(top) ? top() : null;
        if (gone.contains(top)) {
            top.controller.pause();
        }
        if (back != null) {
            back.controller.restart();
        }
        for (Screen screen : gone) {
            if (screen.start.requestCode >= 0 && stack.contains(screen.caller)) {
                shadowOf(screen.caller.activity()).receiveResult(screen.start.intent,
                        shadowOf(screen.activity()).getResultCode(), shadowOf(screen.activity()).getResultIntent());
            }
        }
        if (back != null) {
            back.controller.resume();
        }
        gone.forEach(screen -> screen.controller.stop().destroy());
        if (back != null) {
            print(back.activity());
        }
    }

    /** The person answers the top screen's permission request: what the phone has allowed the app is granted. */
    private void answerPermissionRequest() {
        ShadowActivity.PermissionsRequest asked = top() == null ? null : shadowOf(top().activity()).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
            }
            top().activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
    }

    /** Android runs the services the app starts (each once, handed each start) until they are stopped, and its jobs when due. */
    private void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                System.out.println("[host] starting service " + name);
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++serviceStarts);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<?> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        services.values().removeIf(service -> shadowOf(service.get()).isStoppedBySelf() && service.destroy() != null);
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        List<JobInfo> pending = scheduler.getAllPendingJobs();
        jobsDue.keySet().retainAll(pending);
        long now = SystemClock.elapsedRealtime();
        for (JobInfo job : pending) {
            long due = jobsDue.computeIfAbsent(job, j -> now + (j.isPeriodic() ? j.getIntervalMillis() : j.getMinLatencyMillis()));
            if (now >= due) {
                if (job.isPeriodic()) {
                    jobsDue.put(job, now + job.getIntervalMillis());
                } else {
                    scheduler.cancel(job.getId());
                }
                System.out.println("[host] running job " + job.getId() + " of " + job.getService().getClassName());
                ServiceController<? extends JobService> controller = Robolectric.buildService(
                        Class.forName(job.getService().getClassName()).asSubclass(JobService.class)).create();
                controller.get().onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                        null, 0, false, false, false, null, null, null));
                if (((ShadowJobService) Shadow.extract(controller.get())).getIsJobFinished()) {
                    controller.destroy();
                }
            }
        }
    }

    /** The windows the activity shows: its newest dialog first, then its own. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                windows.add(0, dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow(); // a popup over the screen, such as a list's filter
        if (popup != null && popup.isShowing()) {
            windows.add(0, popup.getContentView().getRootView());
        }
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    /** The view on the screen (its newest dialog first) that the person's entry names: "text", "#id" or "#id=text"; or null. */
    private View onScreen(String tap) {
        String id = tap.startsWith("#") ? tap.substring(1).split("=", 2)[0] : null;
        List<View> roots = top() == null ? new ArrayList<>() : windows(top().activity());
        for (View root : roots) {
            View view = id == null ? find(root, tap)
                    : root.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private void print(Activity activity) {
        ShadowLooper.idleMainLooper();
        int index = screens++;
        View root = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder("[screen " + index + "] " + activity.getClass().getName() + "\n");
        describe(root, sb);
        List<View> windows = windows(activity);
        for (View dialog : windows.subList(0, windows.size() - 1)) {
            sb.append("  dialog:\n");
            describe(dialog, sb);
        }
        System.out.print(sb);
        try {
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + png.getPath() + ")");
        } catch (Throwable t) {
            System.out.println("  (no picture: " + t + ")");
        }
    }

    /** The text view (or button) that shows exactly the text, or null. */
    /** The slider the view is or holds, or the slider beside it (a slider's text), if any. */
    private static SeekBar slider(View view) {
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof SeekBar) {
                return (SeekBar) group.getChildAt(i);
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void describe(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            sb.append("  field: ").append(edit.getText().length() > 0 ? edit.getText() : "[" + edit.getHint() + "]").append('\n');
        } else if (view instanceof Button || (view instanceof TextView && view.isClickable())) {
            sb.append("  button: ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  text: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), sb);
            }
        }
    }
}

package com.obdenex.host;

import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;


/**
 * The host that starts the app on this machine (./start.sh): Robolectric stands in for the phone.
 * The backend stand-in runs on localhost with the app's server setting (obdenex.server.url) pointed at it
 * (TestCyyApplication, Backend); Robolectric creates the app from its manifest, the host sets up the phone
 * ({@link #setUpPhone}), launches the launcher activity with the launcher intent and then lets the app run by itself
 * for obdenex.run.seconds (its clock, and the display's frames, going on with the wall clock), doing what Android does: it keeps the app's activities on a stack (honouring CLEAR_TASK,
 * CLEAR_TOP, SINGLE_TOP and REORDER_TO_FRONT; pausing the covered one, resuming the one that comes back when the top
 * one finishes, with its result), answers permission requests, runs the services the app starts and the jobs it
 * schedules, reports the phone's GPS fix each second, and draws the screen's frames (a page the app turns is turned).
 * Each screen that comes up is printed (pictures in target/screens/), and each toast, dialog and menu (popup window) as
 * it comes up.
 * The person's part: obdenex.taps names, comma-separated, what to do in turn at a person's pace, each once its view is on
 * the screen (a dialog's or menu's first; not under another window there) and a second after the last at the soonest:
 * "text" taps the view showing that text (scrolled to first if out of sight in a list or scroll view; in a grid or list,
 * the item that holds it), "#id" taps the view with that id (the one in sight), "#id:n" the n-th of them, "#id=text"
 * types the text into that field (none into a field that is off), "enter" presses the keyboard's action key on the field
 * last typed into, "back" presses the back key, "*" taps the middle of the window laid over the screen (a dialog, or
 * a guide with no text) once there is one, or the view laid over the screen inside its window (a guide's mask).
 * A tap on a view that is off (disabled) does nothing, as a finger's does; the host prints that.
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
    /** The field the person last typed into. */
    private View typed;
    private int screens, serviceStarts, toasts;
    /** The dialogs and menus already printed. */
    private final Set<View> seen = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("[host] backend stand-in at " + Backend.server().url());
        setUpPhone(app);
        startProviders(app);
        ShadowChoreographer.setPaused(true); // the display's frames come as the clock goes on (else each frame asked for moves the clock on: an animation ran its 15 s at once)
        start(new ShadowActivity.IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1));
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("obdenex.run.seconds", 20);
        Deque<String> taps = new ArrayDeque<>();
        for (String tap : System.getProperty("obdenex.taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        LocationManager gps = app.getSystemService(LocationManager.class);
        long lastTap = 0, lastMoved = 0, lastTurn = System.currentTimeMillis(), fixed = 0;
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis(); // the app's clock goes on with the wall clock, as a phone's does
            ShadowLooper.idleMainLooper(now - lastTurn, TimeUnit.MILLISECONDS);
            lastTurn = now;
            if (top() != null) {
                windows(top().activity()).forEach(AppHost::frame);
            }
            if (SystemClock.uptimeMillis() - fixed >= 1000) {
                fixed = SystemClock.uptimeMillis();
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
            printToastsAndDialogs();
            // a person's pace: an entry a second after the last at the soonest, as the app's buttons drop a tap within
            // 500 ms of the last
            String tap = taps.peek();
            long waited = System.currentTimeMillis() - lastTap;
            if (top() != null && moving(windows(top().activity()).get(0))) {
                lastMoved = SystemClock.uptimeMillis(); // a person waits till it has stopped (but not forever)
            }
            View view = tap == null || waited < 1000 || top() == null || (SystemClock.uptimeMillis() - lastMoved < 500 && waited < 10_000) ? null
                    : tap.equals("back") ? windows(top().activity()).get(0)
                    : tap.equals("*") ? overScreen(windows(top().activity()))
                    : tap.equals("enter") ? field()
                    : onScreen(tap, waited >= 2000);
            if (view != null) {
                taps.poll();
                System.out.println("[host] " + tap);
                lastTap = System.currentTimeMillis();
                if (tap.equals("back")) { // the back key goes to the screen's newest window: its dialog or menu first
                    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (tap.equals("*")) { // a tap in the middle of the window laid over the screen, or on the view laid over it
                    View taker = view.getParent() instanceof View ? view : takesTap(view, view.getWidth() / 2, view.getHeight() / 2, null);
                    if (taker != null) {
                        taker.performClick();
                    }
                } else if (tap.equals("enter")) { // the keyboard's action key (search, done …) on the field
                    EditorInfo info = new EditorInfo();
                    view.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
                } else if (tap.startsWith("#") && tap.contains("=")) {
                    if (view.isEnabled() && view.onCheckIsTextEditor()) {
                        ((EditText) view).setText(tap.substring(tap.indexOf('=') + 1));
                        typed = view;
                    } else { // a person cannot type into a field that is off
                        System.out.println("[host] " + tap + ": the field is off (disabled or not editable), nothing typed");
                    }
                } else if (slider(view) != null) {
                    drag(slider(view));
                } else if (view instanceof NumberPicker) { // a finger's tap on a wheel's lower part turns it one on
                    long time = SystemClock.uptimeMillis();
                    touch(view, time, time, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() * 5 / 6f);
                    touch(view, time, time + 20, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() * 5 / 6f);
                } else if (wheel(view) != null) { // another wheel: its item below the middle, or the item tapped, is turned to the middle
                    int[] at = new int[2], in = new int[2];
                    view.getLocationInWindow(at);
                    wheel(view).getLocationInWindow(in);
                    turn(wheel(view), view == wheel(view) ? view.getHeight() * 0.7f : at[1] - in[1] + view.getHeight() / 2f);
                } else if (pad(view) != null) {
                    sign(pad(view));
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                        view = (View) view.getParent(); // a finger's tap reaches the row that takes it
                    }
                    if (!view.isEnabled()) { // a view that is off swallows a finger's tap (View.onTouchEvent), clicking nothing
                        System.out.println("[host] " + tap + ": the view is off (disabled), nothing tapped");
                    } else if (!view.isClickable() && view.getParent() instanceof AdapterView) { // an item of a grid or list: the list clicks it
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else {
                        view.performClick();
                    }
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
        Robolectric.buildContentProvider(PhoneApps.MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        PhoneApps.install(app);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96_000, 44100, 1));
    }

    /** The phone's call log (CallLog.Calls), which the test app registers: it answers each query, here with no calls. */
    public static class CallLogProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(projection != null ? projection : new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE});
        }

        @Override
        public String getType(Uri uri) {
            return CallLog.Calls.CONTENT_TYPE;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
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

    /**
     * Android's start of a screen, shared by the host and the tests: create, start and resume are one message, and the
     * first layout comes before the main looper handles anything else (an answer the screen asked for in onCreate
     * finds the pages it fills made); then the looper runs.
     */
    public static <A extends Activity> ActivityController<A> setUp(ActivityController<A> screen) {
        Activity activity = screen.create().start().postCreate(null).resume().get();
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(Activity.class, activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "makeVisible");
        ViewParent root = activity.getWindow().getDecorView().getParent(); // the ViewRootImpl, before its first traversal
        if (root instanceof ViewRootImpl) {
            ReflectionHelpers.callInstanceMethod(root, "doTraversal");
        }
        return screen.visible().topActivityResumed(true);
    }

    /** {@link #setUp} of a new activity of that class, started with the intent. */
    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return setUp(Robolectric.buildActivity(screen, intent)).get();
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
        Intent answer = component == null || !component.getPackageName().equals(app.getPackageName()) ? PhoneApps.answer(app, intent) : null;
        if (answer != null && top() != null) { // the phone's camera or gallery comes and goes over the screen, with its result
            System.out.println("[host] the phone's app answers " + intent.getAction() + (answer.getData() != null ? ": " + answer.getData() : ""));
            top().controller.pause().stop().restart();
            if (start.requestCode >= 0) {
                shadowOf(top().activity()).receiveResult(intent, Activity.RESULT_OK, answer);
            }
            top().controller.resume();
            print(top().activity());
            return;
        }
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
            setUp(same.controller);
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

    /** The field the keyboard types into: the last one typed into while it is on the screen, else the focused one; or null. */
    private View field() {
        View focused = windows(top().activity()).get(0).findFocus();
        return typed != null && typed.isAttachedToWindow() ? typed : focused != null && focused.onCheckIsTextEditor() ? focused : null;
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

    /** The windows the activity shows: its newest dialog or popup window (a menu) first, then its own. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && root != activity.getWindow().getDecorView() && root.getVisibility() == View.VISIBLE) {
                windows.add(0, root);
            }
        }
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    /**
     * The view on the screen (on its newest dialog or menu while one that takes all taps is there) that the person's
     * entry names, "text", "#id", "#id:n" (the n-th of those, the first being 1) or "#id=text", once a person sees it and
     * can tap it (of several alike, those in sight first: a pager's page in sight); or null; for an unclickable text
     * over a view that takes the tap, that view. A view out of sight in a scroll view or list is scrolled to; with
     * scroll, a text not there yet is looked for further down the lists, a pop-up's first, as a person scrolls.
     */
    private View onScreen(String tap, boolean scroll) {
        String[] name = tap.startsWith("#") ? tap.substring(1).split("=", 2)[0].split(":", 2) : new String[]{tap};
        int id = tap.startsWith("#") ? app.getResources().getIdentifier(name[0], "id", app.getPackageName()) : 0;
        int n = name.length > 1 ? Integer.parseInt(name[1]) : 1;
        View root = null, view = null;
        List<View> over = new ArrayList<>();
        for (View window : windows(top().activity())) { // the newest first, down to one that takes all taps (a dialog, a menu)
            root = window;
            int[] count = {0, 0};
            Predicate<View> named = v -> id != 0 ? v.getId() == id : v instanceof TextView && tap.contentEquals(((TextView) v).getText());
            view = shown(root, v -> named.test(v) && v.getGlobalVisibleRect(new Rect()) && ++count[0] == n);
            view = view != null ? view : shown(root, v -> named.test(v) && ++count[1] == n);
            int flags = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
            if (view != null || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                break;
            }
            over.add(window);
        }
        Rect seen = new Rect();
        if (view != null && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)) {
            View taker = takesTap(root, seen.centerX(), seen.centerY(), view), under = takesTap(root, seen.centerX(), seen.centerY(), null);
            if (taker != null && taker.getClass() == View.class && taker.getBackground() == null) {
                taker = view; // a bare view that draws nothing laid over the text (the album's title) is not seen: it (under) takes the finger's tap
            }
            boolean covered = taker != null && !isAncestor(taker, view) && !isAncestor(view, taker);
            int[] at = new int[2], on = new int[2];
            root.getLocationOnScreen(at);
            for (View window : over) { // a window over this one there (a menu) takes the tap
                window.getLocationOnScreen(on);
                covered |= new Rect(on[0], on[1], on[0] + window.getWidth(), on[1] + window.getHeight()).contains(at[0] + seen.centerX(), at[1] + seen.centerY());
            }
            if (!covered && under != null && !isAncestor(under, view) && !isAncestor(view, under)) {
                return under; // a finger on an unclickable text reaches the view under it (添加视频 over the video slot), or over it
            }
            return covered ? null : view; // a person waits while something over it (a running mask …) would take the tap
        } else if (view != null) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return null;
        }
        over.add(root);
        View list = null;
        for (int i = 0; i < over.size() && list == null && scroll && id == 0; i++) { // the newest window's lists first (a pop-up's)
            list = shown(over.get(i), v -> (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof NestedScrollView || v instanceof HorizontalScrollView) && (v.canScrollVertically(1) || v.canScrollHorizontally(1)));
        }
        if (list != null) { // a person's swipe over two thirds of it: up, or (a row of pages) to the left
            boolean down = list.canScrollVertically(1);
            float x = list.getWidth() * 5 / 6f, y = list.getHeight() * 5 / 6f, dx = down ? 0 : list.getWidth() * 2 / 3f, dy = down ? list.getHeight() * 2 / 3f : 0;
            long time = SystemClock.uptimeMillis();
            for (int step = 0; step <= 5; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(time, time + 20 * step, action, x - dx * step / 4, y - dy * step / 4, 0);
                list.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        return null;
    }

    /**
     * What the person's "*" taps: the newest window laid over the screen (a dialog, a menu), else the view that a tap in
     * the middle of the window reaches, if it is laid over the screen's own views there (a guide's mask); or null.
     */
    private static View overScreen(List<View> windows) {
        View window = windows.get(0);
        if (windows.size() > 1) {
            return window;
        }
        View taker = takesTap(window, window.getWidth() / 2, window.getHeight() / 2, null), laid = taker;
        while (laid != null && laid != window && laid.getParent() != window && ((View) laid.getParent()).getId() != android.R.id.content) {
            laid = (View) laid.getParent();
        }
        return laid != null && laid != window && ((ViewGroup) laid.getParent()).indexOfChild(laid) > 0 ? taker : null;
    }

    /** A frame of the window, as the phone draws one after each change: what scrolls by itself (a page turned) moves on. */
    private static void frame(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.computeScroll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Whether something moves on the window: an animation that ends, or a picture that plays. */
    private static boolean moving(View window) {
        if (shown(window, v -> v instanceof ImageView && ((ImageView) v).getDrawable() instanceof Animatable
                && ((Animatable) ((ImageView) v).getDrawable()).isRunning()) != null) {
            return true;
        }
        List<?> running = ReflectionHelpers.getField(AnimationHandler.getInstance(), "mAnimationCallbacks");
        for (Object animation : running) {
            if (animation instanceof ValueAnimator && ((ValueAnimator) animation).isRunning()
                    && ((ValueAnimator) animation).getTotalDuration() != ValueAnimator.DURATION_INFINITE) {
                return true;
            }
        }
        return false;
    }

    /** The view that a finger's tap at (x, y) of the window reaches first: the topmost one there that takes touches (or is the named one). */
    private static View takesTap(View view, int x, int y, View named) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View taker = takesTap(((ViewGroup) view).getChildAt(i), x, y, named);
            if (taker != null) {
                return taker;
            }
        }
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        return view == named || view.isClickable() || view.isLongClickable()
                || (listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null) ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The first view shown (it and its parents visible) under the root that matches, or null. */
    private static View shown(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        } else if (match.test(view)) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the person sees come up over the screen: each toast, and each dialog or menu as it is shown. */
    private void printToastsAndDialogs() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (Toast toast : shown.subList(toasts, shown.size())) {
            StringBuilder sb = new StringBuilder();
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text == null && toast.getView() != null) {
                describe(toast.getView(), sb);
            }
            System.out.println("[toast] " + (text != null ? text : sb.toString().trim()));
        }
        toasts = shown.size();
        if (top() != null) {
            List<View> windows = windows(top().activity());
            for (View window : windows.subList(0, windows.size() - 1)) {
                if (seen.add(window)) {
                    StringBuilder sb = new StringBuilder(window.getClass().getName().contains("Popup") ? "[menu]\n" : "[dialog]\n");
                    describe(window, sb);
                    System.out.print(sb);
                }
            }
        }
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
            seen.add(dialog);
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

    /** A finger drags the slider to its end. */
    public static void drag(SeekBar bar) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(bar.getMax());
        listener.onProgressChanged(bar, 1, true);
        listener.onStopTrackingTouch(bar);
    }

    /** A finger draws a stroke across the drawing view (a signature pad), through the view's own touch handling. */
    private static void sign(View pad) {
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            touch(pad, time, time + 20 * step, action, pad.getWidth() * (0.2f + 0.06f * step), pad.getHeight() * (0.5f - 0.3f * (float) Math.sin(step * 0.9)));
        }
    }

    /** One moment of a finger on the view (down at downTime), handed to the view's own touch handling. */
    private static void touch(View view, long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The drawing view (a plain view that takes touches itself, not clicks: a signature pad) the view is or stands beside (its text), if any. */
    private static View pad(View view) {
        ViewGroup group = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        for (int i = -1; i < (group != null && !view.isClickable() ? group.getChildCount() : 0); i++) { // a button beside it is no text of it
            View v = i < 0 ? view : group.getChildAt(i);
            for (Class<?> c = v.getClass(); !(v instanceof ViewGroup || v instanceof TextView) && !v.isClickable() && !c.getName().startsWith("android"); c = c.getSuperclass()) {
                if (Arrays.stream(c.getDeclaredMethods()).anyMatch(m -> m.getName().equals("onTouchEvent"))) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The wheel other than a NumberPicker (Android-PickerView's WheelView, android-spinnerwheel's AbstractWheel) the view is or lies in, if any. */
    private static View wheel(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
                if (c.getSimpleName().equals("WheelView") || c.getSimpleName().equals("AbstractWheel")) {
                    return (View) v;
                }
            }
        }
        return null;
    }

    /** A finger turns the wheel: the item at y on it is dragged slowly to its middle (no fling), through its own touch handling. */
    private static void turn(View wheel, float y) {
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 6; step++) { // down, four moves, a rest in the middle, up
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            touch(wheel, time, time + 100 * step, action, wheel.getWidth() / 2f, y + (wheel.getHeight() / 2f - y) * Math.min(step, 4) / 4);
        }
    }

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

    /** The text view (or button) that shows exactly the text, or null. */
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

package com.obdenex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;


/**
 * The host that starts the app on this machine (./start.sh): Robolectric stands in for the phone.
 * The backend stand-in runs on localhost with the app's server setting (obdenex.server.url) pointed at it
 * (TestCyyApplication, Backend); Robolectric creates the app from its manifest, the host launches the launcher activity with the launcher intent
 * and then lets the app run by itself for obdenex.run.seconds, starting each activity that the app starts
 * (as Android would) and printing each screen that comes up. Screenshots go to target/screens/.
 * The person's part: obdenex.taps names, comma-separated, the texts of the buttons to tap in turn, each once it is on
 * the screen (e.g. the guide's last-page button, so that a first start reaches the login screen).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] backend stand-in at " + Backend.server().url());
        startProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("obdenex.run.seconds", 20);
        int screen = 0;
        print(current, screen++);
        java.util.Deque<String> taps = new java.util.ArrayDeque<>();
        for (String tap : System.getProperty("obdenex.taps", "").split(",")) {
            if (!tap.trim().isEmpty()) {
                taps.add(tap.trim());
            }
        }
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            View button = taps.isEmpty() ? null : find(current.getWindow().getDecorView(), taps.peek());
            if (button != null) {
                System.out.println("[host] tap " + taps.poll());
                button.performClick();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                print(current, screen++);
            }
            Thread.sleep(50);
        }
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

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("[host] starting " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void print(Activity activity, int index) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder("[screen " + index + "] " + activity.getClass().getName() + "\n");
        describe(root, sb);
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

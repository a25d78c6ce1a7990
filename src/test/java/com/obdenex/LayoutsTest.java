package com.obdenex;

import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of com.obdenex.R.layout that the app defines (src/main/res/layout; R.layout also holds the
 * libraries' layouts) in an activity themed with the app theme, into a parent ViewGroup (a &lt;merge&gt; layout is
 * attached to it). A layout fails unless its failure is a view class that is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.create();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) {
                continue;
            }
            count++;
            int id = field.getInt(null);
            try {
                inflater.inflate(id, new FrameLayout(activity), isMerge(activity.getResources().getLayout(id)));
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null && !(cause instanceof ClassNotFoundException)) {
                    cause = cause.getCause();
                }
                String failure = field.getName() + ": " + t + (cause != t ? "\n    <- " + cause : "");
                if (cause instanceof ClassNotFoundException) {
                    System.out.println("[layouts] view class not in the build: " + failure);
                } else {
                    failures.add(failure);
                }
            }
        }
        System.out.println("[layouts] " + count + " layouts, " + failures.size() + " fail");
        assertTrue(count > 0);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static boolean isMerge(XmlResourceParser parser) throws Exception {
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        return "merge".equals(parser.getName());
    }
}

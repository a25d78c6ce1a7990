package com.obdenex.common.app;

import com.obdenex.host.Backend;

/**
 * The app as the tests and the host (./start.sh) create it: Robolectric takes a Test-prefixed application class
 * of the manifest's application by name. The backend stand-in runs, and the app's server setting points at it,
 * before the app starts. The app's crash handler ends the process, which here is the test run itself: a crash on
 * one of the app's background threads is printed instead (the main thread's exceptions reach the tests as ever).
 */
public class TestCyyApplication extends CyyApplication {

    @Override
    public void onCreate() {
        Backend.server();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("[app] crash on " + thread.getName() + ":");
            e.printStackTrace();
        });
    }
}

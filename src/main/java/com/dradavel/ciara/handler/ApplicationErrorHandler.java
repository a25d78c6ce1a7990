/*
 * Handles uncaught exceptions: it renders the throwable's stack trace to text, puts a device and
 * app-version report in front of it, writes the result with LogUtils.writeCrashLog, passes both
 * the text and the throwable to an optional OnCrashCallback, then ends the process.
 */
package com.dradavel.ciara.handler;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.dradavel.ciara.CoreConfig;
import com.dradavel.ciara.util.AppUtils;
import com.dradavel.ciara.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ApplicationErrorHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    /**
     * Optional; when null the crash is only logged before exit.
     */
    public OnCrashCallback crashCallback;

    public ApplicationErrorHandler(Application application) {
        this.application = application;
    }

    /**
     * Each section ends with CRLF; the top activity name is added only when CoreConfig reports
     * logging is on, so reports without logging omit it.
     */
    public final StringBuilder buildDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("SystemVersion: Android").append(Build.VERSION.SDK_INT).append("\r\n");
        deviceInfo.append("AppVersion:").append(AppUtils.getVersionName(application)).append(" \r\n");
        deviceInfo.append("phone info:");
        deviceInfo.append("DEVICE=").append(Build.DEVICE)
                .append("; BOARD=").append(Build.BOARD)
                .append("; MODEL=").append(Build.MODEL)
                .append("; BRAND=").append(Build.BRAND)
                .append("; HARDWARE=").append(Build.HARDWARE).append("\r\n");
        //check debug mode
        if (CoreConfig.getInstance().isShowLog()) {
            String top = AppUtils.getTopActivityName(application);
            deviceInfo.append("top activity").append(top).append("\r\n");
        }
        return deviceInfo;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String exception = null;
        ByteArrayOutputStream baos = null;
        PrintStream ps = null;
        try {
            // The trace is printed into an in-memory buffer and decoded with the platform default
            // charset; if that fails, exception stays null and the report ends with the text null.
            baos = new ByteArrayOutputStream();
            ps = new PrintStream(baos);
            e.printStackTrace(ps);
            byte[] data = baos.toByteArray();
            exception = new String(data);
        } catch (Exception x) {
            x.printStackTrace();
            LogUtils.i("ApplicationErrorHandler", Log.getStackTraceString(x));
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception x) {
                x.printStackTrace();
                LogUtils.i("ApplicationErrorHandler", Log.getStackTraceString(x));
            }
        }
        // The crash log is written before any callback runs, so it exists even if a callback
        // throws.
        LogUtils.writeCrashLog(application, "Crash", buildDeviceInfo().toString() + "\r\n" + exception);
        //call back for crash
        if (crashCallback != null) {
            // Both overloads fire, the text first and then the raw throwable, and the device
            // report is built a second time for the text.
            crashCallback.onCrash(buildDeviceInfo().toString() + "\r\n" + exception);
            crashCallback.onCrash(e);
        }
        // Exits with status 0 once logging and callbacks return, so callbacks must finish their
        // work synchronously.
        System.exit(0);
    }

    public ApplicationErrorHandler(Application application, OnCrashCallback crashCallback) {
        this.application = application;
        this.crashCallback = crashCallback;
    }

    public interface OnCrashCallback {
        void onCrash(String message);

        void onCrash(Throwable t);
    }
}

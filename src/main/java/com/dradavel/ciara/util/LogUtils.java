package com.dradavel.ciara.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logcat output (only while debug is on) and log files: writeLog appends a timed line to
 * log.txt in the output path, writeCrashLog writes one file per crash there.
 */
public class LogUtils {

    private static boolean debug = false;

    private static String logOutputPath;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setLogOutputPath(String path) {
        logOutputPath = path;
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * Appends "time msg" as one line to log.txt in the output path.
     */
    public static synchronized void writeLog(Context context, String msg) {
        d("LogUtils", msg);
        String line = format("yyyy-MM-dd HH:mm:ss.SSS") + " " + msg + "\r\n";
        write(new File(getOutputDir(context), "log.txt"), line, true);
    }

    /**
     * Writes the crash text to "type_time.log" in the output path.
     */
    public static synchronized void writeCrashLog(Context context, String type, String content) {
        e(type, content);
        write(new File(getOutputDir(context), type + "_" + format("yyyyMMdd_HHmmss") + ".log"), content, false);
    }

    private static File getOutputDir(Context context) {
        File dir = logOutputPath != null ? new File(logOutputPath) : new File(context.getFilesDir(), "logs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private static void write(File file, String text, boolean append) {
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("LogUtils", "write log failed: " + file, e);
        }
    }
}

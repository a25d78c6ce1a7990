/*
 * Stand-in for MobileFFmpeg's FFmpeg (withdrawn from Maven Central; its ffmpeg is an Android-only
 * native library): hands the arguments unchanged to the ffmpeg program of org.bytedeco:ffmpeg (its
 * -gpl build for this machine, with libx264 and drawtext, found by JavaCPP's Loader) and runs it on a
 * thread of its own. As MobileFFmpeg's executeAsync, the run ends on the main thread with ffmpeg's
 * return code; a run cancelled before it ends is stopped and ends with RETURN_CODE_CANCEL.
 */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final AtomicLong nextExecutionId = new AtomicLong(3000);
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> cancelled = new ConcurrentHashMap<>();

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        final long executionId = nextExecutionId.incrementAndGet();
        new Thread(() -> {
            int returnCode = run(executionId, arguments);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(executionId,
                    cancelled.remove(executionId) != null ? RETURN_CODE_CANCEL : returnCode));
        }, "ffmpeg-" + executionId).start();
        return executionId;
    }

    public static void cancel(long executionId) {
        cancelled.put(executionId, true);
        Process process = running.get(executionId);
        if (process != null) process.destroy();
    }

    private static int run(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        try {
            command.add(org.bytedeco.javacpp.Loader.load(org.bytedeco.ffmpeg.ffmpeg.class));
        } catch (Throwable e) {
            e.printStackTrace();
            return RETURN_CODE_FAILURE;
        }
        if (Config.getLogLevel() != null) {
            command.add("-loglevel");
            command.add(Config.getLogLevel().name);
        }
        command.addAll(Arrays.asList(arguments));

        try {
            Process process = new ProcessBuilder(command).redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            running.put(executionId, process);
            if (cancelled.containsKey(executionId)) process.destroy();
            return process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return RETURN_CODE_FAILURE;
        } finally {
            running.remove(executionId);
        }
    }
}

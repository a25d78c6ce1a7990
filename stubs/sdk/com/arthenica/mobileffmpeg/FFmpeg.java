/*
 * Stand-in for MobileFFmpeg's FFmpeg (withdrawn from Maven Central; its ffmpeg is an Android-only
 * native library): runs nothing. Every run ends, on the main thread, with RETURN_CODE_FAILURE, so
 * the caller takes its failure path; a run cancelled before that ends with RETURN_CODE_CANCEL.
 */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final AtomicLong nextExecutionId = new AtomicLong(3000);
    private static final Set<Long> cancelled = ConcurrentHashMap.newKeySet();

    public static long executeAsync(String[] arguments, ExecuteCallback callback) {
        final long executionId = nextExecutionId.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(() -> callback.apply(executionId,
                cancelled.remove(executionId) ? RETURN_CODE_CANCEL : RETURN_CODE_FAILURE));
        return executionId;
    }

    public static void cancel(long executionId) {
        cancelled.add(executionId);
    }
}

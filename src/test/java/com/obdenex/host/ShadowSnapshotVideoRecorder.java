package com.obdenex.host;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.video.SnapshotVideoRecorder;
import com.otaliastudios.cameraview.video.VideoRecorder;

import org.bytedeco.javacpp.Loader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * For the runs and tests here (registered in robolectric.properties): the phone's camera recording a video snapshot.
 * CameraView's recorder encodes the preview's frames with the phone's GL and MediaCodec, which the host lacks; here,
 * as the recording starts, the camera writes a short real clip where the app asked (2 s of H.264 at the recorder's
 * size, made by the ffmpeg program of org.bytedeco:ffmpeg), whose size and length the phone's media framework
 * (ShadowMediaMetadataRetriever) reads; when the app stops the recording, or when it reaches the limit the app gave
 * (takeVideoSnapshot(file, maxDuration), counted on the main looper's clock, which the app's timers share), the
 * recorder hands the result in once the clip is written, as it does when its encoder ends (at the limit, with
 * REASON_MAX_DURATION_REACHED).
 */
@Implements(SnapshotVideoRecorder.class)
public class ShadowSnapshotVideoRecorder {

    @RealObject
    private SnapshotVideoRecorder recorder;
    private Process ffmpeg;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private final Runnable limit = () -> {
        ((VideoResult.Stub) ReflectionHelpers.getField(recorder, "mResult")).endReason = VideoResult.REASON_MAX_DURATION_REACHED;
        onStop(false);
    };

    @Implementation
    protected void onStart() {
        VideoResult.Stub result = ReflectionHelpers.getField(recorder, "mResult");
        String path = result.file.getAbsolutePath();
        int width = result.size.getWidth() / 2 * 2, height = result.size.getHeight() / 2 * 2;
        try {
            ffmpeg = new ProcessBuilder(Loader.load(org.bytedeco.ffmpeg.ffmpeg.class), "-loglevel", "error", "-y",
                    "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=15", "-t", "2", "-pix_fmt", "yuv420p",
                    "-c:v", "libx264", path).inheritIO().redirectInput(new File("/dev/null")).start();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        } catch (Exception e) {
            ReflectionHelpers.setField(recorder, "mError", e);
        }
        ReflectionHelpers.callInstanceMethod(VideoRecorder.class, recorder, "dispatchVideoRecordingStart");
        if (result.maxDuration > 0) {
            clock.postDelayed(limit, result.maxDuration);
        }
    }

    @Implementation
    protected void onStop(boolean isCameraShutdown) {
        clock.removeCallbacks(limit);
        ReflectionHelpers.callInstanceMethod(VideoRecorder.class, recorder, "dispatchVideoRecordingEnd");
        try {
            if (ffmpeg != null && ffmpeg.waitFor() != 0) {
                throw new IllegalStateException("ffmpeg ended with " + ffmpeg.exitValue());
            }
        } catch (Exception e) {
            ReflectionHelpers.setField(recorder, "mError", e);
        }
        ReflectionHelpers.callInstanceMethod(VideoRecorder.class, recorder, "dispatchResult");
    }
}

package com.obdenex.host;

import android.media.MediaMetadataRetriever;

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
 * when the app stops the recording, the camera writes a short real clip where the app asked (2 s of H.264 at the
 * recorder's size, made by the ffmpeg program of org.bytedeco:ffmpeg), the phone's media framework
 * (ShadowMediaMetadataRetriever) reads its size and length, and the recorder hands the result in as it does when its
 * encoder ends.
 */
@Implements(SnapshotVideoRecorder.class)
public class ShadowSnapshotVideoRecorder {

    @RealObject
    private SnapshotVideoRecorder recorder;

    @Implementation
    protected void onStart() {
        ReflectionHelpers.callInstanceMethod(VideoRecorder.class, recorder, "dispatchVideoRecordingStart");
    }

    @Implementation
    protected void onStop(boolean isCameraShutdown) {
        ReflectionHelpers.callInstanceMethod(VideoRecorder.class, recorder, "dispatchVideoRecordingEnd");
        VideoResult.Stub result = ReflectionHelpers.getField(recorder, "mResult");
        String path = result.file.getAbsolutePath();
        int width = result.size.getWidth() / 2 * 2, height = result.size.getHeight() / 2 * 2;
        try {
            Process ffmpeg = new ProcessBuilder(Loader.load(org.bytedeco.ffmpeg.ffmpeg.class), "-loglevel", "error", "-y",
                    "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=15", "-t", "2", "-pix_fmt", "yuv420p",
                    "-c:v", "libx264", path).inheritIO().redirectInput(new File("/dev/null")).start();
            if (ffmpeg.waitFor() != 0) {
                throw new IllegalStateException("ffmpeg ended with " + ffmpeg.exitValue());
            }
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        } catch (Exception e) {
            ReflectionHelpers.setField(recorder, "mError", e);
        }
        ReflectionHelpers.callInstanceMethod(VideoRecorder.class, recorder, "dispatchResult");
    }
}

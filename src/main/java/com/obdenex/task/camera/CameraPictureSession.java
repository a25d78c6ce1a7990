/*
 * Adapts the listeners of a CaptureBuilder to the framework Camera's shutter and picture
 * callbacks, and starts the capture on the controller's underlying Camera, passing itself to each
 * picture listener.
 */
package com.obdenex.task.camera;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public class CameraPictureSession implements CameraController.PictureSession {

    private CameraController camera;

    /**
     * Package-private, so only code in this package can wrap a controller in a session.
     */
    CameraPictureSession(CameraController camera) {
        this.camera = camera;
    }

    private Camera.PictureCallback toPictureCallback(CameraController.PictureListener listener) {
        // A null listener maps to a null callback, so the framework skips that stage.
        return listener != null ? new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                listener.onPictureTaken(data, CameraPictureSession.this);
            }
        } : null;
    }

    private Camera.ShutterCallback toShutterCallback(CameraController.ShutterListener listener) {
        return listener != null ? new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                listener.onShutter();
            }
        } : null;
    }

    @Override
    public CameraController getCamera() {
        return camera;
    }

    @Override
    public void takePicture(CameraController.CaptureBuilder builder) {
        camera.getCamera().takePicture(toShutterCallback(builder.getShutterListener()),
                toPictureCallback(builder.getRawListener()),
                toPictureCallback(builder.getPostviewListener()), new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera cam) {
                        // This callback is always passed, even with no JPEG listener, so the
                        // preview restart still runs. The listener and flag are read from the
                        // builder only when the callback fires, and the listener runs before the
                        // restart.
                        if (null != builder.getJpegListener()) {
                            builder.getJpegListener().onPictureTaken(data, CameraPictureSession.this);
                        }
                        if (builder.isRestartPreview()) {
                            cam.startPreview();
                        }
                    }
                });
    }
}

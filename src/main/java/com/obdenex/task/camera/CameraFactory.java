package com.obdenex.task.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Opens a camera of the android.hardware.Camera API as a CameraController.
 */
@SuppressWarnings("deprecation")
public class CameraFactory {

    /**
     * Opens the camera with the given id (see Camera.getNumberOfCameras); throws if it is in use
     * or not allowed.
     */
    public static CameraController open(int cameraId) {
        return new LegacyCamera(cameraId, Camera.open(cameraId));
    }

    private static class LegacyCamera implements CameraController {
        private final int cameraId;
        private final Camera camera;

        LegacyCamera(int cameraId, Camera camera) {
            this.cameraId = cameraId;
            this.camera = camera;
        }

        @Override
        public void close() {
            camera.release();
        }

        @Override
        public void release() {
            camera.release();
        }

        @Override
        public void startPreview() {
            camera.startPreview();
        }

        @Override
        public void stopPreview() {
            camera.stopPreview();
        }

        @Override
        public void addCallbackBuffer(byte[] buffer) {
            camera.addCallbackBuffer(buffer);
        }

        @Override
        public void setDisplayOrientation(int degrees) {
            camera.setDisplayOrientation(degrees);
        }

        @Override
        public void cancelAutoFocus() {
            camera.cancelAutoFocus();
        }

        /**
         * Shows the preview on the holder's surface and starts it.
         */
        @Override
        public PictureSession attachSurfaceHolder(SurfaceHolder holder) throws IOException {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            return new CameraPictureSession(this);
        }

        @Override
        public PictureSession attachSurfaceTexture(SurfaceTexture surfaceTexture) throws IOException {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
            return new CameraPictureSession(this);
        }

        @Override
        public void setErrorCallback(Camera.ErrorCallback cb) {
            camera.setErrorCallback(cb);
        }

        @Override
        public void lock() {
            camera.lock();
        }

        @Override
        public void unlock() {
            camera.unlock();
        }

        @Override
        public void setParameters(Camera.Parameters params) {
            camera.setParameters(params);
        }

        @Override
        public Camera.Parameters getParameters() {
            return camera.getParameters();
        }

        @Override
        public void reconnect() throws IOException {
            camera.reconnect();
        }

        @Override
        public void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
            camera.setPreviewCallbackWithBuffer(cb);
        }

        @Override
        public void setZoom(int value) {
            Camera.Parameters params = camera.getParameters();
            params.setZoom(value);
            camera.setParameters(params);
        }

        @Override
        public void setZoomChangeListener(Camera.OnZoomChangeListener listener) {
            camera.setZoomChangeListener(listener);
        }

        @Override
        public boolean setPreviewEnabled(boolean enabled) {
            if (enabled) {
                camera.startPreview();
            } else {
                camera.stopPreview();
            }
            return enabled;
        }

        @Override
        public void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
            camera.setFaceDetectionListener(listener);
        }

        @Override
        public void startFaceDetection() {
            camera.startFaceDetection();
        }

        @Override
        public void stopFaceDetection() {
            camera.stopFaceDetection();
        }

        @Override
        public void setAutoFocusCallback(Camera.AutoFocusCallback cb) {
            camera.autoFocus(cb);
        }

        @Override
        public void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
            camera.setOneShotPreviewCallback(cb);
        }

        @Override
        public void setPreviewCallback(Camera.PreviewCallback cb) {
            camera.setPreviewCallback(cb);
        }

        /**
         * Turns the preview upright for the display's current rotation (the front camera's
         * preview is mirrored).
         */
        @Override
        public void setDisplayRotation(WindowManager windowManager) {
            int degrees;
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (360 - (info.orientation + degrees) % 360) % 360;
            } else {
                result = (info.orientation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(result);
        }

        @Override
        public Camera getCamera() {
            return camera;
        }

        @Override
        public void setAutoFocusMoveCallback(Camera.AutoFocusMoveCallback cb) {
            camera.setAutoFocusMoveCallback(cb);
        }
    }
}

/*
 * Describes a wrapper over the legacy android.hardware.Camera API, covering preview, parameters,
 * focus, zoom and face-detection callbacks, along with access to the raw Camera itself. Attaching
 * a SurfaceHolder or SurfaceTexture yields a PictureSession. Each capture on that session is
 * described by a CaptureBuilder, which carries one listener per capture stage and a flag for
 * whether preview restarts afterwards.
 */
package com.obdenex.task.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

@SuppressWarnings({"deprecation", "unused"})
public interface CameraController {
    void close();

    void release();

    void startPreview();

    void stopPreview();

    void addCallbackBuffer(byte[] buffer);

    void setDisplayOrientation(int degrees);

    void cancelAutoFocus();

    // The returned session is the entry point for taking pictures; attaching may fail with
    // IOException.
    PictureSession attachSurfaceHolder(SurfaceHolder holder) throws IOException;

    PictureSession attachSurfaceTexture(SurfaceTexture surfaceTexture) throws IOException;

    /**
     * 快门回调
     */
    interface ShutterListener {
        void onShutter();
    }

    /**
     * 拍照图片回调
     */
    interface PictureListener {
        /**
         * session is the one that took the picture, so a listener can reach the controller or take
         * another picture from it.
         */
        void onPictureTaken(byte[] data, PictureSession session);
    }

    /**
     * 拍照及系列设置
     */
    final class CaptureBuilder {

        /**
         * The constructor is private, so builders are made only here; every listener starts null
         * and restartPreview starts false until set.
         */
        public static CaptureBuilder create() {
            return new CaptureBuilder();
        }

        private PictureListener rawListener;
        private PictureListener postviewListener;
        private PictureListener jpegListener;
        private ShutterListener shutterListener;
        /**
         * When true, CameraPictureSession calls startPreview again once the JPEG stage has
         * finished.
         */
        private boolean restartPreview;

        private CaptureBuilder() {

        }

        public PictureListener getRawListener() {
            return rawListener;
        }

        public PictureListener getPostviewListener() {
            return postviewListener;
        }

        public PictureListener getJpegListener() {
            return jpegListener;
        }

        public ShutterListener getShutterListener() {
            return shutterListener;
        }

        public boolean isRestartPreview() {
            return restartPreview;
        }

        /**
         * Each setter returns this so calls can be chained, for example
         * create().setShutterListener(s).setPictureListener(p).setRestartPreview(true).
         */
        public CaptureBuilder setRawListener(PictureListener rawListener) {
            this.rawListener = rawListener;
            return this;
        }

        public CaptureBuilder setPostviewListener(PictureListener postviewListener) {
            this.postviewListener = postviewListener;
            return this;
        }

        public CaptureBuilder setJpegListener(PictureListener jpegListener) {
            this.jpegListener = jpegListener;
            return this;
        }

        public CaptureBuilder setRestartPreview(boolean restartPreview) {
            this.restartPreview = restartPreview;
            return this;
        }

        public CaptureBuilder setShutterListener(ShutterListener shutterListener) {
            this.shutterListener = shutterListener;
            return this;
        }

        /**
         * The listener that gets the picture: CameraPictureSession hands the JPEG data of the
         * last capture callback to the JPEG listener.
         */
        public CaptureBuilder setPictureListener(PictureListener pictureListener) {
            // Writes the same field as setJpegListener, so whichever of the two is called last
            // wins.
            this.jpegListener = pictureListener;
            return this;
        }
    }

    /**
     * 拍照及系列动作后的会话
     */
    interface PictureSession {
        /**
         * 相机操作
         */
        CameraController getCamera();

        /**
         * 拍摄照片
         *
         * @see CaptureBuilder
         */
        void takePicture(CaptureBuilder builder);
    }

    void setErrorCallback(Camera.ErrorCallback cb);

    void lock();

    void unlock();

    void setParameters(Camera.Parameters params);

    Camera.Parameters getParameters();

    void reconnect() throws IOException;

    void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb);

    void setZoom(int value);

    void setZoomChangeListener(Camera.OnZoomChangeListener listener);

    boolean setPreviewEnabled(boolean enabled);

    void setFaceDetectionListener(Camera.FaceDetectionListener listener);
    /**
     * 打开人脸检测
     */
    void startFaceDetection();
    /**
     * 停止人脸检测
     */
    void stopFaceDetection();
    /**
     * 设置自动聚焦回调函数
     */
    void setAutoFocusCallback(Camera.AutoFocusCallback cb);
    void setOneShotPreviewCallback(Camera.PreviewCallback cb);
    void setPreviewCallback(Camera.PreviewCallback cb);
    void setDisplayRotation(WindowManager windowManager);

    // Exposes the underlying framework Camera; CameraPictureSession calls takePicture on it
    // directly.
    Camera getCamera();
    void setAutoFocusMoveCallback(Camera.AutoFocusMoveCallback cb);

}

/*
 * Builds a camera screen on the legacy android.hardware.Camera API, with a full-size SurfaceView
 * for the live preview and a hidden black panel holding a zoomable PhotoView for a captured still.
 * initSurface must run before the surface appears: surfaceCreated opens the camera chosen by
 * facing, and the first surfaceChanged sets sizes, focus, flash and an orientation listener, then
 * attaches the holder to get the picture session. surfaceDestroyed releases the camera and clears
 * the session and preview flag. switchCamera reopens the other facing camera, takePicture goes
 * through the stored session, and showPreviewImage and restartPreview swap between the still and
 * the live feed.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import app.session.TaskManager;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.task.camera.CameraConfig;
import com.obdenex.task.camera.CameraController;
import com.obdenex.task.camera.CameraFactory;
import com.obdenex.task.camera.CameraUtils2;
import com.obdenex.task.dto.FlashMode;
import com.obdenex.utils.CameraSizeUtils;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.math.BigDecimal;

/**
 * Deprecation warnings are suppressed because the class relies on the legacy Camera API,
 * SurfaceHolder.setType and Resources.getColor(int).
 */
@SuppressWarnings("deprecation")
public class ShowSurfaceViewLayout2 extends RelativeLayout {

    // 屏幕宽高
    private int screenWidth,screenHeight;
    // surface 宽高
    private int w,h;

    /**
     * Kept separately from cameraFacing but toggled together with it in switchCamera and reset to
     * false in initSurface; applyCameraRotation mirrors 90 and 270 when it is true, so the two
     * must agree.
     */
    private boolean isFrontCamera;

    /**
     * Created lazily on the first enableOrientationListener call and reused afterwards; it is
     * disabled only in release.
     */
    private OrientationEventListener mOrientationLister;
    //屏幕显示方向角度
    private int displayOrientation;

    private static final String TAG = "ShowSurfaceViewLayout2";

    /**
     * Added as the first child, so photoLayout, added second, draws above it.
     */
    private SurfaceView mSurfaceView;
    /**
     * Null until initSurface runs; startPreview, switchCamera and setFlashMode hand it to
     * attachSurfaceHolder.
     */
    private SurfaceHolder mSurfaceHolder;

    // 图片预览窗
    private LinearLayout photoLayout;

    private PhotoView photoView;

    /**
     * The facing that getAvailableCameraId searches for; it starts at the back camera and
     * switchCamera flips it.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Last flash mode written to the camera; configureCamera reapplies it so a reopened or
     * reconfigured camera keeps the chosen mode.
     */
    private FlashMode mFlashMode = FlashMode.OFF;

    /**
     * Stays 0 unless getAvailableCameraId finds a camera with the wanted facing.
     */
    private int mCurrentCameraId = 0;

    // 是否已经开启了预览
    private boolean mPreviewed = false;

    /**
     * Null before surfaceCreated opens a camera, after surfaceDestroyed, and whenever opening
     * failed.
     */
    private CameraController cyyCamera = null;

    /**
     * Session returned by attachSurfaceHolder in surfaceChanged or switchCamera; takePicture does
     * nothing while it is null.
     */
    private CameraController.PictureSession cameraPreview = null;

    /**
     * Every constructor only builds the child views; no camera is opened until initSurface has
     * registered the surface callbacks and the surface exists.
     */
    public ShowSurfaceViewLayout2(Context context) {
        super(context);
        initViews();
    }

    public ShowSurfaceViewLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShowSurfaceViewLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShowSurfaceViewLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Called from configureCamera, so the listener is re-enabled after every reconfiguration;
     * enable on an already enabled listener just keeps it running.
     */
    private void enableOrientationListener() {
        if (mOrientationLister == null) {
            mOrientationLister = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // 未知方向及其余范围均按 0 处理
                    int newOrientation = 0;
                    // Rounds the sensor angle to the nearest quarter turn: 45 gives 0, 46 and 135
                    // give 90, 200 gives 180, 316 gives 0.
                    if (orientation > 45 && orientation <= 135) {
                        newOrientation = 90;
                    } else if (orientation > 135 && orientation <= 225) {
                        newOrientation = 180;
                    } else if (orientation > 225 && orientation <= 315) {
                        newOrientation = 270;
                    }
                    // Camera parameters are rewritten only when the rounded quarter changes, not
                    // on every sensor callback.
                    if (newOrientation == displayOrientation) {
                        return;
                    }
                    displayOrientation = newOrientation;
                    // Errors are only logged so a parameter failure cannot crash the sensor
                    // callback.
                    try {
                        applyCameraRotation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d(TAG, "获取相机参数异常");
                    }
                }
            };
        }
        mOrientationLister.enable();
    }

    /**
     * Turns the rounded device angle into the JPEG rotation: 0 gives 90, 90 gives 180, 180 gives
     * 270, and 270 gives 360, which wraps to 0; for the front camera 90 and 270 are swapped, so a
     * device at 0 gives 270.
     */
    private void applyCameraRotation() throws Exception {
        if (cyyCamera != null) {
            Camera.Parameters param = cyyCamera.getParameters();
            int rotation = displayOrientation + 90;
            if (rotation == 360) {
                rotation = 0;
            }
            if (isFrontCamera) {
                if (rotation == 90) rotation = 270;
                else if (rotation == 270) rotation = 90;
            }
            LogUtils.d(TAG, "mIsFrontCamera="+isFrontCamera+",rotation="+rotation);
            param.setRotation(rotation);
            cyyCamera.setZoom(90);
            cyyCamera.setParameters(param);
        }
    }

    /**
     * Reports its result only through mCurrentCameraId, so callers set cameraFacing first and open
     * the camera afterwards.
     */
    private void getAvailableCameraId() {
        int mNumberOfCameras = Camera.getNumberOfCameras();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        LogUtils.d(TAG, "mNumberOfCameras:" + mNumberOfCameras);

        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // The last camera whose facing matches wins. If none matches, mCurrentCameraId keeps
            // its previous value.
            if (cameraInfo.facing == cameraFacing) {
                LogUtils.d(TAG, "mNumberOfCameras,i:" + i);
                mCurrentCameraId = i;
            }
        }
    }


    private int resolveColor(@ColorRes int colorRes) {
        return getResources().getColor(colorRes);
    }

    private String resolveString(@StringRes int stringRes) {
        return getResources().getString(stringRes);
    }

    /**
     * Builds both child views once; the still panel starts GONE so the live surface is visible
     * first.
     */
    private void initViews() {
        // 初始化surface
        mSurfaceView = new SurfaceView(getContext());
        RelativeLayout.LayoutParams surfaceViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSurfaceView.setLayoutParams(surfaceViewParams);
        // 初始化图片预览窗
        RelativeLayout.LayoutParams photoViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoLayout = new LinearLayout(getContext());
        photoLayout.setLayoutParams(photoViewLayoutParams);
        // 黑色背景
        photoLayout.setBackgroundColor(resolveColor(R.color.common_color_black));
        // 设置LinearLayout方向为竖直
        photoLayout.setOrientation(LinearLayout.VERTICAL);

        photoView = new PhotoView(getContext());
        photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoLayout.addView(photoView);
        photoLayout.setVisibility(View.GONE);

        // 显示图片预览窗
        this.addView(mSurfaceView);
        this.addView(photoLayout);

        // 获取 window manager对象
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        // Cached for setFixedSize in initSurface.
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
    }

    /**
     * Picks the picture size from the supported list for w by h and records it in TaskManager; if
     * none fits, the camera's current picture size is kept.
     */
    private void configureCamera(int w, int h) throws Exception {
        Camera.Parameters param =  cyyCamera.getParameters();

        // 设置拍照尺寸
        Camera.Size pictureSize = CameraSizeUtils.getOptimalPictureSize(param.getSupportedPictureSizes(), w, h);
        if (pictureSize != null) {
            param.setPictureSize(pictureSize.width, pictureSize.height);
            TaskManager.getInstance().setPictureSize(pictureSize);
        } else {
            pictureSize = param.getPictureSize();
        }

        // 设置预览尺寸
        Camera.Size previewSize = CameraSizeUtils.getOptimalPreviewSize(param.getSupportedPreviewSizes(), (float)w/h);
        if (previewSize != null) {
            LogUtils.d(TAG, previewSize.width+","+previewSize.height);
            param.setPreviewSize(previewSize.width, previewSize.height);
            TaskManager.getInstance().setPreviewSize(previewSize);
        }

        param.setJpegQuality(100);
        if (param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Preview is stopped before new sizes are written because the legacy camera rejects a
        // preview size change while previewing; setFlashMode below re-attaches the holder and
        // restarts it.
        cyyCamera.stopPreview();

        cyyCamera.setZoom(90);
        cyyCamera.setParameters(param);

        setFlashMode(mFlashMode);

        // 启动相机旋转角度监听
        enableOrientationListener();
    }

    private void showToast(String content) {
        ToastUtils2.show(content, Toast.LENGTH_LONG);
    }

    private void showMessage(String content) {
        ToastUtils2.show(content);
    }


    /**
     * Re-attaches the stored holder to restart the live feed; the returned session is not stored,
     * so cameraPreview keeps its earlier value, and failures are only printed.
     */
    public void startPreview() {
        CameraController.CaptureBuilder.create().setRestartPreview(true);
        try {
            if (cyyCamera != null) {
                cyyCamera.attachSurfaceHolder(mSurfaceHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        try {
            if (cyyCamera != null) {
                cyyCamera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换相机
     */
    public void switchCamera() {
        // Ignored while the captured still is shown, so the still stays on screen.
        if (photoLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        isFrontCamera = !isFrontCamera;
        getAvailableCameraId();

        try {
            // The old camera is released only once a preview has started; before the first
            // surfaceChanged there is no configured camera to stop.
            if (mPreviewed) {
                cyyCamera.stopPreview();
                cyyCamera.release();
            }
            cyyCamera = CameraFactory.open(mCurrentCameraId);

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            cyyCamera.setDisplayRotation(wm);
            // Uses the surface view's current size instead of the w and h fields, then rotation
            // and a new session follow, mirroring surfaceChanged.
            configureCamera(mSurfaceView.getWidth(), mSurfaceView.getHeight());
            applyCameraRotation();
            cameraPreview = cyyCamera.attachSurfaceHolder(mSurfaceHolder);
        } catch (Exception e) {
            // On failure the facing fields stay switched and a long toast tells the user to check
            // permissions.
            LogUtils.d(TAG, e.toString());
            showToast("不能连接到摄像头，请检查权限是否开启或者重启手机");
        }
    }

    /**
     * 执行拍照
     * @param listener 拍照事件回调处理
     */
    public void takePicture(final CameraController.PictureListener listener) throws Exception {
        // Nothing happens when the listener, the camera or the preview session is null.
        if (listener != null) {
            if (cyyCamera != null && cameraPreview != null) {
                // The capture result is delivered only through the listener; nothing is returned
                // here.
                cameraPreview.takePicture(CameraController.CaptureBuilder.create().setPictureListener(listener));
            }
        }
    }

    public CameraController getCamera() {
        return cyyCamera;
    }

    public FlashMode getFlashMode() {
        return mFlashMode;
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /**
     * 释放相机监听及关闭
     */
    public void release() {
        // Stops orientation callbacks before releasing the camera so none of them reaches a
        // released camera.
        if (mOrientationLister != null) {
            mOrientationLister.disable();
        }
        if (cyyCamera != null) {
            cyyCamera.release();
        }
    }

    /**
     * Must be called once after construction and before the surface is created, or surfaceCreated
     * and surfaceChanged are never seen and no camera opens.
     */
    public void initSurface() {
        // 默认后置
        isFrontCamera = false;
        getAvailableCameraId();

        mSurfaceHolder = mSurfaceView.getHolder();
        // Fixes the buffer to the full screen size cached in initViews, independent of the view's
        // layout size.
        mSurfaceHolder.setFixedSize(screenWidth, screenHeight);
        // 屏幕常亮
        mSurfaceHolder.setKeepScreenOn(true);
        // 设置缓存模式
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        
        // 设置水平方向裁剪比例
        if (isScreenLandscape()) {
            // Landscape stores the inverse screen ratio rounded half up to two decimals, for
            // example 0.5625 becomes 1.78; portrait stores the ratio unrounded.
            float wRatio = 1 / CameraUtils2.getScreenRatio(getContext());
            BigDecimal bigDecimal = new BigDecimal(wRatio);
            CameraConfig.cropRatio = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            CameraConfig.cropRatio = CameraUtils2.getScreenRatio(getContext());
        }
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // 设置预览
                LogUtils.d(TAG, "surfaceChanged设置预览,format = " + format + ",width = " + width + ",height = " + height);
                // The latest surface size is kept even when configuration is skipped.
                h = height;
                w = width;
                TaskUtils.writeTaskLog("surfaceChanged:"+(mSurfaceHolder == holder));
                // Only the first surfaceChanged after creation configures the camera; later size
                // changes are just logged.
                if (!mPreviewed && cyyCamera != null) {
                    try {
                        configureCamera(w, h);
                        applyCameraRotation();
                        cameraPreview = cyyCamera.attachSurfaceHolder(holder);
                    } catch (Exception | Error e) {
                        e.printStackTrace();
                        TaskUtils.writeTaskLog(ExceptionUtils.getThrowableMessage(e));
                        showToast("不能连接到摄像头，请检查权限是否开启或者重启手机");
                    }
                    // Set even when configuration threw, so no retry happens until
                    // surfaceDestroyed clears the flag.
                    mPreviewed = true;
                } else {
                    TaskUtils.writeTaskLog("preview:"+mPreviewed+"|cyycamera:"+(cyyCamera == null));
                }
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 初始化相机
                LogUtils.d(TAG, "surfaceCreated初始化");
                try {
                    // Runs on every surface creation; since surfaceDestroyed releases the camera,
                    // it is reopened when the view returns.
                    cyyCamera = CameraFactory.open(mCurrentCameraId);
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    cyyCamera.setDisplayRotation(wm);
                } catch (Exception e) {
                    e.printStackTrace();
                    TaskUtils.writeTaskLog(ExceptionUtils.getExceptionMessage(e));
                    showToast("不能连接到摄像头，请检查权限是否开启或者重启手机");
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // 释放相机
                LogUtils.d(TAG, "surfaceDestroyed停止并释放");
                try {
                    // Preview is stopped before release, then the session is cleared so
                    // takePicture becomes a no-op until the next surfaceChanged.
                    cyyCamera.stopPreview();
                    cyyCamera.release();
                    cyyCamera = null;
                    cameraPreview = null;
                    mPreviewed = false;
                } catch (Exception | Error e) {
                    e.printStackTrace();
                    TaskUtils.writeTaskLog(ExceptionUtils.getThrowableMessage(e));
                }
            }
        });
    }

    /**
     * 判断横竖屏
     * @return true：横屏， false：竖屏
     */
    public boolean isScreenLandscape() {
        // Only ORIENTATION_LANDSCAPE yields true; portrait, undefined or any other value yields
        // false.
        Configuration mConfiguration = mSurfaceView.getResources().getConfiguration();
        //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        LogUtils.d(TAG, "isScreenLandscape, ori=" + ori);
        final boolean isOri;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            LogUtils.d(TAG, "横屏");
            isOri = true;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            LogUtils.d(TAG, "竖屏");
            isOri = false;
        } else {
            isOri = false;
        }
        return isOri;
    }

    /**
     * 设置闪光灯类型
     * @param flashMode ON, OFF, AUTO, TORCH
     * @return 生效的闪光灯类型
     */
    public FlashMode setFlashMode(FlashMode flashMode) {
        // With no open camera the request is not stored; the previous mode is returned unchanged.
        if (cyyCamera == null) {
            return mFlashMode;
        }
        try {
            Camera.Parameters p = cyyCamera.getParameters();
            // A null mode throws inside the try, so it is printed and the previous mode returned.
            switch (flashMode) {
                case OFF:
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    break;
                case ON:
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    break;
                case AUTO:
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    break;
                case TORCH:
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    break;
                default:
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    break;
            }
            // Recorded before setParameters, so if the write throws the returned value already
            // reflects the request.
            mFlashMode = flashMode;
            cyyCamera.setParameters(p);
            // Re-attaching the holder restarts the preview that configureCamera stopped before
            // writing parameters.
            cyyCamera.attachSurfaceHolder(mSurfaceHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFlashMode;
    }

    public void showPreviewImage(String path) {
        // A null or empty path leaves the live preview untouched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 隐藏掉surfaceview的预览
        try {
            if (cyyCamera != null) {
                cyyCamera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoLayout.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.VISIBLE);
        String uri = Uri.fromFile(new File(path)).toString();
        ImageLoader.loadImage(getContext(), uri, photoView);
    }

    /**
     * Hides the still panel and restarts the live feed; with no open camera the failure is caught
     * and only logged.
     */
    public void restartPreview() {
        try {
            photoLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            cyyCamera.attachSurfaceHolder(mSurfaceView.getHolder());
        } catch (Exception | Error e) {
            e.printStackTrace();
            LogUtils.d(TAG, "重启异常");
        }
    }
}

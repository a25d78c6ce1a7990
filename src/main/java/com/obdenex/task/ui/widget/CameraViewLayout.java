/*
 * Combines a camera preview and a photo view inflated from one layout for taking and reviewing a
 * picture. Flash mode is stored in AppPreferences as one of the strings "OFF", "ON", "AUTO" or
 * "TORCH" and applied to the camera. showPicture closes the camera and shows a saved file over it,
 * and resumePreview hides that image and reopens the camera. Pictures taken are handed to the
 * PictureListener by the camera listener added in setLifecycleOwner, so that call must come before
 * takePicture for results to arrive.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obdenex.R;
import com.obdenex.manager.AppPreferences;
import com.obdenex.task.camera.CameraController;
import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;

public class CameraViewLayout extends RelativeLayout {

    // 照片预览
    private PhotoView photoView;
    private CameraView cameraView;
    private CameraController.PictureListener callback;
    private Flash flashMode = Flash.OFF;

    public CameraViewLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CameraViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CameraViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CameraViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        View inflate = View.inflate(context, R.layout.layout_camera_view, this);
        photoView = inflate.findViewById(R.id.show_image);
        cameraView = inflate.findViewById(R.id.camera);
    }

    public void closeCamera() {
        cameraView.close();
    }

    public void destroyCamera() {
        cameraView.destroy();
    }

    /**
     * Any stored value other than the four known names falls to the default branch and sets OFF,
     * yet the stored string is still returned unchanged.
     */
    public String loadFlashMode() {
        String cameraFlashMode = AppPreferences.getInstance(getContext()).getCameraFlashMode();
        Flash flashType = Flash.OFF;
        switch (cameraFlashMode) {
            default:
            case "OFF": {
                break;
            }
            case "ON": {
                flashType = Flash.ON;
                break;
            }
            case "AUTO": {
                flashType = Flash.AUTO;
                break;
            }
            case "TORCH": {
                flashType = Flash.TORCH;
                break;
            }
        }
        cameraView.setFlash(flashType);
        return cameraFlashMode;
    }

    public void openCamera() {
        cameraView.open();
    }

    /**
     * Persists the mode and applies it at once, so a later loadFlashMode restores the same
     * setting.
     */
    public Flash setFlashMode(Flash mode) {
        switch (mode) {
            default:
            case OFF: {
                AppPreferences.getInstance(getContext()).setCameraFlashMode("OFF");
                cameraView.setFlash(Flash.OFF);
                break;
            }
            case ON: {
                AppPreferences.getInstance(getContext()).setCameraFlashMode("ON");
                cameraView.setFlash(Flash.ON);
                break;
            }
            case AUTO: {
                AppPreferences.getInstance(getContext()).setCameraFlashMode("AUTO");
                cameraView.setFlash(Flash.AUTO);
                break;
            }
            case TORCH: {
                AppPreferences.getInstance(getContext()).setCameraFlashMode("TORCH");
                cameraView.setFlash(Flash.TORCH);
                break;
            }
        }
        flashMode = mode;
        return flashMode;
    }

    /**
     * Reads the camera view's current flash, not the flashMode field.
     */
    public Flash getFlashMode() {
        return cameraView.getFlash();
    }

    /**
     * An empty path does nothing and leaves the camera open.
     */
    public void showPicture(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        cameraView.close();
        photoView.setVisibility(VISIBLE);
        File file = new File(path);
        com.bumptech.glide.Glide.with(getContext()).load(file).into(photoView);
    }

    public void resumePreview() {
        photoView.setVisibility(GONE);
        cameraView.open();
    }

    public void switchCamera() {
        cameraView.toggleFacing();
    }

    /**
     * Returns false without capturing while a capture is already running; the image itself arrives
     * through the listener added in setLifecycleOwner.
     */
    public boolean takePicture() {
        if (cameraView.isTakingPicture()) {
            return false;
        }
        cameraView.takePicture();
        return true;
    }

    public void setCallback(CameraController.PictureListener callback) {
        this.callback = callback;
    }

    /**
     * Each call adds another listener, so calling it twice delivers every picture to the callback
     * twice.
     */
    public void setLifecycleOwner(AppCompatActivity activity) {
        cameraView.setLifecycleOwner(activity);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                if (callback != null) {
                    // Passes the raw picture bytes with null as the second argument.
                    callback.onPictureTaken(result.getData(), null);
                }
            }
        });
    }

}

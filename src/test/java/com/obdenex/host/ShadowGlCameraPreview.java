package com.obdenex.host;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.ViewGroup;

import com.otaliastudios.cameraview.preview.CameraPreview;
import com.otaliastudios.cameraview.preview.GlCameraPreview;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * For the runs and tests here (registered in robolectric.properties): the surface of CameraView's preview. On a
 * phone its GL thread makes the texture that the camera draws into once the view is laid out and reports the surface
 * as available, which lets the camera bind and start its preview; the host has no GL, so the surface comes with a
 * plain texture when the view is first laid out.
 */
@Implements(GlCameraPreview.class)
public class ShadowGlCameraPreview {

    @RealObject
    private GlCameraPreview preview;

    @Implementation
    protected void __constructor__(Context context, ViewGroup parent) {
        Shadow.invokeConstructor(GlCameraPreview.class, preview,
                ClassParameter.from(Context.class, context), ClassParameter.from(ViewGroup.class, parent));
        preview.getView().addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (!preview.hasSurface() && right > left && bottom > top) {
                ReflectionHelpers.setField(preview, "mInputSurfaceTexture", new SurfaceTexture(0));
                ReflectionHelpers.setField(preview, "mDispatched", true);
                ReflectionHelpers.callInstanceMethod(CameraPreview.class, preview, "dispatchOnSurfaceAvailable",
                        ClassParameter.from(int.class, right - left), ClassParameter.from(int.class, bottom - top));
            }
        });
    }
}

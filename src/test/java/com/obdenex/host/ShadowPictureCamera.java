package com.obdenex.host;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * For the runs and tests here (registered in robolectric.properties): the phone's camera taking a picture.
 * CameraView's picture recorder (Full1PictureRecorder) asks the camera for a JPEG with the four-callback takePicture,
 * which Robolectric's camera leaves to the missing hardware; here the camera, as Robolectric's does otherwise,
 * clicks its shutter and then hands in a real JPEG of the picture size that CameraView set (a plain grey picture,
 * made here, turned by the rotation CameraView asked for), on the looper of the thread that took it, as a phone's
 * camera does.
 */
@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
                               Camera.PictureCallback jpeg) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPictureSize();
        boolean turned = parameters.getInt("rotation") % 180 != 0;
        BufferedImage image = new BufferedImage(turned ? size.height : size.width, turned ? size.width : size.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Runnable taken = () -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(data.toByteArray(), camera);
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(taken);
        } else {
            taken.run();
        }
    }
}

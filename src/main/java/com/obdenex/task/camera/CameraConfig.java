package com.obdenex.task.camera;

/**
 * Camera settings shared by the capture screens.
 */
public class CameraConfig {
    /**
     * Width to height ratio by which captured pictures are cropped; the preview sets it from the
     * screen (portrait: width/height, landscape: its inverse).
     */
    public static float cropRatio;
}

package com.dradavel.ciara.model;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 照片EXIF读写（文字属性、经纬度），基于androidx ExifInterface。
 * The constructors throw nothing: when the image cannot be read, a warning is logged, the
 * getters return null or the default, setters do nothing and saveAttributes throws.
 */
public class ExifInterface {

    private static final String TAG = "ExifInterface";

    private androidx.exifinterface.media.ExifInterface exif;

    public ExifInterface(String filename) {
        try {
            exif = new androidx.exifinterface.media.ExifInterface(filename);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read exif of " + filename, e);
        }
    }

    public ExifInterface(InputStream inputStream) {
        try {
            exif = new androidx.exifinterface.media.ExifInterface(inputStream);
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read exif from stream", e);
        }
    }

    public String getAttribute(String tag) {
        return exif == null ? null : exif.getAttribute(tag);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif == null ? defaultValue : exif.getAttributeInt(tag, defaultValue);
    }

    public void setAttribute(String tag, String value) {
        if (exif != null) {
            exif.setAttribute(tag, value);
        }
    }

    /**
     * Latitude and longitude, or null when the image has none.
     */
    public double[] getLatLong() {
        return exif == null ? null : exif.getLatLong();
    }

    /**
     * Writes latitude and longitude into output; false when the image has none.
     */
    @SuppressWarnings("deprecation")
    public boolean getLatLong(float[] output) {
        return exif != null && exif.getLatLong(output);
    }

    public void setLatLong(double latitude, double longitude) {
        if (exif != null) {
            exif.setLatLong(latitude, longitude);
        }
    }

    public void saveAttributes() throws IOException {
        if (exif == null) {
            throw new IOException("exif was not read");
        }
        exif.saveAttributes();
    }
}

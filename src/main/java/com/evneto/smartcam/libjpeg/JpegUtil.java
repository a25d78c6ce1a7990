package com.evneto.smartcam.libjpeg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * JPEG compression with Android's Bitmap.compress.
 */
public class JpegUtil {

    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 50;
    private static final int QUALITY_STEP = 10;

    /**
     * Writes the bitmap to outputPath as JPEG. The quality starts at 90 and drops by 10, down to
     * 50, while the result is larger than maxSize bytes (the original file's size).
     */
    public static void compress(Bitmap bitmap, long maxSize, String outputPath) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = START_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (maxSize > 0 && baos.size() > maxSize && quality > MIN_QUALITY) {
            quality -= QUALITY_STEP;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try (FileOutputStream fos = new FileOutputStream(outputPath)) {
            baos.writeTo(fos);
        }
    }
}

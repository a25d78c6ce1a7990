package com.dradavel.ciara.model;

import java.io.IOException;
import java.io.InputStream;

/**
 * 照片EXIF读写（方向、经纬度、文字属性），基于androidx ExifInterface
 */
public class ExifInterface extends androidx.exifinterface.media.ExifInterface {

    public ExifInterface(String filename) throws IOException {
        super(filename);
    }

    public ExifInterface(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}

package com.obdenex.utils;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * 通过exif库，在图片中获取GPS信息
 */
public class LocationUtils {

    public static String[] getLocationStrings(Context context, String filePath) throws IOException {
        ExifInterface exifInterface;
        if (filePath.startsWith("content://")) {//处理content://形式的相册图片
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(filePath));
                // ExifInterface reads the tags during construction, so the stream can be closed in
                // the finally block right after.
                exifInterface = new ExifInterface(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                //读取流失败时抛出原始异常
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                // Other exceptions, such as a SecurityException from the resolver, are wrapped so
                // that only IOException leaves the method.
                throw new IOException(e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            exifInterface = new ExifInterface(filePath);
        }
        double[] latLong = exifInterface.getLatLong();
        double latitude = 0;
        double longitude = 0;
        if (latLong != null) {
            latitude = latLong[0];
            longitude = latLong[1];
        }
        String LATITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        String LATITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        String LONGITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        String LONGITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        String photoTime = exifInterface.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);
        String photoTimeHour = exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
        // The order is raw latitude, raw longitude, date stamp, time stamp; a missing tag leaves
        // its slot null.
        String[] results = new String[4];
        results[0] = LATITUDE;
        results[1] = LONGITUDE;
        results[2] = photoTime;
        results[3] = photoTimeHour;
        return results;
    }

    private static double score2dimensionality(String s, String posRef){
        if(s == null)
            return 0;

        double ret = 0.0F;
        String[] split = s.split(",");
        for(int i = 0; i < split.length; i++){
            String[] temp = split[i].split("/");
            double v = Double.parseDouble(temp[0])/Double.parseDouble(temp[1]);
            ret += v/Math.pow(60, i);
        }

        // An "S" or "W" reference makes the result negative. posRef must be non-null whenever s is
        // non-null.
        if(posRef.equals("S") || posRef.equals("W")) {
            return (float) -ret;
        }
        return ret;
    }
}

/*
 * Turns a photo file into a compressed, optionally watermarked JPEG and reads the photo metadata
 * that feeds the watermark. checkIfHasSign and checkNeedCompress read EXIF to detect an existing
 * mark and to gather position and time. compressImageByGrallery may first run reverse geocoding,
 * then hands off to compressImageOld. That method decodes with subsampling, rotates upright,
 * re-encodes, draws text through drawTextToBtmap, writes the file and EXIF, runs a media scan and
 * reports the size through OnCompressCallBack. JPEG qualities found for camera photos are kept in
 * SPManager per size level, so each call can reuse values chosen by earlier calls.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.evneto.smartcam.libjpeg.JpegUtil;
import com.dradavel.ciara.model.ExifInterface;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.common.map.DecodeGeoMgr;
import com.obdenex.common.map.GeoData;
import com.obdenex.task.entity.ImageCompressLevel;
import com.obdenex.task.session.TaskManager;
import com.obdenex.utils.AMapConvertHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.CoordinateUtils;
import com.obdenex.utils.ExifGPSUtils;
import com.obdenex.utils.FileUtil;
import com.obdenex.utils.TaskUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and keeps no fields of its own, so every piece of state that spans
 * calls lives in SPManager, TaskManager or DecodeGeoMgr.
 */
public final class ImageProcessManager {

    private static final String TAG = "ImageProcessManager";

    /**
     * compressImageOld calls this once at its very end, after the file is saved, scanned and its
     * EXIF written, passing the width and height of the decoded bitmap after sampling and
     * rotation.
     */
    public interface OnCompressCallBack {

        void onFinish(int width, int height);
    }

    private interface OnDrawTextCallback {

        void onSuccess();

        void onFailure();
    }

    public static PhotoParam checkIfHasSign(Context context, String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        ExifInterface exifInterface;
        // Content URIs are read through the ContentResolver stream, and on any exception the URI
        // string itself is passed to ExifInterface as a path. The stream is closed in finally on
        // both paths.
        if (photoPath.startsWith("content://")) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(photoPath));
                exifInterface = new ExifInterface(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                exifInterface = new ExifInterface(photoPath);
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
            exifInterface = new ExifInterface(photoPath);
        }

        String inCrease = exifInterface.getAttribute("Artist");
        if ("todayCam".equals(inCrease)) {
            // 已加水印,直接显示原图
            TaskUtils.writeLogToFile("照片添加水印todayCam");
            return null;
        }

        String imageCopyRight = exifInterface.getAttribute("Copyright");
        if (!TextUtils.isEmpty(imageCopyRight)) {
            // 已加水印,直接显示原图
            TaskUtils.writeLogToFile("照片添加水印isEmpty：copyright");
            return null;
        }

        PhotoParam photoParam = new PhotoParam();
        double tempLatitude = 0;
        double tempLongitude = 0;
        // Position sources are tried in order: the double pair, the float array, the raw
        // GPSLatitude and GPSLongitude strings, then ExifGPSUtils. A failure at the last step
        // leaves both values at 0.
        double[] location = exifInterface.getLatLong();
        if (location != null) {
            tempLatitude = location[0];
            tempLongitude = location[1];
        } else {
            float[] fLocation = new float[2];
            exifInterface.getLatLong(fLocation);
            // Both float values must be non-zero, so a point with latitude or longitude exactly 0
            // falls through to the next source.
            if (fLocation[0] != 0 && fLocation[1] != 0) {
                tempLatitude = fLocation[0];
                tempLongitude = fLocation[1];
            } else {
                String strLatitude = exifInterface.getAttribute("GPSLatitude");
                String strLongitude = exifInterface.getAttribute("GPSLongitude");
                if (!TextUtils.isEmpty(strLatitude) && !TextUtils.isEmpty(strLongitude)) {
                    tempLatitude = CoordinateUtils.convertGpsCoordinate(strLatitude);
                    tempLongitude = CoordinateUtils.convertGpsCoordinate(strLongitude);
                } else {
                    try {
                        String[] gpsArray = ExifGPSUtils.testGetGps(context, photoPath);
                        tempLatitude = CoordinateUtils.convertGpsCoordinate(gpsArray[0]);
                        tempLongitude = CoordinateUtils.convertGpsCoordinate(gpsArray[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Values are stored only when both are non-zero. They are converted from WGS84 to BD09
        // before formatting, so the PhotoParam never holds raw EXIF coordinates.
        if (tempLatitude != 0 && tempLongitude != 0) {
            // 存储为百度坐标
            double[] bdLatLng = CoordinateUtils.transformWGS84ToBD09(tempLatitude, tempLongitude);
            photoParam.setLatitude(CoordinateUtils.formatCoordinate(bdLatLng[0]));
            photoParam.setLongitude(CoordinateUtils.formatCoordinate(bdLatLng[1]));
        }
        String gpsDataStamp = exifInterface.getAttribute("GPSDateStamp");
        String gpsTimeStamp = exifInterface.getAttribute("GPSTimeStamp");
        // The GPS time is stored as date and time joined by one space. The fallback takes elements
        // 2 and 3 of the ExifGPSUtils array, and an exception there leaves the GPS time unset.
        if (!TextUtils.isEmpty(gpsDataStamp) && !TextUtils.isEmpty(gpsTimeStamp)) {
            photoParam.setGpsTime(gpsDataStamp + " " + gpsTimeStamp);
        } else {
            try {
                String[] gpsArray = ExifGPSUtils.testGetGps(context, photoPath);
                String date = gpsArray[2];
                String time = gpsArray[3];
                photoParam.setGpsTime(date + " " + time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String time = null;
        time = exifInterface.getAttribute("DateTime");
        if (!TextUtils.isEmpty(time)) {
            photoParam.setTime(time);
        }
        // The GPS time does not count here: only the coordinates and DateTime decide whether the
        // caller gets a PhotoParam.
        if (photoParam.getLatitude() != 0 && photoParam.getLongitude() != 0
                && !TextUtils.isEmpty(photoParam.getTime())) {
            return photoParam;
        }
        return null;
    }

    /**
     * Encodes the string with the platform default charset and decodes those bytes as UTF-8. The
     * result is null only if UTF-8 is unavailable.
     */
    private static String getExifAttributeString(String str) {
        String result = null;
        try {
            result = new String(str.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean checkNeedCompress(Context context, String picPath) {
        if (TextUtils.isEmpty(picPath)) {
            return false;
        }
        ExifInterface exifInterface = null;
        if (picPath.startsWith("content://")) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(picPath));
                exifInterface = new ExifInterface(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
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
            exifInterface = new ExifInterface(picPath);
        }
        if (exifInterface == null) {
            return true;
        }
        String copyright = exifInterface.getAttribute("Copyright");
        if (!TextUtils.isEmpty(copyright)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes the result back over the source file by passing picPath as the save path.
     */
    public static void compressImage(String imageCopyRight, Context context, boolean isSysCamera, String picPath, PhotoParam photoParam, WatermarkParam watermarkParam, OnCompressCallBack onCompressCallBack) throws Exception {
        compressImage(imageCopyRight, context, isSysCamera, picPath, picPath, photoParam, watermarkParam, onCompressCallBack);
    }

    /**
     * Passes fromGallery as false, so geocoding can still run before compression.
     */
    public static void compressImage(String imageCopyRight, final Context context, final boolean isSysCamera, 
            final String picPath, 
            final String savePath, 
            final PhotoParam photoParam,
            final WatermarkParam watermarkParam, final OnCompressCallBack onCompressCallBack) throws Exception {
        compressImageByGrallery(imageCopyRight, context, isSysCamera, picPath, savePath, photoParam, watermarkParam, onCompressCallBack, false);
    }

    /**
     * When geocoding is needed, this method returns before any compression and the work continues
     * inside the callback. Exceptions from compressImageOld are then only logged, so the declared
     * throws covers the synchronous branch alone.
     */
    public static void compressImageByGrallery(String imageCopyRight, Context context, boolean isSysCamera,
            String picPath, String savePath, PhotoParam extra, WatermarkParam watermarkParam,
            OnCompressCallBack onCompressCallBack, boolean fromGallery) throws Exception {
        // 需要解析地址且非图库照片时，先逆地理编码再压缩
        if (needGeo(extra) && !fromGallery) {
            DecodeGeoMgr.INSTANCE.decodeGeoCode(extra.getLatitude(), extra.getLongitude(), new DecodeGeoMgr.OnDecodeGeoCallback2() {
                @Override
                public void onDecode(@Nullable String address, @Nullable String adname) {
                    // The address may be null here. drawTextToBtmap then prints an empty line in
                    // its place.
                    extra.setAddress(address);
                    try {
                        compressImageOld(imageCopyRight, context, isSysCamera, picPath, savePath, extra, watermarkParam, onCompressCallBack);
                        DecodeGeoMgr.INSTANCE.log("decodeGeoCode from api = " + address + " lat = " + extra.getLatitude() + " lon = " + extra.getLongitude());
                    } catch (Exception e) {
                        DecodeGeoMgr.INSTANCE.log(" compressImage = " + e.getMessage());
                    }
                }

                @Override
                public void onException(@Nullable Exception e) {
                    try {
                        compressImageOld(imageCopyRight, context, isSysCamera, picPath, savePath, extra, watermarkParam, onCompressCallBack);
                        DecodeGeoMgr.INSTANCE.log(" decodeGeoCode from api 3 = " + (e == null ? null : e.getMessage()));
                    } catch (Exception e2) {
                        DecodeGeoMgr.INSTANCE.log(" compressImage 2 = " + e2.getMessage());
                    }
                }
            });
        } else {
            compressImageOld(imageCopyRight, context, isSysCamera,
                    picPath, savePath, extra, watermarkParam, onCompressCallBack);
        }
    }

    /**
     * Returns the size from available() when the file exists. A missing file is created empty and
     * 0 is returned.
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Inserts "temp" before the last four characters, so "/x/a.jpg" becomes "/x/atemp.jpg". The
     * path must be at least four characters long, or substring throws.
     */
    public static String createProcessFilePath(String picPath) {
        return picPath.substring(0, picPath.length()-4) + "temp" + picPath.substring(picPath.length()-4);
    }

    public static void compressImageOld(String imageCopyRight,
            Context context,
            boolean isSysCamera,
            String picPath,
            final String savePath,
            PhotoParam photoParam,
            WatermarkParam watermarkParam,
            OnCompressCallBack onCompressCallBack) throws Exception {
        // Holds the width and height reported to the callback. They are read before the bitmap is
        // recycled.
        int[] imgPx = new int[2];
        // The size of the original file is passed to JpegUtil and picks the quality thresholds in
        // the fallback path.
        FileInputStream inputStream = new FileInputStream(picPath);
        long fileSize = inputStream.getChannel().size();
        inputStream.close();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = computeSize(picPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the decode is asked for sRGB, so wide-gamut sources are
            // converted before encoding.
            options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
        Bitmap tagBitmap = BitmapFactory.decodeFile(picPath, options);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // 10M
        boolean isVeryLarge = false;
        // Pixels are rotated to match the EXIF orientation, so the re-encoded JPEG is upright no
        // matter what orientation tag it carries.
        tagBitmap = rotateImageCorrectly(picPath, tagBitmap);
        try {
            // A single scratch file with a fixed name under the images directory receives the
            // JpegUtil output. It is deleted on success and when the output is too small.
            File saveFile = new File(FileManager.getImagesDir(context) + "temp" + ".jpg");
            if (!saveFile.exists()) {
                saveFile.createNewFile();
            }

            JpegUtil.compress(tagBitmap, fileSize, saveFile.getAbsolutePath());
            FileInputStream tmpStream = new FileInputStream(saveFile.getAbsolutePath());
            long tmpFileSize = tmpStream.getChannel().size();
            tmpStream.close();
            // Output under 100 bytes counts as a failed compression, and the throw sends control
            // to the quality-search fallback below.
            if (tmpFileSize < 100) {
                saveFile.delete();
                throw new Exception("cannot compress");
            }
            // A sample size of 0 is treated by the decoder like 1, so the scratch JPEG is decoded
            // at its full size.
            options.inSampleSize = 0;
            tagBitmap = BitmapFactory.decodeFile(saveFile.getAbsolutePath(), options);
            tagBitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);
            saveFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            int quality = 90;
            int compressFactor = 300;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                quality = 70;
            }

            if (fileSize < 526 * 1024) {
                quality = 80;
                tagBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            } else {
                tagBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    compressFactor = 150;
                    if (fileSize >= 10*1024*1024) {
                        isVeryLarge = true;
                        compressFactor = 300;
                    }
                } else {
                    if (fileSize >= 10*1024*1024) {
                        isVeryLarge = true;
                        compressFactor = 500;
                    }
                }
                LogUtils.writeLog(context, "compress factor:" + compressFactor);

                int compressImageQuality = -1;
                // Size level of the first encode, rounded up to 25 KB. isVeryLarge chooses between
                // the high and lite record sets, so levels from large and ordinary files never
                // mix.
                int compressSize = getCompressLevel(baos.toByteArray().length);
                // Only system-camera photos read or write the cached qualities. Other sources
                // always run the search loop from the default quality.
                if (isSysCamera == true) {
                    compressImageQuality = isVeryLarge ?
                            SPManager.getInstance(context).getImageCompressQualityHighLevel(compressSize) :
                            SPManager.getInstance(context).getImageCompressQualityLiteLevel(compressSize);
                }

                // With no cached quality for this exact level, the search starts one above the
                // quality recorded for the nearest lower level. For example, records {200→70,
                // 300→60} and a level of 275 give 70, so encoding restarts at 71.
                if (compressImageQuality == -1 && isSysCamera == true) {
                    int biggerCompresslevelQuality = getBiggerCompressLevelQuality(context, isVeryLarge, compressSize);
                    //如果找到较大的质量值且与当前默认值不同，则使用较大质量值的+1;
                    if (biggerCompresslevelQuality != -1 && quality != biggerCompresslevelQuality) {
                        quality = biggerCompresslevelQuality + 1;
                        baos.reset();
                        tagBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    }
                }

                if (compressImageQuality == -1) {
                    // Quality drops by one per pass until the output is at most compressFactor KB.
                    // For example, a 300 KB limit is reached at the first quality whose output is
                    // 307200 bytes or less.
                    while (baos.toByteArray().length > compressFactor * 1024) {
                        baos.reset();
                        quality--;
                        tagBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    }
                    // The quality that finally fitted is saved under this level, so the next
                    // camera photo at the same level skips the loop.
                    if (isSysCamera == true) {
                        if (isVeryLarge) {
                            SPManager.getInstance(context).addImageCompressQualityHighLevel(compressSize, quality);
                        } else {
                            SPManager.getInstance(context).addImageCompressQualityLiteLevel(compressSize, quality);
                        }
                    }
                } else {
                    // A cached quality is applied in one pass, with no size check afterwards.
                    baos.reset();
                    tagBitmap.compress(Bitmap.CompressFormat.JPEG, compressImageQuality, baos);
                }
            }

        }
        imgPx[0] = tagBitmap.getWidth();
        imgPx[1] = tagBitmap.getHeight();
        tagBitmap.recycle();
        // The watermarked bitmap is re-encoded at quality 100, so the final file can be larger
        // than the bytes the loop produced.
        if (watermarkParam.isNeedWatermark()) {
            Bitmap testBmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
            Bitmap textBitmap = drawTextToBtmap(context, testBmp, photoParam, watermarkParam);
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            textBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
            textBitmap.recycle();
            FileUtils.saveByte2File(baos1.toByteArray(), savePath);
            baos1.close();
        } else {
            FileUtils.saveByte2File(baos.toByteArray(), savePath);
        }
        baos.close();

        // EXIF is written only after the file exists at savePath, and only for watermarked output.
        if (watermarkParam.isNeedWatermark()) {
            saveImageExif(imageCopyRight, savePath, photoParam);
        }
        // The media scan makes the new file visible to other apps through the media store.
        MediaScannerConnection.scanFile(context, new String[]{savePath}, null, null);
        if (onCompressCallBack != null) {
            onCompressCallBack.onFinish(imgPx[0], imgPx[1]);
        }
    }

    /**
     * Builds four text lines: the rescuer name, a source label with the time, the address and the
     * coordinates. It draws them on a mutable copy of bmp and returns that copy. The PhotoParam
     * time is rewritten in place.
     */
    public static Bitmap drawTextToBtmap(Context gContext,
            Bitmap bmp, PhotoParam photoParam, WatermarkParam watermarkParam) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        bmp.getWidth();
        bmp.getHeight();
        StringBuilder drawText = new StringBuilder();
        String rescuerName = "救援师傅：" + photoParam.getUserName();
        drawText.append(rescuerName);
        drawText.append("\r\n");

        // A date part written with colons or slashes becomes dash-separated. The time part after
        // the first space is kept as is, and anything after a second space is dropped.
        if (!TextUtils.isEmpty(photoParam.getTime())) {
            String[] arrTime = photoParam.getTime().split(" ");
            if (arrTime.length > 1) {
                if (arrTime[0].contains(":")) {
                    arrTime[0] = arrTime[0].replace(":", "-");
                }
                if (arrTime[0].contains("/")) {
                    arrTime[0] = arrTime[0].replace("/", "-");
                }
                photoParam.setTime(arrTime[0] + " " + arrTime[1]);
            }
        }
        String selectedFrom = getSelectedFromText(photoParam) + photoParam.getTime();
        drawText.append(selectedFrom);
        drawText.append("\r\n");
        String address = photoParam.getAddress();
        // The leading "中国" is removed by dropping exactly two characters.
        if (!TextUtils.isEmpty(address) && address.startsWith("中国")) {
            address = address.substring(2);
        }
        drawText.append(address == null ? "" : address);
        drawText.append("\r\n");
        String location = "lng：" + photoParam.getLongitude() + "；" + "lat：" + photoParam.getLatitude();
        drawText.append(location);
        Bitmap.Config bitmapConfig = bmp.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.RGB_565;
        }
        // Canvas needs a mutable bitmap, and decoded bitmaps are immutable by default, so drawing
        // happens on a copy. A null config falls back to RGB_565.
        bmp = bmp.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bmp);
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        Typeface font = Typeface.createFromAsset(gContext.getAssets(), "fonts/SimSun.ttf");
        paint.setTypeface(font);
        paint.setColor(Color.RED);
        // The text size comes from the copy's pixel size, not from screen density, so the mark
        // keeps its proportion to the image.
        int textSize =
                calculateWatermarkSize(true, bmp.getWidth(), bmp.getHeight());
        paint.setTextSize(textSize);
        paint.setDither(true);
        paint.setFilterBitmap(false);
        paint.setFakeBoldText(false);
        paint.setShadowLayer(ScreenUtils.px2dip(gContext, 1.5f)
                , ScreenUtils.px2dip(gContext, 1.0f), ScreenUtils.px2dip(gContext, 1.0f), Color.RED);
        String pos = "";
        if (!TextUtils.isEmpty(watermarkParam.getPhotoWaterMarkPosition())) {
            pos = watermarkParam.getPhotoWaterMarkPosition();
        }
        if (!TextUtils.isEmpty(watermarkParam.getPhotoWaterMarkPosition())) {
            DecodeGeoMgr.INSTANCE.log("drawTextToBitmap = " + watermarkParam.getPhotoWaterMarkPosition());
        }
        Layout.Alignment resultAlign = null;
        // Both west positions align left. Any other value, including an empty or unknown position,
        // aligns right.
        switch (pos) {
            case "NORTH_WEST":
            case "SOUTH_WEST":
                resultAlign = Layout.Alignment.ALIGN_NORMAL;
                break;
            case "NORTH_EAST":
            case "SOUTH_EAST":
            default:
                resultAlign = Layout.Alignment.ALIGN_OPPOSITE;
        }
        // The layout is one density-scaled pixel narrower than the bitmap, rounded to the nearest
        // pixel.
        int staticLayoutWidth = bmp.getWidth() - (int) (1 * scale + 0.5f);
        StaticLayout layout;
        // Both branches build the same layout, with a 1.2 line-spacing multiplier and font padding
        // included. The Builder exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(
                    drawText.toString(), 0, drawText.toString().length(), paint, staticLayoutWidth)
                    .setAlignment(resultAlign).setLineSpacing(0.0f, 1.2f).setIncludePad(true).build();
        } else {
            layout = new StaticLayout(
                    drawText.toString(), paint, staticLayoutWidth, resultAlign, 1.2F, 0, true);
        }
        int dx = 0;
        int dy = 0;
        // A west mark moves 16 px right and an east mark 16 px left, away from the edges. A north
        // mark starts at one eighth of the layout height, so a 200 px block starts at y 25, and a
        // result of 0 becomes 30.
        switch (pos) {
            case "NORTH_WEST": {
                dx = 16;
                dy = layout.getHeight() / 8;
                if (dy == 0) {
                    dy = 30;
                }
                break;
            }
            case "SOUTH_WEST": {
                dx = 16;
                dy = getBottomDy(bmp, layout);
                break;
            }
            case "SOUTH_EAST": {
                dx = -16;
                dy = getBottomDy(bmp, layout);
                break;
            }
            case "NORTH_EAST":
            default: {
                dx = -16;
                dy = layout.getHeight() / 8;
                if (dy == 0) {
                    dy = 30;
                }
                break;
            }
        }
        canvas.translate(dx, dy);
        layout.draw(canvas);
        return bmp;
    }

    /**
     * Puts the block's bottom 30 px above the image bottom. For a 1280 px tall image and a 150 px
     * layout this gives 1100. A zero-height layout is placed as if it were 200 px tall, and
     * negative results are clamped to 0.
     */
    private static int getBottomDy(Bitmap bmp, StaticLayout layout) {
        int dy = 0;
        if (layout.getHeight() == 0) {
            dy = bmp.getHeight() - 230;
        } else {
            dy = bmp.getHeight() - layout.getHeight() - 30;
        }
        if (dy < 0) {
            dy = 0;
        }
        return dy;
    }

    /**
     * 0 gives the camera label and 1 the album label. A null param or any other value gives an
     * empty string.
     */
    public static String getSelectedFromText(PhotoParam photoParam) {
        String result = "";
        if (photoParam == null) {
            return result;
        }
        if (0 == photoParam.getSelectedFrom()) {
            result = "(相机)";
        } else if (1 == photoParam.getSelectedFrom()) {
            result = "(相册)";
        }
        return result;
    }

    private static void saveImageExif(String imageCopyright,
           String picPath, PhotoParam photoParam) {
        // A new SaveExifInterfaceTask is made on each call, so no writer state is shared between
        // photos.
        SaveExifInterfaceTask task = new SaveExifInterfaceTask();
        task.saveImageExif(imageCopyright, picPath, photoParam);
    }

    /**
     * Decodes bounds only, with no pixel memory. It returns null for an empty or missing path, and
     * -1 values when the file cannot be decoded.
     */
    public static int[] getImageSize(String picPath) {
        if (TextUtils.isEmpty(picPath) || !FileUtil.isFileExist(picPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(picPath, options);
        int[] imgPx = new int[]{options.outWidth, options.outHeight};
        return imgPx;
    }

    /**
     * Chooses the decode sample size from the shape and long edge. For example, 4000x3000 (ratio
     * 0.75) gives 2, 4000x2250 (ratio 0.5625) gives 4000/1280 = 3, and 6000x1000 gives ceil(6000 /
     * 7680) = 1. The decoder rounds such values down to a power of two, so 3 acts as 2.
     */
    private static int computeSize(String picPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(picPath, options);
        int width_tmp = options.outWidth, height_tmp = options.outHeight;
        LogUtils.i("压缩尺寸前图片大小", width_tmp + "," + height_tmp);
        //如果输出图片宽度为奇数
        width_tmp = width_tmp % 2 == 1 ? width_tmp + 1 : width_tmp;
        //如果输出图片高度为奇数
        height_tmp = height_tmp % 2 == 1 ? height_tmp + 1 : height_tmp;
        int maxWidthHeigh = Math.max(width_tmp, height_tmp);
        int minWidthHeigh = Math.min(width_tmp, height_tmp);
        float scrRatio = (float) minWidthHeigh / maxWidthHeigh;
        int insampleSize = 1;
        // A long edge of exactly 4990 skips the 4 branch and gets 4990/1280 = 3.
        if (scrRatio <= 1 && scrRatio > 0.5625) {
            int longEdge = 1280;
            if (maxWidthHeigh < 1664) {
                insampleSize = 1;
            } else if (maxWidthHeigh < 4990) {
                insampleSize = 2;
            } else if (maxWidthHeigh > 4990 && maxWidthHeigh < 10240) {
                insampleSize = 4;
            } else {
                insampleSize = maxWidthHeigh / longEdge != 0 ?
                        maxWidthHeigh / longEdge : insampleSize;
            }
        } else if (scrRatio <= .5625 && scrRatio > .5) {
            int longEdge = 1280;
            insampleSize = maxWidthHeigh / longEdge != 0 ?
                    maxWidthHeigh / longEdge : insampleSize;
        } else {
            // For shapes narrower than 1:2 the result equals the short edge divided by 1280,
            // rounded up.
            int longEdge = 1280;
            insampleSize = (int) Math.ceil(maxWidthHeigh
                    / ((double) longEdge / scrRatio));
        }
        return insampleSize;
    }

    /**
     * Only rotations of 90, 180 and 270 are applied. Flip orientations and unreadable EXIF leave
     * the angle at 0. A filtered bitmap is returned for every orientation.
     */
    private static Bitmap rotateImageCorrectly(String picPath, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int rotateDegree = 0;
        try {
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(picPath);
            int orientation = exifInterface.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180:
                    rotateDegree = 180;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90:
                    rotateDegree = 90;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270:
                    rotateDegree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        matrix.postRotate(rotateDegree);
        return Bitmap.createBitmap(bitmap, 0,
                0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps the EXIF orientation to a transpose command string. needChange is set only for 90 and
     * 270, the cases that swap width and height. Any other orientation leaves both fields at their
     * defaults.
     */
    private static RotateImageParam getRotateImageParam(String picPath) {
        RotateImageParam rotateImageParam = new RotateImageParam();

        try {
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(picPath);
            int orientation = exifInterface.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
            LogUtils.e("orientation", "orientation:" + orientation);
            switch (orientation) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180:
                    rotateImageParam.setCommand("\"transpose=2,transpose=2,\"");
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90:
                    rotateImageParam.setCommand("\"transpose=1\"");
                    rotateImageParam.setNeedChange(true);
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270:
                    rotateImageParam.setCommand("\"transpose=2,transpose=2,transpose=2\"");
                    rotateImageParam.setNeedChange(true);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotateImageParam;
    }

    /**
     * 重新打水印.
     *
     */
    public static boolean reWaterMark(String imageCopyRight, Context context, String filePath, PhotoParam photoParam, WatermarkParam watermarkParam) {
        // Decodes the file at full size with no rotation, draws the mark, replaces the file with a
        // quality-100 JPEG and writes EXIF. Any exception is reported and gives false.
        try {
            LogUtils.d(TAG, "重新打水印的文件地址" + filePath);
            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            bmp = ImageProcessManager.drawTextToBtmap(context, bmp, photoParam, watermarkParam);

            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            ImageProcessManager.saveImageExif(imageCopyRight, filePath, photoParam);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.uploadException(null, e, "reWaterMark");
        }
        return false;
    }

    public static int calculateWatermarkSize(boolean oldWay, int pixelsWidth, int pixelHeight) {
        // The scale is the smaller of width/480 and height/800, with a floor of 1, applied to 18.
        // For 720x1280 this gives 1.5 and size 27. For 1080x1920 it gives 2.25, size 41, capped to
        // 33.
        int baseWidth = 480, baseHeight = 800;
        LogUtils.d(TAG, "当前摄像头选好的照片分辨率：" + pixelsWidth + "," + pixelHeight);
        TaskUtils.writeLogToFile("当前摄像头选好的照片分辨率：" + pixelsWidth + "," + pixelHeight);
        float ratioWidth = pixelsWidth / (float)baseWidth;
        float ratioHeight = pixelHeight / (float)baseHeight;
        float ratio = Math.min(ratioWidth, ratioHeight);
        ratio = ratio < 1 ? 1 : ratio;
        int size = Math.round((float)18 * ratio);
        LogUtils.d(TAG, "size:" + size + ",ratio:" + ratio);
        TaskUtils.writeLogToFile("drawtext size:" + size + ",ratio:" + ratio);
        // Sizes 31 to 33 fall to 30 and anything above 33 becomes 33, so the result is always
        // between 18 and 33.
        if (size > 33) {
            size = 33;
        } else if (size > 30) {
            size = 30;
        }
        LogUtils.d(TAG, "final size:" + size);
        TaskUtils.writeLogToFile("drawtext final size:" + size);
        return size;
    }

    /**
     * 获取图片旋转的角度.
     *
     */
    public static int getBitmapDegree(String path) {
        // Flip orientations and unreadable files both give 0.
        int degree  = 0;
        try {
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(path);
            // 获取图片的旋转角度
            int orientation = exifInterface.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                    androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "获取图片的旋转角度异常");
        }
        LogUtils.d(TAG, "获取图片的旋转角度为：" + degree);
        return degree;
    }

    private static class RotateImageParam implements Serializable {

        private static final long serialVersionUID = -1186974830742804357L;

        private String command;

        private boolean needChange;

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public boolean isNeedChange() {
            return needChange;
        }

        public void setNeedChange(boolean needChange) {
            this.needChange = needChange;
        }
    }

    public static String createPhotoFileName() {
        // The name uses the time from CommonUtil, not the system clock, to millisecond precision,
        // giving 17 digits and ".jpg".
        Date date = new Date(CommonUtil.getRealNowTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS",
                Locale.getDefault());
        String fileName = format.format(date) + ".jpg";
        return fileName;
    }

    private static int getCompressLevel(int compressImageSize) {
        // Rounds the size in KB up to a multiple of 25. For example, 312000 bytes is 304 KB, which
        // becomes 300 + 25 = 325. Exactly 300 KB stays 300.
        int compressImageSizeKB = compressImageSize / 1024;
        int quotient = compressImageSizeKB / 100;
        int dValue = compressImageSizeKB % 100;
        int dQ = dValue / 25;
        if (dValue % 25 != 0) {
            dQ += 1;
        }
        int compressLevel = quotient * 100 + dQ * 25;
        return compressLevel;
    }

    private static int getBiggerCompressLevelQuality(Context context, boolean isHighLeveel, int targetCompressImageLevel) {

        List<ImageCompressLevel> compressLevels = null;
        if (isHighLeveel) {
            compressLevels = SPManager.getInstance(context).getImageCompressQualityHighRecords();
        } else {
            compressLevels = SPManager.getInstance(context).getImageCompressQualityLiteRecords();
        }

        if (compressLevels == null || compressLevels.isEmpty()) {
            return -1;
        }

        // The list returned by SPManager is sorted in place by the natural order of
        // ImageCompressLevel.
        Collections.sort(compressLevels);

        int biggerCompressLevelQuality = -1;
        // Keeps the quality of the last record before the first level above the target. With
        // levels in ascending order, that is the largest level not above the target. The result is
        // -1 when the first record is already above it.
        for (ImageCompressLevel imageCompressLevel : compressLevels) {
            if (imageCompressLevel.getCompressLevel() > targetCompressImageLevel) {
                //已经找到较大值
                break;
            }
            biggerCompressLevelQuality = imageCompressLevel.getQuality();
        }
        return biggerCompressLevelQuality;
    }

    private static boolean needGeo(PhotoParam extra) {
        // Only strictly positive coordinates are checked, so other coordinates never trigger
        // geocoding. The last GeoData is read from memory first, then from preferences.
        if (extra != null && extra.getLatitude() > 0 && extra.getLongitude() > 0) {
            GeoData geoData = TaskManager.getInstance().getmLastGeoData();
            if (geoData == null) {
                geoData = TaskManager.getInstance().getLastGeoDataFromSp();
                DecodeGeoMgr.INSTANCE.log(" try get geoData from local sp " + (geoData == null));
            }
            if (geoData == null) {
                DecodeGeoMgr.INSTANCE.log(" need geo geoData == null ");
                return true;
            }
            if (TextUtils.isEmpty(extra.getAddress())) {
                DecodeGeoMgr.INSTANCE.log(" need geo address 2 == null ");
                return true;
            }
            // A stored address is kept only when the photo lies within 10 of the last geocoded
            // point, measured by calculateLineDistance. Otherwise the address is decoded again.
            if (AMapConvertHelper.calculateLineDistance(extra.getLatitude(), extra.getLongitude(), geoData.latitude, geoData.longitude) > 10) {
                DecodeGeoMgr.INSTANCE.log(" need geo distance > 10 ");
                return true;
            }
            DecodeGeoMgr.INSTANCE.log(" don,t need geo address = " + extra.getAddress() + " lat = " + extra.getLatitude() + " lon = " + extra.getLongitude());
        }
        return false;
    }
}

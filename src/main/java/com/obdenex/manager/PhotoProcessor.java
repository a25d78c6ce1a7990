/*
 * Turns a photo into a compressed JPEG, optionally stamped with a text watermark and EXIF data,
 * and reads the EXIF fields that feed the watermark. The public process methods all reach
 * processImageWithGeo. That method either calls compressAndSave at once, or first asks
 * DecodeGeoManager for an address and calls it from the listener, so the file may be written after
 * the call returns. compressAndSave samples, rotates and compresses the image, through JpegUtil or
 * a quality search whose results are cached in AppPreferences. It then draws the watermark, writes
 * EXIF and requests a media scan.
 */
package com.obdenex.manager;

import android.content.Context;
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

import app.session.TaskManager;

import com.evneto.smartcam.libjpeg.JpegUtil;
import com.dradavel.ciara.model.ExifInterface;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.GeoData;
import com.obdenex.task.entity.ImageCompressLevel;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.CoordinateUtils;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.LocationUtils;
import com.obdenex.utils.MapUtils;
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

import lombok.SneakyThrows;

public final class PhotoProcessor {
    private static final String TAG = "ImageProcessManager";

    /**
     * 计算画水印的字体大小.
     *
     * @return text size
     */
    public static int calcTextSize(boolean isLargePhoto, int width, int height) {
        LogUtils.d(TAG, "当前摄像头选好的照片分辨率：" + width + "," + height);
        TaskUtils.writeTaskLog("当前摄像头选好的照片分辨率：" + width + "," + height);
        // 基准字体大小
        int mStdTextSize = 18;
        // ratio scales the base size 18 by the smaller of width/480 and height/800, never below 1.
        // Example 1080x1920: min(2.25, 2.4) = 2.25, 18 * 2.25 = 40.5, rounded to 41, then capped
        // below to 33; 720x1280 gives 1.5 and 27, which passes through unchanged.
        float ratio = Math.min((float) width / 480, (float) height / 800);
        if (ratio < 1) {
            ratio = 1;
        }
        int textSize = Math.round(mStdTextSize * ratio);
        LogUtils.d(TAG, "size:" + textSize + ",ratio:" + ratio);
        TaskUtils.writeTaskLog("drawtext size:" + textSize + ",ratio:" + ratio);
        // Values above 33 become 33, while 31 to 33 drop to 30, so the result lies between 18 and
        // 33. E.g. ratio 1.75 gives 31.5, rounded to 32, then 30.
        if (textSize > 33) {
            textSize = 33;
        } else if (textSize > 30) {
            textSize = 30;
        }
        LogUtils.d(TAG, "final size:" + textSize);
        TaskUtils.writeTaskLog("drawtext final size:" + textSize);

        return textSize;
    }

    /**
     * 读取照片的EXIF中的信息.
     *
     * @param context Context
     * @param picPath String
     * @return PhotoParam 照片的EXIF中的信息，信息不完整时返回null
     */
    @SneakyThrows
    public static PhotoParam readPhotoParam(Context context, String picPath) {
        // A null or empty path gives null before any EXIF is read.
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }
        ExifInterface exif = null;
        // Content URIs are read through the ContentResolver stream; anything else is treated as a
        // file path, and a parse failure there propagates as a checked exception hidden by
        // @SneakyThrows.
        if (picPath.startsWith("content://")) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(picPath));
                exif = new ExifInterface(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                // If the content stream cannot be read, the method returns null.
                return null;
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            exif = new ExifInterface(picPath);
        }
        // These marker checks run before any location lookup, so a marked photo returns null even
        // when it has complete GPS data.
        String artist = exif.getAttribute("Artist");
        if ("todayCam".equals(artist)) {
            // todayCam拍的照片，已经添加水印
            TaskUtils.writeTaskLog("照片添加水印todayCam");
            return null;
        } else {
            String copyright = exif.getAttribute("Copyright");
            if (!TextUtils.isEmpty(copyright)) {
                // 已有版权信息
                TaskUtils.writeTaskLog("照片添加水印isEmpty：copyright");
                return null;
            }
        }
        PhotoParam photoParam = new PhotoParam();
        // Coordinates are tried in order: the double-array accessor, the float-array accessor, the
        // raw GPSLatitude/GPSLongitude strings and finally LocationUtils. Each later source is
        // used only when the earlier one yields nothing.
        double[] latLong = exif.getLatLong();
        double latitude = 0;
        double longitude = 0;
        if (latLong != null) {
            latitude = latLong[0];
            longitude = latLong[1];
        } else {
            float[] mLatLong = new float[2];
            exif.getLatLong(mLatLong);
            // A float pair counts only when both values are non-zero; a point exactly on the
            // equator or prime meridian is treated as missing and falls through to the string
            // tags.
            if (mLatLong[0] != 0 && mLatLong[1] != 0) {
                latitude = mLatLong[0];
                longitude = mLatLong[1];
            } else {
                // 尝试从GPS标签读取经纬度
                String latStr = exif.getAttribute("GPSLatitude");
                String lngStr = exif.getAttribute("GPSLongitude");
                if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                    latitude = CoordinateUtils.convertGpsCoordinate(latStr);
                    longitude = CoordinateUtils.convertGpsCoordinate(lngStr);
                } else {
                    // 尝试通过LocationUtils读取经纬度
                    try {
                        // Any failure in this last fallback, including a too-short array, is
                        // swallowed and leaves both coordinates at 0.
                        String[] locations = LocationUtils.getLocationStrings(context, picPath);
                        latitude = CoordinateUtils.convertGpsCoordinate(locations[0]);
                        longitude = CoordinateUtils.convertGpsCoordinate(locations[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Coordinates are converted to BD-09 and rounded only when both are non-zero. Otherwise
        // they stay unset.
        if (latitude != 0 && longitude != 0) {
            double[] coord = CoordinateUtils.transformWGS84ToBD09(latitude, longitude);
            photoParam.setLatitude(CoordinateUtils.formatCoordinate(coord[0]));
            photoParam.setLongitude(CoordinateUtils.formatCoordinate(coord[1]));
        }
        // GPS time is the date and time stamps joined by a space. Without both, elements 2 and 3
        // of the LocationUtils result are used, and an exception there leaves the GPS time unset.
        String date = exif.getAttribute("GPSDateStamp");
        String time = exif.getAttribute("GPSTimeStamp");
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(time)) {
            photoParam.setGpsTime(date + " " + time);
        } else {
            try {
                String[] locations = LocationUtils.getLocationStrings(context, picPath);
                photoParam.setGpsTime(locations[2] + " " + locations[3]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // DateTime is the only source for the capture time, which the return check below requires.
        String dateTime = exif.getAttribute("DateTime");
        if (!TextUtils.isEmpty(dateTime)) {
            photoParam.setTime(dateTime);
        }

        // The result is non-null only with both converted coordinates non-zero and a capture time
        // present; GPS time and address are optional.
        return (photoParam.getLatitude() != 0 && photoParam.getLongitude() != 0 && !TextUtils.isEmpty(photoParam.getTime())) ? photoParam : null;
    }

    @SneakyThrows
    public static boolean canAddWatermark(Context context, String photoPath) {
        // An empty path means no watermark. A content URI that cannot be opened leaves exif null,
        // and the check below then allows one.
        if (TextUtils.isEmpty(photoPath)) {
            return false;
        }

        ExifInterface exif = null;
        if (photoPath.startsWith("content://")) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.parse(photoPath));
                exif = new ExifInterface(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            exif = new ExifInterface(photoPath);
        }

        if (exif == null) {
            return true;
        }
        String copyright = exif.getAttribute("Copyright");
        if (!TextUtils.isEmpty(copyright)) {
            return false;
        }
        return true;
    }

    /**
     * 压缩照片并追加水印
     *
     * @param context       Context
     * @param isHighLevelPb 是否高级拍摄照片
     * @param tempfilepath  保存的路径
     */
    public static void processImage(String fileSrc, Context context, boolean isHighLevelPb,
                                    String tempfilepath, PhotoParam photoParam,
                                    OptionalDirection direction, SizeCallback callback) throws Exception {
        // The same path is both source and destination, so the file is replaced in place; the
        // fileSrc argument is used only as the EXIF source, passed on as origFilePath.
        processImageToDest(fileSrc, context, isHighLevelPb, tempfilepath, tempfilepath, photoParam, direction, callback);
    }

    /**
     * 压缩照片并追加水印
     *
     * @param fileSrc      源路径
     * @param fileDest     保存的目标路径
     * @param photoParam 添加水印的内容
     */
    public static void processImageToDest(String origFilePath, Context context, boolean isHighLevelPb,
                                          String fileSrc, String fileDest, PhotoParam photoParam,
                                          OptionalDirection direction, SizeCallback callback) throws Exception {
        // Delegates with skipGeo false, so a reverse-geocode lookup may run when needGeoLookup
        // asks for it.
        processImageWithGeo(origFilePath, context, isHighLevelPb, fileSrc, fileDest, photoParam,
                direction, callback, false);
    }

    public static void processImageWithGeo(String origFilePath, Context context, boolean isHighLevelPb,
                                           String fileSrc, String fileDest, PhotoParam photoParam,
                                           OptionalDirection direction, SizeCallback callback,
                                           boolean skipGeo) throws Exception {
        // Synchronous branch: the file is written before this method returns, and exceptions reach
        // the caller.
        if (!needGeoLookup(photoParam) || skipGeo) {
            compressAndSave(origFilePath, context, isHighLevelPb, fileSrc, fileDest,
                    photoParam, direction, callback);
        } else {
            // Asynchronous branch: this method returns at once, and compressAndSave runs when the
            // listener fires. Its exceptions are only logged, so the caller learns of completion
            // only through the SizeCallback.
            DecodeGeoManager.INSTANCE.decodeWatermark(photoParam.getLatitude(),
                    photoParam.getLongitude(), new DecodeGeoManager.DecodeListener() {

                        @Override
                        public void onAddress(@Nullable String addr, @Nullable String city) {
                            // The looked-up address, possibly null, is stored on photoParam before
                            // compressing so drawWatermark can print it.
                            photoParam.setAddress(addr);

                            try {
                                compressAndSave(origFilePath, context, isHighLevelPb,
                                        fileSrc, fileDest, photoParam, direction, callback);

                                DecodeGeoManager.INSTANCE.logDebug("decodeGeoCode from api = " + addr + " lat = " + photoParam.getLatitude() +
                                        " lon = " + photoParam.getLongitude());
                            } catch (Exception e) {

                                DecodeGeoManager.INSTANCE.logDebug(" compressImage = " + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(@Nullable Exception exception) {
                            // On lookup failure the image is still processed, keeping whatever
                            // address photoParam already held.
                            try {
                                compressAndSave(origFilePath, context, isHighLevelPb,
                                        fileSrc, fileDest, photoParam, direction, callback);

                                DecodeGeoManager.INSTANCE.logDebug(" decodeGeoCode from api 3 = " + (exception == null ? null : exception.getMessage()));
                            } catch (Exception e) {
                                DecodeGeoManager.INSTANCE.logDebug(" compressImage 2 = " + e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Writes the processed JPEG to fileDest. fileSrc supplies pixels and raw size, origFilePath
     * supplies EXIF for writeExifInfo, and photoParam supplies the watermark text. Throws when
     * fileSrc cannot be opened or the fallback compression fails.
     */
    public static void compressAndSave(String origFilePath, Context context, boolean isHighLevelPb,
                                       String fileSrc, String fileDest, PhotoParam photoParam,
                                       OptionalDirection direction, SizeCallback callback) throws Exception {
        int[] sizes = new int[2];
        FileInputStream fis = new FileInputStream(fileSrc);
        // rawSize is the source file length in bytes; it feeds JpegUtil and the fallback size
        // thresholds.
        long rawSize = fis.getChannel().size();
        fis.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with the sample size from calcSampleSize bounds memory before rotation, which
        // allocates a second bitmap of the same size.
        options.inSampleSize = calcSampleSize(fileSrc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 以sRGB色彩空间解码
            options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
        Bitmap image = BitmapFactory.decodeFile(fileSrc, options);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Rotation bakes the EXIF orientation into the pixels, so the width and height reported
        // later are those of the upright image.
        image = rotateBitmap(fileSrc, image);
        boolean isLargePicture = false;
        int compressFactor = 1;// 当前选择的压缩质量

        try {
            // temp.jpg is one shared scratch file in the images directory, created if absent and
            // deleted after use.
            File mCompressedImage = new File(StoragePaths.getImagesDir(context) + "temp.jpg");
            if (!mCompressedImage.exists()) {
                mCompressedImage.createNewFile();
            }

            JpegUtil.compress(image, rawSize, mCompressedImage.getAbsolutePath());
            FileInputStream fileInputStream = new FileInputStream(mCompressedImage.getAbsolutePath());
            long size = fileInputStream.getChannel().size();
            fileInputStream.close();
            // Output under 100 bytes counts as a failed JpegUtil compression and is routed into
            // the fallback below through the thrown exception.
            if (size < 100) {
                mCompressedImage.delete();
                throw new Exception("cannot compress");
            }
            // 将后续处理的功能转移到压缩后的图片上
            options.inSampleSize = 0;
            image = BitmapFactory.decodeFile(mCompressedImage.getAbsolutePath(), options);
            image.compress(Bitmap.CompressFormat.JPEG, 95, baos);
            mCompressedImage.delete();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            // The starting quality is 70, or 90 on API 26 and later.
            compressFactor = 70;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                compressFactor = 90;
            }
            if (rawSize < 538624) {
                // 小于526KB的照片直接以80的质量压缩
                image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            } else {
                // For larger files, sizeFactor is the target size in KB: 300 or 500 on API 26+,
                // and 150 or 300 below. The higher value applies when rawSize is at least 10 MB,
                // which also marks the picture as large and selects the high-level cache.
                image.compress(Bitmap.CompressFormat.JPEG, compressFactor, baos);
                int sizeFactor = 300;// 目标大小（KB）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (rawSize < 10485760) {
                        // <10M
                        sizeFactor = 300;
                        isLargePicture = false;
                    } else {
                        // >=10M
                        sizeFactor = 500;
                        isLargePicture = true;
                    }
                } else {
                    if (rawSize < 10485760) {
                        sizeFactor = 150;
                        isLargePicture = false;
                    } else {
                        sizeFactor = 300;
                        isLargePicture = true;
                    }
                }
                LogUtils.writeLog(context, "compress factor:" + sizeFactor);
                byte[] bytes = baos.toByteArray();
                // imgSize is the first-pass size rounded up to a 25 KB step by roundToKbStep. It
                // keys the cached quality, so similar outputs reuse one search result.
                int imgSize = roundToKbStep(bytes.length);
                int dynamicFactor = -1;
                // Only high-level shots consult the cache; a cached quality replaces the search
                // entirely.
                if (isHighLevelPb) {
                    if (isLargePicture) {
                        dynamicFactor = AppPreferences.getInstance(context).getHighLevelQuality(imgSize);
                    } else {
                        dynamicFactor = AppPreferences.getInstance(context).getLiteQuality(imgSize);
                    }
                }
                if (dynamicFactor == -1 && isHighLevelPb) {
                    // Without a cached value, a stored level table may give a start quality. One
                    // is added because the loop below decrements before each retry. E.g. table
                    // value 60 re-encodes at 61, then at 60 if still too large. When the table
                    // value already equals the current quality, nothing changes.
                    int qualityBySize = findQualityForSize(context, isLargePicture, imgSize);
                    if (qualityBySize != -1 && compressFactor != qualityBySize) {
                        compressFactor = qualityBySize + 1;
                        baos.reset();
                        image.compress(Bitmap.CompressFormat.JPEG, compressFactor, baos);
                    }
                }
                if (dynamicFactor == -1) {
                    // Steps quality down by one until the JPEG fits sizeFactor KB. Each pass fully
                    // re-encodes the bitmap, so a wide gap between start quality and target costs
                    // many encodes.
                    while (baos.toByteArray().length > sizeFactor * 1024) {
                        // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩
                        baos.reset();// 重置baos即清空baos
                        compressFactor--;
                        image.compress(Bitmap.CompressFormat.JPEG, compressFactor, baos);
                    }
                    // The quality that met the target is stored for this imgSize bucket, so the
                    // next similar high-level photo skips the loop.
                    if (isHighLevelPb) {
                        if (isLargePicture) {
                            AppPreferences.getInstance(context).saveHighLevelQuality(imgSize, compressFactor);
                        } else {
                            AppPreferences.getInstance(context).saveLiteQuality(imgSize, compressFactor);
                        }
                    }
                } else {
                    baos.reset();
                    image.compress(Bitmap.CompressFormat.JPEG, dynamicFactor, baos);
                }
            }
        }
        // Dimensions are captured before recycle. The bitmap must not be touched afterwards, which
        // is why the watermark path decodes baos again.
        sizes[0] = image.getWidth();
        sizes[1] = image.getHeight();
        Bitmap watermarkedImage;
        image.recycle();
        // The saved file is a fresh quality-100 encode of the watermarked pixels, not the bytes
        // sized above.
        if (direction.isPresent()) {
            // 需要添加水印
            watermarkedImage = drawWatermark(context, BitmapFactory.decodeByteArray(baos.toByteArray(),
                    0, baos.size()), photoParam, direction);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            watermarkedImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            watermarkedImage.recycle();
            FileUtils.saveByte2File(byteArrayOutputStream.toByteArray(), fileDest);
            byteArrayOutputStream.close();
        } else {
            // 不用添加水印
            FileUtils.saveByte2File(baos.toByteArray(), fileDest);
        }
        baos.close();

        // writeExifInfo is called only on the watermark path, after the file exists at fileDest.
        if (direction.isPresent()) {
            writeExifInfo(origFilePath, fileDest, photoParam);
        }
        // The media scan is requested once the file is written; the callback then receives the
        // upright, compressed dimensions.
        MediaScannerConnection.scanFile(context, new String[]{fileDest}, null, null);

        // 回调通知
        if (callback != null) {
            callback.onSizeComputed(sizes[0], sizes[1]);
        }
    }

    /**
     * 计算取样率
     *
     * @param picPath String
     * @return int
     */
    private static int calcSampleSize(String picPath) {
        // Reads only the header, rounds odd sides up to even, and picks a sample size by
        // short/long ratio. Example 4000x3000: ratio 0.75, long side under 4990, result 2.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(picPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        LogUtils.i("压缩尺寸前图片大小", w + "," + h);
        if (w % 2 == 1) {
            w += 1;
        }
        if (h % 2 == 1) {
            h += 1;
        }
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        float specRatio = (float) shortSide / longSide;
        // Near-square shapes use fixed bands: long side under 1664 gives 1, under 4990 gives 2,
        // strictly between 4990 and 10240 gives 4. Otherwise the result is long side / 1280, so
        // exactly 4990 gives 3 and 12800 gives 10.
        if (specRatio <= 1 && specRatio > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                int val = longSide / 1280;
                return val != 0 ? val : 1;
            }
        } else if (specRatio <= 0.5625 && specRatio > 0.5) {
            int val = longSide / 1280;
            return val != 0 ? val : 1;
        } else {
            // Elongated shapes divide the long side by 1280 / ratio. E.g. 4000x1000 gives ratio
            // 0.25 and divisor 5120, so ceil(0.78) = 1.
            return (int) Math.ceil((double) longSide / (1280.0 / specRatio));
        }
    }

    /**
     * 根据当前时间创建照片文件名.
     *
     * @return 文件名
     */
    public static String createImageFileName() {
        // The name is the current time from CommonUtil formatted down to milliseconds (17 digits)
        // plus ".jpg", so two calls in the same millisecond produce the same name.
        Date date = new Date(CommonUtil.getCurrentTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());

        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 生成临时照片名.
     *
     * @param destFilePath 原文件路径
     * @return 临时文件路径
     */
    public static String getTempFilePath(String destFilePath) {
        // Inserts "temp" before the last four characters, taken as the extension: "/img/123.jpg"
        // becomes "/img/123temp.jpg". Paths shorter than four characters throw
        // StringIndexOutOfBoundsException.
        return destFilePath.substring(0, destFilePath.length() - 4) + "temp"
                + destFilePath.substring(destFilePath.length() - 4);
    }

    /**
     * 在图片上绘画出救援师傅、时间与位置信息.
     *
     * @param context    Context
     * @param photoParam 水印内容
     * @return Bitmap
     */
    public static Bitmap drawWatermark(Context context, Bitmap waterBitmap, PhotoParam photoParam, OptionalDirection direction) {
        // Returns a new mutable copy with the text drawn, leaving the input bitmap unchanged.
        // density converts 1 dp into pixels for the wrap width.
        float scale = context.getResources().getDisplayMetrics().density;
        int imgWidth = waterBitmap.getWidth();
        int imgHeight = waterBitmap.getHeight();

        StringBuilder sb = new StringBuilder();
        // Fields are separated by line breaks, so StaticLayout starts each one on its own line.
        sb.append("救援师傅：" + photoParam.getUserName() + "\r\n");
        if (!TextUtils.isEmpty(photoParam.getTime())) {
            // 日期部分中的 ":" 与 "/" 统一替换为 "-"
            String[] strings = photoParam.getTime().split(" ");
            if (strings.length > 1) {
                if (strings[0].contains(":")) {
                    strings[0] = strings[0].replace(":", "-");
                }
                if (strings[0].contains("/")) {
                    strings[0] = strings[0].replace("/", "-");
                }
                photoParam.setTime(strings[0] + " " + strings[1]);
            }
        }
        sb.append(getSourceLabel(photoParam) + photoParam.getTime() + "\r\n");
        String address = photoParam.getAddress();
        // A leading "中国" (two characters) is stripped. An empty or missing address omits that line
        // altogether.
        if (!TextUtils.isEmpty(address) && address.startsWith("中国")) {
            address = address.substring(2);
        }
        if (!TextUtils.isEmpty(address)) {
            sb.append(address + "\r\n");
        }

        // The coordinate line is always last and has no trailing line break.
        sb.append("lng：" + photoParam.getLongitude() + "；lat：" + photoParam.getLatitude());

        // 为了不影响原图，所以此处创建原图的复制图
        Bitmap.Config bitmapConfig = waterBitmap.getConfig();
        // A null config falls back to RGB_565 so the copy still succeeds. copy with true gives the
        // mutable bitmap that Canvas requires.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.RGB_565;
        }
        waterBitmap = waterBitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(waterBitmap);
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        // 此处从Assets读取字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SimSun.ttf");
        textPaint.setTypeface(typeface);
        // 设置画笔的颜色
        textPaint.setColor(Color.RED);
        // 设置画笔的大小
        textPaint.setTextSize(calcTextSize(true, waterBitmap.getWidth(), waterBitmap.getHeight()));
        // 设置为防抖动
        textPaint.setDither(true);
        // 关闭位图过滤
        textPaint.setFilterBitmap(false);
        // 不加粗
        textPaint.setFakeBoldText(false);
        // 设置文字阴影
        textPaint.setShadowLayer(
                ScreenUtils.px2dip(context, 1.5f),
                ScreenUtils.px2dip(context, 1.0f),
                ScreenUtils.px2dip(context, 1.0f),
                Color.RED);

        // The direction text picks a corner. NORTH_WEST and SOUTH_WEST align left, while
        // NORTH_EAST, SOUTH_EAST and any other or empty text align to the opposite edge.
        String textPosition = TextUtils.isEmpty(direction.getText()) ? "" : direction.getText();

        int pos = -1;
        if (!TextUtils.isEmpty(direction.getText())) {
            DecodeGeoManager.INSTANCE.logDebug("drawTextToBitmap = " + direction.getText());
        }
        switch (textPosition) {
            case "NORTH_WEST":
                pos = 0;
                break;
            case "SOUTH_WEST":
                pos = 1;
                break;
            case "NORTH_EAST":
                pos = 2;
                break;
            case "SOUTH_EAST":
                pos = 3;
                break;
        }

        Layout.Alignment alignment;
        if (pos == 0 || pos == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout lay;
        // The wrap width is the image width minus 1 dp, rounded to pixels.
        final int maxTextWidth = imgWidth - (int) (1 * scale + 0.5f);
        // StaticLayout.Builder needs API 23. Older devices use the constructor with the same 1.2
        // line multiplier, no extra spacing and font padding included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            lay = StaticLayout.Builder.obtain(sb.toString(), 0, sb.toString().length(), textPaint, maxTextWidth).
                    setAlignment(alignment).
                    setLineSpacing(0, 1.2f).
                    setIncludePad(true).
                    build();
        } else {
            lay = new StaticLayout(sb.toString(), textPaint, maxTextWidth,
                    alignment, 1.2f, 0.0f, true);
        }
        int top;
        // NORTH_WEST and the default case, which covers NORTH_EAST, start at one eighth of the
        // layout height, or at 30 px when that is 0. SOUTH_WEST and SOUTH_EAST start at
        // calcTextTop. The 16 px shift moves west text right and east text left, away from the
        // aligned edge.
        switch (textPosition) {
            case "NORTH_WEST":
                top = lay.getHeight() / 8;
                if (top == 0) {
                    top = 30;
                }
                canvas.translate(16, top);
                break;
            case "SOUTH_WEST":
                canvas.translate(16, calcTextTop(waterBitmap, lay));
                break;
            case "SOUTH_EAST":
                canvas.translate(-16, calcTextTop(waterBitmap, lay));
                break;
            default:
                top = lay.getHeight() / 8;
                if (top == 0) {
                    top = 30;
                }
                canvas.translate(-16, top);
                break;
        }
        lay.draw(canvas);
        return waterBitmap;
    }

    /**
     * 查找质量.
     *
     * @param isLargePicture Boolean
     * @param imgSize        图片大小
     * @return 质量
     */
    private static int findQualityForSize(Context context, boolean isLargePicture, int imgSize) {
        // Returns -1 when no level table is stored, which tells compressAndSave to keep its
        // starting quality.
        List<ImageCompressLevel> list = null;
        if (isLargePicture) {
            list = AppPreferences.getInstance(context).getHighLevelCompressLevels();
        } else {
            list = AppPreferences.getInstance(context).getLiteCompressLevels();
        }
        if (list == null || list.isEmpty()) {
            return -1;
        }

        // After sorting, the walk keeps the quality of each level whose compressLevel is at most
        // imgSize and stops at the first larger one. For levels sorted as 100→80, 300→70, 600→60,
        // an imgSize of 350 yields 70 and 50 yields -1.
        Collections.sort(list);
        int ret = -1;
        for (ImageCompressLevel cl : list) {
            if (cl.getCompressLevel() <= imgSize) {
                ret = cl.getQuality();
            } else {
                return ret;
            }
        }
        return ret;
    }

    /**
     * 获取相机旋转的角度
     *
     * @param filePath 图片路径
     * @return 旋转角度
     */
    public static int getExifRotation(String filePath) {
        // Only the three rotate orientations map to degrees. Normal, flipped or transposed
        // orientations and unreadable files give 0.
        int rotation = 0;
        try {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(filePath);
            int orientation = exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                    androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "获取图片的旋转角度异常");
        }
        LogUtils.d(TAG, "获取图片的旋转角度为：" + rotation);
        return rotation;
    }


    /**
     * 获取可画字区域高度
     *
     * @param image Bitmap
     * @param lay   StaticLayout
     * @return int
     */
    private static int calcTextTop(Bitmap image, StaticLayout lay) {
        int textTop;
        // Bottom placement is image height minus layout height minus a 30 px margin, e.g. 3000 -
        // 200 - 30 = 2770. A zero-height layout reserves 230 px instead, and negative results
        // clamp to 0, so tall text starts at the top.
        if (lay.getHeight() == 0) {
            textTop = image.getHeight() - 230;
        } else {
            textTop = image.getHeight() - lay.getHeight() - 30;
        }
        if (textTop < 0) {
            textTop = 0;
        }
        return textTop;
    }

    private static int roundToKbStep(int size) {
        // Converts bytes to whole KB by truncation, then rounds the part within each hundred up to
        // a multiple of 25. Examples: 1,234,567 bytes gives 1205 KB, then 1200 + 25 = 1225. 399 KB
        // becomes 300 + 100 = 400, and exact multiples such as 350 stay.
        int remnant = (size) / 1024;
        int factor = remnant / 100;
        int base = 25;
        int remain = remnant % 100;
        int offset = (remain % base) == 0 ? 0 : 1;
        int sub = remain / base + offset;
        remnant = factor * 100 + sub * base;
        return remnant;
    }

    private static String toUtf8String(String s) {
        String result;
        try {
            // Encodes s with the default charset and decodes those bytes as UTF-8; null input
            // throws, and an unsupported encoding yields null.
            result = new String(s.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static long getFileAvailableSize(File file) throws Exception {
        FileInputStream fis = null;
        long ret = 0;
        // Returns available() of a fresh stream, which for a local file is its remaining byte
        // count. A missing file is created empty and reported as 0.
        if (file.exists()) {
            fis = new FileInputStream(file);
            ret = fis.available();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }

        return ret;
    }

    /**
     * 获取图片尺寸
     *
     * @param path 图片路径
     * @return 宽和高，无法读取时为null
     */
    public static int[] getImageSize(String path) {
        // Decodes only the header, so no pixel memory is allocated. EXIF rotation is not applied,
        // so these are the stored dimensions. Empty or missing paths return null.
        if (TextUtils.isEmpty(path) || !FileHelper.fileExists(path)) return null;
        int[] sizeArray = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path, options);
        sizeArray[0] = options.outWidth;
        sizeArray[1] = options.outHeight;
        return sizeArray;
    }

    /**
     * Carries a transpose filter expression and whether the rotation swaps width and height, as
     * filled in by readRotationInfo.
     */
    private static class RotationInfo implements Serializable {
        private static final long serialVersionUID = -1186974830742804357L;
        private String filter;
        private boolean rotate;

        public String getFilter() {
            return filter;
        }

        public boolean isRotate() {
            return rotate;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public void setRotate(boolean rotate) {
            this.rotate = rotate;
        }
    }

    /**
     * Success/failure notification pair with no payload.
     */
    private interface ProcessCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Receives the width and height of the upright, compressed bitmap after compressAndSave has
     * written the file. In the geocoding path it fires from the DecodeGeoManager listener.
     */
    public interface SizeCallback {
        void onSizeComputed(int width, int height);
    }

    private static RotationInfo readRotationInfo(String filePath) {
        RotationInfo rotationInfo = new RotationInfo();
        try {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(filePath);
            // 获取图片的旋转信息 androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90，
            // ORIENTATION_ROTATE_180，ORIENTATION_ROTATE_270
            int orientation = exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                    androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
            LogUtils.e("orientation", "orientation:" + orientation);
            // 90 and 270 degrees set rotate because they swap width and height, while 180 keeps it
            // false. Other orientations and read errors leave the defaults: null filter and false.
            switch (orientation) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90:
                    //旋转90度
                    rotationInfo.setFilter("\"transpose=1\"");
                    rotationInfo.setRotate(true);
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180:
                    //旋转180度
                    rotationInfo.setFilter("\"transpose=2,transpose=2,\"");
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInfo.setFilter("\"transpose=2,transpose=2,transpose=2\"");
                    rotationInfo.setRotate(true);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationInfo;
    }

    /**
     * 获取拍照来源
     *
     * @param param {@link PhotoParam}
     * @return String
     */
    public static String getSourceLabel(PhotoParam param) {
        // Maps selectedFrom 0 to the camera label and 1 to the album label. Null or other values
        // give an empty prefix, so the time line starts with the time itself.
        if (param == null) {
            return "";
        } else if (0 == param.getSelectedFrom()) {
            //相机
            return "(相机)";
        } else if (1 == param.getSelectedFrom()) {
            //相册
            return "(相册)";
        }

        return "";
    }

    private static boolean needGeoLookup(PhotoParam photoParam) {
        if (photoParam == null) return false;

        // A lookup is considered only when both coordinates are strictly positive; zero or
        // negative values return false, so such photos are not geocoded here.
        if (photoParam.getLatitude() > 0 && photoParam.getLongitude() > 0) {
            // The last GeoData comes from TaskManager's memory first, then from its stored copy.
            // With neither available, a lookup is needed.
            GeoData geoData = TaskManager.getInstance().getLastGeoData();
            if (geoData == null) {
                geoData = TaskManager.getInstance().loadLastGeoData();
                DecodeGeoManager.INSTANCE.logDebug(" try get geoData from local sp " + (geoData == null));
            }
            if (geoData == null) {
                DecodeGeoManager.INSTANCE.logDebug(" need geo geoData == null ");
                return true;
            }
            if (TextUtils.isEmpty(photoParam.getAddress())) {
                DecodeGeoManager.INSTANCE.logDebug(" need geo address 2 == null ");
                return true;
            }

            // An existing address is reused only when MapUtils.calculateDistance from the last
            // GeoData point is at most 10; a larger distance forces a fresh lookup.
            final double meter = MapUtils.calculateDistance(photoParam.getLatitude(), photoParam.getLongitude(),
                    geoData.latitude, geoData.longitude);

            if (meter > 10) {
                DecodeGeoManager.INSTANCE.logDebug(" need geo distance > 10 ");
                return true;
            } else {
                DecodeGeoManager.INSTANCE.logDebug(" don,t need geo address = " + photoParam.getAddress() + " lat = " + photoParam.getLatitude() + " lon = " + photoParam.getLongitude());

            }
        }

        return false;
    }

    public static boolean reWaterMark(String fileSrc, Context context, String tempFilepath, PhotoParam photoParam, OptionalDirection direction) {
        try {
            LogUtils.d(TAG, "重新打水印的文件地址" + tempFilepath);
            // The file is decoded before it is deleted, and drawWatermark returns a copy, so the
            // pixels survive the file's removal. A file that cannot be decoded ends in the catch
            // and returns false.
            Bitmap waterMarkBitmap = drawWatermark(context, BitmapFactory.decodeFile(tempFilepath), photoParam, direction);
            File fileImage = new File(tempFilepath);
            if (fileImage.exists()) {
                fileImage.delete();
            }
            fileImage.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(fileImage);
            waterMarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            // EXIF from fileSrc and photoParam is added after the stream is closed, since
            // Bitmap.compress writes none.
            writeExifInfo(fileSrc, tempFilepath, photoParam);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.reportError(null, e, "reWaterMark");
            return false;
        }
    }

    /**
     * exif 中有旋转参数，bitmap的高宽并不受影响
     *
     * @param path   图片路径
     * @param bitmap 原图
     * @return 按exif旋转后的图片
     */
    private static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        // Returns a bitmap whose pixels are turned by the EXIF orientation angle, with filtering.
        // The input bitmap is not recycled here.
        Matrix matrix = new Matrix();
        int rotate = 0;
        try {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);

            // 获取图片的旋转信息 ORIENTATION_ROTATE_90，ORIENTATION_ROTATE_180，ORIENTATION_ROTATE_270
            int orientation = exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // 90 or 270 swap the dimensions, e.g. 4000x3000 becomes 3000x4000. Unreadable EXIF leaves
        // the angle at 0.
        matrix.postRotate(rotate);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bmp;
    }

    private static void writeExifInfo(String src, String destFile, PhotoParam mImageInfo) {
        // Delegates to SaveExifTask with the original file as the EXIF source and destFile as the
        // target.
        SaveExifTask saveExifTask = new SaveExifTask();
        saveExifTask.saveImageExif(src, destFile, mImageInfo);
    }

    // 调用方使用的方法名，对应上面的实现

    public static void processCapture(String fileSrc, Context context, boolean isHighLevelPb,
                                      String tempfilepath, PhotoParam photoParam,
                                      OptionalDirection direction, SizeCallback callback) throws Exception {
        // Forwards unchanged to the seven-argument processImage, so the result replaces
        // tempfilepath in place.
        processImage(fileSrc, context, isHighLevelPb, tempfilepath, photoParam, direction, callback);
    }

    public static void processImage(String origFilePath, Context context, boolean isHighLevelPb,
                                    String fileSrc, String fileDest, PhotoParam photoParam,
                                    OptionalDirection direction, SizeCallback callback) throws Exception {
        // Forwards unchanged to processImageToDest; only the extra fileDest argument tells it
        // apart from the in-place overload.
        processImageToDest(origFilePath, context, isHighLevelPb, fileSrc, fileDest, photoParam, direction, callback);
    }
}

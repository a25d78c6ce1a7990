/*
 * Builds and creates the app's storage folders, and saves images into them. Every folder path is a
 * root (shared Pictures, external or internal storage, or the app's cache) followed by a base
 * folder picked by getBaseDir and then a child name. The private createDir makes the base folder
 * and one child under a root before a getter returns its path. saveInMediaImage puts a finished
 * image into shared Pictures: through MediaStore on Android Q and later, and otherwise by copying
 * the file and asking the media scanner to index it.
 */
package com.obdenex.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavel.ciara.util.FileUtils;
import com.obdenex.common.config.BaseConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FileManager {
    /**
     *app命名根目录
     */
    public static final String BASE_DIR = "cyy928";

    /**
     *户可见版本命名根目录
     */
    public static final String HOUSE_BASE_DIR = "cada";
    /**
     *下载路径
     */
    public static final String DOWNLOAD_DIR = "download";
    /**
     * 头像
     */
    public static final String AVATAR_DIR = "avatar";

    /**
     * 图片根目录
     */
    public static final String IMAGE_DIR = "images";
    /**
     * 拍照签名图片根目录
     */
    public static final String SIGN_DIR = "sign";

    /**
     * 录制视频存放目录
     */
    public static final String VIDEO_DIR = "videos";

    /**
     * 录制的视频缩略图存放目录
     */
    public static final String VIDEO_THUMB_DIR = "videos_thumb";

    /**
     * app字体文件路径
     */
    public static final String FONT_DIR = "fonts";

    public static final String LOG_DIR = "log";

    public static final String ORDER_DIR = "order";
    public static final String GUIDE_DIR = "guide";
    /**
     * 尚品订单图片根目录
     */
    public static final String SHOP_ORDER_DIR = "shop_order";

    /**
     * Returns "cada" when BaseConfig reports the house version and "cyy928" otherwise; every
     * folder path below puts this name right after its root, so switching versions moves all app
     * folders.
     */
    public static String getBaseDir() {
        return BaseConfig.isHouseVersion()?HOUSE_BASE_DIR:BASE_DIR;
    }

    /**
     * 获取sd卡根目录
     */
    public static String getRootDirPath(final @NonNull Context context) {
        // The trailing separator lets callers append a relative path directly; when storage is not
        // mounted this is the app-private files directory.
        return getExternalStorageDir(context) + File.separator;
    }

    /**
     * 获取项目的根目录
     * 
     * @param context
     * @return
     */
    public static String getAppRoot(final @NonNull Context context) {
        // A null child makes createDir create only <storage root>/<base>; the returned path has no
        // trailing separator.
        createDir(context, getExternalStorageDir(context), null);
        return getExternalStorageDir(context) + File.separator + getBaseDir();
    }

    /**
     * 获取图片的根目录
     */
    public static String getImageRoot(){
        // Shared public Pictures directory, used as the root for the sign, image, video, guide,
        // order and shop-order folders so their files are visible to the gallery.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * 获取Sign目录
     */
    public static String getSignDir(final @NonNull Context context) {
        // Creates Pictures/<base>/sign before returning it, so callers can write into it right
        // away.
        createDir(context, getImageRoot(), SIGN_DIR);
        return getImageRoot() + File.separator + getBaseDir() + File.separator + SIGN_DIR;
    }

    /**
     * Marks a folder so media scanners skip its files; returns true if the marker already exists,
     * and rethrows an IOException unchecked, so a failure ends up as a crash rather than a false
     * result.
     */
    public static boolean createNoMediaFile(String dirPath) {
        File noMediaFile = new File(dirPath, ".nomedia");
        if (noMediaFile.exists()) {
            return true;
        }
        try {
            return noMediaFile.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 尚品用户签名的图片目录
     */
    public static String getShopOrderSignDir(final @NonNull Context context) {
        // createDir only goes one level below the base folder, so the nested sign folder under
        // shop_order is made by FileUtils.createOrExistsDir.
        createDir(context, getImageRoot(), SHOP_ORDER_DIR);
        String shopOrderDir = getImageRoot() + File.separator + getBaseDir() + File.separator + SHOP_ORDER_DIR;
        String shopOrderSignDir = shopOrderDir + File.separator + SIGN_DIR;
        FileUtils.createOrExistsDir(shopOrderSignDir);
        return shopOrderSignDir;
    }

    public static String getShopOrderPhotoDir(final @NonNull Context context) {
        // Same layout as the sign folder, but ends in the images child:
        // Pictures/<base>/shop_order/images.
        createDir(context, getImageRoot(), SHOP_ORDER_DIR);
        String shopOrderDir = getImageRoot() + File.separator + getBaseDir() + File.separator + SHOP_ORDER_DIR;
        String shopOrderPhotoDir = shopOrderDir + File.separator + IMAGE_DIR;
        FileUtils.createOrExistsDir(shopOrderPhotoDir);
        return shopOrderPhotoDir;
    }

    /**
     * 获取外部存储根目录, 外部存储不可用时返回内部存储的files目录
     *
     * @return
     */
    public static String getExternalStorageDir(final @NonNull Context context) {
        // The result is never null, but when storage is not mounted it is the app-private files
        // directory rather than shared storage.
        if (isExternalStorageEnable()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 外部存储是否可用
     *
     * @return
     */
    public static boolean isExternalStorageEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 图片目录
     *
     * @param context
     * @return
     */
    public static String getImagesDir(final @NonNull Context context) {
        // Unlike the video, guide and order folders, this path has no trailing separator, so
        // callers that append a file name must add one.
        createDir(context, getImageRoot(), IMAGE_DIR);
        return getImageRoot() + File.separator + getBaseDir() + File.separator + IMAGE_DIR;
    }

    /**
     * 视频目录
     *
     * @param context
     * @return
     */
    public static String getVideoDir(final @NonNull Context context) {
        createDir(context, getImageRoot(), VIDEO_DIR);
        // Ends with a separator, so a bare file name can be appended directly.
        return getImageRoot() + File.separator + getBaseDir() + File.separator + VIDEO_DIR + File.separator;
    }

    /**
     * 视频缩率图目录
     *
     * @param context
     * @return
     */
    public static String getVideoThumbDir(final @NonNull Context context) {
        createDir(context, getImageRoot(), VIDEO_THUMB_DIR);
        return getImageRoot() + File.separator + getBaseDir() + File.separator + VIDEO_THUMB_DIR + File.separator;
    }

    /**
     * 字体库目录
     *
     * @param context
     * @return
     */
    public static String getFontDir(Context context) {
        try {
            // getExternalFilesDir can return null when shared storage is unavailable; the
            // NullPointerException this causes is caught and null is returned, so callers must
            // check for null.
            return context.getExternalFilesDir(FONT_DIR).getAbsolutePath() + File.separator;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * xlog文件存放路径
     *
     * @param context
     * @return
     */
    public static String getLogDir(Context context) {
        try {
            // Uses the "logs" folder under the app-specific external files area, not LOG_DIR;
            // returns null on failure as getFontDir does.
            return context.getExternalFilesDir("logs").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * xlog目录的上一级目录
     *
     * @param context
     * @return
     */
    public static String getLogParentDir(Context context) {
        try {
            return context.getExternalFilesDir("").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取文件下载目录
     * 
     * @param context
     * @return
     */
    public static final File getDownloadDir(final @NonNull Context context) {
        // Chooses the external cache when storage is mounted and the internal cache otherwise;
        // either way the result is <cache>/<base>/download, created first. Both caches belong to
        // the app and can be cleared by the system.
        if (isExternalStorageEnable()) {
            createDir(context, context.getExternalCacheDir().getAbsolutePath(), DOWNLOAD_DIR);
            return new File(context.getExternalCacheDir(), getChildDirPath(DOWNLOAD_DIR));
        }
        createDir(context, context.getCacheDir().getAbsolutePath(), DOWNLOAD_DIR);
        return new File(context.getCacheDir(), getChildDirPath(DOWNLOAD_DIR));
    }

    /**
     * 获取头像目录
     * 
     * @param context
     * @return
     */
    public static final File getAvatarDir(final @NonNull Context context) {
        if (isExternalStorageEnable()) {
            createDir(context, context.getExternalCacheDir().getAbsolutePath(), AVATAR_DIR);
            return new File(context.getExternalCacheDir(), getChildDirPath(AVATAR_DIR));
        }
        createDir(context, context.getCacheDir().getAbsolutePath(), AVATAR_DIR);
        return new File(context.getCacheDir(), getChildDirPath(AVATAR_DIR));
    }

    /**
     * 获取引导图片存储目录
     *
     * @param context
     * @return
     */
    public static String getGuideDir(final @NonNull Context context) {
        createDir(context, getImageRoot(), GUIDE_DIR);
        return getImageRoot() + File.separator + getBaseDir() + File.separator + GUIDE_DIR + File.separator;
    }

    /**
     * 获取订单照片存储目录
     *
     * @param context
     * @return
     */
    public static String getOrderDir(final @NonNull Context context) {
        createDir(context, getImageRoot(), ORDER_DIR);
        return getImageRoot() + File.separator + getBaseDir() + File.separator + ORDER_DIR + File.separator;
    }

    /**
     * 根据根目录和通过组装的方式，创建出项目需要的目录
     * 
     * @param context
     * @param root
     * @param str
     */
    private static void createDir(final @NonNull Context context, final @NonNull String root, final @Nullable String str) {
        // Creates at most two levels with mkdir, not mkdirs, so root must already exist. Example:
        // root ".../Pictures" and str "order" create ".../Pictures/cyy928" and then
        // ".../Pictures/cyy928/order".
        File baseFile = new File(root + File.separator + getBaseDir());
        // The false ownerOnly argument asks for the permission for every user, not only the app's
        // own.
        baseFile.setReadable(true, false);
        baseFile.setWritable(true, false);
        baseFile.setExecutable(true, false);
        if (!baseFile.exists()) {
            baseFile.mkdir();
        }

        // A null or empty child stops after the base folder; getAppRoot relies on this.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        String dirStr = root + File.separator + getChildDirPath(str);
        File imageFile = new File(dirStr);
        imageFile.setReadable(true, false);
        imageFile.setWritable(true, false);
        imageFile.setExecutable(true, false);
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }

    }

    /**
     * getChildDirPath("order") gives "cyy928/order" (or "cada/order"): a relative path with no
     * leading or trailing separator.
     */
    private static String getChildDirPath(String childFileName) {
        return getBaseDir() + File.separator + childFileName;
    }

    public static boolean saveImage(Bitmap image, String path){
        if(image==null||TextUtils.isEmpty(path))
            return false;
        File file=new File(path);
        // Returns false rather than overwrite an existing file or write over a directory.
        if(file.exists()||file.isDirectory())
            return false;
        try {
            file.createNewFile();
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            // Encodes the whole JPEG in memory at quality 100, then recycles the bitmap, so the
            // caller must not draw or reuse it after this call.
            image.compress(Bitmap.CompressFormat.JPEG,100, baos);
            image.recycle();
            FileUtils.saveByte2File(baos.toByteArray(),path);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveGuideImage(Context context, File file, String fileName) {
        return saveInMediaImage(context, file, fileName, GUIDE_DIR, getGuideDir(context));
    }

    public static boolean saveOrderImage(Context context, File file, String fileName) {
        return saveInMediaImage(context, file, fileName, ORDER_DIR, getOrderDir(context));
    }

    /**
     * Returns false only for a null context or a missing source file. On Q and later only childDir
     * decides where the image goes and dir is not read; on older versions dir is the target
     * folder.
     */
    public static boolean saveInMediaImage(Context context, File sourceFile, String fileName, String childDir, String dir) {
        if (context == null || sourceFile == null || !sourceFile.exists()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // IS_PENDING 1 hides the new entry from other apps until the copy finishes and it is
            // reset to 0 below.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            // For example, with childDir "order" this gives "Pictures/cyy928/order", the same
            // folder that getOrderDir returns on older versions.
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getChildDirPath(childDir));
            ContentResolver resolver = context.getContentResolver();
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            FileUtils.copyToProvideUri(context, insertUri.toString(), sourceFile);
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(insertUri, values, null, null);
            return true;
        }
        // dir is joined to fileName with no separator, so dir must end with one, as getGuideDir
        // and getOrderDir do; the scan then makes the copy show up in the gallery.
        String filePath = dir + fileName;
        FileUtils.copyFile(sourceFile.getAbsolutePath(), filePath);
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        return true;
    }


    /**
     * Runs a full blocking GET, so it must not be called on the main thread; it returns the
     * Content-Length from the response body, which OkHttp gives as -1 when the header is absent,
     * and 0 when the request fails with an IOException.
     */
    public static long getURLFileSize(String url) {
        Request request = new Request.Builder().url(url).build();
        Response response;
        try {
            OkHttpClient client = new OkHttpClient();
            response = client.newCall(request).execute();
            try {
                return response.body().contentLength();
            } finally {
                response.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Makes a new empty file in the images folder, named by
     * ImageProcessManager.createPhotoFileName, and returns it; returns null if the file could not
     * be created.
     */
    public static File setImageFile(Context context) {
        File file = null;
        try {
            String fileName = ImageProcessManager.createPhotoFileName();
            file = new File(FileManager.getImagesDir(context));
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file.getAbsolutePath(), fileName);
            // createNewFile returns false when a file with that name already exists, and then null
            // is returned rather than a file that is already in use.
            boolean isCreate = file.createNewFile();
            if (isCreate) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

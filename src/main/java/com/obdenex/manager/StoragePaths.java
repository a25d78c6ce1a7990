/*
 * Builds the app's storage paths and creates the folders behind them. Most live under the public
 * Pictures directory or the storage root, inside an app folder whose name depends on
 * UrlUtils.isUpApiEnabled. Cache, font and log paths use app-specific directories instead. Most
 * directory getters call ensureDirs first, so asking for a path also creates it. Built on these
 * paths, it saves images to the gallery, through MediaStore on Android 10 and later or by file
 * copy plus a media scan before that. It also writes bitmaps as JPEG and reads a remote content
 * length.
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

import com.dradavel.ciara.util.FileUtils;
import com.obdenex.common.config.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 路径管理类
 */

public final class StoragePaths {

    public static final String DOWNLOAD_DIR = "download";
    public static final String AVATAR_DIR = "avatar";
    public static final String IMAGES_DIR = "images";
    public static final String VIDEOS_DIR = "videos";
    public static final String VIDEOS_THUMB_DIR = "videos_thumb";
    /**
     * APP_DIR and CADA_DIR are the two possible app folder names; getAppFolderName picks one, and
     * every app-relative path starts with it.
     */
    public static final String APP_DIR = "cyy928";
    public static final String CADA_DIR = "cada";
    public static final String FONTS_DIR = "fonts";
    public static final String GUIDE_DIR = "guide";
    public static final String ORDER_DIR = "order";
    public static final String LOG_DIR = "log";
    /*** 账单签名文件**/
    public static final String SIGN_DIR = "sign";
    /*** 保存shop_order img和sign **/
    public static final String SHOP_ORDER_DIR = "shop_order";

    /**
     * 相册
     *
     * @param context 上下文
     * @param file    来源文件
     * @param newName 文件名
     * @return 保存是否成功
     */
    public static boolean saveToOrderAlbum(Context context, File file, String newName) {
        // getOrderDir creates the order folder and also supplies the target directory used below
        // Android 10.
        return copyFileToAlbum(context, file, newName, ORDER_DIR, getOrderDir(context));
    }

    /**
     * 获取一个文件路径
     *
     * @param context Context管理
     */
    public static File createImageFile(Context context) {
        try {
            // Creates an empty file under the images folder. It returns null if a file with the
            // generated name already exists or if creation fails.
            String fileName = PhotoProcessor.createImageFileName();
            File parentFile = new File(getImagesDir(context));
            if (!parentFile.exists()) parentFile.mkdirs();

            File file = new File(parentFile.getAbsolutePath(), fileName);
            return (file.createNewFile()) ? file : null;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建应用路径
     *
     * @param context 上下文
     * @param path    父目录
     * @param dir     应用目录下的子目录，可为空
     */

    private static void ensureDirs(Context context, String path, String dir) {
        // Each level is made with mkdir rather than mkdirs, so the app folder is created first and
        // the subfolder after it, and the base path must already exist. Example: base Pictures,
        // folder cyy928 and dir order give Pictures/cyy928 and then Pictures/cyy928/order.
        File file = new File(path + File.separator + getAppFolderName());
        //允许所有用户读
        file.setReadable(true, false);
        //允许所有用户写
        file.setWritable(true, false);
        //允许所有用户执行
        file.setExecutable(true, false);
        if (!file.exists()) {
            file.mkdir();
        }

        // A null or empty dir stops after the app folder, which is how getAppDataDir uses it.
        if (TextUtils.isEmpty(dir)) return;
        String filePath = path + File.separator + getAppRelativePath(dir);
        file = new File(filePath);
        //允许所有用户读
        file.setReadable(true, false);
        //允许所有用户写
        file.setWritable(true, false);
        //允许所有用户执行
        file.setExecutable(true, false);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * 创建不允许扫描的文件(android媒体库)
     */
    public static boolean createNoMediaFile(String path) {
        // A .nomedia file asks the media scanner to skip its folder; an existing file counts as
        // success.
        File noMediaFile =  new File(path, ".nomedia");
        if (noMediaFile.exists()) {
            return true;
        }
        try {
            return noMediaFile.createNewFile();
        } catch (IOException e) {
            //不允许创建此文件
            throw new RuntimeException(e);
        }
    }

    public static String getAppDataDir(Context context) {
        ensureDirs(context, getStorageRoot(context), null);
        return getStorageRoot(context) + File.separator + getAppFolderName();
    }

    public static final File getAvatarCacheFile(Context context) {
        // Prefers the external cache when shared storage is mounted and the internal cache
        // otherwise. Both branches create <cache>/<app folder>/avatar before returning it.
        if (isExternalStorageMounted()) {
            ensureDirs(context, context.getExternalCacheDir().getAbsolutePath(), AVATAR_DIR);
            return new File(context.getExternalCacheDir().getAbsolutePath(), getAppRelativePath(AVATAR_DIR));
        } else {
            ensureDirs(context, context.getCacheDir().getAbsolutePath(), AVATAR_DIR);
            return new File(context.getCacheDir().getAbsolutePath(), getAppRelativePath(AVATAR_DIR));
        }
    }

    public static String getAppFolderName() {
        // Changing this flag while the app runs sends every app-relative path to the other folder;
        // files saved earlier stay where they were.
        return UrlUtils.isUpApiEnabled() ? CADA_DIR : APP_DIR;
    }

    private static String getAppRelativePath(String dir) {
        // Example: the cyy928 folder and dir images yield cyy928/images, relative to whatever base
        // the caller prepends.
        return String.format("%s%s%s", getAppFolderName(), File.separator, dir);
    }

    public static final File getDownloadCacheDir(Context context) {
        if (isExternalStorageMounted()) {
            ensureDirs(context, context.getExternalCacheDir().getAbsolutePath(), DOWNLOAD_DIR);
            return new File(context.getExternalCacheDir().getAbsolutePath(), getAppRelativePath(DOWNLOAD_DIR));
        } else {
            ensureDirs(context, context.getCacheDir().getAbsolutePath(), DOWNLOAD_DIR);
            return new File(context.getCacheDir().getAbsolutePath(), getAppRelativePath(DOWNLOAD_DIR));
        }
    }

    /**
     * Falls back to internal files storage when shared storage is not mounted, so the same call
     * can return different roots over time.
     */
    public static String getStorageRoot(Context context) {
        if (isExternalStorageMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }

    public static String getFontsDir(Context context) {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable. The resulting
            // exception is caught and null is returned, so callers must check for null.
            return context.getExternalFilesDir(FONTS_DIR).getAbsolutePath() + File.separator;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getGuideDir(Context context) {
        ensureDirs(context, getPicturesDir(), GUIDE_DIR);
        // The trailing separator lets callers append a file name directly, as copyFileToAlbum does
        // on older Android versions.
        return getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + GUIDE_DIR + File.separator;
    }

    public static String getPicturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String getImagesDir(Context context) {
        ensureDirs(context, getPicturesDir(), IMAGES_DIR);
        return getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + IMAGES_DIR + File.separator;
    }

    public static String getLogsDir(Context context) {
        try {
            return context.getExternalFilesDir("logs").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getExternalFilesRoot(Context context) {
        try {
            return context.getExternalFilesDir("").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getOrderDir(Context context) {
        ensureDirs(context, getPicturesDir(), ORDER_DIR);
        return getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + ORDER_DIR + File.separator;
    }

    public static String getStorageRootSlash(Context context) {
        return getStorageRoot(context) + File.separator;
    }

    public static String getShopOrderImagesDir(Context context) {
        ensureDirs(context, getPicturesDir(), SHOP_ORDER_DIR);
        String baseDir = getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + SHOP_ORDER_DIR;
        //确保图片路径存在
        String imgPath = baseDir + File.separator + IMAGES_DIR;
        // ensureDirs only creates the shop_order level, so the images subfolder is created here.
        FileUtils.createOrExistsDir(imgPath);
        return imgPath;
    }

    public static String getShopOrderSignDir(Context context) {
        ensureDirs(context, getPicturesDir(), SHOP_ORDER_DIR);
        String baseDir = getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + SHOP_ORDER_DIR;
        //确保签名图路径存在
        String signPath = baseDir + File.separator + SIGN_DIR;
        FileUtils.createOrExistsDir(signPath);
        return signPath;
    }

    public static String getSignDir(Context context) {
        ensureDirs(context, getPicturesDir(), SIGN_DIR);
        // Unlike the other Pictures getters, this path and the two shop order paths end without a
        // separator.
        return getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + SIGN_DIR;
    }

    /**
     * 根据http请求方法来判断请求内容长度
     *
     * @return 内容长度，请求失败时为0
     */
    public static long getRemoteContentLength(String urlPath) {
        // A request built with defaults is a GET, and it executes synchronously. It must run off
        // the main thread, since Android forbids network calls there.
        Request request = new Request.Builder()
                .url(urlPath)
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            try {
                // OkHttp reports -1 when the length is unknown, so callers can get -1, 0 after an
                // IOException, or the real size.
                return response.body().contentLength();
            } finally {
                response.close();
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 得到视频文件
     */
    public static String getVideosDir(Context mContext) {
        ensureDirs(mContext, getPicturesDir(), VIDEOS_DIR);
        return getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + VIDEOS_DIR + File.separator;
    }

    /**
     * 得到视频得缩略图
     */
    public static String getVideosThumbDir(Context mContext) {
        ensureDirs(mContext, getPicturesDir(), VIDEOS_THUMB_DIR);
        return getPicturesDir() + File.separator + getAppFolderName()
                + File.separator + VIDEOS_THUMB_DIR + File.separator;
    }

    public static boolean isExternalStorageMounted() {
        String ext = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(ext);
    }


    /**
     * 保存图片到手机相册(app使用指南)
     *
     * @param file    来源文件
     * @param newName 文件名
     * @return 保存是否成功
     */
    public static boolean saveToGuideAlbum(Context context, File file, String newName) {
        return copyFileToAlbum(context, file, newName, GUIDE_DIR, getGuideDir(context));
    }

    /**
     * 把bitmap保存成图片的格式
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String IMG_PATH) {
        if (bitmap == null || TextUtils.isEmpty(IMG_PATH)) return false;
        File photo = new File(IMG_PATH);
        // Only writes to a path that does not exist yet; an existing file or directory returns
        // false and is left untouched.
        if (!photo.exists() && !photo.isDirectory()) {
            try {
                photo.createNewFile();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // The bitmap is recycled once it is compressed at full quality, so the caller must
                // not draw it afterward, even if the write then fails.
                bitmap.recycle();

                byte[] data = baos.toByteArray();

                return FileUtils.saveByte2File(data, IMG_PATH);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (Throwable t) {
                // 其他异常：记录并删除未写完的文件
                t.printStackTrace();
                // Any failure other than IOException deletes the file created above and falls
                // through to the final false.
                photo.delete();
            }
        }
        return false;
    }

    /**
     * 保存文件到相册信息
     *
     * @param context        上下文
     * @param sourceFilePath 来源文件
     * @param newName        文件名
     * @return 保存是否成功
     */
    public static boolean copyFileToAlbum(Context context, File sourceFilePath, String newName,
                                          String albumSubDir, String targetFileDir) {
        // A null context or a missing source file returns false before anything is written.
        if (null == context ||  null == sourceFilePath ||  !sourceFilePath.exists()){
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, newName);
            values.put(MediaStore.Images.Media.DESCRIPTION, newName);

            // The MIME type follows the name: image/png for a .png, else image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, newName.endsWith(".png") ? "image/png" : "image/jpeg");
            // IS_PENDING set to 1 keeps the new entry hidden from other apps until it is reset to
            // 0 after the copy.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            // The image lands in Pictures/<app folder>/<albumSubDir>, and targetFileDir is not
            // used on this branch. The MIME check above is case-sensitive, so a name ending in
            // .PNG is stored as image/jpeg.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getAppRelativePath(albumSubDir));
            ContentResolver resolver = context.getContentResolver();
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            String dstUri = insertUri.toString();
            FileUtils.copyToProvideUri(context, dstUri, sourceFilePath);
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(insertUri, values, null, null);

        } else {
            // targetFileDir must end with a separator, which the Pictures getters used by both
            // save methods provide.
            String newPath = targetFileDir + newName;
            FileUtils.copyFile(sourceFilePath.getAbsolutePath(), newPath);
            // 通知图库更新
            String[] paths = {newPath};
            // Scanning the new path lets it appear in the gallery on versions that do not use
            // MediaStore insertion.
            MediaScannerConnection.scanFile(context, paths, null, null);
        }
        // True means the branch ran to its end; the copy helpers' own results are not passed on.
        return true;
    }


}

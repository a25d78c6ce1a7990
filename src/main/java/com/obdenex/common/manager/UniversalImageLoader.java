/*
 * Static wrappers that load images into ImageViews through Glide, each choosing its own
 * placeholder, error image and caching options. Beyond direct display, two helpers work off the
 * main thread: one downloads an image to Glide's cache and reports its pixel size to a callback,
 * and one pulls a video's first frame, saves it as a JPEG keyed by the MD5 of the video path, and
 * hands the saved path back to the UI thread for display. Cache removal and clearing are also
 * routed through here.
 */
package com.obdenex.common.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dradavel.ciara.util.MD5Utils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.manager.FileManager;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class UniversalImageLoader {

    public static String formatUrl(String url) {
        return BaseConfig.formatUrl(url);
    }

    public static String formatQiniuUrl(Context context, String url) {
        return BaseConfig.formatQiniuUrl(context, url);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.avator_defaultloading)
                .into(imageView);
    }

    public static void displayAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_avatar_default)
                .into(imageView);
    }

    /**
     * Unlike the load overloads, a null imageView is ignored here rather than passed to Glide.
     */
    public static void loadGuide(Context context, ImageView imageView,
                                 @DrawableRes int drawableId) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(drawableId)
                .into(imageView);
    }

    public static void load(Context context, ImageView imageView,
                            @DrawableRes int drawableId) {
        Glide.with(context).load(drawableId)
                .into(imageView);
    }

    public static void load(Context context, ImageView imageView,
                            File file) {
        Glide.with(context).load(file)
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .into(imageView);
    }

    /**
     * The same resource is used while loading and on failure, and dontAnimate shows the result
     * without a fade.
     */
    @SuppressLint("CheckResult")
    public static void load(Context context, ImageView imageView,
                            String url, int defaultImgRes) {
        RequestOptions options = new RequestOptions()
                .error(defaultImgRes)
                .placeholder(defaultImgRes);

        Glide.with(context)
                .load(url).apply(options).dontAnimate()
                .into(imageView);
    }

    /**
     * Nothing happens if the callback is null. The callback runs on the new background thread, not
     * the UI thread, and is never called if the download throws.
     */
    public static void downloadOriginalImageAndGetSize(Context context, String url,
                                                       OnOriginalSizeCallback onOriginalSizeCallback) {
        if (onOriginalSizeCallback == null) {
            return;
        }
        new Thread() {
            @Override public void run() {
                try {
                    // get blocks this background thread until Glide has the full-size file on
                    // disk.
                    File cacheFile = Glide.with(context)
                            .downloadOnly().load(url)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    // A missing or empty file is reported with width and height 0 instead of being
                    // decoded.
                    if (cacheFile == null || !cacheFile.exists() || cacheFile.length() == 0) {
                        onOriginalSizeCallback.onSize(cacheFile, 0, 0);
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only the image header, so no bitmap is allocated; if decoding fails
                    // BitmapFactory leaves outWidth and outHeight at -1, and those are passed on.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(cacheFile.getPath(), options);

                    int width = options.outWidth;
                    int height = options.outHeight;
                    onOriginalSizeCallback.onSize(cacheFile, width, height);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * defaultImgRes is unboxed to int for error and placeholder, so it must not be null.
     */
    @SuppressLint("CheckResult")
    public static void loadOriginalExtendGif(Context context, ImageView imageView,
                                             String url, Integer defaultImgRes) {
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(defaultImgRes)
                .placeholder(defaultImgRes);

        // The check is case sensitive and has no dot, so "x.GIF" is loaded as a still image while
        // any URL ending in "gif" is decoded as an animation.
        if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultImgRes)
                    .error(defaultImgRes)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultImgRes)
                    .error(defaultImgRes)
                    .into(imageView);
        }
    }

    /**
     * Frame extraction and file writing run on a background thread; display is posted back to the
     * UI thread.
     */
    public static void loadVideoThumb(Activity activity, ImageView imageView,
                                      String url, int width, int height) {
        new Thread() {
            @Override
            public void run() {
                String imagePath = getFirstFrameFromVideo(activity, url, width, height);
                activity.runOnUiThread(() -> {
                    // Glide.with rejects a destroyed activity, so the result is dropped once the
                    // activity is going away.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    // A null or empty path, meaning no frame could be saved, shows the default
                    // loading image instead.
                    if (TextUtils.isEmpty(imagePath)) {
                        Glide.with(activity).asBitmap()
                                .load(R.drawable.avator_defaultloading)
                                .into(imageView);
                    } else {
                        Glide.with(activity).asBitmap()
                                .load(imagePath)
                                .into(imageView);
                    }
                });
            }
        }.start();
    }

    /**
     * Returns null for an empty path or when no thumbnail file exists after extraction; otherwise
     * the cached JPEG's absolute path.
     */
    public static String getFirstFrameFromVideo(Context context, String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The MD5 of the path names the cache file, so the same video path always maps to the same
        // thumbnail and later calls return it without decoding.
        String md5 = MD5Utils.md5(path);
        File imageFile = new File(FileManager.getVideoThumbDir(context) + md5 + ".jpg");
        String imagePath = imageFile.getAbsolutePath();
        if(imageFile.exists()) {
            return imagePath;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean saveResult = false;
        try {
            mediaMetadataRetriever.setDataSource(path);
            // Scaled frames need API 27 (O_MR1) or later and both sizes above zero; otherwise the
            // full-size frame at the default time is used. Example: width 0 on API 30 still takes
            // the full-frame branch.
            if (width > 0 && height > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                Bitmap bitmap = mediaMetadataRetriever
                        .getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST, width, height);
                saveResult = FileManager.saveImage(bitmap, imageFile.getAbsolutePath());
            } else {
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                saveResult = FileManager.saveImage(bitmap, imageFile.getAbsolutePath());
            }
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            mediaMetadataRetriever.release();
            e.printStackTrace();
        } finally {
            // The return in finally decides the result for both paths: a failed save still returns
            // the path if a file exists at it.
            if(saveResult) {
                return imagePath;
            }
            return imageFile.exists() ? imagePath : null;
        }
    }

    /**
     * The error image is a separate Glide request for errorFile, started only if loading url
     * fails.
     */
    @SuppressLint("CheckResult")
    public static void load(Context context, String url, ImageView imageView,
                            @DrawableRes int loadingRes, File errorFile) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingRes)
                .error(Glide.with(context).load(errorFile))
                .into(imageView);
    }

    public static void removeCache(String url) {
        ImageLoader.deleteCachedImage(url);
    }

    /**
     * Both clears run asynchronously, so the method returns before either has finished.
     */
    public static void clearCache() {
        //清理内存缓存  可以在UI主线程中进行
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(CyyApplication.getInstance()).clearMemory());
        //清理磁盘缓存 需要在子线程中执行
        new Thread(() -> Glide.get(CyyApplication.getInstance()).clearDiskCache()).start();
    }

    /**
     * width and height are 0 for a missing or empty file and -1 if its header cannot be decoded.
     */
    public interface OnOriginalSizeCallback {
        void onSize(File file, int width, int height);
    }

    public interface OnPlayGifCallback {
        void onAnimationEnd();
    }
}

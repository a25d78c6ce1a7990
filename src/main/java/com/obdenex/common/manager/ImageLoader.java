/*
 * Static helpers that hand image loads to Glide for ImageViews and do the blocking image work on
 * worker threads. Display loads for URLs, files, resources and GIFs are queued through
 * Glide.with(context) and return at once. fetchImageSize and deleteCachedImage wait on a Glide
 * future inside a new thread. loadVideoFrameAsync runs extractVideoFrame on a new thread and then
 * posts the result to the UI thread. Video frames are saved once as JPEG thumbnails named from the
 * video path, so later calls reuse the saved file.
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
import com.obdenex.common.config.UrlUtils;
import com.obdenex.manager.StoragePaths;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载管理
 */
public class ImageLoader {

    /**
     * 清空Glide缓存
     */
    public static void clearImageCache() {
        // Glide needs clearMemory on the main thread and clearDiskCache off it, so the two halves
        // go to the main looper and to a new thread; they run independently and the method returns
        // before either finishes.
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(CyyApplication.getInstance()).clearMemory());
        new Thread(() -> Glide.get(CyyApplication.getInstance()).clearDiskCache()).start();
    }

    /**
     * Differs from loadAvatarWithLoading only in the placeholder drawable.
     */
    public static void loadAvatar(Context context, String iconUrl, ImageView imageView) {
        Glide.with(context)
                .load(iconUrl)
                .placeholder(R.drawable.ic_avatar_default)
                .into(imageView);
    }

    public static void loadAvatarWithLoading(Context context, String iconUrl, ImageView imageView) {
        Glide.with(context)
                .load(iconUrl)
                .placeholder(R.drawable.avator_defaultloading)
                .into(imageView);
    }

    // 获取图片信息相关方法
    public interface ImageSizeCallback {
        /**
         * Called on the download thread, not the main thread, with the cached file and its pixel
         * size; width and height are 0 when the file is missing or empty.
         */
        void onImageSize(File imgFile, int w, int h);
    }

    public static void fetchImageSize(Context context, String imgUrl, ImageSizeCallback callback) {
        // Without a callback the result has nowhere to go, so no download is started.
        if (callback == null) return;
        new Thread() {
            @Override
            public void run() {
                try {
                    // downloadOnly fetches the original bytes into Glide's disk cache and the
                    // future yields that file; SIZE_ORIGINAL asks for no resizing.
                    File imgFile = Glide.with(context)
                            .downloadOnly()
                            .load(imgUrl).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();//阻塞等待结果，需在子线程执行
                    if (imgFile == null || !imgFile.exists() || imgFile.length() == 0) {
                        callback.onImageSize(imgFile, 0, 0);
                        return;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the header is read, so no pixel memory is allocated; outWidth and
                    // outHeight then hold the stored size, or -1 if the file can't be decoded.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgFile.getPath(), options);
                    int imgWidth = options.outWidth;
                    int imgHeight = options.outHeight;
                    callback.onImageSize(imgFile, imgWidth, imgHeight);
                } catch (ExecutionException e) {
                    // If the download fails or the thread is interrupted, the trace is printed and
                    // the callback is not called.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 根据KEY值获取配置值
     */
    public static String getConfigString(Context context, String val) {
        // Both config lookups only forward to UrlUtils, so their results depend entirely on it.
        return UrlUtils.resolveQiniuUrl(context, val);
    }

    public static String getConfigValue(final String name) {
        return UrlUtils.resolveAssetUrl(name);
    }

    /**
     * 提取视频中的一帧数据
     */
    public static String extractVideoFrame(Context context, String videoPath, int width, int height) {
        // Blocking: decoding and file writing happen on the calling thread, so it is called off
        // the main thread, as loadVideoFrameAsync does. A null or empty path returns null.
        if (TextUtils.isEmpty(videoPath)) return null;
        Bitmap assFrameBitmap = null;
        // The thumbnail name depends only on the video path, so a second call for the same path
        // returns the existing file at once and ignores the width and height it passes.
        String key = MD5Utils.md5(videoPath);
        String path = StoragePaths.getVideosThumbDir(context) + key + ".jpg";
        File file = new File(path);
        final String imgPath = file.getAbsolutePath();
        if (file.exists()) return imgPath;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        boolean isSuccess = false;
        try {
            mmr.setDataSource(videoPath);
            // A scaled frame is requested only when both sizes are positive and the API level is
            // 27 (O_MR1) or higher, where getScaledFrameAtTime exists; it takes the frame closest
            // to time 0 at that size. Otherwise getFrameAtTime() returns a full-size frame.
            if (width > 0 && height > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                assFrameBitmap = mmr.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST,
                        width, height);
                isSuccess = StoragePaths.saveBitmapAsJpeg(assFrameBitmap, file.getAbsolutePath());
            } else {
                assFrameBitmap = mmr.getFrameAtTime();
                isSuccess = StoragePaths.saveBitmapAsJpeg(assFrameBitmap, file.getAbsolutePath());
            }
            mmr.release();
        } catch (Exception e) {
            mmr.release();
            e.printStackTrace();
        } finally {
            // The result is the thumbnail path when the save succeeded or a file already exists
            // there, and null otherwise, including after an exception.
            if (!isSuccess && !file.exists()) {
                return null;
            }
            return imgPath;
        }
    }

    /**
     * 加载本地资源图片
     *
     * @param context      上下文
     * @param imageView    图片显示的 ImageView
     * @param resourceId   资源 ID，如 R.drawable.myimage
     */
    public static void loadResourceImage(Context context, ImageView imageView, @DrawableRes int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载本地文件图片
     *
     * @param context   上下文
     * @param imageView 要加载图片的 ImageView
     * @param file      图片文件
     */
    public static void loadFileImage(Context context, ImageView imageView, File file) {
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * 加载图片，并带有占位图
     *
     * @param context    上下文
     * @param imageView  目标 ImageView
     * @param img        图片地址
     * @param loadingImg 占位图资源 ID，例如 R.drawable.avator_defaultloading
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String img, int loadingImg) {
        // A RequestOptions made with new is unlocked, so error and placeholder change this object
        // in place and their return values can be ignored; one drawable serves for both loading
        // and failure.
        int defaultResource = loadingImg;
        RequestOptions options = new RequestOptions();
        options.error(defaultResource);
        options.placeholder(defaultResource);

        // setDefaultRequestOptions sets the defaults of the RequestManager Glide gives for this
        // context, so later loads through that manager also get this placeholder and error image.
        Glide.with(context)
                .setDefaultRequestOptions(options)                     // 设置默认请求选项
                .load(img)                     // 加载图片地址
                .centerCrop()
                .into(imageView);                 // 加载到 ImageView
    }

    public static void loadImage(Context context, String img, ImageView imageView) {

        Glide.with(context)
                .load(img)                     // 加载图片地址
                .into(imageView);                 // 加载到 ImageView
    }

    /**
     * 加载图片，带占位图和失败时的本地文件图
     *
     * @param context    上下文
     * @param imgUrl     图片地址（URL 或本地路径）
     * @param imageView  图片加载目标
     * @param placeHolderResId 加载占位图
     * @param defaultImageFile 本地默认图文件
     */
    @SuppressLint("CheckResult")
    public static void loadImageWithFallback(Context context, String imgUrl, ImageView imageView,
                                             @DrawableRes int placeHolderResId, File defaultImageFile) {
        // The error branch is a second request for the local file, started only if the main load
        // fails; DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on
        // disk.
        Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolderResId)
                .error(Glide.with(context).load(defaultImageFile))
                .into(imageView);
    }

    /**
     * 加载图片到指定 ImageView（带空指针保护）
     *
     * @param context    上下文
     * @param imageView  目标 ImageView，可为 null
     * @param resId      图片资源 ID
     */
    public static void loadResourceImageSafe(Context context, ImageView imageView, @DrawableRes int resId) {
        // A null view is skipped here instead of being passed to Glide's into(), which rejects it.
        if (imageView == null) {
            return;
        }
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载 GIF 或普通图片
     *
     * @param context        上下文
     * @param imageView      要加载到的 ImageView
     * @param img            图片地址（URL 或本地路径）
     * @param defaultImgId   默认图（Drawable 资源 ID）
     */
    @SuppressLint("CheckResult")
    public static void loadGifOrImage(Context context, ImageView imageView, String img, Integer defaultImgId) {
        // defaultImgId is unboxed for error and placeholder, so it must not be null; SIZE_ORIGINAL
        // makes Glide decode at the source size instead of the view's size.
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(defaultImgId)
                .placeholder(defaultImgId);

        // GIF is chosen by a case-sensitive suffix test: a.gif goes through asGif(), while a.GIF
        // or an empty address takes the plain branch.
        if (!TextUtils.isEmpty(img) && img.endsWith("gif")) {
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .asGif()
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultImgId)
                    .error(defaultImgId)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultImgId)
                    .error(defaultImgId)
                    .into(imageView);
        }
    }

    /**
     * 异步提取视频帧并加载到 ImageView 中
     *
     * @param activity      当前 Activity
     * @param imageView     显示提取帧的 ImageView
     * @param videoPath     视频本地路径
     * @param videoWidth    帧宽
     * @param videoHeight   帧高
     */
    public static void loadVideoFrameAsync(Activity activity,
                                           ImageView imageView,
                                           String videoPath,
                                           int videoWidth,
                                           int videoHeight) {
        // Extraction blocks, so it runs on a new thread; only the Glide call goes back to the UI
        // thread.
        Thread thread = new Thread() {
            private void setBitmap(String imgPath) {
                // Glide.with rejects a destroyed Activity, so a result that arrives after the
                // Activity has finished is dropped.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                // A null or empty path means extraction failed, so the default loading drawable is
                // shown instead.
                if (TextUtils.isEmpty(imgPath)) {
                    Glide.with(activity)
                            .asBitmap()
                            .load(R.drawable.avator_defaultloading)
                            .into(imageView);
                    return;
                }
                Glide.with(activity)
                        .asBitmap()
                        .load(imgPath)
                        .into(imageView);
            }

            @Override
            public void run() {
                String framePath = ImageLoader.extractVideoFrame(activity, videoPath, videoWidth, videoHeight);
                activity.runOnUiThread(() -> setBitmap(framePath));
            }
        };
        thread.start();
    }

    /**
     * 删除缓存图片
     */
    public static void deleteCachedImage(String url) {
        // Glide files a download under a key of its own, so the file is asked of its disk cache
        // alone; get() blocks, so this runs on a thread of its own.
        new Thread(() -> {
            try {
                File cacheFile = Glide.with(CyyApplication.getInstance())
                        .downloadOnly()
                        .load(url)
                        .onlyRetrieveFromCache(true)
                        .submit()
                        .get();
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            } catch (ExecutionException e) {
                // Not in the cache, so there is nothing to delete.
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}

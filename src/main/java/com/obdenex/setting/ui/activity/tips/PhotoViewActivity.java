/*
 * Downloads the image at the URL given in the "HELP_URL" intent extra on an IO thread through
 * Glide, then shows the local file in one of two views. After the download, showImage reads only
 * the image bounds to pick the view: a SubsamplingScaleImageView for long images, a PhotoView
 * otherwise. The task is kept in a field so onDestroy can cancel it. start builds the launching
 * intent with the same extra key.
 */
package com.obdenex.setting.ui.activity.tips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.utils.MediaUtils;

import java.io.File;

public class PhotoViewActivity extends BaseCyyActivity {

    private SubsamplingScaleImageView longImageView;
    private PhotoView photoView;
    private String helpUrl;
    /**
     * Held as a field, not a local, so onDestroy can cancel the same task that initViews started.
     */
    private ThreadUtils.SimpleTask<File> downloadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initViews, because the download task started there loads this URL.
        helpUrl = getIntent().getStringExtra("HELP_URL");
        setContentView(R.layout.activity_photo_view);
        initViews();
        initEvents();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViews() {
        photoView = findViewById(R.id.photo_view);
        longImageView = findViewById(R.id.long_image_view);
        //左侧返回按钮
        ImageView ivImgLeft = findViewById(R.id.iv_img_left);
        //标题
        TextView tvTitleCenter = findViewById(R.id.tv_title_center);
        tvTitleCenter.setText(R.string.task_tips);

        downloadTask = new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the full
                // file is fetched. get() blocks, which is acceptable only because this runs on the
                // IO pool.
                return Glide.with(PhotoViewActivity.this).downloadOnly().load(helpUrl)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            }

            @Override
            public void onSuccess(File file) {
                // ThreadUtils delivers onSuccess on the main thread, so showImage can touch views
                // directly.
                showImage(file);
            }
        };
        ThreadUtils.executeByIo(downloadTask);

        ClickUtils.applySingleDebouncing(ivImgLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory, which
        // is enough for the long-image test.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        boolean isLongImg = MediaUtils.isLongImage(options.outWidth, options.outHeight);
        // Exactly one of the two views ends up visible, chosen by the same flag.
        longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
        photoView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
        if (isLongImg) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setPanEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setScaleX(1);
            longImageView.setScaleY(1);
            longImageView.scrollTo(0, 0);
            // The view starts from an explicit state: scale 0f, center at the origin and
            // orientation 0.
            longImageView.setImage(ImageSource.uri(Uri.fromFile(file)),
                    new ImageViewState(0f, new PointF(0, 0), 0));
        } else {
            // Normal images reuse the already downloaded local file rather than the URL.
            Glide.with(PhotoViewActivity.this).load(Uri.fromFile(file)).into(photoView);
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onDestroy() {
        // A download still running would otherwise deliver to this destroyed screen.
        ThreadUtils.cancel(downloadTask);
        super.onDestroy();
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void start(Context from, String helpUrl) {
        Intent intent = new Intent(from, PhotoViewActivity.class);
        intent.putExtra("HELP_URL", helpUrl);
        from.startActivity(intent);
    }

}

/*
 * Shows a list of images whose paths arrive in the intent's "images" extra, starting at the
 * "position" extra, with the title showing "current/total" once each scroll comes to rest. Tapping
 * a photo or the back button closes the screen. With the "LONG_IMAGE" action, the counter title is
 * hidden and a save button is shown instead. Saving takes the first fully visible item, asks
 * ImageLoader for its file, and copies it into an album under a timestamp name, then reports the
 * result with a toast on the UI thread. onCreate runs initViews before initEvents, because
 * initEvents uses the views looked up there.
 */
package com.obdenex.task.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.manager.StoragePaths;
import com.obdenex.utils.ToastUtils2;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import recycler.layout.RecyclerViewLayouts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaskProcessCapturePreviewActivity extends BaseCyyActivity implements View.OnClickListener {
    private ImageView backView;

    private ImageView saveView;

    private RecyclerView photoList;

    private RecyclerViewAdapter photoAdapter;

    private List<String> imagePaths;

    @Override
    protected void initEvents() {
        // This is null when the extra is absent; it is replaced by an empty list a few lines
        // below, so the adapter and size checks always get a list.
        imagePaths = getIntent().getStringArrayListExtra("images");
        // -1 means no start item. updatePageIndicator ignores -1, so the title text is left
        // untouched in that case.
        int selectedIndex = getIntent().getIntExtra("position", -1);
        // Hiding the title also makes every later updatePageIndicator call return early, so no
        // counter appears in this mode.
        if ("LONG_IMAGE".equals(getIntent().getAction())) {
            mTitleText.setVisibility(View.GONE);
            saveView.setVisibility(View.VISIBLE);
        }
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        photoAdapter = new RecyclerViewAdapter<>(getContext(), imagePaths, R.layout.item_show_big_image,
                new RecyclerViewSingleTypeProcessor<String>() {
                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder holder, int position, final String data) {
                        PhotoView photoView = (PhotoView) holder.getView(R.id.pv_image);
                        // A null or empty path skips loading, so the item shows whatever the
                        // PhotoView already holds.
                        if (!TextUtils.isEmpty(data)) {
                            ImageLoader.loadImageWithPlaceholder(getContext(), photoView, data, R.drawable.ic_capture_default);
                        }
                        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                            @Override
                            public void onPhotoTap(ImageView view, float x, float y) {
                                // Any tap on the photo closes the preview, the same as the back
                                // button.
                                finish();
                            }
                        });
                    }
                });
        photoList.setAdapter(photoAdapter);
        photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The counter is updated only when scrolling becomes idle, so it reflects the item
                // the snap layout settled on rather than every intermediate offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no images there is nothing to count, and the layout manager lookup is
                    // skipped.
                    if (imagePaths.size() < 1) {
                        return;
                    }
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) photoList.getLayoutManager();
                    // This returns -1 when no item is completely visible, which
                    // updatePageIndicator then ignores.
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    updatePageIndicator(position);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        backView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        // Both calls use the same start index. For example, position 2 with five paths scrolls to
        // the third image and sets the title to "3/5".
        photoList.scrollToPosition(selectedIndex);
        updatePageIndicator(selectedIndex);
    }

    /**
     * Saves the image currently filling the list. The index comes from the same fully-visible
     * lookup used for the counter, so it matches the page the user sees.
     */
    private void saveCurrentImage() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) photoList.getLayoutManager();
        int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // When no item is completely visible, for example in the middle of a swipe, nothing is
        // saved and no toast appears.
        if (position < 0) {
            return;
        }
        ImageLoader.fetchImageSize(getContext(), imagePaths.get(position), new ImageLoader.ImageSizeCallback() {
            @Override
            public void onImageSize(File file, int width, int height) {
                // The file name is the current time in milliseconds plus ".jpg", so saves made at
                // different moments get different names.
                String nowTime = System.currentTimeMillis() + ".jpg";
                boolean flag = StoragePaths.saveToGuideAlbum(getContext(), file, nowTime);
                // The callback may not be on the main thread, so the toast is posted through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (flag) {
                            ToastUtils2.show(getString(R.string.capture_guide_save_suc));
                        } else {
                            ToastUtils2.show(getString(R.string.capture_guide_save_fail));
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void initViews() {
        mTitleText = (TextView) findViewById(R.id.tv_title_center);
        backView = (ImageView) findViewById(R.id.iv_back);
        photoList = (RecyclerView) findViewById(R.id.rv_photo);
        // The snap layout is set up here, before initEvents attaches the adapter and casts the
        // layout manager to LinearLayoutManager.
        RecyclerViewLayouts.setPagerSnapLayout(photoList, 0);
        saveView = (ImageView) findViewById(R.id.iv_save);
    }

    /**
     * Writes the 1-based page number over the total into the title, but only while the title is
     * visible and the index is not -1.
     */
    public void updatePageIndicator(int currentPage) {
        if (mTitleText.getVisibility() != View.VISIBLE) {
            return;
        }
        if (currentPage != -1) {
            // The int addition runs before the string joins. For example, currentPage 2 with five
            // paths gives 3, and then the text "3/5".
            mTitleText.setText(currentPage + 1 + "/" + imagePaths.size());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_save) {
            saveCurrentImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_process_capture_preview);
        // These flags lay the content out behind the system bars, so the images can use the full
        // screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initViews();
        initEvents();
    }
}

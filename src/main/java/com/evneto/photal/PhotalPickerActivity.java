package com.evneto.photal;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evneto.photal.model.MediaFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's pictures, newest first, styled by the TitleBarBuilder. Tapping one returns
 * it as a one-item MediaFileItem list.
 */
public class PhotalPickerActivity extends Activity {

    static final String EXTRA_RESULT_KEY = "photal_result_key";
    private static final int SPAN_COUNT = 4;

    private final List<MediaFileItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarBuilder style = Photal.getInstance().getTitleBarBuilder();
        if (style == null) {
            style = new TitleBarBuilder(this);
        }
        getWindow().setStatusBarColor(style.statusBarColor);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(style.backgroundColor);

        int barHeight = dp(48);
        FrameLayout titleBar = new FrameLayout(this);
        titleBar.setBackgroundColor(style.titleBarColor);
        ImageView back = new ImageView(this);
        if (style.backIcon != 0) {
            back.setImageResource(style.backIcon);
        }
        back.setPadding(style.backIconPadding[0], style.backIconPadding[1], style.backIconPadding[2], style.backIconPadding[3]);
        back.setOnClickListener(v -> finish());
        titleBar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(this);
        title.setText("相册");
        title.setTextColor(style.titleTextColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.titleTextSize);
        titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        loadImages(style);
        if (items.isEmpty()) {
            TextView hint = new TextView(this);
            hint.setText("没有图片");
            hint.setTextColor(style.hintTextColor);
            hint.setGravity(Gravity.CENTER);
            root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            RecyclerView grid = new RecyclerView(this);
            grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
            if (style.itemDecoration != null) {
                grid.addItemDecoration(style.itemDecoration);
            }
            grid.setAdapter(new GridAdapter());
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
    }

    private void loadImages(TitleBarBuilder style) {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                if (style.fileProviderEnabled && style.fileProviderAuthority != null && path != null) {
                    try {
                        uri = FileProvider.getUriForFile(this, style.fileProviderAuthority, new File(path));
                    } catch (IllegalArgumentException e) {
                        // path outside the provider's roots: keep the MediaStore uri
                    }
                }
                items.add(new MediaFileItem(uri.toString(), path));
            }
        } catch (SecurityException e) {
            // no permission to read the pictures: the empty hint is shown
            e.printStackTrace();
        }
    }

    private void onPicked(MediaFileItem item) {
        ArrayList<MediaFileItem> result = new ArrayList<>();
        result.add(item);
        String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        Intent data = new Intent();
        data.putParcelableArrayListExtra(key, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = parent.getWidth() / SPAN_COUNT;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    size > 0 ? size : dp(90)));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaFileItem item = items.get(position);
            Glide.with(holder.itemView).load(Uri.parse(item.getUri())).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener((View v) -> onPicked(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

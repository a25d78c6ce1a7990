/*
 * Shows a photo command category with its name, an optional photo limit, a "captured/needed"
 * counter, an optional "lacking" hint and a grid of captured photos. Callers call `setData` (and
 * `setIsLackMode`), then `refreshView`, which also returns whether enough photos are present. The
 * grid is fed from `getHasCapturedCommands`, a map from each sub-command's index in
 * `command.commands` to the sub-command, excluding signatures and anything not completed with a
 * picture. Clicks on the layout, title, details area or capture button open `FallEmptyActivity`
 * with the whole command. Tapping a grid item opens `TaskProcessCapturePreviewActivity` over the
 * same captured paths. Deletion is handed to `PhotoDeleteListener` with the original sub-command
 * index.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdenex.R;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.ui.activity.FallEmptyActivity;
import com.obdenex.task.ui.activity.TaskProcessCapturePreviewActivity;
import com.obdenex.utils.PictureUtils;

import java.util.ArrayList;

public class TaskReleasePhotoCategoryView extends BaseNoticeView implements View.OnClickListener {

    public TaskReleasePhotoCategoryView(Context context) {
        super(context);
        initView();
    }

    public TaskReleasePhotoCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskReleasePhotoCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private LinearLayout rootLayout;
    private ConstraintLayout categoryNameLayout;
    private ConstraintLayout photoDetailLayout;
    private TextView commandTypeText;
    private TextView captureTipsText;
    private TextView maxCountText;
    private TextView matchCountText;
    private ImageView arrowView;
    private GridView photoGrid;
    private Button captureButton;

    private String requestId;
    /**
     * This category's index, sent to `FallEmptyActivity` and passed as the first argument of
     * `onDelete`.
     */
    private int photoPosition;
    private CommandDTO command;
    /**
     * When true, `refreshView` shows the hint with how many photos are still missing.
     */
    private boolean isLackMode;

    private PhotoAdapter adapter;
    private PhotoDeleteListener deleteListener;

    private void initView() {
        inflate(getContext(), R.layout.view_task_release_photo_category, this);

        rootLayout = findViewById(R.id.ll_parent);
        categoryNameLayout = findViewById(R.id.cl_category_name);
        photoDetailLayout = findViewById(R.id.cl_photo_detail);
        commandTypeText = findViewById(R.id.tv_command_type);
        captureTipsText = findViewById(R.id.tv_capture_tips);
        maxCountText = findViewById(R.id.tv_max_photo_count);
        matchCountText = findViewById(R.id.tv_match_photo_count);
        arrowView = findViewById(R.id.iv_arrow);
        photoGrid = findViewById(R.id.gv_photo);
        captureButton = findViewById(R.id.btn_capture);

        // Each of these clicks, and the root click below, goes through `onClick`, which always
        // opens `openFallEmpty`. Grid items instead go to `openPreview`.
        categoryNameLayout.setOnClickListener(this);
        photoDetailLayout.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPreview(position);
            }
        });
        rootLayout.setOnClickListener(this);

    }


    /**
     * 获取命令详情列表（过滤签名、排除未拍摄）
     */
    private ArrayMap<Integer, CommandDTO> getHasCapturedCommands() {
        // Returns null when there is no command or no sub-commands; otherwise returns a map that
        // may be empty. Keys are the original indexes into `command.commands`. Every sub-command
        // and its `type` must be non-null here, because `type` is compared directly.
        if (command != null && command.commands != null && !command.commands.isEmpty()) {
            ArrayMap<Integer, CommandDTO> hasCapturedCommands = new ArrayMap<>();
            int size = command.commands.size();
            for (int i = 0; i < size; i++) {
                CommandDTO childCommandDTO = command.commands.get(i);
                if (!childCommandDTO.type.equals("SIGNATURE") && PictureUtils.isCompletedWithPic(childCommandDTO)) {
                    hasCapturedCommands.put(i, childCommandDTO);
                }
            }
            return hasCapturedCommands;
        }
        return null;
    }

    /**
     * Hands the whole `command` to the next screen along with the request ID and category index.
     * The rescue-fail flag is always sent as false.
     */
    public void openFallEmpty() {
        Intent intent = new Intent(getContext(), FallEmptyActivity.class);
        intent.putExtra("EXTRA_REQUEST_ID", requestId);
        intent.putExtra("COMMAND_PHOTO", command);
        intent.putExtra("COMMAND_PHOTO_POSITION", photoPosition);
        intent.putExtra("COMMAND_PHOTO_RESCUE_FAIL", false);
        getContext().startActivity(intent);
    }

    /**
     * 打开预览
     */
    public void openPreview(int position) {
        // The grid and this path list come from the same map in the same key order, so the tapped
        // grid position indexes the matching path. With no captured photos nothing opens.
        SimpleArrayMap<Integer, CommandDTO> hasCapturedCommands = getHasCapturedCommands();
        if (hasCapturedCommands == null || hasCapturedCommands.isEmpty()) {
            // 无图片则不处理
            return;
        }
        // 所有照片路径
        ArrayList<String> images = new ArrayList<>(hasCapturedCommands.size());
        for (int i = 0, size = hasCapturedCommands.size(); i < size; i++) {
            CommandDTO childCommandDTO = hasCapturedCommands.get(hasCapturedCommands.keyAt(i));
            images.add(childCommandDTO.picPath);
        }
        // 照片预览
        Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
        // 所有照片路径
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }

    @Override
    public void displayNoticeItem(int index) {
    }

    /**
     * 获取命令完成情况
     */
    public boolean isNotComplete() {
        // Returns true when `command` is null or when no incomplete sub-command is found, with
        // rescue-fail fixed at false. Like `getCommandDTO`, it first rebuilds `command.commands`.
        if (command == null) {
            return true;
        }
        command.commands = PictureUtils.buildSubCommands(command);
        return PictureUtils.indexOfIncompleteCommand(command, false) == -1;
    }

    public boolean isLackMode() {
        return isLackMode;
    }

    public CommandDTO getCommandDTO() {
        // Rebuilds the sub-command list into the same object before returning it, so callers
        // receive the shared instance.
        command.commands = PictureUtils.buildSubCommands(command);
        return command;
    }

    /**
     * 设置数据
     */
    public void setData(String requestId, CommandDTO command, int photoPosition) {
        this.requestId = requestId;
        this.command = command;
        this.photoPosition = photoPosition;
    }

    /**
     * 刷新展示
     */
    public boolean refreshView() {
        // A null command counts as complete (true). Otherwise the return value is false only when
        // fewer photos are captured than needed.
        if (command == null) {
            return true;
        }
        commandTypeText.setText(command.name);
        int hasCapturedCount = 0;
        ArrayMap<Integer, CommandDTO> hasCapturedCommands = getHasCapturedCommands();
        if (hasCapturedCommands != null && !hasCapturedCommands.isEmpty()) {
            hasCapturedCount = hasCapturedCommands.size();
            photoGrid.setVisibility(View.VISIBLE);
        } else {
            photoGrid.setVisibility(View.GONE);
        }

        String maxAssetCount = command.maxAssetCount;
        try {
            // A positive limit such as "5" shows the formatted limit text. Zero, a negative value,
            // or text that fails to parse hides it.
            int count = Integer.parseInt(maxAssetCount);
            if (count <= 0) {
                maxCountText.setVisibility(View.GONE);
            } else {
                maxCountText.setText(String.format(getContext().getString(R.string.task_info_detail_photo_limited_title), count));
                maxCountText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            maxCountText.setVisibility(View.GONE);
        }
        int neededCount = PictureUtils.countIncompleteSubCommands(command, false);
        matchCountText.setText(hasCapturedCount + "/" + neededCount);
        boolean completed = true;
        // For example, 1 captured against 3 needed shows "1/3" in the lack colour and returns
        // false; 3 against 3 returns true.
        if (neededCount > hasCapturedCount) {
            matchCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.task_capture_lack));
            completed = false;
        } else {
            matchCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
            completed = true;
        }
        // The hint is shown only in lack mode, and only when `countIncompleteThumbnails` reports
        // at least one photo missing.
        int neededCaptureCount = PictureUtils.countIncompleteThumbnails(command.commands, false);
        if (neededCaptureCount > 0 && isLackMode) {
            captureTipsText.setText(String.format(getContext().getString(R.string.capture_lack_photo_by_count), neededCaptureCount));
            captureTipsText.setVisibility(View.VISIBLE);
        } else {
            captureTipsText.setVisibility(View.GONE);
        }

        // The map may be null; `getCount` then reports 0, so the grid stays empty.
        adapter = new PhotoAdapter(hasCapturedCommands);
        photoGrid.setAdapter(adapter);
        captureButton.setVisibility(View.VISIBLE);

        return completed;
    }

    @Override
    public void onClick(View v) {
        // Every case, including any other view ID, falls through to `openFallEmpty`.
        switch (v.getId()) {
            case R.id.cl_category_name:
            case R.id.cl_photo_detail:
            case R.id.gv_photo:
            case R.id.btn_capture:
            default:
                openFallEmpty();
                break;
        }
    }

    public void setIsLackMode(boolean isLackMode) {
        this.isLackMode = isLackMode;
    }

    public void setOnDeleteListener(PhotoDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private class PhotoAdapter extends BaseAdapter {

        private ArrayMap<Integer, CommandDTO> items;

        public PhotoAdapter(ArrayMap<Integer, CommandDTO> items) {
            this.items = items;
        }

        @Override
        public CommandDTO getItem(int position) {
            // The position is the index within the map's entries, not the sub-command index held
            // in the key.
            return items.valueAt(position);
        }

        @Override
        public int getCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PhotoViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_process_photo_category_photo, parent, false);
                PhotoViewHolder viewHolder = new PhotoViewHolder();
                viewHolder.photoView = convertView.findViewById(R.id.iv_photo);
                viewHolder.deleteView = convertView.findViewById(R.id.iv_del);
                holder = viewHolder;
                convertView.setTag(holder);
            } else {
                holder = (PhotoViewHolder) convertView.getTag();
            }

            holder.deleteView.setVisibility(View.VISIBLE);
            // The same default drawable is used as placeholder, error and fallback image.
            // `RequestOptions.fallback` covers a null `picPath`.
            Glide.with(getContext()).asBitmap()
                    .load(items.get(items.keyAt(position)).picPath)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_capture_default)
                            .error(R.drawable.ic_capture_default)
                            .fallback(R.drawable.ic_capture_default)
                    ).into(holder.photoView);

            holder.deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        // Sends the map key, which is the original index in `command.commands`.
                        // For example, if sub-command 0 is a signature and 1 and 2 are photos,
                        // grid position 0 reports index 1.
                        deleteListener.onDelete(photoPosition, items.keyAt(position));
                    }
                }
            });

            return convertView;
        }

        private class PhotoViewHolder {

            public ImageView photoView;

            public ImageView deleteView;

        }
    }

    /**
     * Receives the category's `photoPosition` and the index of the sub-command in
     * `command.commands`.
     */
    public interface PhotoDeleteListener {

        void onDelete(int parentPosition, int position);
    }

}

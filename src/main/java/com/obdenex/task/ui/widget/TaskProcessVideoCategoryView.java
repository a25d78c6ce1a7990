/*
 * Shows one command category as a title, a "captured/needed" counter and a grid of video
 * thumbnails, plus an add tile when more videos are allowed. Callers set `requestId`, `command`
 * and `parentPosition` through `setData`, set `setIsRescueFail` if needed, then call `refreshView`
 * to build the grid. Tapping a tile starts `TaskVideoCaptureActivity` (add or re-capture) or
 * `TaskVideoPreviewActivity`, depending on the tile's state. `VideoProcessManager` is checked
 * throughout, so videos that are still being processed show a spinner and cannot be previewed.
 * Deletion is not done here: it is reported to the registered `VideoDeleteListener`.
 */
package com.obdenex.task.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.obdenex.R;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.ui.activity.TaskVideoCaptureActivity;
import com.obdenex.task.ui.activity.TaskVideoPreviewActivity;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class TaskProcessVideoCategoryView extends LinearLayout {

    public TaskProcessVideoCategoryView(Context context) {
        super(context);
        initView();
    }

    public TaskProcessVideoCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TaskProcessVideoCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TaskProcessVideoCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Thumbnail size for video frame loading, shared by every grid cell. Zero means not yet
     * measured; it is filled once from the first real video cell in `getView`.
     */
    private int previewWidth;

    private int previewHeight;

    private TextView commandTypeText;
    private TextView matchCountText;
    private GridView videoGrid;

    private String requestId;
    private int parentPosition;
    /**
     * Category being shown; its `commands` list holds the captured sub-commands. While it is null,
     * `isComplete` reports true and `refreshView` does nothing.
     */
    private CommandDTO command;
    /**
     * Passed to the `PictureUtils` counting and completeness checks, so it should be set before
     * `refreshView` or `isComplete` is called.
     */
    private boolean isRescueFail;

    private VideoAdapter adapter;
    private VideoDeleteListener deleteListener;

    private void initView() {
        inflate(getContext(), R.layout.view_task_process_video_category, this);

        commandTypeText = findViewById(R.id.tv_command_type);
        matchCountText = findViewById(R.id.tv_match_photo_count);
        videoGrid = findViewById(R.id.gv_video);
    }

    /**
     * A tile counts as the add placeholder when it is null or has neither a name nor a path.
     * `getView` and `onItemClick` both use this to tell the tile appended by `refreshView` apart
     * from real videos.
     */
    private boolean isEmptyCommand(CommandDTO commandDTO) {
        return commandDTO == null || (TextUtils.isEmpty(commandDTO.name) && TextUtils.isEmpty(commandDTO.picPath));
    }

    /**
     * 获取命令完成情况
     */
    public boolean isComplete() {
        if (command == null) {
            return true;
        }
        // Replaces `command.commands` with a rebuilt list before checking, so calling this changes
        // the shared `CommandDTO`.
        command.commands = PictureUtils.buildSubCommands(command);
        // -1 from `indexOfIncompleteCommand` means no sub-command is missing, which makes the
        // category complete.
        return PictureUtils.indexOfIncompleteCommand(command, isRescueFail) == -1;
    }

    /**
     * 设置数据
     */
    public void setData(String requestId, CommandDTO command, int parentPosition) {
        // Only stores the values; nothing is redrawn until `refreshView` is called.
        this.requestId = requestId;
        this.command = command;
        this.parentPosition = parentPosition;
    }

    /**
     * 刷新展示
     */
    public void refreshView() {
        if (command == null) {
            return;
        }
        commandTypeText.setText(command.name);
        // Copied so that appending the placeholder below never alters `command.commands` itself.
        List<CommandDTO> hasCapturedCommands = new ArrayList<>();
        if (command.commands != null) {
            hasCapturedCommands.addAll(command.commands);
        }
        // Counts sub-commands that have a captured video path, taken before the add placeholder is appended.
        int matchCount = 0;
        for (CommandDTO sub : hasCapturedCommands) {
            if (sub != null && !TextUtils.isEmpty(sub.picPath)) {
                matchCount++;
            }
        }
        // The counter reads "captured/needed". For example, 2 videos against 3 needed shows "2/3"
        // in the lack colour; 3 against 3 uses the normal text colour.
        int needCount = PictureUtils.countIncompleteSubCommands(command, isRescueFail);
        matchCountText.setText(matchCount + "/" + needCount);
        if (needCount > matchCount) {
            matchCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.task_capture_lack));
        } else {
            matchCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
        }

        int maxCount = 0;
        try {
            // A missing or non-numeric `maxAssetCount` leaves `maxCount` at 0, which is treated as
            // no limit.
            maxCount = Integer.parseInt(command.maxAssetCount);
        } catch (Exception e) {
        }
        // For example, with a limit of "3", two videos get an add tile and three do not. With a
        // limit of 0 or an unparsable one, the add tile is always appended.
        if (hasCapturedCommands.isEmpty() || (maxCount != 0 && hasCapturedCommands.size() < maxCount) || maxCount == 0) {
            // 如果有照片，并且未达上限，或未限制上传个数时，增加空图片占位，标识可以配置图片
            hasCapturedCommands.add(new CommandDTO());
        }
        // A new adapter is built on every refresh, so the grid always reflects the list copied
        // above.
        adapter = new VideoAdapter(hasCapturedCommands);
        videoGrid.setAdapter(adapter);
    }

    public void setIsRescueFail(boolean isRescueFail) {
        this.isRescueFail = isRescueFail;
    }

    public void setOnDeleteListener(VideoDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private class VideoAdapter extends BaseAdapter {

        private List<CommandDTO> items;

        public VideoAdapter(List<CommandDTO> items) {
            this.items = items;
        }

        @Override
        public CommandDTO getItem(int i) {
            return items.get(i);
        }

        @Override
        public int getCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Reuses recycled cells through the holder stored in the view tag, and inflates and
            // tags a new cell only when none is given.
            VideoViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_process_video_category_video, viewGroup, false);
                VideoViewHolder viewHolder = new VideoViewHolder();
                viewHolder.videoView = convertView.findViewById(R.id.iv_video);
                viewHolder.deleteView = convertView.findViewById(R.id.iv_del);
                viewHolder.playView = convertView.findViewById(R.id.iv_play);
                viewHolder.addLayout = convertView.findViewById(R.id.ll_video_add);
                viewHolder.progressBar = convertView.findViewById(R.id.pb_processing);
                holder = viewHolder;
                convertView.setTag(holder);
            } else {
                holder = (VideoViewHolder) convertView.getTag();
            }

            CommandDTO item = items.get(i);
            if (isEmptyCommand(item)) {
                // 空命令作为添加
                holder.videoView.setImageResource(R.color.common_bg);
                holder.deleteView.setVisibility(View.GONE);
                holder.playView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.addLayout.setVisibility(View.VISIBLE);
            } else {
                holder.videoView.setImageResource(R.drawable.avator_defaultloading);
                holder.deleteView.setVisibility(View.VISIBLE);
                holder.playView.setVisibility(View.VISIBLE);
                holder.addLayout.setVisibility(View.GONE);


                // `measure(0, 0)` uses UNSPECIFIED specs, giving the image view's natural size.
                // The result is cached, so this runs only until both values are non-zero.
                if (previewWidth == 0 || previewHeight == 0) {
                    holder.videoView.measure(0, 0);
                    previewWidth = holder.videoView.getMeasuredWidth();
                    previewHeight = holder.videoView.getMeasuredHeight();
                }

                // Casts the context to `Activity`, so this view must be inflated with an
                // `Activity` context.
                ImageLoader.loadVideoFrameAsync(((Activity) getContext()), holder.videoView
                        , item.picPath, previewWidth, previewHeight);

                // The spinner is shown while `VideoProcessManager` still reports this path as
                // being processed.
                if (VideoProcessManager.getInstance().hasVideoProcess(item.picPath)) {
                    holder.progressBar.setVisibility(VISIBLE);
                } else {
                    holder.progressBar.setVisibility(GONE);
                }
            }

            // Listeners are rebound on every bind because a recycled cell would otherwise keep the
            // previous item and position.
            holder.videoView.setOnClickListener(view -> onItemClick(item, i, view));
            holder.deleteView.setOnClickListener(view -> onDeleteClick(i, view));
            return convertView;
        }

        private void onItemClick(CommandDTO item, int position, View view) {
            // The placeholder tile starts an add capture (`command_pos` null) unless
            // `hasVideoProcess(null)` is true, in which case a toast is shown instead.
            if (isEmptyCommand(item)) {
                // 预览预留（添加）位置
                if (VideoProcessManager.getInstance().hasVideoProcess(null)) {
                    ToastUtils2.show(TaskProcessVideoCategoryView.this.getContext().getString(R.string.video_capture_later));
                } else {
                    startCapture(null);
                }
            } else if (TextUtils.isEmpty(item.picPath)) {
                // 跳转拍摄页
                startCapture(position);
            } else {
                // A video still being processed cannot be previewed; only a toast is shown.
                if (VideoProcessManager.getInstance().hasVideoProcess(item.picPath)) {
                    ToastUtils2.show(TaskProcessVideoCategoryView.this.getContext().getString(R.string.video_water_mark_processing));
                    return;
                }

                // The preview list skips paths that are still processing, so it can be shorter
                // than the grid.
                ArrayList<String> imageList = collectPicPaths(items);
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }

                //滑动的位置如果索引大于或等于总数了，是需要往前矫正
                if (position >= imageList.size()) {
                    // For example, with 4 previewable paths and position 5: `delate` = 5 − 4 + 1 =
                    // 2, so position becomes 3, the last path.
                    int delate = position - imageList.size() + 1;
                    position = position - delate;
                }

                // 视频预览
                Intent intent = new Intent(getContext(), TaskVideoPreviewActivity.class);
                // 所有视频路径
                intent.putStringArrayListExtra("VIDEO_PATH", imageList);
                intent.putExtra("COMMAND_PHOTO_POSITION", position);
                getContext().startActivity(intent);
            }
        }

        /**
         * Reports the category index and the grid position; the listener is responsible for
         * removing the item and refreshing.
         */
        private void onDeleteClick(int position, View view) {
            if (deleteListener != null) {
                deleteListener.onDelete(parentPosition, position);
            }
        }

        private class VideoViewHolder {

            public ImageView videoView;

            public ImageView deleteView;

            public ImageView playView;

            public LinearLayout addLayout;

            public ProgressBar progressBar;
        }
    }

    /**
     * A null position means add a new video, and `VIDEO_IS_ADD` becomes true; an index means
     * re-capture that sub-command. It reads `command.withoutWatermark`, so `command` must be
     * non-null here, which holds for grid clicks because `refreshView` only builds the grid when
     * `command` is set.
     */
    private void startCapture(Integer commandCategoryPosition) {
        Intent intent = new Intent(getContext(), TaskVideoCaptureActivity.class);
        // 请求ID
        intent.putExtra("EXTRA_REQUEST_ID", requestId);
        // 命令父级分类下标
        intent.putExtra("command_parent_pos", parentPosition);
        // 修改命令子集，添加为null；修改为具体下标
        intent.putExtra("command_pos", commandCategoryPosition);

        intent.putExtra("VIDEO_NEED_WATER_MARK", !command.withoutWatermark);

        intent.putExtra("VIDEO_IS_ADD", commandCategoryPosition == null);

        getContext().startActivity(intent);
    }

    /**
     * Returns null for a null or empty input; otherwise returns every non-empty path not currently
     * processing, which may be an empty list.
     */
    private ArrayList<String> collectPicPaths(List<CommandDTO> commandDTOList) {
        if (commandDTOList == null || commandDTOList.isEmpty()) {
            return null;
        }
        ArrayList<String> res = new ArrayList<>();

        for (CommandDTO commandDTO : commandDTOList) {
            if (!TextUtils.isEmpty(commandDTO.picPath) && !VideoProcessManager.getInstance().hasVideoProcess(commandDTO.picPath)) {
                res.add(commandDTO.picPath);
            }
        }
        return res;
    }

    /**
     * Receives the category's `parentPosition` and the tile's index in the grid.
     */
    public interface VideoDeleteListener {

        void onDelete(int parentPosition, int position);
    }

}

/*
 * Draws a card for one parent photo command: its title, a count of captured against required
 * sub-photos, an optional photo limit, a lack tip, a grid of captured thumbnails and a capture
 * button. Callers supply data through setCommandData, setRescueMode, setDoingTrailer and
 * setIsLackMode, then call refreshView, which reads all of them. Taps on the card open a capture
 * activity, a guide screen or FallEmptyActivity depending on the rescue flags. Taps on grid items
 * open a preview of the captured pictures, and grid delete icons report the card position and
 * sub-command index to the OnPhotoDeleteListener. getHasCapturedCommands builds the
 * index-to-sub-command map that the count, the grid and the preview all share.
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
import com.obdenex.task.ui.activity.TaskProcessPhotoGuideActivity;
import com.obdenex.utils.PictureUtils;

import java.util.ArrayList;

public class TaskProcessPhotoCategoryView extends BaseNoticeView implements View.OnClickListener {
    private ConstraintLayout categoryNameLayout;
    private ConstraintLayout photoDetailLayout;
    private TextView commandTypeView;
    private TextView captureTipsView;
    private TextView maxPhotoCountView;
    private TextView matchPhotoCountView;
    private ImageView arrowView;
    private GridView photoGridView;
    private Button captureButton;
    private LinearLayout container;
    private PhotoAdapter photoAdapter;
    private String requestId;
    private CommandDTO command;
    /**
     * 记录是否可以删除拍照项
     */
    private boolean photoDeletable = true;
    /**
     * This card's index among its siblings. It is passed to the capture activities and the delete
     * listener, and the trailer notice appears only when it is 0.
     */
    private int position;
    private OnPhotoDeleteListener deleteListener;
    private boolean doingTrailer;
    /**
     * 标记当前是否为补拍照片模式
     */
    private boolean lackMode = false;
    private TextView trailerNoticeView;
    private boolean rescueFail;
    private boolean rescueMode;

    public TaskProcessPhotoCategoryView(Context context) {
        super(context);
        initViews();
    }

    public TaskProcessPhotoCategoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskProcessPhotoCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_task_process_photo_category, this);
        container = (LinearLayout) findViewById(R.id.ll_parent);
        categoryNameLayout = (ConstraintLayout) findViewById(R.id.cl_category_name);
        trailerNoticeView = (TextView) findViewById(R.id.tv_trailered_notice);

        photoDetailLayout = (ConstraintLayout) findViewById(R.id.cl_photo_detail);
        commandTypeView = (TextView) findViewById(R.id.tv_command_type);
        captureTipsView = (TextView) findViewById(R.id.tv_capture_tips);
        maxPhotoCountView = (TextView) findViewById(R.id.tv_max_photo_count);
        matchPhotoCountView = (TextView) findViewById(R.id.tv_match_photo_count);
        arrowView = (ImageView) findViewById(R.id.iv_arrow);
        photoGridView = (GridView) findViewById(R.id.gv_photo);
        captureButton = (Button) findViewById(R.id.btn_capture);

        categoryNameLayout.setOnClickListener(this);
        photoDetailLayout.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        // Grid positions follow the same key order as the preview image list, so a tapped position
        // opens that same photo.
        photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                previewPhoto(position);
            }
        });

        // Taps anywhere on the card container fall to onClick's default branch and also open
        // capture.
        container.setOnClickListener(this);
    }

    /**
     * Keys are indices into command.commands, so sub-commands [a no photo, b photo, c photo] give
     * {1:b, 2:c}. It returns null when there are no sub-commands, and an empty map when none has a
     * picture.
     */
    private ArrayMap<Integer, CommandDTO> getHasCapturedCommands() {
        if (command == null || command.commands == null || command.commands.isEmpty()) {
            return null;
        }
        ArrayMap<Integer, CommandDTO> commands = new ArrayMap<>();
        for (int i = 0, N = command.commands.size(); i < N; i++) {
            CommandDTO commandDTO = command.commands.get(i);
            if (PictureUtils.isCompletedWithPic(commandDTO)) {
                commands.put(i, commandDTO);
            }
        }
        return commands;
    }

    private void updateTrailerNotice(boolean show) {
        // The notice shows only when requested and only on the first card.
        if (show && position == 0) {
            trailerNoticeView.setVisibility(VISIBLE);
        } else {
            trailerNoticeView.setVisibility(GONE);
        }
    }

    public void openCapture() {
        // Capture is blocked while photos are not deletable, which is the state refreshView sets
        // during a trailer.
        if (!photoDeletable) {
            return;
        }
        // When both rescue flags are set, FallEmptyActivity opens with a fixed title and a
        // rescue-fail extra of false. Otherwise the guide screen opens and receives the real
        // rescueFail value.
        if (rescueFail && rescueMode) {
            Intent intent = new Intent(getContext(), FallEmptyActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", requestId);
            intent.putExtra("COMMAND_PHOTO", command);
            intent.putExtra("title_bar", "现场拍照");
            intent.putExtra("COMMAND_PHOTO_POSITION", position);
            intent.putExtra("COMMAND_PHOTO_RESCUE_FAIL", false);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), TaskProcessPhotoGuideActivity.class);
            intent.putExtra("EXTRA_REQUEST_ID", requestId);
            intent.putExtra("COMMAND_PHOTO", command);
            intent.putExtra("COMMAND_PHOTO_POSITION", position);
            intent.putExtra("COMMAND_PHOTO_RESCUE_FAIL", rescueFail);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void displayNoticeItem(int pos) {

    }

    /**
     * The position is a grid position. The image list is built in the same key order the adapter
     * uses, so it indexes the same photo.
     */
    public void previewPhoto(int position) {
        SimpleArrayMap<Integer, CommandDTO> commands = getHasCapturedCommands();
        if (commands == null || commands.isEmpty()) {
            return;
        }
        int N = commands.size();
        ArrayList<String> images = new ArrayList<>(N);
        for (int i = 0; i < N; i++) {
            images.add(commands.get(commands.keyAt(i)).picPath);
        }
        Intent intent = new Intent(getContext(), TaskProcessCapturePreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }

    /**
     * The sub-commands are rebuilt first. It returns true when there is no command or when
     * indexOfIncompleteCommand finds nothing, that is returns -1.
     */
    public boolean hasMissingPhotos() {
        if (command == null) {
            return true;
        }
        command.commands = PictureUtils.buildSubCommands(command);
        return PictureUtils.indexOfIncompleteCommand(command, rescueFail) == -1;
    }

    /**
     * Needs a command set through setCommandData. The sub-commands are rebuilt before the command
     * is returned.
     */
    public CommandDTO getCommandDTO() {
        command.commands = PictureUtils.buildSubCommands(command);
        return command;
    }

    public boolean isLackMode() {
        return lackMode;
    }

    /**
     * Only stores the values; nothing is drawn until refreshView is called.
     */
    public void setCommandData(String requestId, CommandDTO commandData, int position) {
        this.requestId = requestId;
        this.command = commandData;
        this.position = position;
    }

    public void setRescueMode(boolean fail, boolean rescueMode) {
        rescueFail = fail;
        this.rescueMode = rescueMode;
    }

    public void refreshView() {
        if (command == null) {
            return;
        }

        if (rescueFail && rescueMode) {
            commandTypeView.setText("现场拍照");
        } else {
            commandTypeView.setText(command.name);
        }
        ArrayMap<Integer, CommandDTO> commands = getHasCapturedCommands();
        int hasDoneCount = 0;
        if (commands == null || commands.isEmpty()) {
            photoGridView.setVisibility(GONE);
        } else {
            hasDoneCount = commands.size();
            photoGridView.setVisibility(VISIBLE);
        }

        /**
         * 最大可提交的照片数量处理
         */
        String assetCount = this.command.maxAssetCount;
        // A non-positive or unparseable value hides the limit, and this includes null, since
        // parseInt throws NumberFormatException for it; "3" shows the limit title with 3.
        try {
            int capture = Integer.parseInt(assetCount);
            if (capture <= 0) {
                maxPhotoCountView.setVisibility(GONE);
            } else {
                maxPhotoCountView.setText(String.format(getContext().getString(R.string.task_info_detail_photo_limited_title), capture));
                maxPhotoCountView.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            maxPhotoCountView.setVisibility(GONE);
        }

        /**
         * 计算整个父命令需要拍摄的照片数
         */
        int allCount = PictureUtils.countIncompleteSubCommands(command, rescueFail);
        // Shows captured over required, for example "2/5" in the lack colour; once captured
        // reaches required the normal colour is used.
        matchPhotoCountView.setText(hasDoneCount + "/" + allCount);
        if (allCount > hasDoneCount) {
            matchPhotoCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.task_capture_lack));
        } else {
            matchPhotoCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
        }

        // The lack tip with the undone count appears only in lack mode and only when something is
        // still undone.
        int undone = PictureUtils.countIncompleteThumbnails(command.commands, rescueFail);
        if (undone > 0 && lackMode) {
            captureTipsView.setText(String.format(getContext().getString(R.string.capture_lack_photo_by_count), undone));
            captureTipsView.setVisibility(VISIBLE);
        } else {
            captureTipsView.setVisibility(GONE);
        }

        // A new adapter is built on every refresh, and it reports zero items when the map is null
        // or empty.
        photoAdapter = new PhotoAdapter(commands);
        photoGridView.setAdapter(photoAdapter);

        // In trailer mode the button is hidden and deletion is disabled. Otherwise it shows when
        // photos are undone or none are captured, except that with nothing undone and rescueFail
        // set it stays hidden; with undone 0 and some photos captured it is also hidden.
        if (doingTrailer) {
            photoDeletable = false;
            captureButton.setVisibility(GONE);
        } else if (undone != 0 || commands == null || commands.isEmpty()) {
            if (undone == 0 && rescueFail) {
                captureButton.setVisibility(GONE);
            } else {
                captureButton.setVisibility(VISIBLE);
            }
        } else {
            captureButton.setVisibility(GONE);
        }
        updateTrailerNotice(doingTrailer);
    }

    @Override
    public void onClick(View v) {
        // Every click target, listed or not, opens capture.
        switch (v.getId()) {
            case R.id.btn_capture:
            case R.id.cl_category_name:
            case R.id.cl_photo_detail:
            case R.id.gv_photo:
                openCapture();
                break;
            default:
                openCapture();
                break;
        }
    }

    public void setDoingTrailer(boolean task) {
        this.doingTrailer = task;
    }

    public void setIsLackMode(boolean isLackMode) {
        this.lackMode = isLackMode;
    }

    public void setOnDeleteListener(OnPhotoDeleteListener listener) {
        deleteListener = listener;
    }

    public interface OnPhotoDeleteListener {
        void onPhotoDelete(int position, int photoId);
    }

    private class PhotoAdapter extends BaseAdapter {
        private ArrayMap<Integer, CommandDTO> photos;

        public PhotoAdapter(ArrayMap<Integer, CommandDTO> photos) {
            this.photos = photos;
        }

        @Override
        public CommandDTO getItem(int position) {
            // The map is assumed non-null here, because the grid asks for items only when getCount
            // is above zero.
            return photos.get(photos.keyAt(position));
        }

        @Override
        public int getCount() {
            return photos == null || photos.isEmpty() ? 0 : photos.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).
                        inflate(R.layout.item_task_process_photo_category_photo, parent, false);
                holder = new ViewHolder();
                holder.photoView = (ImageView) convertView.findViewById(R.id.iv_photo);
                holder.deleteView = (ImageView) convertView.findViewById(R.id.iv_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Whether the delete icon shows follows photoDeletable at the moment each row is
            // bound.
            if (photoDeletable) {
                holder.deleteView.setVisibility(VISIBLE);
            } else {
                holder.deleteView.setVisibility(GONE);
            }
            // The same default icon covers loading, a failed load and a null path.
            Glide.with(getContext()).asBitmap().load(photos.get(photos.keyAt(position)).picPath)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_capture_default)
                            .error(R.drawable.ic_capture_default)
                            .fallback(R.drawable.ic_capture_default))
                    .into(holder.photoView);
            // The listener is rebuilt on every bind so that a recycled row reports its current
            // item. It sends the sub-command index key, not the grid position, so grid position 0
            // with key 1 reports 1.
            holder.deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onPhotoDelete(TaskProcessPhotoCategoryView.this.position, photos.keyAt(position));
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            public ImageView photoView;
            public ImageView deleteView;
        }
    }
}

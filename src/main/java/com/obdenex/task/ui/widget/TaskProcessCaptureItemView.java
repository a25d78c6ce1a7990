/*
 * Draws one tile in a photo capture list for a single CommandDTO, with a name label, a thumbnail
 * and delete, add, lack and must-capture indicators. setData stores the command and calls refresh,
 * which picks the photo state, the add state (no name) or the empty state (a name but no photo).
 * Callers apply showLackState themselves to highlight a missing photo. setSelected restyles the
 * tile, and on deselection it calls refresh to restore the state's look. Taps on the delete icon
 * go to the OnDeleteListener, and internal builds with both debug flags on show the command's code
 * next to its name.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.obdenex.R;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.setting.ui.DebugActivity;
import com.obdenex.task.dto.CommandDTO;
import com.makeramen.roundedimageview.RoundedImageView;

public class TaskProcessCaptureItemView extends LinearLayout implements View.OnClickListener {
    private TextView selectorView;
    private MyStrokeTextView commandNameView;
    private RoundedImageView photoView;
    private ImageView deleteView;
    private TextView addView;
    private TextView lackView;
    private boolean selected;
    private CommandDTO command;
    private OnDeleteListener deleteListener;
    private boolean lackHighlighted;
    private TextView mustCaptureView;
    /**
     * Both debug flags are read once in initViews and only on internal builds; in other builds
     * they stay false, so updateName shows the plain name.
     */
    private boolean debugNameEnabled = false;
    private boolean debugCodeEnabled = false;

    public TaskProcessCaptureItemView(Context context) {
        super(context);
        initViews();
    }

    public TaskProcessCaptureItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskProcessCaptureItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TaskProcessCaptureItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        if (UrlUtils.isInternalBuild()) {
            debugNameEnabled = DebugActivity.isDebugMode();
            debugCodeEnabled = DebugActivity.isShowWorkflowInfo();
        }
        // Inflates the layout with this view as its parent, so the findViewById calls below find
        // the children inside this tile.
        inflate(getContext(), R.layout.view_task_process_capture_item, this);
        selectorView = (TextView) findViewById(R.id.tv_selector);
        commandNameView = (MyStrokeTextView) findViewById(R.id.tv_command_name);
        photoView = (RoundedImageView) findViewById(R.id.iv_photo);
        deleteView = (ImageView) findViewById(R.id.iv_delete);
        addView = (TextView) findViewById(R.id.tv_add);
        lackView = (TextView) findViewById(R.id.tv_lack);
        mustCaptureView = (TextView) findViewById(R.id.tv_must_capture);

        // Only the delete icon gets a click listener, which is why onClick handles just that id.
        deleteView.setOnClickListener(this);
    }

    /**
     * In debug mode it shows "name_code" with the line breaks removed, so name " Front\n" with
     * code "A1" becomes "Front_A1", and a missing code becomes "Front_null". Otherwise it shows
     * the raw name.
     */
    private void updateName() {
        if (commandNameView == null || command == null) {
            return;
        }
        if (UrlUtils.isInternalBuild() && debugNameEnabled && debugCodeEnabled) {
            StringBuffer buffer = new StringBuffer();

            if (!TextUtils.isEmpty(command.name)) {
                buffer.append(command.name.trim().replace("\n", "").replace("\r", ""));
            }

            if (!TextUtils.isEmpty(command.code)) {
                buffer.append("_" + command.code.trim().replace("\n", "").replace("\r", ""));
            } else {
                buffer.append("_null");
            }

            commandNameView.setText(buffer.toString());
        } else {
            commandNameView.setText(command.name);
        }
    }

    public void refresh() {
        if (command == null) {
            return;
        }
        // The stroke is turned off on every refresh, and only showPhotoState turns it back on.
        commandNameView.setShouldStroke(false);

        // 设置图片标题中的可选择选项
        if (!command.optional && (!TextUtils.isEmpty(command.name) || !TextUtils.isEmpty(command.picPath))) {
            mustCaptureView.setVisibility(View.VISIBLE);
        } else {
            mustCaptureView.setVisibility(View.GONE);
        }

        // A photo takes priority over everything else. Without one, an empty name means the add
        // tile, and a named command shows the empty state.
        if (!TextUtils.isEmpty(command.picPath)) {
            showPhotoState();
        } else if (TextUtils.isEmpty(command.name)) {
            showAddState();
        } else if (TextUtils.isEmpty(command.picPath)) {
            showEmptyState();
        }
    }

    public void showAddState() {
        if (command == null) {
            return;
        }
        // The add tile shows no name, only the add icon and its label.
        commandNameView.setText("");
        photoView.setImageResource(R.drawable.ic_capture_add);
        // A colour of 0 is fully transparent, which removes any selection or lack border.
        photoView.setBorderColor(0);
        deleteView.setVisibility(View.GONE);
        addView.setVisibility(View.VISIBLE);
        lackView.setVisibility(View.GONE);
    }

    public void showPhotoState() {
        if (command == null) {
            return;
        }
        commandNameView.setShouldStroke(true);
        updateName();
        commandNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.photo_item_selected));
        photoView.setBorderColor(0);
        // The default capture icon shows while the image loads.
        ImageLoader.loadImageWithPlaceholder(getContext(), photoView, command.picPath, R.drawable.ic_capture_default);
        deleteView.setVisibility(View.VISIBLE);
        addView.setVisibility(View.GONE);
        lackView.setVisibility(View.GONE);
    }

    public void showEmptyState() {
        if (command == null) {
            return;
        }
        updateName();
        commandNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text3));
        photoView.setImageResource(R.drawable.icon_gray_command);
        photoView.setBorderColor(0);
        deleteView.setVisibility(View.GONE);
        addView.setVisibility(View.GONE);
        lackView.setVisibility(View.GONE);
    }

    public void showLackState() {
        if (command == null) {
            return;
        }
        // Unlike the other states, this sets a bold typeface and a coloured lack border, and hides
        // both the add and delete controls.
        lackHighlighted = true;
        updateName();
        commandNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        photoView.setBorderColor(ContextCompat.getColor(getContext(), R.color.capture_item_border_lack));
        photoView.setImageResource(R.drawable.icon_gray_command);
        lackView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.GONE);
        addView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;
        }
    }

    public void setData(CommandDTO command) {
        this.command = command;
        refresh();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    /**
     * Stores the flag and restyles the tile. On deselection, refresh reapplies the state's text
     * colour, but only when a command is set.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            selectorView.setBackgroundResource(R.drawable.ic_task_process_capture_guide_command_selected);
            // The selection colour overrides whatever text colour the current state had set.
            commandNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.photo_item_selected));
            photoView.setBorderColor(ContextCompat.getColor(getContext(), R.color.capture_item_selected));
        } else {
            selectorView.setBackgroundResource(R.drawable.ic_task_process_capture_guide_command_unselected);
            photoView.setBorderColor(0);
            refresh();
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}

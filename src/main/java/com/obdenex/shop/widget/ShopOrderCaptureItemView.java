/*
 * Compound tile showing the capture slot for one workflow command: a photo, an add prompt, a gray
 * placeholder or a highlighted missing state. setData stores the command and calls refreshView,
 * which picks a state from the asset URL and the command name. setSelected lays selection styling
 * on top; when selection is cleared it reruns refreshView to restore the state's colours. Every
 * show method returns early when no command is set, so setData must be called first. Only the
 * delete icon handles clicks, and it forwards them to an optional OnDeleteListener.
 */
package com.obdenex.shop.widget;

import android.content.Context;
import android.graphics.Color;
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
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;
import com.obdenex.task.ui.widget.MyStrokeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopOrderCaptureItemView extends LinearLayout implements View.OnClickListener {
    private TextView selectorView;
    private MyStrokeTextView commandNameView;
    private RoundedImageView photoView;
    private ImageView deleteView;
    private TextView addView;
    private TextView lackView;

    private OnDeleteListener deleteListener;

    private ShopOrderAssetWorkflowCommandBean command;

    private boolean selected;
    private boolean lacking;

    public ShopOrderCaptureItemView(Context context) {
        super(context);
        initViews();
    }

    public ShopOrderCaptureItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ShopOrderCaptureItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopOrderCaptureItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the item layout into this view and caches its children. Every constructor calls
     * this, so the child fields are set once construction ends. Only the delete icon gets a click
     * listener.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_task_process_capture_item, this);

        selectorView = findViewById(R.id.tv_selector);
        commandNameView = findViewById(R.id.tv_command_name);
        photoView = findViewById(R.id.iv_photo);
        deleteView = findViewById(R.id.iv_delete);
        addView = findViewById(R.id.tv_add);
        lackView = findViewById(R.id.tv_lack);

        deleteView.setOnClickListener(this);
    }

    /**
     * 刷新状态
     */
    public void refreshView() {
        if (command == null) {
            return;
        }

        // Turns off the outline that showPhoto turns on. Without this, a reused view that last
        // showed a photo would keep outlined text in the other states.
        commandNameView.setShouldStroke(false);

        // A non-empty asset URL takes precedence. For example, a command named "Front" with a URL
        // shows the photo. With no asset and an empty name it shows the add tile. With a name but
        // no URL it shows the gray placeholder.
        if (command.getAsset() != null && !TextUtils.isEmpty(command.getAsset().getUrl())) {
            showPhoto();
        } else if (TextUtils.isEmpty(command.getName())) {
            showAddState();
        } else if (command.getAsset() != null && !TextUtils.isEmpty(command.getAsset().getUrl())) {
        } else {
            showPlaceholder();
        }
    }

    /**
     * State for a command with an empty name: the label is cleared, and the add icon and add text
     * are shown.
     */
    public void showAddState() {
        if (command == null) {
            return;
        }

        commandNameView.setText("");
        photoView.setImageResource(R.drawable.ic_capture_add);
        photoView.setBorderColor(Color.TRANSPARENT);

        deleteView.setVisibility(GONE);
        addView.setVisibility(VISIBLE);
        lackView.setVisibility(GONE);
    }

    public void showPhoto() {
        if (command == null) {
            return;
        }

        // Outlined text in the selected colour marks a command that has been captured.
        commandNameView.setShouldStroke(true);
        commandNameView.setText(command.getName());
        commandNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.photo_item_selected));

        photoView.setBorderColor(Color.TRANSPARENT);
        // Expects a non-null asset; refreshView only routes here when the asset has a non-empty
        // URL. The default drawable is shown while the image loads.
        ImageLoader.loadImageWithPlaceholder(getContext(),
                photoView,
                command.getAsset().getUrl(),
                R.drawable.ic_capture_default);
        // Only the photo state shows the delete icon, so a delete can only start from an item that
        // has an image.
        deleteView.setVisibility(VISIBLE);
        addView.setVisibility(GONE);
        lackView.setVisibility(GONE);
    }

    public void showPlaceholder() {
        if (command == null) {
            return;
        }

        commandNameView.setText(command.getName());
        commandNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text3));

        photoView.setImageResource(R.drawable.icon_gray_command);
        photoView.setBorderColor(Color.TRANSPARENT);
        deleteView.setVisibility(GONE);
        addView.setVisibility(GONE);
        lackView.setVisibility(GONE);
    }

    /**
     * Marks the command as missing its photo with a bold name, a warning border and the lack
     * label. refreshView never chooses this state, so callers invoke it directly, and a later
     * setData or refreshView replaces its icon, border and label visibility.
     * Typeface.defaultFromStyle(1) is the bold default typeface.
     */
    public void showLackState() {
        if (command == null) {
            return;
        }
        lacking = true;

        commandNameView.setText(command.getName());
        commandNameView.setTypeface(Typeface.defaultFromStyle(1));

        photoView.setBorderColor(ContextCompat.getColor(getContext(), R.color.capture_item_border_lack));
        photoView.setImageResource(R.drawable.icon_gray_command);

        lackView.setVisibility(VISIBLE);
        deleteView.setVisibility(GONE);
        addView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Only the delete icon is registered here, and nothing happens if
        // no listener has been set.
        switch (v.getId()) {
            case R.id.iv_delete:
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
                break;
        }
    }

    /**
     * Redraws at once for the new command. Passing null leaves the previous visuals on screen,
     * because refreshView returns early.
     */
    public void setData(ShopOrderAssetWorkflowCommandBean command) {
        this.command = command;

        refreshView();
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // When selected, shows the highlighted guide icon, the selected name colour and the
        // selected border. Deselecting clears the border and calls refreshView to restore the name
        // colour and border of the current state. With no command set, only the icon and the
        // border change.
        if (selected) {
            selectorView.setBackgroundResource(R.drawable.ic_task_process_capture_guide_command_selected);
            commandNameView.setTextColor(ContextCompat.getColor(getContext(), R.color.photo_item_selected));
            photoView.setBorderColor(ContextCompat.getColor(getContext(), R.color.capture_item_selected));
        } else {
            selectorView.setBackgroundResource(R.drawable.ic_task_process_capture_guide_command_unselected);
            photoView.setBorderColor(Color.TRANSPARENT);
            refreshView();
        }
    }

    /**
     * Called when the delete icon is tapped. It passes no argument, so the owner must keep track
     * of which item it registered on.
     */
    public interface OnDeleteListener {
        void onDelete();
    }
}

/*
 * Binds a list of CommandDTO photo items to image-and-caption cells and keeps one selected
 * position. onCreateViewHolder inflates the cell and caches its three views, and onBindViewHolder
 * picks the image source and caption from each item's state. It also wires a click that moves the
 * selection and highlights the selected cell. The selection reaches the outside through the
 * gallery item listener in two ways: at once on click, and 250 ms after the selected cell is
 * bound, through a callback posted on the main looper. The command set with setCommand is handed
 * back unchanged in every listener call, so it should be set before cells can be clicked.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavel.ciara.util.ClickUtils;
import com.obdenex.R;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.ui.widget.ShowThumbnailLayout;

import java.io.File;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Not read by the adapter itself; it is only passed as the first argument of each
     * onGalleryItemClick call.
     */
    private CommandDTO command;
    private Context context;
    /**
     * Held by reference, not copied; setDatas replaces it without notifying, so the caller must
     * trigger a refresh.
     */
    private List<CommandDTO> datas;
    private OnChangeTabListener tabChangeListener;
    private LayoutInflater inflater;
    private ShowThumbnailLayout.OnGalleryItemClickListener galleryItemClickListener;
    /**
     * Index of the highlighted cell; as an int field it starts at 0, so the first item is
     * highlighted before any click.
     */
    private int selectedPosition;
    /**
     * Optional; when present it is told the clicked position before the gallery listener fires.
     */
    private ShowThumbnailLayout thumbnailLayout;

    /**
     * Main-looper handler, so the delayed selection callback in onBindViewHolder runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Caption for the trailing placeholder cell.
     */
    private String newPhotoText = "新增照片";

    public RecyclerViewAdapter(Context context, List<CommandDTO> datas) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        if (null != datas) {
            return datas.size();
        } else {
            return 0;
        }
    }

    public CommandDTO getCommand() {
        return command;
    }

    public List<CommandDTO> getData() { return datas; }

    /**
     * Resolves the color through the adapter's context; used for the selected and unselected
     * caption colors.
     */
    public int getColor(@ColorRes int id) {
        return this.context.getResources().getColor(id);
    }

    public String getString(@StringRes int id) {
        return this.context.getResources().getString(id);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips binding when the position is past the list, e.g. after setDatas installed a
        // shorter list without a notify.
        if (position >= datas.size()) return;

        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final CommandDTO item = datas.get(position);
        // Only the last item with an empty picPath becomes the placeholder: with 4 items where the
        // fourth has no picPath, that cell shows camera_add. The bitmap is cleared because a
        // recycled holder may still show an earlier photo.
        if (position == datas.size() - 1 && TextUtils.isEmpty(item.picPath)) {
            holder.image.setBackgroundResource(R.drawable.camera_add);
            holder.image.setImageBitmap(null);
            holder.text.setText(newPhotoText);
        } else {
            // Completed items load from the local file at picPath as a file URI, so picPath must
            // be non-null on this branch.
            if (item.isComplete) {
                String url = Uri.fromFile(new File(item.picPath)).toString();
                ImageLoader.loadAvatarWithLoading(context, url, holder.image);
                // A new local photo (picNewId not -1) without a server thumbnail shows its bare
                // name, or "" for a null name. Otherwise the caption is sortId, a dot and the
                // name, e.g. sortId 3 and name "Front" give "3.Front".
                if (item.picNewId != -1 && TextUtils.isEmpty(item.thumbnailUrl)) {
                    holder.text.setText(item.name == null ? "" : item.name);
                } else {
                    holder.text.setText(item.sortId + "." + item.name);
                }
            } else {
                // Incomplete items show the server thumbnail, whose address is resolved through
                // ImageLoader.getConfigValue.
                String url = ImageLoader.getConfigValue(item.thumbnailUrl);
                ImageLoader.loadAvatarWithLoading(context, url, holder.image);
                holder.text.setText(item.sortId + "." + item.name);
            }
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                // Uses the position captured at bind time. The full notify redraws every cell, so
                // the previous highlight is cleared and the new one is drawn.
                selectedPosition = position;
                notifyDataSetChanged();

                if (galleryItemClickListener != null) {
                    // The thumbnail layout is updated only when a gallery listener is set.
                    if (thumbnailLayout != null) thumbnailLayout.setSelectedTypeItem(position);
                    galleryItemClickListener.onGalleryItemClick(command, item, position, v);
                }
            }
        });
        if (position == selectedPosition) {
            holder.itemLayout.setBackgroundResource(com.obdenex.R.drawable.camera_select_bg);
            holder.text.setTextColor(getColor(R.color.common_button2));
            // Each bind of the selected cell posts a report 250 ms later. It passes a null view
            // and reads selectedPosition when it runs, not when it is posted. Because a click
            // calls notifyDataSetChanged, one click leads to the immediate report and then this
            // delayed one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (galleryItemClickListener != null) {
                        galleryItemClickListener.onGalleryItemClick(command, item, selectedPosition, null);
                    }
                }
            }, 250);
        } else {
            // Unselected cells reset the background and text color, since a recycled holder may
            // have been the highlighted one.
            holder.itemLayout.setBackgroundResource(com.obdenex.R.drawable.camera_normal_bg);
            holder.text.setTextColor(getColor(R.color.common_color_white));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(com.obdenex.R.layout.taskflow_camera_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemLayout = (LinearLayout) view.findViewById(com.obdenex.R.id.gallery_item);
        holder.image = (ImageView) view.findViewById(com.obdenex.R.id.gallery_image);
        holder.text = (TextView) view.findViewById(com.obdenex.R.id.gallery_text);

        return holder;
    }

    public void setCommand(CommandDTO command) {
        this.command = command;
    }

    /**
     * Does not notify; the new highlight appears only after the caller refreshes the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setThumbnailLayout(ShowThumbnailLayout layout) {
        thumbnailLayout = layout;
    }

    public void setDatas(List<CommandDTO> datas) {
        this.datas = datas;
    }

    public void setOnChangeTabListener(OnChangeTabListener listener) {
        this.tabChangeListener = listener;
    }

    public void setOnGalleryItemClickListener(ShowThumbnailLayout.OnGalleryItemClickListener listener) {
        this.galleryItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public ImageView image;
        public TextView text;
        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnChangeTabListener {
        public void onChangeTab(CommandDTO command, int dataType, TextView text);
    }
}

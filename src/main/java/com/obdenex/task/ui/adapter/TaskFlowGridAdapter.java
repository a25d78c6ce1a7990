/*
 * Binds CommandDTO items to grid cells used for taking and viewing photos in a task flow. Each
 * cell takes one of three forms. It is an add button for an empty last item when addEnabled is
 * set, a finished photo loaded from picPath when isComplete is true, or a pending item showing the
 * thumbnail from thumbnailUrl with a camera label and cover. Taps on the delete and image views
 * are forwarded, with the cell position, to the OnOptionClickListener. addEnabled, showDelete,
 * showNotNeedTag and startIndex take effect on the next bind, while setSelectedPosition calls
 * notifyDataSetChanged itself.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.adapter.ObjectListAdapter;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.widget.FakeBoldSpan;
import com.obdenex.common.widget.Spanny;
import com.obdenex.task.dto.CommandDTO;

import java.io.File;

/**
 * 工单流程拍照和查看照片
 */
public class TaskFlowGridAdapter extends ObjectListAdapter<CommandDTO> {
    /**
     * Log tag for the thumbnail URL debug line in getView.
     */
    private final String TAG = "TaskFlowGridViewAdapter";
    private boolean addEnabled = false;
    private boolean showDelete = false;
    /**
     * Position of the first photo that buildPhotoName counts from; it defaults to 0.
     */
    private int startIndex;
    private boolean showNotNeedTag = false;
    /**
     * -1 means no cell is marked as lacking; the marked cell gets the notice_cover background and
     * the lack icon.
     */
    private int selectedPosition = -1;
    private OnOptionClickListener optionListener;

    static class GridViewHolder {
        public TextView titleView;
        public TextView notNeedView;
        public ImageView imageView;
        public ImageView cameraView;
        public ImageView coverView;
        public ImageView lackView;
        public ImageView deleteView;
        /**
         * The cover view's background as inflated, saved so an unmarked cell can put it back after
         * it was marked.
         */
        public Drawable coverBackground;
    }

    public TaskFlowGridAdapter(Context context) {
        super(context);
    }

    public boolean isAddEnabled() {
        return addEnabled;
    }

    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    public void setShowDelete(boolean showDelete){
        this.showDelete = showDelete;
    }

    public void setStartIndex(int start){
        startIndex = start;
    }

    public boolean isShowNotNeedTag() {
        return showNotNeedTag;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Builds the title for a completed photo item that has a positive picNewId. The returned label
     * is 照片 followed by position - startIndex + 1, so with startIndex 2 the cell at position 4 is
     * titled 照片3.
     */
    private String buildPhotoName(CommandDTO dto,int position){
        final String splitFlag = ".";
        String name = dto.name;
        int index = name.indexOf(splitFlag);
        int i = position-startIndex+1;
        if(index!=-1){
            name = name.substring(index,dto.name.length());
            int nameIndex = name.indexOf(splitFlag);
            if(nameIndex!=-1){
                //如果名称中包含“.”，消除
                name = name.replaceAll("\\.","");
            }
        }else{
            final String splitOfficial = "现";
            index = name.indexOf(splitOfficial);
            if(index!=-1){
                name = name.substring(index,dto.name.length());
            }
        }
        return "照片"+i;
    }

    /**
     * 设置“无需拍摄”的标记
     */
    public void setShowNotNeedTag(boolean showNotNeedTag) {
        this.showNotNeedTag = showNotNeedTag;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.taskflow_chakan_grid_item, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);
            holder.notNeedView = (TextView) view.findViewById(R.id.label_not_need);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_image);
            holder.cameraView = (ImageView) view.findViewById(R.id.label_camera);
            holder.coverView = (ImageView) view.findViewById(R.id.flow_camera_cover);
            holder.lackView = (ImageView) view.findViewById(R.id.iv_lack);
            holder.deleteView = (ImageView) view.findViewById(R.id.iv_del);
            holder.coverBackground = holder.coverView.getBackground();
            holder.imageView.setTag(position);
            holder.notNeedView.setText(new Spanny().append("无需拍摄", new FakeBoldSpan()));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GridViewHolder) view.getTag();
        }

        CommandDTO dto = items.get(position);
        // Only the last item can become the add cell, and only when it has neither picUrl nor
        // picPath; with addEnabled false, the last item is drawn like any other.
        if (position == items.size() - 1 && addEnabled
                && TextUtils.isEmpty(items.get(position).picUrl)
                && TextUtils.isEmpty(items.get(position).picPath)) {
            // FIT_XY is set here and CENTER_CROP in the other branch, because a recycled view may
            // carry either one.
            holder.imageView.setImageResource(R.drawable.ic_photo_add);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.cameraView.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.GONE);
            holder.lackView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.GONE);
            holder.notNeedView.setVisibility(View.GONE);
            holder.deleteView.setVisibility(View.GONE);
        } else {
            // The title is shown again because a recycled cell may have been the add cell, which
            // hides it.
            holder.titleView.setVisibility(View.VISIBLE);
            // For a completed item, the branch below hides the cover and lack views again and sets
            // delete from showDelete, so the marking is visible only on pending items.
            if(selectedPosition!=-1 && selectedPosition==position){
                holder.coverView.setBackgroundResource(R.drawable.notice_cover);
                holder.lackView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.GONE);
            } else {
                holder.coverView.setBackgroundDrawable(holder.coverBackground);
                holder.lackView.setVisibility(View.GONE);
            }
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (dto.isComplete) {
                holder.cameraView.setVisibility(View.GONE);
                holder.notNeedView.setVisibility(View.GONE);
                holder.coverView.setVisibility(View.GONE);
                holder.lackView.setVisibility(View.GONE);
                if(showDelete){
                    holder.deleteView.setVisibility(View.VISIBLE);
                }else{
                    holder.deleteView.setVisibility(View.GONE);
                }
                // Local files are handed to ImageLoader as file URIs; with an empty picPath, no
                // load is started here.
                if (!TextUtils.isEmpty(dto.picPath)) {
                    File file = new File(dto.picPath);
                    String uri = Uri.fromFile(file).toString();
                    ImageLoader.loadAvatarWithLoading(context,uri, holder.imageView);

                }
                // Items with a positive picNewId get the numbered 照片 label; the others show sortId
                // and name joined by a dot, for example 2.X.
                if (dto.picNewId > 0) {
                    holder.titleView.setText(buildPhotoName(dto,position));
                } else {
                    holder.titleView.setText(dto.sortId + "." + dto.name);
                }
            } else {
                holder.titleView.setText(dto.sortId + "." + dto.name);
                holder.cameraView.setVisibility(View.VISIBLE);
                holder.coverView.setVisibility(View.VISIBLE);
                String url = ImageLoader.getConfigValue(dto.thumbnailUrl);
                LogUtils.d(TAG, "图片地址：" + url + "," + dto.name);
                ImageLoader.loadAvatarWithLoading(context, url, holder.imageView);
                // The 无需拍摄 label needs showNotNeedTag to be set and failedRequired to be false; it
                // never shows on the add cell or on completed items.
                if (showNotNeedTag && !dto.failedRequired) {
                    holder.notNeedView.setVisibility(View.VISIBLE);
                } else {
                    holder.notNeedView.setVisibility(View.GONE);
                }

                // Pending items never offer delete, whatever showDelete is set to.
                holder.deleteView.setVisibility(View.GONE);
            }
        }

        // Both listeners are set again on every bind, so a recycled cell reports its current
        // position rather than the one it was built for.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionListener!=null){
                    optionListener.onDeleteClick(position);
                }
            }
        });

        // Taps on the add cell also arrive here, as onImageClick for the last position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(optionListener!=null){
                    optionListener.onImageClick(position);
                }
            }
        });
        return view;
    }

    public void setOnOptionClickListener(OnOptionClickListener listener){
        optionListener = listener;
    }

    /**
     * Both callbacks receive the adapter position of the tapped cell.
     */
    public interface OnOptionClickListener{
        void onDeleteClick(int position);

        void onImageClick(int position);
    }
}

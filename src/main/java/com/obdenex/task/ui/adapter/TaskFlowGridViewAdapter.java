/*
 * Shows service-process photo items (CommandDTO) in a grid and forwards taps on a cell's image or
 * delete icon to an OnOptionClickListener by position. When adding is allowed, the last item with
 * neither picUrl nor picPath is drawn as an add-photo button. Completed items show the local file
 * at picPath, a delete icon when deleting is allowed, and a title that, for items with picNewId
 * above zero, becomes a numbered photo label counted from mNeedPhotoCount. Incomplete items show
 * the thumbnail from thumbnailUrl under a camera overlay, plus the "no shooting needed" label in
 * failure mode when the item is not failedRequired.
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
import com.obdenex.common.base.adapter.BaseArrayListAdapter;
import com.obdenex.common.manager.UniversalImageLoader;
import com.obdenex.common.widget.FakeBoldSpan;
import com.obdenex.common.widget.Spanny;
import com.obdenex.task.dto.CommandDTO;

import java.io.File;

/**
 * Description:服务过程项－照片展示
 */

public class TaskFlowGridViewAdapter extends BaseArrayListAdapter<CommandDTO> {
    private final String TAG = "TaskFlowGridViewAdapter";
    /**
     * When true, the last cell becomes the add-photo button if its item has no picUrl and no
     * picPath.
     */
    private boolean canAddPhoto = false;
    private boolean canDeletePhoto = false;
    private boolean isTaskFail = false;
    /**
     * Count subtracted from a cell's position in formatNewPhotoTitle to number the added photos.
     */
    private int mNeedPhotoCount;

    public TaskFlowGridViewAdapter(Context context) {
        super(context);
    }

    /**
     * Position given the notice_cover overlay and the lack icon; -1 means none.
     */
    private int noticeIndex = -1;

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View sView = convertView;
        if (sView == null) {
            viewHolder = new ViewHolder();
            sView = LayoutInflater.from(mContext).inflate(
                    R.layout.taskflow_chakan_grid_item, parent, false);
            viewHolder.title = (TextView) sView.findViewById(R.id.tv_title);
            viewHolder.labelNotNeed = (TextView) sView.findViewById(R.id.label_not_need);
            viewHolder.image = (ImageView) sView.findViewById(R.id.iv_image);
            viewHolder.labelImage = (ImageView) sView.findViewById(R.id.label_camera);
            viewHolder.cameraCover = (ImageView) sView.findViewById(R.id.flow_camera_cover);
            // The overlay's original background is kept so a recycled cell can be restored after
            // showing the notice highlight.
            viewHolder.coverBackground = viewHolder.cameraCover.getBackground();
            viewHolder.ivLack = (ImageView) sView.findViewById(R.id.iv_lack);
            viewHolder.ivDel = (ImageView) sView.findViewById(R.id.iv_del);
            viewHolder.image.setTag(position);

            viewHolder.labelNotNeed.setText(new Spanny().append("无需拍摄", new FakeBoldSpan()));
            sView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) sView.getTag();
        }

        final CommandDTO mFlow = mList.get(position);


        // Every overlay, label and the delete icon is hidden here, because a recycled view may
        // still show them from an earlier binding.
        if (position == mList.size() - 1 && canAddPhoto && TextUtils
                .isEmpty(mList.get(position).picUrl) && TextUtils
                .isEmpty(mList.get(position).picPath)) {
            viewHolder.image.setImageResource(R.drawable.ic_photo_add);
            viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.labelImage.setVisibility(View.GONE);
            viewHolder.cameraCover.setVisibility(View.GONE);
            viewHolder.ivLack.setVisibility(View.GONE);
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.labelNotNeed.setVisibility(View.GONE);
        } else {
            viewHolder.title.setVisibility(View.VISIBLE);
            // The delete icon is hidden for the highlighted cell, but the completed branch below
            // sets it again from canDeletePhoto.
            if (noticeIndex != -1 && noticeIndex == position) {
                viewHolder.cameraCover.setBackgroundResource(R.drawable.notice_cover);
                viewHolder.ivLack.setVisibility(View.VISIBLE);
                viewHolder.ivDel.setVisibility(View.GONE);
            } else {
                viewHolder.cameraCover.setBackgroundDrawable(viewHolder.coverBackground);
                viewHolder.ivLack.setVisibility(View.GONE);
            }
            viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A completed item hides the camera overlay, labels and lack icon, so any notice
            // highlight set just above is not visible for it.
            if (mFlow.isComplete) {
                viewHolder.labelImage.setVisibility(View.GONE);
                viewHolder.labelNotNeed.setVisibility(View.GONE);
                viewHolder.cameraCover.setVisibility(View.GONE);
                viewHolder.ivLack.setVisibility(View.GONE);

                if (canDeletePhoto) {
                    viewHolder.ivDel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivDel.setVisibility(View.GONE);
                }
                // With an empty picPath no load starts, and the image view keeps whatever it last
                // showed.
                if (!TextUtils.isEmpty(mFlow.picPath)) {
                    File file = new File(mFlow.picPath);
                    String uriStr = Uri.fromFile(file).toString();
                    UniversalImageLoader.displayImage(mContext, uriStr, viewHolder.image);
                }

                //后加补拍照片，名称需格式化
                int picNewId = mFlow.picNewId;
                // Items with picNewId above zero are titled by formatNewPhotoTitle; all others use
                // "sortId.name", for example 3 and "Front" give "3.Front".
                if (picNewId > 0) {
                    viewHolder.title.setText(formatNewPhotoTitle(mFlow, position));
                } else {
                    viewHolder.title.setText(mFlow.sortId + "." + mFlow.name);
                }
            } else {
                viewHolder.title.setText(mFlow.sortId + "." + mFlow.name);
                viewHolder.labelImage.setVisibility(View.VISIBLE);
                viewHolder.cameraCover.setVisibility(View.VISIBLE);
                // Incomplete items load the remote thumbnail, passed through
                // UniversalImageLoader.formatUrl first.
                String imageUrl = UniversalImageLoader.formatUrl(mFlow.thumbnailUrl);
                LogUtils.d(TAG, "图片地址：" + imageUrl + "," + mFlow.name);
                UniversalImageLoader.displayImage(mContext, imageUrl, viewHolder.image);

                // The "no shooting needed" label appears only in failure mode for items not marked
                // failedRequired.
                if (isTaskFail) {
                    if (!mFlow.failedRequired) {
                        viewHolder.labelNotNeed.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.labelNotNeed.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.labelNotNeed.setVisibility(View.GONE);
                }

                viewHolder.ivDel.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every binding so the captured position matches the item now shown
        // in a recycled view.
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnOptionClickListener != null) {
                    // Both callbacks are skipped while no listener is registered.
                    mOnOptionClickListener.onItemDelete(position);
                }
            }
        });

        viewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnOptionClickListener != null) {
                    mOnOptionClickListener.onItemClick(position);
                }
            }
        });

        return sView;
    }

    public void setNoticeItem(int index) {
        this.noticeIndex = index;
        notifyDataSetChanged();
    }


    public boolean isTaskFail() {
        return isTaskFail;
    }

    public void setTaskFail(boolean taskFail) {
        // No refresh is requested; like the other setters, the change shows on the next redraw,
        // such as one from setNoticeItem.
        isTaskFail = taskFail;
    }

    public boolean isCanAddPhoto() {
        return canAddPhoto;
    }

    public void setCanAddPhoto(boolean canAddPhoto) {
        this.canAddPhoto = canAddPhoto;
    }

    public void setCanDeletePhoto(boolean canDeletePhoto) {
        this.canDeletePhoto = canDeletePhoto;
    }

    public void setNeedPhotoCount(int needPhotoCount) {
        this.mNeedPhotoCount = needPhotoCount;
    }

    class ViewHolder {
        public TextView title;
        public TextView labelNotNeed;
        public ImageView image;
        public ImageView labelImage;
        public ImageView cameraCover;
        public Drawable coverBackground;
        public ImageView ivLack;
        public ImageView ivDel;
    }

    /**
     * 格式化补拍照片的命名
     */
    private String formatNewPhotoTitle(CommandDTO dto, int index) {
        String temp = dto.name;
        String result;
        int pointIndex = temp.indexOf(".");
        if (pointIndex != -1) {
            temp = temp.substring(pointIndex, dto.name.length());
            if (temp.contains(".")) {
                temp = temp.replaceAll("\\.", "");
            }
            result = temp;
        } else {
            pointIndex = temp.indexOf("现");
            if (pointIndex != -1) {
                result = temp.substring(pointIndex, dto.name.length());
            } else {
                result = temp;
            }
        }
        // The returned title depends only on the position and mNeedPhotoCount: with
        // mNeedPhotoCount 5, position 5 gives 照片1 and position 7 gives 照片3; a position below
        // mNeedPhotoCount gives zero or a negative number.
        int count = index - mNeedPhotoCount + 1;
        result = "照片" + count;
        return result;
    }


    public interface OnOptionClickListener {
        void onItemDelete(int pos);

        void onItemClick(int pos);
    }

    private OnOptionClickListener mOnOptionClickListener;

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.mOnOptionClickListener = onOptionClickListener;
    }
}

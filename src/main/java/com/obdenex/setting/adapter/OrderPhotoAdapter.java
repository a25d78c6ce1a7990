/*
 * Adapter for a grid of order photos or videos. The list may end with one placeholder
 * PhotoBean(true), marked by isLocalAdd, which acts as the add button; add keeps new items ahead
 * of it, and getView re-checks it against the maximum on every call. Tapping the placeholder calls
 * onAdd or onOvertime, depending on the photo end date. Tapping a real item opens
 * TaskVideoPreviewActivity for video categories and ShowBigImageActivity otherwise. The delete
 * icon reports the group, position and id through onDelete.
 */
package com.obdenex.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradavel.ciara.manager.JsonManager;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.manager.UniversalImageLoader;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.ui.activity.TaskVideoPreviewActivity;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<PhotoBean> mImageList;
    private boolean mIsAddAvailable; //是否允许用户手动添加
    private boolean mIsDelAvailable;
    /**
     * Upper limit on real items while adding is allowed; null means there is no limit.
     */
    private Integer mMaxCount;
    /**
     * Position of this grid inside its outer group, passed back to onAdd and onDelete.
     */
    private int mGroupPosition;
    private String mOrderCode;
    private String mCategoryType;
    /**
     * Passed to TaskUtils.canAddExtraPhoto when the placeholder is tapped, to choose between onAdd
     * and onOvertime.
     */
    private String mPhotoEndDate;
    private OnPhotoOptionListener mOnPhotoOptionListener;

    /**
     * @param context              上下文信息
     * @param imageDatas           需要显示的图片数据(可空，为空时不显示)
     * @param position             所在分组的位置
     * @param isAddAvailable       是否允许补传(为真表示需要显示'补传按钮')
     * @param isDelAvailable       是否允许删除已上传的图片（为真，表示需要显示''删除按钮）
     * @param max                  最大补传数（只有在isAddAvailable时有用）
     * @param onPhotoOptionListener
     */
    public OrderPhotoAdapter(Context context, String orderCode, String detailCetegoryType, String photoEndDate, List<PhotoBean> imageDatas, int position,
                             boolean isAddAvailable, boolean isDelAvailable, Integer max,
                             OnPhotoOptionListener onPhotoOptionListener) {
        this.mContext = context;
        this.mOrderCode = orderCode;
        this.mCategoryType=detailCetegoryType;
        this.mPhotoEndDate=photoEndDate;
        // The caller's list is copied, so later changes to it do not reach the adapter, and the
        // placeholder is never added to it.
        this.mImageList = new ArrayList<>();
        if (imageDatas != null) {
            this.mImageList.addAll(imageDatas);
        }
        this.mGroupPosition = position;
        this.mIsAddAvailable = isAddAvailable;

        // The placeholder is added only while below max; getView removes it once the limit is
        // reached.
        if (isAddAvailable && (max == null || this.mImageList.size() < max)) {
            this.mImageList.add(new PhotoBean(true));
        }

        this.mIsDelAvailable = isDelAvailable;
        this.mMaxCount = max;
        this.mOnPhotoOptionListener = onPhotoOptionListener;
    }

    public void add(PhotoBean imageBean) {
        // When items are present and adding is enabled, the new item goes one slot before the end
        // so a trailing placeholder stays last; otherwise it is appended. add does not notify, so
        // the grid updates on the next notifyDataSetChanged.
        if (this.mImageList.size() == 0 || !mIsAddAvailable) {
            this.mImageList.add(imageBean);
        } else {
            this.mImageList.add(mImageList.size() - 1, imageBean);
        }
    }

    public void setAddPhotoVisible(boolean visible) {
        if (visible) {
            //显示加号
            if (!mImageList.isEmpty() && mImageList.get(mImageList.size() - 1).isLocalAdd()) {

            } else {
                this.mImageList.add(new PhotoBean(true));
                notifyDataSetChanged();
            }
        } else {
            //隐藏加号
            if (mImageList.isEmpty() || !mImageList.get(mImageList.size() - 1).isLocalAdd()) {

            } else {
                mImageList.remove(mImageList.size() - 1);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return this.mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are inflated once and their ImageViews cached in a ViewHolder tag. Recycled views
        // are fully reset below because every visibility and background is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_task_info_detail_photo, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            viewHolder.ivPlay=(ImageView)convertView.findViewById(R.id.iv_play);
            viewHolder.ivDel = (ImageView) convertView.findViewById(R.id.iv_del);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        if (mIsDelAvailable) {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivDel.setVisibility(View.GONE);
        }

        // Reconciles the placeholder with mMaxCount on each bind. With max 3: [a,b,c,+] has 3 real
        // items, so the first branch hides the placeholder. [a,b,+] reaches the second branch and
        // keeps it. [a,b] has no placeholder, but 3 > 2, so one is added. [a,b,c] falls through
        // and stays without one.
        if (mIsAddAvailable && mMaxCount != null) {
            if (this.mImageList.size() > 0) {
                if (this.mImageList.get(mImageList.size() - 1).isLocalAdd() && mMaxCount <= this.mImageList.size() - 1) {
                    setAddPhotoVisible(false);
                } else if (this.mImageList.get(mImageList.size() - 1).isLocalAdd() || mMaxCount > this.mImageList.size()) {
                    setAddPhotoVisible(true);
                } else {
                    setAddPhotoVisible(false);
                }
            } else {
                setAddPhotoVisible(true);
            }
        }

        final PhotoBean imageBean = mImageList.get(position);
        // The placeholder shows the add icon and never shows delete or play, whatever
        // mIsDelAvailable says.
        if (imageBean.isLocalAdd()) {
            viewHolder.ivPhoto.setImageResource(R.drawable.ic_photo_add);
            viewHolder.ivPhoto.setBackgroundResource(0);
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.ivPlay.setVisibility(View.GONE);
        } else {
            String imageUrl = mImageList.get(position).getPicUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // A URL containing http is used as is. Any other value is appended to the stored
                // qiniuDomain, so a.jpg becomes that domain followed by /a.jpg.
                UniversalImageLoader.displayImage(mContext, imageUrl.contains("http") ? imageUrl : SharedPrefHelper.getInstance(CyyApplication.getInstance()).getString("qiniuDomain") + "/" + imageUrl, viewHolder.ivPhoto);
            }
            viewHolder.ivPhoto.setBackgroundResource(R.color.common_text3);
            if(TaskFlowCommandType.isVideoType(mCategoryType)){
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ivPlay.setVisibility(View.GONE);
            }

        }
        viewHolder.ivPhoto.setOnClickListener(v -> {
                    // Placeholder taps do nothing without a listener. Otherwise canAddExtraPhoto
                    // decides between onAdd and onOvertime.
                    if (imageBean.isLocalAdd()) {
                        if (mOnPhotoOptionListener == null)
                            return;
                        if(TaskUtils.canAddExtraPhoto(mPhotoEndDate)){
                            mOnPhotoOptionListener.onAdd(mGroupPosition);
                        }else{
                            mOnPhotoOptionListener.onOvertime();
                        }
                        return;
                    }

                    if(TaskFlowCommandType.isVideoType(mCategoryType)  ){
                        // Only items with a non-empty URL that VideoProcessManager is not still
                        // processing are previewed. This list can be shorter than mImageList, and
                        // when it is empty nothing opens.
                        ArrayList<String> videoPaths=getPreviewVideoPaths(mImageList);
                        if(videoPaths==null||videoPaths.isEmpty()){
                            return;
                        }
                        final Intent intent = new Intent(mContext, TaskVideoPreviewActivity.class);
                        intent.setAction("ORDER_DETAIL");
                        intent.putStringArrayListExtra("VIDEO_PATH",videoPaths);
                        // When position is at or beyond the number of playable paths, this
                        // evaluates to videoPaths.size() - 1. For example, position 4 with 3 paths
                        // gives 2.
                        intent.putExtra("COMMAND_PHOTO_POSITION",
                                position<videoPaths.size()?position:videoPaths.size()-1);
                        mContext.startActivity(intent);
                    }else{
                        final Intent intent = new Intent(mContext, ShowBigImageActivity.class);

                        List<PhotoBean> lPhotos=new ArrayList<>();
                        lPhotos.addAll(mImageList);

                        // The trailing placeholder is dropped from the copy so the image viewer
                        // receives only real URLs; position still indexes the full list.
                        if (this.mIsAddAvailable && this.mImageList.get(this.mImageList.size() - 1).isLocalAdd()) {
                            lPhotos.remove(mImageList.size() - 1);
                        }
                        if(lPhotos.isEmpty())return;

                        ArrayList<String> imagesStrings=new ArrayList<>();
                        for(PhotoBean photoBean:lPhotos){
                            imagesStrings.add(photoBean.getPicUrl());
                        }

                        intent.putExtra("position", position);
                        // This extra is serialized from the full mImageList, placeholder included,
                        // while the images extra is built from the trimmed copy.
                        intent.putExtra("photoBeans", JsonManager.toString(mImageList));

                        intent.putStringArrayListExtra("images",imagesStrings);
                        intent.putExtra("orderCode", this.mOrderCode);
                        mContext.startActivity(intent);
                    }

                }
        );

        viewHolder.ivDel.setOnClickListener(v -> {
            if (mOnPhotoOptionListener != null) {
                // Reports the item's own id along with its position; the adapter does not remove
                // the item itself.
                mOnPhotoOptionListener.onDelete(mGroupPosition, position, imageBean.getId());
            }
        });

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * Returns null for a null or empty list, and an empty list when every item is filtered out.
     * The caller treats both as nothing to play.
     */
    private ArrayList<String> getPreviewVideoPaths(List<PhotoBean> photoBeanList) {
        if (photoBeanList == null || photoBeanList.isEmpty()) {
            return null;
        }

        ArrayList<String> videoPathList = new ArrayList<>();
        for (PhotoBean videoBean : photoBeanList) {
            if (!TextUtils.isEmpty(videoBean.getPicUrl()) && !VideoProcessManager.getInstance().isProcessing(videoBean.getPicUrl())) {
                videoPathList.add(videoBean.getPicUrl());
            }
        }

        return videoPathList;
    }
    private class ViewHolder {
        public ImageView ivPhoto;
        public ImageView ivPlay;
        public ImageView ivDel;
    }

    /**
     * Callbacks for the owning screen. groupPosition is the value given to the constructor, and
     * childPosition is the index in this adapter's list, with the placeholder counted.
     */
    public interface OnPhotoOptionListener {
        void onAdd(int groupPosition);
        void onDelete(int groupPosition, int childPosition, String id);
        void onOvertime();
    }


}

/*
 * Adapter over one shop order workflow group. It shows one item per command that has a saved
 * asset, plus a trailing command without an asset that acts as the add tile. Tapping a photo opens
 * ShowBigImageActivity with every photo of the group. Tapping the add tile or a delete icon goes
 * to OnPhotoOptionListener. add and setAddPhotoVisible keep the add tile last. add does not call
 * notifyDataSetChanged, so the caller has to do that.
 */
package com.obdenex.shop.adapter;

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
import com.obdenex.common.manager.UniversalImageLoader;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商城订单
 */
public class ShopOrderDetailPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private ShopOrderAssetWorkflowBean mAssetWorkflowBean;
    private List<ShopOrderAssetWorkflowCommandBean> mImageList;
    /**
     * While true, the constructor appends the add tile and add inserts new items in front of it.
     */
    private boolean mIsAddAvailable = true;            //是否加号
    /**
     * Controls the delete icon on photo items; the add tile always hides it.
     */
    private boolean mIsDelAvailable = false;        //是否显示删除
    private OnPhotoOptionListener mOnPhotoOptionListener;
    /**
     * Passed back through onAdd so the caller knows which group's add tile was tapped.
     */
    private int mGroupPosition;

    public ShopOrderDetailPhotoAdapter(Context context, int groupPosition, ShopOrderAssetWorkflowBean assetWorkflowBean, OnPhotoOptionListener onPhotoOptionListener) {
        mContext = context;
        mGroupPosition = groupPosition;
        mAssetWorkflowBean = assetWorkflowBean;
        mImageList = new ArrayList<>();
        if (mAssetWorkflowBean != null && mAssetWorkflowBean.getCommands() != null) {
            for (ShopOrderAssetWorkflowCommandBean shopOrderAssetWorkflowCommandBean : mAssetWorkflowBean.getCommands()) {
                // Commands without an asset, or whose asset id is 0, are skipped. Because of that,
                // only the add tile appended below has a null asset.
                if (shopOrderAssetWorkflowCommandBean.getAsset() != null && shopOrderAssetWorkflowCommandBean.getAsset().getId() != 0) {
                    mImageList.add(shopOrderAssetWorkflowCommandBean);
                }
            }
        }

        if (mIsAddAvailable) {
            // The rest of the adapter treats any item whose asset is null as the add tile.
            mImageList.add(new ShopOrderAssetWorkflowCommandBean());
        }
        mOnPhotoOptionListener = onPhotoOptionListener;
    }

    public void add(ShopOrderAssetWorkflowCommandBean workflowCommandBean) {
        // The item is appended when the list is empty, adding is off, or the last item is a real
        // photo. Otherwise it goes in front of the tile, so [A, B, tile] plus C becomes [A, B, C,
        // tile].
        if (mImageList.size() == 0 || !mIsAddAvailable || mImageList.get(mImageList.size() - 1).getAsset() != null) {
            mImageList.add(workflowCommandBean);
        } else {
            mImageList.add(mImageList.size() - 1, workflowCommandBean);
        }
    }

    public void setAddPhotoVisible(boolean visible) {
        if (visible) {
            // If a tile is already last, nothing happens, which avoids a second add tile.
            if (!mImageList.isEmpty() && mImageList.get(mImageList.size() - 1).getAsset() == null) {
                return;
            }

            mImageList.add(new ShopOrderAssetWorkflowCommandBean());
            notifyDataSetChanged();
        } else {
            // Only a trailing tile is removed; a real photo in last place is never dropped here.
            if (mImageList.isEmpty() || mImageList.get(mImageList.size() - 1).getAsset() != null) {
                return;
            }

            mImageList.remove(mImageList.size() - 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever an item is inserted in front of the
        // tile.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_task_info_detail_photo, null);
            viewHolder = new ViewHolder();
            viewHolder.ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
            viewHolder.ivPlay = (ImageView) view.findViewById(R.id.iv_play);
            viewHolder.ivDel = (ImageView) view.findViewById(R.id.iv_del);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Visibility is set on every bind because recycled views keep the state of the item they
        // showed before.
        if (mIsDelAvailable) {
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivDel.setVisibility(View.GONE);
        }

        ShopOrderAssetWorkflowCommandBean imageBean = mImageList.get(position);
        if (imageBean.getAsset() == null) {
            viewHolder.ivPhoto.setImageResource(R.drawable.ic_photo_add);
            // Clearing the background removes the photo background a recycled view may still
            // carry.
            viewHolder.ivPhoto.setBackgroundResource(0);
            viewHolder.ivDel.setVisibility(View.GONE);
            viewHolder.ivPlay.setVisibility(View.GONE);
        } else {
            String imageUrl = mImageList.get(position).getAsset().getUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                UniversalImageLoader.displayImage(mContext, imageUrl, viewHolder.ivPhoto);
            }
            viewHolder.ivPhoto.setBackgroundResource(R.color.common_text3);
            viewHolder.ivPlay.setVisibility(View.GONE);
        }

        // The listeners are set again on every bind so they capture this position's imageBean
        // rather than the one from the recycled view.
        viewHolder.ivPhoto.setOnClickListener(v -> {
            if (imageBean.getAsset() == null) { //添加
                if (mOnPhotoOptionListener != null) {
                    mOnPhotoOptionListener.onAdd(mGroupPosition);
                }
            } else {
                Intent intent = new Intent(mContext, ShowBigImageActivity.class);

                List<PhotoBean> lPhotos = new ArrayList<>();
                ArrayList<String> imageUrls = new ArrayList<>();  //实际图片地址
                // Only items with an asset are collected. Since the add tile sits last, the
                // position of a tapped photo equals its index in imageUrls and lPhotos.
                for (ShopOrderAssetWorkflowCommandBean shopOrderAssetWorkflowCommandBean : mImageList) {
                    if (shopOrderAssetWorkflowCommandBean.getAsset() != null) {
                        imageUrls.add(shopOrderAssetWorkflowCommandBean.getAsset().getUrl());
                        PhotoBean photoBean = new PhotoBean();
                        // Numeric ids are turned into strings by concatenation, so an id of 15
                        // becomes "15".
                        photoBean.setId(shopOrderAssetWorkflowCommandBean.getAsset().getId() + "");
                        photoBean.setCommandId(shopOrderAssetWorkflowCommandBean.getAsset().getOrderId() + "");
                        photoBean.setCommandType(shopOrderAssetWorkflowCommandBean.getAsset().getPhotoType());
                        photoBean.setCommandName(shopOrderAssetWorkflowCommandBean.getAsset().getPhotoName());
                        photoBean.setPicUrl(shopOrderAssetWorkflowCommandBean.getAsset().getUrl());
                        lPhotos.add(photoBean);
                    }
                }
                intent.putExtra("position", position);
                // The photo list travels as a JSON string, and the URLs travel as a separate
                // string list.
                intent.putExtra("photoBeans", JsonManager.toString(lPhotos));
                intent.putStringArrayListExtra("images", imageUrls);
                // The order code is prefixed with the asset's order id, so order id 42 gives
                // "shoporder_42".
                intent.putExtra("orderCode", "shoporder_" + imageBean.getAsset().getOrderId());
                mContext.startActivity(intent);
            }
        });

        viewHolder.ivDel.setOnClickListener(v -> {
            if (mOnPhotoOptionListener != null) {
                // The delete icon is hidden on the add tile, so the asset here is non-null. The
                // adapter does not remove the item itself; the listener has to update the list.
                mOnPhotoOptionListener.onDelete(imageBean.getAsset().getId());
            }
        });

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class ViewHolder {
        public ImageView ivPhoto;
        public ImageView ivPlay;
        public ImageView ivDel;
    }

    /**
     * Callbacks for the add tile (with the group position) and for deleting a photo (with its
     * asset id).
     */
    public interface OnPhotoOptionListener {
        void onDelete(long imageId);

        void onAdd(int categoryPos);
    }
}

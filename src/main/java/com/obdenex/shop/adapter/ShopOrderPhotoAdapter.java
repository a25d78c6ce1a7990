/*
 * Feeds a grid of the captured photos of one order entry, identified by itemPosition, followed by
 * a placeholder with no asset that acts as the add tile. The constructor keeps only commands whose
 * asset has a non-zero id and appends the placeholder. updateAddButton and addPhoto keep that
 * placeholder last. Tapping a real photo opens ShowBigImageActivity with the whole list. Tapping
 * the placeholder calls listener.onDelete with itemPosition, and the delete button calls
 * listener.onPhotoClick with the photo's asset id.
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
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 照片墙Adapter
 * </p >
 */

public class ShopOrderPhotoAdapter extends BaseAdapter {

    /**
     * Handed back through onDelete so the listener knows which entry's add tile was tapped.
     */
    private int itemPosition;
    private ShopOrderAssetWorkflowBean orderBean;
    private Context context;
    /**
     * Controls the delete button on real photos; the placeholder hides the button whatever this
     * holds.
     */
    private boolean deleteVisible = false;
    /**
     * Real photos first, then at most one trailing placeholder whose asset is null.
     */
    private List<ShopOrderAssetWorkflowCommandBean> photos;
    private OnPhotoActionListener listener;

    /**
     * True at construction, so every new adapter starts with the placeholder in place.
     */
    private boolean showAddButton = true;

    public ShopOrderPhotoAdapter(Context context, int itemPosition,
                                 ShopOrderAssetWorkflowBean orderBean, OnPhotoActionListener listener) {
        this.context = context;
        this.itemPosition = itemPosition;
        this.orderBean = orderBean;
        photos = new ArrayList<>();
        if (this.orderBean != null) {
            // Commands without an asset, or whose asset id is 0, are left out; for example, asset
            // ids 12, 0 and no asset keep only the first, and the placeholder then makes the count
            // 2.
            for (ShopOrderAssetWorkflowCommandBean shopOrderAssetWorkflowCommandBean : orderBean.getCommands()) {
                if (shopOrderAssetWorkflowCommandBean.getAsset() != null
                        && shopOrderAssetWorkflowCommandBean.getAsset().getId() != 0) {
                    photos.add(shopOrderAssetWorkflowCommandBean);
                }
            }
        }
        if (showAddButton) {
            photos.add(new ShopOrderAssetWorkflowCommandBean());
        }
        this.listener = listener;
    }

    /**
     * The placeholder has no asset, so its tap goes to onDelete. For a real photo, every entry
     * with an asset is gathered into a url list and a JSON list of PhotoBean. index is the adapter
     * position, which lines up with these lists as long as every earlier entry has an asset.
     */
    private void openPreview(ShopOrderAssetWorkflowCommandBean photo, int index, View view) {
        if (photo.getAsset() == null) {
            if (listener != null) {
                listener.onDelete(itemPosition);
            }
        } else {
            Intent intent = new Intent(context, ShowBigImageActivity.class);
            ArrayList<PhotoBean> photoBeans = new ArrayList<>();
            ArrayList<String> images = new ArrayList<>();
            for (ShopOrderAssetWorkflowCommandBean shopOrderAssetWorkflowCommandBean : photos) {
                if (shopOrderAssetWorkflowCommandBean.getAsset() != null) {
                    images.add(shopOrderAssetWorkflowCommandBean.getAsset().getUrl());
                    PhotoBean photoBean = new PhotoBean();
                    photoBean.setId("" + shopOrderAssetWorkflowCommandBean.getAsset().getId());
                    photoBean.setCommandId("" + shopOrderAssetWorkflowCommandBean.getAsset().getOrderId());
                    photoBean.setCommandType(shopOrderAssetWorkflowCommandBean.getAsset().getPhotoType());
                    photoBean.setCommandName(shopOrderAssetWorkflowCommandBean.getAsset().getPhotoName());
                    photoBean.setPicUrl(shopOrderAssetWorkflowCommandBean.getAsset().getUrl());
                    photoBeans.add(photoBean);
                }
            }
            intent.putExtra("position", index);
            intent.putExtra("photoBeans", JsonManager.toString(photoBeans));
            intent.putStringArrayListExtra("images", images);
            intent.putExtra("orderCode", "shoporder_" + photo.getAsset().getOrderId());
            context.startActivity(intent);
        }
    }

    /**
     * The delete button is hidden on the placeholder, so the photo passed here has an asset.
     */
    private void onDeleteClicked(ShopOrderAssetWorkflowCommandBean photo, View view) {
        if (listener != null) {
            listener.onPhotoClick(photo.getAsset().getId());
        }
    }

    /**
     * New items go before the placeholder. Example: [a, b, +] plus c becomes [a, b, c, +].
     * updateAddButton keeps this field current, so the check here sees the latest
     * value. The list is not notified.
     */
    public void addPhoto(ShopOrderAssetWorkflowCommandBean command) {
        if (photos.size() == 0 || !showAddButton) {
            photos.add(command);
        } else {
            photos.add(photos.size() - 1, command);
        }
    }

    /**
     * Showing adds a placeholder only when none is last, and hiding removes the last entry only if
     * it has no asset, so repeated calls neither stack nor drop placeholders. For example, [a, b,
     * +] hidden becomes [a, b], and shown again becomes [a, b, +]. Both paths notify only when the
     * list changed.
     */
    public void updateAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
        if (showAddButton) {
            if (photos.isEmpty() || photos.get(photos.size() - 1).getAsset() != null) {
                photos.add(new ShopOrderAssetWorkflowCommandBean());
                notifyDataSetChanged();
            }
        } else {
            // only the trailing add item (no asset) is removed
            if (photos.isEmpty() || photos.get(photos.size() - 1).getAsset() != null) {
                return;
            }
            photos.remove(photos.size() - 1);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift when an item is inserted before
        // others.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int index = position;
        PhotoViewHolder viewHolder = null;
        // A new row is inflated and its three views are cached in a PhotoViewHolder tag; recycled
        // rows reuse that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_info_detail_photo, null);
            viewHolder = new PhotoViewHolder();
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_photo);
            viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
            convertView.setTag(viewHolder);
        }
        viewHolder = (PhotoViewHolder) convertView.getTag();
        if (deleteVisible) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }
        final ShopOrderAssetWorkflowCommandBean photo = photos.get(index);
        // The placeholder shows the add icon with no background and no delete or play icon.
        if (photo.getAsset() == null) {
            viewHolder.thumbnail.setImageResource(R.drawable.ic_photo_add);
            viewHolder.thumbnail.setBackgroundResource(0);
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.playIcon.setVisibility(View.GONE);
        } else {
            String thumbnailUrl = photos.get(index).getAsset().getUrl();
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                ImageLoader.loadAvatarWithLoading(context, thumbnailUrl, viewHolder.thumbnail);
            } else {
                // Clearing the drawable stops a recycled row from still showing an earlier photo.
                viewHolder.thumbnail.setImageDrawable(null);
            }
            viewHolder.thumbnail.setBackgroundResource(R.color.common_text3);
            viewHolder.playIcon.setVisibility(View.GONE);
        }
        final ShopOrderPhotoAdapter adapter = this;
        // Listeners are set on every bind because rows are recycled; each closure captures this
        // row's photo and index.
        viewHolder.thumbnail.setOnClickListener(v -> adapter.openPreview(photo, index, v));
        viewHolder.deleteButton.setOnClickListener(v -> adapter.onDeleteClicked(photo, v));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Caches the thumbnail, play icon and delete button of one row.
     */
    private class PhotoViewHolder {

        public ImageView thumbnail;

        public ImageView playIcon;

        public ImageView deleteButton;

    }

    /**
     * onDelete receives itemPosition from a placeholder tap, and onPhotoClick receives an asset id
     * from the delete button.
     */
    public interface OnPhotoActionListener {
        void onDelete(int position);

        void onPhotoClick(long id);
    }


}

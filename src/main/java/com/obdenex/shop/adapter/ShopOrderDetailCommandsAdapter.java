/*
 * Binds each workflow command to a ShopOrderCaptureItemView in a BaseQuickAdapter list. It marks
 * one selected position and shows a lack state at positions listed in a map supplied by the
 * caller. Item taps and delete taps go, with the bound position, to an OnCommandListener set by
 * the caller.
 */
package com.obdenex.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;
import com.obdenex.shop.widget.ShopOrderCaptureItemView;

import java.util.List;

public class ShopOrderDetailCommandsAdapter extends BaseQuickAdapter<ShopOrderAssetWorkflowCommandBean, BaseViewHolder> {

    ArrayMap<Integer, Boolean> guideStates;
    private OnCommandListener listener;
    private int selectedPosition = 0;
    private ArrayMap<Integer, Integer> positionMap;

    public ShopOrderDetailCommandsAdapter(List<ShopOrderAssetWorkflowCommandBean> data, ArrayMap<Integer, Boolean> guideStates) {
        super(R.layout.item_shop_order_photo_guide_command, data);
        this.guideStates = guideStates;
    }

    /**
     * A null command is blank, and so is one with an empty name and no asset url; a blank command
     * is never shown as selected.
     */
    private boolean isBlankCommand(ShopOrderAssetWorkflowCommandBean uploadCommandBean) {
        if (uploadCommandBean == null) {
            return true;
        }
        return TextUtils.isEmpty(uploadCommandBean.getName())
                && (uploadCommandBean.getAsset() == null || TextUtils.isEmpty(uploadCommandBean.getAsset().getUrl()));
    }

    /**
     * Only the keys of the map are read; a null map flags nothing.
     */
    private boolean hasCommandGuide(int position) {
        return positionMap != null && positionMap.containsKey(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopOrderAssetWorkflowCommandBean bean) {

        // Looked up from the bean on each bind; the click handlers below capture this value, so
        // they report the position as it was at bind time.
        int position = getItemPosition(bean);
        ShopOrderCaptureItemView itemview = holder.getView(R.id.itemview);
        itemview.setData(bean);
        // A blank command at the selected position falls to the else branch and can show the lack
        // state instead of the selection.
        if (selectedPosition == position && !isBlankCommand(bean)) {
            itemview.setSelected(true);
        } else {
            itemview.setSelected(false);
            if (hasCommandGuide(position)) {
                itemview.showLackState();
            }
        }
        itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            }
        });
        itemview.setOnDeleteListener(new ShopOrderCaptureItemView.OnDeleteListener() {
            @Override
            public void onDelete() {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
    }

    public void setOnCommandListener(OnCommandListener listener) {
        this.listener = listener;
    }

    /**
     * Keys are the adapter positions to show as lacking; a replaced map takes effect on the next
     * bind.
     */
    public void setPositionMap(ArrayMap<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    /**
     * Does not rebind any rows; the caller must notify the adapter before the new selection
     * appears.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public interface OnCommandListener {
        void onItemClick(int position, ShopOrderAssetWorkflowCommandBean bean);

        void onDeleteClick(int position);
    }
}

/*
 * Shows rescue photos as square image cells whose side length is fixed by the size given to the
 * constructor. An item of type 0 loads its url through Glide, and any other type shows the upload
 * placeholder drawable.
 */
package com.obdenex.task.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.entity.RescueVehiclesBean;

import java.util.List;

/**
 * 救援照片适配器
 */
public class RescueVehiclesAdapter extends BaseQuickAdapter<RescueVehiclesBean, BaseViewHolder> {

    /**
     * Side length in pixels, applied to both the width and the height of the image.
     */
    private int itemSize;

    public RescueVehiclesAdapter(List<RescueVehiclesBean> list,int size) {
        super(R.layout.item_rescue_vehiclies,list);
        itemSize = size;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RescueVehiclesBean item) {
        ImageView im_pic = holder.getView(R.id.im_pic);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im_pic.getLayoutParams();
        // Reapplied on every bind so recycled cells keep the same square size. The image's layout
        // params must be RelativeLayout params, or the cast above throws.
        params.width = params.height = itemSize;
        im_pic.setLayoutParams(params);
        if (item.type == 0){
            Glide.with(getContext()).load(item.url).into(im_pic);
        }else {
            Glide.with(getContext()).load(R.drawable.icon_upload_pic).into(im_pic);
        }
    }
}

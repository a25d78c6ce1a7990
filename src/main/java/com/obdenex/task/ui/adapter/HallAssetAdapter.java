/*
 * Binds each asset bean's picture URL into its row's ImageView, loaded through Glide as a bitmap;
 * a null item leaves the row unbound.
 */
package com.obdenex.task.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.dto.HallTaskDetailDto;

import java.util.List;

public class HallAssetAdapter extends BaseQuickAdapter<HallTaskDetailDto.AssetsBean, BaseViewHolder> {
    public HallAssetAdapter(List<HallTaskDetailDto.AssetsBean> data) {
        super(R.layout.item_hall_asset, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HallTaskDetailDto.AssetsBean item) {
        if (item == null) return;
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        Glide.with(getContext()).asBitmap()
                .load(item.getPicUrl())
                .into(iv_photo);
    }
}

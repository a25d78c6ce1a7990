/*
 * Shows each quoted-price bean as a row with its creation date and an amount label, the price
 * placed between a quote prefix and the currency unit, so a price of 300 reads as 报价：300元; a null
 * item leaves the row unbound.
 */
package com.obdenex.task.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.dto.HallTaskDetailDto;

import java.util.List;

public class HallOfferAdapter extends BaseQuickAdapter<HallTaskDetailDto.QuotedPriceBean, BaseViewHolder> {
    public HallOfferAdapter(List<HallTaskDetailDto.QuotedPriceBean> data) {
        super(R.layout.item_hall_offer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HallTaskDetailDto.QuotedPriceBean item) {
        if (item == null) return;
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_amount = helper.getView(R.id.tv_amount);
        tv_date.setText(item.getCreateDate());
        tv_amount.setText("报价：" + item.getQuotedPrice() + "元");
    }
}

/*
 * Lists the name/value pairs of RedEnvelopesBean.AmountDetail in item_red_envelopes_dialog rows;
 * BaseQuickAdapter calls convert once per item, and LoadMoreModule brings in the library's
 * load-more support.
 */
package com.obdenex.wallet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.wallet.entity.RedEnvelopesBean;

import java.util.List;

public class RedEnvelopesDialogAdapter extends BaseQuickAdapter<RedEnvelopesBean.AmountDetail, BaseViewHolder> implements LoadMoreModule {

    public RedEnvelopesDialogAdapter(List<RedEnvelopesBean.AmountDetail> data) {
        super(R.layout.item_red_envelopes_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedEnvelopesBean.AmountDetail item) {
        if(item == null){
            return;
        }
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_value = holder.getView(R.id.tv_value);
        tv_name.setText(item.getName());
        // The value is a string and always gets a plus prefix, so a value of "2" shows +2元.
        tv_value.setText("+"+item.getValue()+"元");
    }

}

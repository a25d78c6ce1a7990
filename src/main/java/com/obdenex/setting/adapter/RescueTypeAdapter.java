/*
 * Shows a list of service-type strings, one per row of item_rescue_type, by writing each string
 * into tv_text.
 */
package com.obdenex.setting.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;

import java.util.List;

public class RescueTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RescueTypeAdapter(List<String> data) {
        super(R.layout.item_rescue_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // A null entry leaves the row unbound, so a recycled view keeps its earlier text.
        if (item == null) {
            return;
        }

        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item);

    }
}

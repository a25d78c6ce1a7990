/*
 * Shows withdrawal records in item_withdraw_record rows, one WithdrawRecord per bound position.
 * The amount is formatted through CommonUtil.formatMoney. Both the status text and its colour come
 * from WithdrawRecordStatus, which maps the record's status string to a string resource and a
 * colour resource id. A constructor flag sets the icon's visibility the same way for every row.
 */
package com.obdenex.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.obdenex.R;
import com.obdenex.utils.CommonUtil;
import com.obdenex.wallet.entity.WithdrawRecord;
import com.obdenex.wallet.entity.WithdrawRecordStatus;

import java.util.List;

public class WithdrawRecordAdapter extends RecyclerViewAdapter {


    /**
     * The anonymous processor captures showIcon and context, so both hold for the adapter's whole
     * lifetime, and switching the icon needs a new adapter.
     */
    public WithdrawRecordAdapter(Context context, List list, boolean showIcon) {
        super(context, list, R.layout.item_withdraw_record, new RecyclerViewSingleTypeProcessor<WithdrawRecord>() {

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, WithdrawRecord data) {
                if(data == null){
                    return;
                }
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_reason = holder.getView(R.id.tv_reason);
                TextView tv_date = holder.getView(R.id.tv_date);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_commission = holder.getView(R.id.tv_commission);

                if(showIcon){
                    iv_icon.setVisibility(View.VISIBLE);
                }else {
                    iv_icon.setVisibility(View.GONE);
                }
                tv_content.setText("提现" + CommonUtil.formatMoney(context, data.getAmount()));
                // A null or empty reason hides the row; any other reason has its surrounding
                // whitespace trimmed before it is shown.
                if(TextUtils.isEmpty(data.getReason())){
                    tv_reason.setVisibility(View.GONE);
                }else {
                    tv_reason.setText(data.getReason().trim());
                    tv_reason.setVisibility(View.VISIBLE);
                }

                // The isEmpty checks come before equals, so short-circuiting keeps a null status
                // or commission from reaching equals. The commission shows only for PAID records
                // whose commission text is non-empty and not exactly "0". The compare is on the
                // raw string, so "0.00" still displays.
                if(TextUtils.isEmpty(data.getStatus())
                        || !data.getStatus().equals(WithdrawRecordStatus.paid)
                        || TextUtils.isEmpty(data.getCommissionAmount())
                        || data.getCommissionAmount().equals("0")){
                    tv_commission.setVisibility(View.GONE);
                } else {
                    tv_commission.setVisibility(View.VISIBLE);
                    tv_commission.setText("手续费：" + data.getCommissionAmount() + "元");
                }

                tv_date.setText(data.getCreateDate());
                // getStatusColor gives a resource id that ContextCompat.getColor turns into a
                // colour int; an unrecognised status gets a null label and the common_text3
                // colour.
                tv_status.setText(WithdrawRecordStatus.getStatusLabel(context, data.getStatus()));
                tv_status.setTextColor(ContextCompat.getColor(context,
                        WithdrawRecordStatus.getStatusColor(data.getStatus())));
            }
        });
    }


}

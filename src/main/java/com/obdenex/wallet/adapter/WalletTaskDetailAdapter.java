/*
 * Renders WalletTaskDetailBean rows into item_wallet_task_detail and reads the bean's public
 * fields directly. For each bound position the processor fills six TextViews: service with plate,
 * request code, signed amount, withdrawal status with its colour, person name with phone, and
 * creation date.
 */
package com.obdenex.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.obdenex.R;
import com.obdenex.wallet.entity.WalletTaskDetailBean;

import java.util.List;

public class WalletTaskDetailAdapter extends RecyclerViewAdapter {


    public WalletTaskDetailAdapter(Context context, List list) {
        super(context,list,R.layout.item_wallet_task_detail,new RecyclerViewSingleTypeProcessor<WalletTaskDetailBean>() {

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position,WalletTaskDetailBean data) {
                if(data==null)
                    return;
                TextView tv_service_name = holder.getView(R.id.tv_service_name);
                TextView tv_service_no = holder.getView(R.id.tv_service_no);
                TextView tv_amount = holder.getView(R.id.tv_amount);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_date = holder.getView(R.id.tv_date);
                // The two fields are joined with a single space; string concatenation turns a null
                // field into the text null.
                tv_service_name.setText(data.serviceName+" "+data.carPlate);
                tv_service_no.setText(data.requestCode);
                // Zero gets no plus sign here and no currency suffix is added: 12.5 shows +12.5,
                // 0.0 shows 0.0 and -4.0 shows -4.0.
                if (data.amount>0)
                    tv_amount.setText("+"+data.amount);
                else
                    tv_amount.setText(data.amount+"");
                // Only these three status strings set text and colour, matched exactly and
                // case-sensitively. Any other value, including null, clears tv_status.
                if ("WITHDRAWN".equals(data.withdrawalStatus)){
                    tv_status.setText("已提现");
                    // WITHDRAWN is the only status drawn in #EC8A4C; the other two matched
                    // statuses share #999999.
                    tv_status.setTextColor(Color.parseColor("#EC8A4C"));
                }else if ("TO_BE_WITHDRAWN".equals(data.withdrawalStatus)){
                    tv_status.setText("待提现");
                    tv_status.setTextColor(Color.parseColor("#999999"));
                }else if ("WITHDRAWAL_APPROVAL".equals(data.withdrawalStatus)){
                    tv_status.setText("提现审批中");
                    tv_status.setTextColor(Color.parseColor("#999999"));
                }else {
                    tv_status.setText("");
                }
                // Same space-joined pattern as the service line, so a missing phone still leaves
                // the trailing space.
                tv_name.setText(data.personName+" "+data.personPhone);
                tv_date.setText(data.requestCreateDate);
            }
        });
    }


}

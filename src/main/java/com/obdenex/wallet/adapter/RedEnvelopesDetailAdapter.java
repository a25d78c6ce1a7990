/*
 * Binds a list of RedEnvelopesBean rows into the item_redevelopes_detail layout through the
 * recycler library's single-type processor. The processor's onBindViewHolder runs once per bound
 * position with that row's bean. The raw List goes straight to the superclass, and the processor
 * is typed to RedEnvelopesBean.
 */
package com.obdenex.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.obdenex.R;
import com.obdenex.wallet.entity.RedEnvelopesBean;

import java.util.List;

public class RedEnvelopesDetailAdapter extends RecyclerViewAdapter {


    public RedEnvelopesDetailAdapter(Context context, List list) {
        super(context,list,R.layout.item_redevelopes_detail,new RecyclerViewSingleTypeProcessor<RedEnvelopesBean>() {

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, RedEnvelopesBean data) {
                // A null row returns before any view is touched, so a recycled holder keeps
                // whatever an earlier bind put in it.
                if(data==null)
                    return;
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_car_plate = holder.getView(R.id.tv_car_plate);
                TextView tv_amount = holder.getView(R.id.tv_amount);
                TextView tv_number = holder.getView(R.id.tv_number);
                tv_car_plate.setText(data.getCarPlate());
                // Null and empty service names both collapse the title with GONE instead of
                // leaving a blank line.
                if(!TextUtils.isEmpty(data.getServceName()))
                {
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(data.getServceName());
                }else{
                    tv_title.setVisibility(View.GONE);
                }
                // Zero and positive amounts get an explicit plus sign, while negatives already
                // carry a minus from the concatenation: 5.0 shows +5.0元, 0.0 shows +0.0元 and -3.5
                // shows -3.5元.
                if (data.getAmount()>=0)
                    tv_amount.setText("+"+data.getAmount()+"元");
                else
                    tv_amount.setText(data.getAmount()+"元");
                tv_number.setText(data.getRequestCode());
            }
        });
    }


}

/*
 * Binds a list of CarsBean items to item_select_car rows, showing each item's plate number and
 * type name and switching the row background and check icon by its selected flag. Load-more
 * support comes from BaseQuickAdapter's LoadMoreModule.
 */
package com.obdenex.mainframe.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.mainframe.entity.CarsBean;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<CarsBean.ItemBean, BaseViewHolder> implements LoadMoreModule {
    private String label;

    public SelectCarAdapter(List<CarsBean.ItemBean> data) {
        super(R.layout.item_select_car, data);
        label = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarsBean.ItemBean item) {
        // 实体类为空的情况下 不渲染
        if (item == null) {
            return;
        }
        RelativeLayout rl_all = helper.getView(R.id.rl_all);
        ImageView im_select = helper.getView(R.id.im_select);
        TextView tv_car_number = helper.getView(R.id.tv_car_number);
        TextView tv_content = helper.getView(R.id.tv_content);

        // Both drawables are set in each branch because rows are recycled and would otherwise keep
        // the previous item's look.
        if(item.isSelected()) {
            rl_all.setBackgroundResource(R.drawable.bg_car_item_select);
            im_select.setBackgroundResource(R.drawable.icon_choose_select);
        } else {
            rl_all.setBackgroundResource(R.drawable.bg_car_item_normal);
            im_select.setBackgroundResource(R.drawable.icon_choose_normal);
        }

        tv_car_number.setText(item.getPlateNumber());
        tv_content.setText(item.getTypeName());
    }
}

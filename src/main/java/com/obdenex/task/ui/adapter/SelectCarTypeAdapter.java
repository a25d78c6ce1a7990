/*
 * Lists vehicle model names, one text view per row, and enables the text only for models whose
 * isSelect flag is true.
 */
package com.obdenex.task.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.dto.InitializeConfigDTO;

import java.util.List;

/**
 * 车辆类型数据适配器
 */
public class SelectCarTypeAdapter extends BaseQuickAdapter<InitializeConfigDTO.ModelBean, BaseViewHolder> {

    public SelectCarTypeAdapter(List<InitializeConfigDTO.ModelBean> list){
        super(R.layout.item_select_car_type,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InitializeConfigDTO.ModelBean item) {
        TextView className = holder.getView(R.id.tv_text);
        className.setText(item.name);
        //isSelect为true,可用,为false,不可用
        if (item.isSelect){
            className.setEnabled(true);
        }else {
            className.setEnabled(false);
        }
    }
}

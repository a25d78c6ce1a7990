/*
 * Renders task report options as rows whose look follows each TaskReportBean's select flag.
 * Selected rows show the check image, the selected background and bold colored text, and other
 * rows hide the check and use normal weight. The adapter reads the flag but does not change it.
 */
package com.obdenex.task.ui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.entity.TaskReportBean;

import java.util.List;

/**
 * 任务汇报列表适配器
 */
public class TaskReportAdapter extends BaseQuickAdapter<TaskReportBean, BaseViewHolder> {

    public TaskReportAdapter(List<TaskReportBean> list){
        super(R.layout.item_task_report,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TaskReportBean item) {
        // A null item returns before binding, so the row keeps whatever a recycled holder showed
        // before.
        if (item == null) return;
        RelativeLayout rl_bg = holder.getView(R.id.rl_bg);
        ImageView im_choose = holder.getView(R.id.im_choose);
        TextView tv_describe = holder.getView(R.id.tv_describe);
        // Each branch sets the visibility, background, color and typeface, so a recycled row never
        // carries the previous item's style.
        if (item.isSelect()){
            im_choose.setVisibility(View.VISIBLE);
            rl_bg.setBackgroundResource(R.drawable.bg_item_report_select);
            tv_describe.setTextColor(getContext().getResources().getColor(R.color.color_text_report));
            //设置字体加粗
            tv_describe.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            im_choose.setVisibility(View.GONE);
            rl_bg.setBackgroundResource(R.drawable.bg_item_report_normal);
            tv_describe.setTextColor(getContext().getResources().getColor(R.color.common_text1));
            tv_describe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tv_describe.setText(item.getName());
    }
}

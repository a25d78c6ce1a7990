/*
 * Renders order remarks in a BaseQuickAdapter list. For each CommentsDTO, convert fills the
 * author, date and content, hides the divider on the last row, and shows a read/unread badge only
 * when appRead is present.
 */
package com.obdenex.task.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.dto.CommentsDTO;

import java.util.List;

/**
 * 订单备注列表适配器
 */
public class RemarkAdapter extends BaseQuickAdapter<CommentsDTO, BaseViewHolder> {

    public RemarkAdapter(List<CommentsDTO> list){
        super(R.layout.item_order_remark,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsDTO item) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_read = holder.getView(R.id.tv_read);
        View view_line = holder.getView(R.id.view_line);
        // Stays empty unless the badge is shown, so rows without a badge show the comment text
        // unchanged.
        String space = "";
        // The divider is set on both branches because holders are recycled; only the row at the
        // last list index loses it.
        if (getItemPosition(item) == (getData().size() - 1)){
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }
        // Only the exact string "true" counts as read; any other non-empty value, e.g. "false" or
        // "1", shows the unread style.
        if (!TextUtils.isEmpty(item.getAppRead())){
            tv_read.setVisibility(View.VISIBLE);
            if (item.getAppRead().equals("true")){
                tv_read.setText("已读");
                tv_read.setTextColor(getContext().getResources().getColor(R.color.common_text3));
                tv_read.setBackgroundResource(R.drawable.bg_text_remark_read);
            }else {
                tv_read.setText("未读");
                tv_read.setTextColor(getContext().getResources().getColor(R.color.color_link));
                tv_read.setBackgroundResource(R.drawable.bg_text_remark_unread);
            }
            // When the badge is shown, the comment text gets a run of leading spaces in front of
            // it.
            space = "       ";
        }else {
            tv_read.setVisibility(View.GONE);
        }
        tv_name.setText(item.getCreateBy());
        tv_date.setText(item.getCreateDate());
        tv_content.setText(space+item.getComments());
    }
}

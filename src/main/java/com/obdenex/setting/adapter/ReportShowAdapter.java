/*
 * Shows report entries with their type, an optional remark and reason, and a colored status badge.
 * Each row also has a delete action that reports the item's id to an optional listener. The
 * separator line is hidden on the last item.
 */
package com.obdenex.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.setting.entity.TaskReportShowBean;

import java.util.List;

public class ReportShowAdapter extends BaseQuickAdapter<TaskReportShowBean, BaseViewHolder> {

    /**
     * Optional; delete taps do nothing while it is null.
     */
    private OnItemDeleteListener deleteListener;

    public ReportShowAdapter(List<TaskReportShowBean> data) {
        super(R.layout.item_task_report_show, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskReportShowBean item) {
        if (item == null) {
            return;
        }

        TextView tvType = helper.getView(R.id.tv_scene);
        tvType.setText(item.getType());

        TextView tvRemark = helper.getView(R.id.tv_remark);
        //原因
        TextView tvReason = helper.getView(R.id.tv_reason);

        // The literal string "null" is treated like an empty value, so a remark equal to it is
        // hidden.
        if (!TextUtils.isEmpty(item.getContent()) && !item.getContent().equals("null")) {
            tvRemark.setText("备注：" + item.getContent());
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);

        // The same rule applies to the reason text.
        if (!TextUtils.isEmpty(item.getCyyRemark()) && !item.getCyyRemark().equals("null")) {
            tvReason.setText("原因：" + item.getCyyRemark());
            tvReason.setVisibility(View.VISIBLE);
        } else {
            tvReason.setVisibility(View.GONE);
        }

        // Only COMMIT, AGREE and REFUSE are mapped to a background, color and label; any other
        // status leaves the view as it is.
        if (item.getCyyStatus().equals("COMMIT")) {
            tvStatus.setBackgroundResource(R.drawable.report_status_commit);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_report_status_commit));
            tvStatus.setText("待确认");
        } else if (item.getCyyStatus().equals("AGREE")) {
            tvStatus.setBackgroundResource(R.drawable.report_status_agree);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_report_status_agree));
            tvStatus.setText("同意");
        } else if (item.getCyyStatus().equals("REFUSE")) {
            tvStatus.setBackgroundResource(R.drawable.report_status_refuse);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_report_status_refuse));
            tvStatus.setText("不同意");
        }

        View viewLine = helper.getView(R.id.view_line);
        // Compares the item's index with the last index so the separator appears only between
        // rows.
        if (getItemPosition(item) == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }


        TextView delete = helper.getView(R.id.tv_delete);
        // A new listener is set on each bind, so it always refers to the item currently shown.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null)
                    deleteListener.onDelete(item.getId());
            }
        });
    }

    /**
     * Receives the id of the row whose delete button was tapped.
     */
    public interface OnItemDeleteListener{
        void onDelete(int id);
    }
    public void setOnItemDeleteListener(OnItemDeleteListener listener){
        this.deleteListener = listener;
    }
}

/*
 * Lists failed task items, each row showing the item's sortId and name joined by "、" together with
 * its noCompleteReason, or the text 未选择 when no reason is set. Rows reuse recycled views through a
 * ViewHolder stored in the view's tag.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.adapter.BaseArrayListAdapter;
import com.obdenex.task.dto.CommandDTO;

/**
 * Description:工单失败项适配器
 */

public class TaskImageNoCompleteAdapter extends BaseArrayListAdapter<CommandDTO> {
    public TaskImageNoCompleteAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View weView = convertView;
        if (weView == null) {
            viewHolder = new ViewHolder();
            weView = LayoutInflater.from(mContext).inflate(R.layout.task_image_nocomplete_item, null);
            viewHolder.name = (TextView) weView.findViewById(R.id.name);
            viewHolder.reason = (TextView) weView.findViewById(R.id.reason);
            weView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) weView.getTag();
        }
        CommandDTO mFlow = mList.get(position);
        // For example sortId 2 and name "Door" give "2、Door".
        viewHolder.name.setText(mFlow.sortId + "、" + mFlow.name);
        // TextUtils.isEmpty treats a null and an empty reason alike, so either one shows the 未选择
        // placeholder.
        if (!TextUtils.isEmpty(mFlow.noCompleteReason)) {
            viewHolder.reason.setText(mFlow.noCompleteReason);
        } else {
            viewHolder.reason.setText("未选择");
        }
        return weView;
    }

    static class ViewHolder {
        public TextView name;
        public TextView reason;
    }

}

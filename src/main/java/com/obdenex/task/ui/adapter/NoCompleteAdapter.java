/*
 * Binds a list of CommandDTO items to rows that show each item's sort number and name, joined by
 * 、, together with its noCompleteReason. When the reason is null or empty, the row shows the fixed
 * text 未选择 instead. Rows reuse convertView through a NoCompleteViewHolder kept in the view tag.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.adapter.ObjectListAdapter;
import com.obdenex.task.dto.CommandDTO;

public class NoCompleteAdapter extends ObjectListAdapter<CommandDTO> {
    static class NoCompleteViewHolder {
        public TextView nameView;
        public TextView reasonView;
    }

    public NoCompleteAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoCompleteViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new NoCompleteViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.task_image_nocomplete_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.reasonView = (TextView) view.findViewById(R.id.reason);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NoCompleteViewHolder) view.getTag();
        }

        CommandDTO dto = items.get(position);
        // For example, sortId 3 and name X give the text 3、X.
        holder.nameView.setText(dto.sortId+"、"+dto.name);
        // The fallback text is needed because a reused row would otherwise keep the previous row's
        // reason.
        if(!TextUtils.isEmpty(dto.noCompleteReason)){
            holder.reasonView.setText(dto.noCompleteReason);
        }else{
            holder.reasonView.setText("未选择");
        }
        return view;
    }
}

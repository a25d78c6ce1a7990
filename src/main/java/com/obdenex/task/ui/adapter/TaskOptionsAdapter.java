/*
 * Lists TaskOptionsDTO choices as rows with a name and a checkbox; tapping a row flips the item's
 * isSelected flag and the checkbox together. The list given to the constructor is assigned
 * directly as items, so the caller sees the flags change in its own objects. Rows reuse
 * convertView through an OptionViewHolder kept in the view tag.
 */
package com.obdenex.task.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.adapter.ObjectListAdapter;
import com.obdenex.task.dto.TaskOptionsDTO;

import java.util.List;

public class TaskOptionsAdapter extends ObjectListAdapter<TaskOptionsDTO> {


    static class OptionViewHolder {
       public RelativeLayout layout;
       public TextView nameView;
       public CheckBox checkBox;
    }

    public TaskOptionsAdapter(Context context,List<TaskOptionsDTO> datas) {
        super(context);
        items = datas;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        OptionViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new OptionViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.option_item, null);
            holder.layout = (RelativeLayout) view.findViewById(R.id.option_layout);
            holder.nameView = (TextView) view.findViewById(R.id.option_name);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_helper);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (OptionViewHolder) view.getTag();
        }
        TaskOptionsDTO dto = items.get(position);
        holder.nameView.setText(dto.name);
        // The listener is replaced on each bind, so it always flips the item at this row's current
        // position and updates this row view's checkbox.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(items.get(position).isSelected){
                    items.get(position).isSelected=false;
                    holder.checkBox.setChecked(false);
                }else{
                    items.get(position).isSelected=true;
                    holder.checkBox.setChecked(true);
                }

            }
        });
        // The checked state is set from the model on every bind, so a recycled row never shows the
        // previous item's state.
        holder.checkBox.setChecked(items.get(position).isSelected);
        return view;
    }
}

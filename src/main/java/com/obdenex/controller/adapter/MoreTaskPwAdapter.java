/*
 * Fills rows of a task popup list, one TaskInfo per row, reusing row views through a ViewHolder
 * stored in each view's tag. Each row shows a shortened task name and the minutes since the task
 * started. The background is orange once 30 or more minutes have passed, and blue otherwise.
 */
package com.obdenex.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.TaskInfo;

/**
 * 更多任务Adapter类
 */
public class MoreTaskPwAdapter extends ArrayListAdapter<TaskInfo> {

    static class ViewHolder {
        public TextView type, time;
        public LinearLayout pop_item_ll;
        private ImageView arrow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder mViewHolder;
        if (v == null) {
            mViewHolder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.more_task_pop_item, null);
            mViewHolder.pop_item_ll = (LinearLayout) v.findViewById(R.id.pop_item_ll);
            mViewHolder.type = (TextView) v.findViewById(R.id.type);
            mViewHolder.time = (TextView) v.findViewById(R.id.time);
            mViewHolder.arrow = (ImageView) v.findViewById(R.id.arrow);
            v.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) v.getTag();
        }
        TaskInfo mTaskInfo = mList.get(position);
        String name = "";
        // The name is cut to the text between the first "(" and the first ")". For example,
        // "Repair(Tow)" shows as "Tow".
        if (mTaskInfo.mTaskName.contains("(")) {
            name = mTaskInfo.mTaskName.substring(mTaskInfo.mTaskName.indexOf("(") + 1, mTaskInfo.mTaskName
                    .indexOf(")"));
        } else {
            name = mTaskInfo.mTaskName;
        }
        mViewHolder.type.setText(name);

        // Whole minutes, rounded down: 90,000 ms gives 1, and 1,799,999 ms gives 29, which is
        // still blue.
        long pastTime = ((System.currentTimeMillis() - mTaskInfo.mStartTime) / (1000 * 60));
        if (pastTime >= 30) {
            mViewHolder.pop_item_ll.setBackgroundResource(R.drawable.more_task_pop_item_bg_orange);
         } else {
            mViewHolder.pop_item_ll.setBackgroundResource(R.drawable.more_task_pop_item_bg_bule);
         }
        // Zero or negative minutes, including a start time in the future, are shown as one minute.
        if(pastTime<=0){
            mViewHolder.time.setText("1分钟前");
        }else{
            mViewHolder.time.setText(pastTime + "分钟前");
        }

        return v;
    }

    public MoreTaskPwAdapter(Context context) {
        super(context);
    }

}

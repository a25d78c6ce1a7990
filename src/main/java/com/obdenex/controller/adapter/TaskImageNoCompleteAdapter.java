/*
 * Shows each TaskFlow in the adapter's list as a row with its number and flow name joined by "、",
 * and the reason it was not completed. A view is inflated only when convertView is null. Its two
 * TextViews are cached in a ViewHolder tag so recycled rows skip findViewById.
 */
package com.obdenex.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.TaskFlow;

public class TaskImageNoCompleteAdapter extends ArrayListAdapter<TaskFlow> {

	public TaskImageNoCompleteAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.task_image_nocomplete_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.reason = (TextView) convertView.findViewById(R.id.reason);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TaskFlow mFlow = mList.get(position);

		holder.name.setText(mFlow.chakanId + "、" + mFlow.mFlowName);
		// An empty or null reason shows the fixed placeholder "未选择" instead, so a recycled row
		// never keeps an earlier item's reason.
		if (!TextUtils.isEmpty(mFlow.noCompleteReason)) {
			holder.reason.setText(mFlow.noCompleteReason);
		} else {
			holder.reason.setText("未选择");
		}

		return convertView;
	}

	static class ViewHolder {
		public TextView name;
		public TextView reason;
	}

}

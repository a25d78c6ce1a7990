/*
 * Binds task history rows through the expandrecyclerview single-type processor. Each dated row
 * shows its time. It shows its date only when that date differs from the nearest earlier dated
 * row, so the rows of one day appear under a single date header. The divider above the first row
 * is hidden.
 */
package com.obdenex.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.obdenex.R;
import com.obdenex.setting.entity.TaskHistoryBean;
import com.obdenex.utils.DateFormatUtils;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerViewAdapter {


	public OrderHistoryAdapter(Context context, List<TaskHistoryBean> histories) {
		super(context, histories, R.layout.item_task_info_detail_history, new com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor<TaskHistoryBean>() {
			@Override
			public void onBindViewHolder(RecyclerViewViewHolder holder, int position, TaskHistoryBean bean) {
				TextView dateView = (TextView) holder.getView(R.id.tv_date);
				TextView timeView = (TextView) holder.getView(R.id.tv_time);
				TextView diver = (TextView) holder.getView(R.id.diver_top);
				TextView contentView = (TextView) holder.getView(R.id.tv_content);
				// A row without a created date hides both its date and its time.
				if (bean.getCreatedDate() == null) {
					dateView.setVisibility(View.GONE);
					timeView.setVisibility(View.GONE);
				} else {
					// The formatDateTime output is split on a space into date (dt[0]) and time
					// (dt[1]).
					final String[] dt = DateFormatUtils.formatDateTime(bean.getCreatedDate()).split(" ");
					// The date is also cached on the bean; later rows compare against the
					// earlier row's createdDate, formatted the same way.
					bean.setLocalDate(dt[0]);
					if (position != 0) {
						String date = dt[0];
						// Example: rows 0 and 2 are dated and row 1 is not; for row 2 the search
						// skips row 1 and compares with row 0.
						final int dateBeanPosition = findPreviousDatedItem(histories, position);
						final TaskHistoryBean dateBean = histories.get(dateBeanPosition);
						// If the found row has no date, previousDate is null, the equals check
						// fails and the date is shown.
						final String previousDate = dateBean.getCreatedDate() == null ? null
								: DateFormatUtils.formatDateTime(dateBean.getCreatedDate()).split(" ")[0];
						if (date.equals(previousDate)) {
							dateView.setVisibility(View.GONE);
						} else {
							dateView.setText(date);
							dateView.setVisibility(View.VISIBLE);
						}
					} else {
						dateView.setText(dt[0]);
						dateView.setVisibility(View.VISIBLE);
					}
					timeView.setText(dt[1]);
					timeView.setVisibility(View.VISIBLE);
				}
				contentView.setText(bean.getComments());

				if (position == 0) {
					diver.setVisibility(View.INVISIBLE);
				} else {
					diver.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Walks back from startPosition - 1 down to 1 and returns the first index whose created date
	 * is set. Index 0 is the fallback without checking its date, also for position 0 or a null or
	 * empty list.
	 */
	private static int findPreviousDatedItem(List<TaskHistoryBean> histories, int startPosition) {
		if (startPosition == 0) return 0;
		if (histories == null || histories.isEmpty()) return 0;
		for (int i = startPosition - 1; i > 0; i--) {
			if (histories.get(i).getCreatedDate() != null) {
				return i;
			}
		}
		return 0;
	}

}

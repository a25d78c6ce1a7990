/*
 * Shows a full-screen dimmed popup that lists the distinct task types stored for the current task
 * and reports the chosen one to the caller's Handler. The constructor inflates the layout, reads
 * the types from the database, and builds one row per type. It then wraps the view in an inner
 * PopupWindow held in pop, and the overridden show methods forward to that window. Tapping a row
 * looks up the matching TaskFlow, sends it as message 1000, and dismisses. Tapping the backdrop or
 * cancel only dismisses.
 */
package com.obdenex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.model.TaskFlow;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SelectTypePopWindow extends PopupWindow {
	private String TAG = SelectTypePopWindow.class.getSimpleName();
	private Context mContext;
	private LinearLayout linearlayout;
	private TextView cancel;
	private PopupWindow pop = null;
	Handler mCallbackHander = null;
	private ArrayList<TaskFlow> taskFlows = new ArrayList<TaskFlow>();
	
	
	public SelectTypePopWindow(Context context, Handler callbackHander) {
		this.mContext = context;
		this.mCallbackHander = callbackHander;
		initView();
	}
	
	public void initView() {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.select_type_popwindow, null);
		LinearLayout item_ll = (LinearLayout) contentView.findViewById(R.id.item_ll);
		linearlayout = (LinearLayout) contentView.findViewById(R.id.linearlayout);
		linearlayout.setOnClickListener(btnOnClickListener);
		cancel = (TextView) contentView.findViewById(R.id.cancel);
		cancel.setOnClickListener(btnOnClickListener);
		ArrayList<String> taskTypes = getTaskFlowName(mContext);
		if (taskTypes != null) {
			for (int i = 0; i < taskTypes.size(); i++) {
				// Only the last index passes true, so only that row hides its divider. For
				// example, with three types, indices 0 and 1 keep their lines and index 2 loses
				// it.
				if (i == taskTypes.size() - 1) {
					item_ll.addView(addItem(taskTypes.get(i), true));
				} else {
					item_ll.addView(addItem(taskTypes.get(i), false));
				}
			}
		}
		initPopuptWindow(contentView);
	}
	
	private View addItem(String taskType, boolean bool) {
		View item;
		item = LayoutInflater.from(mContext).inflate(R.layout.select_type_popwindow_item, null);
		TextView item_tv = (TextView) item.findViewById(R.id.item);
		item_tv.setText(taskType);
		View line = (View) item.findViewById(R.id.line);
		// The last item hides its divider line
		if (bool) {
			line.setVisibility(View.GONE);
		}
		item_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				// The Handler receives what 1000 with the TaskFlow as obj. If the lookup failed,
				// obj is an empty TaskFlow rather than null.
				Message message = new Message();
				message.what = 1000;
				message.obj = getTaskFlow(taskType);
				mCallbackHander.sendMessage(message);
				// pop is assigned at the end of initView, inside the constructor, so it already
				// exists by the time any row can be tapped.
				pop.dismiss();
			}
		});
		return item;
	}
	
	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			switch (v.getId()) {
			// The outer layout fills the popup, so a tap on the dimmed area around the list closes
			// it, just as cancel does.
			case R.id.linearlayout:
				pop.dismiss();
				break;
			case R.id.cancel:
				pop.dismiss();
				break;
			default:
				break;
			}
		}
	};
	
	private void initPopuptWindow(View contentView) {
		// Both dimensions use MATCH_PARENT, so the window covers the screen. The ColorDrawable is
		// black at alpha 0xb0, which is about 69% opaque.
		pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		pop.setBackgroundDrawable(dw);
		// Being outside-touchable and focusable lets touches outside the content and the back key
		// reach the window so it can close.
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
	}
	
	@Override
	public void showAsDropDown(View anchor) {
		// This object never gets a content view of its own, so every show call must go to pop.
		pop.showAsDropDown(anchor);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		pop.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		pop.showAtLocation(parent, gravity, x, y);
	}
	
	/**
	 * 获取当前任务的任务流程名字
	 * @param context
	 */
	private ArrayList<String> getTaskFlowName(Context context) {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(context);
			// Only rows whose mTaskID equals the application's current task id are read.
			Selector selector = Selector.from(TaskFlow.class).where("mTaskID", "=", MyMainApplicaton.getInstance().getTaskId());
			List<TaskFlow> taskFlows = dbUtils.findAll(selector);
			if(taskFlows != null) {
				ArrayList<String> taskTypes = new ArrayList<String>();
				for(int i = 0;i < taskFlows.size(); i ++) {
					taskTypes.add(taskFlows.get(i).taskType);
				}
				// A LinkedHashSet drops repeated type names but keeps first-seen order, so A, B,
				// A, C becomes A, B, C.
				LinkedHashSet<String> set = new LinkedHashSet<String>();
				set.addAll(taskTypes);
				taskTypes.clear();
				taskTypes.addAll(set);
				Log.i("TaskDoingFragment", "SelectTypePopWindow--->taskTypes:" + taskTypes.toString());
				return taskTypes;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("TaskDoingFragment", "SelectTypePopWindow--->获取任务流程名字异常");
		}
		// On an exception or a null query result, an empty list is returned and no rows are built.
		return new ArrayList<String>();
	}
	
	/**
	 * 按任务类型获取任务流程
	 * @param taskType
	 */
	private TaskFlow getTaskFlow(String taskType) {
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			// Matches on taskType within the current task; the first returned row is used.
			Selector selector = Selector.from(TaskFlow.class).where("taskType", "=", taskType)
					.and("mTaskID", "=", MyMainApplicaton.getInstance().getTaskId());
			List<TaskFlow> taskFlows = dbUtils.findAll(selector);
			if(taskFlows != null) {
				// An empty result makes get(0) throw. The catch below then leads to the empty
				// TaskFlow being returned.
				TaskFlow taskFlow = taskFlows.get(0);
				Log.i("TaskDoingFragment", "SelectTypePopWindow--->mTaskNameId:" + taskFlow.mTaskNameId);
				return taskFlow;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("TaskDoingFragment", "SelectTypePopWindow--->获取任务流程异常");
		}
		return new TaskFlow();
	}
	
}

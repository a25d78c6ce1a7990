/*
 * Shows, at the bottom of a host view, a popup listing the user's pending tasks other than the one
 * currently in progress. getAllTask loads them from the local database, and the constructors build
 * the view only when that list is non-empty. In that case they also register a receiver for
 * ACTION_UPDATE_TIME and ACTION_UPDATE_POP, which the dismiss listener unregisters. Tapping the
 * icon toggles a horizontal strip of task items, and tapping an item fills the detail panel and
 * marks its arrow. taskIndex remembers that choice so time refreshes can rebuild the strip and
 * restore it, while ACTION_UPDATE_POP reloads the list and either collapses or dismisses the
 * popup.
 */
package com.obdenex.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.controller.TaskDoingTuocheActivity;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 *  在同一个Activity中显示多个压单
 */
public class MoreTaskPopupWindow extends PopupWindow {

	private static final String TAG = "MoreTaskActivity";
	private Context mContext;
	/**
	 * Pending tasks as returned by getAllTask; item tags and positions in imageViews are indexes
	 * into this list as of the last addTaskItem call.
	 */
	private ArrayList<TaskInfo> mTaskInfos;
	/**
	 * Inflated root of the popup; stays null when the constructor found no tasks, in which case
	 * getViewHeight returns 0.
	 */
	private View view;
	
	//控件start
	private RelativeLayout show_more_task_rl; //显示多少压单的Rl
	private TextView number; //压单的单数
	private ImageView show_more_task; //显示多少压单的imageview
	private HorizontalScrollView task_list_hsv; //压单列表
	private LinearLayout task_list_ll; //压单item列表Ll
	private LinearLayout info_ll; //压单的信息View
	private TextView type; //压单类型
	private TextView time; //超时的时间
	private TextView start_address; //开始的位置信息
	private TextView end_address; //结束的位置信息
	private LinearLayout is_tuoche_show; //是不是拖车压单（根据需求如果不是已经拖车压单就要隐藏）
	private TextView car_info; //车辆信息
	private TextView car_owner_info; //车主信息
	private TextView contact_customer; //联系客户
	private TextView cancel_order; //取消订单
	private View showView;
	//控件end
	
	/** 控制压单信息View */
	public static final String ACTION_UPDATE_TIME = "ACTION_UPDATE_TIME";
	public static final String ACTION_UPDATE_POP = "ACTION_UPDATE_POP";
	public static final String ACTION_UPDATE_UI_POP = "ACTION_UPDATE_UI_POP";
	
	/** MoreTaskPopupWindow更新 1000 */
	public static final int ACTION_POP_UPDATA = 1000; 
	/** 压单上传 2000 */
	public static final int UPLOAD_MORE_TASK = 2000;
	
	/** 展示的压单 0 */
	private int taskIndex = 0;
	/** Task item 的箭头列表 */
	private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	/** 点击item对应的压单信息 */
	private TaskInfo mTaskInfo;
	/** 更新MoreTaskPopupWindow 的广播 */
	private BroadcastReceiver mReceiver;

	/**
	 * Task List构造方法
	 * 
	 * @param context
	 * @param parents
	 */
	public MoreTaskPopupWindow(Context context,View parents) {
		super(context);
		// The receiver is created even when no tasks exist, but it is registered only in the
		// non-empty branch, where initView also installs the dismiss listener that unregisters it.
		mReceiver = new MyBroadcastReceiver();
		this.mContext = context;
		this.showView = parents;
		//把所有的任务全部查询 出来
		mTaskInfos = getAllTask(mContext);
		//如果大于0，表示多个任务
		if(mTaskInfos.size() > 0) {
			Log.d(TAG, "初始化视图");
			initView();//初始化视图
			registerReceiver();// 添加广播
		} else {
			//等于0,表示没有任务
			Log.d(TAG, "传递的列表为null，不显示MoreTaskPopupWindow");
		}
	};

	/***
	 * 构造时可直接展开压单列表
	 */
	public MoreTaskPopupWindow(Context context, View parents, boolean isDoing) {
		super(context);
		this.mContext = context;
		mReceiver = new MyBroadcastReceiver();
		mTaskInfos = getAllTask(mContext);
		this.showView = parents;
		if(mTaskInfos.size() > 0) {
			Log.d(TAG, "初始化视图");
			initView();
			registerReceiver();
			// With isDoing the strip is expanded at once: 0 is View.VISIBLE, so updataListView
			// shows the scroll view and builds the items; the popup itself is not shown here.
			if(isDoing) {
				//初始化显示
				show_more_task.setImageResource(R.drawable.more_task_img_hint);
				updataListView(0);
			}
		} else {
			Log.d(TAG, "传递的列表为null，不显示MoreTaskPopupWindow");
		}
	}

	/** 注册广播 */
	private void registerReceiver() {
		try{
			// Only these two actions reach MyBroadcastReceiver; ACTION_UPDATE_UI_POP is sent by
			// this class, not received by it.
			final IntentFilter mFilter = new IntentFilter();
			mFilter.addAction(ACTION_UPDATE_TIME);
			mFilter.addAction(ACTION_UPDATE_POP);
			mContext.registerReceiver(mReceiver, mFilter);
		}catch (Exception e) {
			Log.d(TAG, "广播已经注册过了，无需再注册");
		}
	
	}

	/** 显示pop */
	private void showPopWin() {
		
		// measure(0, 0) passes an UNSPECIFIED spec of size 0, giving the content's natural height,
		// which is then used as the y offset from the bottom edge.
		view.measure(0, 0);
		int popupHeight = view.getMeasuredHeight();
		
		//设置该popwin显示在底部
		this.showAtLocation(showView, Gravity.BOTTOM, 0, popupHeight);
	}

	/***
	 * 返回全部任务
	 */
	public static ArrayList<TaskInfo> getAllTask(Context mContext) {
		Log.d(TAG, "查询全部任务");
		List<TaskInfo> mTaskInfos;
		try {
			DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
			String mUserPhone = MyDataUtil.getConfig(mContext, "USERPHONE");
			// Selects tasks whose mParentID equals the stored USERPHONE value, whose mTaskStatus
			// is 1 or 2, and which are not service-cancelled, ordered by id.
			Selector selector = Selector
					.from(TaskInfo.class)
					.where("mParentID", "=", mUserPhone)
					//多条件and，并且在这基础上添加 2 或者 1 的操作
					.and(WhereBuilder.b("mTaskStatus", "=", 2)
							.or("mTaskStatus", "=", 1))
					//取消
					.and("isServiceCancel", "=", 0)
					.orderBy("id", false);
			mTaskInfos = dbUtils.findAll(selector);

			if (mTaskInfos != null) {
				Log.d(TAG, "查询我的任务，任务数量：" + mTaskInfos.size() + ",当前订单："
						+ MyMainApplicaton.getInstance().getTaskId());
				
				//有任务但当前任务ID为空，重新赋值
				if (mTaskInfos.size() > 0 && TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())) {
					// Side effect on the application singleton: when no current task is set, the
					// first row becomes current, with type GO for STATUS_READY and Return
					// otherwise; the loop below then removes it from the list.
					Log.d(TAG, "当前任务ID为空，重新赋值");
					MyMainApplicaton.getInstance().setTaskId(
							mTaskInfos.get(0).mTaskID);
					if (mTaskInfos.get(0).mTaskStatus == TaskInfo.STATUS_READY) {
						MyMainApplicaton.getInstance().setTaskType("GO");
					} else {
						MyMainApplicaton.getInstance().setTaskType("Return");
					}
				}
				
				/**
				 * 用来去除，正在执行的任务，
				 * 
				 */
				for (int i = 0; i < mTaskInfos.size(); i++) {
					// Removes at most one entry, the first whose id equals the current task id, so
					// the result holds only the other pending tasks; e.g. three rows with the
					// second current leave two.
					String mTastID = mTaskInfos.get(i).mTaskID;
					 if (mTastID.equals(MyMainApplicaton.getInstance().getTaskId())) {
						 mTaskInfos.remove(mTaskInfos.get(i));
						 break;
					 } 
				}		
				Log.d(TAG, "查询我的任务，去掉正在执行的任务，任务数量：" + mTaskInfos.size());
				//List转换成ArrayList
				return new ArrayList<TaskInfo>(mTaskInfos);
			} else {
				// A null result and a DbException both yield an empty list, which the constructors
				// and updatePop treat as no pending tasks.
				return new ArrayList<TaskInfo>();
			}

		} catch (DbException e) {
			e.printStackTrace();
			Log.d(TAG, "查询全部任务异常");
			return new ArrayList<TaskInfo>();
		}
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the popup's width and height are set instead in initpopw.
		view = inflater.inflate(R.layout.more_task_pop, null);
		
		//Pop Task List 的数量和展示情况
		show_more_task_rl = (RelativeLayout) view.findViewById(R.id.show_more_task_rl);
		show_more_task_rl.setVisibility(View.VISIBLE);
		show_more_task = (ImageView) view.findViewById(R.id.show_more_task);
		show_more_task.setOnClickListener(btnOnClickListener);
		number = (TextView) view.findViewById(R.id.number);
		number.setBackgroundColor(Color.argb(0, 0, 0, 0));
		number.setText("等待中的订单  " + mTaskInfos.size() + "单");
		
		//Pop Task List Item 的信息
		info_ll = (LinearLayout) view.findViewById(R.id.info_ll);
		// Alpha 110 of 255 gives a translucent black detail panel.
		info_ll.setBackgroundColor(Color.argb(110, 0, 0, 0));
		is_tuoche_show = (LinearLayout)view.findViewById(R.id.is_tuoche_show);
		
		type = (TextView) view.findViewById(R.id.type);
		time = (TextView) view.findViewById(R.id.time);
		start_address = (TextView) view.findViewById(R.id.start_address);
		end_address = (TextView) view.findViewById(R.id.end_address);
		car_info = (TextView) view.findViewById(R.id.car_info);
		car_owner_info = (TextView) view.findViewById(R.id.car_owner_info);
		contact_customer = (TextView) view.findViewById(R.id.contact_customer);
		contact_customer.setOnClickListener(btnOnClickListener);
		cancel_order = (TextView) view.findViewById(R.id.cancel_order);
		cancel_order.setOnClickListener(btnOnClickListener);
		
		//Task list Item
		task_list_hsv = (HorizontalScrollView) view.findViewById(R.id.task_list_hsv);
		task_list_ll = (LinearLayout) view.findViewById(R.id.task_list_ll);
		
		// Builds the strip from mTaskInfos, which the constructors have already checked is
		// non-empty.
		addTaskItem();

		initpopw(view);

	}

	/** pop 监听 */
	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			switch (v.getId()) {
			case R.id.show_more_task:
				// The strip's visibility holds the toggle state: GONE means collapsed, so a tap
				// expands; otherwise it collapses and also hides the detail panel.
				if (task_list_hsv.getVisibility() == View.GONE) {
					
					//显示图标问号
					show_more_task.setImageResource(R.drawable.more_task_img_hint);
					//显示Task List HorizontalScrollView
					updataListView(View.VISIBLE);
					//显示底部View
					if(TaskDoingTuocheActivity.bottom_fl != null) {
						TaskDoingTuocheActivity.bottom_fl.setVisibility(View.VISIBLE);
					}
					
					showPopWin();//显示pop
					
				} else {
					
					//更新图标
					show_more_task.setImageResource(R.drawable.more_task_img_show);
					
					//任务列表HorizontalScrollView
					task_list_hsv.setVisibility(View.GONE);
					
					//任务信息View
					info_ll.setVisibility(View.GONE);
					
					//隐藏底部View
					if(TaskDoingTuocheActivity.bottom_fl != null) {
						TaskDoingTuocheActivity.bottom_fl.setVisibility(View.GONE);
					}
					//重新显示popWin
					showPopWin();
				}
				break;
				//联系客户操作
			case R.id.contact_customer:
				// mTaskInfo is set only by an item tap or by a time refresh with a selection, so
				// this dials the last selected task's phone; ACTION_CALL dials directly and needs
				// the CALL_PHONE permission.
				Intent phoneIntent = new Intent("android.intent.action.CALL",Uri.parse("tel:"+ mTaskInfo.mUserPhone));
				mContext.startActivity(phoneIntent);
				break;

			case R.id.cancel_order:
				//取消订单，弹出TaskCancelPopWindow
				Log.d(TAG, "取消订单：" + mTaskInfo.mTaskID);
				// Opens the cancel popup for the currently selected task, anchored at the bottom
				// of the same host view.
				TaskCancelPopWindow.getIntance(mContext, mTaskInfo).showAtLocation(showView, Gravity.BOTTOM, 0, 0);
				break;
			}
		}
	};

	/** 添加压单item */
	private void addTaskItem() {
		Log.d(TAG,"addTaskItem--->size:" + mTaskInfos.size());
		// Clearing the arrow list and the child views first lets this run on each expand and each
		// ACTION_UPDATE_TIME without duplicating items.
		imageViews.clear();
		task_list_ll.removeAllViews();
		for (int i = 0; i < mTaskInfos.size(); i++) { 
			View itemView = LayoutInflater.from(mContext).inflate(R.layout.more_task_pop_item, task_list_ll, false);
			// The tag holds the item's position in mTaskInfos; the click handler reads it back
			// rather than capturing i.
			itemView.setTag(i);
			LinearLayout pop_item_ll = (LinearLayout) itemView.findViewById(R.id.pop_item_ll);
			final ImageView arrow = (ImageView) itemView.findViewById(R.id.arrow);
			arrow.setTag(i);
			TextView type = (TextView) itemView.findViewById(R.id.type);
			TextView timeTv = (TextView) itemView.findViewById(R.id.time);
			imageViews.add(arrow);
			TaskInfo info = mTaskInfos.get(i);
			
			String name;
			// Shows only the text between the first '(' and ')', e.g. a name of 'A(B)' displays as
			// 'B'; names without '(' are shown whole.
			if(info.mTaskName.contains("(")) {
				name= info.mTaskName.substring(info.mTaskName.indexOf("(")+1,
						info.mTaskName.indexOf(")"));
			} else {
				name = info.mTaskName;
			}
			type.setText(name);
			
			// Minutes since mStartTime, truncated: 95,000 ms gives 1, and 30 or more selects the
			// orange background instead of the blue one.
			long pastTime = (System.currentTimeMillis() - info.mStartTime) / 60000L;
			
			if(pastTime >= 30) {
			// 背景图片 根据超时，变色
				pop_item_ll.setBackgroundResource(R.drawable.more_task_pop_item_bg_orange);
			} else {
				pop_item_ll.setBackgroundResource(R.drawable.more_task_pop_item_bg_bule);
			}
			
			// Under one minute, or a start time in the future, still reads as 1 minute.
			if (pastTime <= 0) { 
				timeTv.setText("1" + "分钟前");
			} else {
				timeTv.setText(pastTime + "分钟前");
			}
			
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTrace.onClickEvent(view);
					int index = (Integer) view.getTag();
					// Stored one-based so that 0 means nothing selected; ACTION_UPDATE_TIME
					// subtracts 1 to reselect the same item after rebuilding.
					taskIndex = index + 1;
					mTaskInfo = mTaskInfos.get(index);
					setTaskInfoData(mTaskInfo);
					showPopWin();
					// Only the selected item's arrow is visible; the others become INVISIBLE,
					// keeping their space so items do not shift.
					for(int i = 0; i < imageViews.size(); i ++){
						if(i == index) {
							imageViews.get(i).setVisibility(View.VISIBLE);
						} else { 
							imageViews.get(i).setVisibility(View.INVISIBLE);
						}
					}
				}
			});
			task_list_ll.addView(itemView);
		}
	}


	/** 按压单不同方式显示自己的样子 */
	private void initpopw(View view) {
		Log.d(TAG, "初始化MoreTaskPopupWindow");
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// Not focusable, so the popup does not take key focus from the window beneath it.
		setFocusable(false);
		// Alpha 0xb0, about 69 percent, over black.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		// 下面两个值是关键
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
		//设置监听
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Dismissal is where the receiver is released; the catch absorbs the
				// IllegalArgumentException Android raises when it was never registered.
				Log.d(TAG,"onDismiss....");
				if(mReceiver != null) {
					try {
						mContext.unregisterReceiver(mReceiver);
					} catch (Exception e) {
						e.printStackTrace();
						Log.d(TAG,"onDismiss....注销广播出异常");
					}
				}
			}
		});

	}

	/** 获取pop高度 */
	public int getViewHeight() {
		int requiredHeight = 0;
		if (view != null) {
			// Both specs are UNSPECIFIED, so the result is the content's natural height,
			// independent of the screen.
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			requiredHeight = view.getMeasuredHeight();
			Log.d(TAG, "requiredHeight:" + requiredHeight);
		}
		return requiredHeight;
	}

	/** 获取屏幕高度 */
	public int getScreenHeight() {
		WindowManager manager = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// Only the height is returned; the width is read for the log.
		int width = manager.getDefaultDisplay().getWidth();
		int height = manager.getDefaultDisplay().getHeight();
		Log.d(TAG, "width:" + width + ",height:" + height);
		return height;
	}

	/** 设置压单信息信息 */
	private void setTaskInfoData(TaskInfo mTaskInfo) {
		// The detail panel is hidden until a selection is made and again after each collapse or
		// updatePop, so it is shown here.
		if (info_ll.getVisibility() == View.GONE) { 
			info_ll.setVisibility(View.VISIBLE);
		}
		//任务类型
		String name;
		if(mTaskInfo.mTaskName.contains("(")) {
			name= mTaskInfo.mTaskName.substring(mTaskInfo.mTaskName.indexOf("(")+1,
					mTaskInfo.mTaskName.indexOf(")"));
		} else {
			name = mTaskInfo.mTaskName;
		}
		type.setText(name);
		//超时时间计算
		long pastTime = (System.currentTimeMillis() - mTaskInfo.mStartTime)	/ 60000L;
		if (pastTime <= 0) {
			time.setText(1 + "分钟前接单");
		} else {
			time.setText(pastTime + "分钟前接单");
		}
		
		
		start_address.setText(mTaskInfo.mAddress);
		//任务类型为6或7时显示终点地址
		if (mTaskInfo.mTaskNameId == 6 || mTaskInfo.mTaskNameId == 7) {
			is_tuoche_show.setVisibility(View.VISIBLE);
			end_address.setText(mTaskInfo.trailerAddress);
		} else {
			is_tuoche_show.setVisibility(View.GONE);
		}
		//车辆品牌
		String carBrand = mTaskInfo.mCarBrand;
		if(!TextUtils.isEmpty(carBrand)) {
			// A brand stored as 'X--Y' shows as 'Y'; without '--' the whole string is used. The
			// line reads car code, '-', brand and model, with no separator between brand and
			// model.
			String[] carBrands = carBrand.split("--");
			if(carBrands.length > 1) {
				carBrand = carBrands[1];
			}
		}
		car_info.setText(mTaskInfo.mCarCode + "-" + carBrand + mTaskInfo.mCarModel);
		car_owner_info.setText(mTaskInfo.mUserName + "-" + mTaskInfo.mUserPhone);
	}
	
	/** 更新pop */
	private void updatePop() {
		Log.d(TAG, "updatePop--->更新pop");
		//压单列表
		mTaskInfos = getAllTask(mContext);
		
		 if(mTaskInfos.size() > 0) {
			 Log.d(TAG, "当前的压单：" + mTaskInfos.size());
			 show_more_task_rl.setVisibility(View.VISIBLE);
			//更新图标
			number.setText("等待中的订单  " + mTaskInfos.size() + "单");
			// Returns the popup to its collapsed state; the strip is rebuilt from the new list
			// only when it is expanded again, through updataListView.
			show_more_task.setImageResource(R.drawable.more_task_img_show);
			//任务HorizontalScrollView
			task_list_hsv.setVisibility(View.GONE);
			info_ll.setVisibility(View.GONE);
		} else {
			 Log.d(TAG, "没有压单，直接取消窗口");
			// Dismissing triggers the dismiss listener, which unregisters the receiver, so no
			// further updates arrive.
			this.dismiss();
		}
		//通知界面更新
		mContext.sendBroadcast(new Intent(ACTION_UPDATE_UI_POP));
		
		// The UI-pop broadcast is sent in both branches; ACTION_UPDATE_UI is also sent when
		// TaskCompleteActivity is in the foreground.
		boolean complete = ActivityUtil.isForeground(mContext, "com.obdenex.controller.TaskCompleteActivity");
		if(complete){
			mContext.sendBroadcast(new Intent("ACTION_UPDATE_UI"));
		}
	}
	
	/**
	 * 广播处理
	 */
	class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(ACTION_UPDATE_TIME.equals(action)) { //更新当前任务等待时间
				Log.d(TAG, "更新订单接取时间");
				// Rebuilding the items recomputes each minutes-ago label. mTaskInfos is not
				// reloaded here, so taskIndex still refers to the same task, and the detail panel
				// and arrow are restored as in the item click handler.
				if (task_list_ll.getVisibility() == View.VISIBLE) {
					addTaskItem();
					if (info_ll.getVisibility() == View.VISIBLE && taskIndex > 0) {
						int index = taskIndex - 1;
						mTaskInfo = mTaskInfos.get(index);
						setTaskInfoData(mTaskInfo);
						showPopWin();
						for (int i = 0; i < imageViews.size(); i++) {
							if (i == index) {
								imageViews.get(i).setVisibility(View.VISIBLE);
							} else {
								imageViews.get(i).setVisibility(View.INVISIBLE);
							}
						}
					}
				}
			} else if(ACTION_UPDATE_POP.equals(action)){
				Log.d(TAG, "更新压单");
				updatePop();
			}
		}
		
	};

	private void updataListView(final int visibility) {

		// GONE is ignored; any other value becomes the strip's visibility and rebuilds its items.
		// Collapsing is done directly in the click listener.
		if (visibility == View.GONE) {

		} else {
			task_list_hsv.setVisibility(visibility);
			addTaskItem();
		}
	}
}

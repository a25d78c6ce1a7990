/*
 * Fragment form of the task summary screen. It shows the host TaskManagerActivity's task code,
 * start time, duration, address and a fixed payment mode, and both the exit button and the back
 * arrow finish the host activity. Views are found in onCreateView and filled in onActivityCreated,
 * so the host's task must be set by then.
 */
package com.obdenex.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.TaskInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 任务完成界面
 */
public class TaskCompleteFragment extends BaseFragment {
	private TextView mTaskIDText;
	private TextView mStartTimeText;
	private TextView mUseTimeText;
	private TextView mAddressText;
	private TextView mPayModeText;
	private Button mExitBtn;
	private TaskInfo mTaskInfo;
	private SimpleDateFormat mFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",Locale.getDefault());

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_task_complete, null);
		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mTitleText.setText("执行完成");
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(this);
		mTaskIDText = (TextView) view.findViewById(R.id.tv_taskid);
		mStartTimeText = (TextView) view.findViewById(R.id.tv_starttime);
		mUseTimeText = (TextView) view.findViewById(R.id.tv_usetime);
		mAddressText = (TextView) view.findViewById(R.id.tv_address);
		mPayModeText = (TextView) view.findViewById(R.id.tv_paymode);
		mExitBtn = (Button) view.findViewById(R.id.btn_exit);
		mExitBtn.setOnClickListener(this);
		return view;
	}

	/**
	 * Same formatting as the activity: 7,200,000 ms gives day = 2 and min = 0, so 2小时0分钟. Anything
	 * under 60,000 ms gives the under-a-minute text.
	 */
	private String getTime(long start, long end) {
		String useTime;
		long time = end - start;
		System.out.println("time---->"+time);
		if (time < 60 * 1000) {
			useTime = "小于1分钟";
		} else {
			int day = (int)time/ (3600 * 1000);
			int min = (int)(time%(3600 * 1000) / (60 * 1000));
			if(day > 0){
				useTime = day + "小" + "时" + min + "分钟";
			}else{
				useTime = min + "分钟";
			}
		}
		return useTime;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a TaskManagerActivity with a non-null task. The views used below
		// already exist, because onCreateView runs first.
		mTaskInfo = ((TaskManagerActivity) mActivity).mTaskInfo;
		mTaskIDText.setText(mTaskInfo.mTaskCode);
		String startTime = mFormat.format(new Date(mTaskInfo.mStartTime));
		mStartTimeText.setText(startTime);
		String useTime = getTime(mTaskInfo.mStartTime, mTaskInfo.mStopTime);
		mUseTimeText.setText(useTime);
		mAddressText.setText(mTaskInfo.mAddress);
		mPayModeText.setText("月度结算");
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_exit:
			mActivity.finish();
			break;
		case R.id.iv_tools_left:
			mActivity.finish();
			break;
		}

	}
}

/*
 * Hosts one task's photo flow. It reads a TaskFlow and start id from the launching intent, or from
 * saved state after recreation, and puts a grid fragment in R.id.fl_center when the flow has
 * sub-flows, or a pager fragment when it has none. The pager reads the public mTaskFlow and
 * mStartFlowID fields and edits that same TaskFlow in place. finish() hands the TaskFlow back to
 * the caller.
 */
package com.obdenex.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.WindowManager;

import com.obdenex.R;
import com.obdenex.model.TaskFlow;

import java.util.ArrayList;

public class FlowManagerActivity extends BaseActivity
{
	public static final String TAG_STARTFLOWID = "TAG_STARTFLOWID";
	public static final String TAG_TASKFLOW = "TAG_TASKFLOW";
	
	public static final int FLOW_GRID = 1;
	public static final int FLOW_PAGER = 2;
	
	public static final int RESULT_NUMBER = 10000;
	
	public int mStartFlowID;
	
	public TaskFlow mTaskFlow;

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.frame_center);
		initFragment(savedInstanceState);
	}

	private void initFragment(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			if(savedInstanceState != null) {
				Log.i("TaskDoingFragment", "FlowManagerActivity--->获取已经保存的数据");
				mTaskFlow = (TaskFlow) savedInstanceState.getSerializable("mTaskFlow");
				mStartFlowID = savedInstanceState.getInt("mStartFlowID");
				
				MyMainApplicaton.locationAddress = savedInstanceState.getString("locationAddress");
				Log.i("TaskDoingFragment", "FlowManagerActivity--->locationAddress-"+ MyMainApplicaton.locationAddress);
			} else {
				Log.i("TaskDoingFragment", "FlowManagerActivity--->获取初始化数据");
				mStartFlowID = intent.getIntExtra(TAG_STARTFLOWID, 0);
				mTaskFlow = (TaskFlow) intent.getSerializableExtra(TAG_TASKFLOW);
			}
			
			// These defaults guarantee a non-null flow and sub-flow list, so the fragments can
			// call mSubFlows.size() without null checks.
			if (mTaskFlow == null) {
				mTaskFlow = new TaskFlow();
			}
			
			if (mTaskFlow.mSubFlows == null) {
				mTaskFlow.mSubFlows = new ArrayList<TaskFlow>();
			}
			
			// 根据任务流程个数初始化显示模式
			int mflow = FLOW_GRID;
			// An empty sub-flow list selects the pager, which then shows the task flow itself as
			// its only page.
			if (mTaskFlow.mSubFlows.size() == 0) {
				mflow = FLOW_PAGER;
			}
			
			// After recreation the fragment manager restores the previous fragment by itself, so
			// replacing here as well would add a second instance.
			if (savedInstanceState == null) {
				FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
				trans.replace(R.id.fl_center, getFragment(mflow));
				trans.commit();
			}
		} else {
			finish();
		}
	}
	
	@Override
	public void finish() {
		// Every exit, including the one for a missing intent, returns the current TaskFlow under
		// TAG_TASKFLOW with result code 10000.
		Intent mIntent = new Intent();
		mIntent.putExtra(TAG_TASKFLOW, mTaskFlow);
		setResult(RESULT_NUMBER, mIntent);
		super.finish();
	}

	public BaseFragment getFragment(int flow) {
		BaseFragment mFragment = null;
		switch (flow) {
		case FLOW_GRID:
			mFragment = new FlowGridFragment();
			break;
		case FLOW_PAGER:
			mFragment = new FlowPagerFragment();
			break;
		default:
			break;
		}
		return mFragment;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.i("TaskDoingFragment", "FlowManagerActivity--->onSaveInstanceState");
		// These keys must match the ones read in initFragment and onRestoreInstanceState. The
		// location address is saved because a static field does not survive a new process.
		outState.putSerializable("mTaskFlow", mTaskFlow);
		outState.putInt("mStartFlowID", mStartFlowID);

		outState.putSerializable("locationAddress", MyMainApplicaton.locationAddress);
		Log.i("TaskDoingFragment", "FlowManagerActivity--->locationAddress-"+ MyMainApplicaton.locationAddress);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.i("TaskDoingFragment", "FlowManagerActivity--->onRestoreInstanceState");
		mTaskFlow = (TaskFlow) savedInstanceState.getSerializable("mTaskFlow");
		mStartFlowID = savedInstanceState.getInt("mStartFlowID");
		MyMainApplicaton.locationAddress = savedInstanceState.getString("locationAddress");
		
		// The try keeps the log line from failing when the restored bundle held no flow and
		// mTaskFlow is null.
		try {
			Log.i("TaskDoingFragment", "FlowManagerActivity--->onRestoreInstanceState--mStartFlowID:"+mStartFlowID+",size:"+mTaskFlow.mSubFlows.size());
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("TaskDoingFragment", "FlowManagerActivity--->onRestoreInstanceState异常");
		}
	}
	
}

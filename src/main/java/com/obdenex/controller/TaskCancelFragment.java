/*
 * Lets the user pick a reason for cancelling the current task, either from three check boxes that
 * act as one choice or from a free-text field, and then sends a cancel request through
 * SocketClient. The check boxes and the text field keep each other in step through mCancelReason:
 * checking a box clears the text, typing text unchecks every box, and clearing the text re-checks
 * the box whose preset is still in mCancelReason. The done button reads that shared field. The
 * task comes from the host TaskManagerActivity once the activity is created.
 */
package com.obdenex.controller;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.model.SocketClient;
import com.obdenex.model.SocketEvent;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.MyDataUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 任务取消界面
 */
public class TaskCancelFragment extends BaseFragment implements
		CompoundButton.OnCheckedChangeListener {
	private Button mDoneBtn;
	private Button mCancelBtn;
	private CheckBox mOneCheck;
	private CheckBox mTwoCheck;
	private CheckBox mThreeCheck;
	private EditText mOtherEdit;
	private TaskInfo mTaskInfo;
	private ProgressDialog mLoadingDialog;
	/**
	 * Holds the current reason: a preset string while its box is checked, or the trimmed free text
	 * once done is pressed. It stays null until a box is first checked.
	 */
	private String mCancelReason = null;
	private final String mOneStr = "无法到达现场";
	private final String mTwoStr = "客户自行处理";
	private final String mThreeStr = "需要重派（无法执行任务）";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_task_cancel, null);
		mOtherEdit = (EditText) view.findViewById(R.id.et_other);
		mOtherEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text restores the box matching the preset still held in mCancelReason. Any
				// non-empty text unchecks all three boxes so the typed reason stands alone; those
				// unchecks re-enter onCheckedChanged, which does nothing while text is present.
				String trim = mOtherEdit.getText().toString().trim();
				if(TextUtils.isEmpty(trim)){
					if(!TextUtils.isEmpty(mCancelReason)){
						if(mCancelReason.equals(mOneStr)){
							mOneCheck.setChecked(true);
						}else if(mCancelReason.equals(mTwoStr)){
							mTwoCheck.setChecked(true);
						}else if(mCancelReason.equals(mThreeStr)){
							mThreeCheck.setChecked(true);
						}
					}
				}else{
					mOneCheck.setChecked(false);
					mTwoCheck.setChecked(false);
					mThreeCheck.setChecked(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		mOneCheck = (CheckBox) view.findViewById(R.id.cb_check1);
		mOneCheck.setOnCheckedChangeListener(this);
		mTwoCheck = (CheckBox) view.findViewById(R.id.cb_check2);
		mTwoCheck.setOnCheckedChangeListener(this);
		mThreeCheck = (CheckBox) view.findViewById(R.id.cb_check3);
		mThreeCheck.setOnCheckedChangeListener(this);
		mDoneBtn = (Button) view.findViewById(R.id.btn_done);
		mDoneBtn.setOnClickListener(this);
		mCancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		mCancelBtn.setOnClickListener(this);
		// Checking the first box runs onCheckedChanged, which clears the text and sets
		// mCancelReason to the first preset, so the screen opens with a default reason.
		mOneCheck.setChecked(true);
		// Every touch on this area is consumed, so views beneath it never react. Lifting the
		// finger acts like pressing the cancel button and closes the fragment.
		view.findViewById(R.id.view_cancel).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v, event);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mCancelBtn.performClick();
				}
				return true;
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a TaskManagerActivity; its task supplies the ID sent with the cancel
		// request.
		mTaskInfo = ((TaskManagerActivity) mActivity).mTaskInfo;
	}

	@Override
	public void onDestroy() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_done:
			// Non-empty free text overrides any checked box's preset.
			String otherReason = mOtherEdit.getText().toString().trim();
			if(!TextUtils.isEmpty(otherReason)){
				mCancelReason = otherReason;
			}
			System.out.println("mCancelReason---->"+mCancelReason);
			if(TextUtils.isEmpty(mCancelReason)){
				Toast.makeText(mActivity, "请选择或填写取消原因", Toast.LENGTH_SHORT)
				.show();
			}else{
				// After a successful send the loading dialog stays up. It is dismissed here only
				// when send returns false, and by onDestroy if it is still showing.
				mLoadingDialog = ProgressDialog.show(mActivity, null,
						"正在取消...");
				// Both mileage values come from the same helper for this task and differ only in
				// the boolean flag. They go into the message together with the reason.
				String totalMiles = MyDataUtil.getAvailableMiles(mActivity,
						mTaskInfo.mTaskID, false);
				String availableMiles = MyDataUtil.getAvailableMiles(mActivity,
						mTaskInfo.mTaskID, true);
				String msg = SocketEvent.getEvent(mActivity, SocketClient.ACTION_CNACEL_SERVICE,
						mTaskInfo.mTaskID, mCancelReason, totalMiles, availableMiles);
				if (!SocketClient.send(mActivity, msg)) {
					mLoadingDialog.dismiss();
				}
			}
			break;
		case R.id.btn_cancel:
			// Removes this fragment and pops the back stack to return to the previous screen.
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			transaction.remove(this);
			transaction.commit();
			getFragmentManager().popBackStack();
			break;
		}
	}

	

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking a box clears the free text and unchecks the other two, so the boxes act as a
		// single choice. Each of those unchecks re-enters this method with isChecked false.
		if(isChecked){
			mOtherEdit.setText("");
			switch (buttonView.getId()) {
			case R.id.cb_check1:
				mCancelReason = mOneStr;
				mTwoCheck.setChecked(false);
				mThreeCheck.setChecked(false);
				break;
			case R.id.cb_check2:
				mCancelReason = mTwoStr;
				mOneCheck.setChecked(false);
				mThreeCheck.setChecked(false);
				break;
			case R.id.cb_check3:
				mCancelReason = mThreeStr;
				mOneCheck.setChecked(false);
				mTwoCheck.setChecked(false);
				break;
			default:
				buttonView.setChecked(true);
				break;
			}
			
		}else{
			// With no free text, a box may not be unchecked unless another box is checked.
			// Unchecking the only checked box therefore re-checks it, and one preset reason always
			// stays selected.
			String trim = mOtherEdit.getText().toString().trim();
			if(TextUtils.isEmpty(trim)){
				if(!mOneCheck.isChecked()&&!mTwoCheck.isChecked()&&!mThreeCheck.isChecked()){
					buttonView.setChecked(true);
				}
			}
		}
	}
}

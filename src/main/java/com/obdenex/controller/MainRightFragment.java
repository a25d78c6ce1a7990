/*
 * Shows the right-hand messages panel, whose left toolbar icon asks the hosting activity to toggle
 * the right view.
 */
package com.obdenex.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenex.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 主UI右侧Fragment
 * 
 */
public class MainRightFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_right, null);
		
		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mTitleText.setText("我的消息");
		
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// The handler casts mActivity to MyMainActivity, so this fragment must be hosted by that
		// activity.
		switch (v.getId()) {
		case R.id.iv_tools_left:
			((MyMainActivity) mActivity).showRightViewToogle();
			break;
		}
	}

}

package com.obdenex.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.utils.ActivityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class MenuSettingSystemAboutActivity extends BaseActivity{
	private TextView copyrightcompony,gotouserserviceprotocols,gotowelcomeindex,copyrightlevel;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_setting_system_about);
		mTitleText=(TextView)findViewById(R.id.tv_title_center);
		mTitleText.setText("关于");
		mLeftImage=(ImageView)findViewById(R.id.iv_tools_left);
		copyrightcompony=(TextView)findViewById(R.id.copyrightcompony);
		gotouserserviceprotocols=(TextView)findViewById(R.id.gotouserserviceprotocols);
		gotowelcomeindex=(TextView)findViewById(R.id.gotowelcomeindex);
		copyrightlevel=(TextView)findViewById(R.id.copyrightlevel);
		// The label shows whatever version name ActivityUtil reports for this context, so it is
		// not fixed in the layout.
		copyrightlevel.setText(ActivityUtil.getVersionName(this));
		gotouserserviceprotocols.setOnClickListener(new ServiceProtocolsListener());
		gotowelcomeindex.setOnClickListener(new WelcomeIndexListenr());
		copyrightcompony.setText("©2014-2015 sample-host.example.All rights reserved.");
		mLeftImage.setOnClickListener(new ReturnImageListener());
	}
	
	
	
	
	/**
	 * Each listener here reports the click to the NBS trace agent before acting; this one ends the
	 * activity, returning to the previous screen.
	 */
	class ReturnImageListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			finish();
		}
		
	}
	
	class ServiceProtocolsListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			Intent intent=new Intent(mContext,MenuSettingSystemProtocolsActivity.class);
			startActivity(intent);
		}
	}
	
	class WelcomeIndexListenr implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			Intent intent=new Intent(mContext,MyHelpActivity.class);
			startActivity(intent);
		}
		
	}
}

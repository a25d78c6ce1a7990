/*
 * Builds the side menu: a header with the user's photo, name, phone, star rating and order count,
 * and a four-row list that opens one screen per row. initUserInfo draws the header only from
 * values kept under MyDataUtil config keys, first when the activity is created and again after
 * each successful user-info reply. onResume requests that info, and mHandler stores the name, face
 * URL, star and order count under the same keys before redrawing. The phone key is only read here,
 * never written.
 */
package com.obdenex.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.model.HttpClient;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.model.HttpEvent.Http_getUserInfo_Event;
import com.obdenex.utils.ImageUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 主UI左侧Fragment，菜单项
 * 
 */
public class MainLeftFragment extends BaseFragment {
	/**
	 * MENU_TITLE and MENU_IMAGE are parallel arrays indexed by list position. The adapter takes
	 * its count from MENU_TITLE, and the click switch in mListener uses the same order (0 tasks, 1
	 * help, 2 feedback, 3 settings), so all three must change together.
	 */
	private static final String[] MENU_TITLE = { "我的任务", "帮助中心", "意见反馈", "系统设置" };
	private static final int MENU_IMAGE[] = { R.drawable.icon_menu_mytask, R.drawable.icon_menu_help, R.drawable.icon_menu_feed,
			R.drawable.icon_menu_setting };

	private RelativeLayout mUserLayout;
	private ImageView mImageView;
	private TextView mNameText;
	private TextView mPhoneText;
	private RatingBar rb_star;
	private TextView mRatingNum;
	private TextView mOrderNumText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_left, null);

		mUserLayout = (RelativeLayout) view.findViewById(R.id.layout_user);
		// Tapping the header opens the personal information screen.
		mUserLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				mySelf();
			}
		});
		mImageView = (ImageView) view.findViewById(R.id.iv_image);
		mNameText = (TextView) view.findViewById(R.id.tv_name);
		mPhoneText = (TextView) view.findViewById(R.id.tv_phone);
		rb_star = (RatingBar) view.findViewById(R.id.rb_star);
		mRatingNum = (TextView) view.findViewById(R.id.tv_rating);
		
		mOrderNumText = (TextView) view.findViewById(R.id.tv_order_num);

		ListView mListView = (ListView) view.findViewById(R.id.list_menu);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(mListener);
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Drawing from stored values here fills the header before the request sent in onResume has
		// answered.
		initUserInfo();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Refetches on every resume. The reply reaches mHandler with what == HttpEvent.REQ_getmyinfo_EVENT (1004).
		Http_getUserInfo_Event event = new Http_getUserInfo_Event(mActivity);
		HttpClient httpManager = new HttpClient(mActivity, mHandler, event);
		httpManager.start();
		
	}
	

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HttpEvent.REQ_getmyinfo_EVENT:
				if (msg.obj == null) {
					break;
				}
				
				if (!(msg.obj instanceof Http_getUserInfo_Event)) {
					break;
				}

				Http_getUserInfo_Event event = (Http_getUserInfo_Event) msg.obj;
				// On success the four values are written to config before initUserInfo runs, so
				// the redraw reads them; on failure the previously stored values stay on screen.
				if (event.isValid && event.mCode == 200) {

					MyDataUtil.setConfig(mActivity, "USERNAME", event.userName);
					MyDataUtil.setConfig(mActivity, "USERFACE", event.headUrl);
					MyDataUtil.setConfig(mActivity, "USERSTAR", event.star);
					MyDataUtil.setConfig(mActivity, "USERORDERNUM", event.orderNum);
					
					initUserInfo();
				}
				break;
			}

		}

	};
	
	/**
	 * 初始化用户信息
	 */
	private void initUserInfo() {
		
		String face = MyDataUtil.getConfig(mActivity, "USERFACE");
		// With no stored face URL the default user icon is drawn, rounded the same way as a loaded
		// photo.
		if (!TextUtils.isEmpty(face)) {

			BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
			// Both callbacks set the image themselves: a loaded bitmap is rounded with
			// ImageUtil.toRoundBitmap, and a failed load falls back to the rounded default icon,
			// so each outcome shows a round picture.
			bitmapUtils.display(mImageView, face, new BitmapLoadCallBack<View>() {
				@Override
				public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
					Bitmap tmp = ImageUtil.toRoundBitmap(bitmap);
					mImageView.setImageBitmap(tmp);
				}

				@Override
				public void onLoadFailed(View container, String uri, Drawable drawable) {
					Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(mActivity.getResources(), R.drawable.icon_user_default);
					bitmap = ImageUtil.toRoundBitmap(bitmap);
					mImageView.setImageBitmap(bitmap);
				}
			});
		}else {
			Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(mActivity.getResources(), R.drawable.icon_user_default);
			bitmap = ImageUtil.toRoundBitmap(bitmap);
			mImageView.setImageBitmap(bitmap);
		}

		String name = MyDataUtil.getConfig(mActivity, "USERNAME");
		// Empty or missing config values are replaced by fixed placeholder texts here and for the
		// phone below.
		if (!TextUtils.isEmpty(name)) {
			mNameText.setText(name);
		} else {
			mNameText.setText("姓名未知");
		}
		
		String phone = MyDataUtil.getConfig(mActivity, "USERPHONE");
		if (!TextUtils.isEmpty(phone)) {
			mPhoneText.setText(phone);
		} else {
			mPhoneText.setText("手机未知");
		}
		
		String star = MyDataUtil.getConfig(mActivity, "USERSTAR");
		// The stored star string is parsed for the bar and shown verbatim with a suffix: "4.5"
		// gives rating 4.5 and text "4.5分"; with nothing stored the bar shows 5 and "5.0分".
		if (!TextUtils.isEmpty(star)) {
			float score = Float.parseFloat(star);
			rb_star.setRating(score);
			mRatingNum.setText(star + "分");
		} else {
			rb_star.setRating(5);
			mRatingNum.setText("5.0" + "分");
		}
		
		String orderNum = MyDataUtil.getConfig(mActivity, "USERORDERNUM");
		// A missing order count shows as "0".
		if (!TextUtils.isEmpty(orderNum)) {
			mOrderNumText.setText(orderNum);
		} else {
			mOrderNumText.setText("0");
		}
	}

	private BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row's left drawable is MENU_IMAGE[position] and its right drawable is the
			// shared arrow icon.
			View view = View.inflate(mActivity, R.layout.mainmenu_listitem, null);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_title.setText(MENU_TITLE[position]);
			tv_title.setCompoundDrawablesWithIntrinsicBounds(MENU_IMAGE[position], 0,R.drawable.icon_menu_arrow, 0);

			return view;
		}

		@Override
		public long getItemId(int position) {
			// Item ids and items carry no data; clicks are dispatched on position alone.
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return MENU_TITLE.length;
		}
	};

	private AdapterView.OnItemClickListener mListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions follow MENU_TITLE order; a position outside 0 to 3 does nothing.
			switch (position) {
			case 0:
				myTask();
				break;
			case 1:
				help();
				break;
			case 2:
				feedback();
				break;
			case 3:
				system();
				break;
			}
		}
	};

	/**
	 * 我的任务
	 */
	private void myTask() {
		Intent intent = new Intent(mActivity, MenuSettingMyTaskActivity.class);
		startActivity(intent);
	}

	/**
	 * 个人信息
	 */
	private void mySelf() {
		Intent intent = new Intent(mActivity, MenuSettingMySelfActivity.class);
		startActivity(intent);
	}

	/**
	 * 系统设置
	 */
	private void system() {
		Intent intent = new Intent(mActivity, MenuSettingSystemActivity.class);
		startActivity(intent);
	}

	/**
	 * 意见反馈
	 */
	private void feedback() {
		Intent intent = new Intent(mActivity, MenuFeedbackActivity.class);
		startActivity(intent);
	}

	/**
	 * 帮助中心
	 */
	private void help() {
		Intent intent = new Intent(mActivity, HelpActivity.class);
		startActivity(intent);
	}

}

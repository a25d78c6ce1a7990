/*
 * Logs a user in with a mobile number and a six-digit code. getcode and login check the input,
 * show a progress dialog and start an HttpClient with an event and mHandler; results come back as
 * messages that mHandler handles on the main thread. A successful code request starts a 60-second
 * countdown on the button, driven by mRunnable reposting itself. A successful login stores the
 * token record and token and phone in config, then replaces the task with MyMainActivity. onResume
 * clears the stored token and phone each time the screen shows. Twelve quick taps on the main
 * layout open MyLoginSettingActivity.
 */
package com.obdenex.controller;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.model.HttpClient;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.model.HttpEvent.Http_getcheckcode_Event;
import com.obdenex.model.HttpEvent.Http_login_Event;
import com.obdenex.model.SaveToken;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

@SuppressLint("HandlerLeak")
public class MyLoginActivity extends BaseActivity {
	private ProgressDialog mLoadingDialog;

	private EditText mPhoneNumEdit;
	private EditText mCheckCodeEdit;
	private Button mGetCodeBtn;
	private Button mLoignBtn;
	
	public static final String TOKEN_TIMEOUT = "tokenTimeOut";
	/**
	 * Read from the intent extra TOKEN_TIMEOUT; when true, a successful login records the previous
	 * token as timed out.
	 */
	private boolean tokenTimeOut = false;//重新登录标记
	public static final String IS_EXTI = "isExit";
	private boolean isExit = false;
	private String mPhoneNum;
	private String mCheckCode;
	private static final int CHECKCODE_TIMEOUT = 60;
	/**
	 * Seconds left on the resend countdown.
	 */
	private int count = 0;

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			// Each run shows count, decrements it and reposts after 1000 ms. Starting from 60, the
			// button shows 60 down to 1 over about a minute, then the next run restores the label
			// and re-enables the button.
			if (count > 0) {
				mGetCodeBtn.setText(count + "秒后\n重新获取");
				count--;
				mHandler.postDelayed(mRunnable, 1000);
			} else {
				mGetCodeBtn.setText("获取验证码");
				mGetCodeBtn.setEnabled(true);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		//是否重新登录
		Intent tokenIntent = getIntent();
		tokenTimeOut = tokenIntent.getBooleanExtra(TOKEN_TIMEOUT, false);
		isExit =tokenIntent.getBooleanExtra(IS_EXTI, false);
		// 标题
		mTitleText = (TextView) findViewById(R.id.tv_title_center);
		mTitleText.setText("用户登录");
		// 左侧按钮
		mLeftImage = (ImageView) findViewById(R.id.iv_tools_left);
		mLeftImage.setVisibility(View.INVISIBLE);
		mPhoneNumEdit = (EditText) findViewById(R.id.et_phonenum);
		mCheckCodeEdit = (EditText) findViewById(R.id.et_checkcode);

		mGetCodeBtn = (Button) findViewById(R.id.btn_getcode);
		mGetCodeBtn.setOnClickListener(this);

		mLoignBtn = (Button) findViewById(R.id.btn_login);
		mLoignBtn.setOnClickListener(this);
		findViewById(R.id.mainlayout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				// The first tap in a window schedules a reset of the shared counter 3000 ms later.
				// Tap 1 moves the count from 0 to 1 and tap 11 from 10 to 11, so tap 12 sees 11 >
				// 10 and opens the settings screen.
				if (CLICKCOUNT == 0) {
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							CLICKCOUNT = 0;
						}
					}, 3000);
				}
				if (CLICKCOUNT > 10) {
					CLICKCOUNT = 0;
					Intent intent = new Intent(mContext,
							MyLoginSettingActivity.class);
					startActivity(intent);
					Toast.makeText(mContext, "跳转到环境配置", Toast.LENGTH_SHORT).show();
				} else {
					CLICKCOUNT++;
				}
			}
		});

	}
	@Override
	protected void onResume() {
		super.onResume();
		MyMainService.mHisLatLng=null;
		//清空本地内存token，phone
		clearToken();
	}
	@Override
	protected void onDestroy() {
		// Stops a pending countdown from running after the screen is gone.
		mHandler.removeCallbacks(mRunnable);
		super.onDestroy();
	}
	/** 跳转主页面 */
	private void jump() {
		Intent intent = new Intent(mContext, MyMainActivity.class);
		// Clearing the task makes the main screen the only one in it; finish also ends this
		// screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
	//清空token和phone
	private void clearToken(){
		MyDataUtil.setConfig(this, "USERTOKEN", "");
		MyDataUtil.setConfig(this, "USERPHONE", "");
	}
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_getcode:
			getcode();
			break;
		case R.id.btn_login:
			login();
			break;
		default:
			break;
		}
	}

	/** 获取验证码 */
	private void getcode() {
		mPhoneNum = mPhoneNumEdit.getText().toString().trim();
		// Accepts exactly 11 digits starting with 1.
		if (!mPhoneNum.matches("^[1][0-9]{10}$")) {
			Toast.makeText(mContext, "手机号码不合法", Toast.LENGTH_SHORT).show();
			return;
		}
		mLoadingDialog = ProgressDialog.show(mContext, null, "获取验证码...");
		Http_getcheckcode_Event event = new Http_getcheckcode_Event(mPhoneNum);
		HttpClient httpManager = new HttpClient(mContext, mHandler, event);
		httpManager.start();
		// Disabled until the response arrives; mHandler re-enables it on failure, or mRunnable
		// does when the countdown ends.
		mGetCodeBtn.setEnabled(false);
	}

	/** 登录 */
	private void login() {
		mPhoneNum = mPhoneNumEdit.getText().toString().trim();
		if (!mPhoneNum.matches("^[1][0-9]{10}$")) {
			Toast.makeText(mContext, "手机号码不合法", Toast.LENGTH_SHORT).show();
			return;
		}
		mCheckCode = mCheckCodeEdit.getText().toString().trim();
		// The code must be exactly six digits.
		if (!mCheckCode.matches("^[0-9]{6}$")) {
			Toast.makeText(mContext, "验证码不合法", Toast.LENGTH_SHORT).show();
			return;
		}

		mLoadingDialog = ProgressDialog.show(mContext, null, "正在登录...");
		Http_login_Event event = new Http_login_Event(mPhoneNum, mCheckCode);
		HttpClient httpManager = new HttpClient(mContext, mHandler, event);
		httpManager.start();
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Any result message dismisses the loading dialog first.
			if (mLoadingDialog != null) {
				mLoadingDialog.dismiss();
				mLoadingDialog = null;
			}
			super.handleMessage(msg);
			switch (msg.what) {
			case HttpEvent.REQ_login_EVENT:
				if (msg.obj != null && msg.obj instanceof Http_login_Event) {
					Http_login_Event event = (Http_login_Event) msg.obj;
					if (event.isValid && event.mCode == 200) {
						Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
						SaveToken token = new SaveToken();
						token.time = ActivityUtil.getNowTime();
						token.newToken = event.mToken;
						//是否重新登录
						if(tokenTimeOut){
							token.isTimeOut =true;
							token.oldToken = MyDataUtil.getToken(MyLoginActivity.this);
							MyDataUtil.setConfig(MyLoginActivity.this, "USERTOKEN","");
						}
						//是否退出重新登录
						if(isExit){
							token.isExit= true;
						}
						//保存重新登录token
						MyDataUtil.saveBindingId(MyLoginActivity.this, token);
						//写入内存，方便访问
						MyMainApplicaton.getInstance().userToken = event.mToken;
						MyDataUtil.setConfig(mContext, "USERTOKEN", event.mToken);
						MyDataUtil.setConfig(mContext, "USERPHONE",mPhoneNum );
						jump();
					} else {
						Toast.makeText(mContext, event.mMsg,Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case HttpEvent.REQ_getcheckcode_EVENT:
				if (msg.obj != null&& msg.obj instanceof Http_getcheckcode_Event) {
					Http_getcheckcode_Event event = (Http_getcheckcode_Event) msg.obj;
					if (event.isValid && event.mCode == 200) {
						Toast.makeText(mContext, "验证码发送成功，请注意查收!",Toast.LENGTH_SHORT).show();
						count = CHECKCODE_TIMEOUT;
						// This break skips the re-enable below, so the button stays disabled until
						// the countdown finishes.
						mHandler.post(mRunnable);
						// 倒计时结束后才重新启用按钮
						break;
					} else {
						Toast.makeText(mContext, event.mMsg,Toast.LENGTH_SHORT).show();
					}
				}
				// Reached on a failed response or an unexpected message object, so the user can
				// ask again at once.
				mGetCodeBtn.setEnabled(true);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Static, so the tap count is shared by every instance of this screen.
	 */
	private static int CLICKCOUNT = 0;
}

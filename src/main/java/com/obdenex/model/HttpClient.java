/*
 * Runs one HTTP request described by an HttpEvent and hands that same event, filled in with the
 * outcome, to a Handler. start() checks its inputs and connectivity and builds the URL from the
 * host in MyDataUtil plus the event's method name. It logs the query with the token masked and
 * sends the request through xUtils HttpUtils. The shared callback then sets isValid, mCode, mMsg
 * and the parsed data on the event. The failure, offline and response paths finish in stop(), and
 * a 203 reply also triggers reLogin().
 */
package com.obdenex.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obdenex.controller.BaiDuYuYinService;
import com.obdenex.controller.GetWorkingTaskService;
import com.obdenex.controller.MyLoginActivity;
import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.controller.MyMainService;
import com.obdenex.controller.OfflineUploadDataService;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HttpClient {

	/**
	 * Codes kept in HttpEvent.mCode: 200 and 203 come from the reply's "code" field. 639 is set
	 * locally when inputs are missing or the device is offline, and 203 is also set locally for
	 * connect timeouts.
	 */
	public static final int CODE_SUCCESSED = 200;
	public static final int CODE_FAILED = 500;
	public static final int CODE_NETWORK_ERROE = 639;
	public static final int CODE_TIMEOUT = 203;

	public static final String TAG_CODE = "code";
	public static final String TAG_INFO = "info";
	public static final String TAG_REQUESTID = "requestId";
	public static final String TAG_ACTION = "action";
	public static final String TAG_TOKEN = "token";
	public static final String TAG_ISONLINE = "isOnline";

	public static final String TAG = "MyHttpClient";

	// 开发者ID
	public static final String APPKEY = "";
	// 应用密钥
	public static final String SECRETKEY = "";

	/**
	 * One callback serves the request and writes into mHttpEvent, the same object stop() posts, so
	 * the handler reads the result from message.obj.
	 */
	private RequestCallBack<String> mCallBack = new RequestCallBack<String>() {

		@Override
		public void onFailure(HttpException error, String response) {
			// Request event 1007 fails without a toast; every other event shows one.
			if (mHttpEvent.mReqEvent != 1007) {
				Toast.makeText(mContext, "数据请求失败", Toast.LENGTH_SHORT).show();
			}
			Log.i(TAG,
					"数据获取失败:" + mHttpEvent.mMethod + "---" + response);

			ActivityUtil.uploadUMeng(mContext, "Data get exception--->" + response);

			mHttpEvent.isValid = false;
			mHttpEvent.mMsg = "数据请求失败";
			// exceptionInfo is a short category matched from the failure text. The handler
			// receives the event with isValid false and this text.
			mHttpEvent.exceptionInfo = getExceptionInfo(response);

			stop();
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			try {
				JSONObject mJSONObject = NBSJSONObjectInstrumentation.init(responseInfo.result);

				mHttpEvent.mMsg = mJSONObject.optString(TAG_ACTION);

				// A reply whose action is WORKING_REQUEST is taken as 200 whatever its code field
				// says, and mMsg keeps the action text instead of the info field.
				if (mHttpEvent.mMsg.equals("WORKING_REQUEST")) {
					mHttpEvent.mCode = CODE_SUCCESSED;
				} else {
					mHttpEvent.mCode = mJSONObject.optInt(TAG_CODE);
					mHttpEvent.mMsg = mJSONObject.optString(TAG_INFO);
				}
				
				if (mHttpEvent.mCode != CODE_SUCCESSED) {
					ActivityUtil.uploadUMeng(mContext, responseInfo.result);
				}

				// 203 means the token expired: the event is posted as invalid and parseData is
				// skipped.
				if (mHttpEvent.mCode == CODE_TIMEOUT) {
					Log.i(TAG, "TOKEN超时:" + responseInfo.result);
					mHttpEvent.isValid = false;
					reLogin(mContext);
					stop();
					return;
				}

				Log.i(TAG,
						"数据获取成功:" + mHttpEvent.mMethod + "---" + responseInfo.result);
				// From here isValid means only that the reply parsed. For example,
				// {"code":500,"info":"x"} gives isValid true, mCode 500, mMsg "x" and no parsed
				// data, so handlers must check mCode as well.
				mHttpEvent.isValid = true;

				if (mHttpEvent.mCode == CODE_SUCCESSED) {
					mHttpEvent.parseData(mJSONObject);
				}

			} catch (JSONException e) {
				Log.i(TAG,
						"数据解析失败:JSONException--" + mHttpEvent.mMethod + "..."
								+ responseInfo.result);
				mHttpEvent.isValid = false;
				e.printStackTrace();

				ActivityUtil.uploadUMeng(mContext, "Data parsing exception--->" + responseInfo.result);
			}

			stop();
		}
	};
	private Context mContext;
	private Handler mHandler;
	private HttpEvent mHttpEvent;

	public HttpClient(Context context, Handler mHandler, HttpEvent mHttpEvent) {
		super();
		this.mContext = context;
		this.mHandler = mHandler;
		this.mHttpEvent = mHttpEvent;
	}

	public void start() {
		if (mContext == null || mHandler == null || mHttpEvent == null) {
			Log.i(TAG, "数据请求参数有空");
			mHttpEvent.isValid = false;
			mHttpEvent.mCode = CODE_NETWORK_ERROE;
			stop();
			return;
		}

		// A failing connectivity check is only logged, and the request is still sent.
		try {
			if (!ActivityUtil.isNetworkConnected(mContext)) {
				// Event 1008 skips the toast, so its offline failures stay silent to the user.
				if (mHttpEvent.mReqEvent != 1008) {
					Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
				}
				Log.i(TAG, "网络连接失败");

				mHttpEvent.isValid = false;
				mHttpEvent.mCode = CODE_NETWORK_ERROE;

				stop();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "网络连接异常");
		}

		String url ="https://"+MyDataUtil.getUrl(mContext)+"/agency/v1/";
		url = url + mHttpEvent.mMethod;

		RequestParams mRequestParams = mHttpEvent.mParams;

		Log.i(TAG, "请求URL:" + url);

		// Only query-string parameters are logged, as name=value pairs joined by commas, for
		// example "id=5,token=***".
		List<NameValuePair> mList = mRequestParams.getQueryStringParams();
		if (mList != null) {
			String param = "";
			for (NameValuePair nvp : mList) {
				// 日志中不输出token
				String value = TAG_TOKEN.equals(nvp.getName()) ? "***" : nvp.getValue();
				if (TextUtils.isEmpty(param)) {
					param = nvp.getName() + "=" + value;
				} else {
					param = param + "," + nvp.getName() + "=" + value;
				}
			}
			Log.i(TAG, "请求参数：" + param);
			Log.i(TAG, "请求地址：" + url + "?" + param);
		} else {
			Log.i(TAG, "没有参数");
		}

		// Uses a 30-second timeout, and both cache expiries are set to 0 so repeated requests
		// always reach the server.
		HttpUtils mHttpUtils = new HttpUtils(30 * 1000);
		mHttpUtils.configCurrentHttpCacheExpiry(0);
		mHttpUtils.configDefaultHttpCacheExpiry(0);
		mHttpUtils.send(mHttpEvent.mHttpMethod, url, mRequestParams,
				mCallBack);
	}

	/**
	 * Called on failure as well as success, so the handler always hears back. what carries
	 * mReqEvent so one handler can tell requests apart.
	 */
	private void stop() {
		Message message = new Message();
		message.obj = mHttpEvent;
		message.what = mHttpEvent.mReqEvent;
		mHandler.sendMessage(message);
	}

	/**
	 * Does nothing if the login screen is already in front. Otherwise it stops the alarm and four
	 * background services. Only while a token is still held does it clear the token, save the
	 * offline state and open a fresh login task. Because the token is cleared first, a second
	 * expiry reply that arrives later won't open the login screen again.
	 */
	public static void reLogin(Context context) {
		boolean isforeground = ActivityUtil.isForeground(context,
				"com.obdenex.controller.MyLoginActivity");
		if (isforeground) {
			Log.i(TAG, "已经在登陆界面了，不在执行跳转操作");
		} else {
			Toast.makeText(context, "用户登录过期，跳转到登录页面!", Toast.LENGTH_SHORT).show();

			MyMainService.toStopAlarm(context);
			context.stopService(new Intent(context, MyMainService.class));
			context.stopService(new Intent(context, BaiDuYuYinService.class));
			context.stopService(new Intent(context, OfflineUploadDataService.class));
			context.stopService(new Intent(context, GetWorkingTaskService.class));
			
			if (TextUtils.isEmpty(MyMainApplicaton.getInstance().userToken)) {
				Log.i(TAG, "token为空，不弹出登陆页面");
			} else {
				ActivityUtil.saveONlineState(context, false);
				MyMainApplicaton.getInstance().userToken = "";
				
				Intent intent = new Intent(context, MyLoginActivity.class);
				intent.putExtra("tokenTimeOut", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// NEW_TASK with CLEAR_TASK removes the existing activities, so Back cannot return
				// to screens that relied on the expired token.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * The first matching substring wins, so text naming both HttpException and a timeout is
	 * labelled as a network error.
	 */
	public String getExceptionInfo(String info) {
		String infol = "";
		if (info.contains("HttpException")) {
			infol = "网络异常";
		} else if (info.contains("SocketTimeoutException")) {
			infol = "响应超时";
		} else if (info.contains("ConnectTimeoutException")) {
			mHttpEvent.mCode = CODE_TIMEOUT;
			infol = "请求超时";
		} else if (info.contains("UnknownHostException")) {
			infol = "无法连接服务器";
		} else if (info.contains("IOException")) {
			infol = "网络异常";
		} else {
			infol = "其他异常";
		}

		return infol;
	}

}

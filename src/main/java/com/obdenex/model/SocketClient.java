/*
 * Keeps one process-wide autobahn WebSocket connection to the dispatch server. It sends JSON
 * events over that connection and turns each incoming message into a broadcast Intent, a screen
 * launch or a local database change. getInstance creates and connects the shared instance, or
 * reconnects it. send checks the network before writing, and when the socket is down it hands the
 * message to a background retry thread. Most outgoing requests clear the static isReturn flag and
 * start a timeout watcher; the message handler sets the flag again when a reply arrives, and if it
 * stays false the request's action is broadcast with code 500. On open, a logged-in client sends
 * CHECK_STATE, and the reply is reconciled with the local database through parseMoreTask,
 * parseTask, parseFlow and saveTaskInfo.
 */
package com.obdenex.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.obdenex.controller.CancelOrderActivity;
import com.obdenex.controller.MyMainActivity;
import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.controller.NewMainCenterFragment;
import com.obdenex.controller.TaskManagerActivity;
import com.obdenex.controller.UploadImagesService;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketConnectionHandler;
import de.tavendo.autobahn.WebSocketException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the autobahn connection, so the singleton is itself the socket: connect, isConnected,
 * reconnect and sendTextMessage are all called on mSocket.
 */
public class SocketClient extends WebSocketConnection {
	public static final String TAG = "MySocketClient";

	/**
	 * These strings are used both as the "action" field of outgoing and incoming JSON and as
	 * Intent actions for broadcasts, so receivers must register for these exact values.
	 */
	public static final String ACTION_ONLINE = "ONLINE";
	public static final String ACTION_OFFLINE = "OFFLINE";
	public static final String ACTION_NEW_REQUEST = "NEW_REQUEST";
	public static final String ACTION_RECEIVE_REQUEST = "RECEIVE_REQUEST";
	public static final String ACTION_DISPATCH_ACK = "DISPATCH_ACK";
	public static final String ACTION_START_SERVICE = "START_SERVICE";
	public static final String ACTION_COMPLETE_SERVICE = "COMPLETE_SERVICE";
	public static final String ACTION_SET_ASSETS_COUNT = "SET_ASSETS_COUNT";
	public static final String ACTION_START_TRAILER = "START_TRAILER";
	public static final String ACTION_END_TRAILER = "END_TRAILER";
	public static final String ACTION_RE_CONNECTION = "RE_CONNECTION";
	public static final String ACTION_PING = "PING";
	public static final String ACTION_UPLOAD_LOCATION = "UPLOAD_LOCATION";
	public static final String ACTION_IGNORE_REQUEST = "IGNORE_REQUEST";
	public static final String ACTION_CHECK_STATE = "CHECK_STATE";
	public static final String ACTION_CANCELED_MARK = "CANCELED_MARK";
	public static final String ACTION_CNACEL_SERVICE = "CNACEL_SERVICE";
	public static final String ACTION_OPEN = "SOCKET_OPEN";
	public static final String ACTION_CLOSE = "SOCKET_CLOSE";
	public static final String ACTION_PHONE = "PHONE";

	/**
	 * Set true only after onOpen has sent CHECK_STATE, and cleared in onClose; onOpen skips the
	 * sync while it is true and the socket reports connected.
	 */
	public static boolean socketIsConnect = false;

	/**
	 * The shared instance; stop() nulls it, so the next getInstance builds a new client and
	 * connects again.
	 */
	private static SocketClient mSocket;
	/**
	 * The context passed to the first getInstance call that created the instance; later calls with
	 * other contexts don't replace it.
	 */
	private Context mContext;
	/**
	 * Static and shared between the socket callbacks and every checkTimeOut thread; any reply that
	 * sets it ends all running watchers, not only the one for the matching request.
	 */
	public static boolean isReturn = false;
	/**
	 * Only send writes this, setting it false when it finds no network connection.
	 */
	public static boolean isNetworkConnected = true; // 网络是否连接

	/**
	 * Callbacks for open, close and text messages on the connection; start() passes this handler
	 * to connect.
	 */
	private WebSocketConnectionHandler mHandler = new WebSocketConnectionHandler() {

		@Override
		public void onOpen() {
			Log.i(TAG, "onOpen()");
			try {
				// Without a user token no order sync is sent and socketIsConnect stays false, so a
				// later open after login will sync.
				if (TextUtils.isEmpty(MyMainApplicaton.getInstance().userToken)) {
					Log.i(TAG, "没有登录，不执行同步订单");
				} else {
					// 连接成功后的操作
					if (mSocket.isConnected() && socketIsConnect) {
						Log.d(TAG, "mSocket已连接");

					} else {
						// A first open, or an open after onClose, asks the server for the current
						// order state with retry false; the CHECK_STATE reply is handled by
						// parseMoreTask in onTextMessage. Because CHECK_STATE isn't exempt in
						// send, this also starts a timeout watcher.
						Log.i(TAG, "执行同步订单");
						String event = SocketEvent.getEvent(mContext, ACTION_CHECK_STATE);
						send(mContext, event, false);
						socketIsConnect = true;
					}
					
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d(TAG, "onOpen()异常");
			}
		}

		@Override
		public void onClose(int code, String reason) {
			Log.i(TAG, "onClose():" + code + "," + reason);
			// Clearing the flag makes the next onOpen sync orders again; if the library still
			// reports connected, the socket is disconnected explicitly.
			socketIsConnect = false;
			if (mSocket != null && mSocket.isConnected()) {
				Log.d(TAG, "Still connected, disconnect!");
				mSocket.disconnect();
			}
		}

		@Override
		public void onTextMessage(String payload) {// payload接收到的结果

			Log.i(TAG, "onTextMessage：" + payload);
			
			try {
				// 判断取消订单问题
				JSONObject jsonObject = NBSJSONObjectInstrumentation.init(payload);
				// Messages with command CANCELED are consumed by cancelOrder before any "action"
				// field is read.
				if (cancelOrder(jsonObject)) {//取消订单返回，不往下处理
					return;
				}
				
				// getString throws when "action" is absent; the outer catch logs the payload and
				// reports it through uploadUMeng.
				String type = jsonObject.getString("action");
				
				// OFFLINE with code 200 stops and drops the singleton, but the message still falls
				// through to the generic branch below and is broadcast.
				if (type.equals(ACTION_OFFLINE)) {
					int code = jsonObject.getInt("code");
					if (code==200) {
						mSocket.stop();
					}
				}

				// Replies to these actions mark the request as answered and are rebroadcast under
				// the same action with the server's code and info.
				if (type.equals(ACTION_DISPATCH_ACK) || type.equals(ACTION_START_SERVICE)
						|| type.equals(ACTION_COMPLETE_SERVICE) || type.equals(ACTION_START_TRAILER)
						|| type.equals(ACTION_END_TRAILER)){ // 添加成功后，返回确认信息
					isReturn = true;
					int code = jsonObject.getInt("code");
					String info = jsonObject.getString("info");
					
					Intent intent = new Intent(type);
					intent.putExtra("info", info);
					intent.putExtra("code", code);
					mContext.sendBroadcast(intent);
				} else if (!TextUtils.isEmpty(type)) {

					// Location replies carry a suffix, such as "UPLOAD_LOCATION/15", which yields
					// max "15" and a plain UPLOAD_LOCATION type. Without a slash, max stays "0".
					String max = "0";
					if (type.contains(ACTION_UPLOAD_LOCATION)) { // 判断行驶轨迹
						String[] splits = type.split("/");
						if (splits != null && splits.length > 1) {
							max = splits[1];
						}
						type = ACTION_UPLOAD_LOCATION;
					}

					// The Intent is built after the UPLOAD_LOCATION normalization, so its action
					// is the plain name; only the generic branch below sends it.
					Intent intent = new Intent(type);
					if (type.equals(ACTION_NEW_REQUEST)) {
						
						ArrayList<TaskInfo> mTaskManagerInfo = MyMainApplicaton.getInstance().getAllTask(mContext);

						boolean isRunTaskDetail = ActivityUtil.isForeground(mContext,
								"com.obdenex.controller.TaskManagerActivity");
						Log.d(TAG, "当前在等待执行的任务：" + mTaskManagerInfo.size()+",isRunTaskDetail:"+isRunTaskDetail);
						
						// A new request is dropped only when TaskManagerActivity is in front and
						// no local task exists. In every other case it is parsed, acknowledged
						// with DISPATCH_ACK and handed to NewMainCenterFragment.jump.
						if (isRunTaskDetail && mTaskManagerInfo.size() <= 0) {
							Log.d(TAG, "当前有订单没有接取，不接受新单：" + mTaskManagerInfo.size());
						} else {

							Log.d(TAG, "是否有任务在执行：" + MyMainApplicaton.getInstance().getTaskId());

							TaskInfo taskInfo = SocketClient.parseTask(jsonObject, mContext, ACTION_NEW_REQUEST);
							// sendAck goes through send, where DISPATCH_ACK is exempt from the
							// timeout watcher.
							sendAck(taskInfo.mTaskID);
							NewMainCenterFragment.jump(mContext, taskInfo);
							Log.i(TAG, "NewMainCenterFragment--->跳转完成");
						}
						
					} else if (type.contains(ACTION_CANCELED_MARK)) {
						// The action carries the order id after a percent sign:
						// "CANCELED_MARK%1024" gives taskId "1024". Without a '%', the index
						// access throws and the outer catch handles it.
						isReturn = true;
						// action格式为 action%taskid
						String taskId = type.split("%")[1];
						 
						// When the order exists locally it is marked STATUS_CANCEL_MARK with a
						// stop time and saved. CancelOrderActivity is started either way, using
						// the reason that cancelOrder stored under ORDERCANCELREASON.
						DbUtils db = MyDataUtil.getDBUtils(mContext);
						Log.i(TAG, "CANCELED_MARK---taskId:"+taskId);
						TaskInfo mTaskInfo = db.findFirst(Selector.from(TaskInfo.class).where("mTaskID", "=", taskId));
							if (mTaskInfo != null) {
								Log.i(TAG, type + "修改数据库");
								
								try {
									mTaskInfo.mTaskStatus=TaskInfo.STATUS_CANCEL_MARK;
				                mTaskInfo.mStopTime = System.currentTimeMillis();
				                mTaskInfo.isServiceCancel=true;
				                db.saveOrUpdate(mTaskInfo);
				                Log.i(TAG, type + "修改数据库成功");
				                
								} catch (Exception e) {
									e.printStackTrace();
									Log.i(TAG, type + "修改数据库异常");
								}
								
							} else {
								Log.i(TAG, type + "数据库没有该条数据");
								ActivityUtil.uploadUMeng(mContext, "Cancel order-----orderId is empty.");
							}
							
								Intent mIntent = new Intent(mContext, CancelOrderActivity.class);
								mIntent.putExtra("TASKID", taskId);
								mIntent.putExtra("CANCELREASON", MyDataUtil.getConfig(mContext, "ORDERCANCELREASON"));
								// FLAG_ACTIVITY_NEW_TASK is required when starting an activity
								// from a non-Activity context such as the application context.
								mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(mIntent);
							
						Log.i(TAG, type + "取消订单执行完成！");
					}else if (type.contains(ACTION_CHECK_STATE)) {//需要跳转页面
						// The CHECK_STATE reply is the order sync result; parseMoreTask may start
						// screens and delete local rows.
						isReturn = true;
						parseMoreTask(jsonObject, mContext);
					} else {
						// Ping, location and ignore replies don't set isReturn, matching send,
						// which starts no watcher for them.
						if (!type.equals(ACTION_PING) && !type.contains(ACTION_UPLOAD_LOCATION)
								&& !type.equals(ACTION_IGNORE_REQUEST)) {
							isReturn = true;
						}

						// optInt yields 0 and optString yields "" when a key is missing, so a
						// reply without "code" counts as non-200 below.
						int code = jsonObject.optInt("code");
						String info = jsonObject.optString("info");
						String isOnline = jsonObject.optString("isOnline");
						// Code 203 triggers HttpClient.reLogin instead of a broadcast.
						if (code == 203) {
							Log.i(TAG, "TOKEN超时");
							HttpClient.reLogin(mContext);
							
						} else {
							intent.putExtra("code", code);
							// Location broadcasts put the number taken from the action suffix into
							// "info", not the server's info field.
							if (type.equals(ACTION_UPLOAD_LOCATION)) {// 实时坐标上传
								intent.putExtra("info", max);
							} else {
								intent.putExtra("info", info);
								intent.putExtra("isOnline", isOnline);
								
								// CNACEL_SERVICE replies also carry the requestId in the
								// broadcast.
								if (type.equals(ACTION_CNACEL_SERVICE)) {
									String requestId = jsonObject.optString("requestId");
									intent.putExtra("requestId", requestId);
								}

							}
							Log.i(TAG, "action：" + type + ",isOnline:"+isOnline+",code："+ code+",info:"+info);
							mContext.sendBroadcast(intent);
							// Every non-200 reply is broadcast first, then the whole payload is
							// reported through uploadUMeng.
							if (code!=200) {
								ActivityUtil.uploadUMeng(mContext, payload);
							}							
						}

					}

				} else {
					// An empty action string reaches here.
					Log.i(TAG, "onTextMessage():返回数据未知");
					ActivityUtil.uploadUMeng(mContext, "action return error,Unknown data type");
				}

			} catch (Exception e) {
				e.printStackTrace();
				Log.i(TAG, "onTextMessage():数据解析异常---" + payload);
				ActivityUtil.uploadUMeng(mContext, "Data parsing exception--->"+payload);
		
			}

		}
	};


	/**
	 * Builds the ws URL from the configured host and connects mSocket with the shared handler;
	 * connect errors are only logged. getInstance calls this right after assigning mSocket, so
	 * mSocket is this instance.
	 */
	public void start() {
		try {
			String wsUrl = "ws://" + MyDataUtil.getUrl(mContext) + "/server/v1/socket";
			mSocket.connect(wsUrl, mHandler);
		} catch (WebSocketException e) {
			e.printStackTrace();
			Log.i(TAG, "WebSocketException");
		}		
	}

	/**
	 * After this, getInstance creates a fresh client and connects again.
	 */
	public void stop() {
		if (mSocket != null) {
			mSocket.disconnect();
			mSocket = null;
		}
	}

	/**
	 * Instances come only from getInstance.
	 */
	private SocketClient(Context mContext) {
		this.mContext = mContext;

	}

	/**
	 * synchronized so the UI thread, retry threads and timeout threads can't create two clients.
	 * An existing instance that isn't connected gets reconnect(), with errors swallowed.
	 * Connection state isn't checked again before returning.
	 */
	public static synchronized SocketClient getInstance(Context mContext) {
		if (mSocket == null) {
			mSocket = new SocketClient(mContext);
			mSocket.start();
			Log.d(TAG, "new socket");
		} else {
				Log.d(TAG, "socket connected");
			try {
				//如果断开连接，重连
				if (!mSocket.isConnected()) {
					Log.d(TAG, "socket connected111");
					mSocket.reconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		return mSocket;
	}

	/**
	 * Sends with retry enabled.
	 */
	public static boolean send(Context mContext, String msg) {
		return send(mContext, msg, true);
	}

	/**
	 * Returns true when the message was written or handed to retryConnection, and false for no
	 * network, an empty message, a failed ping or an exception.
	 */
	public static boolean send(Context mContext, String msg, boolean retry) {
		boolean result = false;
		String type = "";
		try {
			// If msg isn't valid JSON, type stays "" and the message goes through the normal
			// checks.
			type = NBSJSONObjectInstrumentation.init(msg).getString("action");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// START_SERVICE and COMPLETE_SERVICE skip the network and empty-message checks and go
		// straight to the socket.
		if (type.equals(ACTION_START_SERVICE) || type.equals(ACTION_COMPLETE_SERVICE)) {
			// 开始订单、完成订单不做网络和参数检查
		} else {
			// Without a network, a toast is shown except for background actions, the flag is
			// cleared and false is returned without any retry.
			if (!ActivityUtil.isNetworkConnected(mContext)) {
				if (!type.equals(ACTION_PING) && !type.contains(ACTION_UPLOAD_LOCATION)
						&& !type.equals(ACTION_IGNORE_REQUEST) && !type.equals(ACTION_START_SERVICE)
						&& !type.equals(ACTION_COMPLETE_SERVICE)) {
					showToast(mContext, "网络连接失败");
				}
				Log.i(TAG, "网络连接失败");

				isNetworkConnected = false;
				return result;
			}

			// An empty message shows a toast and returns false.
			if (TextUtils.isEmpty(msg)) {
				Toast.makeText(mContext, "上传的参数为空", Toast.LENGTH_SHORT).show();
				return result;
			}
		}

		try {
			// getInstance may start a reconnect as a side effect.
			SocketClient mSocket = SocketClient.getInstance(mContext);
			if (mSocket != null && mSocket.isConnected()) {
				// Tracked requests reset isReturn and start a watcher that broadcasts a timeout if
				// no reply sets the flag.
				if (!type.equals(ACTION_PING) && !type.contains(ACTION_UPLOAD_LOCATION)
						&& !type.contains(ACTION_DISPATCH_ACK) && !type.equals(ACTION_IGNORE_REQUEST)) {
					isReturn = false;
					checkTimeOut(mContext, msg, retry);
				}
				// 日志中不输出token
				JSONObject logObject = NBSJSONObjectInstrumentation.init(msg);
				logObject.remove("token");
				Log.i(TAG, "请求参数：" + logObject);
				mSocket.sendTextMessage(msg);
				result = true;
			} else {
				try {
					// A ping on a dead socket only triggers reconnect and returns false. Any other
					// message is handed to retryConnection, and send returns true.
					if (type.equals(ACTION_PING)) {
						if (!mSocket.isConnected()) {
							Log.i(TAG, "连接失败");
							SocketClient.mSocket.reconnect();
						}
					} else {
						retryConnection(mContext, msg, retry);
						result = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.i(TAG, "socket连接异常");
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
			Log.i(TAG, "socket连接异常");

		}
		return result;
	}

	/**
	 * Posts to the main looper so toasts can be shown from background threads such as the retry
	 * and timeout threads.
	 */
	private static void showToast(final Context mContext, final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 重连指程序
	 * 
	 * @param mContext
	 * @param msg
	 * @param retry
	 */
	public static void retryConnection(final Context mContext, final String msg, final boolean retry) {
		// Makes up to 30 attempts, one second apart (about 1 s to 30 s). Each getInstance call
		// reconnects when needed, and the first attempt that sees a connection resends through
		// send with the same retry flag, then stops. A parse error, or 30 failed attempts, ends in
		// sendTimeOutBroadcast for the message's action.
		Log.i(TAG, "开始重新连接");
		new Thread(new Runnable() {
			public void run() {
				for (int i = 1; i <= 30; i++) {
					try {

						Thread.sleep(1000);

						String type = NBSJSONObjectInstrumentation.init(msg).getString("action");

						Log.i(TAG, type + " 正在进行第" + i + "次连接");

						SocketClient mSocket = getInstance(mContext);
						if (mSocket != null && mSocket.isConnected()) {
							SocketClient.send(mContext, msg, retry);
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.i(TAG, "重连异常");
						sendTimeOutBroadcast(mContext, msg);
						return;
					}
				}
				Log.i(TAG, "重连完毕，通知页面更新UI");
				sendTimeOutBroadcast(mContext, msg);
			}
		}).start();

	}

	/**
	 * The loop runs i from 0 to 30 inclusive, so it checks 31 times, each after a one-second
	 * sleep. It ends quietly once isReturn is true and otherwise broadcasts a timeout for the
	 * request's action.
	 */
	public static void checkTimeOut(final Context mContext, final String mEvent, final boolean retry) {
		new Thread(new Runnable() {
			public void run() {
				for (int i = 0; i <= 30; i++) {
					try {

						Thread.sleep(1000);

						String type = NBSJSONObjectInstrumentation.init(mEvent).getString("action");
						// The sleep comes before the check, so a ping watcher gives up silently at
						// i = 6, after about seven seconds, and never broadcasts.
						if (type.equals(ACTION_PING) && i >= 6) {
							return;
						}
						Log.i(TAG, type + " 正在进行第" + i + "次超时检查");

						if (isReturn) {
							Log.i(TAG, "请求超时验证完成");
							return;
						}

					} catch (Exception e) {
						e.printStackTrace();
						Log.i(TAG, "超时检查异常");
						sendTimeOutBroadcast(mContext, mEvent);
						return;
					}

				}
				sendTimeOutBroadcast(mContext, mEvent);
			}
		}).start();
	}

	/**
	 * Screens waiting for the request's action receive code 500 and a fixed info text with the
	 * same extras as a server reply. An unparsable msg is reported instead.
	 */
	public static void sendTimeOutBroadcast(Context mContext, String msg) {
		try {
			Log.i(TAG, "发送超时广播");
			String action = NBSJSONObjectInstrumentation.init(msg).getString("action");

			Intent intent = new Intent(action);
			intent.putExtra("code", 500);
			intent.putExtra("info", "服务器连接失败，请检查网络设置");
			mContext.sendBroadcast(intent);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.i(TAG, "发送超时广播异常");
			ActivityUtil.uploadUMeng(mContext, "sendErrorBroadcast--->"+msg);
		}
	}
	/**
	 * 取消订单
	 * @param jsonObject
	 */
	public boolean cancelOrder(JSONObject jsonObject) {
		// A server CANCELED command stores the requestId and reason in config, then sends a
		// CANCELED_MARK event. The handler's CANCELED_MARK branch later reads ORDERCANCELREASON.
		// Returns true so onTextMessage stops processing the message.
		boolean isCanceled = false;
		String command = jsonObject.optString("command");
		if (!TextUtils.isEmpty(command)&&command.equals("CANCELED")) {
			isCanceled = true;
			String personId = jsonObject.optString("personId");
			String requestId = jsonObject.optString("requestId");
			String cancelReason = jsonObject.optString("cancelReason");
			
			MyDataUtil.setConfig(mContext, "ORDERCANCELID", requestId);
			MyDataUtil.setConfig(mContext, "ORDERCANCELREASON", cancelReason);
			
			Log.i(TAG, "取消订单："+requestId+"，取消原因："+cancelReason);
			String event = SocketEvent.getEvent(mContext, ACTION_CANCELED_MARK, requestId,false);
			send(mContext, event);
			
		}
		
		return isCanceled;
		
	}
	
	
	/**
	 * 当前的订单，是跳转到执行界面还是跳转到不在执行订单
	 * @param jsonObject
	 * @throws Exception
	 */
	public  void parseMoreTask(JSONObject jsonObject,Context mContext) throws Exception{
		// Reconciles the server's open orders with local tasks. It broadcasts the online state,
		// saves new accepted orders, queues unaccepted ones for display and deletes local orders
		// the server no longer lists. Example: local ids {1,2} and server orders {2, 3 accepted}:
		// 2 is skipped, 3 is saved and may open TaskManagerActivity, and 1 is deleted.
		ArrayList<TaskInfo> onLocationTask = MyMainApplicaton.getInstance().getAllTask(mContext);
		ArrayList<String> taskIdStrings = new ArrayList<String>();
		/**
		 * 同步本地id
		 */
		for (int i = 0; i < onLocationTask.size(); i++) {
			taskIdStrings.add(onLocationTask.get(i).mTaskID);
		}
		
		// Only the exact string "true" counts as online; a missing or any other value broadcasts
		// OFFLINE with code 200.
		String isPersonOnline = jsonObject.optString("isPersonOnline");
		Log.i(TAG, "当前服务员的状态："+isPersonOnline);
		Intent intent ;
		if (isPersonOnline.equals("true")) {
			intent = new Intent(ACTION_ONLINE);
		}else {
			intent = new Intent(ACTION_OFFLINE);
		}
		intent.putExtra("code", 200);
        mContext.sendBroadcast(intent);
		
		
		// optString returns an array's JSON text, so "[]" is non-empty and reaches the length
		// check below; only a missing or empty value stops here.
		String requests = jsonObject.optString("requests");
		if (TextUtils.isEmpty(requests)) {
			Log.i(TAG, "检测到服务端当前没有正在执行的订单1");
		}else {
			JSONArray moreTaskJsonArray = jsonObject.optJSONArray("requests");
			if (moreTaskJsonArray.length()>0) {
				ArrayList<TaskInfo> noTaskSum = new ArrayList<TaskInfo>();
				ArrayList<TaskInfo> taskSum = new ArrayList<TaskInfo>();
				
				Log.i(TAG, "压单数量："+moreTaskJsonArray.length());
				for (int i = 0; i < moreTaskJsonArray.length(); i++) {
					JSONObject jsonTask = moreTaskJsonArray.optJSONObject(i);
					//保存订单
					TaskInfo taskInfo = parseTask(jsonTask, mContext,"");
					taskInfo.isPersonOnline=isPersonOnline;
					taskInfo.dispatchTime = jsonTask.optString("dispatchTime");
					taskInfo.accepted = jsonTask.optString("accepted");
					// Orders already held locally are struck from taskIdStrings, so after the loop
					// the list holds only local ids the server didn't return.
					if (!taskIdStrings.contains(taskInfo.mTaskID)) {
						// accepted is compared as the string "false"; any other value is treated
						// as accepted.
						if (taskInfo.accepted.equals("false")) {//如果处于未接取状态，弹出订单选择接受拒绝
							noTaskSum.add(taskInfo);
						}else {//服务员已经接取，跳转到执行界面
							Log.i(TAG, "查询到有未完成的订单："+taskInfo.mTaskID);
							
							ActivityUtil.saveONlineState(mContext, true);
							//查询本地是否有数据
							boolean isComplete = selectDBIsComplete(taskInfo.mTaskID);//true--该订单已完成
							if (!isComplete) {
								Log.i(TAG, "查询本地数据库没有该订单，保存该订单到本地数据库");
								saveTaskInfo(taskInfo);
								taskSum.add(taskInfo);	
							}else {
								// 订单已完成，需要同步到服务器
								ActivityUtil.startDataUpload(mContext, ACTION_COMPLETE_SERVICE);
								mContext.startService(new Intent(mContext, UploadImagesService.class));
							}
						}
					}else {
						Log.i(TAG, "订单 "+taskInfo.mTaskID+" 已经存在");
						taskIdStrings.remove(taskInfo.mTaskID);
					}
					
				}
				Log.i(TAG, "查询到有未接取的订单："+noTaskSum.size()+"，同步的订单："+taskSum.size()+",本地的订单:"+taskIdStrings.size());
				
				// Only TaskInfo rows are deleted here; saveTaskInfo clears the flow, track,
				// category and counter tables for an id when that id is saved again.
				if (taskIdStrings.size()>0) {
					DbUtils db = MyDataUtil.getDBUtils(mContext);
					for (int i = 0; i < taskIdStrings.size(); i++) {
						Log.i(TAG, "删除订单："+taskIdStrings.get(i));
						db.delete(TaskInfo.class, WhereBuilder.b("mTaskID", "=", taskIdStrings.get(i)));
					}
				
				}
				
				//没有正在执行的订单，跳转到执行订单界面
				if (TextUtils.isEmpty(MyMainApplicaton.getInstance().taskId)&&taskSum.size()>0) {
					// Only the first synced order is opened, and only when no task id is set in
					// the application.
					TaskInfo taskInfo = taskSum.get(0);
					Log.i(TAG, "跳转到执行订单界面  "+taskInfo.mTaskID);
					//跳转到任务执行界面
					MyMainApplicaton.getInstance().setTaskId(taskInfo.mTaskID);
					//任务的类型
					if (taskInfo.mTaskStatus==TaskInfo.STATUS_READY) {
						// saveTaskInfo sets STATUS_READY on the objects it saves, so those orders
						// open as "GO"; an object it returned early on keeps the status parseTask
						// gave it.
						MyMainApplicaton.getInstance().setTaskType("GO");
					}else {
						MyMainApplicaton.getInstance().setTaskType("Return");
					}
				
					Intent jumpTaskManager = new Intent(mContext, TaskManagerActivity.class);
					jumpTaskManager.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					jumpTaskManager.putExtra("TAG_TASKINFO", taskInfo);
					jumpTaskManager.putExtra("TAG_TASKINFO_ID", taskInfo.mTaskID);
					mContext.startActivity(jumpTaskManager);
				}
				
				// Unaccepted orders are shown one at a time by showNoTask.
				if (noTaskSum.size() > 0) {
					//执行未接取的订单轮询
					showNoTask(mContext, noTaskSum);
				}
				
				
			}else {
				Log.i(TAG, "检测到服务端当前没有正在执行的订单2");
				// The server lists no orders, so every local task row is removed; MyMainActivity
				// is opened only when isTaskFlow reports a task screen.
				if (onLocationTask.size()>0) {//服务器当前没有执行的订单，而本地有
					Log.i(TAG, "检测到服务端当前没有正在执行的订单而本地有，执行删除操作");
					
					DbUtils db = MyDataUtil.getDBUtils(mContext);
					for (int i = 0; i < onLocationTask.size(); i++) {
						Log.i(TAG, "删除订单："+onLocationTask.get(i).mTaskID);
						db.delete(TaskInfo.class, WhereBuilder.b("mTaskID", "=", onLocationTask.get(i).mTaskID));
					}
					
					if (ActivityUtil.isTaskFlow(mContext)) {//在需要显示的界面
						Intent mIntent = new Intent(mContext, MyMainActivity.class);
						mContext.startActivity(mIntent);
					}
				}
				
			}
			
		}
		

	}
	
	
	/**
	 * Forms a chain of threads. Each one waits three seconds, handles the head of the list,
	 * removes it and starts the next thread for the rest. Three orders are handled at about 3, 6
	 * and 9 seconds, and a final thread finds the list empty. Only one thread uses the list at a
	 * time, because the next is started last.
	 */
	private void showNoTask(final Context mContext, final ArrayList<TaskInfo> noTaskSum){
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
					if (noTaskSum.size()>0) {
						Log.d(TAG, "未接取的订单数："+noTaskSum.size());
						TaskInfo tasktestInfo = noTaskSum.get(0);
						// An order is shown only if OrderIsNeedShow accepts its dispatch time and
						// timeout. It is acknowledged before the jump, and its remaining time is
						// stored in orderOverplusTime.
						if (ActivityUtil.OrderIsNeedShow(tasktestInfo.dispatchTime,tasktestInfo.mTimeOut)&&tasktestInfo.accepted.equals("false")) {
							Log.i(TAG, "未接取的订单："+tasktestInfo.mTaskID);
							sendAck(tasktestInfo.mTaskID);
							tasktestInfo.orderOverplusTime=ActivityUtil.OrderOverplusTime(tasktestInfo.dispatchTime,tasktestInfo.mTimeOut);
							NewMainCenterFragment.jump(mContext, tasktestInfo);
						}else {
							Log.i(TAG, "有未接取的订单，该订单剩余时间有限 不予显示："+tasktestInfo.mTaskID);
						}
						noTaskSum.remove(tasktestInfo);
						showNoTask(mContext, noTaskSum);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					Log.d(TAG, "跳转未接取的订单异常");
				}
			}
		}).start();
	}

	/**
	 * Builds a TaskInfo from one order object. The flows come from serviceType.workFlow when that
	 * is set; otherwise they come from childTypes, either as one set or as one set per type.
	 * Product, user, car, location and optional destination details are then read. Throws on
	 * malformed data, and callers in this class let the exception reach onTextMessage's catch.
	 */
	public static TaskInfo parseTask(JSONObject jsonTask, Context mContext, String eventType) throws Exception {
		TaskInfo taskInfo = new TaskInfo();

		// Every parsed order is tagged with the phone number stored in config as USERPHONE.
		taskInfo.mParentID = MyDataUtil.getConfig(mContext, "USERPHONE");//当前服务员的手机号码
		taskInfo.mTaskID = jsonTask.optString("requestId");
		// A requestId of "0" or below returns a TaskInfo holding only the id and phone; a
		// non-numeric id makes parseInt throw out of this method.
		if (Integer.parseInt(taskInfo.mTaskID)<=0) {
			Log.i(TAG, "服务端检测当前没有正在执行的订单");
			return taskInfo;
		 }
		taskInfo.mTimeOut = jsonTask.optInt("requestTimeOut");
		taskInfo.mTaskID = jsonTask.optString("requestId");
		taskInfo.mTaskCode = jsonTask.optString("reqNo");
		taskInfo.mSourceAgency = jsonTask.optString("sourceAgency");

		JSONObject mServiceTypeJson = jsonTask.optJSONObject("serviceType");
		taskInfo.mTaskName = mServiceTypeJson.optString("name");
		taskInfo.mTaskNameId = mServiceTypeJson.optInt("id");
		
		String workFlow = mServiceTypeJson.optString("workFlow");
		// Only a workFlow string longer than 10 characters is parsed as flow JSON; shorter or
		// empty values fall to the childTypes branch.
		if (!TextUtils.isEmpty(workFlow)&&workFlow.length()>10) {
			
			 // The order id parsed as int is used as both taskid and top-level parentid of the
			 // flows.
			 int mTaskID = Integer.valueOf(taskInfo.mTaskID);
			 
			// 任务类型确定  
			Log.i(TAG, "服务类型确定:"+taskInfo.mTaskName+","+mTaskID);
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(workFlow);
			 taskInfo.mStartFlowID = jsonObject.optInt("start_on");
			 
			 /**
				 * 保存分类，即查勘，
				 */
				if (jsonObject.has("catagories")) {
					JSONArray catagoriesJSONArray = jsonObject.optJSONArray("catagories");
					if (catagoriesJSONArray != null) {
						taskInfo.mTaskFlows = new ArrayList<TaskFlow>();
						for (int i = 0; i < catagoriesJSONArray.length(); i++) {
							JSONObject catagoriesJSONObject = catagoriesJSONArray.optJSONObject(i);
							TypeTaskFlow typeTaskFlow = new TypeTaskFlow();
							typeTaskFlow.taskId = mTaskID;
							typeTaskFlow.taskType = taskInfo.mTaskName;
							typeTaskFlow.catagoryName = catagoriesJSONObject.optString("catagory");
							typeTaskFlow.catagoryId = catagoriesJSONObject.optInt("catagory_seq");
							typeTaskFlow.time = ActivityUtil.getNowTime();
							taskInfo.typeTaskFlows.add(typeTaskFlow);
							ArrayList<TaskFlow> sum = parseFlow(catagoriesJSONObject, mTaskID, mTaskID,typeTaskFlow.catagoryId);
							taskInfo.mTaskFlows.addAll(sum);
							
							 // Numbering runs after the last category over every top-level flow
							 // collected. Categories with 2 and 3 flows give chakanId 1 to 5;
							 // sub-flows are not numbered.
							 if (i==catagoriesJSONArray.length()-1) {//保存查看顺序
								 for (int j = 0; j < taskInfo.mTaskFlows.size(); j++) {
									 taskInfo.mTaskFlows.get(j).chakanId=j+1;
								}
							}
							
							 Log.i(TAG, "查勘服务--catagoryId："+typeTaskFlow.catagoryId+",catagoryName:"+typeTaskFlow.catagoryName+",mTaskFlows:"+taskInfo.mTaskFlows.size());
						}
						
					}
					
				} else {
					// Without categories, flows are read straight from the workflow with category
					// id 0.
					taskInfo.mTaskFlows = parseFlow(jsonObject, mTaskID,mTaskID,0);
				}
		}else {
			Log.i(TAG, "服务类型不确定");
			// 任务类型不确定 跳转不同的选项界面到执行界面
			JSONArray childTypes = jsonTask.optJSONArray("childTypes");
			if (childTypes != null) {
				// 存在任务类型--判断数量
				if (childTypes.length() > 1) {
					// 多个任务类型
					taskInfo.moreTaskFlows = new ArrayList<ArrayList<TaskFlow>>();
					// 类型下包含多个流程
					for (int k = 0; k < childTypes.length(); k++) {
						JSONObject childType = childTypes.optJSONObject(k);

						// Each child type gets its own flow list and, when it has categories, its
						// own category list; both are appended in type order to moreTaskFlows and
						// moreTypeTaskFlows.
						int mTaskNameId = childType.optInt("id");
						String taskType = childType.optString("name");
						Log.i(TAG, "服务类型不确定--mTaskNameId："+mTaskNameId+",taskType:"+taskType+",size:"+childTypes.length()+",i:"+k);
						int mTaskID = Integer.valueOf(taskInfo.mTaskID);
						JSONObject jsonObject_type = NBSJSONObjectInstrumentation.init(childType.optString("workFlow"));
						int mStartFlowID = jsonObject_type.optInt("start_on"); 
						
						/**
						 * 保存分类，即查勘，
						 */
						if (jsonObject_type.has("catagories")) {
							JSONArray catagoriesJSONArray = jsonObject_type.optJSONArray("catagories");
							if (catagoriesJSONArray != null) {
								ArrayList<TypeTaskFlow> typeTaskFlows = new ArrayList<TypeTaskFlow>();
								ArrayList<TaskFlow> mltTaskFlows = new ArrayList<TaskFlow>();
								for (int i = 0; i < catagoriesJSONArray.length(); i++) {
									JSONObject catagoriesJSONObject = catagoriesJSONArray.optJSONObject(i);
									TypeTaskFlow typeTaskFlow = new TypeTaskFlow();
									typeTaskFlow.taskId = mTaskID;
									typeTaskFlow.taskType = taskType;
									typeTaskFlow.catagoryName = catagoriesJSONObject.optString("catagory");
									typeTaskFlow.catagoryId = catagoriesJSONObject.optInt("catagory_seq");
									typeTaskFlow.time = ActivityUtil.getNowTime();
									typeTaskFlows.add(typeTaskFlow);
									
									 // The seven-argument parseFlow stamps the type name, start
									 // flow id and type id on every flow, so flows from different
									 // types stay distinguishable in one table.
									 ArrayList<TaskFlow> sum = parseFlow(catagoriesJSONObject, mTaskID, mTaskID, taskType,mStartFlowID, mTaskNameId, typeTaskFlow.catagoryId);
									 mltTaskFlows.addAll(sum);
									 
									 if (i==catagoriesJSONArray.length()-1) {//保存查看顺序
										 for (int j = 0; j < mltTaskFlows.size(); j++) {
											 mltTaskFlows.get(j).chakanId=j+1;
										}
									}
									 
									 Log.i(TAG, "查勘服务--catagoryId："+typeTaskFlow.catagoryId+",catagoryName:"+typeTaskFlow.catagoryName+",flows:"+sum.size());
								}
								 taskInfo.moreTaskFlows.add(mltTaskFlows);
								 taskInfo.moreTypeTaskFlows.add(typeTaskFlows);//保存流程 分类名称显示
								 Log.i(TAG, "查勘服务--moreTypeTaskFlows："+taskInfo.moreTypeTaskFlows.size()+",moreTaskFlows:"+taskInfo.moreTaskFlows.size());
							}	
						} else {
							ArrayList<TaskFlow> mltTaskFlows = parseFlow(jsonObject_type, mTaskID,mTaskID,taskType,mStartFlowID,mTaskNameId,0);
							taskInfo.moreTaskFlows.add(mltTaskFlows);
						}
						
					}
					if (taskInfo.moreTaskFlows != null) {
						// number is the count of flow lists, so three child types give 3.
						taskInfo.number = taskInfo.moreTaskFlows.size();
						Log.i(TAG, "number："+taskInfo.number);
					}
				} else {
					// 单个任务类型
					JSONObject childType = childTypes.optJSONObject(0);
					// With one child type, its id and name become the order's own, and parsing
					// follows the same path as a determined service type.
					int mTaskNameId = childType.optInt("id");
					String taskType = childType.optString("name");
					Log.i(TAG, "只有一个服务类型，执行单个任务流程-id:"+mTaskNameId+",name:"+taskType);
					
					//设置任务id，名称
					taskInfo.mTaskNameId = mTaskNameId;
					taskInfo.mTaskName = taskType;

					JSONObject jsonObject_type = NBSJSONObjectInstrumentation.init(childType.optString("workFlow"));
					int mTaskID = Integer.valueOf(taskInfo.mTaskID);
					taskInfo.mStartFlowID = jsonObject_type.optInt("start_on");
					/**
					 * 保存分类，即查勘，
					 */
					if (jsonObject_type.has("catagories")) {
						JSONArray catagoriesJSONArray = jsonObject_type.optJSONArray("catagories");
						if (catagoriesJSONArray != null) {
							taskInfo.mTaskFlows = new ArrayList<TaskFlow>();
							for (int i = 0; i < catagoriesJSONArray.length(); i++) {
								JSONObject catagoriesJSONObject = catagoriesJSONArray.optJSONObject(i);
								TypeTaskFlow typeTaskFlow = new TypeTaskFlow();
								typeTaskFlow.taskId = mTaskID;
								typeTaskFlow.taskType = taskInfo.mTaskName;
								typeTaskFlow.catagoryName = catagoriesJSONObject.optString("catagory");
								typeTaskFlow.catagoryId = catagoriesJSONObject.optInt("catagory_seq");
								typeTaskFlow.time = ActivityUtil.getNowTime();
								taskInfo.typeTaskFlows.add(typeTaskFlow);
								ArrayList<TaskFlow> sum = parseFlow(catagoriesJSONObject, mTaskID, mTaskID,typeTaskFlow.catagoryId);
								taskInfo.mTaskFlows.addAll(sum);
								
								 if (i==catagoriesJSONArray.length()-1) {//保存查看顺序
									 for (int j = 0; j < taskInfo.mTaskFlows.size(); j++) {
										 taskInfo.mTaskFlows.get(j).chakanId=j+1;
									}
								}
								
								 Log.i(TAG, "查勘服务--catagoryId："+typeTaskFlow.catagoryId+",catagoryName:"+typeTaskFlow.catagoryName+",mTaskFlows:"+taskInfo.mTaskFlows.size());
							}
							
						}
						
					} else {
						taskInfo.mTaskFlows = parseFlow(jsonObject_type, mTaskID,mTaskID,0);
						Log.i(TAG, "mTaskFlows:"+taskInfo.mTaskFlows.size());
					}
						
				}
			}
		}
		

		// product, user, car and location are read without null checks, so an order missing any of
		// them throws here; destination is optional.
		JSONObject mProductJson = jsonTask.optJSONObject("product");
		taskInfo.mTaskPrice = mProductJson.optString("price");

		JSONObject mUserJson = jsonTask.optJSONObject("user");
		taskInfo.mUserID = mUserJson.optString("id");
		taskInfo.mUserName = mUserJson.optString("name");
		taskInfo.mUserPhone = mUserJson.optString("phoneNo");
		/**
		 * 添加车的车牌号
		 */
		JSONObject carJson = jsonTask.optJSONObject("car");
		taskInfo.mCarCode = carJson.optString("plateNumber");
		taskInfo.mCarBrand = carJson.optString("carBrand");
		taskInfo.mCarModel = carJson.optString("carName");
		
		JSONObject mLocationJson = jsonTask.optJSONObject("location");
		taskInfo.mLat = mLocationJson.optDouble("latituide");
		taskInfo.mLng = mLocationJson.optDouble("longituide");
		taskInfo.mAddress = mLocationJson.optString("address");

		JSONObject trailerAddress = jsonTask.optJSONObject("destination");
		if (trailerAddress != null) {
			taskInfo.trailerAddress = trailerAddress.optString("address");
			taskInfo.trailerAddressLat = trailerAddress.optDouble("latituide");
			taskInfo.trailerAddressLng = trailerAddress.optDouble("longituide");
		}
		
		return taskInfo;
	}

	/**
	 * 解析流程
	 * @param jsonObject
	 * @param taskid  订单流水号
	 * @param parentid 父级id
	 * @return
	 * @throws Exception
	 */
	public static ArrayList<TaskFlow> parseFlow(JSONObject jsonObject, int taskid, int parentid,int catagoryId) throws Exception {

		// Recursive: each command becomes a TaskFlow, and its own "commands" become sub-flows
		// whose parentid is that command's id. Command 5 with two enabled children yields mFLowID
		// 5 and two sub-flows with mParentID 5. A disabled command is dropped with its whole
		// subtree. A missing or non-array "commands" returns an empty list.
		ArrayList<TaskFlow> mTaskFlows = new ArrayList<TaskFlow>();
		if (jsonObject.has("commands")) {
			JSONArray commands = jsonObject.optJSONArray("commands");
			if (commands != null) {
				for (int i = 0; i < commands.length(); i++) {
					JSONObject obj = commands.optJSONObject(i);
					TaskFlow taskFlow = new TaskFlow();
					
					taskFlow.mTaskID = taskid;
					taskFlow.mParentID = parentid;	
					
					taskFlow.disable = obj.optBoolean("disable");
					taskFlow.mFLowID = obj.optLong("id");
					taskFlow.mFlowName = obj.optString("name");
					taskFlow.mFlowType = obj.optString("type");
					taskFlow.mImageUrl = obj.optString("pic_url");
					taskFlow.mImageDesc = obj.optString("pic_desc");
					taskFlow.mSubImageUrl = obj.optString("thumbnail_url");
					
					 taskFlow.taskTypeId = catagoryId;
					
					if (obj.has("depend")) {
						taskFlow.mDependFlows = obj.optString("depend");

					}
					// The long flow id is cast to int for the children's parentid, so ids beyond
					// the int range wrap.
					taskFlow.mSubFlows = parseFlow(obj, taskid, (int) taskFlow.mFLowID,catagoryId);
					if (taskFlow.mSubFlows.size() > 0) {
						taskFlow.isHasChlid = true;
					} else {
						taskFlow.isHasChlid = false;
					}
					
					// isHasChlid is decided before the disable filter, but only enabled sub-flows
					// are in mSubFlows, because the recursion already filtered them.
					if (!taskFlow.disable) {
						mTaskFlows.add(taskFlow);
					}
				}
				return mTaskFlows;
			}
		}
		return mTaskFlows;
		
	}
	
	/*
	 * 解析子任务流程
	 */
	public static ArrayList<TaskFlow> parseFlow(JSONObject jsonObject, int taskid, int parentid,String taskType,int mStartFlowID,int mTaskNameId,int catagoryId) {

		// Same recursion as the four-argument version, but also copies taskType, mStartFlowID and
		// mTaskNameId onto every flow and declares no checked exception.
		ArrayList<TaskFlow> mTaskFlows = new ArrayList<TaskFlow>();
		if (jsonObject.has("commands")) {
			JSONArray commands = jsonObject.optJSONArray("commands");
			if (commands != null) {
				for (int i = 0; i < commands.length(); i++) {
					JSONObject obj = commands.optJSONObject(i);
					TaskFlow taskFlow = new TaskFlow();
					/**
					 * 需要增加的字段
					 */
					taskFlow.taskType = taskType;
					taskFlow.mStartFlowID = mStartFlowID;
					taskFlow.mTaskNameId = mTaskNameId;
					
					taskFlow.mTaskID = taskid;
					taskFlow.mParentID = parentid;		
					taskFlow.disable = obj.optBoolean("disable");
					taskFlow.mFLowID = obj.optLong("id");
					taskFlow.mFlowName = obj.optString("name");
					taskFlow.mFlowType = obj.optString("type");
					taskFlow.mImageUrl = obj.optString("pic_url");
					taskFlow.mImageDesc = obj.optString("pic_desc");
					taskFlow.mSubImageUrl = obj.optString("thumbnail_url");
					 
					 taskFlow.taskTypeId = catagoryId;
					
					if (obj.has("depend")) {
						taskFlow.mDependFlows = obj.optString("depend");

					}
					taskFlow.mSubFlows = parseFlow(obj, taskid, (int) taskFlow.mFLowID, taskType,mStartFlowID,mTaskNameId,catagoryId);
					if (taskFlow.mSubFlows.size() > 0) {
						taskFlow.isHasChlid = true;
					} else {
						taskFlow.isHasChlid = false;
					}
					if (!taskFlow.disable) {
						mTaskFlows.add(taskFlow);
					}
				}
				return mTaskFlows;
			}
		}
		return mTaskFlows;
	}
	
	/**
	 * 将一个订单的基本信息与订单的流程信息保存到本地数据库
	 * @param mTaskInfo
	 */
	public void saveTaskInfo(TaskInfo mTaskInfo) {
		// Does nothing if a TaskInfo row with this id already exists. Otherwise it clears the five
		// tables keyed by the id and writes the order, its flows (recursively), its category rows
		// and a zero counter per category. It finally sets READY and the start time and saves
		// again. A failed lookup is only logged, and the rewrite continues.
		DbUtils db = MyDataUtil.getDBUtils(mContext);
		try {
			List<TaskInfo> mTaskInfoList = new ArrayList<TaskInfo>();
			Selector selector = Selector.from(TaskInfo.class).where("mTaskID", "=", mTaskInfo.mTaskID);
			mTaskInfoList = db.findAll(selector);

			// findAll already filters on the id, so any returned row matches and the method
			// returns on the first.
			if (mTaskInfoList.size() > 0) {
				for (int i = 0; i < mTaskInfoList.size(); i++) {

					if (mTaskInfoList.get(i).mTaskID.equals(mTaskInfo.mTaskID)) {
						Log.i(TAG, "服务端返回正在执行的任务与本地数据库的相同，不更新-" + mTaskInfoList.size());

						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "查询本地数据异常");
		}

		// Old rows are removed before inserting so a resent order doesn't leave duplicate flows,
		// tracks or counters.
		try {
			/**
			 * 删除之前的订单数据
			 */
			db.delete(TaskInfo.class, WhereBuilder.b("mTaskID", "=", mTaskInfo.mTaskID));
			db.delete(TaskFlow.class, WhereBuilder.b("mTaskID", "=", mTaskInfo.mTaskID));
			db.delete(TrailerTrackInfo.class,WhereBuilder.b("mTaskID", "=", mTaskInfo.mTaskID));
			
			db.delete(TypeTaskFlow.class, WhereBuilder.b("taskId", "=", mTaskInfo.mTaskID));
			db.delete(TaskFlowNumber.class, WhereBuilder.b("taskId", "=", mTaskInfo.mTaskID));
			Log.i(TAG, "--->删除数据库表成功");
		} catch (DbException e) {
			e.printStackTrace();
			Log.i(TAG, "--->删除数据库表异常");
		}

		// The row is written here first; the final saveOrUpdate writes the READY status and start
		// time set below.
		MyDataUtil.saveBindingId(mContext, mTaskInfo);

		if (mTaskInfo.mTaskFlows != null) {
			Log.i(TAG, "--->保存单个流程,"+mTaskInfo.mTaskFlows.size());
			if (mTaskInfo.mTaskFlows.size() > 0) {
				saveTaskFlow(mTaskInfo.mTaskFlows);
			}
		}

		if (mTaskInfo.moreTaskFlows != null) {
			Log.i(TAG, "--->保存多个流程--"+mTaskInfo.moreTaskFlows.size());
			for (int i = 0; i < mTaskInfo.moreTaskFlows.size(); i++) {
				Log.i(TAG, "--->保存多个流程list--"+mTaskInfo.moreTaskFlows.get(i).size());
				saveTaskFlow(mTaskInfo.moreTaskFlows.get(i));
			}
		}
		

		if (mTaskInfo.typeTaskFlows != null&&mTaskInfo.typeTaskFlows.size()>0) {
			Log.i(TAG, "TaskManagerActivity--->保存单个流程类型--"+mTaskInfo.typeTaskFlows.size());
			try {
				db.saveBindingIdAll(mTaskInfo.typeTaskFlows);
				Log.i(TAG, "TaskManagerActivity--->保存单个流程类型成功");
				
				saveTaskFlowNumber(mTaskInfo.typeTaskFlows);
			} catch (DbException e) {
				e.printStackTrace();
				Log.i(TAG, "TaskManagerActivity--->保存单个流程类型异常");
			}
		}
		
		if (mTaskInfo.moreTypeTaskFlows!=null&&mTaskInfo.moreTypeTaskFlows.size()>0) {
			Log.i(TAG, "TaskManagerActivity--->保存多个流程类型--"+mTaskInfo.moreTypeTaskFlows.size());
			try {
				for (int i = 0; i < mTaskInfo.moreTypeTaskFlows.size(); i++) {
					db.saveBindingIdAll(mTaskInfo.moreTypeTaskFlows.get(i));
					
					saveTaskFlowNumber(mTaskInfo.moreTypeTaskFlows.get(i));
				}
				Log.i(TAG, "TaskManagerActivity--->保存多个流程类型成功");
				
			} catch (DbException e) {
				e.printStackTrace();
				Log.i(TAG, "TaskManagerActivity--->保存多个流程类型异常");
			}
		}

		// Every saved order starts at STATUS_READY, even one the server reported as accepted.
		mTaskInfo.mTaskStatus = TaskInfo.STATUS_READY;

		try {
			// dispatchTime must match "yyyy-MM-dd HH:mm:ss" in the default time zone; a missing or
			// malformed value leaves mStartTime unchanged.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date parsedDate = formatter.parse(mTaskInfo.dispatchTime);
			long date = parsedDate.getTime();
			
			mTaskInfo.mStartTime = date;
			Log.d(TAG, "TaskManagerActivity--->mStartTime:" + mTaskInfo.mStartTime);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "TaskManagerActivity--->时间转换异常");
		}

		MyDataUtil.saveOrUpdate(mContext, mTaskInfo);

	}
	/**
	 * 保存流程时，保存到任务流程数量表
	 * @param mTaskFlows
	 */
	public void saveTaskFlowNumber(ArrayList<TypeTaskFlow> mTaskFlows){
		// Writes one counter row per category with number 0; a failed save is logged and the loop
		// goes on with the next category.
		Log.i(TAG, "saveTaskFlowNumber--->保存任务流程数量表-"+ mTaskFlows.size());
		for (int i = 0; i < mTaskFlows.size(); i++) {
			TaskFlowNumber taskFlowNumber = new TaskFlowNumber();
			taskFlowNumber.taskId=mTaskFlows.get(i).taskId;
			taskFlowNumber.typeId=mTaskFlows.get(i).catagoryId;
			taskFlowNumber.typeName=mTaskFlows.get(i).catagoryName;
			taskFlowNumber.taskType=mTaskFlows.get(i).taskType;
			taskFlowNumber.number=0;
			taskFlowNumber.time=ActivityUtil.getNowTime();
			
			try {
				DbUtils dbUtils = MyDataUtil.getDBUtils(mContext);
				dbUtils.saveBindingId(taskFlowNumber);
				Log.i(TAG, "保存任务流程数量表成功--"+i);
			} catch (DbException e) {					
				Log.i(TAG, "保存任务流程数量表异常--"+i);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Depth-first: each flow is saved before its sub-flows, down the whole tree.
	 */
	public void saveTaskFlow(List<TaskFlow> mFlows) {
		Log.i(TAG, "保存流程");
		for (TaskFlow mFlow : mFlows) {
			MyDataUtil.saveBindingId(mContext, mFlow);
			if (mFlow.mSubFlows != null) {
				saveTaskFlow(mFlow.mSubFlows);
			}
		}
	}
	
	/**
	 * 查询本地数据库中该订单是否已完成
	 * @param taskId
	 * @return
	 */
	public boolean selectDBIsComplete(String taskId) {
		// Returns true only for a local row in STATUS_COMPLETE. A missing row or a query error
		// returns false, so parseMoreTask saves the order.
		Log.i(TAG,"查询本地数据库是否完成,"+taskId);
		try {
			DbUtils db = MyDataUtil.getDBUtils(mContext);
			Selector selector = Selector.from(TaskInfo.class).where("mTaskID", "=",taskId);
			TaskInfo mTaskInfo = db.findFirst(selector);
			if (mTaskInfo != null) {
				if (mTaskInfo.mTaskStatus == TaskInfo.STATUS_COMPLETE) {
					return true;
				} else {
					Log.i(TAG,"本地数据库该订单的状态," + mTaskInfo.mTaskStatus);
					// Side effect: a locally cancelled order is reset to READY and saved, because
					// the server still lists it as open.
					if (mTaskInfo.mTaskStatus==TaskInfo.STATUS_CANCEL) {
						mTaskInfo.mTaskStatus=TaskInfo.STATUS_READY;
						db.saveOrUpdate(mTaskInfo);
					}
				}
			}else {
				Log.i(TAG,"本地数据库没有该订单," + taskId);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG,"查询本地数据库是否完成异常");
		}

		return false;
	}

	/**
	 * 确认订单
	 * @param taskId
	 */
	public void sendAck(String taskId) {
		// Sends DISPATCH_ACK stamped with the current time. send starts no timeout watcher for it,
		// and its reply is rebroadcast by the acknowledgement branch of onTextMessage.
		String event = SocketEvent.getEventDispatchACK(mContext, ACTION_DISPATCH_ACK, taskId, ActivityUtil.getNowTime());
		send(mContext, event);
	}


}

/*
 * Builds the JSON text messages sent over the socket, one static method per kind of event, with no
 * state shared between calls. Each method starts a new JSONObject with the token from
 * MyDataUtil.getToken and the caller's action string, adds the fields for that event, and returns
 * the serialized object. org.json's put drops the key when the value is null, so a null argument
 * leaves that field out of the message. If a JSONException occurs, the stack trace is printed and
 * an empty string is returned instead.
 */
package com.obdenex.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obdenex.controller.MyMainApplicaton;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.obdenex.utils.NetworkTypeUtil;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketEvent {

	// 根据事情获取请求事件
	public static String getEvent(Context context, String type) {
		// Starting with an empty string means a JSONException gives callers "" rather than null.
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			// A null type throws NullPointerException here, outside the catch. requestId is added
			// only for "ONLINE" and only when the application's task id is non-empty, so other
			// actions carry just token and action.
			if (type.equals("ONLINE")) {
				if (!TextUtils.isEmpty(MyMainApplicaton.getInstance().getTaskId())) {
					jsonObject.put("requestId", MyMainApplicaton.getInstance().getTaskId());
				}
			}
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 位置更新 事件
	public static String getEvent(Context context, String type, LocationInfo location) {
		// location is dereferenced before the try block, so a null location throws
		// NullPointerException instead of returning "".
		System.err.println("上传位置的ID：" + location.taskId);
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", location.mTaskID);
			jsonObject.put("type", location.mTaskType);
			jsonObject.put("power", location.mPower);
			jsonObject.put("recordTime", location.mTime);
			jsonObject.put("latituide", location.mLat);
			jsonObject.put("longituide", location.mLng);
			jsonObject.put("speed", location.mSpeed);
			jsonObject.put("direction", location.mDirection);
			 // The "0.00" pattern always gives two decimals, so 7.5 becomes "7.50" and 3 becomes
			 // "3.00". The value is sent as a string, and its decimal separator follows the
			 // device's default locale.
			 DecimalFormat df = new DecimalFormat("0.00");
			jsonObject.put("radius",df.format( location.mRadius));
			jsonObject.put("seq", String.valueOf(location.taskId));
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 连接主服务器
	public static String getEvent(Context context, String type, String taskid, boolean isUpLoad) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", taskid);
			// The phone model, OS release, IMEI, operator and network type are sent only when
			// isUpLoad is true; otherwise the message has just token, action and requestId.
			if (isUpLoad) {
				jsonObject.put("phoneType", "android_" + android.os.Build.MODEL);
				jsonObject.put("phoneOs", android.os.Build.VERSION.RELEASE);
				jsonObject.put("imei", ActivityUtil.getDeviceNumber(context));
				jsonObject.put("operationRole", ActivityUtil.getOperatorType(context));
				jsonObject.put("networkType", NetworkTypeUtil.getNetworkType(context));
			}
			// 日志中不输出token
			JSONObject logObject = new JSONObject(jsonObject.toString());
			logObject.remove("token");
			System.err.println("任务相关的参数："+logObject.toString());
			// The returned string comes from jsonObject, so it still contains the token.
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 开始，结束 任务
	public static String getEventStartTask(Context context, String type, String idRequest, String time, 
			String typeOverride) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", idRequest);
			jsonObject.put("actionTime", time);
			// serviceTypeOverride is sent only when typeOverride is non-null.
			jsonObject.put("serviceTypeOverride", typeOverride);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 完成 任务
	public static String getEventDoneTask(Context context, String type, String requestId,
			String mTotalMiter, String mAVMiter, String mDoneTimeStamp, String mTishiMsg,
			String description, int isDeviate) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", requestId);
			jsonObject.put("totalMiles", mTotalMiter);
			jsonObject.put("availableMiles", mAVMiter);
			jsonObject.put("actionTime", mDoneTimeStamp);
			jsonObject.put("result", mTishiMsg);
			jsonObject.put("reason", description);
			// isDeviate goes out as a JSON number, while the mileage and time values above stay
			// strings exactly as the caller formatted them.
			jsonObject.put("isdeviate", isDeviate);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 取消注册
	public static String getEvent(Context context, String type, String taskid, String cancelinfo,
			String mTotalMiter, String mAVMiter) {
		// The mileage values are printed to stderr before the message is built.
		System.err.println("totalMiles:" + mTotalMiter + ",availableMiles:" + mAVMiter);
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", taskid);
			jsonObject.put("cancelReason", cancelinfo);
			// 取消时上传公里数
			jsonObject.put("totalMiles", mTotalMiter);
			jsonObject.put("availableMiles", mAVMiter);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 接听电话事件，带接听时间
	public static String getEventPhone(Context context, String type, String requestId,
			String mTimeStamp) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", requestId);
			// The time goes under acceptPhoneTime, unlike the trailer and dispatch-ack events,
			// which use actionTime.
			jsonObject.put("acceptPhoneTime", mTimeStamp);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 拖车事件，带操作时间
	public static String getEventTrailer(Context context, String type, String requestId,
			String mTimeStamp) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", requestId);
			// This message has the same shape as getEventDispatchACK's; the two differ only in the
			// action the caller passes.
			jsonObject.put("actionTime", mTimeStamp);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 派单确认事件，带操作时间
	public static String getEventDispatchACK(Context context, String type, String requestId,
			String mTimeStamp) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", requestId);
			jsonObject.put("actionTime", mTimeStamp);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

	// 上报轨迹总条数
	public static String getEventAssetsCount(Context context, String type, String requestId,
			int count) {
		String s = "";
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("token", MyDataUtil.getToken(context));
			jsonObject.put("action", type);
			jsonObject.put("requestId", requestId);
			// count is sent as a JSON number.
			jsonObject.put("totalCount", count);
			s = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s;
	}

}

/*
 * Asks the "workingTasks" endpoint for the task the user is currently executing. Parsing is handed
 * to SocketClient.parseTask with the stored context and the "workingTasks" tag.
 */
package com.obdenex.model.HttpEvent;

import android.content.Context;
import android.util.Log;

import com.obdenex.model.SocketClient;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Http_getWorkingTask_Event extends HttpEvent {

	public TaskInfo taskInfo = null;
	

	/**
	 * Kept from the constructor because parseTask needs a Context at parse time.
	 */
	public Context mContext;
	public Http_getWorkingTask_Event(Context context) {
		this.mContext = context;
		this.mReqEvent = REQ_getworkingTasks_EVENT;
		this.mMethod = "workingTasks";
		this.mHttpMethod = HttpRequest.HttpMethod.GET;
		this.mParams = new RequestParams();
		this.mParams.addQueryStringParameter("token",
				MyDataUtil.getToken(context));
	}

	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {

		// Any parsing failure is caught and logged, so callers see taskInfo left at null (or its
		// earlier value) instead of an exception.
		try {
			taskInfo = SocketClient.parseTask(jsonObject,mContext,"workingTasks");
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("MyHttpClient", "获取正在执行的任务异常");
		}

	}

}

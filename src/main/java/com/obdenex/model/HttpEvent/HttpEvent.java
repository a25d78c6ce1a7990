/*
 * Base type for one HTTP request and its parsed reply. Each subclass constructor fills in the
 * event code, the endpoint name, the HTTP verb and the request parameters. The subclass's
 * parseData then turns the reply's JSON object into its own public result fields.
 */
package com.obdenex.model.HttpEvent;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpEvent {

	/**	Http请求事件	*/
	/**	登录			*/
	public static final int REQ_login_EVENT = 1000;
	/**	获取校验码		*/
	public static final int REQ_getcheckcode_EVENT = 1001;
	/**	上传司机头像	*/
	public static final int REQ_uploadimage_EVENT = 1002;
	/**	获取我的任务	*/
	public static final int REQ_getmytask_EVENT = 1003;
	/**	获取我的信息	*/
	public static final int REQ_getmyinfo_EVENT = 1004;
	/**	上传我的信息	*/
	public static final int REQ_uploadmyinfo_EVENT = 1005;
	/**	上传我的头像	*/
	public static final int REQ_uploadmyface_EVENT = 1006;
	/**	上传任务图片		*/
	public static final int REQ_uploadtaskimage_EVENT = 1007;
	/**	获取正在执行任务		*/
	public static final int REQ_getworkingTasks_EVENT = 1008;
	
	
	/**
	 * One of the REQ_*_EVENT codes above, so a caller can tell which kind of request a finished
	 * event was.
	 */
	public int mReqEvent;
	/**
	 * Endpoint name such as "profile" or "request/asserts", set per subclass.
	 */
	public String mMethod;
	public HttpRequest.HttpMethod mHttpMethod;
	public RequestParams mParams;
	public boolean isValid;
	public String exceptionInfo;
	public int mCode;
	public String mMsg;
	/**
	 * Implementations read their result fields from the given object and may throw JSONException
	 * when a required key is missing.
	 */
	public abstract void parseData(JSONObject json) throws JSONException;
	
	
}

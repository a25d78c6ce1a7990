/*
 * Fetches the signed-in user's profile with a token-only GET to "profile". parseData copies the
 * name, gender, avatar URL, phone, agency name, service names, star rating and order count into
 * public fields.
 */
package com.obdenex.model.HttpEvent;

import android.content.Context;

import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Http_getUserInfo_Event extends HttpEvent {

	/**
	 * The text fields start as empty strings so readers see "" until parseData has run.
	 */
	public String userName = ""; 
	public String mobile = "";
	public String componyName = "";
	/**
	 * Fixed at 100 slots, filled from index 0 in the order of the reply's "services" array;
	 * unfilled slots stay null.
	 */
	public String[] serviceName = new String[100]; 
	public String headUrl = "";
	public String gender = "";
	public String star = "";
	public String orderNum = "";
	public Http_getUserInfo_Event(Context context){
		
		this.mReqEvent = REQ_getmyinfo_EVENT;
		this.mMethod = "profile";
		this.mHttpMethod = HttpRequest.HttpMethod.GET;
		this.mParams = new RequestParams();
		this.mParams.addQueryStringParameter("token", MyDataUtil.getToken(context));
	}
	
	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {

		// Each getString and getJSONObject call throws JSONException if its key is absent, so
		// parsing stops at the first missing field and later fields keep their old values.
		userName = jsonObject.getString("userName");
		gender = jsonObject.getString("sex");
		headUrl = jsonObject.getString("avatarUrl");
		mobile = jsonObject.getString("regPhone");
		JSONObject strCom = jsonObject.getJSONObject("agency");
		componyName = strCom.getString("name");
		JSONArray strSer = jsonObject.getJSONArray("services");
		// With 3 services, slots 0 to 2 get names; a reply with more than 100 would throw
		// ArrayIndexOutOfBoundsException at index 100.
		for (int k = 0; k < strSer.length(); k++) {
			JSONObject strNumObj = strSer.getJSONObject(k);
			serviceName[k] = strNumObj.getString("name");
		}
		star = jsonObject.getString("star");
		orderNum = jsonObject.getString("orderNum");
		 
	}

}

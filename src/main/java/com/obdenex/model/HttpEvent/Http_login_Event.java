/*
 * Logs in with a phone number and the code received for it through a POST to "auth". parseData
 * keeps the returned token.
 */
package com.obdenex.model.HttpEvent;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Http_login_Event extends HttpEvent{
	
	public String mToken;
	public Http_login_Event(String phone, String message){
		
		this.mReqEvent = REQ_login_EVENT;
		this.mMethod = "auth";
		this.mHttpMethod = HttpRequest.HttpMethod.POST;
		
		this.mParams = new RequestParams();
		// Although the verb is POST, both values are added as query-string parameters, not body
		// fields.
		this.mParams.addQueryStringParameter("callphone", phone);
		this.mParams.addQueryStringParameter("code", message);
	}
	
	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {
		
		// getString throws JSONException if "token" is absent, leaving mToken null.
		mToken = jsonObject.getString("token");
	}
}

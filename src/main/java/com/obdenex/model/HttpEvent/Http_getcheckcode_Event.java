/*
 * Requests a verification code for a phone number with a GET to "msg", passing the number as
 * "callphone". The reply body is ignored.
 */
package com.obdenex.model.HttpEvent;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Http_getcheckcode_Event extends HttpEvent {
	
	public Http_getcheckcode_Event(String phone){
		
		this.mReqEvent = REQ_getcheckcode_EVENT;
		this.mMethod = "msg";
		this.mHttpMethod = HttpRequest.HttpMethod.GET;
		this.mParams = new RequestParams();
		this.mParams.addQueryStringParameter("callphone", phone);
	}

	/**
	 * Left empty because only whether the request succeeds matters.
	 */
	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {
	}

}

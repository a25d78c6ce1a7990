/*
 * Uploads a profile image file as a multipart POST to "profile/avatar", tagged with
 * REQ_uploadimage_EVENT. The token, file and suffix all go in the body, and the reply is not
 * parsed.
 */
package com.obdenex.model.HttpEvent;

import android.content.Context;

import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Http_uploadImage_Event extends HttpEvent{

	public Http_uploadImage_Event(Context context, File imageFile, String imageSuffix){
		
		this.mReqEvent = REQ_uploadimage_EVENT;
		this.mMethod = "profile/avatar";
		this.mHttpMethod = HttpRequest.HttpMethod.POST;
		this.mParams = new RequestParams();
		this.mParams.addBodyParameter("token", MyDataUtil.getToken(context));
		// Adding a File as a body parameter makes the request a multipart upload.
		this.mParams.addBodyParameter("file", imageFile);
		// The suffix is passed through as given by the caller.
		this.mParams.addBodyParameter("suffix", imageSuffix);
	}
	
	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {
	}

	


}

/*
 * Uploads one step of a task flow to "request/asserts" as a multipart POST keyed by the task and
 * flow ids. A flow either sends its photo file with a ".jpg" suffix, or sends the reason no photo
 * was taken. The reply body is not parsed.
 */
package com.obdenex.model.HttpEvent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obdenex.model.TaskFlow;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Http_uploadTaskImage_Event extends HttpEvent{

	public Http_uploadTaskImage_Event(Context context, TaskFlow mFlow){
		
		this.mReqEvent = REQ_uploadtaskimage_EVENT;
		this.mMethod = "request/asserts";
		this.mHttpMethod = HttpRequest.HttpMethod.POST;
		this.mParams = new RequestParams();
		this.mParams.addBodyParameter("token", MyDataUtil.getToken(context));
		this.mParams.addBodyParameter("requestId", mFlow.mTaskID+"");
		this.mParams.addBodyParameter("commonId", mFlow.mFLowID+"");
		this.mParams.addBodyParameter("name", mFlow.mFlowName);
		
		this.mParams.addBodyParameter("imgType", mFlow.mFlowType);
		// Flow ids above 10000 mark images added beyond the standard ones; 10001 also sends
		// parentCommonId, while 10000 does not.
		if(mFlow.mFLowID > 10000L){
			Log.i("MyHttpClient", "上传新增图片");
			this.mParams.addBodyParameter("parentCommonId", mFlow.mParentID+"");
		}

		
		// A reason is sent instead of a file only when the step is optional and has no content
		// path. A required step is always sent as a file built from mFlowContent, even when that
		// path is empty.
		if(mFlow.isMustComplete == false && TextUtils.isEmpty(mFlow.mFlowContent)){
			Log.i("MyHttpClient", "上传图片未拍摄原因");
			this.mParams.addBodyParameter("noImgReason", mFlow.noCompleteReason+"");
		}else{
			File file = new File(mFlow.mFlowContent);
			
			this.mParams.addBodyParameter("file", file);
			// The suffix is always ".jpg" whatever the file's real name.
			this.mParams.addBodyParameter("suffix", ".jpg");
		}
		Log.i("MyHttpClient", "上传图片参数："+mParams.toString());
	}
	
	@Override
	public void parseData(JSONObject jsonObject) throws JSONException {
	}

	


}

package com.obdenex.common.base.biz;

import com.google.gson.JsonObject;

import java.util.Map;

import rx.e_2;

public class TaskPicUploadBiz extends BaseBiz {

	/**
	 * Passes params straight to uploadTaskPic and returns its result unchanged.
	 */
	public e_2<JsonObject> taskPicUpload(Map<String, String> params) {
		return service.uploadTaskPic(params);
	}
}

package com.obdenex.common.base.biz;

import com.google.gson.JsonObject;

import java.util.Map;

import rx.Observable;

public class TaskPicUploadBiz extends BaseBiz {

	/**
	 * Passes params straight to uploadPictures and returns its result unchanged.
	 */
	public Observable<JsonObject> taskPicUpload(Map<String, String> params) {
		return service.uploadPictures(params);
	}
}

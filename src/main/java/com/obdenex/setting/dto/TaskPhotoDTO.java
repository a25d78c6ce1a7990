/*
 * Adds a data list of PhotoCategoryBean groups to BaseResponse; the accessors hand back the same
 * reference, and it is null until set.
 */
package com.obdenex.setting.dto;

import com.obdenex.common.base.BaseResponse;
import com.obdenex.setting.entity.PhotoCategoryBean;

import java.util.List;

public class TaskPhotoDTO extends BaseResponse {

	private List<PhotoCategoryBean> data;

	public List<PhotoCategoryBean> getData() {
		return data;
	}

	public void setData(List<PhotoCategoryBean> data) {
		this.data = data;
	}

}

package com.obdenex.setting.entity;

import java.io.Serializable;

/**
 * 一张任务图片 (PhotoCategoryBean.assets); localAdd marks the add-photo tile the adapters append.
 */
public class PhotoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String requestId;

	private String commandId;

	private String commandType;

	private String commandName;

	private String picUrl;

	private boolean localAdd = false; //是否是本地增加的添加按钮

	public PhotoBean() {
	}

	public PhotoBean(boolean localAdd) {
		this.localAdd = localAdd;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setCommandId(String commandId) {
		this.commandId = commandId;
	}

	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public boolean isLocalAdd() {
		return localAdd;
	}

	public void setLocalAdd(boolean localAdd) {
		this.localAdd = localAdd;
	}
}

/*
 * Describes one command's asset group: its id, type and name, the maximum and defined asset
 * counts, and its list of PhotoBean entries. Its plain getters and setters store and return
 * references as given. The two counts are Integer and can be null, while localCount and
 * localGroupPosition are ints defaulting to 0 and localGroup defaults to false.
 */
package com.obdenex.setting.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 图片分类
 */
public class PhotoCategoryBean implements Serializable {

	/**
	 * Changing this value makes instances serialized with the old one fail to deserialize.
	 */
	private static final long serialVersionUID = -8582461258971709368L;

	private String commandId;

	private String commandType;
	
	private String commandName;

	private Integer maxAssetCount; //最大图片数量

	private Integer definedAssetCount; //需要设定图片数量

	private List<PhotoBean> assets;

	private boolean localGroup=false; //是否是本地增加的一个类型（类型commandType会有多个）

	private int localCount;

	private int localGroupPosition;

	

	public String getCommandId() {
		return commandId;
	}

	public void setCommandId(String commandId) {
		this.commandId = commandId;
	}

	public String getCommandType() {
		return commandType;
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

	public Integer getMaxAssetCount() {
		return maxAssetCount;
	}

	public void setMaxAssetCount(Integer maxAssetCount) {
		this.maxAssetCount = maxAssetCount;
	}

	public Integer getDefinedAssetCount() {
		return definedAssetCount;
	}

	public void setDefinedAssetCount(Integer definedAssetCount) {
		this.definedAssetCount = definedAssetCount;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this bean's assets.
	 */
	public List<PhotoBean> getAssets() {
		return assets;
	}

	public void setAssets(List<PhotoBean> assets) {
		this.assets = assets;
	}

	public boolean isLocalGroup() {
		return localGroup;
	}

	public void setLocalGroup(boolean localGroup) {
		this.localGroup = localGroup;
	}

	public int getLocalCount() {
		return localCount;
	}

	public void setLocalCount(int localCount) {
		this.localCount = localCount;
	}

	public int getLocalGroupPosition() {
		return localGroupPosition;
	}

	public void setLocalGroupPosition(int localGroupPosition) {
		this.localGroupPosition = localGroupPosition;
	}
}

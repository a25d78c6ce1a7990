/*
 * Records when trailering started for a task, and whether it was uploaded.
 */
package com.obdenex.model;

import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

/**
 * 拖车开始时间记录
 */
public class StartTrailer implements Serializable{
	
	@Unique
	public String taskId;
	//拖车开始时间
	public String trailerStartTime;
	//是否已经上传
	public boolean isComplete;
	
	public long id;
}

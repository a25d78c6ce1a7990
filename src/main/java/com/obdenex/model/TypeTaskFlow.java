/*
 * One category entry with its time, linked to a task through taskId.
 */
package com.obdenex.model;

import java.io.Serializable;

/**
 * 展示图片的集合
 */
public class TypeTaskFlow implements Serializable {


	// 任务类型
	public String taskType;
	// 任务id
	public int taskId;
	public long id;//数据库唯一标识
	public int catagoryId;
	public String catagoryName;
	public String time;
}

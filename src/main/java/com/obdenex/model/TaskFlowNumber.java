package com.obdenex.model;

import java.io.Serializable;

/**
 * 记录开始结束旗标
 */
public class TaskFlowNumber implements Serializable{

	/**
	 * taskId is an int here, while TaskInfo keeps its task id as a String.
	 */
	public long id;
	//标志位编号
	public int number;
	//任务类型/名称
	public String taskType;
	//标志位时间
	public String time;
	//标志位名称
	public String typeName;
	//任务id
	public int taskId;
	//标志位id
	public int typeId;
}

/*
 * Database row holding one task's offline completion report: action and time, total and trailer
 * mileage, photo count and upload state, result and exception reason. It is kept once per taskId.
 */
package com.obdenex.model;

import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OfflineDoneTask implements Serializable {

	public long id;
	@Unique
	public String taskId;//任务ID
	public String action;
	public String actionTime;
	public String totalMiles;//总里程
	public String availableMiles;//挂车里程
	public boolean isComplete;
	public int picNumber;// 照片总数量
	public boolean picNumComplete;// 照片上传是否完成
	public int isDeviate;
	public String result;
	public String reason;//异常原因

}

/*
 * Database row recording a task's arrival action and time for later upload, kept once per taskId.
 */
package com.obdenex.model;

import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OfflineUploadPhone implements Serializable {

	public long id;
	@Unique
	public String taskId;//任务ID
	public String action;//ARRIVE表示到达
	public String actionTime;
	public boolean isComplete;

}

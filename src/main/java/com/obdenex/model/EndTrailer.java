/*
 * Database row recording when trailer use ended for one task, one row per taskId, with an upload
 * flag.
 */
package com.obdenex.model;

import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@SuppressWarnings("serial")
public class EndTrailer implements Serializable{
	public long id;
	@Unique
	public String taskId;//任务ID
	public String trailerEndTime;//挂车结束时间
	public boolean isComplete;//是否上传成功
}

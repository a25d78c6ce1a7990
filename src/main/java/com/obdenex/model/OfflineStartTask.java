/*
 * Database row for one task's accept or reject action taken offline, kept once per taskId, with an
 * isComplete flag.
 */
package com.obdenex.model;

import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@SuppressWarnings("serial")
public class OfflineStartTask implements Serializable {

	public long id;
	@Unique
	public String taskId;//任务ID
	public String action;//ACK表示接单，REJECT表示拒单
	public String actionTime;
	public String serviceTypeOverride;//服务代码（接单时需要）
	public boolean isComplete;

}

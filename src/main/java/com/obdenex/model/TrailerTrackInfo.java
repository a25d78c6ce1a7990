package com.obdenex.model;

import java.io.Serializable;

/**
 * 轨迹信息实体 这里的类型定义常量和任务定义的常量不一样
 */
@SuppressWarnings("serial")
public class TrailerTrackInfo implements Serializable {
	/** 任务类型 */
	// Go 类型
	public static final String TYPE_GO = "GO";
	// Return 类型
	public static final String TYPE_RETURN = "Return";

	// 数据库主键，唯一约束
	public long id;

	/** 轨迹（点）表字段 */
	// 任务编号,关联标识
	public long taskId;
	// 任务轨迹点记录的时间
	public String mTime;
	// 任务轨迹点经度
	public double mLng;
	// 任务轨迹点纬度
	public double mLat;
	// 任务轨迹点距离
	public double mDistance;
	// 任务轨迹点的任务编号
	public String mTaskID;
	// 任务轨迹点是否已经报上
	public boolean isComplete;


	// 是否上报成功
	public boolean isUpload;
	// 任务轨迹点定位的时间
	public String mLocationTime;
	// 地理位置定位误差
	public double mRadius;
	// 类型：GO/Return
	public String mTaskType;
	/**
	 * Nothing sets these here, so an unfilled point reads 0.0 for power, speed and direction.
	 */
	public double mPower;
	public double mSpeed;
	public double mDirection;

	//是否是拖车中
	public boolean isTrailer;

}

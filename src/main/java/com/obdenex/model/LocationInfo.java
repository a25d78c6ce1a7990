package com.obdenex.model;

import java.io.Serializable;

public class LocationInfo implements Serializable {

	public long id;
	public long taskId;
	public String mLocationTime;
	public String mTime;
	public double mSpeed;// 速度
	public double mLng;// 经度
	public double mLat;// 纬度
	public double mRadius;// 定位精度
	public double mDirection;// 方向
	public double mDistance;// 距离
	public String mTaskID;// 任务ID
	public String mTaskType;// 任务类型
	public double mPower;
	public boolean isComplete;// 是否上传成功
	public boolean isTrailer;// 是否2次取挂车阶段
	public boolean isUpload;// 本地是否有数据上传进行中

	public static final String TYPE_RETURN = "Return";//出库返程
	public static final String TYPE_GO = "GO";//前往中心

}

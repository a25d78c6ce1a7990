/*
 * Holds one case and is persisted through the xUtils database annotations. It carries identifiers,
 * flow steps, status, start and stop times, trailer track points, provider and vehicle details,
 * and both coordinate pairs. mTaskStatus takes one of the STATUS_ constants, from 0 to 5.
 * phoneReceiverState is marked @Transient, so it lives only in memory and is not stored. toString
 * prints only part of the fields.
 */
package com.obdenex.model;

import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 案件完整信息实体
 */
@SuppressWarnings("serial")
public class TaskInfo implements Serializable {

	// 主键
	public long id;
	/**************************************************************************************/
	/********************************* 任务公共信息 ********************************/
	/**************************************************************************************/
	// 父任务编号
	public String mParentID;
	// 当前存储的任务编号
	public String mTaskID;
	// 当前任务的唯一显示ID
	public String mTaskCode;
	// 任务名称
	public String mTaskName;
	// 任务类型的ID
	public int mTaskNameId;
	// 服务器分派的任务
	public String isPersonOnline;
	// 服务商家
	public String mSourceAgency;
	// 服务价格（单价）
	public String mTaskPrice;
	// 超时时间间隔
	public int mTimeOut;
	// 动态任务流程的起始ID:
	public int mStartFlowID;
	// 任务流程基本信息实体集合
	public ArrayList<TaskFlow> mTaskFlows;

	// 更多任务项
	public ArrayList<ArrayList<TaskFlow>> moreTaskFlows;
	public int number;//标志位数量

	/**
	 * These two lists start out empty, so callers can add to them without a null check.
	 * mTaskFlows, moreTaskFlows and mTrailerList start out null.
	 */
	public ArrayList<TypeTaskFlow> typeTaskFlows = new ArrayList<TypeTaskFlow>();
	public ArrayList<ArrayList<TypeTaskFlow>> moreTypeTaskFlows = new ArrayList<ArrayList<TypeTaskFlow>>();

	// 任务状态：0，请求，1，准备，2，进行，3，完成，4，取消，5，带标志位的取消
	public static final int STATUS_REQUEST = 0;
	public static final int STATUS_READY = 1;
	public static final int STATUS_DOING = 2;
	public static final int STATUS_COMPLETE = 3;
	public static final int STATUS_CANCEL = 4;
	public static final int STATUS_CANCEL_MARK = 5;//带标志位的取消
	// 任务当前状态
	public int mTaskStatus;
	// 任务开始时间
	public long mStartTime;
	// 任务结束时间
	public long mStopTime;
	// 进度
	public int mProgress;
	// 任务案件进入的时间
	public String dispatchTime;


	public long mCreateOrderTime;//订单时间戳
	public long orderOverplusTime;//剩余时间

	// 拖车开始时间
	public long mTrailerStartTime;
	// 拖车结束时间
	public long mTrailerStopTime;
	// 拖车绑定
	public ArrayList<TrailerTrackInfo> mTrailerList;
	// 轨迹总数量
	public int mTotalCount;
	// 停车/继续，任务失效，取消等状态通过这个button显示
	public boolean isStoped;
	// 上报或者下载图片是否成功, 任务完成为true
	public boolean isUpload;
	// 服务是否已取消
	public boolean isServiceCancel;

	// 服务商编号
	public String mUserID;
	// 服务商姓名
	public String mUserName;
	// 服务商电话
	public String mUserPhone;
	public String accepted;
	// 车牌编号
	public String mCarCode;
	// 车辆品牌
	public String mCarBrand;
	// 车辆型号
	public String mCarModel;
	// 经度
	public double mLng;
	// 纬度
	public double mLat;
	// 地址
	public String mAddress;
	// 拖车地址经度
	public double trailerAddressLng;
	// 拖车地址纬度
	public double trailerAddressLat;
	// 拖车地址
	public String trailerAddress;
	// 是否处于打电话状态
	public boolean isCallPhoneState;
	// 是否接收到电话
	@Transient
	public boolean phoneReceiverState;
	/**
	 * An int, matching the type of the isDeviate parameter that SocketEvent.getEventDoneTask sends
	 * as isdeviate.
	 */
	public int isDeviate;//是否偏离

	@Override
	public String toString() {
		// mTaskFlows and mTrailerList print through ArrayList.toString. TaskFlow and
		// TrailerTrackInfo do not override toString, so their elements show as class name plus
		// hash. Fields such as mTaskNameId, typeTaskFlows, dispatchTime, the trailer address and
		// isDeviate are left out.
		return "TaskInfo [id=" + id + ", mParentID=" + mParentID + ", mTaskID=" + mTaskID + ", mTaskCode=" + mTaskCode
				+ ", mTaskName=" + mTaskName + ", mTaskPrice=" + mTaskPrice + ", mTimeOut=" + mTimeOut
				+ ", mStartFlowID=" + mStartFlowID + ", mTaskFlows=" + mTaskFlows + ", mTaskStatus=" + mTaskStatus
				+ ", mStartTime=" + mStartTime + ", mStopTime=" + mStopTime + ", mTrailerStartTime=" + mTrailerStartTime
				+ ", mTrailerStopTime=" + mTrailerStopTime + ", mTrailerList=" + mTrailerList + ", mUserID=" + mUserID
				+ ", mUserName=" + mUserName + ", mUserPhone=" + mUserPhone + ", mCarCode=" + mCarCode + ", mCarBrand="
				+ mCarBrand + ", mCarModel=" + mCarModel + ", mLat=" + mLat + ", mLng=" + mLng + ", mAddress="
				+ mAddress + ", mProgress=" + mProgress + ", mTotalCount=" + mTotalCount + ", isStoped=" + isStoped
				+ ", isUpload=" + isUpload + ", phoneReceiverState=" + phoneReceiverState + "]";
	}
}

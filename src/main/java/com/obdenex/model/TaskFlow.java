package com.obdenex.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务基本流程信息实体，对应于任务的每一个步骤环节 其中图片信息是当前任务步骤所要标识的
 */
@SuppressWarnings("serial")
public class TaskFlow implements Serializable {

	// 数据库主键，唯一
	public long id;
	// 步骤编号，短码
	public int mCurrentID;
	// 步骤名称，显示的名字
	public String mFlowName;
	// 步骤所属任务编号，短码
	public int mParentID;
	// 步骤描述
	public String mFlowContent;
	// 图片URL
	public String mImageUrl;
	// 子图片URL
	public String mSubImageUrl;
	// 步骤类型，区分
	public String mFlowType;
	// 图片描述
	public String mImageDesc;
	// 是否完成当前任务步骤
	public boolean isComplete;
	// 当前步骤是否已上传
	public boolean isUpload;
	// 没有完成的原因
	public String noCompleteReason;
	// 判断步骤是否禁用
	public boolean disable;
	// 流程id
	public long mFLowID;
	// 任务类型id
	public int taskTypeId;
	// 当前用户填写任务类型的ID
	public int mTaskNameId;
	// 当下这个Item是否显示对勾
	public boolean isHasChlid;
	// 查看按钮的id
	public int chakanId;
	// “+”号的id
	public int addNewPicId;
	// 外层步骤标志位
	public int mStartFlowID;
	// 任务类型

	public String taskType;
	// 历史影像资料的高度
	public int imgHeight;
	// 历史影像资料的宽度
	public int imgWidth;

	// 子流程的集合
	public ArrayList<TaskFlow> mSubFlows;
	// 是否必须完成该内容
	public boolean isMustComplete;

	// 依赖的流程
	public String mDependFlows;
}

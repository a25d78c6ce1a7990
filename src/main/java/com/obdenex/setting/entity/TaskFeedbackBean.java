/*
 * Holds one feedback record together with its audit outcome for serialization. The unprefixed
 * fields hold the submitted values: equipment flags, mileages, payable amount, tonnages,
 * environment, wheel count, reason, time, request and operator. The processed-prefixed fields hold
 * the matching values recorded at audit, plus the auditor's id, name and time. Every accessor
 * stores or returns the value as given, with no checks or conversion, and the images list is kept
 * by reference. Wrapper-typed fields can be null, while the int and long fields default to 0.
 */
package com.obdenex.setting.entity;

import java.io.Serializable;
import java.util.List;

public class TaskFeedbackBean implements Serializable {
	/**
	 * Changing this value makes instances serialized with the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 8644137696864010184L;
	
	/**
	 * Kept as a free string; no allowed values are defined or checked here.
	 */
	private String processedAuditStatus;//审核结果
	
	/**
	 * These are Boolean wrappers, so null (not given) is distinct from false, and unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	private Boolean isNeedForklift;//是否需要叉车
	private Boolean isNeedDigger;//是否需要挖机
	private Boolean isNeedTrailer;//是否需要拖车
	private Boolean isNeedCrane;//是否需要起重机
	/**
	 * Double wrappers may be null, so a null check is needed before arithmetic.
	 */
	private Double trailerMiles;//拖车里程
	private Double processMiles;//处理里程
	private Double payables;//应付金额
	private String forkliftTonnage;//叉车吨位
	private String trailerTonnage;//拖车吨位
	private String craneTonnage;//起重机吨位
	private String dragEnvironment;//作业环境
	/**
	 * A primitive, so an absent value reads as 0 and cannot be told apart from zero wheels.
	 */
	private int attachWheel;//挂车轮数
	private String reason;//原因
	private String createDt;//反馈时间
	/**
	 * Primitive long ids default to 0 when never set.
	 */
	private long requestId;//工单id
	private long operatorId;//操作人id
	private String operatorName;//操作人名称
	/**
	 * Image addresses as plain strings; getImages and setImages share the list reference rather
	 * than copying it.
	 */
	private List<String> images;

	/**
	 * Processed copies of the fields above, filled at audit; they can differ from the submitted
	 * values.
	 */
	private Boolean processedIsNeedForklift;//是否需要叉车
	private Boolean processedIsNeedDigger;//是否需要挖机
	private Boolean processedIsNeedTrailer;//是否需要拖车
	private Boolean processedIsNeedCrane;//是否需要起重机
	private Double processedTrailerMiles;//拖车里程
	private Double processedProcessMiles;//处理里程
	private Double processedPayables;//应付金额
	private String processedForkliftTonnage;//叉车吨位
	private String processedTrailerTonnage;//拖车吨位
	private String processedCraneTonnage;//起重机吨位
	private String processedDragEnvironment;//作业环境
	/**
	 * Also primitive, so an unset audit wheel count reads as 0.
	 */
	private int processedAttachWheel;//挂车轮数
	private String processedReason;//审核原因
	private String processedDt;//审核时间
	private long processorId;//审核人id
	private String processorName;//审核人名称



	/**
	 * Returns the stored audit result string unchanged; it is not derived from the processed
	 * fields.
	 */
	public String getProcessedAuditStatus() {
		return processedAuditStatus;
	}

	public void setProcessedAuditStatus(String processedAuditStatus) {
		this.processedAuditStatus = processedAuditStatus;
	}

	/**
	 * Field isNeedForklift is exposed as getNeedForklift/setNeedForklift. Accessor-based tools
	 * therefore see a property named needForklift, while field-based ones see isNeedForklift. The
	 * same holds for the digger, trailer and crane flags.
	 */
	public Boolean getNeedForklift() {
		return isNeedForklift;
	}

	public void setNeedForklift(Boolean needForklift) {
		isNeedForklift = needForklift;
	}

	public Boolean getNeedDigger() {
		return isNeedDigger;
	}

	public void setNeedDigger(Boolean needDigger) {
		isNeedDigger = needDigger;
	}

	public Boolean getNeedTrailer() {
		return isNeedTrailer;
	}

	public void setNeedTrailer(Boolean needTrailer) {
		isNeedTrailer = needTrailer;
	}

	public Boolean getNeedCrane() {
		return isNeedCrane;
	}

	public void setNeedCrane(Boolean needCrane) {
		isNeedCrane = needCrane;
	}

	public Double getTrailerMiles() {
		return trailerMiles;
	}

	public void setTrailerMiles(Double trailerMiles) {
		this.trailerMiles = trailerMiles;
	}

	public Double getProcessMiles() {
		return processMiles;
	}

	public void setProcessMiles(Double processMiles) {
		this.processMiles = processMiles;
	}

	public Double getPayables() {
		return payables;
	}

	public void setPayables(Double payables) {
		this.payables = payables;
	}

	public String getForkliftTonnage() {
		return forkliftTonnage;
	}

	public void setForkliftTonnage(String forkliftTonnage) {
		this.forkliftTonnage = forkliftTonnage;
	}

	public String getTrailerTonnage() {
		return trailerTonnage;
	}

	public void setTrailerTonnage(String trailerTonnage) {
		this.trailerTonnage = trailerTonnage;
	}

	public String getCraneTonnage() {
		return craneTonnage;
	}

	public void setCraneTonnage(String craneTonnage) {
		this.craneTonnage = craneTonnage;
	}

	public String getDragEnvironment() {
		return dragEnvironment;
	}

	public void setDragEnvironment(String dragEnvironment) {
		this.dragEnvironment = dragEnvironment;
	}

	public int getAttachWheel() {
		return attachWheel;
	}

	public void setAttachWheel(int attachWheel) {
		this.attachWheel = attachWheel;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public long getRequestId() {
		return requestId;
	}

	/**
	 * Takes a primitive, so the request id can never be null here, and 0 is what an unset id reads
	 * as.
	 */
	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	/**
	 * Unlike the submitted flags, these accessors keep the field names with their Is part.
	 */
	public Boolean getProcessedIsNeedForklift() {
		return processedIsNeedForklift;
	}

	public void setProcessedIsNeedForklift(Boolean processedIsNeedForklift) {
		this.processedIsNeedForklift = processedIsNeedForklift;
	}

	public Boolean getProcessedIsNeedDigger() {
		return processedIsNeedDigger;
	}

	public void setProcessedIsNeedDigger(Boolean processedIsNeedDigger) {
		this.processedIsNeedDigger = processedIsNeedDigger;
	}

	public Boolean getProcessedIsNeedTrailer() {
		return processedIsNeedTrailer;
	}

	public void setProcessedIsNeedTrailer(Boolean processedIsNeedTrailer) {
		this.processedIsNeedTrailer = processedIsNeedTrailer;
	}

	public Boolean getProcessedIsNeedCrane() {
		return processedIsNeedCrane;
	}

	public void setProcessedIsNeedCrane(Boolean processedIsNeedCrane) {
		this.processedIsNeedCrane = processedIsNeedCrane;
	}

	public Double getProcessedTrailerMiles() {
		return processedTrailerMiles;
	}

	public void setProcessedTrailerMiles(Double processedTrailerMiles) {
		this.processedTrailerMiles = processedTrailerMiles;
	}

	public Double getProcessedProcessMiles() {
		return processedProcessMiles;
	}

	public void setProcessedProcessMiles(Double processedProcessMiles) {
		this.processedProcessMiles = processedProcessMiles;
	}

	public Double getProcessedPayables() {
		return processedPayables;
	}

	public void setProcessedPayables(Double processedPayables) {
		this.processedPayables = processedPayables;
	}

	public String getProcessedForkliftTonnage() {
		return processedForkliftTonnage;
	}

	public void setProcessedForkliftTonnage(String processedForkliftTonnage) {
		this.processedForkliftTonnage = processedForkliftTonnage;
	}

	public String getProcessedTrailerTonnage() {
		return processedTrailerTonnage;
	}

	public void setProcessedTrailerTonnage(String processedTrailerTonnage) {
		this.processedTrailerTonnage = processedTrailerTonnage;
	}

	public String getProcessedCraneTonnage() {
		return processedCraneTonnage;
	}

	public void setProcessedCraneTonnage(String processedCraneTonnage) {
		this.processedCraneTonnage = processedCraneTonnage;
	}

	public String getProcessedDragEnvironment() {
		return processedDragEnvironment;
	}

	public void setProcessedDragEnvironment(String processedDragEnvironment) {
		this.processedDragEnvironment = processedDragEnvironment;
	}

	public int getProcessedAttachWheel() {
		return processedAttachWheel;
	}

	public void setProcessedAttachWheel(int processedAttachWheel) {
		this.processedAttachWheel = processedAttachWheel;
	}

	public String getProcessedReason() {
		return processedReason;
	}

	public void setProcessedReason(String processedReason) {
		this.processedReason = processedReason;
	}

	public String getProcessedDt() {
		return processedDt;
	}

	public void setProcessedDt(String processedDt) {
		this.processedDt = processedDt;
	}

	public long getProcessorId() {
		return processorId;
	}

	public void setProcessorId(long processorId) {
		this.processorId = processorId;
	}

	public String getProcessorName() {
		return processorName;
	}

	public void setProcessorName(String processorName) {
		this.processorName = processorName;
	}

	/**
	 * The operator accessors come last but belong to the submitted side, next to operatorName.
	 */
	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	
}

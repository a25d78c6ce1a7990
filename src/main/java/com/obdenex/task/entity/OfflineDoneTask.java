/*
 * Holds, as one Realm row per taskId, a finished task recorded while offline: the action and its
 * time, mileage readings, outcome and reason, photo count and completion flag, payment way, a
 * deviation value, several payloads already held as JSON strings, and a linked RecordLocation. The
 * class only stores and returns values. Because every payload is kept as text, callers serialize
 * before setting and parse after getting. toString gives a one-line dump for logging.
 */
package com.obdenex.task.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class OfflineDoneTask extends RealmObject {

    private String userName;

    /**
     * taskId is the required primary key, so it cannot be null and each stored OfflineDoneTask has
     * a distinct value. Saving a second record for the same task either replaces the first or
     * fails, depending on the Realm insert call.
     */
    @Required
    @PrimaryKey
    private String taskId;

    private String action;
    private String actionTime;

    /**
     * Mileage values are stored as strings, so no numeric check or unit conversion happens here;
     * an empty or non-numeric value is kept as given.
     */
    private String totalMiles;
    private String availableMiles;
    private String appModifiedTrailerMiles;

    private boolean isComplete;
    private String result;
    private String reason;

    /**
     * picNumber and picNumComplete are set independently, and nothing here checks that the flag
     * matches the count.
     */
    private int picNumber;
    //离线支付方式
    private String paymentWay;

    //是否照片数量完成
    private boolean picNumComplete;

    /**
     * isDeviate is an int rather than a boolean, so any value can be stored, including values
     * other than 0 and 1.
     */
    private int isDeviate;

    private boolean genNewRequest;

    /**
     * These four fields hold JSON text built elsewhere. Realm stores them as plain strings and
     * does not check their content.
     */
    private String optionsJson;
    private String formsJson;
    private String feeJson;
    private String serviceJson;

    private boolean needUploadForm;

    /**
     * Stored by Realm as a link to a RecordLocation object, and null until set.
     */
    private RecordLocation recordLocation;
    private String picTimesJsonStr;


    public RecordLocation getRecordLocation() {
        return recordLocation;
    }

    public void setRecordLocation(RecordLocation recordLocation) {
        this.recordLocation = recordLocation;
    }

    /**
     * Lists every field except picTimesJsonStr; recordLocation is printed through its own
     * toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "OfflineDoneTask{" +
                "userName='" + userName + '\'' +
                ", taskId='" + taskId + '\'' +
                ", action='" + action + '\'' +
                ", actionTime='" + actionTime + '\'' +
                ", totalMiles='" + totalMiles + '\'' +
                ", availableMiles='" + availableMiles + '\'' +
                ", appModifiedTrailerMiles='" + appModifiedTrailerMiles + '\'' +
                ", isComplete=" + isComplete +
                ", result='" + result + '\'' +
                ", reason='" + reason + '\'' +
                ", picNumber=" + picNumber +
                ", paymentWay='" + paymentWay + '\'' +
                ", picNumComplete=" + picNumComplete +
                ", isDeviate=" + isDeviate +
                ", genNewRequest=" + genNewRequest +
                ", optionsJson='" + optionsJson + '\'' +
                ", formsJson='" + formsJson + '\'' +
                ", feeJson='" + feeJson + '\'' +
                ", serviceJson='" + serviceJson + '\'' +
                ", needUploadForm=" + needUploadForm +
                ", recordLocation=" + recordLocation +
                '}';
    }

    public String getPicTimesJsonStr() {
        return picTimesJsonStr;
    }

    public void setPicTimesJsonStr(String picTimesJsonStr) {
        this.picTimesJsonStr = picTimesJsonStr;
    }

    public String getServiceJson() {
        return serviceJson;
    }

    public void setServiceJson(String serviceJson) {
        this.serviceJson = serviceJson;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.totalMiles = totalMiles;
    }

    public String getAvailableMiles() {
        return availableMiles;
    }

    public void setAvailableMiles(String availableMiles) {
        this.availableMiles = availableMiles;
    }

    public String getAppModifiedTrailerMiles() {
        return appModifiedTrailerMiles;
    }

    public void setAppModifiedTrailerMiles(String appModifiedTrailerMiles) {
        this.appModifiedTrailerMiles = appModifiedTrailerMiles;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getPicNumber() {
        return picNumber;
    }

    public void setPicNumber(int picNumber) {
        this.picNumber = picNumber;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public boolean isPicNumComplete() {
        return picNumComplete;
    }

    public void setPicNumComplete(boolean picNumComplete) {
        this.picNumComplete = picNumComplete;
    }

    public boolean isGenNewRequest() {
        return genNewRequest;
    }

    public void setGenNewRequest(boolean genNewRequest) {
        this.genNewRequest = genNewRequest;
    }

    public String getOptionsJson() {
        return optionsJson;
    }

    public void setOptionsJson(String optionsJson) {
        this.optionsJson = optionsJson;
    }

    public String getFormsJson() {
        return formsJson;
    }

    public void setFormsJson(String formsJson) {
        this.formsJson = formsJson;
    }

    public String getFeeJson() {
        return feeJson;
    }

    public void setFeeJson(String feeJson) {
        this.feeJson = feeJson;
    }

    public boolean isNeedUploadForm() {
        return needUploadForm;
    }

    public void setNeedUploadForm(boolean needUploadForm) {
        this.needUploadForm = needUploadForm;
    }

    /**
     * Returns the raw int, so callers compare it against the values they stored rather than
     * testing for true or false.
     */
    public int getIsDeviate() {
        return isDeviate;
    }

    public void setIsDeviate(int isDeviate) {
        this.isDeviate = isDeviate;
    }
}

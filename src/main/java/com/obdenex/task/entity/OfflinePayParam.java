/*
 * Carries the values of one offline payment as a serializable bean: two QR strings, several fee
 * and quantity figures, a remark and a requestId. It is not a Realm entity and does no arithmetic.
 * Each getter and setter reads or writes one field directly, so any total or check on these values
 * happens in its callers.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

public class OfflinePayParam implements Serializable {

    /**
     * Pinned so that a serialized instance can still be read after the class is rebuilt; change it
     * only when the field set changes incompatibly.
     */
    private static final long serialVersionUID = -6984339553953180439L;

    private String alipayQr;
    /**
     * All fees here are double, so sums built from them carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double offineFee;
    private int offlineAttachWheel;
    private double offlineAttachWheelFee;
    private double offlineMiles;
    private double offlineMilesFee;
    private double offlineOtherFee;
    /**
     * Stored separately from offlineOtherFee, and nothing in this class makes the fee depend on
     * the flag, so a caller must check both.
     */
    private boolean offlineOtherFeeEnabled;

    private String remark;
    private String requestId;
    private String wxPubQr;

    public String getAlipayQr() {
        return alipayQr;
    }

    public double getOffineFee() {
        return offineFee;
    }

    public int getOfflineAttachWheel() {
        return offlineAttachWheel;
    }

    public double getOfflineAttachWheelFee() {
        return offlineAttachWheelFee;
    }

    public double getOfflineMiles() {
        return offlineMiles;
    }

    public double getOfflineMilesFee() {
        return offlineMilesFee;
    }

    public double getOfflineOtherFee() {
        return offlineOtherFee;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getWxPubQr() {
        return wxPubQr;
    }

    public boolean isOfflineOtherFeeEnabled() {
        return offlineOtherFeeEnabled;
    }

    public void setAlipayQr(String alipayQr) {
        this.alipayQr = alipayQr;
    }

    public void setOffineFee(double offineFee) {
        this.offineFee = offineFee;
    }

    public void setOfflineAttachWheel(int offlineAttachWheel) {
        this.offlineAttachWheel = offlineAttachWheel;
    }

    public void setOfflineAttachWheelFee(double offlineAttachWheelFee) {
        this.offlineAttachWheelFee = offlineAttachWheelFee;
    }

    public void setOfflineMiles(double offlineMiles) {
        this.offlineMiles = offlineMiles;
    }

    public void setOfflineMilesFee(double offlineMilesFee) {
        this.offlineMilesFee = offlineMilesFee;
    }

    public void setOfflineOtherFee(double offlineOtherFee) {
        this.offlineOtherFee = offlineOtherFee;
    }

    public void setOfflineOtherFeeEnabled(boolean offlineOtherFeeEnabled) {
        this.offlineOtherFeeEnabled = offlineOtherFeeEnabled;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setWxPubQr(String wxPubQr) {
        this.wxPubQr = wxPubQr;
    }
}

/*
 * Serializable holder for one red-envelope record, with amounts as doubles, ids as longs and
 * descriptive text as strings; each getter and setter plainly returns or stores its field.
 * RedEnvelopesDetailAdapter reads the amount, plate, service name and request code to fill a row.
 * RedEnvelopesDialogAdapter lists the nested AmountDetail name/value pairs.
 */
package com.obdenex.wallet.entity;

import java.io.Serializable;

public class RedEnvelopesBean implements Serializable {

    /**
     * Signed value; the detail adapter prefixes + when it is zero or above.
     */
    private double amount;
    /**
     * Kept as a raw string; no code here turns it into AmountDetail objects.
     */
    private String amountDetail;
    private String carPlate;
    private String createDate;
    private double extractAmount;
    private long id;
    private long orderId;
    private long personId;
    private double remainAmount;
    private String requestCode;
    /**
     * Read by the detail adapter as the row title, which is hidden when this is null or empty.
     */
    private String servceName;


    public double getAmount() {
        return amount;
    }

    public String getAmountDetail() {
        return amountDetail;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public double getExtractAmount() {
        return extractAmount;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getPersonId() {
        return personId;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getServceName() {
        return servceName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountDetail(String amountDetail) {
        this.amountDetail = amountDetail;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExtractAmount(double extractAmount) {
        this.extractAmount = extractAmount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * RedEnvelopesBean, is created only through one (outer.new AmountDetail()), and serializing it
     * also serializes that outer bean. value is a string, and the dialog adapter shows it with a
     * plus prefix.
     */
    public class AmountDetail implements Serializable{
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}

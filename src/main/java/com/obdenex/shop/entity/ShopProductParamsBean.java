/*
 * Serializable holder of a product's parameters: brand, series, CCA, classification, model,
 * capacity, rated voltage and three type codes. All fields except rateVoltage are plain strings
 * stored exactly as set. The made-type, buttress-shaft and electrode codes can be turned into
 * labels by the getName lookups in ShopProductMadeType, ShopProductButtressShaftType and
 * ShopProductElectrodeType; those lookups return null for a code they do not know.
 */
package com.obdenex.shop.entity;

import java.io.Serializable;

public class ShopProductParamsBean implements Serializable {
    private static final long serialVersionUID = -8342967908282441991L;

    /*
    品牌
   */
    private String brand;

    /*
        系列
       */
    private String series;

    /*
        CCA
       */
    private String cca;

    /*
        电瓶分类
       */
    private String classification;

    /*
        型号
       */
    private String model;

    /*
        容量
       */
    private String capacity;

    /**
     额定电压
     */
    private long rateVoltage;

    /**
    国产 OR 进口
     */
    private String madeType;

    /**
     桩轴类型
     */
    private String buttressShaft;

    /**
     电极类型
     */
    private String electrode;

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the raw code. ShopProductButtressShaftType.getName gives a label only for THIN or
     * WIDE.
     */
    public String getButtressShaft() {
        return buttressShaft;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getCca() {
        return cca;
    }

    public String getClassification() {
        return classification;
    }

    /**
     * Returns the raw code. ShopProductElectrodeType.getName gives a label only for POSITIVE or
     * NEGATIVE.
     */
    public String getElectrode() {
        return electrode;
    }

    /**
     * Returns the raw code. ShopProductMadeType.getName gives a label only for DOMESTIC or IMPORT.
     */
    public String getMadeType() {
        return madeType;
    }

    public String getModel() {
        return model;
    }

    /**
     * Returns 0 when never set, because the field is a primitive long. The string getters return
     * null instead.
     */
    public long getRateVoltage() {
        return rateVoltage;
    }

    public String getSeries() {
        return series;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setButtressShaft(String buttressShaft) {
        this.buttressShaft = buttressShaft;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCca(String cca) {
        this.cca = cca;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setElectrode(String electrode) {
        this.electrode = electrode;
    }

    public void setMadeType(String madeType) {
        this.madeType = madeType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRateVoltage(long rateVoltage) {
        this.rateVoltage = rateVoltage;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}

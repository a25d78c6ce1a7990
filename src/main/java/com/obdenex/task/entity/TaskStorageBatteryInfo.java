/*
 * Holds a storage battery's measured and judged values as a serializable bean with no logic. Every
 * field is a String that is set and read as given, with no parsing or range check, so a voltage
 * such as 12.6 is kept as text.
 */
package com.obdenex.task.entity;

import java.io.Serializable;

/**
 * description:蓄电池的输入参考和蓄电池的判定结果
 */
public class TaskStorageBatteryInfo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after rebuilds, as long as the fields keep
     * compatible types.
     */
    private static final long serialVersionUID = -8237249026753998368L;
    /**
     * 蓄电池的电压
     */
    private String batteryVoltage;
    /**
     * 蓄电池有关的参考电量 （电量）80%以上
     */
    private String referenceElectricity;
    /**
     * 蓄电池的输入参考值 正确/错误
     */
    private String inputReferenceValue;
    /**
     * 蓄电池的类型 免维护电池/低维护电池/普通维护电池
     */
    private String batteryType;
    /**
     * 蓄电池的判定结果 修复需充电/无法激活/修复需更换/无法修复
     */
    private String determinationResult;

    public String getBatteryType() {
        return batteryType;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public String getDeterminationResult() {
        return determinationResult;
    }

    public String getInputReferenceValue() {
        return inputReferenceValue;
    }

    public String getReferenceElectricity() {
        return referenceElectricity;
    }

    /**
     * Setters accept null and overwrite without checks; callers own any validation against the
     * allowed values listed on the fields.
     */
    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setDeterminationResult(String determinationResult) {
        this.determinationResult = determinationResult;
    }

    public void setInputReferenceValue(String inputReferenceValue) {
        this.inputReferenceValue = inputReferenceValue;
    }

    public void setReferenceElectricity(String referenceElectricity) {
        this.referenceElectricity = referenceElectricity;
    }
}

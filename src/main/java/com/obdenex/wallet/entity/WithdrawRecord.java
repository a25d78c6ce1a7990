package com.obdenex.wallet.entity;

import java.io.Serializable;

/**
 * 提现记录 (/api/persons/money/cashin/list). status holds one of the WithdrawRecordStatus values.
 */
public class WithdrawRecord implements Serializable {

    private double amount;
    /**
     * 手续费
     */
    private String commissionAmount;
    private String status;
    /**
     * 驳回原因
     */
    private String reason;
    private String createDate;

    public double getAmount() {
        return amount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getCreateDate() {
        return createDate;
    }
}

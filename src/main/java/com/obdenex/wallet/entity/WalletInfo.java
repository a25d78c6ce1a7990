package com.obdenex.wallet.entity;

import java.io.Serializable;

/**
 * 钱包总金额 (/api/persons/money/total)
 */
public class WalletInfo implements Serializable {

    private double totalAmount;
    /**
     * 提现最低金额
     */
    private double minAmount;
    /**
     * 佣金提现最低金额
     */
    private String commissionAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }
}

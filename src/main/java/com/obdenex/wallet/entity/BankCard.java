package com.obdenex.wallet.entity;

import java.io.Serializable;

/**
 * A bound bank card (/api/persons/money/bank/info). Passed to WithDrawActivity as the "BANK_CARD"
 * extra. An instance with id 0 stands for the add-card entry of the card list.
 */
public class BankCard implements Serializable {

    private long id;
    /**
     * 持卡人姓名
     */
    private String bankAccount;
    private String bankAccountNo;
    private String bankName;

    public long getId() {
        return id;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }
}

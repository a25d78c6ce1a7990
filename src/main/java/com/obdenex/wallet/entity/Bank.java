package com.obdenex.wallet.entity;

import java.io.Serializable;

/**
 * A bank the card can belong to (/api/persons/bank/name). Passed back to NewBankCardActivity as
 * the "BANK" extra.
 */
public class Bank implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}

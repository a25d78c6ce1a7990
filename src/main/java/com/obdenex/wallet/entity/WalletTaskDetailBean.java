/*
 * Public-field data holder for one wallet task row, read directly by WalletTaskDetailAdapter with
 * no getters or setters.
 */
package com.obdenex.wallet.entity;

import java.io.Serializable;

public class WalletTaskDetailBean implements Serializable {

    public double amount;
    public String carPlate;
    public String personName;
    public String personPhone;
    public String requestCode;
    public String requestCreateDate;
    public String serviceName;
    public String withdrawalStatus;

}

/*
 * Gson response model that extends BaseResponse with a data object holding cash-pledge payment and
 * refund records plus rental details. Each nested class is a plain holder whose fields map to JSON
 * keys through @SerializedName.
 */
package com.obdenex.user.entity;

import com.obdenex.common.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class YdbInfo extends BaseResponse {

    public static class RentInfo {
        @SerializedName("rentDt")
        public String rentDt;

        @SerializedName("logoUrl")
        public String logoUrl;

        @SerializedName("name")
        public String name;
        @SerializedName("number")
        public String number;
        @SerializedName("productItemId")
        public int productItemId;
        @SerializedName("status")
        public String status;
        @SerializedName("returnDt")
        public String returnDt;
    }


    public static class CashPledgeRefund {
        @SerializedName("status")
        public String status;

        /**
         * Amounts are parsed as double, while dates are kept as unparsed strings.
         */
        @SerializedName("amount")
        public double amount;
        @SerializedName("refundDt")
        public String refundDt;
    }

    public static class CashPledgePay {
        @SerializedName("status")
        public String status;
        @SerializedName("amount")
        public double amount;
        @SerializedName("paymentDt")
        public String paymentDt;
    }

    public static class CashPledge {
        @SerializedName("pay")
        public CashPledgePay pay;
        @SerializedName("refund")
        public CashPledgeRefund refund;
    }

    public static class YdbInfoData {
        /**
         * The JSON key is the all-lowercase cashpledge while the Java field is cashPledge; the
         * annotation maps one to the other.
         */
        @SerializedName("cashpledge")
        public CashPledge cashPledge;
        @SerializedName("rentInfo")
        public RentInfo rentInfo;
    }

    @SerializedName("data")
    public YdbInfoData data;
}

/*
 * Holds the status strings a withdrawal record can carry and maps each one to a display label and
 * a colour resource. getStatusLabel needs a Context to resolve string resources, while
 * getStatusColor returns a resource id that the caller resolves.
 */
package com.obdenex.wallet.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public class WithdrawRecordStatus {

    public static final String paid = "PAID";
    /**
     * 后台已审核，正在内转
     */
    public static final String pending = "PENDING";
    public static final String failure = "FAILURE";

    /**
     * 未审核
     */
    public static final String unproved = "UNPROVED";

    /**
     * 已审核、已驳回
     */
    public static final String disagreePaid = "DISAGREE_PAID";

    /**
     * 未付款(后台审核成功后，正在内转)
     */
    public static final String unpaid = "UNPAID";

    /**
     * 内转失败（后台重新审核）
     */
    public static final String innerFailed = "INNER_FALED";

    /**
     * A null context returns null and an empty status comes back unchanged. Four statuses share
     * the withdraw_record_status_inner_ing label, and the switch matches the constants exactly and
     * case-sensitively.
     */
    public static String getStatusLabel(Context context, String status){
        if(context == null){
            return null;
        }
        // This check has to come before the switch, because switching on a null string throws
        // NullPointerException.
        if(TextUtils.isEmpty(status)){
            return status;
        }
        switch (status){
            case unproved:
                return context.getString(R.string.withdraw_record_status_unproved);
            case disagreePaid:
            case unpaid:
            case failure:
            case pending:
                return context.getString(R.string.withdraw_record_status_inner_ing);
            case innerFailed:
                return context.getString(R.string.withdraw_record_status_inner_failed);
            case paid:
                return context.getString(R.string.withdraw_record_status_paid);
        }
        // Any unlisted status, such as "paid" in lower case, ends here with null.
        return null;
    }

    /**
     * Only INNER_FALED and the four statuses that share a label get their own colours. Empty,
     * PAID, UNPROVED and unknown statuses all fall back to common_text3. The isEmpty check also
     * guards the switch against null.
     */
    public static int getStatusColor(String status){
        if(TextUtils.isEmpty(status)){
            return R.color.common_text3;
        }
        switch (status){
            case innerFailed:
                return R.color.task_info_detail_feedback_red;
            case disagreePaid:
            case unpaid:
            case failure:
            case pending:
                return R.color.colorAccent;
            default:
        }
        return R.color.common_text3;
    }
}

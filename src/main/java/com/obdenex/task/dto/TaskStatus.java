/*
 * Holds the string codes for task progress states and for audit (judge) states, and turns an audit
 * code into display text through a Context.
 */
package com.obdenex.task.dto;

import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;

public final class TaskStatus {

    public final static String COMPLETED = "COMPLETED";
    public final static String CANCELED = "CANCELED";
    public final static String STATUS_ACCEPTED = "ACCEPTED";
    public final static String STATUS_DISPATCHED = "DISPATCHED";


    public final static String STATUS_PROCESSING = "PROCESSING";
    public final static String STATUS_PEND_PROCESSING = "PEND_PROCESSING";

    public final static String STATUS_START_TRAILER = "START_TRAILER";        // 开始拖运
    public final static String STATUS_END_TRAILER = "END_TRAILER";                // 结束拖运
    public final static String STATUS_HANDLED = "HANDLED";
    public final static String STATUS_TELEPHONE = "TELEPHONE";


    public final static String AUDIT_UNPROVED = "UNPROVED";                    // 未结算
    public final static String AUDIT_INNER_APPROVED = "INNER_APPROVED";        // 内部批复
    public final static String AUDIT_INNER_FAILED = "INNER_FALED";            // 内部批复失败(审核不通过)
    public final static String AUDIT_SUPPLEMENT = "SUPPLEMENT";


    /**
     * The Context is used only for getString, so a null context throws once a non-empty code
     * reaches the switch.
     */
    public static String getJudgeStatusName(Context context, String judgeStatus) {
        // Null or empty input is returned as is rather than mapped: null in gives null out and ""
        // gives "".
        if (TextUtils.isEmpty(judgeStatus)) {
            return judgeStatus;
        }
        switch (judgeStatus) {
            case TaskStatus.AUDIT_INNER_APPROVED:
                return context.getString(R.string.order_judge_status_inner_approved);
            case TaskStatus.AUDIT_INNER_FAILED:
                return context.getString(R.string.order_judge_status_inner_failed);
            case TaskStatus.AUDIT_SUPPLEMENT:
                return context.getString(R.string.order_judge_status_supplement);
            case TaskStatus.AUDIT_UNPROVED:
                return context.getString(R.string.order_judge_status_unproved);
            // Any other non-empty code, progress codes included, gets the inner-approved text; for
            // example "SUPPLEMENT" gives order_judge_status_supplement, and "COMPLETED" gives
            // order_judge_status_inner_approved.
            default:
                return context.getString(R.string.order_judge_status_inner_approved);
        }
    }
}

package com.obdenex.user.audit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obdenex.R;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.login.LoginWrapper;
import com.obdenex.manager.AppPreferences;
import com.obdenex.user.dto.UserDTO;

import app.user.LoginSession;

/**
 * The registration audit gate (注册人工审核). Only a registration whose audit status is "AGREE" passes;
 * every other status, an empty one included, keeps the driver from going online and is shown to him.
 * Its callers reach it statically, through INSTANCE and through Companion (the forms of a Kotlin
 * object and of a companion object); all three are this one class.
 */
public final class AuditChecker {

    public static final AuditChecker INSTANCE = new AuditChecker();
    public static final AuditChecker Companion = INSTANCE;

    /** registerAuditStatus of a passed audit. */
    public static final String STATUS_AGREE = "AGREE";
    /** registerAuditStatus of a refused registration. */
    public static final String STATUS_REFUSE = "REFUSE";

    private AuditChecker() {
    }

    public static boolean isAgreed(String auditStatus) {
        return STATUS_AGREE.equals(auditStatus);
    }

    public static boolean isPassed(String auditStatus) {
        return isAgreed(auditStatus);
    }

    /**
     * Whether the logged-in user's registration passed the audit. False while no user is known.
     */
    public static boolean isAuditPassed(Context context) {
        UserDTO user = LoginSession.getInstance().getUser();
        return user != null && isPassed(user.registerAuditStatus);
    }

    /**
     * True when the audit has not passed: the status is shown and the caller must stop.
     */
    public static boolean isAuditBlocked(Activity activity, String auditStatus) {
        if (isPassed(auditStatus)) {
            return false;
        }
        showAuditStatus(activity, auditStatus);
        return true;
    }

    /**
     * After the profile is loaded: a status that has not passed is shown; a passed one is shown
     * once, on the first login after the approval.
     */
    public static void handleAuditStatus(Activity activity, String auditStatus) {
        if (!isPassed(auditStatus)) {
            showAuditStatus(activity, auditStatus);
            return;
        }
        AppPreferences preferences = AppPreferences.getInstance(activity);
        if (preferences.isRegisterAuditAgreeFirst()) {
            preferences.setRegisterAuditAgreeFirst(false);
            showAuditStatus(activity, auditStatus);
        }
    }

    public static void showAuditStatus(Activity activity, String auditStatus) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String message;
        if (isPassed(auditStatus)) {
            message = activity.getString(R.string.audit_status_agree);
        } else if (STATUS_REFUSE.equals(auditStatus)) {
            message = activity.getString(R.string.audit_status_refuse);
            UserDTO user = LoginSession.getInstance().getUser();
            if (user != null && user.registerApply != null && !TextUtils.isEmpty(user.registerApply.getRefuseReason())) {
                message = message + "\n" + user.registerApply.getRefuseReason();
            }
        } else {
            message = activity.getString(R.string.audit_status_waiting);
        }
        new MyAlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_title_tips))
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.confirm), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Runs when a logout has cleared the session: back to the login screen, as a new task, in the
     * login mode given by exitType (LoginManager.LOGIN_BY_VCODE / LOGIN_BY_PASSWORD).
     */
    public static void checkAudit(Context context, int exitType) {
        LoginWrapper.INSTANCE.exitToLogin(context, exitType);
    }
}

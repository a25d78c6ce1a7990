/*
 * Logs the user out and wipes the session state. logout refreshes the application session, deletes
 * the push alias and records a manual exit. clearLoginData then broadcasts a logout, stops
 * location tracing, websocket reconnects, voice playback, four upload services and keep-alive. It
 * blanks LoginSession and the stored preferences, and finally hands exitType to AuditChecker.
 * setExitType must be called before logout for its value to reach that check.
 */
package com.obdenex.setting.presenter;

import android.content.Context;
import android.content.Intent;

import com.dradavel.ciara.util.BroadcastUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.presenter.BasePresenter;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.keepalive.KeepAliveHelper;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.VoiceManager;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.service.UploadFileService;
import com.obdenex.service.UploadImagesService;
import com.obdenex.service.UploadStarService;
import com.obdenex.shop.ShopOrderWorkflowHelper;
import com.tencent.bugly.crashreport.CrashReport;

import app.push.JpushUtils;
import app.session.TaskManager;
import app.user.LoginSession;
import io.realm.Realm;
import com.obdenex.user.audit.AuditChecker;

public class ExitPresenter extends BasePresenter {

    private Context context;
    private final String logTag = "ExitPresenter";

    /**
     * Defaults to 0 and is passed unchanged to AuditChecker.checkAudit once the clearing is done.
     */
    private int exitType = 0;//退出标识

    public ExitPresenter(Context context) {
        this.context = context;
    }

    private void clearLoginData() {
        BroadcastUtils.send(context, new Intent("im_login_out"));
        LocationManager2.getInstance().stopTrace();
        ConnectionManager.getInstance().onLocalNetLost();
        ConnectionManager.getInstance().clearReconnecting();
        VoiceManager.getInstance(context).stop();
        context.stopService(new Intent(context, OfflineUploadDataService.class));
        context.stopService(new Intent(context, UploadImagesService.class));
        context.stopService(new Intent(context, UploadFileService.class));
        context.stopService(new Intent(context, UploadStarService.class));
        KeepAliveHelper.stopKeepAlive2(context);
        // After this, Realm.getDefaultInstance() fails until some code sets a new default
        // configuration, so no database access may follow in this sequence.
        Realm.removeDefaultConfiguration();
        //--------------bugly-----------------
        CrashReport.setUserId("-1-" + LoginSession.getInstance().getPhone());
        //--------------session---------------
        LoginSession.getInstance().setLoggedIn(false);
        // The phone was read for the crash-report user id above before it is blanked here, so that
        // id keeps the previous phone after the "-1-" prefix.
        LoginSession.getInstance().setPhone("");
        LoginSession.getInstance().setUsername("");
        LoginSession.getInstance().setToken("");
        // Resets the task context to the placeholder values "-1", -1 and empty.
        TaskManager.setTaskContext("-1", -1, "");
        //--------------AppPreferences-------------------
        AppPreferences.getInstance(CyyApplication.getAppContext()).setToken("");
        AppPreferences.getInstance(CyyApplication.getAppContext()).setRegPhone("");
        AppPreferences.getInstance(CyyApplication.getAppContext()).setUserName("");
        AppPreferences.getInstance(CyyApplication.getAppContext()).setUserInfo(null);
        AppPreferences.getInstance(CyyApplication.getAppContext()).setTaskCurrentDoing("");
        // The last shop order id is reset to 0 together with the cached shop order list below.
        ShopOrderWorkflowHelper.getInstance().setLastOrderId(0L);
        AppPreferences.getInstance(CyyApplication.getAppContext()).setShopOrderList(null);
        notifyExit();
    }

    private void notifyExit() {
        AuditChecker.checkAudit(context, exitType);
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }

    public void logout() {
        CyyApplication.getInstance().refreshSession(false);
        //清除别名
        JpushUtils.deleteAlias(context);
        // The manual-exit flag is stored before clearLoginData runs, so it is already set when
        // AuditChecker is called at the end.
        AppPreferences.getInstance(context).setManualExitApp(true);
        clearLoginData();
    }
}

/*
 * Guides the user through a list of battery and background-run whitelist settings, one dialog step
 * at a time, driven by the host's activity callbacks. onActivityCreated shows either an intro
 * dialog or the step already in progress. Tapping 去设置 launches that step's settings screen and
 * sets toNextStep; onActivityResumed on the same activity then advances curStep, stores it in
 * AppPreferences and rewrites the same WhiteListDialog for the next step. The singleton keeps
 * whiteLists, the dialog, lastActivity and the step counters across activities. A never-show flag
 * kept in AppPreferences and the in-memory nextWhite flag end the guide.
 */
package com.obdenex.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.dradavel.ciara.util.AppUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.dialog.WhiteListDialog;
import com.obdenex.common.manager.dto.WhiteListWrapper;
import com.obdenex.impush.websocket.BatteryUtilsKt;
import com.obdenex.manager.AppPreferences;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;

public class WhiteListManager {

    /**
     * Volatile so the double-checked locking in getInstance() publishes a fully built instance to
     * other threads.
     */
    private static volatile WhiteListManager sInst = null;
    /**
     * Built once by BatteryWhiteListBuilder and reused, and rebuilt only while it is null or
     * empty. Steps are 1-based, so step n is whiteLists.get(n - 1).
     */
    private ArrayList<WhiteListWrapper> whiteLists;
    /**
     * True between dialog.show() and a dismiss or a 下次再说 tap; onActivityResumed() does nothing
     * while it is false.
     */
    public boolean dialogShowing = false;
    private WhiteListDialog dialog;
    /**
     * Held only in memory, so it ends the guide for the life of this instance, unlike the
     * never-show flag kept through AppPreferences.
     */
    private boolean nextWhite = false; //下次不弹窗提示
    /**
     * -1 while only the intro dialog has been shown; set from the stored step when 去设置 is tapped
     * there, then counts up to totalStep.
     */
    private int curStep = -1;
    /**
     * Size of whiteLists once built, and -1 before that; when curStep equals it, the dialog is on
     * the last step.
     */
    private int totalStep = -1;
    /**
     * Set when 去设置 is tapped on a step; onActivityResumed() moves to the next step only while this is set.
     */
    private boolean toNextStep = false;
    /**
     * Activity the dialog was built on; a different activity dismisses and rebuilds the dialog,
     * and onActivityResumed() acts only for this one.
     */
    private Activity lastActivity;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static WhiteListManager getInstance() {
        if (sInst == null) {
            synchronized (WhiteListManager.class) {
                if (sInst == null)
                    sInst = new WhiteListManager();
            }
        }
        return sInst;
    }

    public void onActivityCreated(Activity activity) {
        showWhiteList(activity);
    }

    /**
     * Shows the guide on the given activity unless it has been ended. A new activity gets a fresh
     * dialog: the intro when no step was started, else the current step, e.g. curStep 2 of 4
     * reopens whiteLists.get(1) labelled 2/4. For the same activity the existing dialog is shown
     * again as it is. Any exception is only logged.
     */
    public void showWhiteList(Activity activity) {
        try {
            // The old dialog belongs to another activity's window, so it is dropped and the field
            // becomes null, which forces a rebuild below.
            if (activity != lastActivity) {
                dismissDialog();
            }
            // The value read here is the stored never-show setting; when it is set the guide is
            // not shown.
            boolean showWhiteListSetting = AppPreferences.getInstance(activity).isNeverShowWhiteList();
            if (showWhiteListSetting)
                return;
            if (nextWhite)
                return;

            if (dialog == null) {
                if (whiteLists == null || whiteLists.size() <= 0) {
                    whiteLists = new BatteryWhiteListBuilder().buildWhiteList();
                }

                // An empty builder result means no step applies, so the guide is ended both in the
                // stored setting and for this instance.
                if (whiteLists == null || whiteLists.size() <= 0) {
                    AppPreferences.getInstance(activity).setNeverShowWhiteList(true);
                    nextWhite = true;
                    return;
                }

                totalStep = whiteLists.size();
                lastActivity = activity;
                if (totalStep <= 0) {
                    AppPreferences.getInstance(activity).setNeverShowWhiteList(true);
                } else {
                    if (curStep == -1) {
                        showWhiteListDialog(activity);
                    } else {
                        // curStep is 1-based, hence the - 1.
                        showStepDialog(activity, whiteLists.get(curStep - 1));
                    }
                }
            }

            // Reached with dialog either just built or still set from an earlier call on the same
            // activity.
            dialog.show();
            dialogShowing = true;
        } catch (Exception e) {
            TaskUtils.writeTaskLog("whitelist show error:" + ExceptionUtils.errToStr(e));
        }
    }

    /**
     * Advances the guide after the user returns from a settings screen. It acts only when a dialog
     * is showing, this is the activity it was built on and a step is in progress; the tap on 去设置
     * set toNextStep, and this call consumes it. Example: totalStep 3, curStep 1, tap and return:
     * curStep becomes 2, 2 is stored and the dialog shows whiteLists.get(1) labelled 2/3.
     */
    public void onActivityResumed(Activity activity) {
        try {
            if (nextWhite)
                return;
            if (!dialogShowing)
                return;

            if (dialog == null)
                return;
            if (activity == lastActivity) {
                if (totalStep <= 0) {
                    return;
                } else {
                    // -1 means only the intro dialog is up, so there is no step to advance.
                    if (curStep == -1)
                        return;

                    WhiteListWrapper whiteListWrapper = whiteLists.get(curStep - 1);
                    // Type 118 steps follow the system state. If the app is not yet ignored, the
                    // flag is cleared so the same step stays. If it is ignored on the last step,
                    // the guide completes; otherwise the guide moves on as below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && whiteListWrapper.type == BatteryWhiteListBuilder.TYPE_IGNORE_BATTERY_OPTIMIZATION) {
                        PowerManager pm = (PowerManager) CyyApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
                        if (pm != null) {
                            boolean isIgnoring = pm.isIgnoringBatteryOptimizations(CyyApplication.getAppContext().getPackageName());
                            if (!isIgnoring) {
                                toNextStep = false;
                                return;
                            } else {
                                if (curStep == totalStep) {
                                    completeWhiteList();
                                    return;
                                }
                            }
                        }
                    }

                    // Without this flag, any other resume would skip a step the user never opened.
                    if (toNextStep) {
                        curStep++;
                        // Stored so a later tap on the intro dialog resumes from this step through
                        // getWhiteListStep().
                        AppPreferences.getInstance(activity).setWhiteListStep(curStep);
                        showStepDialog(activity, whiteLists.get(curStep - 1));
                        toNextStep = false;
                    }
                }
            }
        } catch (Exception e) {
            TaskUtils.writeTaskLog("whitelist refresh error:" + ExceptionUtils.errToStr(e));
        }
    }

    // 第一步的弹窗
    private void showWhiteListDialog(Activity activity) {
        // Builds the intro dialog and assigns it to the field; showStepDialog() later reuses this
        // same instance.
        String appName = AppUtils.getApplicationName(activity);
        dialog = new WhiteListDialog(activity);
        dialog.setTitle("为了保障" + appName + "的正常运行");
        dialog.setContent("为了保障" + appName + "的正常运行，请在点击『去设置』按钮后，按照提示步骤进行设置。");
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the first tap loads the stored step; after that the in-memory curStep is
                // used.
                if (curStep == -1) {
                    curStep = AppPreferences.getInstance(activity).getWhiteListStep();
                }
                // A stored step past the list size, e.g. 5 with a 4-item list, shows nothing.
                if (curStep <= whiteLists.size()) {
                    showStepDialog(activity, whiteLists.get(curStep - 1));
                }
            }
        });
        dialog.setCancelButton("下次再说",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This dialog is the listener parameter, which shadows the field, so the
                        // field keeps its instance; dialogShowing and nextWhite stop any further
                        // showing and advancing.
                        dialog.dismiss();
                        dialogShowing = false;
                        nextWhite = true;
                    }
                });
    }

    /**
     * Rewrites the title, content, both buttons and the n/total label on the shared dialog,
     * creating it only if none exists. The listeners capture this step's wrapper, so each tap acts
     * on the step the dialog currently shows.
     */
    private void showStepDialog(Activity activity, WhiteListWrapper whiteListWrapper) {
        if (dialog == null) {
            dialog = new WhiteListDialog(activity);
        }

        dialog.setTitle(whiteListWrapper.title);
        dialog.setContent(whiteListWrapper.content);
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Set before launching so that the resume following the settings screen advances
                // the step.
                toNextStep = true;
                startActivitySafely(activity, whiteListWrapper);

                // 非电池优化类型，点击后即视为完成，不等待刷新
                if (whiteListWrapper.type != 118) {
                    // The last step ends the guide on the tap itself, since there is no next step
                    // for onActivityResumed() to show.
                    if (curStep == totalStep) {
                        completeWhiteList();
                    }
                }
            }
        });
        dialog.setCancelButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialogShowing = false;
                nextWhite = true;
            }
        });

        dialog.setLeftText(curStep + "/" + totalStep);
    }

    /**
     * Ends the guide: the never-show flag is stored through the application context, nextWhite
     * blocks the rest of this instance's life, and the dialog is dropped.
     */
    private void completeWhiteList() {
        AppPreferences.getInstance(CyyApplication.getAppContext()).setNeverShowWhiteList(true);
        nextWhite = true;
        dismissDialog();
    }

    /**
     * Public so callers can tear the dialog down; nulling the field makes the next showWhiteList()
     * build a new one.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialogShowing = false;
    }

    /**
     * 启动白名单引导页面
     */
    private void startActivitySafely(Activity activityContext, WhiteListWrapper whiteListWrapper) {
        // The start-manager cases have no break after the if, so a false result from the battery
        // request falls into default.
        switch (whiteListWrapper.type) {
            case BatteryWhiteListBuilder.TYPE_APP_START_MANAGER:
            case BatteryWhiteListBuilder.TYPE_APP_START_MANAGER_ALT:
                if (BatteryUtilsKt.tryRequestIgnoreBatteryOptimization(activityContext))
                    break;
                // 启动失败时按默认方式处理
            default:
                startForDef(activityContext, whiteListWrapper);
        }
    }

    /**
     * Opens the step's own intent. If that throws, three types fall back to the battery whitelist
     * settings page and every other type falls back to the system Settings screen.
     */
    private void startForDef(Activity activityContext, WhiteListWrapper whiteListWrapper) {
        try {
            activityContext.startActivity(whiteListWrapper.intent);
        } catch (Exception e) {
            e.printStackTrace();
            switch (whiteListWrapper.type) {
                case BatteryWhiteListBuilder.TYPE_VIVO_HIGH_POWER:
                case BatteryWhiteListBuilder.TYPE_VIVO_ABE_UI_HIGH_POWER:
                case BatteryWhiteListBuilder.TYPE_BACKGROUND_BATTERY_MANAGE:
                    //最后再请求一次电池优化白名单
                    BatteryUtilsKt.openBatteryWhitelistSettings(activityContext);
                    break;
                default:
                    try {
                        activityContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                    } catch (Exception e1) {
                        ToastUtils2.showToast(ExceptionUtils.errToStr(e1));
                        // If even the settings page fails, the step counts as done: the last step
                        // completes the guide, otherwise onActivityResumed() may move on, since toNextStep
                        // was set by the tap.
                        if (curStep == totalStep)
                            completeWhiteList();
                        else
                            onActivityResumed(activityContext);

                    }
                    break;
            }
        }
    }
}

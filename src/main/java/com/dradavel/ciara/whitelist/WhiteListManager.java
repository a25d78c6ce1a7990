/*
 * Walks the user through an ordered list of settings screens, each given by a WhiteListWrapper
 * from WhiteList.get. show() loads that list once, then displays an intro dialog or, if a step is
 * already known, that step's prompt. The 去设置 button on a step sets settingsOpened and launches the
 * step's intent. refresh() later advances the step only when settingsOpened is set and the
 * activity is the one the dialog belongs to. Progress is saved through WhiteListSPManager, and the
 * saved has_tips_to_auto_start flag, together with the in-memory finished flag, stops further
 * prompts.
 */
package com.dradavel.ciara.whitelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dradavel.ciara.util.AppUtils;

import java.util.ArrayList;

/**
 * 白名单管理类
 */
public class WhiteListManager {

    /**
     * Created once by getInstance with double-checked locking; volatile makes the constructed
     * object visible to other threads.
     */
    public static volatile WhiteListManager instance;
    public Activity activity;
    public WhiteListDialog dialog;
    public boolean isShow = false;
    public boolean finished = false;
    /**
     * One-based position in wrappers, where -1 means not yet loaded from storage; step n shows
     * wrappers.get(n - 1).
     */
    public int step = -1;
    /**
     * Set to wrappers.size() in show(); -1 until then.
     */
    public int stepCount = -1;
    /**
     * Raw list that is cast to WhiteListWrapper wherever an element is read.
     */
    public ArrayList wrappers;
    /**
     * Set just before a settings screen is launched and cleared by refresh, so each launch
     * advances the step at most once.
     */
    public boolean settingsOpened = false;

    public static WhiteListManager getInstance() {
        if (instance == null) {
            synchronized (WhiteListManager.class) {
                if (instance == null) {
                    instance = new WhiteListManager();
                }
            }
        }

        return instance;
    }

    /**
     * Only fills in the intro dialog; the caller, show(), makes it visible.
     */
    public final void showDialog(final Activity activity) {
        String applicationName = AppUtils.getApplicationName(activity);
        dialog = new WhiteListDialog(activity);
        dialog.setTitle("为了保障" + applicationName + "的正常运行");
        dialog.setContent("为了保障" + applicationName + "的正常运行，请在点击『去设置』按钮后，按照提示步骤进行设置。");
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The first tap loads the saved step (default 1). Saved 0 opens the first entry.
                // With 3 wrappers, saved 3 opens wrappers.get(2), and saved 4 or more just closes.
                if (step == -1) {
                    step = WhiteListSPManager.getInstance().getStep(activity);
                }
                if (step == 0) {
                    WhiteListManager.this.showStep(activity, (WhiteListWrapper) wrappers.get(0));
                } else if (step > wrappers.size()) {
                    dialogInterface.dismiss();
                } else {
                    // Because dialog is no longer null, showStep rewrites this same dialog's
                    // title, content and buttons instead of opening a new one.
                    WhiteListManager.this.showStep(activity, (WhiteListWrapper) wrappers.get(step - 1));
                }
            }
        });

        dialog.setCancelButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                isShow = false;
                // finished is kept only in memory, so this skip lasts while this instance lives;
                // it does not set the saved done flag.
                finished = true;
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show() build a new dialog and reload the step.
            dialog = null;
        }
        isShow = false;
    }

    public void refresh(Activity activity) {
        try {
            if (finished) {
                return;
            }
            if (!isShow) {
                return;
            }
            if (dialog == null) {
                return;
            }
            // A dialog built for a different activity is not updated.
            if (activity != this.activity) {
                return;
            }
            if (stepCount <= 0 || step == -1) {
                return;
            }
            if (!settingsOpened) {
                return;
            }
            // Cleared before advancing so a second refresh without a new launch does nothing.
            settingsOpened = false;
            step++;
            // With stepCount 3 and step 3, step becomes 4, so 3 is saved, the done flag is set and
            // the dialog closes; from step 1 it becomes 2 and wrappers.get(1) is shown.
            if (step > stepCount) {
                WhiteListSPManager.getInstance().setStep(activity, stepCount);
                WhiteListSPManager.getInstance().setHasTipsToAutoStart(activity, true);
                finished = true;
                dismiss();
            } else {
                WhiteListSPManager.getInstance().setStep(activity, step);
                showStep(activity, (WhiteListWrapper) wrappers.get(step - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(Activity activity) {
        try {
            // A dialog from another activity is closed so that it is rebuilt below for this one.
            if (activity != this.activity) {
                dismiss();
            }
            // The saved done flag is checked before finished, so it closes any dialog even when
            // finished is false.
            if (WhiteListSPManager.getInstance().isHasTipsToAutoStart(activity)) {
                dismiss();
                return;
            }
            if (finished) {
                return;
            }
            if (dialog == null) {
                // The list is built only once and kept across later calls.
                if (wrappers == null || wrappers.size() <= 0) {
                    WhiteList whiteList = new WhiteList();
                    wrappers = whiteList.get(activity);
                }
                if (wrappers == null || wrappers.size() <= 0) {
                    // When the device yields no steps, prompting stops for the life of this
                    // instance.
                    finished = true;
                    return;
                }
                stepCount = wrappers.size();
                this.activity = activity;
                if (stepCount <= 0) {
                    return;
                }
                if (step == -1) {
                    showDialog(activity);
                } else {
                    // A step already reached in this process is shown again directly, without the
                    // intro.
                    showStep(activity, (WhiteListWrapper) wrappers.get(step - 1));
                }
            }
            // When dialog was not null, the existing dialog is simply shown again with its current
            // text.
            dialog.show();
            isShow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in the shared dialog for one wrapper but does not show it; show() or an already
     * visible dialog displays the change.
     */
    public final void showStep(final Activity activity, final WhiteListWrapper wrapper) {
        if (dialog == null) {
            dialog = new WhiteListDialog(activity);
        }
        dialog.setTitle(wrapper.title);
        dialog.setContent(wrapper.content);
        this.dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // The guard passes only when step is past stepCount and the wrapper type is not
                // WhiteList.POWER; otherwise the screen is launched.
                if (WhiteListManager.this.step > WhiteListManager.this.stepCount && wrapper.type != WhiteList.POWER) {
                    WhiteListSPManager.getInstance().setStep(activity, stepCount);
                    WhiteListSPManager.getInstance().setHasTipsToAutoStart(activity, true);
                    finished = true;
                    dismiss();
                } else {
                    // Set before launching so that refresh, when it runs later, moves to the next
                    // step.
                    WhiteListManager.this.settingsOpened = true;
                    Intent intent = wrapper.intent;
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // If the step's own intent cannot start, the general system settings
                            // screen is tried instead.
                            activity.startActivity(new Intent("android.settings.SETTINGS"));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            // When neither screen opens, the last step ends the flow, and an
                            // earlier step is advanced at once by refresh, which acts because
                            // settingsOpened is already true.
                            if (step == stepCount) {
                                WhiteListSPManager.getInstance().setStep(activity, stepCount);
                                WhiteListSPManager.getInstance().setHasTipsToAutoStart(activity, true);
                                finished = true;
                                dismiss();
                            } else {
                                refresh(activity);
                            }
                        }
                    }
                }
            }
        });
        this.dialog.setCancelButton("下次再说", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                isShow = false;
                finished = true;
            }
        });
        // With step 2 of 3 this shows "2/3".
        dialog.setLeftText(step + "/" + stepCount);
    }
}

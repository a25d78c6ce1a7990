/*
 * Shows a prompt's text as a confirm dialog, as a banner inside the current activity, or both,
 * depending on prompt.style and two per-type counters kept in SharedPrefHelper. show() reads the
 * stored dialog and banner choices for prompt.type and lets the style fill in or persist defaults
 * for unset (-1) values. It then shows each part whose choice is above 0 and writes 0 after a
 * one-time show. Styles 7 and 8 add a checkbox to the dialog; confirming with it ticked stops
 * later dialogs and turns the banner on, either once or always.
 */
package com.obdenex.task.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.task.dto.PromptDTO;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

public class PromptTipsDialog {
    private Activity activity;
    private View view;
    private PromptDTO prompt;
    private CheckBox checkBox;
    /**
     * Each preference key is prompt.type followed by one of these suffixes, so every type keeps
     * its own dialog counter and banner counter.
     */
    private static final String SHOW_POP_SUFFIX = "_showpop";
    private static final String SHOW_TOP_SUFFIX = "_showtop";

    public PromptTipsDialog(Activity act, PromptDTO prompt) {
        this.activity = act;
        this.prompt = prompt;
        view = View.inflate(act, R.layout.dialog_common_tips, null);
        ((TextView) view.findViewById(R.id.tv_common_tips)).setText(this.prompt.content);
        checkBox = (CheckBox) view.findViewById(R.id.cb_common_tips);
        // The checkbox is made visible only for styles 7 and 8, the styles whose confirm handler
        // writes a banner choice.
        if (prompt.style == 7 || prompt.style == 8) {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    private void showConfirmDialog() {
        new MyAlertDialog.Builder(activity)
                .setContentView(view)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (checkBox.isChecked()) {
                            // A ticked box stops the dialog for good and stores a banner choice: 1
                            // (show once) for style 7, 2 (always) for style 8.
                            SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_POP_SUFFIX, 0);
                            switch (prompt.style) {
                                case 7:
                                    // 顶部提示再显示一次
                                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_TOP_SUFFIX, 1);
                                    break;
                                case 8:
                                    // 顶部提示一直显示
                                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_TOP_SUFFIX, 2);
                                    break;
                            }
                        }
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }

    private void showTopTips() {
        // The hosting activity's layout must contain tips_9511 with a tips_content child; this
        // method only makes the banner visible and never hides it.
        View topTipsLayout = activity.findViewById(R.id.tips_9511);
        ((TextView) topTipsLayout.findViewById(R.id.tips_content)).setText(prompt.content);
        topTipsLayout.setVisibility(View.VISIBLE);
    }

    public void show() {
        // Nothing is shown or stored for a null prompt or for empty content.
        if (prompt == null || StringUtils2.isEmpty(prompt.content)) {
            return;
        }
        // -1: 未设置, 0: 不显示, 1: 显示一次, 2: 一直显示
        int showPopChoice = SharedPrefHelper.getInstance(activity).getInt(prompt.type + SHOW_POP_SUFFIX, -1);
        int showTopChoice = SharedPrefHelper.getInstance(activity).getInt(prompt.type + SHOW_TOP_SUFFIX, -1);
        // Only unset (-1) values are filled in, so choices stored by earlier calls or by the
        // checkbox take precedence. A value assigned without a put applies to this call only.
        switch (prompt.style) {
            case 1:
                if (showTopChoice == -1) {
                    showTopChoice = 1;
                }
                break;
            case 2:
                if (showTopChoice == -1) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_TOP_SUFFIX, 2);
                    showTopChoice = 2;
                }
                break;
            case 3:
                // Style 3 trace: on the first call, dialog -1 becomes 1, the dialog shows and 0 is
                // stored. On the second call, dialog 0 and banner -1 make banner 1, so the banner
                // shows and 0 is stored. Later calls show nothing.
                if (showPopChoice == -1) {
                    // 首次（仅弹一次）
                    showPopChoice = 1;
                    break;
                }
                if (showTopChoice == -1 && showPopChoice == 0) {
                    // 后续（不再弹窗）
                    showTopChoice = 1;
                }
                break;
            case 4:
                // Same as style 3, except the later banner is stored as 2 and so appears on every
                // call.
                if (showPopChoice == -1) {
                    showPopChoice = 1;
                    break;
                }
                if (showTopChoice == -1 && showPopChoice == 0) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_TOP_SUFFIX, 2);
                    showTopChoice = 2;
                }
                break;
            case 5:
                // Styles 5 and 6 store the dialog as always shown; style 5 shows the banner once
                // and style 6 shows it always.
                if (showPopChoice == -1) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_POP_SUFFIX, 2);
                    showPopChoice = 2;
                }
                if (showTopChoice == -1) {
                    showTopChoice = 1;
                }
                break;
            case 6:
                if (showPopChoice == -1) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_POP_SUFFIX, 2);
                    showPopChoice = 2;
                }
                if (showTopChoice == -1) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_TOP_SUFFIX, 2);
                    showTopChoice = 2;
                }
                break;
            case 7:
                // Styles 7 and 8 show the dialog on every call until the checkbox is ticked at
                // confirm.
                if (showPopChoice == -1) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_POP_SUFFIX, 2);
                    showPopChoice = 2;
                }
                break;
            case 8:
                if (showPopChoice == -1) {
                    SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_POP_SUFFIX, 2);
                    showPopChoice = 2;
                }
                break;
            default:
                // An unknown style still acts on any values already stored for this type.
                TaskUtils.writeTaskLog("没有匹配的弹窗：" + prompt.toString());
                break;
        }

        if (showPopChoice > 0) {
            // 弹窗
            showConfirmDialog();

            if (showPopChoice == 1) {
                // 下次不再弹窗
                SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_POP_SUFFIX, 0);
            }
        }
        if (showTopChoice > 0) {
            // 显示顶部提示
            showTopTips();

            if (showTopChoice == 1) {
                // 显示一次后不再显示
                SharedPrefHelper.getInstance(activity).putInt(prompt.type + SHOW_TOP_SUFFIX, 0);
            }
        }
    }
}

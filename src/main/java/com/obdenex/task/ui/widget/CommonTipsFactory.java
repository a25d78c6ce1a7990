/*
 * Decides, from a prompt's style and two integers stored per prompt type in shared preferences,
 * whether to show the prompt as a blocking dialog, as a banner inside the activity, or both. The
 * constructor builds the dialog view once, and show() reads both stored values, adjusts them by
 * style, then displays what is due and records it. Each value means -1 never stored, 0 done, 1
 * show once, 2 show on every call. The dialog's confirm button can rewrite both values when its
 * checkbox is ticked.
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
import com.obdenex.utils.SharePreferenceHelp;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;

/**
 * 通用弹窗工厂
 */
public class CommonTipsFactory {
    private Activity mActivity;
    private View contentView;
    private PromptDTO mPromptDTO;
    /**
     * Keys are the prompt type followed by one of these suffixes, so every type keeps its own pair
     * of values.
     */
    private static final String SP_KEY_SHOW_POP = "_showpop";
    private static final String SP_KEY_SHOW_TOP = "_showtop";
    private CheckBox cbTipsChecked;

    public CommonTipsFactory(Activity activity, PromptDTO promptDTO) {
        mActivity = activity;
        mPromptDTO = promptDTO;
        // Inflated once here and reused by showTipsDialog, so the checkbox state read on confirm
        // belongs to this same view.
        contentView = View.inflate(activity, R.layout.dialog_common_tips, null);
        TextView tvTips = contentView.findViewById(R.id.tv_common_tips);
        tvTips.setText(mPromptDTO.content);
        cbTipsChecked = contentView.findViewById(R.id.cb_common_tips);

        // Only styles 7 and 8 let the user dismiss the dialog for good, so only they show the
        // checkbox.
        if (mPromptDTO.style == 7 || mPromptDTO.style == 8) {
            cbTipsChecked.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        boolean param = mPromptDTO == null;
        if (param
                | StringUtils.isEmpty(mPromptDTO.content)) {
            return;
        }
        // The default -1 marks a type whose value has never been written.
        int showPop = SharePreferenceHelp.getInstance(mActivity).getIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, -1);
        int showTop = SharePreferenceHelp.getInstance(mActivity).getIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, -1);

        switch (mPromptDTO.style) {
            case 1:
                if (showTop == -1) {
                    showTop = 1;
                }
                break;
            // Storing 2 makes later calls read 2 and show the banner every time.
            case 2:
                if (showTop == -1) {
                    showTop = 2;
                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, 2);
                }
                break;
            // Style 3 trace: first call sets the dialog value to 1, shows it and stores 0. Second
            // call reads 0 and -1, shows the banner once and stores 0. Later calls show nothing.
            case 3:
                if (showPop == -1) {
                    showPop = 1;
                } else {
                    if (showTop == -1 && showPop == 0) {
                        showTop = 1;
                    }
                }
                break;
            // Same sequence as style 3, except the banner is stored as 2 and keeps showing from
            // the second call on.
            case 4:
                if (showPop == -1) {
                    showPop = 1;
                } else {
                    if (showTop == -1 && showPop == 0) {
                        showTop = 2;
                        SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, 2);
                    }
                }
                break;
            // The dialog is stored as 2 and shows every call, while the banner shows only on the
            // first call.
            case 5:
                if (showPop == -1) {
                    showPop = 2;
                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, 2);
                }
                if (showTop == -1) {
                    showTop = 1;
                }
                break;
            case 6:
                if (showPop == -1) {
                    showPop = 2;
                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, 2);
                }
                if (showTop == -1) {
                    showTop = 2;
                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, 2);
                }
                break;
            // The dialog shows every call until the user confirms with the checkbox ticked. The
            // banner then depends on the value the confirm handler writes.
            case 7:
                if (showPop == -1) {
                    showPop = 2;
                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, 2);
                }
                break;
            case 8:
                if (showPop == -1) {
                    showPop = 2;
                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, 2);
                }
                break;
            // An unknown style is logged, but any values stored earlier still drive the display
            // below.
            default:
                TaskUtils.writeLogToFile("没有匹配的弹窗：" + mPromptDTO.toString());
                break;
        }

        // A value of 1 is consumed by storing 0, while a 2 stays stored so the item shows again
        // next time.
        if (showPop > 0) {
            showTipsDialog();
            if (showPop == 1) {
                SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, 0);
            }
        }
        if (showTop > 0) {
            showTopTipsView();
            if (showTop == 1) {
                SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, 0);
            }
        }
    }

    private void showTopTipsView() {
        // The activity's layout must contain this banner view.
        View tipsView = mActivity.findViewById(R.id.tips_9511);
        TextView tipsContent = tipsView.findViewById(R.id.tips_content);
        tipsContent.setText(mPromptDTO.content);
        tipsView.setVisibility(View.VISIBLE);
    }

    private void showTipsDialog() {
        new MyAlertDialog.Builder(mActivity)
                .setContentView(contentView)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For style 7 the banner value becomes 1, so the next show() displays the
                        // banner once. For style 8 it becomes 2, so the banner shows every time.
                        if (cbTipsChecked.isChecked()) {
                            SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_POP, 0);
                            switch (mPromptDTO.style) {
                                case 7:
                                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, 1);
                                    break;
                                case 8:
                                    SharePreferenceHelp.getInstance(mActivity).setIntValue(mPromptDTO.type + SP_KEY_SHOW_TOP, 2);
                                    break;
                            }
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }
}

package com.obdenex.common.dialog;

import android.content.Context;

/**
 * 简单提示弹窗：只有内容和确定按钮，点确定关闭。
 */
public class DialogUtils2 {

    public static void showMessage(Context context, String message) {
        new CyyAlertDialog(context, 0).setContentText(message).show();
    }
}

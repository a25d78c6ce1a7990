package com.obdenex.common.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 白名单/权限引导弹窗：核心库 WhiteListDialog 的应用侧版本，另可设置富文本内容、是否可取消并查询显示状态
 */
public class WhiteListDialog extends com.dradavel.ciara.whitelist.WhiteListDialog {

    public WhiteListDialog(@NonNull Activity activity) {
        super(activity);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * 内容使用带样式的文字
     */
    public void setSpan(CharSequence text) {
        content.setText(text);
    }
}

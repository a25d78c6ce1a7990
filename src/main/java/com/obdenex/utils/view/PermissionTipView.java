package com.obdenex.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdenex.R;

/**
 * 权限说明提示条：标题和说明文字
 */
public class PermissionTipView extends FrameLayout {

    public PermissionTipView(Context context) {
        super(context);
    }

    public PermissionTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTips(String title, String content) {
        TextView titleView = findViewById(R.id.tv_tips_title);
        TextView descView = findViewById(R.id.tv_tips_desc);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (descView != null) {
            descView.setText(content);
        }
    }
}

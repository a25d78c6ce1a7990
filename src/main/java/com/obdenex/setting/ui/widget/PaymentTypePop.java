/*
 * Full-screen popup for choosing a payment type. The weixin row only shows a toast saying the
 * feature is still being completed, then closes the popup. The offline row opens
 * PayOfflineActivity with the context given to the constructor. Tapping rl_content or the close
 * icon only dismisses the popup.
 */
package com.obdenex.setting.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obdenex.R;
import com.obdenex.setting.ui.activity.PayOfflineActivity;
import com.obdenex.utils.ToastUtils;

public class PaymentTypePop extends PopupWindow {
    private Context mContext;

    public PaymentTypePop(Context context) {
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_payment_type, null);
        setContentView(view);

        RelativeLayout rl_weixin = (RelativeLayout) view.findViewById(R.id.rl_weixin);
        RelativeLayout rl_offline = (RelativeLayout) view.findViewById(R.id.rl_offline);
        RelativeLayout rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        ImageView im_close = (ImageView) view.findViewById(R.id.im_close);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black background covers the screen behind the payment options.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setFocusable(true);

        rl_weixin.setOnClickListener(v -> {
            ToastUtils.showToast("功能完善中，敬请期待！");
            dismiss();
        });

        // A tap on rl_content closes the popup, the same as the close icon.
        rl_content.setOnClickListener(v -> {
            dismiss();
        });

        rl_offline.setOnClickListener(v -> {
            // No new-task flag is added, so the context passed to the constructor should be an
            // Activity for startActivity to work.
            Intent intent = new Intent(context, PayOfflineActivity.class);
            context.startActivity(intent);
            dismiss();
        });

        im_close.setOnClickListener(v -> {
            dismiss();
        });
    }
}

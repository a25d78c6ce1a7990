/*
 * Full-screen popup offering payment methods. One option only shows a toast. The offline option
 * opens PayOfflineActivity with the context given to the constructor. Tapping the content area or
 * the close icon just dismisses, and every handler ends by dismissing the popup.
 */
package com.obdenex.setting.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obdenex.R;
import com.obdenex.setting.ui.activity.PayOfflineActivity;
import com.obdenex.utils.ToastUtils2;

public class PaymentTypePopupWindow extends PopupWindow
{

    private Context context;

    public PaymentTypePopupWindow(Context context)
    {
        this.context = context;
        initViews(context);
    }

    private void initViews(final Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_payment_type, null);
        setContentView(view);

        RelativeLayout weixinLayout = (RelativeLayout) view.findViewById(R.id.rl_weixin);
        RelativeLayout offlineLayout = (RelativeLayout) view.findViewById(R.id.rl_offline);
        RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        ImageView closeImage = (ImageView) view.findViewById(R.id.im_close);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // The color drawable fills the full-screen window behind the layout; with outside touch
        // and focus enabled, touches outside and the back key can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
        setFocusable(true);

        weixinLayout.setOnClickListener(this::onWeixinClick);
        contentLayout.setOnClickListener(this::onContentClick);
        // The lambda passes the constructor's context, so the activity is started from that
        // context.
        offlineLayout.setOnClickListener(v -> onOfflineClick(context, v));
        closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onWeixinClick(View v)
    {
        ToastUtils2.show("功能完善中，敬请期待！");

        dismiss();
    }

    private void onContentClick(View view)
    {
        dismiss();
    }

    private void onOfflineClick(Context context, View v)
    {
        // The activity is started first and the popup is dismissed right after.
        context.startActivity(new Intent(context, PayOfflineActivity.class));

        dismiss();
    }

    private void onCloseClick(View view)
    {
        dismiss();
    }
}

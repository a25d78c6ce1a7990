package com.obdenex.utils;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;

/**
 * toast工具类
 */
public class ToastUtils2 {

    /**
     * One shared toast, so a new message replaces the previous one instead of queueing.
     */
    private static Toast toast = null;

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        showToast(msg, duration);
    }

    public static void showWithDuration(String msg, int duration) {
        showToast(msg, duration);
    }

    public static void showToastWithDuration(String msg, int duration) {
        showToast(msg, duration);
    }

    public static void showToast(String msg, int duration) {
        if (CyyApplication.getAppContext() == null) {
            return;
        }
        try {
            if (StringUtils2.isEmpty(msg)) {
                return;
            }

            // On API 24 and above, the previous toast is cancelled and a fresh one is built each
            // call. On older versions, the existing toast is reused; only its text and duration change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && toast != null) {
                toast.cancel();
                toast = null;
            }
            TextView tvContent;
            if (toast == null) {
                toast = Toast.makeText(CyyApplication.getAppContext(), msg, duration);
                View view = LayoutInflater.from(CyyApplication.getAppContext()).inflate(R.layout.toast_layout, null);
                tvContent = view.findViewById(R.id.tv_content);
                toast.setView(view);
                // Centered on screen, then shifted 20dp down.
                toast.setGravity(Gravity.CENTER, 0, ScreenUtils.dip2px(CyyApplication.getAppContext(), 20.0F));
                toast.setDuration(duration);
            } else {
                tvContent = toast.getView().findViewById(R.id.tv_content);
                toast.setDuration(duration);
            }
            if (tvContent != null) {
                tvContent.setText(msg);
            }
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

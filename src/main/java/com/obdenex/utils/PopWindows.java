/*
 * Builds and shows a PopupWindow around one content view given at construction, either centered or
 * at the bottom of the screen, and can dim the host activity while it is open. Each show method
 * creates a new PopupWindow and keeps it in popupWindow, and most also keep the activity window
 * attributes in params. cleanPopAlpha and isShowing act on the window created last, so a show
 * method must run first. Dimming lowers the activity window alpha to 0.7, and cleanPopAlpha sets
 * it back to 1.
 */
package com.obdenex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obdenex.R;

public class PopWindows {

    WindowManager wm;
    Activity activity;
    View view;
    Context context;
    PopupWindow popupWindow;

    /**
     * Window coordinates [x, y] of the content view, refilled by each show method and passed as
     * the offset to showAtLocation.
     */
    int[] locatin;

    /**
     * layoutView is the popup content for every show method; the WindowManager from context
     * supplies the screen size.
     */
    public PopWindows(Activity activity,Context context,View layoutView){
        this.activity=activity;
        this.context=context;
        this.view=layoutView;
        wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Activity window attributes saved by a show method, so cleanPopAlpha writes alpha back on the
     * same object.
     */
    private WindowManager.LayoutParams params;
    private int screenWidth;
    private int screenHeight;
    /***
     * 在当前Activity中间显示一个PopUpWindow
     */
    public void showPopWindow(final View v){
        v. setVisibility(View.VISIBLE);
        params = activity.getWindow().getAttributes();
        screenWidth = wm.getDefaultDisplay().getWidth();//屏幕宽 px单位
        popupWindow = new PopupWindow(view,screenWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现点击popwindow之外的区域，popwindow消失
        // The dimming only takes effect once setAttributes is called below.
        params.alpha = 0.7f;
        locatin = new int[2];
        activity.getWindow().setAttributes(params);//设置透明度
        // With CENTER gravity these coordinates offset the popup from the screen center, not from
        // the top-left corner.
        this.view.getLocationInWindow(locatin);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.view, Gravity.CENTER,
                locatin[0], locatin[1]);//显示popWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                v.setVisibility(View.GONE);
                cleanPopAlpha();
            }
        });
    }
    @SuppressLint("WrongConstant")
    public void showPopWindowBottom(){
        params = activity.getWindow().getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现点击popwindow之外的区域，popwindow消失
        locatin = new int[2];
        activity.getWindow().setAttributes(params);
        this.view.getLocationInWindow(locatin);
        popupWindow.setFocusable(true);
        // ADJUST_RESIZE lets the popup resize when the soft keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(this.view, Gravity.BOTTOM,
                locatin[0], locatin[1]);//显示popWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cleanPopAlpha();
            }
        });
    }

    /**
     * Dims to 0.7 like showPopWindow, but on dismiss only the optional callback runs, so alpha
     * stays at 0.7 unless the caller then calls cleanPopAlpha.
     */
    public void showPopWindowTransparentBottom(final ActionDismissCallback callback){
        params = activity.getWindow().getAttributes();
        screenWidth = wm.getDefaultDisplay().getWidth();//屏幕宽 px单位
        screenHeight = wm.getDefaultDisplay().getHeight();//屏幕高 px单位
        popupWindow = new PopupWindow(view,
                screenWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);//设置进入退出动画
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//实现点击popwindow之外的区域，popwindow消失
        params.alpha = 0.7f;
        locatin = new int[2];
        activity.getWindow().setAttributes(params);//设置透明度
        this.view.getLocationInWindow(locatin);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(this.view, Gravity.BOTTOM,
                locatin[0], locatin[1]);//显示popWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(callback!=null){
                    callback.onDismiss();
                }
            }
        });
    }

    /**
     * Returns the new window so the caller can dismiss it; it has a white background and does not
     * read or set params.
     */
    public PopupWindow showPopWindowBottom(int alpha){
        screenWidth = wm.getDefaultDisplay().getWidth();//屏幕宽 px单位
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);//设置进入退出动画
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));//实现点击popwindow之外的区域，popwindow消失
        locatin = new int[2];
        this.view.getLocationInWindow(locatin);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.view, Gravity.BOTTOM,
                locatin[0], locatin[1]);//显示popWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * Needs popupWindow and params to be set; if showPopWindowBottom(int) was the only show call,
     * params is still null here.
     */
    public void cleanPopAlpha(){
        popupWindow.dismiss();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    public interface NoNetPopOnClickListener {
        //刷新
        void refreshClick();
        //去网络设置界面
        void settingClick();
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel: at density 2.0, 1.3 dp gives 2.6 +
     * 0.5 = 3.1, cast to 3.
     */
    public int dpTpPx(float dp){
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm) + 0.5);
    }

    /**
     * popupWindow is null until a show method has run.
     */
    public boolean isShowing(){
        return popupWindow.isShowing();
    }

    /**
     * Called from the dismiss listener of showPopWindowTransparentBottom when a non-null callback
     * was passed.
     */
    public interface ActionDismissCallback{
        void onDismiss();
    }
}

/*
 * Shows a caller-supplied view in a PopupWindow, either centred over a dimmed activity or at the
 * bottom of the screen. Each show method builds a new PopupWindow around anchorView, which serves
 * as both its content and the parent used to locate the window, and stores it in the shared
 * popupWindow field. isShowing and dismiss read that field, so a show method must run first. The
 * dimming methods lower the activity window's alpha through the saved windowParams, and dismiss
 * sets it back to 1.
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
import android.widget.PopupWindow;

import com.obdenex.R;

public class PopupHelper {
    /**
     * Content of every popup and the parent passed to showAtLocation; its position in the window
     * supplies the x and y offsets.
     */
    View anchorView;
    /**
     * Replaced on every show call, so only the latest popup is reachable.
     */
    PopupWindow popupWindow;
    WindowManager windowManager;
    Activity activity;
    Context context;
    private int screenWidth;
    private int scratch;
    /**
     * The activity window's attributes as read by the last show method that reads them; dismiss
     * writes them back with full alpha.
     */
    private WindowManager.LayoutParams windowParams;
    int[] location;

    public PopupHelper(Activity activity, Context context, View view){
        this.activity = activity;
        this.context = context;
        this.anchorView = view;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * Needs the windowParams saved by showAtCenter, showAtBottomWithInput or
     * showAtBottomWithListener. When reached from a dismiss listener, it dismisses the popup a
     * second time and restores full opacity.
     */
    public void dismiss(){
        popupWindow.dismiss();
        windowParams.alpha = 1f;
        activity.getWindow().setAttributes(windowParams);
    }

    /**
     * Rounds by adding 0.5 before the cast: 3 dp at density 1.5 is 4.5, and adding 0.5 gives 5
     * pixels.
     */
    public int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, anchorView.getResources().getDisplayMetrics()) + 0.5);
    }

    public boolean isShowing(){
        return popupWindow.isShowing();
    }


    /**
     * The given view is visible while the popup shows and hidden again when it closes. The popup
     * spans the screen width, and the activity stays dimmed to 0.7 until dismissal. With
     * Gravity.CENTER, the anchor's window coordinates shift the popup away from the centre.
     */
    public void showAtCenter(View view){
        view.setVisibility(View.VISIBLE);
        windowParams = activity.getWindow().getAttributes();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(anchorView, screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        windowParams.alpha = 0.7f;
        location = new int[2];
        activity.getWindow().setAttributes(windowParams);
        anchorView.getLocationInWindow(location);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, location[0], location[1]);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setVisibility(View.GONE);
                PopupHelper.this.dismiss();
            }
        });
    }



    /**
     * Slides up with the popwin_anim_style_up animation on a white background without dimming, and
     * returns the popup so the caller can control it; windowParams is not read here.
     */
    public PopupWindow showAtBottom(int height){
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(anchorView, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        location = new int[2];
        anchorView.getLocationInWindow(location);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, location[0], location[1]);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * Lets the soft keyboard resize the popup; it rewrites the window attributes without changing
     * alpha, and dismiss restores alpha 1 when the popup closes.
     */
    @SuppressLint("WrongConstant")
    public void showAtBottomWithInput(){
        windowParams = activity.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        popupWindow = new PopupWindow(anchorView, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        location = new int[2];
        activity.getWindow().setAttributes(windowParams);
        anchorView.getLocationInWindow(location);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, location[0], location[1]);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupHelper.this.dismiss();
            }
        });
    }

    /**
     * Dims the activity to 0.7; on close it only calls the listener, when one is given, so the dim
     * stays unless dismiss() is called.
     */
    public void showAtBottomWithListener(final DismissListener dismissListener){
        windowParams = activity.getWindow().getAttributes();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(anchorView, screenWidth,WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_up);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        windowParams.alpha = 0.7f;
        location = new int[2];
        activity.getWindow().setAttributes(windowParams);
        anchorView.getLocationInWindow(location);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, location[0], location[1]);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(dismissListener != null)
                    dismissListener.onDismiss();
            }
        });
    }


    /**
     * Fired when the popup from showAtBottomWithListener closes.
     */
    public interface DismissListener{
        void onDismiss();
    }


    public interface ViewCallback{
        void onCancel();
        void onConfirm();
    }

    /**
     * Same as showAtBottomWithInput.
     */
    public void show(){
        showAtBottomWithInput();
    }
}

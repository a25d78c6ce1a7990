/*
 * Stand-in for Android-PickerView's BasePickerView: shows the picker's layout at the bottom of
 * the activity's content over a dimmed background (a tap on which dismisses it when cancelable),
 * or in a Dialog when built with isDialog(true).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    protected final PickerOptions options;
    private final FrameLayout rootView;
    private final View contentView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(0x60000000);
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, rootView,
                false);
        contentView.setClickable(true);
        rootView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        if (options.cancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /** The WheelView of the layout whose id has the given name. */
    protected WheelView findWheel(String idName) {
        return findWheel(contentView, idName);
    }

    private static WheelView findWheel(View view, String idName) {
        if (view instanceof WheelView && view.getId() != View.NO_ID) {
            try {
                if (idName.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return (WheelView) view;
                }
            } catch (Resources.NotFoundException e) {
                // an id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView wheel = findWheel(((ViewGroup) view).getChildAt(i), idName);
                if (wheel != null) {
                    return wheel;
                }
            }
        }
        return null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.show();
        } else {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}

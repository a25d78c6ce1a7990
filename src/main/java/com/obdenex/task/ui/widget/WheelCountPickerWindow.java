/*
 * Popup with a single NumberPickerView listing the counts from the fee_wheel_count string array,
 * which reports the confirmed count as an int. The constructor inflates the layout, loads the
 * values and builds an inner PopupWindow; the show and dismiss overrides forward to that inner
 * window. Confirm parses the selected entry, calls the listener and closes the window, while
 * cancel closes it with no callback.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.widget.NumberPickerView;
import com.obdenex.utils.CommonUtil;

public class WheelCountPickerWindow extends PopupWindow implements View.OnClickListener {
    private final String TAG = "WheelCountPickerWindow";
    
    private Context context;
    /**
     * Inner window that actually displays the view; the overrides and the click handler act on it
     * rather than on this object.
     */
    private PopupWindow popupWindow;
    private TextView confirmView;
    private TextView cancelView;
    private NumberPickerView countPicker;
    private String[] counts;
    private WheelCountSelectListener listener;
    /**
     * Added to the y offset in showAtLocation and in the three-argument showAsDropDown; stays 0
     * unless CommonUtil reports a navigation bar.
     */
    private int navBarHeight = 0;

    public WheelCountPickerWindow(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        String[] currentCounts = countPicker.getDisplayedValues();
        if (currentCounts != null) {
            // Subtracting getMinValue from getValue gives the array index; for example, min 1 and
            // value 3 pick the third entry.
            LogUtils.d(TAG,  "当前选项是：" + currentCounts[countPicker.getValue() - countPicker.getMinValue()]);
            if (listener != null) {
                // Each entry of fee_wheel_count must be an integer string, because
                // Integer.parseInt throws NumberFormatException otherwise.
                listener.onCountSelected(Integer.parseInt(currentCounts[countPicker.getValue() - countPicker.getMinValue()]));
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        View popView = LayoutInflater.from(this.context)
                .inflate(R.layout.popwindow_wheel_count, null);
        confirmView = popView.findViewById(R.id.btn_sure);
        cancelView = popView.findViewById(R.id.btn_cancel);
        countPicker = popView.findViewById(R.id.count_picker);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        popView.findViewById(R.id.view_cancel).setOnClickListener(this);
        // The values are loaded before the popup is built, so the picker is filled before any
        // show.
        loadCounts();
        setupPopup(popView);
    }

    /**
     * 刷新数据
     */
    private void loadCounts() {
        counts =  context.getResources().getStringArray(R.array.fee_wheel_count);
        countPicker.refreshByNewDisplayedValues(counts);
    }

    /**
     * 设置PopupWindow属性
     * @param popView 弹窗VIEW
     */
    private void setupPopup(View popView) {
        if (CommonUtil.hasNavigationBar(this.context)) {
            // Looks up the platform's navigation_bar_height dimension by name from the android
            // package.
            navBarHeight = this.context.getResources().getDimensionPixelSize(this.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        }
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches do not close the popup; making it focusable lets it receive key events
        // such as Back.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 隐藏弹窗
     */
    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.view_cancel:
                popupWindow.dismiss();
                break;
            case R.id.btn_sure:
                confirmSelection();
                // Runs after confirmSelection, so the listener sees the value before the window
                // closes; the window closes even when no listener is set.
                popupWindow.dismiss();
                break;
        }
    }
    /**
     * 设置轮子选择监听
     * @param listener 轮子选择监听器
     */
    public void setOnWheelCountSelectListener(WheelCountSelectListener listener) {
        this.listener = listener;
    }
    /**
     * 用下拉的方式显示
     * @param anchor 锚点控件
     */
    @Override
    public void showAsDropDown(View anchor) {
        // This overload applies no navigation bar offset.
        popupWindow.showAsDropDown(anchor);
    }
    /**
     * 在指定位置显示
     * @param parent 父容器
     * @param gravity 显示位置
     * @param x x坐标
     * @param y y坐标
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The wheel is not reset before showing, so it keeps its last position; y is shifted down
        // by navBarHeight.
        popupWindow.showAtLocation(parent, gravity, x, y + navBarHeight);
    }
    /**
     * 在指定位置显示
     * @param anchor 锚点控件
     * @param xOffset x坐标
     * @param yOffset y坐标
     */
    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset + navBarHeight);
    }

    /**
     * 轮胎数量选择监听器
     */
    public interface WheelCountSelectListener {
        /**
         * 选择项确认
         * @param count 轮胎数量
         */
        void onCountSelected(int count);
    }
}

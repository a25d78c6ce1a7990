/*
 * Shows a popup with two NumberPickerView wheels, one listing the next 365 days and one listing 24
 * time slots, and reports the chosen pair as text. The constructor inflates the layout, fills both
 * wheels and then builds an inner PopupWindow. The show and dismiss overrides forward to that
 * inner window, not to this object's own window. Showing at a location first resets both wheels to
 * their first entry. Confirm passes the date and slot text to the DateSelectListener, reading each
 * wheel value as an index into its displayed values.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DatePickerWindow  extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "DatePickerWindow";
    
    private Context context;
    /**
     * Inner window that actually holds the inflated view; the show and dismiss overrides below and
     * the click handler all act on it.
     */
    private PopupWindow popupWindow;
    private TextView confirmView;
    private TextView cancelView;
    private NumberPickerView datePicker;
    private NumberPickerView timePicker;
    private String[] dateValues;
    private String[] timeValues;
    private DateSelectListener listener;
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH");
    /**
     * Added to the y offset in showAtLocation and in the three-argument showAsDropDown; stays 0
     * when CommonUtil reports no navigation bar.
     */
    private int navBarHeight = 0;

    public DatePickerWindow(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 构建日期数据
     */
    private void buildDateList() {
        // Starts at the current day, so entry 0 of the date wheel is always today.
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> dateList = new ArrayList<>();

        // Builds 365 consecutive days as yyyy-MM-dd text. Calendar.MONTH is 0-based and has no
        // padding, so month and day are padded by hand; for example, March 5 gives month 2+1=3 and
        // the text ends in "-03-05".
        for (int i = 0; i < 365; i++) {
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            String monthStr = month < 10 ? "0" + month : "" + month;
            String dateStr = date < 10 ? "0" + date : "" + date;
            String dateString = calendar.get(Calendar.YEAR)
                    + "-" + monthStr
                    + "-" + dateStr;
            dateList.add(dateString);
            // Setting DATE past the month's end relies on the default lenient Calendar rolling
            // over: Jan 31 set to 32 becomes Feb 1, and Dec 31 becomes Jan 1 of the next year.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        }

        dateValues = dateList.toArray(new String[dateList.size()]);
    }

    /**
     * 构建时间数据
     */
    private void buildTimeList() {
        // Both resource arrays must hold at least 24 entries; the i-th start and the i-th end are
        // joined with a hyphen into one slot label.
        String[] startTimeArray = context.getResources().getStringArray(R.array.reserve_time_start);
        String[] endTimeArray = context.getResources().getStringArray(R.array.reserve_time_end);
        timeValues = new String[24];
        for (int i = 0; i < timeValues.length; i++) {
            timeValues[i] = startTimeArray[i] + "-" + endTimeArray[i];
        }
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        // Subtracting getMinValue from getValue turns the wheel value into an index into its
        // displayed values; with min 0 and value 3, the fourth entry is used.
        String[] currentDates = datePicker.getDisplayedValues();
        String[] currentTimes = timePicker.getDisplayedValues();
        if (currentDates != null) {
            LogUtils.d(TAG,  "当前选项是：" + currentDates[datePicker.getValue() - datePicker.getMinValue()]
                    + " " + currentTimes[timePicker.getValue() - timePicker.getMinValue()]);
            if (listener != null) {
                listener.onDateSelected(currentDates[datePicker.getValue() - datePicker.getMinValue()],
                        currentTimes[timePicker.getValue() - timePicker.getMinValue()]);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The layout must provide btn_sure, btn_cancel, date_picker, time_picker and view_cancel
        // for the lookups and listener setup below.
        View popView = LayoutInflater.from(this.context)
                .inflate(R.layout.popwindow_date_picker, null);
        confirmView = popView.findViewById(R.id.btn_sure);
        cancelView = popView.findViewById(R.id.btn_cancel);
        datePicker = popView.findViewById(R.id.date_picker);
        timePicker = popView.findViewById(R.id.time_picker);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        popView.findViewById(R.id.view_cancel).setOnClickListener(this);
        // The wheels are filled before the popup is built, so the values are in place before any
        // show call.
        refreshData();
        setupPopup(popView);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        buildDateList();
        buildTimeList();
        datePicker.refreshByNewDisplayedValues(dateValues);
        timePicker.refreshByNewDisplayedValues(timeValues);
    }

    /**
     * 设置PopupWindow属性
     * @param popView 弹窗VIEW
     */
    private void setupPopup(View popView) {
        if (CommonUtil.hasNavigationBar(this.context)) {
            // Reads the platform's navigation_bar_height dimension by name from the android
            // package.
            navBarHeight = this.context.getResources().getDimensionPixelSize(this.context.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        }
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background drawable, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Outside touches do not close the popup; making it focusable lets it receive key events
        // such as Back.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 弹窗滚动至第一项
     */
    private void scrollToNow() {
        // 时间
        Date date = new Date(System.currentTimeMillis());
        int hour = Integer.parseInt(hourFormat.format(date));
        // Both wheels return to value 0, the first time slot and today's date, on every
        // showAtLocation call.
        timePicker.smoothScrollToValue(0);

        // 日期
        datePicker.smoothScrollToValue(0);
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
        // The cancel button and the view_cancel area only close the window; confirm reports the
        // selection without dismissing.
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.view_cancel:
                popupWindow.dismiss();
                break;
            case R.id.btn_sure:
                confirmSelection();
                break;
        }
    }

    /**
     * 设置日期选择监听
     * @param listener 日期选择监听器
     */
    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 用下拉的方式显示
     * @param anchor 锚点控件
     */
    @Override
    public void showAsDropDown(View anchor) {
        // Unlike the three-argument overload, this one adds no navigation bar offset, and neither
        // overload resets the wheels.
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
        // Resets the wheels before showing; y is shifted by navBarHeight, so y 0 with a 96 px bar
        // places the popup at 96.
        scrollToNow();
        popupWindow.showAtLocation(parent, gravity, x, y + navBarHeight);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset + navBarHeight);
    }

    /**
     * 日期选择监听器
     */
    public interface DateSelectListener {
        /**
         * 选择项确认
         *
         * @param date 日期
         * @param time 时间
         */
        void onDateSelected(String date, String time);
    }
}

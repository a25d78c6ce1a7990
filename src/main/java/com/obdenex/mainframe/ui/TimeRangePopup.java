/*
 * Shows a full-screen, unanimated popup for picking a start date and an end date. Each date has
 * its own ItemTimerSelector and a caption that mirrors that selector's current date. Callers set
 * the dates with setSelectedDates, register a listener, then call showAnchored, which refreshes
 * both selectors and sizes a top spacer before showing. Confirm parses both dates and shows a
 * toast instead of closing when the range is reversed or longer than a year. Otherwise it passes
 * the two strings to the listener and dismisses; cancel and taps on the root layout just dismiss.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obdenex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeRangePopup extends PopupWindow{


    private Space spaceTop;

    private Button cancelButton;//取消
    private Button confirmButton;//确定

    private TextView startTimeText;
    private TextView endTimeText;

    private ItemTimerSelector startSelector;
    private ItemTimerSelector endSelector;


    /**
     * Receives the raw start and end strings on confirm. It may stay null, in which case confirm
     * only validates and dismisses.
     */
    private OnRangeSelectedListener optionListener;

    /**
     * Used to format the captions and to read the action bar dimension in showAnchored.
     */
    private Context context;
    public TimeRangePopup(Context context) {
        super();

        this.context = context;

        // The layout is inflated with a null parent, so its root layout params are ignored; the
        // MATCH_PARENT size set below decides the popup's extent.
        View inflate =  LayoutInflater.from(context).inflate(R.layout.dialog_main_task_time_selector, null);
        initViews(inflate);

        setContentView(inflate);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(true);
        // A non-null background together with setOutsideTouchable lets outside touches dismiss the
        // popup; the drawable is fully transparent, so nothing is painted.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Style 0 turns off the show and dismiss animations.
        setAnimationStyle(0);
        // The content fills the screen, so a tap that reaches the root view rather than being
        // consumed by a child acts as the outside tap and closes the popup.
        inflate.setOnClickListener(v -> onOutsideClick(v));

    }

    /**
     * Binds every view field used later and wires all button and date callbacks; the constructor
     * runs it before the selectors are used anywhere else.
     */
    private void initViews(View inflate) {

        spaceTop = inflate.findViewById(R.id.space_top);
        cancelButton = inflate.findViewById(R.id.btn_cancel);
        confirmButton = inflate.findViewById(R.id.btn_confirm);
        startTimeText = inflate.findViewById(R.id.tv_time_selector_start);
        endTimeText = inflate.findViewById(R.id.tv_time_selector_end);
        startSelector = inflate.findViewById(R.id.include_time_selector_start);
        endSelector = inflate.findViewById(R.id.include_time_selector_end);

        cancelButton.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onConfirmClick(v));

        startSelector.setOnDateChangeListener(new ItemTimerSelector.OnDateChangeListener() {
            @Override
            public void onDateChanged(String date) {
                if (startTimeText != null) {
                    // Reads the selector's getSelectedDate rather than the callback argument, so
                    // the caption shows the same value that confirm will later read.
                    startTimeText.setText(context.getString(R.string.time_selector_start, startSelector.getSelectedDate()));
                }

            }
        });
        endSelector.setOnDateChangeListener(new ItemTimerSelector.OnDateChangeListener() {
            @Override
            public void onDateChanged(String date) {
                if (endTimeText != null) {
                    endTimeText.setText(context.getString(R.string.time_selector_end, endSelector.getSelectedDate()));
                }

            }
        });
    }


    private void onCancelClick(View v) {
        dismiss();
    }


    private void onConfirmClick(View v) {
        // The listener receives these raw selector strings, not the parsed dates.
        String start = startSelector.getSelectedDate();
        String end = endSelector.getSelectedDate();

        // Both dates are parsed with this pattern in the default locale and time zone, then
        // compared by their millisecond values.
        final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");


        try {

            Date startDate = sdf2.parse(start);
            Date endDate = sdf2.parse(end);

            // 开始时间 必须小于结束时间
            if (startDate.getTime() > endDate.getTime()) {
                ToastUtils.showShort("开始时间需要大于结束时间.");
                return;
            }

            // 相差不能超过1年
            double diffYears = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000.0) / 365.0;
            Log.v("Test", " diffYears = " + diffYears);
            if (diffYears > 1) {
                ToastUtils.showShort("开始时间与结束时间,间隔不能大于1年");
                return;
            }
        } catch (ParseException e) {
            // 日期无法解析时不做校验，直接回调
        }


        if (optionListener != null) {
            optionListener.onRangeSelected(start,end);
        }


        dismiss();
    }

    private void onOutsideClick(View v) {

        dismiss();
    }


    /**
     * Pushes preset dates into both selectors and sets the captions straight from the arguments
     * instead of reading the selectors back.
     */
    public void setSelectedDates(String start,String end) {

        endSelector.setSelectDate(end);
        startSelector.setSelectDate(start);

        if (startTimeText != null) {
            startTimeText.setText(context.getString(R.string.time_selector_start,start));
        }
        if (endTimeText != null) {
            endTimeText.setText(context.getString(R.string.time_selector_end,end));
        }

    }

    /**
     * 设置弹窗的位置
     */
    public void showAnchored(View view) {
        startSelector.refreshAll();
        endSelector.refreshAll();

        // 计算height----TopMenu 到父布局 所占用的content height
        int contentHeight = ((View) view.getParent()).getMeasuredHeight() + context.getResources().getDimensionPixelSize(R.dimen.actionbar_height) + 1;
        // The cast assumes spaceTop sits in a LinearLayout. For example, a parent measured at 120
        // px plus a 56 px action bar dimension plus 1 gives a 177 px spacer, which pushes the
        // visible content below that band. An unmeasured parent reads as height 0.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) spaceTop.getLayoutParams();
        layoutParam.height = contentHeight;
        spaceTop.setLayoutParams(layoutParam);

        try {
            // The popup is shown at the window origin with no gravity, and because it matches the
            // parent size, the spacer alone positions the content. Any exception while showing is
            // caught and ignored, leaving the popup hidden.
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

        } catch (Exception e) {

        }
    }

    public void setOnOptionListener(OnRangeSelectedListener listener) {
        optionListener = listener;
    }



    /**
     * Implemented by callers to receive the confirmed range as the selectors' date strings.
     */
    public interface OnRangeSelectedListener {
        void onRangeSelected(String start,String end);
    }


}

/*
 * Stand-in for Android-PickerView's TimePickerView: wheels for year (1900-2100), month, day,
 * hour, minute and second (ids year, month, day, hour, min, second of the layout; those not in
 * the builder's type are hidden). The day wheel follows the chosen month; returnData reports the
 * chosen date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] LOWEST = {START_YEAR, 1, 1, 0, 0, 0};
    private static final int[] HIGHEST = {END_YEAR, 12, 31, 23, 59, 59};

    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = findWheel(IDS[i]);
            wheels[i].setAdapter(range(LOWEST[i], HIGHEST[i]));
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        wheels[0].setOnItemSelectedListener(index -> fitDays());
        wheels[1].setOnItemSelectedListener(index -> fitDays());
        setDate(Calendar.getInstance());
    }

    private static WheelAdapter<Integer> range(int lowest, int highest) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return highest - lowest + 1;
            }

            @Override
            public Integer getItem(int index) {
                return lowest + index;
            }
        };
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(range(1, days));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    public void setDate(Calendar date) {
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        fitDays();
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(),
                    wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}

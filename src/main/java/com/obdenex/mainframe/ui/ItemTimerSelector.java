/*
 * Picks a year, month and day on three wheels and reports the choice as a zero-padded yyyy-MM-dd
 * string. Each wheel's index points into the years, months or days list, and the lists are rebuilt
 * in that order because each depends on the one before. Years span minDate to maxDate, months stop
 * at this month when the selected year is this year, and days stop at today in this month.
 * selectedDate holds the chosen year and month and drives these limits, while minDate trims the
 * first month and day. The wheels are found in onFinishInflate, so the layout needs the three
 * wheel ids.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.obdenex.R;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ItemTimerSelector extends LinearLayout {
    private final int YEAR_TYPE = 0;
    private final int MONTH_TYPE = 1;
    private final int DAY_TYPE = 2;
    private WheelVerticalView yearWheel;
    private WheelVerticalView monthWheel;
    private WheelVerticalView dayWheel;
    /**
     * Values shown on each wheel. A wheel's current item is an index into its list, so
     * getSelectedDate and the scroll listeners read values through these lists.
     */
    private ArrayList<Integer> years = new ArrayList<>();
    private ArrayList<Integer> months = new ArrayList<>();
    private ArrayList<Integer> days = new ArrayList<>();
    /**
     * resetDateRange sets minDate to 2015-01-01 and maxDate to today. maxDate only bounds the year
     * list; the month and day caps use the real current date.
     */
    private Calendar minDate = Calendar.getInstance();
    private Calendar maxDate = Calendar.getInstance();
    /**
     * Only its year and month follow the wheels; scrolling the day wheel never writes the day into
     * it.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private ItemTimerSelector.OnDateChangeListener dateListener;

    public ItemTimerSelector(Context context) {
        super(context);
    }

    public ItemTimerSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemTimerSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void notifyDateChanged() {
        if (dateListener != null) {
            dateListener.onDateChanged(getSelectedDate());
        }
    }

    /**
     * Reads the wheels rather than selectedDate and pads month and day to two digits; for example,
     * year 2023, month 3 and day 7 give "2023-03-07".
     */
    public String getSelectedDate() {
        String minMonth = months.get(monthWheel.getCurrentItem()) < 10 ? "0" + months.get(monthWheel.getCurrentItem()) : months.get(monthWheel.getCurrentItem()) + "";
        String minDay = days.get(dayWheel.getCurrentItem()) < 10 ? "0" + days.get(dayWheel.getCurrentItem()) : days.get(dayWheel.getCurrentItem()) + "";
        return years.get(yearWheel.getCurrentItem()) + "-" + minMonth + "-" + minDay;
    }

    /**
     * Returns 0 when the value is absent, so a date outside the current lists lands on the first
     * item.
     */
    private int indexOfValue(int value, ArrayList<Integer> array) {
        int index = 0;
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == value) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void refreshDays() {
        days.clear();

        int maxDay;
        // The current month's list ends at today's date. Other months use their calendar length,
        // with February's length taken from the year on the year wheel.
        if (isSelectedMonthCurrent()) {
            Calendar cal = Calendar.getInstance();
            maxDay = cal.get(Calendar.DATE);
        } else {
            switch (months.get(monthWheel.getCurrentItem())) {
                case 2:
                    int year = years.get(yearWheel.getCurrentItem());
                    if (year % 4 == 0 || year % 400 == 0)
                        maxDay = 29;
                    else
                        maxDay = 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    maxDay = 30;
                    break;
                default:
                    maxDay = 31;
            }
        }
        // 判断是否是起始时间
        boolean isMinDate = selectedDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
                && selectedDate.get(Calendar.MONTH) == minDate.get(Calendar.MONTH);
        // If the selected year and month equal minDate's, the list starts at minDate's day. For
        // example, minDate 2015-01-10 with January 2015 selected gives days 10 to 31; otherwise
        // days start at 1.
        int minDay = isMinDate ? minDate.get(Calendar.DATE) - 1 : 0;
        for (int i = minDay; i < maxDay; i++)
            days.add(i + 1);

        DateWheelAdapter dayAdapter = new DateWheelAdapter(this.getContext(), DAY_TYPE, days);
        dayWheel.setViewAdapter(dayAdapter);

        // Keeps the index inside a shorter list: day 31 selected, then a switch to a 30-day month,
        // lands on 30.
        if (dayWheel.getCurrentItem() > days.size() - 1)
            dayWheel.setCurrentItem(days.size() - 1);
    }

    private void refreshMonths() {
        int maxMonth;
        Calendar c = Calendar.getInstance();
        boolean isSelectedCurrent = selectedDate.get(Calendar.YEAR) == c.get(Calendar.YEAR);

        months.clear();
        // 如果选择是今年，最大时间只能是本月
        maxMonth = (isSelectedCurrent) ? c.get(Calendar.MONTH) + 1 : 12;

        // 判断是否是起始时间
        boolean isMinDate = selectedDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR);
        // MONTH is 0-based, so the loop stores i + 1. A minDate in March (MONTH 2), in its own
        // year, starts the list at 3, and a current date in June (MONTH 5) caps it at 6.
        int minMonth = isMinDate ? minDate.get(Calendar.MONTH) : 0;
        for (int i = minMonth; i < maxMonth; i++)
            months.add(i + 1);

        DateWheelAdapter monthAdapter = new DateWheelAdapter(this.getContext(), MONTH_TYPE, months);
        monthWheel.setViewAdapter(monthAdapter);

        // Only clamps an index past the end; the wheel is not moved to selectedDate's month here.
        if (monthWheel.getCurrentItem() > months.size() - 1)
            monthWheel.setCurrentItem(months.size() - 1);
    }


    private void refreshYears() {
        int minYear = minDate.get(Calendar.YEAR);
        int maxYear = maxDate.get(Calendar.YEAR);
        // With reversed bounds a toast is shown and the year list keeps its earlier contents, yet
        // refreshAll still goes on to rebuild months and days.
        if (maxYear < minYear) {
            ToastUtils2.show(getContext().getString(R.string.date_error));
            return;
        }
        years.clear();
        for (int i = minYear; i <= maxYear; i++)
            years.add(i);

        DateWheelAdapter yearAdapter = new DateWheelAdapter(this.getContext(), YEAR_TYPE, years);
        yearWheel.setViewAdapter(yearAdapter);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        yearWheel = (WheelVerticalView) findViewById(R.id.wv_year);
        monthWheel = (WheelVerticalView) findViewById(R.id.wv_month);
        dayWheel = (WheelVerticalView) findViewById(R.id.wv_date);

        yearWheel.setVisibleItems(3);
        monthWheel.setVisibleItems(3);
        dayWheel.setVisibleItems(3);
        resetDateRange();
        addScrollListeners();
        refreshAll();
    }


    private void resetDateRange() {
        setMinDate("");
        setMaxDate("");
    }

    public void setMaxDate(String dateStr) {
        parseDateInto(maxDate, dateStr, true);
    }

    public void setMinDate(String dateStr) {
        parseDateInto(minDate, dateStr, false);
    }

    /**
     * 将给定日期字符串，转换为Calendar对象
     *
     * @param target            - 要保存日期计算结果的对象
     * @param dateStr           - 日期字符串，格式为yyyy-MM-dd
     * @param defaultToCurrDate - 若日期格式错误，是否直接返回当前日期，true返回当前日期，false返回写死的日期2015-01-01
     */
    private void parseDateInto(Calendar target, String dateStr, boolean defaultToCurrDate) {
        // A string that does not split into exactly three parts on "-", such as the one
        // resetDateRange passes, takes the default. Three parts that are not numeric make parseInt
        // throw NumberFormatException.
        String[] dateArray = dateStr.split("-");
        if (dateArray.length == 3) {
            int year = Integer.parseInt(dateArray[0]);
            int month = Integer.parseInt(dateArray[1]) - 1;
            int date = Integer.parseInt(dateArray[2]);
            // Calendar is lenient by default, so out-of-range parts roll over; for example,
            // 2020-13-01 becomes January 2021. The time of day is left as it was.
            target.set(year, month, date);
        } else {
            if (defaultToCurrDate) {
                Calendar now = Calendar.getInstance();
                target.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
            } else {
                target.set(2015, 0, 1);
            }
        }
    }

    public void setSelectDate(String dateStr) {
        // The posted call runs later on the UI thread. It only moves the wheels and does not
        // rebuild the lists, so values missing from them fall to index 0.
        parseDateInto(selectedDate, dateStr, true);
        // 设置选中的日期
        post(new Runnable() {
            @Override
            public void run() {
                selectCurrentItems();
            }
        });
    }

    public void refreshData() {
        refreshAll();
    }


    public void refreshAll() {
        // Skipped until onFinishInflate has found the wheels. Days come last because refreshDays
        // reads the month wheel after refreshMonths has clamped it.
        if (yearWheel != null && monthWheel != null && dayWheel != null) {
            refreshYears();
            refreshMonths();
            refreshDays();
        }
    }

    public void selectCurrentItems() {
        if (yearWheel != null && monthWheel != null && dayWheel != null) {
            int pos = indexOfValue(selectedDate.get(Calendar.YEAR), years);
            yearWheel.setCurrentItem(pos);
            pos = indexOfValue(selectedDate.get(Calendar.MONTH) + 1, months);
            monthWheel.setCurrentItem(pos);
            pos = indexOfValue(selectedDate.get(Calendar.DATE), days);
            dayWheel.setCurrentItem(pos);
        }
    }

    /**
     * Returning false before any list exists gives February and the other months their full
     * length.
     */
    private boolean isSelectedMonthCurrent() {
        if (years == null || years.isEmpty() || months == null || months.isEmpty()) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        return (selectedDate.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && selectedDate.get(Calendar.MONTH) == c.get(Calendar.MONTH));
    }

    private void addScrollListeners() {
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                if (yearWheel.getCurrentItem() == -1) {
                    return;
                }
                int year = years.get(yearWheel.getCurrentItem());
                selectedDate.set(Calendar.YEAR, year);
                // 如果选择是今年，最大时间只能是本月
                // 当修改年份时，月份选择当前年本月时，day item需要做相应调整
                Calendar now = Calendar.getInstance();
                int currYear = now.get(Calendar.YEAR);
                // Worked case, with minDate in an earlier year: now is June and October is
                // selected, and scrolling to this year moves selectedDate to June. refreshMonths
                // then builds 1 to 6 and clamps the month index from 9 to 5, so June shows.
                if (year == currYear && selectedDate.get(Calendar.MONTH) > now.get(Calendar.MONTH)) {
                    selectedDate.set(Calendar.MONTH, now.get(Calendar.MONTH));
                }

                refreshMonths();
                refreshDays();

                notifyDateChanged();
            }

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }
        });

        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                if (monthWheel.getCurrentItem() == -1) {
                    return;
                }
                int month = months.get(monthWheel.getCurrentItem());
                // Wheel months are 1-based while Calendar's are 0-based; refreshDays follows so
                // the day list fits the new month.
                selectedDate.set(Calendar.MONTH, month - 1);

                refreshDays();

                notifyDateChanged();
            }

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }
        });

        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                // Day changes only notify; getSelectedDate then reads the day from the wheel.
                notifyDateChanged();
            }

            @Override
            public void onScrollingStarted(AbstractWheel wheel) {

            }
        });
    }

    public void setOnDateChangeListener(ItemTimerSelector.OnDateChangeListener listener) {
        this.dateListener = listener;
    }

    public interface OnDateChangeListener {
        public void onDateChanged(String dateStr);
    }

    /**
     * Turns each value into text with a year, month or day suffix from string resources, and
     * returns "" for an unknown type. items is the selector's own list, not a copy.
     */
    private class DateWheelAdapter extends AbstractWheelTextAdapter {
        private int type;
        private List<Integer> items;

        protected DateWheelAdapter(Context context, int type, List<Integer> items) {
            super(context, R.layout.item_trailer_weight_selector_list, 0);
            setItemTextResource(R.id.tv_content);
            this.type = type;
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            if (items == null) return 0;
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return formatItem(type, items.get(index));
        }

        private String formatItem(int type, Integer value) {
            switch (type) {
                case YEAR_TYPE:
                    return value + ItemTimerSelector.this.getContext().getString(R.string.year);
                case MONTH_TYPE:
                    return value + ItemTimerSelector.this.getContext().getString(R.string.month);
                case DAY_TYPE:
                    return value + ItemTimerSelector.this.getContext().getString(R.string.day);
            }
            return "";
        }

    }
}

package com.obdenex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择器：显示一组文字，值从 getMinValue() 开始编号
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 换一组显示的文字；当前值超出新范围时回到最小值
     */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        int minValue = getMinValue();
        // 先清掉旧文字再改范围，否则新范围比旧文字多时会越界
        setDisplayedValues(null);
        setMaxValue(minValue + displayedValues.length - 1);
        setDisplayedValues(displayedValues);
        if (getValue() > getMaxValue()) {
            setValue(minValue);
        }
    }

    /**
     * 滚到指定值
     */
    public void smoothScrollToValue(int value) {
        setValue(value);
    }
}

package com.obdenex.common.widget.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额/里程输入过滤：只能输入数字和一个小数点，小数最多两位，不合规的输入被丢弃
 */
public class EditInputFilter implements InputFilter {

    private static final String PATTERN = "\\d*(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return result.matches(PATTERN) ? null : "";
    }
}

package com.evneto.tabview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.R;

/**
 * One tab of a TabView: a centred title, theme-coloured while selected.
 */
public class TabItemView extends AppCompatTextView {

    public TabItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{ContextCompat.getColor(context, R.color.ciara_theme),
                        ContextCompat.getColor(context, R.color.ciara_333333)}));
    }

    public void setTitle(@StringRes int resId) {
        setText(resId);
    }
}
